/*
 * Callback that receives a chosen Date. PickerOptions stores one as timeSelectChangeListener.
 */
package app.picker.listener;

import java.util.Date;

public interface OnDateSelectListener {
    public void onDateSelect(Date selection);
}

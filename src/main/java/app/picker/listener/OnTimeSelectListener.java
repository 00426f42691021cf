/*
 * Callback that receives a chosen Date with a View. PickerOptions holds one as timeSelectListener.
 */
package app.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

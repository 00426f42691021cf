/*
 * Callback that receives the selected option as an untyped Object, which users must cast.
 */
package app.picker.listener;

public interface OnOptionSelectListener {
    public void onSelect(Object selection);
}

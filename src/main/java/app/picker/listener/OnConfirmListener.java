/*
 * Single no-argument callback that signals a confirm action and carries no data.
 */
package app.picker.listener;

public interface OnConfirmListener {
    void onConfirm();
}

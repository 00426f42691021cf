/*
 * Shows a network error toast on the login screen when posted to the UI thread after a failed
 * request.
 */
package com.vv.login.ui;

import android.widget.Toast;

/**
 * 网络错误Runnable
 */
class NetworkErrorRunnable implements Runnable {
    final LoginRequestCallback requestCallback;
    
    NetworkErrorRunnable(LoginRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }
    
    @Override
    public void run() {
        Toast.makeText(requestCallback.clickListener.activity, "网络异常！", Toast.LENGTH_SHORT).show();
    }
}

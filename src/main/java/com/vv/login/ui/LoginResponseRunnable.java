/*
 * Runs on the UI thread with the response body read earlier and parses it into ReponseBean. A code
 * of "0" counts as success; any other code shows the server message.
 */
package com.vv.login.ui;

import android.widget.Toast;

import com.vv.login.LoginCallback;
import com.vv.login.LoginCallbackHolder;
import com.vv.login.bean.ReponseBean;

/**
 * 登录响应Runnable
 */
class LoginResponseRunnable implements Runnable {
    final LoginRequestCallback requestCallback;
    final String body;
    
    LoginResponseRunnable(LoginRequestCallback requestCallback, String body) {
        this.requestCallback = requestCallback;
        this.body = body;
    }
    
    @Override
    public void run() {
        // The body was read off the UI thread by the request callback.
        ReponseBean b = requestCallback.gson.fromJson(body, ReponseBean.class);
        // The code is compared as the string "0", so a numeric 0 in the bean would not match.
        if ("0".equals(b.getCode())) {
            Toast.makeText(requestCallback.clickListener.activity, "成功！", Toast.LENGTH_SHORT).show();
            // The holder is read at run time, so the callback set most recently applies; null
            // skips it.
            LoginCallback callback = LoginCallbackHolder.callback;
            if (callback != null) {
                callback.onLogin(requestCallback.clickListener.activity, requestCallback.username);
            }
            // finish runs after the callback, so the callback receives a live Activity.
            requestCallback.clickListener.activity.finish();
        } else {
            Toast.makeText(requestCallback.clickListener.activity, b.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}

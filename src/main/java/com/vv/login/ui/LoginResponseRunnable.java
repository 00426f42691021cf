package com.vv.login.ui;

import android.widget.Toast;

import com.vv.login.LoginCallback;
import com.vv.login.LoginCallbackHolder;
import com.vv.login.bean.ReponseBean;

import java.io.IOException;

import okhttp3.Response;

/**
 * 登录响应Runnable
 */
class LoginResponseRunnable implements Runnable {
    final LoginRequestCallback requestCallback;
    final Response response;
    
    LoginResponseRunnable(LoginRequestCallback requestCallback, Response response) {
        this.requestCallback = requestCallback;
        this.response = response;
    }
    
    @Override
    public void run() {
        try {
            // The whole body is read into a string on the UI thread. An IOException while reading
            // is only logged.
            ReponseBean b = requestCallback.gson.fromJson(response.body().string(), ReponseBean.class);
            // Success is the string code "0". Any other code shows the server's msg.
            if ("0".equals(b.getCode())) {
                Toast.makeText(requestCallback.clickListener.activity, "成功！", Toast.LENGTH_SHORT).show();
                // The callback runs before finish, so the activity it receives is still alive.
                LoginCallback callback = LoginCallbackHolder.callback;
                if (callback != null) {
                    callback.onLogin(requestCallback.clickListener.activity,
                            requestCallback.clickListener.usernameEdit.getText().toString().trim());
                }
                // Finishing returns to whatever screen started the login.
                requestCallback.clickListener.activity.finish();
            } else {
                Toast.makeText(requestCallback.clickListener.activity, b.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

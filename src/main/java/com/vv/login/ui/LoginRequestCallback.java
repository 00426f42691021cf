package com.vv.login.ui;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 登录请求回调
 */
class LoginRequestCallback implements Callback {
    final LoginClickListener clickListener;
    final Gson gson;
    /** The trimmed username as sent, read when the request is made. */
    final String username;
    
    LoginRequestCallback(LoginClickListener clickListener, Gson gson) {
        this.clickListener = clickListener;
        this.gson = gson;
        this.username = clickListener.usernameEdit.getText().toString().trim();
    }
    
    /**
     * OkHttp calls both methods off the UI thread, so each hands work to runOnUiThread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        clickListener.activity.runOnUiThread(new NetworkErrorRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread; a failed read ends like a failed request.
        String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        clickListener.activity.runOnUiThread(new LoginResponseRunnable(this, body));
    }
}

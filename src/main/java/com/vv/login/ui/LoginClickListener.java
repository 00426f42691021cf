/*
 * Handles the login tap: it validates both fields and the agreement checkbox, then posts the
 * trimmed credentials as JSON and lets LoginRequestCallback handle the reply.
 */
package com.vv.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vv.login.ServerConfig;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录点击事件处理
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final EditText usernameEdit;
    final EditText passwordEdit;
    
    LoginClickListener(LoginActivity activity, EditText usernameEdit, EditText passwordEdit) {
        this.activity = activity;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
    }
    
    @Override
    public void onClick(View v) {
        // Emptiness is checked before trimming, so spaces-only input passes and is sent as an
        // empty string.
        if (usernameEdit.getText().toString().isEmpty() || 
            passwordEdit.getText().toString().isEmpty()) {
            Toast.makeText(activity, "用户名,密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 验证隐私条款是否同意
        if (!activity.agreeCheckBox.isChecked()) {
            Toast.makeText(activity, "请阅读并同意隐私条款！", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 登录请求
        JSONObject data = new JSONObject();
        // Only JSONObject.put throws JSONException here; it is just printed, and no request or
        // message follows.
        try {
            Gson gson = new Gson();
            data.put("username", usernameEdit.getText().toString().trim());
            data.put("password", passwordEdit.getText().toString().trim());
            
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, data.toString());
            // A new client is built on each tap.
            OkHttpClient client = new OkHttpClient.Builder().build();
            
            Request request = new Request.Builder()
                    .url(ServerConfig.url("https://api.example/client/user/login.do"))
                    .addHeader("Client-AppId", "YOUR_LOGIN_APP_ID")
                    .post(body)
                    .build();
            
            // enqueue returns at once; the callback captures the trimmed username now, on the UI
            // thread.
            client.newCall(request).enqueue(new LoginRequestCallback(this, gson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Registration screen that validates an email username and a password entered twice, then posts
 * the trimmed pair as JSON. The checks run in a fixed order: empty fields, email format, length,
 * then match. Only the first failure is shown, and nothing is sent until all pass. OkHttp calls
 * back on a background thread, so both outcomes are posted to the UI thread; success finishes this
 * screen, and a server error shows the returned message.
 */
package com.vv.login.ui;

import base.activity.setup.ActivitySetup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vv.login.LayoutIds;
import com.vv.login.ServerConfig;
import com.vv.login.ViewIds;
import com.vv.login.bean.ReponseBean;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends Activity {
    private void initViews() {
        // Closes this screen; when opened from LoginActivity, which stays in the back stack, that
        // screen shows again.
        findViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // 注册表单
        final EditText usernameEdit = findViewById(ViewIds.usernameEdit);
        final EditText passwordEdit = findViewById(ViewIds.passwordEdit);
        final EditText confirmPasswordEdit = findViewById(ViewIds.confirmPasswordEdit);
        
        findViewById(ViewIds.registerButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw text is tested here, so spaces-only input gets past this check and is
                // stopped by the email check below.
                if (usernameEdit.getText().toString().isEmpty() || 
                    passwordEdit.getText().toString().isEmpty() || 
                    confirmPasswordEdit.getText().toString().isEmpty()) {
                    Toast.makeText(RegisterActivity.this, "用户名,密码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The email check uses trimmed text, so leading or trailing spaces around a valid
                // address are accepted.
                if (!isValidEmail(usernameEdit.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "用户名必须为合法的电子邮件地址！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Length is counted after trimming; for example, " abc12 " trims to 5 characters
                // and is rejected, while "abc123" passes.
                if (passwordEdit.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegisterActivity.this, "密码最小为6位！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if (!passwordEdit.getText().toString().trim().equals(confirmPasswordEdit.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The values sent are the same trimmed strings that passed validation.
                JSONObject data = new JSONObject();
                try {
                    final Gson gson = new Gson();
                    data.put("username", usernameEdit.getText().toString().trim());
                    data.put("password", passwordEdit.getText().toString().trim());
                    
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(mediaType, data.toString());
                    // A new client is built on each tap.
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    
                    Request request = new Request.Builder()
                            .url(ServerConfig.url("https://api.example/client/user/register.do"))
                            .addHeader("Client-AppId", "YOUR_REGISTER_APP_ID")
                            .post(body)
                            .build();
                    
                    // enqueue returns at once, and these callbacks run on an OkHttp worker thread.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Toasts and finish must run on the UI thread, so each outcome is
                            // posted back to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(RegisterActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read here, off the UI thread; a failed read ends like a
                            // failed request.
                            final String body;
                            try {
                                body = response.body().string();
                            } catch (IOException e) {
                                // A failed body read takes the same path as a network failure and
                                // shows the same toast.
                                onFailure(call, e);
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The code is compared as the string "0".
                                    ReponseBean b = gson.fromJson(body, ReponseBean.class);
                                    if ("0".equals(b.getCode())) {
                                        Toast.makeText(RegisterActivity.this, "成功！", Toast.LENGTH_SHORT).show();
                                        // The screen closes only on code "0", which returns the
                                        // user to the screen below it.
                                        finish();
                                    } else {
                                        // Any other code shows the server's msg, and the form
                                        // stays filled for another try.
                                        Toast.makeText(RegisterActivity.this, b.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证电子邮件格式
     */
    private boolean isValidEmail(String email) {
        String pattern = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        // The pattern is compiled again on each call; matches() requires the whole string to fit.
        return Pattern.compile(pattern).matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivitySetup.apply runs before the layout is set, as it does in LoginActivity.
        ActivitySetup.apply(this);
        setContentView(LayoutIds.registerLayout);
        
        initViews();
    }
}

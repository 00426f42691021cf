/*
 * Login screen that links to registration and the two document pages and hands the login tap to
 * LoginClickListener. onCreate runs ActivitySetup, sets the layout and then wires the views, and
 * the checkbox is kept in a field that the listener reads at tap time.
 */
package com.vv.login.ui;

import base.activity.setup.ActivitySetup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.vv.login.LayoutIds;
import com.vv.login.ViewIds;

public class LoginActivity extends Activity {
    
    /**
     * Package-private so LoginClickListener can check it when the login button is tapped.
     */
    CheckBox agreeCheckBox;
    
    private void initViews() {
        agreeCheckBox = findViewById(ViewIds.agreeCheckBox);
        
        // 注册按钮点击事件
        findViewById(ViewIds.registerLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到注册界面
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        
        findViewById(ViewIds.privacyLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 opens the privacy page and 1 the user agreement, the same indices FirstDialog
                // uses.
                WebViewActivity.start(LoginActivity.this, 0);
            }
        });
        
        findViewById(ViewIds.userAgreementLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(LoginActivity.this, 1);
            }
        });
        
        // 输入框初始化
        final EditText usernameEdit = findViewById(ViewIds.usernameEdit);
        final EditText passwordEdit = findViewById(ViewIds.passwordEdit);
        
        // 登录按钮点击
        findViewById(ViewIds.loginButton).setOnClickListener(new LoginClickListener(this, usernameEdit, passwordEdit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        setContentView(LayoutIds.loginLayout);
        
        // Views are looked up only after setContentView, or findViewById would return null.
        initViews();
    }
}

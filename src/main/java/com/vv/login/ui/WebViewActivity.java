/*
 * Opens a full-screen WebView showing one of two bundled asset pages chosen by an int extra passed
 * through start.
 */
package com.vv.login.ui;

import base.activity.setup.ActivitySetup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 协议页面：type 0 隐私政策，1 用户协议（assets 中的页面）
 */
public class WebViewActivity extends Activity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A missing extra defaults to 0, and any value other than 0 loads the agreement page.
        int type = getIntent().getIntExtra("type", 0);
        webView.loadUrl(type == 0 ? "file:///android_asset/privacy.html" : "file:///android_asset/agreement.html");
    }
}

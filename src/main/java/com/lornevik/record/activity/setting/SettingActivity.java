/*
 * Builds the settings screen: once the layout is set, it wires a logout button and four list rows,
 * then titles the top bar. Logout clears two stored preferences, opens the login screen and closes
 * both the home screen and this one; the other rows open a web page or show a fixed toast.
 */
package com.lornevik.record.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bill.my.fy.R;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.activity.home.HomeActivity;
import com.lornevik.record.view.top.TopView;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ui.LoginActivity;
import com.vv.login.ui.WebViewActivity;

public class SettingActivity extends AppCompatActivity {
    private TopView topView;

    private void setupTopView() {
        this.topView.setText("设置");
        this.topView.setShowRightImage(false);
    }

    private void bindViews() {
        this.topView = findViewById(R.id.id_setting_topView_1);
        findViewById(R.id.bt_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefsUtil.putPreference(SettingActivity.this, "is_login", Boolean.FALSE);
                SharedPrefsUtil.putPreference(SettingActivity.this, "msg", "");
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                // HomeActivity.instance is a static reference that may be null. Finishing it and
                // then this activity leaves the newly started login screen on top, so Back does
                // not return to either of them.
                if (HomeActivity.instance != null) HomeActivity.instance.finish();
                SettingActivity.this.finish();
            }
        });
        findViewById(R.id.item_1).setOnClickListener(view -> openAgreementPage(view));
        findViewById(R.id.item_2).setOnClickListener(view -> openPrivacyPage(view));
        // The version and cache rows only show a fixed success toast; no version check or cache
        // deletion happens here.
        findViewById(R.id.item_3).setOnClickListener(view -> showLatestVersionToast(view));
        findViewById(R.id.item_4).setOnClickListener(view -> showCacheClearedToast(view));
    }

    private void openAgreementPage(View view) {
        WebViewActivity.start(this, 1);
    }

    private void openPrivacyPage(View view) {
        WebViewActivity.start(this, 0);
    }

    private void showLatestVersionToast(View view) {
        ToastUtil.showToast(this, "当前是最新版本", R.drawable.toast_true_icon);
    }

    private void showCacheClearedToast(View view) {
        ToastUtil.showToast(this, "缓存很干净", R.drawable.toast_true_icon);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenFlags(this, true, false);
        setContentView(R.layout.setting_activity);
        // bindViews needs the layout set just above for its findViewById calls, and it must run
        // before setupTopView, which uses the topView it assigns.
        bindViews();
        setupTopView();
    }
}

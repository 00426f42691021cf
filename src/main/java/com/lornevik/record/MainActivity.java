/*
 * Starts the app. It fills the shared label list from two paired resource arrays, seeds the
 * database, sets a full-screen window, stores a "vip" preference and registers the login callback.
 * It then reads the "is_login" and "is_first" flags. When "is_first" is already true, the jump
 * runs after one second; otherwise a consent dialog must be agreed to first, and only agreement
 * schedules the jump. The jump opens the login screen or the home screen, chosen by "is_login",
 * and finishes this activity.
 */
package com.lornevik.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bill.my.fy.R;
import com.lornevik.record.activity.home.HomeActivity;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.util.StatusBarUtils;
import com.vv.login.FirstDialog;
import com.vv.login.LoginCallbackHolder;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ui.LoginActivity;

import java.util.Date;

/**
 * 应用入口 Activity
 * <p>
 * 负责应用启动流程、登录状态检查、初始化情绪数据、
 * 设置登录回调等。根据登录状态跳转到首页或登录页。
 * </p>
 *
 */
public class MainActivity extends AppCompatActivity {

    /** 情绪名称列表 */
    private String[] moodNames;

    /** 情绪颜色列表 */
    private int[] moodColors;

    /**
     * 初始化情绪/标签数据
     */
    private void initMoods() {
        // The two arrays are paired by index: moodColors must hold at least as many entries as
        // moodNames, or the loop below throws ArrayIndexOutOfBoundsException.
        moodNames = getResources().getStringArray(R.array.mood_str);
        moodColors = getResources().getIntArray(R.array.mood_color);
        // The shared list is filled afresh, so recreating this activity adds no duplicates.
        LabelRegistry.entries.clear();
        for (int i = 0; i < moodNames.length; i++) {
            LabelRegistry.entries.add(new LabelRegistry.LabelEntry(moodNames[i], moodColors[i]));
        }
        // Seeding runs after the registry is filled, on every creation of this activity.
        new InitialSql(this).seedData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before the layout is inflated; navigation is hidden and the
        // status bar keeps light icons.
        StatusBarUtils.setFullScreenFlags(this, true, true);
        setContentView(R.layout.main_activity);

        initMoods();

        String vip = (String) SharedPrefsUtil.getPreference(this, "vip","");
        Date date = new Date();
        // On each launch the stored value is overwritten with the day after the current date,
        // formatted yyyy-MM-dd.
        String date1 = DateUtil.addDays(date, 1, "yyyy-MM-dd");
        SharedPrefsUtil.putPreference(this, "vip", date1);

        // The callback must be set before the delayed jump to LoginActivity. It writes preferences
        // through the login screen it is handed, so the holder keeps no reference to this activity
        // after it finishes.
        LoginCallbackHolder.setCallback((Activity activity, String data) -> {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            SharedPrefsUtil.putPreference(activity, "is_login", true);
            SharedPrefsUtil.putPreference(activity, "msg", data);
        });
        // Both flags are read once, before any delay; the jump below uses this captured "is_login"
        // value, not one written afterwards.
        final boolean isLoggedIn = (boolean) SharedPrefsUtil.getPreference(this, "is_login", false);
        final boolean isFirst = ((Boolean) SharedPrefsUtil.getPreference(this, "is_first", false)).booleanValue();

        final Runnable jump = new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (!isLoggedIn)
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                else {
                    intent = new Intent(MainActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the next screen
                // does not return here.
                MainActivity.this.finish();
            }
        };
        // "is_first" becomes true only in onAgree below, so true here means consent was given on
        // an earlier launch and the dialog is skipped.
        if (isFirst) {
            // The delay is 1000 ms; returning here skips the dialog setup.
            new Handler().postDelayed(jump, 1000);
            return;
        }
        // 首次启动：同意后记下 is_first 并继续启动，拒绝则关闭应用
        final FirstDialog dialog = new FirstDialog(this);
        dialog.setOnAgreeListener(new FirstDialog.OnAgreeListener() {
            @Override
            public void onAgree() {
                // The flag is written before the jump is scheduled, so a later launch takes the
                // isFirst branch even if this one is closed during the delay.
                SharedPrefsUtil.putPreference(MainActivity.this, "is_first", true);
                dialog.dismiss();
                new Handler().postDelayed(jump, 1000);
            }
        });
        dialog.show();

    }
}

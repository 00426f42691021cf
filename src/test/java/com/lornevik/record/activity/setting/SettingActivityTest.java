package com.lornevik.record.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bill.my.fy.R;
import com.lornevik.record.activity.home.HomeActivity;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ui.LoginActivity;
import com.vv.login.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.signin.SignInStandIn;

/** Settings — log out, the two pages, version and cache toasts. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SignInStandIn server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("record.server");
    }

    @Test
    public void settings() throws Exception {
        server = SignInStandIn.start(0, "1"); // the home screen asks it for the open status
        System.setProperty("record.server", "http://127.0.0.1:" + server.port());
        // Both preferences are written before any screen is created, so the home screen starts as
        // logged in for this user.
        SharedPrefsUtil.putPreference(RuntimeEnvironment.getApplication(), "is_login", true);
        SharedPrefsUtil.putPreference(RuntimeEnvironment.getApplication(), "msg", "amy@mail.com");
        // The home screen is kept so the end of the test can check that logging out finishes it as
        // well as settings.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);

        a.findViewById(R.id.item_1).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // start that came after.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("type", -1));
        a.findViewById(R.id.item_2).performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        a.findViewById(R.id.item_3).performClick();
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.item_4).performClick();
        assertEquals("缓存很干净", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.bt_out).performClick();
        // The defaults passed here are the opposite of the expected values, so a key that logout
        // removed or never wrote fails the check instead of passing it.
        assertEquals(false, SharedPrefsUtil.getPreference(a, "is_login", true));
        assertEquals("", SharedPrefsUtil.getPreference(a, "msg", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing() && home.isFinishing());
    }
}

/*
 * Exercises the login library's screens against SignInStandIn, a local sign-in service whose
 * address reaches the app through the record.server system property. It covers registration and
 * its input checks, login with its callback and stored state, the toast for an unreachable
 * service, the two policy pages, and the VIP centre's prices and option backgrounds. Answers from
 * the service arrive as toasts posted to the main looper, which awaitToast waits for. Checks made
 * before any request show their toast during the click, which click reads at once.
 */
package com.vv.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornevik.record.MainActivity;
import com.lornevik.record.activity.home.HomeActivity;
import com.vv.login.DrawableIds;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.signin.SignInStandIn;

/** Register, log in, policy pages, VIP centre, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SignInStandIn server;

    @Before
    public void startServer() throws Exception {
        server = SignInStandIn.start(0, "1");
        System.setProperty("record.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("record.server");
    }

    /** Waits for the toast the answer (or the failure) shows on the main looper. */
    static String awaitToast() throws InterruptedException {
        // The toast record is cleared first so an older toast is never taken for this answer.
        ShadowToast.reset();
        // The request goes to a separate server, so the loop sleeps in real time between
        // main-looper idles: up to 250 rounds of 20 ms, about five seconds, stopping at the first
        // toast.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the toast right after the click, so it suits only checks that answer without the
     * network.
     */
    private static String click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static RegisterActivity register(String name, String pw, String confirm) {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, ViewIds.usernameEdit, name);
        type(a, ViewIds.passwordEdit, pw);
        type(a, ViewIds.confirmPasswordEdit, confirm);
        return a;
    }

    private static LoginActivity login(String name, String pw, boolean agree) {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, ViewIds.usernameEdit, name);
        type(a, ViewIds.passwordEdit, pw);
        // The agreement box is set through the activity's field, which the test can reach because
        // it shares the activity's package.
        a.agreeCheckBox.setChecked(agree);
        return a;
    }

    @Test
    public void registerKeepsUserAndRefusesTakenName() throws Exception {
        // Spaces around the name and after the password are trimmed. "secret1 " still matches the
        // confirmation "secret1", and the next registration of the bare address is refused as
        // taken.
        RegisterActivity a = register(" amy@mail.com ", "secret1 ", "secret1");
        a.findViewById(ViewIds.registerButton).performClick();
        assertEquals("成功！", awaitToast());
        assertTrue(a.isFinishing());

        a = register("amy@mail.com", "other99", "other99");
        a.findViewById(ViewIds.registerButton).performClick();
        assertEquals("该用户名已被注册！", awaitToast());
        // A refused registration keeps the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerChecksInOrder() {
        // The checks run in a fixed order. An empty name or an empty confirmation gives the
        // empty-field message. "amy" fails the address check before its short, mismatched
        // passwords count. " 12345 " trimmed is 5 characters and fails the length check before the
        // mismatch with "x". 6 against 7 characters reaches the mismatch.
        assertEquals("用户名,密码不能为空！", click(register("", "123456", "123456"), ViewIds.registerButton));
        assertEquals("用户名,密码不能为空！", click(register("a@b.com", "123456", ""), ViewIds.registerButton));
        assertEquals("用户名必须为合法的电子邮件地址！", click(register("amy", "1", "2"), ViewIds.registerButton));
        assertEquals("密码最小为6位！", click(register(" a@b.com ", " 12345 ", "x"), ViewIds.registerButton));
        RegisterActivity a = register("a@b.com", "123456", "1234567");
        assertEquals("两次密码输入不一致！", click(a, ViewIds.registerButton));
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginRunsCallbackAndStoresLogin() throws Exception {
        register("bob@mail.com", "secret1", "secret1").findViewById(ViewIds.registerButton).performClick();
        assertEquals("成功！", awaitToast());
        // With is_first stored, MainActivity starts without the consent dialog that
        // FirstDialogTest covers.
        SharedPrefsUtil.putPreference(RuntimeEnvironment.getApplication(), "is_first", true);
        Robolectric.setupActivity(MainActivity.class); // sets the LoginCallback

        // The leading space is trimmed, so the name stored in msg is the bare address.
        LoginActivity a = login(" bob@mail.com", "secret1", true);
        a.findViewById(ViewIds.loginButton).performClick();
        assertEquals("登录成功", awaitToast());
        assertTrue(a.isFinishing());
        // The callback starts HomeActivity from the login screen, which also finishes.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, SharedPrefsUtil.getPreference(a, "is_login", false));
        assertEquals("bob@mail.com", SharedPrefsUtil.getPreference(a, "msg", ""));
    }

    @Test
    public void loginRefusals() throws Exception {
        register("cat@mail.com", "secret1", "secret1").findViewById(ViewIds.registerButton).performClick();
        awaitToast();
        // The empty-field check and the unchecked box are both answered during the click, before
        // any request is made.
        assertEquals("用户名,密码不能为空！", click(login("cat@mail.com", "", true), ViewIds.loginButton));

        LoginActivity unchecked = login("cat@mail.com", "secret1", false);
        assertEquals("请阅读并同意隐私条款！", click(unchecked, ViewIds.loginButton));

        LoginActivity a = login("cat@mail.com", "wrong12", true);
        a.findViewById(ViewIds.loginButton).performClick();
        assertEquals("用户名或密码错误！", awaitToast());
        assertFalse(a.isFinishing());
        // Neither a wrong password nor an unchecked box closes the login screen, and no login is
        // stored.
        assertFalse(unchecked.isFinishing());
        assertEquals(false, SharedPrefsUtil.getPreference(a, "is_login", false));
    }

    @Test
    public void unreachableServiceShowsNetworkToast() throws Exception {
        SignInStandIn gone = SignInStandIn.start(0, "1");
        int port = gone.port();
        gone.stop();
        System.setProperty("record.server", "http://127.0.0.1:" + port);
        login("dan@mail.com", "secret1", true).findViewById(ViewIds.loginButton).performClick();
        assertEquals("网络异常！", awaitToast());
        register("dan@mail.com", "secret1", "secret1").findViewById(ViewIds.registerButton).performClick();
        assertEquals("网络异常！", awaitToast());
    }

    /** Opens the page a click started and returns the address its WebView loaded. */
    static String openedPage(Activity from) {
        // Builds the started WebViewActivity from the same intent, so it loads the page the click
        // asked for; its WebView is taken as the first child of the content frame.
        Intent next = shadowOf(from).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesFromLogin() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(ViewIds.privacyLink).performClick();
        assertEquals("file:///android_asset/privacy.html", openedPage(a));
        a.findViewById(ViewIds.userAgreementLink).performClick();
        assertEquals("file:///android_asset/agreement.html", openedPage(a));
        // read returns the first byte, or -1 for an empty file, so a result above 0 shows that
        // each asset exists and is not empty.
        assertTrue(a.getAssets().open("privacy.html").read() > 0);
        assertTrue(a.getAssets().open("agreement.html").read() > 0);
    }

    private static int bg(Activity a, int id) {
        // getCreatedFromResId gives the drawable resource the background was loaded from, so it
        // can be compared with DrawableIds.
        return shadowOf(((ImageView) a.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void vipCentre() {
        VipCenterActivity a = Robolectric.setupActivity(VipCenterActivity.class);
        TextView price = a.findViewById(ViewIds.priceText);
        // Option 1 is selected on opening, with price 18; options 2 and 3 show 38 and 58.
        assertEquals("18", price.getText().toString());
        assertEquals(DrawableIds.selectedBackground, bg(a, ViewIds.vipOption1));
        assertEquals(DrawableIds.normalBackground, bg(a, ViewIds.vipOption2));
        a.findViewById(ViewIds.vipOption2).performClick();
        assertEquals("38", price.getText().toString());
        assertEquals(DrawableIds.normalBackground, bg(a, ViewIds.vipOption1));
        a.findViewById(ViewIds.vipOption3).performClick();
        assertEquals("58", price.getText().toString());
        assertEquals(DrawableIds.selectedBackground, bg(a, ViewIds.vipOption3));
        // The buy button sets the price to 168 and marks options 1 and 2 as selected.
        a.findViewById(ViewIds.buyVipButton).performClick();
        assertEquals("168", price.getText().toString());
        assertEquals(DrawableIds.selectedBackground, bg(a, ViewIds.vipOption1));
        assertEquals(DrawableIds.selectedBackground, bg(a, ViewIds.vipOption2));
        assertEquals("功能暂未开放！", click(a, ViewIds.comingSoonButton));
        a.findViewById(ViewIds.backButton).performClick();
        assertTrue(a.isFinishing());
    }
}

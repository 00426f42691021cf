/*
 * Runs MainActivity on a first start and checks its consent dialog. The agreement text's two links
 * open WebViewActivity with types 0 and 1, and nothing is started until a button is pressed.
 * Agreeing stores is_first and starts LoginActivity after a delay, and a later start shows no
 * dialog and finishes. Refusing finishes at once without storing or starting anything. wait moves
 * the main looper's clock forward so posts delayed by up to that time run.
 */
package com.vv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lornevik.record.MainActivity;
import com.vv.login.ui.LoginActivity;
import com.vv.login.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The consent dialog on a first start. */
@RunWith(RobolectricTestRunner.class)
public class FirstDialogTest {

    /**
     * Under Robolectric's main looper, delayed posts run only when its clock is advanced like
     * this.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreeGoesOnAndIsRemembered() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstDialog && dialog.isShowing());

        // The two links open the privacy policy (0) and the user agreement (1).
        TextView text = dialog.findViewById(ViewIds.agreementText);
        Spanned spanned = (Spanned) text.getText();
        // The links are found by character offset, 4 to 10 and 11 to 17 of the agreement text, so
        // a change in that text's wording moves them.
        spanned.getSpans(4, 10, ClickableSpan.class)[0].onClick(text);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(0, page.getIntExtra("type", -1));
        spanned.getSpans(11, 17, ClickableSpan.class)[0].onClick(text);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        wait(2000);
        // Two seconds pass with the dialog open and still no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity()); // the start waits for a choice
        dialog.findViewById(ViewIds.agreeButton).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing writes is_first as true; the default false here makes the check fail if nothing
        // was written.
        assertEquals(true, SharedPrefsUtil.getPreference(activity, "is_first", false));
        wait(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A later start goes straight on.
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        // The latest dialog is still the first one, so the second MainActivity showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        wait(1000);
        // With is_first stored, the later start finishes within a second on its own.
        assertTrue(later.isFinishing());
    }

    @Test
    public void refuseClosesTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.refuseButton).performClick();
        assertTrue(activity.isFinishing());
        wait(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(false, SharedPrefsUtil.getPreference(activity, "is_first", false));
    }
}

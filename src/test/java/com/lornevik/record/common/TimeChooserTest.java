/*
 * Checks that TimeChooser brings a set date into its range. A date inside comes back unchanged,
 * one before the chooser was built becomes the moment of construction, and one after 2099 becomes
 * a time on 31 December 2099. choose sets the date, presses the confirm text of the latest dialog,
 * and advances the main looper so the listener has stored the result in chosen before it is
 * formatted.
 */
package com.lornevik.record.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bill.my.fy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** The chooser keeps the chosen time between its construction and the end of 2099. */
@RunWith(RobolectricTestRunner.class)
public class TimeChooserTest {
    private Date chosen;

    private String choose(TimeChooser chooser, String date) {
        chooser.setDate(date);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_time_choose_text_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(chosen);
    }

    @Test
    public void chosenDateIsBroughtInsideTheRange() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // The range starts at the moment of construction, which is only known to lie between these
        // two readings.
        long before = System.currentTimeMillis();
        TimeChooser chooser = new TimeChooser(a, (date, view) -> chosen = date);
        long after = System.currentTimeMillis();

        assertEquals("2050/03/04 05:06:07", choose(chooser, "2050/03/04 05:06:07"));
        choose(chooser, "2001/01/02 03:04:05");
        assertTrue(chosen.getTime() >= before && chosen.getTime() <= after);
        // Only the day is checked for the end of the range; the time of day is not asserted.
        assertTrue(choose(chooser, "2200/06/01 10:00:00").startsWith("2099/12/31 "));
    }
}

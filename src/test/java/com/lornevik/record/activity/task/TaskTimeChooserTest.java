/*
 * Checks the path from the task sheet's time row to the time chooser and back. The row opens the
 * picker dialog, two of its wheels are dragged, and confirming writes the new time into the sheet
 * and then closes the picker. drag feeds raw touch events to a WheelView and pumps the main looper
 * until the wheel stops scrolling. The expected time is built by applying the same year and hour
 * changes to the time the sheet showed first.
 */
package com.lornevik.record.activity.task;

import static com.lornevik.record.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bill.my.fy.R;
import com.contrarywind.view.WheelView;
import com.lornevik.record.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The task sheet's time row opens the chooser; the confirmed time shows in the sheet. */
@RunWith(RobolectricTestRunner.class)
public class TaskTimeChooserTest {
    private Screens.Events events;

    @Before
    public void setUp() {
        events = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(events);
    }

    /** Drags a wheel by whole items (positive: later values), lets go and waits until it settles. */
    private static void drag(WheelView wheel, int items) throws InterruptedException {
        // The touch starts at y = 500 and moves up by whole item heights, which scrolls to later
        // values. With 40-pixel items, two items end at y = 420; a negative count moves down
        // instead.
        float to = 500 - items * wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, to, 0));
        // The finger holds still at the end point for almost a second before lifting, so the
        // release carries no movement and the wheel settles on the dragged item instead of
        // flinging on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, 0, to, 0));
        // Settling is waited for in real time: up to 200 rounds of a 10 ms sleep and a main-looper
        // idle, about two seconds. The loop ends as soon as the wheel reports no scroll offset
        // left.
        for (int i = 0; i < 200 && wheel.getTotalScrollY() != 0; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        // One more idle runs anything the last settle step posted to the main looper.
        Screens.idle();
    }

    @Test
    public void chosenTimeShowsInTheSheet() throws Exception {
        TaskActivity a = Robolectric.setupActivity(TaskActivity.class);
        Dialog sheet = Screens.add(a.findViewById(R.id.id_task_topView_1));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        Calendar expected = Calendar.getInstance();
        expected.setTime(format.parse(text(sheet.getWindow().getDecorView(), R.id.id_task_add_data_text_3)));

        sheet.findViewById(R.id.id_task_add_data_linear_1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.picker_wheels);
        // Five wheels are shown; the test takes child 0 as the year wheel and child 3 as the hour
        // wheel.
        assertEquals(5, wheels.getChildCount());
        drag((WheelView) wheels.getChildAt(0), 1);
        // The hour moves two away from the nearer end of the day: 09:30 becomes 11:30 and 23:10
        // becomes 21:10. This way the expected Calendar never rolls into another date, which the
        // hour wheel alone could not show.
        int hours = expected.get(Calendar.HOUR_OF_DAY) < 12 ? 2 : -2;
        drag((WheelView) wheels.getChildAt(3), hours);
        expected.add(Calendar.YEAR, 1);
        expected.add(Calendar.HOUR_OF_DAY, hours);

        picker.findViewById(R.id.id_time_choose_text_1).performClick();
        assertEquals(format.format(expected.getTime()), text(sheet.getWindow().getDecorView(), R.id.id_task_add_data_text_3));
        // The chooser's close is animated and the dialog is dismissed by a delayed post, so the
        // main looper clock is advanced a second before checking that it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(picker.isShowing());
    }
}

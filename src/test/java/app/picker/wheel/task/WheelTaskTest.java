/*
 * Checks under Robolectric how one step of a fling or smooth-scroll task moves a WheelView and
 * when it posts message 2000 or 3000 to the wheel's handler.
 */
package app.picker.wheel.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the wheels' fling and smooth scroll rest on. */
@RunWith(RobolectricTestRunner.class)
public class WheelTaskTest {

    private static WheelView wheel(int items, boolean cyclic, int at) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setRange(0, items - 1);
        wheel.setCyclic(cyclic);
        wheel.setCurrentItem(at);
        return wheel;
    }

    @Test
    public void flingSpeedIsClampedTo2000AndStopsAt20() {
        WheelView w = wheel(100, true, 50);
        // 3500 is clamped to 2000 and moves the wheel 20 against its sign, so -20; -2600 gives 20
        // and an unclamped 1500 gives -15.
        new WheelFlingTask(w, 3500).run();
        assertEquals(-20, w.getTotalScrollY(), 0);
        w.setCurrentItem(50);
        new WheelFlingTask(w, -2600).run();
        assertEquals(20, w.getTotalScrollY(), 0);
        w.setCurrentItem(50);
        new WheelFlingTask(w, 1500).run();
        assertEquals(-15, w.getTotalScrollY(), 0);

        // Drains queued messages first so the next checks see only what the following two runs
        // post.
        shadowOf(Looper.getMainLooper()).idle();
        new WheelFlingTask(w, 21).run();
        assertFalse(w.getHandler().hasMessages(2000));
        new WheelFlingTask(w, -20).run();
        // At speed 21 no message 2000 is posted, at -20 one is, so a magnitude of 20 or less ends
        // the fling.
        assertTrue(w.getHandler().hasMessages(2000));
    }

    @Test
    public void wheelStopsAtItsEndsUnlessCyclic() {
        WheelView w = wheel(10, false, 0);
        WheelFlingTask fling = new WheelFlingTask(w, 2000);
        fling.run();
        fling.run();
        // Two steps at the first item of a non-cyclic wheel leave the scroll at 0 and post message
        // 2000.
        assertEquals(0, w.getTotalScrollY(), 0);
        assertTrue(w.getHandler().hasMessages(2000));

        w.setCurrentItem(9);
        // At the last item a smooth-scroll step of 75 also stays at 0, posts message 3000 and
        // keeps item 9.
        new WheelScrollTask(w, 75).run();
        assertEquals(0, w.getTotalScrollY(), 0);
        assertTrue(w.getHandler().hasMessages(3000));
        assertEquals(9, w.getCurrentItem());

        // a cyclic wheel goes on past its first item
        w = wheel(10, true, 0);
        new WheelFlingTask(w, 2000).run();
        assertEquals(-20, w.getTotalScrollY(), 0);
    }
}

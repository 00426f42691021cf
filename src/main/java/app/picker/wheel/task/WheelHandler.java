/*
 * Runs WheelView work for codes posted by the wheel timer tasks: 1000 invalidates the view, 2000
 * calls smoothScroll(FLING), and 3000 calls onItemSelected. Other codes are ignored.
 */
package app.picker.wheel.task;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * Handler
 */
public final class WheelHandler extends Handler {

    private final WheelView wheelView;

    /**
     * Uses the no-argument Handler constructor, so messages run on the creating thread's Looper.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // scrolling finished
            case 3000:
                wheelView.onItemSelected();
                break;

            // redraw
            case 1000:
                wheelView.invalidate();
                break;

            // fling finished
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
        }
    }
}

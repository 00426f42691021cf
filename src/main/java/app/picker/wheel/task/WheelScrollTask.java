/*
 * Eases a WheelView toward a target offset. Each run moves the total scroll offset by a tenth of
 * the distance left, at least one pixel, and sends 1000 to redraw. It stops with code 3000, which
 * WheelHandler turns into onItemSelected, once at most one pixel remains or a non-looping wheel
 * reaches an end.
 */
package app.picker.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Scroll task
 */
public final class WheelScrollTask extends TimerTask {

    private int step;
    private int remainingDelta;

    private int startDelta;
    private final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView, int startDelta) {
        this.wheelView = wheelView;
        this.startDelta = startDelta;
        this.remainingDelta = Integer.MAX_VALUE;
        this.step = 0;

    }

    @Override
    public final void run() {
        if (remainingDelta == Integer.MAX_VALUE) {
            remainingDelta = this.startDelta;
        }
        // Truncation shrinks steps to 1. From 25 the steps are 2, 2, 2, then 1 each run until 1
        // remains, moving 24 in all. From -7 each step is -1.
        step = (int) (remainingDelta * 0.1f);
        if (step == 0) {
            step = remainingDelta < 0 ? -1 : 1;
        }

        if (Math.abs(remainingDelta) <= 1) {
            wheelView.cancelFuture();
            // scrolling finished
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Landing exactly on an end counts too. The step is undone so the offset stays
            // strictly inside.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                // scrolling finished
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        // redraw
        wheelView.getHandler().sendEmptyMessage(1000);
        remainingDelta -= step;
    }
}

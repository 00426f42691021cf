/*
 * Advances a WheelView fling by one step per run. The view's total scroll offset moves by a
 * hundredth of the velocity, velocity then moves 20 toward zero, and code 1000 asks WheelHandler
 * to redraw. Once velocity is within 20 of zero, the task sends 2000, which WheelHandler turns
 * into smoothScroll(FLING).
 */
package app.picker.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Fling task
 */
public final class WheelFlingTask extends TimerTask {
    private final WheelView wheelView;
    private final float initialVelocity;
    private float velocity;

    public WheelFlingTask(WheelView wheelView, float initialVelocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocityY;
        // MAX_VALUE marks the first run, where the real starting velocity is set.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Clamped to ±2000, so -3500 becomes -2000 while 1500 stays. A velocity of 1500 then
            // moves for 74 runs and stops on the 75th.
            velocity = Math.abs(initialVelocity) > 2000F ? (initialVelocity > 0.0F ? 2000F
                    : -2000F) : initialVelocity;
        }

        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelFuture();
            // fling finished
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        int deltaY = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - deltaY);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an end, that bound becomes the offset before this step, so
            // a step toward that end is undone. The bounce velocity of ±40, decayed to ±20 below,
            // then ends the fling on the next run.
            if (wheelView.getTotalScrollY() - 0.25 * itemHeight < top) {
                top = wheelView.getTotalScrollY() + deltaY;
            } else if (wheelView.getTotalScrollY() + 0.25 * itemHeight > bottom) {
                bottom = wheelView.getTotalScrollY() + deltaY;
            }

            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }

        if (velocity < 0.0F)
            velocity += 20F;
        else
            velocity -= 20F;

        // redraw
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}

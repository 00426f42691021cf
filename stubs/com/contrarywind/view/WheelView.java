/*
 * Draws a vertical wheel of consecutive integers (first plus index, zero-padded from 0 to 9) on
 * half a drum. Each item's angle comes from its distance to the fractional position initPosition +
 * totalScrollY / itemHeight. Touch moves change totalScrollY directly and clamp it to the ends
 * unless cyclic. A fling or a released drag schedules one task on a single shared daemon timer
 * thread, and cancelFuture keeps at most one running. When a scroll settles, onItemSelected folds
 * the offset into initPosition, zeroes totalScrollY and notifies the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.picker.wheel.task.WheelFlingTask;
import app.picker.wheel.task.WheelHandler;
import app.picker.wheel.task.WheelScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the date-picker library, which no registry serves: a wheel of the numbers
 * first..first+count-1 with a label. Item i sits at the centre when totalScrollY is
 * (i - initPosition) * itemHeight. Fling and smooth scroll run as WheelFlingTask / WheelScrollTask
 * on a timer thread and report back through WheelHandler.
 */
public class WheelView extends View {

    /** The action that ended before a smooth scroll. */
    public enum ACTION { FLING, DRAG }

    /** Divider type: lines across the whole width. */
    public enum DividerType { FILL }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "wheel");
        thread.setDaemon(true);
        return thread;
    });

    private final WheelHandler handler = new WheelHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private ScheduledFuture<?> task;
    private OnItemSelectedListener listener;

    private int first;
    private int count;
    private int initPosition;
    private volatile float totalScrollY;
    private float itemHeight;
    private float lineSpacing = 1.6f;
    private float lastY;
    private int itemsVisible = 7;
    private int textXOffset;
    private int textColorCenter = 0xFF057DFF;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFF057DFF;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                task = TIMER.scheduleWithFixedDelay(new WheelFlingTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /** The tasks report through this handler, not the window's. */
    @Override
    public WheelHandler getHandler() {
        return handler;
    }

    /** Cancels the running fling or smooth scroll. */
    public void cancelFuture() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    /** Whether the wheel loops past its ends. */
    public boolean isLoop() {
        return cyclic;
    }

    /** A scroll has finished: settle on the centred item and report it. */
    public void onItemSelected() {
        int index = getCurrentItem();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    /** Smooth-scrolls to the nearest item (or the nearer end) after a drag or fling. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (!cyclic) {
            target = Math.max(top(), Math.min(bottom(), target));
        }
        task = TIMER.scheduleWithFixedDelay(new WheelScrollTask(this, (int) (target - totalScrollY)), 0, 10, TimeUnit.MILLISECONDS);
    }

    private float top() {
        return -initPosition * itemHeight;
    }

    private float bottom() {
        return (count - 1 - initPosition) * itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return count;
    }

    /** Shows the numbers from..to. */
    public void setRange(int from, int to) {
        first = from;
        count = to - from + 1;
        invalidate();
    }

    public int getCurrentItem() {
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        setLineSpacing(lineSpacing);
    }

    /** Items are lineSpacing times the text size apart. */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        itemHeight = paint.getTextSize() * lineSpacing;
        requestLayout();
    }

    public void setItemsVisible(int itemsVisible) {
        this.itemsVisible = itemsVisible;
        requestLayout();
    }

    public void setTextColors(int center, int out) {
        textColorCenter = center;
        textColorOut = out;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    /** The visible items lie on half a drum whose arc is (itemsVisible - 1) items long. */
    private float radius() {
        return itemHeight * (itemsVisible - 1) / (float) Math.PI;
    }

    private String text(int index) {
        int value = first + index;
        String text = value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
        return centerLabel || label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = paint.measureText(text(count - 1)) + (label == null ? 0 : paint.measureText(label)) + itemHeight;
        setMeasuredDimension(resolveSize((int) width, widthMeasureSpec), resolveSize((int) (2 * radius()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (count <= 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        float position = initPosition + totalScrollY / itemHeight;
        float radius = radius();
        for (int i = (int) Math.floor(position) - itemsVisible / 2; i <= position + itemsVisible / 2 + 1; i++) {
            int index = cyclic ? Math.floorMod(i, count) : i;
            float angle = (i - position) * itemHeight / radius;
            if (index < 0 || index >= count || Math.abs(angle) >= Math.PI / 2) {
                continue;
            }
            paint.setColor(Math.abs(i - position) < 0.5f ? textColorCenter : textColorOut);
            canvas.save();
            canvas.translate(centerX, centerY + radius * (float) Math.sin(angle));
            canvas.scale(1, (float) Math.cos(angle));
            canvas.drawText(text(index), 0, baseline, paint);
            canvas.restore();
        }
        if (centerLabel && label != null) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + paint.measureText(text(getCurrentItem())) / 2 + 4, centerY + baseline, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    totalScrollY = Math.max(top(), Math.min(bottom(), totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    smoothScroll(ACTION.DRAG);
                }
                break;
        }
        return true;
    }
}

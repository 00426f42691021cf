/*
 * Draws a pie chart from a list of StatisticsItem. onMeasure fits a square bounds rectangle inside
 * the view. onDraw recomputes the total on every frame and sweeps one filled wedge per item, in
 * list order, starting from startAngle. It finally paints a white disc of minCircleRadius at the
 * centre, which turns the pie into a ring. The list reference is shared with CircleGroupView,
 * which passes it in through setItems.
 */
package com.lornevik.record.view.statistics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lornevik.record.AttrIds;
import com.lornevik.record.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleView extends View {

    /**
     * The constructor converts both from dp. lineWidth serves as the separator paint's stroke
     * width and, in onDraw, as each separator's sweep in degrees.
     */
    private float minCircleRadius = 20f, lineWidth = 0.8f;
    private int lineColor = Color.WHITE;
    private Paint arcPaint, linePaint;
    private RectF arcBounds;
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 makes the first wedge start at 12
     * o'clock.
     */
    private float startAngle = -90;
    private float centerX, centerY;
    private int radius;
    private List<CircleGroupView.StatisticsItem> items;
    /**
     * When true, onDraw reserves lineWidth degrees per item and draws a separator wedge after each
     * one.
     */
    private boolean showSeparator = false;

    /**
     * Reset to zero at the start of each onDraw, so totals from an earlier frame do not
     * accumulate.
     */
    private float totalValue = 0, unitAngle = 0, separatorTotal = 0;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute indices follow the order of AttrIds.CIRCLE_VIEW. Dimension defaults are
        // dp converted to px.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.CIRCLE_VIEW);
        minCircleRadius = a.getDimension(2, ToastUtil.dp2px(minCircleRadius, context));
        lineWidth = a.getDimension(1, ToastUtil.dp2px(lineWidth, context));
        lineColor = a.getColor(0, lineColor);
        startAngle = a.getFloat(3, startAngle);
        a.recycle();
        initPaints();
    }

    private void initPaints() {
        // Starts empty so onDraw has a list before setItems is called; the loops then draw nothing
        // and only the centre disc is painted.
        items = new ArrayList<>();
        arcBounds = new RectF();
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
    }

    /**
     * Keeps the caller's list reference and returns this for chaining.
     */
    public CircleView setItems(List<CircleGroupView.StatisticsItem> items) {
        this.items = items;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getMinCircleRadius() {
        return minCircleRadius;
    }

    public float getStartAngle() {
        return startAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        separatorTotal = 0;
        totalValue = 0;
        for (CircleGroupView.StatisticsItem item : items) {
            totalValue += item.value;
            if (showSeparator) {
                separatorTotal += lineWidth;
            }
        }
        // Example: values 30, 10 and 60 give totalValue 100 and unitAngle 3.6, so the wedges sweep
        // 108, 36 and 216 degrees. With separators on and lineWidth 2, three items reserve 6
        // degrees, and unitAngle becomes 3.54.
        unitAngle = (360 - separatorTotal) / totalValue;
        float angle = startAngle;
        for (CircleGroupView.StatisticsItem item : items) {
            arcPaint.setColor(item.color);
            float sweepAngle = item.value * unitAngle;
            // With useCenter set to true, each arc is drawn as a filled wedge that reaches the
            // centre.
            canvas.drawArc(arcBounds, angle, sweepAngle, true, arcPaint);
            angle += sweepAngle;
            if (showSeparator) {
                canvas.drawArc(arcBounds, angle, lineWidth, true, linePaint);
                angle += lineWidth;
            }
        }
        // Painted last so it covers the inner part of every wedge.
        arcPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, minCircleRadius, arcPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 200 by 160 view gives radius 80, centre (100, 80) and bounds from (20, 0) to
        // (180, 160), so the pie fits the shorter side. The integer divisions drop half a pixel on
        // odd sizes.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        arcBounds.left = centerX - radius;
        arcBounds.top = centerY - radius;
        arcBounds.right = centerX + radius;
        arcBounds.bottom = centerY + radius;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        this.invalidate();
    }

    /**
     * linePaint's stroke width is set once in initPaints; this setter changes the value that
     * onDraw reads.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        this.invalidate();
    }

    /**
     * The value is stored as px, with no dp conversion.
     */
    public void setMinCircleRadius(float minCircleRadius) {
        this.minCircleRadius = minCircleRadius;
        this.invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        this.invalidate();
    }
}

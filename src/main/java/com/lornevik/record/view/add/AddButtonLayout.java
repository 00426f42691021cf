/*
 * Lays out a fan menu: child 0 is a toggle button pinned near the bottom-right corner, and each
 * later child sits on an arc of radius minToMaxDistance around child 0's centre. onLayout works
 * out the arc from startAngle and endAngle, places the children, records their untranslated
 * top-left corners in positions and sets click listeners. Tapping child 0 flips expanded and plays
 * one AnimatorSet per item from the AnimatorProvider. Each set moves its item between child 0's
 * corner and the item's own spot, while canClick blocks taps until the batch ends. Setting show
 * makes the next layout pass play the opening without a tap.
 */
package com.lornevik.record.view.add;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.lornevik.record.AttrIds;
import com.lornevik.record.util.ToastUtil;

import java.util.ArrayList;

/**
 * Child order matters: index 0 is always treated as the toggle and origin, and indices 1 and up
 * are the fan items.
 */
public class AddButtonLayout extends ViewGroup {

    // 当前context
    private Context context;
    // 属性
    private TypedArray attributes;
    // 开始角度
    private float startAngle = 60;
    // 结束角度
    private float endAngle = 220;
    // 最大的右边距
    private int maxRightMargin = 180;
    // 最大的底部边距
    private int maxBottomMargin = 180;
    // 最小到最大的距离
    private int minToMaxDistance = 300;
    // 是否显示(包括显示动画)
    private boolean show = false;
    // 动画速度
    private int animatorSpeed = 100;

    // 点击事件，默认不处理
    private OnItemClickListener onItemClick = (view, position) -> {
    };

    // 原点坐标
    private float originX = 0;
    /**
     * originX and originY hold child 0's top-left after layout. Both the opening and closing
     * offsets are measured from this point.
     */
    private float originY = 0;
    // 按钮是否被撑开
    private boolean expanded = false;

    // 是否能点击
    private boolean canClick = true;

    // 位置记录
    private ArrayList<Position> positions;

    // 获取最终的开合动画对象
    public AnimatorProvider onAnimatorSet = new AnimatorProvider() {
        @Override
        public AnimatorSet createOpenAnimator(View button, long duration, float startX, float startY, float endX, float endY) {
            // The default delegates to the outer methods, so a provider set through
            // setOnAnimatorSet replaces every open and close animation, including the one that
            // show triggers in onLayout.
            return AddButtonLayout.this.createOpenAnimator(button, duration, startX, startY, endX, endY);
        }

        @Override
        public AnimatorSet createCloseAnimator(View button, long duration, float startX, float startY, float endX, float endY) {
            return AddButtonLayout.this.createCloseAnimator(button, duration, startX, startY, endX, endY);
        }
    };

    /**
     * 用来展开和回收的动画对象
     */
    public interface AnimatorProvider {
        /**
         * The default implementation uses duration for every part of the animation. The layout
         * passes animatorSpeed times an item-based factor for it.
         */
        AnimatorSet createOpenAnimator(View view, long duration, float startX, float startY, float endX, float endY);

        /**
         * Called once per item when the fan closes, with start offsets of 0 and end offsets that
         * move the item onto child 0's top-left. The layout adds an end listener to the returned
         * set and starts it.
         */
        AnimatorSet createCloseAnimator(View view, long duration, float startX, float startY, float endX, float endY);
    }

    /**
     * ItemClick
     */
    public interface OnItemClickListener {
        /**
         * position is the child index minus one, so the first fan item reports 0. Child 0 has its
         * own toggle listener and never reaches this one.
         */
        void onClick(View view, int position);
    }

    // 创建关闭动画
    public AnimatorSet createCloseAnimator(View buttonPlus, long duration, float startX, float startY, float endX, float endY) {
        // 渐隐那种
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(buttonPlus, "alpha", new float[]{1.0F, 0.6F});
        // duration is shared by all six animators and no start delay is set, so every part
        // starts at once. A larger value only makes the item finish later.
        alphaAnimator.setDuration(duration);

        // Both scales reach 0, so the item shrinks to nothing as it slides back. Alpha only drops
        // to 0.6.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(buttonPlus, "scaleX", new float[]{1.0F, 0.0F});
        scaleXAnimator.setDuration(duration);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(buttonPlus, "scaleY", new float[]{1.0F, 0.0F});
        scaleYAnimator.setDuration(duration);

        // The rotation eases out, so most of the half turn happens early.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(buttonPlus, "rotation", new float[]{0f, 180f});
        rotationAnimator.setDuration(duration);
        // 自定义插值器
        rotationAnimator.setInterpolator(new Interpolator() {
            public float getInterpolation(float t) {
                t -= 1.0f;
                // This computes 1 - (t - 1)^2. At t = 0.5 it returns 0.75, so three quarters of
                // the 180-degree turn is done halfway through.
                return t * t * (0 * t - 1) + 1.0f;
            }
        });

        // The layout passes start 0 and end originX - left. The item therefore ends with its
        // top-left on child 0's top-left, while its layout position stays unchanged.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(buttonPlus, "translationX", new float[]{startX, endX});
        translationXAnimator.setDuration(duration);

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(buttonPlus, "translationY", new float[]{startY, endY});
        translationYAnimator.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts all six animators at the same moment, and the set ends when the
        // longest one, here all equal, finishes.
        animatorSet.playTogether(
                translationYAnimator,
                translationXAnimator,
                rotationAnimator,
                scaleYAnimator,
                scaleXAnimator,
                alphaAnimator
        );
        return animatorSet;
    }

    // 创建打开动画
    public AnimatorSet createOpenAnimator(View buttonPlus, long duration, float startX, float startY, float endX, float endY) {
        // 渐现那种
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(buttonPlus, "alpha", new float[]{0.6F, 1.0F});
        alphaAnimator.setDuration(duration);

        // This mirrors the close set: the scale grows from 0 to 1, the alpha rises from 0.6 to 1,
        // and the rotation unwinds from 180 to 0 with the same ease-out curve.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(buttonPlus, "scaleX", new float[]{0.0F, 1.0F});
        scaleXAnimator.setDuration(duration);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(buttonPlus, "scaleY", new float[]{0.0F, 1.0F});
        scaleYAnimator.setDuration(duration);

        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(buttonPlus, "rotation", new float[]{180f, 0f});
        rotationAnimator.setDuration(duration);
        // 自定义插值器
        rotationAnimator.setInterpolator(new Interpolator() {
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * (0 * t - 1) + 1.0f;
            }
        });

        // For opening, the start offsets place the item on child 0's top-left and the end of 0
        // returns it to its laid-out spot.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(buttonPlus, "translationX", new float[]{startX, endX});
        translationXAnimator.setDuration(duration);

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(buttonPlus, "translationY", new float[]{startY, endY});
        translationYAnimator.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                translationYAnimator,
                translationXAnimator,
                rotationAnimator,
                scaleYAnimator,
                scaleXAnimator,
                alphaAnimator
        );
        return animatorSet;
    }

    public int getAnimatorSpeed() {
        return animatorSpeed;
    }

    public float getEndAngle() {
        return endAngle;
    }

    public int getMaxBottomMargin() {
        return maxBottomMargin;
    }

    public int getMaxRightMargin() {
        return maxRightMargin;
    }

    public int getMinToMaxDistance() {
        return minToMaxDistance;
    }

    public AnimatorProvider getOnAnimatorSet() {
        return onAnimatorSet;
    }

    public OnItemClickListener getOnItemClick() {
        return onItemClick;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public AddButtonLayout(Context context) {
        this(context, null);
    }

    public AddButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddButtonLayout(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // 获取属性
        attributes = context.obtainStyledAttributes(attrs, AttrIds.ADD_BUTTON_LAYOUT);
        // Indices are positions in AttrIds.ADD_BUTTON_LAYOUT and must follow that array's order. Each
        // getter falls back to the field's initial value when the attribute is absent.
        startAngle = attributes.getFloat(6, startAngle);
        endAngle = attributes.getFloat(1, endAngle);
        maxRightMargin = attributes.getDimensionPixelSize(4, maxRightMargin);
        maxBottomMargin = attributes.getDimensionPixelSize(3, maxBottomMargin);
        minToMaxDistance = attributes.getDimensionPixelSize(5, minToMaxDistance);
        show = attributes.getBoolean(2, show);
        // Values read from XML are in pixels, whereas the margin and distance setters below take
        // dp.
        animatorSpeed = attributes.getInteger(0, animatorSpeed);

        // 获取属性结束
        attributes.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("test_t", "Left->" + l + "Top->" + t + "Right->" + r + "Bottom->" + b);
        // 获取布局参数
        int width = getMeasuredWidth();
        // These are the sizes onMeasure produced. Child 0 is placed against them.
        int height = getMeasuredHeight();

        int count = getChildCount();

        // init angle
        float firstAngle = startAngle;
        // With the defaults (startAngle 60, endAngle 220), firstAngle becomes 150. A negative
        // start, or a start not below endAngle, falls back to 90.
        if (firstAngle >= 0) {
            if (firstAngle < endAngle) {
                firstAngle += 90;
            } else {
                firstAngle = 90;
            }
        } else {
            firstAngle = 90;
        }

        // lastAngle is endAngle + 90 only if endAngle is above startAngle and at most 220.
        // Otherwise it stays 310, which is also what the default 220 gives.
        float lastAngle = 310;
        if (endAngle > startAngle) {
            if (endAngle <= 220) {
                lastAngle = endAngle + 90;
            }
        }
        // The divisor is never zero, because a count of 0 or 1 uses 1. With the defaults and 5
        // children, (310 - 150) / 4 gives a 40-degree step.
        float itemAngle = (lastAngle - firstAngle) / (count > 1 ? (count - 1) : 1);
        // init angle ok

        positions = new ArrayList<Position>();

        // After child 0 is handled, cX and cY hold its centre, which every later child uses as the
        // arc centre. The loop handles index 0 first, so they are set before use.
        int cX = 0;
        int cY = 0;
        // 放置孩子
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // 半径
            int rWidth = cWidth / 2;
            int rHeight = cHeight / 2;

            if (i == 0) {
                // For example, with width 1080, maxRightMargin 180 and a 120-pixel child, the left
                // edge is 780 and the right edge is 900. The centre then becomes 840.
                cX = width - (maxRightMargin + cWidth);
                cY = height - (maxBottomMargin + cHeight);
                child.layout(cX, cY, width - maxRightMargin, height - maxBottomMargin);

                // 原点坐标
                cX = cX + rWidth;
                cY = cY + rHeight;

                // 储存origin坐标计算得出
                originX = child.getX();
                originY = child.getY();
                // Entry i is child i's top-left as laid out. Child 0 is never translated, so
                // getX/getY give it here. The click handler computes its animation offsets from
                // these entries.
                positions.add(i, new Position(originX, originY));

                setOneOnClick(child);

            } else {
                // 以原点为圆心，按角度放置在半径上
                double angle = firstAngle + (i - 1) * itemAngle;
                double radian = (angle * Math.PI) / 180;
                // Screen y grows downward, so 90 degrees points down, 180 points left and 270
                // points up. At 150 degrees with radius 300, tX is about cX - 259 and tY is cY +
                // 150. The int cast truncates the result.
                int tX = (int) (cX + minToMaxDistance * Math.cos(radian));
                int tY = (int) (cY + minToMaxDistance * Math.sin(radian));
                // The child is centred on (tX, tY). Because rWidth and rHeight are halved with
                // integer division, an odd size loses one pixel.
                child.layout(tX - rWidth, tY - rHeight, tX + rWidth, tY + rHeight);

                // 记录每次布局得到的数据
                float childLeft = child.getLeft();
                float childTop = child.getTop();
                positions.add(i, new Position(childLeft, childTop));

                // 为每一个添加OnClick Listener，但是不一定使用
                final int position = i;
                // Each layout pass installs a new listener, replacing the previous one.
                // onItemClick is read at click time, so a listener set later still takes effect
                // without a relayout.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onClick(v, position - 1);
                    }
                });

                // Without show the fan starts hidden and expanded stays false, so the first click
                // on child 0 opens it. A later layout pass keeps an open fan's items shown.
                if (!show) {
                    // 按钮布局感知，还没开始显示，应该全部隐藏
                    child.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // 显示动画
                    child.setVisibility(View.VISIBLE);
                    // The duration is animatorSpeed * i, so with the default of 100, item 1 takes
                    // 100 ms and item 4 takes 400 ms. All items start together.
                    AnimatorSet animatorSet = onAnimatorSet.createOpenAnimator(child, animatorSpeed * i, originX - childLeft, originY - childTop, 0f, 0f);
                    // The duration grows with i, so farther items land later. show is cleared
                    // below, so this animation runs on one layout pass only.
                    animatorSet.start();
                }
            }
        }

        if (show) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(getChildAt(0), "rotation", new float[]{0f, 45f});
            // The default duration is 100 * 3 = 300 ms. In contrast, a tap on child 0 always uses
            // 500 ms.
            rotation.setDuration(animatorSpeed * 3);//耗时
            rotation.setInterpolator(new Interpolator() {
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    // The formula is (t-1)^2 * (6(t-1) + 5) + 1, the same curve as
                    // OvershootInterpolator with tension 5. At t = 0.8 it gives about 1.152, so
                    // the 45-degree turn overshoots to about 51.8 before settling.
                    return t * t * ((5 + 1) * t + 5) + 1.0f;
                }
            });
            rotation.start();

            // Setting expanded makes later layout passes keep the items visible and makes the next
            // tap on child 0 close the fan.
            expanded = true;
            show = false;
        }

    }

    /**
     * 计算控件的宽高
     */
    @SuppressLint("NewApi")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 要将所有的childView从新测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY. As a result, even
        // wrap_content takes all the space offered, and child 0's corner position is measured from
        // that size.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(),
                        heightMeasureSpec));
    }

    /**
     * 设置动画速度
     *
     * @param animatorSpeed
     */
    public void setAnimatorSpeed(int animatorSpeed) {
        // This does not trigger a relayout. The new speed only affects animations created after
        // the call.
        this.animatorSpeed = animatorSpeed;
    }

    /**
     * 设置扇形结束角度
     *
     * @param endAngle
     */
    public void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
        // Angles are applied in onLayout, so a layout pass is requested.
        requestLayout();
    }

    /**
     * 设置底部最大距离
     *
     * @param maxBottomMargin
     */
    public void setMaxBottomMargin(int maxBottomMargin) {
        // The argument is taken as dp and converted to pixels. The relayout then moves child 0 and
        // the arc with it.
        this.maxBottomMargin = ToastUtil.dp2pxInt(maxBottomMargin, context);
        requestLayout();
    }

    /**
     * 设置到屏幕右边界距离
     *
     * @param maxRightMargin
     */
    public void setMaxRightMargin(int maxRightMargin) {
        this.maxRightMargin = ToastUtil.dp2pxInt(maxRightMargin, context);
        requestLayout();
    }

    /**
     * 设置半径
     *
     * @param minToMaxDistance
     */
    public void setMinToMaxDistance(int minToMaxDistance) {
        // The radius is in dp here. Items are re-placed on the next layout pass, and their
        // recorded positions are refreshed with them.
        this.minToMaxDistance = ToastUtil.dp2pxInt(minToMaxDistance, context);
        requestLayout();
    }

    /**
     * 设置开合动画
     *
     * @param onAnimatorSet
     */
    public void setOnAnimatorSet(AnimatorProvider onAnimatorSet) {
        // This is used for every later open and close, including the automatic opening when show
        // is set.
        this.onAnimatorSet = onAnimatorSet;
    }

    /**
     * 设置OnItem点击事件
     *
     * @param onItemClick
     */
    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 给pie一个onclick，用来处理点击开合效果
     *
     * @param childZero
     */
    public void setOneOnClick(View childZero) {
        // Only child 0 gets this listener, from onLayout.
        childZero.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // canClick is false while a batch of item animations runs. A tap then changes
                // nothing, so expanded, the items and the main button's rotation stay in step.
                if (!canClick) {
                    return;
                }
                float start = 0;
                float end = 0;
                // expanded is flipped before any animation starts, so it always names the state
                // the fan is heading to.
                if (expanded) {
                    expanded = false;
                    start = 45f;
                    end = 0f;

                    if (canClick) {
                        canClick = false;
                        int count = getChildCount();
                        // Items are walked from last to first. The duration is animatorSpeed *
                        // (count - i - 1), so with 5 children and speed 100, items 4 to 1 take 0,
                        // 100, 200 and 300 ms.
                        for (int i = count - 1; i >= 1; i--) {
                            final int j = i;
                            final View child = getChildAt(i);

                            // 右边 = 目标-初始
                            float nx = positions.get(i).x;
                            float ny = positions.get(i).y;

                            // The end offset originX - nx moves the item's top-left onto child 0's
                            // top-left.
                            AnimatorSet animatorSet = onAnimatorSet.createCloseAnimator(child, animatorSpeed * (count - i - 1), 0f, 0f, originX - nx, originY - ny);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Once it is invisible, the item stops taking touches and is
                                    // no longer drawn in its shrunken state.
                                    child.setVisibility(INVISIBLE);
                                    // Item 1 has the longest close duration and all items start
                                    // together, so its end marks the end of the batch.
                                    if (j == 1) {
                                        canClick = true;
                                    }
                                }
                            });
                            animatorSet.start();
                        }
                    }
                } else {
                    expanded = true;
                    start = 0f;
                    end = 45f;
                    if (canClick) {
                        canClick = false;
                        final int count = getChildCount();
                        for (int i = 1; i < count; i++) {
                            final View child = getChildAt(i);
                            // The item is made visible first, so it is drawn while it grows out
                            // from child 0.
                            child.setVisibility(VISIBLE);

                            float nx = positions.get(i).x;
                            float ny = positions.get(i).y;

                            // The duration is animatorSpeed * i, so the last item takes longest:
                            // 400 ms with 5 children at the default speed.
                            AnimatorSet animatorSet = onAnimatorSet.createOpenAnimator(child, animatorSpeed * (i), originX - nx, originY - ny, 0f, 0f);
                            final int j = i;
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Only the last item re-enables taps, because its animation
                                    // ends last.
                                    if ((count - 1) == j) {
                                        canClick = true;
                                    }
                                }
                            });
                            animatorSet.start();
                        }
                    }
                }

                // v is child 0. Its rotation runs for a fixed 500 ms with the overshoot curve,
                // whatever animatorSpeed is.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", new float[]{start, end});
                rotation.setDuration(500);//耗时
                rotation.setInterpolator(new Interpolator() {
                    public float getInterpolation(float t) {
                        t -= 1.0f;
                        return t * t * ((5 + 1) * t + 5) + 1.0f;
                    }
                });
                rotation.start();
            }
        });
    }


    /**
     * 是否显示
     *
     * @param show
     */
    public void setShow(boolean show) {
        // show is read only in onLayout, and invalidate schedules just a redraw. The opening
        // therefore plays on the next layout pass, after which onLayout clears show.
        this.show = show;
        invalidate();
    }

    /**
     * 设置开始角度
     *
     * @param startAngle
     */
    public void setStartAngle(float startAngle) {
        // The new angle passes through the same fallbacks in onLayout as the XML value.
        this.startAngle = startAngle;
        requestLayout();
    }


    /**
     * position
     */
    public static class Position {
        /**
         * These are a child's left and top after layout, without any translation, in this
         * layout's coordinates.
         */
        public float x;
        /**
         * positions is rebuilt on every layout pass, so its entries match the current child order.
         */
        public float y;

        public Position(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}

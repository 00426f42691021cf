/*
 * Builds a statistics panel: a vertical container holding a pie chart (CircleView) above a
 * horizontal RecyclerView of colour swatches with labels. setData stores the list and gives the
 * same list reference to both the chart and the adapter. It creates the adapter on the first call
 * and refreshes it on later ones. Size and margin fields start as dp defaults and are converted to
 * px in the constructor. The public setters take dp, convert it and write it straight into the
 * chart's layout params, so the getters return px, not the dp passed in.
 */
package com.lornevik.record.view.statistics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.record.AttrIds;
import com.lornevik.record.util.ToastUtil;

import java.util.List;

public class CircleGroupView extends LinearLayout {

    private RecyclerView recyclerView;
    /**
     * Null until the first setData call, which is how setupRecyclerView tells first setup apart
     * from a refresh.
     */
    private RecyclerView.Adapter adapter;
    /**
     * The same list instance is given to CircleView, and the adapter reads this field on every
     * call, so both show whatever setData stored last.
     */
    private List<StatisticsItem> items;

    private LinearLayout container;
    /**
     * Scratch params object reused by initViews for each child and by the setters; the setters
     * re-fetch the chart's own params before editing, so whatever value it was left holding does
     * not matter.
     */
    private LinearLayout.LayoutParams layoutParams;
    private CircleView circleView;

    private Context context;

    /**
     * Chart width and height, a dp default here and px after construction, like the three margins
     * below.
     */
    private float statisticsSize = 80f;
    private float topMargin = 10f;
    private float leftMargin = 10f;
    private float bottomMargin = 30f;
    /**
     * Side of the square colour swatch; unlike the fields above, it stays in dp and is converted
     * each time an item view is built.
     */
    private float itemSize = 15f;

    private int textColor = 0xff515151;
    /**
     * Passed to TextView.setTextSize(float), which reads it as sp.
     */
    private float textSize = 10f;
    private int textStyle = Typeface.BOLD;

    private float textMargin = 3f;
    private float cardMargin = 10f;

    public CircleGroupView(Context context) {
        this(context, null);
    }

    public CircleGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attribute indices follow the order of AttrIds.CIRCLE_GROUP_VIEW. Each default is the dp
        // field value converted to px, so after this the four fields hold px.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.CIRCLE_GROUP_VIEW);

        statisticsSize = a.getDimension(2, ToastUtil.dp2px(statisticsSize, context));
        topMargin = a.getDimension(3, ToastUtil.dp2px(topMargin, context));
        leftMargin = a.getDimension(1, ToastUtil.dp2px(leftMargin, context));
        bottomMargin = a.getDimension(0, ToastUtil.dp2px(bottomMargin, context));
        a.recycle();
        initViews();
    }

    /**
     * setupRecyclerView is reached only from here, after items is assigned, so the adapter never
     * exists while items is null.
     */
    public void setData(List<StatisticsItem> items) {
        this.items = items;
        setupRecyclerView();
        circleView.setItems(items);
    }

    /**
     * The chart is added before the RecyclerView, so the vertical container places it on top. Its
     * params cast the px fields to int, which drops any fraction: 80 dp at density 1.5 gives
     * exactly 120 px, while a fractional result is truncated.
     */
    private void initViews() {
        container = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setOrientation(VERTICAL);
        container.setLayoutParams(layoutParams);

        circleView = new CircleView(context);
        layoutParams = new LayoutParams((int) statisticsSize, (int) statisticsSize);
        layoutParams.leftMargin = (int) leftMargin;
        layoutParams.topMargin = (int) topMargin;
        layoutParams.bottomMargin = (int) bottomMargin;
        circleView.setLayoutParams(layoutParams);

        recyclerView = new RecyclerView(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // No overscroll effect is drawn on the legend row.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        recyclerView.setLayoutParams(layoutParams);

        container.addView(circleView);
        container.addView(recyclerView);
        addView(container);
    }

    /**
     * Builds one legend cell: a square CardView swatch followed by a TextView label, centred in a
     * horizontal row. ItemViewHolder reads them back by child index 0 and 1, so this add order
     * must not change. Elevation is set to zero so the card draws as a flat coloured square.
     */
    private ViewGroup getItemView() {
        LinearLayout group = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        group.setLayoutParams(params);
        group.setGravity(Gravity.CENTER);
        group.setOrientation(HORIZONTAL);
        CardView cardView = new CardView(context);
        params = new LayoutParams(ToastUtil.dp2px(itemSize, context), ToastUtil.dp2px(itemSize, context));
        params.leftMargin = ToastUtil.dp2px(cardMargin, context);
        cardView.setCardElevation(0);
        cardView.setMaxCardElevation(0);
        cardView.setLayoutParams(params);
        TextView label = new TextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = ToastUtil.dp2px(textMargin, context);
        label.setTextColor(textColor);
        label.setTypeface(Typeface.defaultFromStyle(textStyle));
        label.setTextSize(textSize);
        label.setLayoutParams(params);
        group.addView(cardView);
        group.addView(label);
        return group;
    }

    /**
     * The first call creates the adapter and a horizontal LinearLayoutManager. Later calls only
     * notifyDataSetChanged, because the adapter already reads the updated items field.
     */
    private void setupRecyclerView(){
        if (adapter == null) {
            adapter = new RecyclerView.Adapter() {
                @Override
                public int getItemCount() {
                    return items.size();
                }

                @Override
                public void onBindViewHolder( final RecyclerView.ViewHolder h, int index) {
                    // The cast holds because onCreateViewHolder creates only ItemViewHolder
                    // instances.
                    ItemViewHolder holder = (ItemViewHolder) h;
                    holder.cardView.setCardBackgroundColor(items.get(index).color);
                    holder.label.setText(items.get(index).label);
                }

                class ItemViewHolder extends RecyclerView.ViewHolder {

                    public CardView cardView;
                    public TextView label;

                    public ItemViewHolder(ViewGroup view) {
                        super(view);
                        cardView = (CardView) view.getChildAt(0);
                        label = (TextView) view.getChildAt(1);
                    }
                }

                @Override
                public	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Each holder gets a newly built cell, and parent is not used, so the cell
                    // keeps the params set in getItemView.
                    return new ItemViewHolder(getItemView());
                }

            };
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 统计数据
     */
    public static class StatisticsItem {
        public String label;
        public int color;
        public float value;

        /**
         * CircleView treats value as a relative weight divided by the sum of all values, so the
         * values need not add up to 100.
         */
        public StatisticsItem(String label, int color, float value) {
            this.label = label;
            this.color = color;
            this.value = value;
        }
    }

    /**
     * Returns px, the value after the constructor's or a setter's conversion.
     */
    public float getBottomMargin() {
        return bottomMargin;
    }

    public CircleView getCircleView() {
        return circleView;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public float getStatisticsSize() {
        return statisticsSize;
    }

    public float getTopMargin() {
        return topMargin;
    }

    /**
     * Takes dp, stores px and applies it to the chart's current params; setLayoutParams then asks
     * for a new layout.
     */
    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = ToastUtil.dp2px(bottomMargin, context);
        layoutParams = (LayoutParams) circleView.getLayoutParams();
        layoutParams.bottomMargin = (int) this.bottomMargin;
        circleView.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = ToastUtil.dp2px(leftMargin, context);
        layoutParams = (LayoutParams) circleView.getLayoutParams();
        layoutParams.leftMargin = (int) this.leftMargin;
        this.circleView.setLayoutParams(layoutParams);
    }

    /**
     * Sets both width and height so the chart stays square; for example, 100 dp at density 3
     * becomes 300 px each way.
     */
    public void setStatisticsSize(float statisticsSize) {
        this.statisticsSize = ToastUtil.dp2px(statisticsSize, context);
        layoutParams = (LayoutParams) circleView.getLayoutParams();
        layoutParams.width = (int) this.statisticsSize;
        layoutParams.height = (int) this.statisticsSize;
        circleView.setLayoutParams(layoutParams);
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = ToastUtil.dp2px(topMargin, context);
        layoutParams = (LayoutParams) circleView.getLayoutParams();
        layoutParams.topMargin = (int) this.topMargin;
        circleView.setLayoutParams(layoutParams);
    }
}

/*
 * Wraps a wheel time picker for year, month, day, hour and minute, limited to the span from the
 * moment it is built to the end of 2099. The constructor stores the context, listener and theme
 * color and then builds the picker, so those fields must be set first. A text view in the custom
 * layout confirms the choice: the picker returns its data and is then dismissed. setDate parses a
 * string, moves the wheels to it and shows the dialog.
 */
package com.lornevik.record.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import lib.picker.core.builder.PickerBuilder;
import app.picker.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bill.my.fy.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器弹窗
 * <p>
 * 封装年/月/日/时/分滚轮的时间选择器，
 * 可选范围为当前时间至 2100 年。
 * </p>
 *
 */
public class TimeChooser {

    /** 时间选择弹窗实例 */
    private TimePickerView picker;

    /** 已选日期 */
    private Calendar selectedDate;

    /** 日期最大值 */
    private Calendar maxDate;

    /** 上下文实例 */
    private Context context;

    /** 时间选择回调 */
    private OnTimeSelectListener callback;

    /** 主题色 */
    private int themeColor;

    /**
     * 构造时间选择器
     *
     * @param context  上下文
     * @param listener 时间选择回调
     */
    public TimeChooser(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.callback = listener;
        // This must be set before initPicker, which passes it to the builder.
        this.themeColor = context.getResources().getColor(R.color.colorPrimary);
        initPicker();
    }

    /**
     * 绑定选择文本点击事件
     *
     * @param layoutView 自定义布局视图
     */
    private void bindChooseText(View layoutView) {
        TextView textView = layoutView.findViewById(R.id.id_time_choose_text_1);
        // Clicks on this text view are the confirm action of the custom layout.
        textView.setOnClickListener(this::onChooseClicked);
    }

    /**
     * 选择按钮点击回调
     *
     * @param view 被点击的视图
     */
    private void onChooseClicked(View view) {
        // The selection is returned first and the dialog is closed after.
        picker.returnData();
        picker.dismiss();
    }

    /**
     * 初始化时间选择器
     * <p>
     * 配置时间范围（当前时间至 2100 年）、自定义布局、滚轮样式等
     * </p>
     */
    public void initPicker() {
        // selectedDate is both the initial wheel value and the earliest selectable moment, both
        // taken when the picker is built.
        selectedDate = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        // Day 0 rolls back to December 31, 2099 under the lenient Calendar. Hour and minute keep
        // their current values.
        maxDate.set(2100, Calendar.JANUARY, 0);

        PickerBuilder builder = new PickerBuilder(context, callback);
        builder.setThemeColor(themeColor);
        builder.setDate(selectedDate);
        builder.setDateRange(selectedDate, maxDate);
        builder.setLayout(R.layout.time_choose_ui, this::bindChooseText);
        builder.setTextSize(18);
        // The flags follow the order year, month, day, hour, minute, second; only the second
        // column is off, though its label is still supplied below.
        builder.setColumns(new boolean[]{true, true, true, true, true, false});
        builder.setLabels("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacing(1.2f);
        builder.setTextOffsets(0, 0, 0, 0, 0, 0);
        builder.setCyclic(false);
        // A transparent divider is hidden.
        builder.setDividerColor(Color.TRANSPARENT);
        builder.setCenterLabel(true);

        picker = builder.build();
    }

    /**
     * 设置日期
     *
     * @param dateStr 日期字符串，格式：yyyy/MM/dd HH:mm:ss
     */
    public void setDate(String dateStr) {
        // The string must match this pattern, slashes and seconds included; on a ParseException
        // only the stack trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new Calendar replaces the field, so the object passed to the builder as the range
        // start keeps its value.
        selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        // The wheels are moved before the dialog is shown, so it opens on the parsed time; seconds
        // are parsed but have no wheel.
        picker.setDate(selectedDate);
        picker.show();
    }
}

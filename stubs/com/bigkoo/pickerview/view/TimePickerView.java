package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.bill.my.fy.R;
import com.contrarywind.view.WheelView;

import app.picker.options.PickerOptions;
import app.picker.util.GravityHelper;

import java.util.Calendar;

/**
 * Stand-in for the date-picker library, which no registry serves: the time picker view. It
 * inflates options.layout, adds one wheel per column flag (year, month, day, hour, minute, second)
 * to the layout's picker_wheels row, keeps the choice inside startDate..endDate and shows itself in
 * a dialog at the bottom of the screen, so it also shows over a bottom sheet.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final View rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final Dialog dialog;
    private Calendar current;
    /** The view last touched in the picker, handed to the listener with the date. */
    private View tapped;

    /**
     * The library's TimePickerView is built from a PickerOptions alone. This stub also takes
     * textOffsets, one horizontal text offset per column in year-to-second order, indexed by
     * column even when a column is off.
     */
    public TimePickerView(PickerOptions options, int[] textOffsets) {
        this.options = options;
        rootView = LayoutInflater.from(options.context).inflate(options.layout, null);
        ViewGroup row = rootView.findViewById(R.id.picker_wheels);
        String[] labels = {options.yearLabel, options.monthLabel, options.dayLabel,
                options.hoursLabel, options.minutesLabel, options.secondsLabel};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.timeTypes[i]) {
                continue;
            }
            WheelView wheel = new WheelView(options.context);
            wheel.setLabel(labels[i]);
            wheel.setCenterLabel(options.centerLabel);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.wheelTextSize);
            wheel.setLineSpacing(options.lineSpacing);
            wheel.setItemsVisible(options.itemsVisible);
            wheel.setTextColors(options.textColorCenter, options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextXOffset(textOffsets[i]);
            wheel.setOnItemSelectedListener(index -> onWheelSelected());
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        if (options.viewListener != null) {
            options.viewListener.onViewClick(rootView);
        }
        // This stub always shows the picker in its own Dialog, whereas the library's picker is
        // added to the activity's decor view unless it is set up as a dialog.
        dialog = new Dialog(options.context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    tapped = viewAt(rootView, ev.getRawX(), ev.getRawY());
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static View viewAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] at = new int[2];
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(at);
                if (child.isShown() && x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                    return viewAt(child, x, y);
                }
            }
        }
        return view;
    }

    /** The value item 0 of column i stands for. */
    private int firstValue(int i) {
        return i == 0 ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900)
                : current.getActualMinimum(FIELDS[i]);
    }

    /** A wheel settled: read all columns, keep the day inside the month, and show the result. */
    private void onWheelSelected() {
        Calendar date = (Calendar) current.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], firstValue(i) + wheels[i].getCurrentItem());
            }
        }
        int day = wheels[2] != null ? 1 + wheels[2].getCurrentItem() : current.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(date);
    }

    /** Shows the given date, brought inside startDate..endDate; the given Calendar is not changed. */
    public void setDate(Calendar date) {
        Calendar shown = (Calendar) date.clone();
        if (options.startDate != null && shown.before(options.startDate)) {
            shown = (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && shown.after(options.endDate)) {
            shown = (Calendar) options.endDate.clone();
        }
        current = shown;
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int first = firstValue(i);
            int last = i == 0 ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100)
                    : shown.getActualMaximum(FIELDS[i]);
            // Months are counted from 0 but shown from 1.
            int shift = i == 1 ? 1 : 0;
            wheels[i].setRange(first + shift, last + shift);
            wheels[i].setCurrentItem(shown.get(FIELDS[i]) - first);
        }
    }

    /** Shows the picker at the bottom, sliding in. */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        rootView.startAnimation(AnimationUtils.loadAnimation(options.context, GravityHelper.animationOf(Gravity.BOTTOM, true)));
    }

    /** Hands the chosen date and the tapped view to the listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), tapped != null ? tapped : rootView);
        }
    }

    /** Slides the picker out and closes it. */
    public void dismiss() {
        if (!dialog.isShowing()) {
            return;
        }
        Animation out = AnimationUtils.loadAnimation(options.context, GravityHelper.animationOf(Gravity.BOTTOM, false));
        rootView.startAnimation(out);
        rootView.postDelayed(dialog::dismiss, out.getDuration());
    }
}

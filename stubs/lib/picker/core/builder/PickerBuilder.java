/*
 * Collects time-picker settings through chained setters into one PickerOptions created with type
 * 2, while the six column text offsets stay in a separate array. build hands both to a new
 * TimePickerView. Each setter overwrites a field, so the last call wins, and offsets default to
 * zero.
 */
package lib.picker.core.builder;

import android.content.Context;

import com.bigkoo.pickerview.view.TimePickerView;

import app.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnViewClickListener;
import app.picker.options.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for the date-picker library, which no registry serves: fills PickerOptions for a time
 * picker and builds the picker view.
 */
public class PickerBuilder {

    /** Any type but 1 is the time picker. */
    private final PickerOptions options = new PickerOptions(2);
    private int[] textOffsets = new int[6];

    public PickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    /** Colour of the selected item. */
    public PickerBuilder setThemeColor(int color) {
        options.textColorCenter = color;
        return this;
    }

    public PickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public PickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** The layout must hold a LinearLayout picker_wheels; the listener gets the inflated layout. */
    public PickerBuilder setLayout(int layout, OnViewClickListener listener) {
        options.layout = layout;
        options.viewListener = listener;
        return this;
    }

    /** Wheel text size in sp. */
    public PickerBuilder setTextSize(int size) {
        options.wheelTextSize = size;
        return this;
    }

    /** Six flags: year, month, day, hour, minute, second. */
    public PickerBuilder setColumns(boolean[] types) {
        options.timeTypes = types;
        return this;
    }

    public PickerBuilder setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        options.yearLabel = year;
        options.monthLabel = month;
        options.dayLabel = day;
        options.hoursLabel = hours;
        options.minutesLabel = minutes;
        options.secondsLabel = seconds;
        return this;
    }

    public PickerBuilder setLineSpacing(float lineSpacing) {
        options.lineSpacing = lineSpacing;
        return this;
    }

    /** Horizontal text offsets in px, in the column order. */
    public PickerBuilder setTextOffsets(int year, int month, int day, int hours, int minutes, int seconds) {
        textOffsets = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public PickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public PickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    /** True: the label is drawn once beside the selected item; false: after every item. */
    public PickerBuilder setCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options, textOffsets);
    }
}

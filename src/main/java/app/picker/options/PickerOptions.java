/*
 * Mutable bag of picker settings kept in public fields, with defaults set by field initializers.
 * Callers configure it by assigning fields directly after construction, and nothing here validates
 * or copies what they assign. The constructor only chooses gravity. Fields without an initializer
 * start as null, zero or false, so date, startDate, endDate, titleText, context and the label
 * strings stay null until they are set.
 */
package app.picker.options;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import app.picker.view.PickerGravity;
import app.picker.listener.OnDateSelectListener;
import app.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnViewClickListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;//上下文
    public OnTimeSelectListener timeSelectListener;//选择回调
    public OnDateSelectListener timeSelectChangeListener;//选项改变回调
    public OnViewClickListener viewListener;
    public View.OnClickListener clickListener;
    public ViewGroup container;
    public int layout;
    /**
     * Six flags: the first three are set and the last three cleared by default.
     */
    public boolean[] timeTypes = new boolean[]{true, true, true, false, false, false};

    public boolean cyclic = false;//是否循环滚动
    public boolean drawShadow = false;
    //显示时间
    public Calendar date;//当前选中时间
    public Calendar startDate;//开始时间
    public Calendar endDate;//终止时间
    public int rangeStart;
    public int rangeEnd;

    public boolean isDialog;

    //式样
    public int itemsVisible = 17;
    /**
     * Colors are packed ARGB ints as in android.graphics.Color, so each hex literal carries its
     * alpha in the top byte.
     */
    public int textColorCenter = 0xFF057DFF, dividerColor = 0xFF057DFF, cancelColor = Color.BLACK,
            submitColor = Color.WHITE, backgroundColor = 0xFFF5F5F5, titleGravity = Gravity.CENTER;
    public int titleTextSize = 18, wheelTextSize = 18;
    public int textColorOut = 0xFFA8A8A8, titleColor = 0xFF2a2a2a, titleBgColor  = 0xFFd5d5d5, wheelBgColor = Color.WHITE;
    public float lineSpacing = 1.6F;
    public boolean animated = false;
    /**
     * Defaults to the FILL constant of WheelView.DividerType.
     */
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public String titleText;
    public String submitText, cancelText,
            yearLabel, hoursLabel, minutesLabel, monthLabel, dayLabel, secondsLabel;
    public int visibleRows;
    public int gravity;
    public int rowHeight;
    public int initPosition = 9; //初始化选中项
    public int maxScrollSpeed;//最大滚动速度
    public int spacing;
    public int fadeCount;
    public boolean linkage = false;//是否连接
    public boolean centerLabel = true;


    /**
     * A type of 1 picks PickerGravity.PRIMARY, and any other value, such as 0 or 2, picks
     * SECONDARY.
     */
    public PickerOptions(int type) {
        gravity = (type == 1) ? PickerGravity.PRIMARY : PickerGravity.SECONDARY;
    }
}

package app.picker.view;

import com.bill.my.fy.R;

/**
 * Stand-in for the date-picker library, which no registry serves: the animations a picker shown at
 * the bottom enters (START) and leaves (END) with.
 */
public final class GravityValues {
    public static final int BOTTOM_START = R.anim.picker_slide_in_bottom;
    public static final int BOTTOM_END = R.anim.picker_slide_out_bottom;
}

package app.picker.view;

import android.view.Gravity;

/**
 * Stand-in for the date-picker library, which no registry serves: the gravity PickerOptions gives
 * its two build types (1 = options picker, any other = time picker). The wheels centre their text
 * for both.
 */
public final class PickerGravity {
    public static final int PRIMARY = Gravity.CENTER;
    public static final int SECONDARY = Gravity.CENTER;
}

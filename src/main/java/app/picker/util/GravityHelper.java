package app.picker.util;

import android.view.Gravity;

import app.picker.view.GravityValues;

public class GravityHelper {
    /**
     * Only Gravity.BOTTOM maps to a value; every other orientation returns -1, which callers must
     * check for.
     */
    public static int gravityOf(int orientation, boolean start) {
        switch (orientation) {
            case Gravity.BOTTOM:
                return start ? GravityValues.BOTTOM_START : GravityValues.BOTTOM_END;
            default:
                return -1;
        }
    }
}

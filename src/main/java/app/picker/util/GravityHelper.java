package app.picker.util;

import android.view.Gravity;

import app.picker.view.GravityValues;

public class GravityHelper {
    /**
     * The enter (isIn) or leave animation of a picker shown at the given gravity. Only
     * Gravity.BOTTOM maps to a value; every other gravity returns -1, which callers must check for.
     */
    public static int animationOf(int gravity, boolean isIn) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isIn ? GravityValues.BOTTOM_START : GravityValues.BOTTOM_END;
            default:
                return -1;
        }
    }
}

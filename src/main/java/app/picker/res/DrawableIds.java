/*
 * Named integer constants in a final class, inlined into users at compile time. drawable6 is below
 * drawable5, so the suffix gives no value order.
 */
package app.picker.res;

public final class DrawableIds {
    public static final int drawable1 = 0x7f020001;
    public static final int drawable2 = 0x7f020002;
    public static final int drawable3 = 0x7f020007;
    public static final int drawable4 = 0x7f020008;
    public static final int drawable5 = 0x7f02000d;
    public static final int drawable6 = 0x7f020009;
    public static final int drawable7 = 0x7f02000e;
}

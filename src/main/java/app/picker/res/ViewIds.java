/*
 * Named integer constants in a stateless final class, inlined into users at compile time. view6 is
 * below view5.
 */
package app.picker.res;

public final class ViewIds {
    public static final int view1 = 0x7f080071;
    public static final int view2 = 0x7f080075;
    public static final int view3 = 0x7f08009b;
    public static final int view4 = 0x7f08009d;
    public static final int view5 = 0x7f0800a4;
    public static final int view6 = 0x7f0800a3;
    public static final int view7 = 0x7f0800a6;
    public static final int view8 = 0x7f0800ab;
}

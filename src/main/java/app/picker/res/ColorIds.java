/*
 * Named integer constants in a stateless final class. As compile-time constants they are inlined
 * into users, so changing a value means recompiling those users.
 */
package app.picker.res;

public final class ColorIds {
    public static final int color1 = 0x7f06009d;
    public static final int color2 = 0x7f060054;
    public static final int color3 = 0x7f060070;
    public static final int color4 = 0x7f060074;
    public static final int color5 = 0x7f060075;
    public static final int color6 = 0x7f060077;
    /**
     * Suffix order differs from value order here, with color7 below color6.
     */
    public static final int color7 = 0x7f060076;
    public static final int color8 = 0x7f06009b;
    public static final int color9 = 0x7f06009c;
    public static final int color10 = 0x7f06009e;
    public static final int color11 = 0x7f06009f;
    public static final int color12 = 0x7f0600bd;
    public static final int color13 = 0x7f0600d0;
    public static final int color14 = 0x7f0600cf;
    public static final int color15 = 0x7f0600d3;
}

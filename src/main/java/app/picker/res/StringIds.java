/*
 * Two named integer constants, inlined into users at compile time.
 */
package app.picker.res;

public final class StringIds {
    public static final int string1 = 0x7f0a0003;
    public static final int string2 = 0x7f0a000f;
}

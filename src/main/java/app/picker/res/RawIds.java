/*
 * Holds one named integer constant, inlined into users at compile time.
 */
package app.picker.res;

public final class RawIds {
    public static final int raw1 = 0x7f0e0000;
}

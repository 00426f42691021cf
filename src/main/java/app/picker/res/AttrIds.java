/*
 * Named integer constants grouped in a final class with no state or behavior, so other code refers
 * to each value by name instead of by literal. Each is a static final int set from a literal, so
 * the compiler inlines the value into every class that uses it, and changing one means recompiling
 * those users.
 */
package app.picker.res;

/**
 * Holds only static constants and declares no methods or constructor, so the implicit public
 * constructor remains.
 */
public final class AttrIds {
    public static final int attr1 = 0x7f040099;
    public static final int attr2 = 0x7f040039;
    public static final int attr3 = 0x7f040042;
    public static final int attr4 = 0x7f040048;
    public static final int attr5 = 0x7f04005b;
    public static final int attr6 = 0x7f04006f;
    /**
     * The numeric suffix in a name does not follow value order (attr7 is below attr6), so never
     * derive one constant from another by arithmetic.
     */
    public static final int attr7 = 0x7f04006e;
    public static final int attr8 = 0x7f040070;
    public static final int attr9 = 0x7f040071;
    public static final int attr10 = 0x7f0400a4;
    public static final int attr11 = 0x7f0400b3;
    public static final int attr12 = 0x7f0400c7;
    public static final int attr13 = 0x7f0400cb;
    public static final int attr14 = 0x7f0400c8;
    public static final int attr15 = 0x7f0400d0;
    public static final int attr16 = 0x7f0400d1;
    public static final int attr17 = 0x7f0400d7;
    public static final int attr18 = 0x7f0400d4;
    public static final int attr19 = 0x7f040133;
    public static final int attr20 = 0x7f0401aa;
    public static final int attr21 = 0x7f040136;
    public static final int attr22 = 0x7f040135;
    public static final int attr23 = 0x7f040152;
    public static final int attr24 = 0x7f040160;
    public static final int attr25 = 0x7f040228;
    public static final int attr26 = 0x7f040223;
    public static final int attr27 = 0x7f040229;
    public static final int attr28 = 0x7f040234;
    public static final int attr29 = 0x7f040232;
    public static final int attr30 = 0x7f040235;
    public static final int attr31 = 0x7f04025a;
    public static final int attr32 = 0x7f040328;
    public static final int attr33 = 0x7f0402d5;
    public static final int attr34 = 0x7f040297;
    public static final int attr35 = 0x7f0402c0;
    public static final int attr36 = 0x7f0402d4;
    public static final int attr37 = 0x7f0402d6;
    public static final int attr38 = 0x7f0402d7;
    public static final int attr39 = 0x7f0402ec;
    public static final int attr40 = 0x7f0402d8;
    public static final int attr41 = 0x7f040304;
    public static final int attr42 = 0x7f040319;
    public static final int attr43 = 0x7f04034e;
    public static final int attr44 = 0x7f040330;
    public static final int attr45 = 0x7f040369;
}

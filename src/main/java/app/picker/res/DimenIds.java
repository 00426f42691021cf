/*
 * Named integer constants grouped in a final class with no state or behavior, letting other code
 * use each value by name. Each is a static final int initialized from a literal, so the compiler
 * copies the value into every class that reads it, and editing one requires recompiling those
 * classes or they keep the old number.
 */
package app.picker.res;

/**
 * Holds only static constants and declares no methods or constructor, so the implicit public
 * constructor remains.
 */
public final class DimenIds {
    public static final int dimen1 = 0x7f070065;
    /**
     * Suffix order is not value order: dimen1 is larger than dimen2 through dimen9, so never
     * compute one constant from another.
     */
    public static final int dimen2 = 0x7f07005b;
    public static final int dimen3 = 0x7f07005c;
    public static final int dimen4 = 0x7f07005d;
    public static final int dimen5 = 0x7f070060;
    public static final int dimen6 = 0x7f070062;
    public static final int dimen7 = 0x7f070061;
    public static final int dimen8 = 0x7f070063;
    public static final int dimen9 = 0x7f070064;
    public static final int dimen10 = 0x7f070069;
    public static final int dimen11 = 0x7f07006d;
    public static final int dimen12 = 0x7f07006e;
    public static final int dimen13 = 0x7f070078;
    public static final int dimen14 = 0x7f070073;
    public static final int dimen15 = 0x7f070081;
    public static final int dimen16 = 0x7f070082;
    public static final int dimen17 = 0x7f070087;
    public static final int dimen18 = 0x7f070085;
    public static final int dimen19 = 0x7f070088;
    public static final int dimen20 = 0x7f0700a2;
    public static final int dimen21 = 0x7f07009e;
    public static final int dimen22 = 0x7f07009d;
    public static final int dimen23 = 0x7f07009f;
    public static final int dimen24 = 0x7f0700a0;
    public static final int dimen25 = 0x7f0700a4;
    public static final int dimen26 = 0x7f0700a3;
    public static final int dimen27 = 0x7f0700a5;
    public static final int dimen28 = 0x7f0700a8;
    public static final int dimen29 = 0x7f0700a7;
    public static final int dimen30 = 0x7f0700a9;
    public static final int dimen31 = 0x7f0700c6;
    /**
     * dimen32 holds a value above both neighbors, dimen31 and dimen33, so keep each entry's value
     * exactly as listed rather than inferring it from position.
     */
    public static final int dimen32 = 0x7f0700ed;
    public static final int dimen33 = 0x7f0700ce;
    public static final int dimen34 = 0x7f0700c7;
    public static final int dimen35 = 0x7f0700c9;
    public static final int dimen36 = 0x7f0700cd;
    public static final int dimen37 = 0x7f0700cf;
    public static final int dimen38 = 0x7f0700db;
    public static final int dimen39 = 0x7f0700dd;
    public static final int dimen40 = 0x7f0700dc;
    public static final int dimen41 = 0x7f0700de;
    public static final int dimen42 = 0x7f0700df;
    public static final int dimen43 = 0x7f0700f8;
    public static final int dimen44 = 0x7f0700f5;
    public static final int dimen45 = 0x7f0700ee;
    public static final int dimen46 = 0x7f0700f6;
    public static final int dimen47 = 0x7f07010b;
    public static final int dimen48 = 0x7f070120;
    public static final int dimen49 = 0x7f070122;
    public static final int dimen50 = 0x7f070128;
    public static final int dimen51 = 0x7f070129;
    public static final int dimen52 = 0x7f07012a;
    public static final int dimen53 = 0x7f07012c;
    public static final int dimen54 = 0x7f07012f;
    public static final int dimen55 = 0x7f070132;
    public static final int dimen56 = 0x7f070133;
    public static final int dimen57 = 0x7f070134;
    public static final int dimen58 = 0x7f07013a;
    public static final int dimen59 = 0x7f070135;
    /**
     * The last entry is not the largest: dimen60 is below dimen48 through dimen59, so the list is
     * not sorted by value.
     */
    public static final int dimen60 = 0x7f070117;
}

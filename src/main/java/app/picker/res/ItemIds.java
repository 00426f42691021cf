/*
 * Named integer constants grouped in a stateless final class so other code can use each value by
 * name. As static final ints set from literals they are inlined into every user at compile time,
 * so a changed value only takes effect once those users are recompiled.
 */
package app.picker.res;

public final class ItemIds {
    /**
     * item1 is larger than item2 through item9, so the name suffix gives no value order.
     */
    public static final int item1 = 0x7f09016a;
    public static final int item2 = 0x7f090060;
    public static final int item3 = 0x7f090075;
    public static final int item4 = 0x7f09007a;
    public static final int item5 = 0x7f090087;
    public static final int item6 = 0x7f09008a;
    public static final int item7 = 0x7f090089;
    public static final int item8 = 0x7f0900c5;
    public static final int item9 = 0x7f090159;
    public static final int item10 = 0x7f09016c;
    public static final int item11 = 0x7f09016d;
    public static final int item12 = 0x7f09016e;
    public static final int item13 = 0x7f090171;
    public static final int item14 = 0x7f09016f;
    public static final int item15 = 0x7f090172;
    public static final int item16 = 0x7f090173;
    public static final int item17 = 0x7f090175;
    public static final int item18 = 0x7f090174;
    public static final int item19 = 0x7f090178;
    /**
     * item20 is larger than item21 through item24 that follow it, so treat each value as fixed and
     * never derive it from its position.
     */
    public static final int item20 = 0x7f090181;
    public static final int item21 = 0x7f09017a;
    public static final int item22 = 0x7f090179;
    public static final int item23 = 0x7f09017b;
    public static final int item24 = 0x7f09017f;
    public static final int item25 = 0x7f0901af;
    public static final int item26 = 0x7f090185;
    public static final int item27 = 0x7f0901cf;
    public static final int item28 = 0x7f0901d1;
    public static final int item29 = 0x7f0901d0;
    public static final int item30 = 0x7f0901fe;
    public static final int item31 = 0x7f0901ff;
    public static final int item32 = 0x7f090203;
    public static final int item33 = 0x7f090200;
    public static final int item34 = 0x7f090201;
    public static final int item35 = 0x7f090202;
    public static final int item36 = 0x7f09020c;
    public static final int item37 = 0x7f090226;
}

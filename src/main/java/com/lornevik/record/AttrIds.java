/*
 * Groups integer attribute identifiers into public constant arrays, one array per view or numbered
 * attribute set. The class has no methods and no other state, so callers read these arrays
 * directly.
 */
package com.lornevik.record;

/**
 * 自定义属性ID集合
 */
public final class AttrIds {

    /**
     * Each array is final only as a reference, so any caller can still overwrite its elements.
     * Entries are read by position, so keep their order.
     */
    public static final int[] ADD_BUTTON_LAYOUT = {
        2130968641, 2130968893, 2130969003,
        2130969151, 2130969152, 2130969158,
        2130969298
    };

    public static final int[] ADD_BUTTON_VIEW = {
        2130968993, 2130968994, 2130968995,
        2130968996, 2130968997, 2130969289,
        2130969356, 2130969387, 2130969388,
        2130969389, 2130969390, 2130969391
    };

    public static final int[] CIRCLE_GROUP_VIEW = {
        2130968690, 2130969099, 2130969305, 2130969427
    };

    public static final int[] CIRCLE_VIEW = {
            2130968716, 2130968717, 2130968718, 2130968719
    };

    public static final int[] ATTRS_GROUP_5 = {
            2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969236
    };

    public static final int[] ATTRS_GROUP_6 = {
            2130968576, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587,
            2130968588, 2130968589, 2130968590, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595
    };
}

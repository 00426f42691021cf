/*
 * Layout resource ids kept as fixed ints and passed to setContentView by the dialogs and
 * activities.
 */
package com.vv.login;

/**
 * 布局资源ID常量类
 */
public final class LayoutIds {
    public static final int loginLayout = 2131492895;
    public static final int registerLayout = 2131492896;
    public static final int vipCenterLayout = 2131492897;
    public static final int spareLayout = 2131492898;
    public static final int firstDialogLayout = 2131492917;
}

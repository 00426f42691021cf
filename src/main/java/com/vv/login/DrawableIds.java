package com.vv.login;

/**
 * 图片资源ID常量类
 */
public final class DrawableIds {
    // VIP选项选中状态背景
    public static final int selectedBackground = 2131230871;
    
    // VIP选项未选中状态背景
    public static final int normalBackground = 2131230872;
}

/*
 * Lets content draw under a transparent status bar and sizes placeholder views to the status bar's
 * height. setFullScreenFlags chooses its work by API level: nothing below 19, a translucent-status
 * flag on 19 and 20, and system UI visibility flags with bar colors from 21. applyStatusBarPadding
 * reads the height through getStatusBarHeight and writes it into the layout params of up to two
 * views found by id.
 */
package com.lornevik.record.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 状态栏工具类
 * <p>
 * 提供全屏沉浸式状态栏、状态栏高度计算、
 * 带状态栏的布局适配等功能。
 * </p>
 */
public class StatusBarUtils {

    /**
     * 获取状态栏高度
     * @param context 上下文环境
     * @return 状态栏高度，获取失败返回 -1
     */
    public static int getStatusBarHeight(Context context) {
        // -1 remains the result when the platform dimension cannot be found.
        int result = -1;
        // Looks the dimension up by name in the framework's own resources; getIdentifier returns 0
        // when no such resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置全屏标志
     *
     * @param activity       当前 Activity
     * @param hideNavigation 是否隐藏导航栏（沉浸式）
     * @param lightIcon      状态栏图标是否为白色（false 时使用深色图标）
     */
    public static void setFullScreenFlags(Activity activity, boolean hideNavigation, boolean lightIcon) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let the layout extend behind the status bar while keeping insets stable
            // as the bars show and hide.
            int vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (hideNavigation) {
                // Sticky immersive mode lets a swipe reveal the navigation bar briefly without
                // clearing the hide flag.
                vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            if (!lightIcon) {
                //修改状态栏字体颜色为黑色
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);
            // The bar colors set next are painted only while this flag is on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // A semi-transparent black navigation bar, with alpha 0x60 out of 0xFF.
            window.setNavigationBarColor(Color.parseColor("#60000000"));
        } else {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The OR keeps the flags already on the window and adds translucent status.
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
            window.setAttributes(attributes);
        }
    }

    /**
     * 应用状态栏高度到指定视图
     * <p>
     * 将顶部视图和包含视图的高度设为状态栏高度，
     * 使内容正确显示在状态栏下方。
     * </p>
     *
     * @param activity    当前 Activity
     * @param topViewId   顶部视图 id（父布局为 LinearLayout），0 表示不处理
     * @param allViewId   包含视图 id（父布局为 RelativeLayout），0 表示不处理
     */
    public static void applyStatusBarPadding(Activity activity, int topViewId, int allViewId) {
        int statusHeight = getStatusBarHeight(activity);
        if (topViewId != 0) {
            View topView = activity.findViewById(topViewId);
            // The cast requires the top view's parent to be a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) topView.getLayoutParams();
            param.height = statusHeight;
            topView.setLayoutParams(param);
        }
        if (allViewId != 0) {
            View allView = activity.findViewById(allViewId);
            // Here the parent must be a RelativeLayout for the cast to succeed.
            RelativeLayout.LayoutParams allParam = (RelativeLayout.LayoutParams) allView.getLayoutParams();
            allParam.height = statusHeight;
            // Below API 23 the view is also filled with translucent black (alpha 0x50); from 23 on
            // its background is left alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                allView.setBackgroundColor(0x50000000);
            }
            // Setting the params back makes the view request a new layout with the changed height.
            allView.setLayoutParams(allParam);
        }
    }
}

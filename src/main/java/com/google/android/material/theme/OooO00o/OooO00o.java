package com.google.android.material.theme.OooO00o;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 主题叠加工具类
 */
public class OooO00o {

    /** 主题属性 */
    private static final int[] OooO00o =
            new int[] {android.R.attr.theme, R.attr.theme};

    /** 主题叠加属性 */
    private static final int[] OooO0O0_3 = new int[] {R.attr.materialThemeOverlay};

    /**
     * 从属性中读取主题ID，android:theme 未设置时取备用主题属性
     *
     * @param context 上下文
     * @param attrs 属性集
     * @return 主题ID
     */
    private static int OooO00o(Context context, AttributeSet attrs) {
        // The array order fixes the indexes: index 0 is android:theme and index 1 is
        // ThemeAttrs.theme. Only the layout attributes are read here, with no default style.
        TypedArray a = context.obtainStyledAttributes(attrs, OooO00o);
        int themeId = a.getResourceId(0, 0);
        int variantId = a.getResourceId(1, 0);
        a.recycle();
        // android:theme wins when it is set. The library attribute is used only when it is 0, and
        // the result is 0 when neither is set.
        return themeId == 0 ? variantId : themeId;
    }

    /**
     * 读取主题叠加属性
     *
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     * @param defStyleRes 默认样式资源
     * @return 主题叠加ID
     */
    private static int OooO0O0(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unlike the theme lookup, the overlay is also resolved through defStyleAttr and
        // defStyleRes, so a default style can supply it.
        TypedArray a = context.obtainStyledAttributes(attrs, OooO0O0_3, defStyleAttr, defStyleRes);
        int result = a.getResourceId(0, 0);
        a.recycle();
        return result;
    }

    /**
     * 创建主题叠加上下文
     *
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     * @param defStyleRes 默认样式资源
     * @return 包装后的上下文
     */
    public static Context OooO0OO(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayThemeId = OooO0O0(context, attrs, defStyleAttr, defStyleRes);
        // If the context already wraps this same overlay, it is returned as is so the overlay is
        // not stacked a second time.
        final boolean useContextWrapper =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeId;

        if (overlayThemeId != 0 && !useContextWrapper) {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, overlayThemeId);
            // The view's own theme is read from the original context and applied with force=true,
            // so its values override the overlay's.
            int variantId = OooO00o(context, attrs);
            if (variantId != 0) {
                overlayContext.getTheme().applyStyle(variantId, true);
            }
            return overlayContext;
        }

        // With no overlay (id 0), or one already applied, the caller gets back the same context.
        return context;
    }
}

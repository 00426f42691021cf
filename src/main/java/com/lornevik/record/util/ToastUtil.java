/*
 * Shows a short centred toast with a custom view, a rounded translucent black box holding an icon
 * and white text, and converts dp sizes to pixels by the screen density.
 */
package com.lornevik.record.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带图标的 Toast 与 dp 转换
 */
public class ToastUtil {

    public static void showToast(Context context, String text, int iconId) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp2pxInt(10, context);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp2px(8, context));
        layout.setBackground(bg);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconId);
        int size = dp2pxInt(20, context);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        // Replacing the view drops the default layout makeText built, which is why the text is set
        // again on the custom TextView.
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // dp 转 px（截断）
    public static int dp2px(float dp, Context context) {
        // At density 1.5, 3 dp gives 4.5 and truncates to 4, while dp2pxInt adds 0.5 first and
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    // dp 转 px（四舍五入）
    public static int dp2pxInt(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

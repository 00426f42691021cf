/*
 * Wraps a Material BottomSheetDialog into a small confirm sheet with a message line and up to two
 * text buttons. Callers chain setMessage, setPositiveButton and setNegativeButton, then call
 * display. On its first call, show builds the sheet and inflates the layout. On every call it
 * re-applies the stored texts, visibility and cancel flags. Each button click goes through
 * onPositiveClick or onNegativeClick to the current listener, which by default only dismisses the
 * sheet.
 */
package com.lornevik.record.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bill.my.fy.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 对Android Bottom Sheet Dialog进行封装 方便使用
 */
public class PDialog {
    /**
     * Passed to the dialog on each show; nothing shown changes them from true, so back and outside
     * touches always cancel the sheet.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * A null text hides the matching view in show, so only the parts that were set before display
     * appear.
     */
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Default kept when setPositiveButton gets a null listener: a click only closes the sheet.
     */
    private PositiveListener positiveListener = new PositiveListener() {
        @Override
        public void onClick(View v, PDialog dialog) {
            PDialog.this.dismiss();
        }
    };
    private NegativeListener negativeListener = new NegativeListener() {
        @Override
        public void onClick(View v, PDialog dialog) {
            PDialog.this.dismiss();
        }
    };

    /**
     * Listeners receive this wrapper rather than the BottomSheetDialog so they can call dismiss; a
     * listener set by the caller replaces the default and does not dismiss unless it does so
     * itself.
     */
    public interface PositiveListener {
        void onClick(View v, PDialog dialog);
    }
    public interface NegativeListener {
        void onClick(View v, PDialog dialog);
    }

    /**
     * Assigned together in show on its first call and reused afterwards; all are null until then.
     */
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;
    private Context context;
    private View contentView;
    private BottomSheetDialog dialog;

    public PDialog (Context context) {
        this.context = context;
    }

    /**
     * create stores each new instance here, replacing the previous one; the suppressed lint
     * warning concerns a Context-holding object kept in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static PDialog currentInstance;
    public static PDialog create (Context context) {
        currentInstance = new PDialog(context);
        return currentInstance;
    }

    /**
     * 处理按钮点击事件
     */
    private void onPositiveClick (View v) {
        positiveListener.onClick(v, this);
    }
    private void onNegativeClick (View v) {
        negativeListener.onClick(v, this);
    }

    private void show () {
        // Built once; later calls reuse the same dialog and views and only refresh texts,
        // listeners and flags.
        if (dialog == null) {
            dialog = new BottomSheetDialog(context) {
                @Override
                public void onStart() {
                    super.onStart();
                    if (contentView == null)
                        return;

                    // By onStart the content has been placed in the sheet container, so its parent
                    // holds the BottomSheetBehavior and CoordinatorLayout params.
                    View parent = (View) contentView.getParent();
                    BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(parent);

                    // measure(0, 0) passes UNSPECIFIED specs, giving the layout's natural height;
                    // using it as peek height opens the sheet at full content height, and the
                    // gravity pins it to the top centre.
                    contentView.measure(0, 0);
                    int measuredHeight = contentView.getMeasuredHeight();

                    behavior.setPeekHeight(measuredHeight);
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    parent.setLayoutParams(lp);
                }
            };
            contentView = LayoutInflater.from(context).inflate(R.layout.delete_ui, null);
            messageView = contentView.findViewById(R.id.id_delete_text_2);
            positiveButton = contentView.findViewById(R.id.id_delete_text_3);
            negativeButton = contentView.findViewById(R.id.id_delete_text_4);
            dialog.setContentView(contentView);

            // design_bottom_sheet is the Material container around the content; making it
            // transparent leaves only the inflated layout's own background visible.
            View outLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            outLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Visibility is reset on every show, so a text set to null since the last display hides
        // its view again.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        positiveButton.setVisibility(positiveText == null ? View.GONE: View.VISIBLE);
        negativeButton.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);

        if (message != null)
            messageView.setText(message);

        if (positiveText != null)
        {
            // The lambda reads the listener field at click time, so a listener replaced after
            // display still takes effect.
            positiveButton.setOnClickListener((View v) -> {onPositiveClick(v);});
            positiveButton.setText(positiveText);
        }

        if (negativeText != null)
        {
            negativeButton.setOnClickListener((View v) -> {onNegativeClick(v);});
            negativeButton.setText(negativeText);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }


    public PDialog setMessage (String message) {//设置对话框文本
        this.message = message;
        return this;
    }

    public void dismiss () {//对话框消失
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * A null listener keeps the earlier one, which is the dismissing default at first; a null text
     * hides the button.
     */
    public PDialog setPositiveButton (String text, PositiveListener listener) {
        if (listener != null)
            positiveListener = listener;

        this.positiveText = text;
        return this;
    }//确定按钮

    public PDialog setNegativeButton(String text, NegativeListener listener) {
        if (listener != null)
            negativeListener = listener;

        this.negativeText = text;
        return this;
    }//取消按钮

    public void display () {//对话框展示
        show();
    }
}

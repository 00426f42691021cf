/*
 * Shows a centred consent dialog that cannot be cancelled, with text linking to two documents and
 * two buttons that decide whether the host screen stays open. The constructor keeps the context as
 * an Activity, and onCreate sizes the window before setupViews wires the buttons and builds the
 * styled text. Refusing finishes the host Activity, while agreeing only notifies the listener set
 * through setOnAgreeListener.
 */
package com.vv.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vv.login.ui.WebViewActivity;

public class FirstDialog extends Dialog {
    private Activity activity;
    private OnAgreeListener agreeListener;

    public interface OnAgreeListener {
        void onAgree();
    }

    public void setOnAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public FirstDialog(Context context) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException; it is finished
        // on refusal and used to open the web pages.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.firstDialogLayout);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, 
                            WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout draw its own shape without the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        
        setupViews();
    }

    private void setupViews() {
        // Back presses and outside touches do not close it, so the two buttons are the only way
        // out.
        setCancelable(false);
        
        TextView agreementText = findViewById(ViewIds.agreementText);
        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        
        findViewById(ViewIds.refuseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        
        findViewById(ViewIds.agreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; with no listener set, the tap does
                // nothing.
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
            }
        });
        
        String text = "您可阅读《隐私政策》和《用户协议》了解详细信息，如您同意，请点击同意允许我们调用相关权限";
        SpannableString spannableString = new SpannableString(text);
        
        // Offsets 4 to 10 cover 《隐私政策》 with both brackets, and 11 to 17 cover 《用户协议》; editing the
        // text means recounting them.
        spannableString.setSpan(
            new ForegroundColorSpan(Color.parseColor("#fff5282e")), 
            4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            
        spannableString.setSpan(
            new ForegroundColorSpan(Color.parseColor("#fff5282e")), 
            11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Index 0 matches LoginActivity's privacy link and index 1 below matches its user
                // agreement link.
                WebViewActivity.start(activity, 0);
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the ForegroundColorSpan supplies the colour.
                ds.setUnderlineText(false);
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(activity, 1);
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        agreementText.setText(spannableString);
    }
}

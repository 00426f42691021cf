/*
 * Keeps an amount EditText to a plain decimal by rewriting its text from onTextChanged. Each
 * setText re-enters the watcher, but text that has been rewritten already passes every check, so
 * the re-entry stops after one pass.
 */
package com.lornevik.record.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AmountTextWatcher implements TextWatcher {
    // 设置最多允许的小数位数
    private int maxDecimals = 2;
    private EditText editText;
    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the dot: for "12.345" this is 6-1-2=3, which is more than 2,
            // so the text is cut to "12.34" with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > maxDecimals) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + maxDecimals + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor after the dot.
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero followed by anything but a dot collapses to "0": "05" becomes "0", while
        // "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().startsWith(".", 1)) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

package com.quavaria.bluetoothcommunication.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps only the allowed characters in an input (the screens allow the hex digits) and shows after
 * the label the TextView has at the start how many bytes the input makes when it is sent.
 */
public class MyTextWatcher implements TextWatcher {
    private final String mAllowed;
    private final TextView mLabel;
    private final CharSequence mLabelText;

    public MyTextWatcher(EditText editText, String allowed, TextView label, String key, Context context) {
        mAllowed = allowed;
        mLabel = label;
        mLabelText = label.getText();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (mAllowed.indexOf(s.charAt(i)) < 0) {
                // The deletion calls this watcher again, which then finds nothing left to remove.
                s.delete(i, i + 1);
                return;
            }
        }
        mLabel.setText(mLabelText + "" + GattAttributes.getLength(s.length()) + "bytes");
    }
}

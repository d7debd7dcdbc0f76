/*
 * Stand-in for CodeEditView (com.lkx.library), which no registry serves: a field for a 6-digit code
 * that reports each change and calls input(code) once all 6 digits are in.
 */
package com.lkx.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Once a listener is set, each edit sends the text to afterTextChanged, then to input too when it
 * is exactly six digits; edits before setOnInputEndCallBack go unreported.
 */
public class CodeEditView extends EditText {

    private static final int CODE_LENGTH = 6;

    public interface inputEndListener {
        void input(String text);

        void afterTextChanged(String text);
    }

    private inputEndListener mListener;

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"),
                new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                String code = s.toString();
                mListener.afterTextChanged(code);
                if (code.length() == CODE_LENGTH) {
                    mListener.input(code);
                }
            }
        });
    }

    public void setOnInputEndCallBack(inputEndListener listener) {
        mListener = listener;
    }
}

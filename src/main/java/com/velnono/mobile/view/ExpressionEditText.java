/*
 * Text field that rejects emoji input and caps text length, both checked by one TextWatcher added
 * in init. beforeTextChanged saves the cursor position and the previous text. onTextChanged
 * inspects inserts of two or more characters and restores the saved text if they contain a
 * rejected character. afterTextChanged trims anything beyond currentMaxCount. The resetText flag
 * makes the watcher skip its next pass, because restoring text with setText triggers the watcher
 * again.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.Utils;

public class ExpressionEditText extends AppCompatEditText
{
    public static final int maxTitleCount = 30;

    public static final int maxContentCount = 300;

    public static final int maxCommentCount = 200;

    /**
     * Limit read by afterTextChanged on every edit; changing it through setCurrentMaxCount trims
     * existing text only on the next change.
     */
    private int currentMaxCount = maxContentCount;

    private Drawable imgAble = null;

    private int cursorPos;

    private String tmp;

    /**
     * Set just before setText(tmp) so the change caused by that call is neither saved nor checked
     * again; onTextChanged clears it on that pass.
     */
    private boolean resetText;

    public ExpressionEditText(Context context)
    {
        super(context);
        init(context, null);
    }

    public ExpressionEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpressionEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public int getCurrentMaxCount()
    {
        return currentMaxCount;
    }

    public void setCurrentMaxCount(int currentMaxCount)
    {
        this.currentMaxCount = currentMaxCount;
    }

    private void init(Context context, AttributeSet attrs)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputEditText);
        // Index 0 is the first attribute of the InputEditText styleable; when that attribute is
        // absent, or attrs is null, the limit stays 300.
        currentMaxCount = ta.getInteger(0, maxContentCount);
        ta.recycle();
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (!resetText)
                {
                    // An emoji outside the basic plane arrives as a surrogate pair, which is two
                    // characters, so only inserts of two or more characters are checked;
                    // single-character input never is.
                    if (count >= 2)
                    {
                        // Keeps subSequence from running past the end when the saved cursor plus
                        // the insert length exceeds the new text.
                        if (cursorPos + count > s.length())
                        {
                            resetText = false;
                        }
                        else
                        {
                            CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                            if (containsEmoji(input.toString()))
                            {
                                resetText = true;
                                Utils.showToast(getContext(), "暂不支持表情输入");
                                setText(tmp);
                                CharSequence text = getText();
                                if (text instanceof Spannable)
                                {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                }
                else
                {
                    resetText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // Skipped while a restore is in progress, so tmp keeps the text from before the
                // rejected input.
                if (!resetText)
                {
                    cursorPos = getSelectionEnd();
                    tmp = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                Editable editable = getText();
                int len = editable.length();

                // Example: with a limit of 30, a paste that brings the text to 35 characters keeps
                // the first 30 and moves a cursor at 35 back to 30. The setText call triggers this
                // watcher again, but the text is then exactly 30 long, so nothing more happens.
                if (len > currentMaxCount)
                {
                    Utils.showToast(getContext(), "最大仅能输入" + currentMaxCount + "个字符");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    // 截取新字符串
                    String newStr = str.substring(0, currentMaxCount);
                    setText(newStr);
                    editable = getText();

                    // 新字符串的长度
                    int newLen = editable.length();
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    // 设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }
        });
        imgAble = context.getResources().getDrawable(R.drawable.text_delete);
    }

    /**
     * Returns true as soon as one character falls outside the set accepted by isEmojiCharacter,
     * such as either half of a surrogate pair.
     */
    public static boolean containsEmoji(String source)
    {
        int len = source.length();
        for (int i = 0; i < len; i++)
        {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint))
            { // 如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD; it
     * rejects the surrogates 0xD800 to 0xDFFF, 0xFFFE, 0xFFFF and the other control characters.
     */
    private static boolean isEmojiCharacter(char codePoint)
    {
        return codePoint == 0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD
                || codePoint >= 0x20 && codePoint <= 0xD7FF || codePoint >= 0xE000 && codePoint <= 0xFFFD
                || codePoint >= 0x10000 && codePoint <= 0x10FFFF;
    }

}

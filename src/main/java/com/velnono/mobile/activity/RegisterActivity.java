/*
 * Registration entry screen. A text watcher swaps the submit button's background depending on
 * whether the trimmed input has exactly 11 characters, and the click handler checks the input
 * before going on. Input that passes both checks opens CodeValidataActivity with the trimmed text
 * and then closes this screen; the back button simply closes it.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.TToast;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.core.S;
import wrishband.rio.core.U;

/**
 * 注册页面
 * **/
public class RegisterActivity extends BaseActivity{

    @BindView(R.id.login_user)
    EditText login_user;
    @BindView(R.id.login_btn)
    Button login_btn;

    public static void start(Context context){
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.register_layout;
    }

    @Override
    public void initData() {
        login_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: " 12345678901 " trims to 11 characters and gets the enabled background,
                // while "1234" gets the disabled one.
                String keyWord = s.toString().trim();
                if (Utils.notNull(keyWord) && keyWord.length() == 11){
                    // Only the background changes and the button stays clickable, so onClick must
                    // repeat its own checks.
                    login_btn.setBackgroundResource(R.drawable.addremark_btn_bg);

                }else{
                    login_btn.setBackgroundResource(R.drawable.addremark_btn_bg_disable);
                }
            }
        });
    }

    @OnClick({
            R.id.btn_left,
            R.id.login_btn,
    })
    public void onClick(View view){
        final int i = view.getId();
        switch (i){
            case R.id.btn_left:
                finish();
                break;
            case R.id.login_btn:
                // Each failed check shows a toast and breaks out of the switch, so the screen
                // stays open for another attempt.
                if (U.isNull(login_user.getText().toString().trim())) {
                    TToast.show(getResources().getString(R.string.login_phone_null));
                    break;
                }
                if (!S.isPhone(login_user.getText().toString().trim())) {
                    TToast.show(getResources().getString(R.string.login_phone_error));
                    break;
                }
                //要进入到验证码页面
                CodeValidataActivity.start(this, login_user.getText().toString().trim(), null, 2);
                // This screen is finished after the next one starts, so going back from there does
                // not return here.
                finish();
                break;
        }
    }
}

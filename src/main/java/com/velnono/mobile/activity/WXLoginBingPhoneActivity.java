/*
 * Collects a phone number and hands it, together with the openId and weixinNickName this screen
 * was started with, to CodeValidataActivity. start puts both values into the Intent, and initData
 * reads them back and watches the input. onClick checks the trimmed text and, if it passes, starts
 * the next screen with the number, both values and 1, then closes this one.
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

public class WXLoginBingPhoneActivity extends BaseActivity {

    @BindView(R.id.login_btn)
    Button   login_btn;

    @BindView(R.id.login_user)
    EditText login_user;

    /**
     * Left null unless the Intent carries an openId that Utils.notNull accepts; it is passed on to
     * CodeValidataActivity without further checks.
     */
    String   openId;

    /**
     * Filled the same way as openId and likewise forwarded as it stands.
     */
    String   weixinNickName;

    public static void start(Context context, String openId, String weixinNickName) {
        Intent intent = new Intent(context, WXLoginBingPhoneActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("weixinNickName", weixinNickName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getStringExtra("openId"))) {
            openId = getIntent().getStringExtra("openId");
        }
        if (Utils.notNull(getIntent().getStringExtra("weixinNickName"))) {
            weixinNickName = getIntent().getStringExtra("weixinNickName");
        }

        login_user.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only changes the button's background. trim drops outer spaces only, so
                // "12345678901" (11 characters) gets the active look while "123 4567 8901" (13
                // characters) does not. Clicks are not blocked here; onClick does the actual
                // checks.
                String keyWord = editable.toString().trim();
                if (Utils.notNull(keyWord) && keyWord.length() == 11) {
                    login_btn.setBackgroundResource(R.drawable.addremark_btn_bg);
                } else {
                    login_btn.setBackgroundResource(R.drawable.addremark_btn_bg_disable);
                }
            }
        });
    }

    @OnClick({R.id.login_btn,R.id.btn_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.login_btn:
                // Empty input is reported first, then input that S.isPhone rejects, and each case
                // shows its own string resource.
                if (U.isNull(login_user.getText()
                        .toString()
                        .trim())) {
                    TToast.show(getResources().getString(R.string.login_phone_null));
                } else if (!S.isPhone(login_user.getText()
                        .toString()
                        .trim())) {
                    TToast.show(getResources().getString(R.string.login_phone_error));
                } else {
                    // This screen finishes after starting the next one, so going back from code
                    // validation does not return here.
                    CodeValidataActivity.start(this, login_user.getText()
                            .toString().trim(), openId, weixinNickName,1);
                    finish();
                }
                break;

            default :

                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.wx_login_bing_phone_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Screen where the user types a name and submits it. The login_btn handler rejects blank input
 * with a toast. Otherwise it runs a ShimingRealNamePresenter that reads the trimmed text through
 * getName. On a successful result it shows a toast, opens RegisterSuccessActivity and closes
 * itself, while a failure only shows a toast. The back key is swallowed, so btn_left and a
 * successful submit are the ways this activity finishes itself.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.ShimingRealNamePresenter;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.core.U;

public class UserUpdateNameActivity extends BaseActivity {

    @BindView(R.id.login_user)
    EditText login_user;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserUpdateNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_update_name_layout ;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_left, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.login_btn:
                // Trimming first means whitespace-only input such as "   " also counts as empty
                // and stops here.
                if (U.isNull(login_user.getText().toString().trim())) {
                    Utils.showToast(this, "请输入真实姓名");
                    return;
                }
                new ShimingRealNamePresenter() {

                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        // onSuccess runs even for a rejected result; unless T.isSuccess passes,
                        // nothing happens and the screen stays open with no message.
                        if (T.isSuccess(data)) {
                            Utils.showToast(UserUpdateNameActivity.this,"修改成功");;
                            RegisterSuccessActivity.start(UserUpdateNameActivity.this);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Utils.showToast(UserUpdateNameActivity.this,"修改失败");;
                    }

                    @Override
                    public String getIdCard() {
                        // No ID card value comes from this screen; only the name is taken from
                        // user input.
                        return null;
                    }

                    @Override
                    public String getName() {
                        return login_user.getText().toString().trim();
                    }
                }.async();

                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Returning true consumes the back key so it does not close the activity; every other key
        // falls through to the default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

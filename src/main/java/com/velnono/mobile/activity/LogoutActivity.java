/*
 * Handles the account deletion screen: the back button closes it, and the delete button sends the
 * request asynchronously. Only a success reply clears the stored user and session token and
 * restarts at the login screen. A failure reply or a network failure shows 注销失败 and keeps
 * everything as it was.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.LogoutPresenter;
import com.velnono.mobile.utils.Utils;

/**
 * 注销账号: deletes the account on the server, then clears the stored user and token and opens the
 * login screen, as SettingActivity's logout does.
 */
public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_logout;
    }

    @Override
    public void initData() {
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.delete_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only two views have this listener, so any click that is not back is the delete button.
        if (view.getId() == R.id.btn_left) {
            finish();
            return;
        }
        new LogoutPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // A reply with a failure code is handled like a network failure: a toast, and
                // nothing is cleared.
                if (T.isSuccess(data)) {
                    APP.getPref().setUser(null);
                    APP.getPref().setSessionToken(null);
                    Intent intent = new Intent(LogoutActivity.this, WXLoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every screen of the current task, so back
                    // from the login screen cannot return into the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Utils.showToast(LogoutActivity.this, "注销失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                Utils.showToast(LogoutActivity.this, "注销失败");
            }
        }.async();
    }
}

/*
 * Sign-in screen with two routes. The login button hands off to RegisterActivity, and any other
 * click asks the Umeng SDK for the WeChat account's info. The returned openid and name go to a
 * WXLoginPresenter that runs asynchronously. On a successful result, the user and its access token
 * are stored through APP.getPref(), and the next screen depends on which profile fields are still
 * empty. Otherwise the openid is passed on to WXLoginBingPhoneActivity. onActivityResult forwards
 * to UMShareAPI so the SDK can finish the authorization it started.
 */
package com.velnono.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.WXLoginPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.Map;

import wrishband.rio.core.U;

/**
 * 登录: WeChat sign-in, where an open id that no account has yet goes on to bind a phone, or a
 * phone number and its SMS code.
 */
public class WXLoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.layout_wx_login;
    }

    @Override
    public void initData() {
        findViewById(R.id.wx_btn).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only login_btn is checked, so every other id (here wx_btn) falls through to the WeChat
        // request.
        if (view.getId() == R.id.login_btn) {
            RegisterActivity.start(this);
            return;
        }
        // The listener is called back later. onStart and onCancel do nothing, so a cancelled
        // authorization leaves the screen as it is.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A key missing from the map yields null, which is passed on to login unchanged.
                login(map.get("openid"), map.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showToast(WXLoginActivity.this, "微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * The anonymous presenter supplies the open id through getopenId and reacts to its result.
     * nickName is used only when the open id still has to be bound to a phone.
     */
    private void login(final String openId, final String nickName) {
        new WXLoginPresenter() {
            @Override
            public String getopenId() {
                return openId;
            }

            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);
                // Both checks must pass before data.result is read below.
                if (T.isSuccess(data) && U.notNull(data.result)) {
                    APP.getPref().setUser(data.result);
                    APP.getPref().setSessionToken(data.result.accessToken);
                    // A missing city is asked for before a missing real name, so a user lacking
                    // both sees the city picker first.
                    if (U.isNull(data.result.cityName)) {
                        UserSelectedCityActivity.start(WXLoginActivity.this, 0);
                    } else if (U.isNull(data.result.realName)) {
                        UserUpdateNameActivity.start(WXLoginActivity.this);
                    } else {
                        MainActivity.start(WXLoginActivity.this);
                    }
                    // finish() runs after any of the three branches above, so Back does not return
                    // to sign-in. The bind-phone branch keeps this screen open.
                    finish();
                } else {
                    // No account has this open id yet: it is bound to a phone first.
                    WXLoginBingPhoneActivity.start(WXLoginActivity.this, openId, nickName);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed request only shows a toast and stays here, so the user can try again.
                Utils.showToast(WXLoginActivity.this, "登录失败");
            }
        }.async();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng SDK receives the result of the WeChat authorization it launched
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

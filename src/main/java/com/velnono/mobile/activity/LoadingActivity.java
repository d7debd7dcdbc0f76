/*
 * Runs the launch screen. On first use it shows a non-cancellable privacy and user-agreement
 * dialog, and it calls checkLocationPermission once the user agrees, or directly on later
 * launches. When responeLocation is called with a location, the stored session token is checked
 * through LoginAuthPresenter. Depending on the result, it opens city selection or name entry at
 * once, or it posts a delayed message to the handler, which opens MainActivity or WXLoginActivity
 * after 2 seconds.
 */
package com.velnono.mobile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.TProgress;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.LoginAuthPresenter;
import com.velnono.mobile.utils.PreferencesUtils;
import com.velnono.mobile.view.widget.CommonInfoDialog;

import wrishband.rio.core.U;

/**
 * APP加载界面
 */
public class LoadingActivity extends BaseActivity {

    /**
     * The message's what value picks the next screen: 0 opens MainActivity and any other value
     * opens WXLoginActivity. In both cases this screen finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                MainActivity.start(LoadingActivity.this);
            } else {
                startActivity(new Intent(LoadingActivity.this, WXLoginActivity.class));
            }
            LoadingActivity.this.finish();
        }
    };

    /**
     * 入口
     */
    @Override
    public void initData() {
        matchPrivateDialog();
    }

    /**
     * 判断是否第一次使用
     */
    private void matchPrivateDialog() {
        // The flag defaults to true, so the first launch shows the dialog; agreeing stores false,
        // so later launches skip it.
        boolean isMatched = PreferencesUtils.getBooleanValue("MATCH_PRIVATE_DIALOG", true);
        if (!isMatched) {
            checkLocationPermission();
        } else {
            showPrivateProtocolDialog();
        }
    }

    /**
     * 弹出隐私协议框
     */
    private void showPrivateProtocolDialog() {
        new CommonInfoDialog.Builder(this)
                .setCancelable(false)
                .setMessageWithSpan(getClickableSpan())
                .setTitle("隐私政策与用户协议")
                .setLeftTxt("不同意,退出APP")
                .setRightText("同意,继续使用")
                .setOnClickBtnListener(new CommonInfoDialog.OnClickBtnListener() {
                    @Override
                    public void onLeftClick() {
                        // Declining only finishes this activity. The flag stays true, so the
                        // dialog appears again on the next launch.
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        // The stored false is what makes matchPrivateDialog skip the dialog on
                        // later launches.
                        PreferencesUtils.setBooleanValue("MATCH_PRIVATE_DIALOG", false);
                        checkLocationPermission();
                    }

                    @Override
                    public void onInfoClick() {

                    }
                }).build().show();
    }

    /**
     * 设置高亮
     *
     * @return
     */
    private SpannableString getClickableSpan() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.splash_private_protocol_info));
        // Characters 88 to 91 (the end index 92 is exclusive) of the resource text get an
        // underline, a click that opens the privacy page and a blue color, and characters 95 to 98
        // get the same for the user agreement. The offsets are fixed, so they must change when the
        // string resource changes, and an offset past the text length makes setSpan throw.
        spannableString.setSpan(new UnderlineSpan(), 88, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(LoadingActivity.this, "https://www.house-app.example/Privacy.html", "隐私协议");
            }
        }, 88, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A74B5")), 88, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(), 95, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(LoadingActivity.this, "https://www.house-app.example/User_agreement.html", "用户协议");
            }
        }, 95, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A74B5")), 95, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getContentViewId() {
        return R.layout.loading;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are removed and handler is nulled. Most posting sites check for
        // null, so a response arriving after destroy does not open another screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void responeLocation(double latitude, double longitude) {
        super.responeLocation(latitude, longitude);
        LoginAuthPresenter();
    }


    /**
     * 验证登陆
     */
    private void LoginAuthPresenter() {
        // When U.notNull on the stored token returns false, no request is made and message 1 is
        // posted.
        if (U.notNull(APP.getPref().getSessionToken())) {
            new LoginAuthPresenter() {
                @Override
                public String getAuth() {
                    return APP.getPref().getSessionToken();
                }

                @Override
                public void onSuccess(UserResult data) {
                    super.onSuccess(data);
                    TProgress.hide();
                    if (com.velnono.mobile.client.T.isSuccess(data)) {
                        // The returned user and its accessToken replace the stored ones before the
                        // next screen is chosen.
                        APP.getPref().setUser(data.result);
                        APP.getPref().setSessionToken(data.result.accessToken);
                        // Screens are chosen in this order: a missing cityName goes to city
                        // selection first, then a missing realName goes to name entry. Only a user
                        // with both reaches MainActivity, after the 2-second delay.
                        if (U.isNull(data.result.cityName)) {
                            UserSelectedCityActivity.start(LoadingActivity.this, 0);
                            LoadingActivity.this.finish();
                        } else if (U.isNull(data.result.realName)) {
                            UserUpdateNameActivity.start(LoadingActivity.this);
                            LoadingActivity.this.finish();
                        } else {
                            if (handler != null) handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    } else {
                        // An unsuccessful response and a request failure both post message 1.
                        if (handler != null) handler.sendEmptyMessageDelayed(1, 2000);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (handler != null) handler.sendEmptyMessageDelayed(1, 2000);
                }
            }.async();
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

}

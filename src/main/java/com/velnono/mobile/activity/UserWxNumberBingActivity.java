/*
 * Shows whether a WeChat account is bound and lets the user bind or unbind it. The nickname and
 * openId passed to start set the initial state, and a non-empty openId means bound. Binding first
 * fetches the user's WeChat profile through UMShareAPI, copies its name and openid into the
 * fields, then calls bingWx. Unbinding clears openId and calls bingWx directly, so one presenter
 * request serves both actions and reads the current fields through getNickName and getopenId.
 * onActivityResult hands activity results on to UMShareAPI.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserBindWXPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserWxNumberBingActivity extends BaseActivity {
    @BindView(R.id.bing_btn)
    TextView bing_btn;

    @BindView(R.id.bing_state)
    TextView bing_state;

    @BindView(R.id.unbing_btn)
    TextView unbing_btn;

    @BindView(R.id.name)
    TextView name;

    /**
     * openId doubles as the bound flag: non-empty means bound, and null or empty means unbound.
     * The unbind click and the profile callback both change it.
     */
    String openId;

    String nickName;

    UMShareAPI mShareAPI;


    public static void start(Context context, String nick_name, String openid) {
        Intent intent = new Intent(context, UserWxNumberBingActivity.class);
        intent.putExtra("nickName", nick_name);
        intent.putExtra("openId", openid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getStringExtra("nickName"))) {
            nickName = getIntent().getStringExtra("nickName");
        }
        if (Utils.notNull(getIntent().getStringExtra("openId"))) {
            openId = getIntent().getStringExtra("openId");
        }
        setbindingState();
    }

    /**
     * Rebuilds all four views from openId alone, so it has to run after openId is updated, as the
     * success path in bingWx does.
     */
    private void setbindingState() {
        if (Utils.notNull(openId)) {
            bing_btn.setVisibility(View.GONE);
            unbing_btn.setVisibility(View.VISIBLE);
            bing_state.setText("微信号已绑定");

            name.setText(nickName);
            name.setVisibility(View.VISIBLE);
        } else {
            bing_btn.setVisibility(View.VISIBLE);
            unbing_btn.setVisibility(View.GONE);
            bing_state.setText("微信号未绑定");

            name.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_wx_bing;
    }

    public void bingWx() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserBindWXPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(UserWxNumberBingActivity.this);
                // On a success result the screen and the toast follow openId. After an unbind
                // click it is null, so the unbound state and the unbind-success text appear; after
                // a bind it holds the fetched openid, so the bound state and the bind-success text
                // appear. A non-success result only hides the dialog.
                if (T.isSuccess(data)) {
                    setbindingState();
                    Toast.makeText(UserWxNumberBingActivity.this.getApplicationContext(),
                            Utils.notNull(openId) ? "绑定成功" : "解绑成功", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(UserWxNumberBingActivity.this);
                Utils.showToast(UserWxNumberBingActivity.this, "操作失败");
            }

            // These overrides hand the presenter the current field values, which the click handler
            // or the profile callback set just before bingWx ran.
            @Override
            public String getNickName() {
                return nickName;
            }

            @Override
            public String getopenId() {
                return openId;
            }
        }.async();
    }

    @OnClick({R.id.btn_left, R.id.bing_btn, R.id.unbing_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;
            case R.id.bing_btn:
                getUserInfo();
                break;
            case R.id.unbing_btn:
                // unbinding is sent as a bind request without an openId
                openId = null;
                bingWx();
                break;
        }
    }


    private void getUserInfo() {
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(UserWxNumberBingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("user info", "user info:" + map.keySet().toString());
                // Each field is replaced only when the profile map has a non-empty value;
                // otherwise the value from the launch extras stays, and bingWx runs either way.
                if (Utils.notNull(map.get("name"))) {
                    nickName = map.get("name");
                }

                if (Utils.notNull(map.get("openid"))) {
                    openId = map.get("openid");
                }
                bingWx();
            }


            // Errors and cancellation do nothing, so no request is made and the screen keeps its
            // state.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets UMShareAPI finish the WeChat authorization started in
        // getUserInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the user's real name and whether it has been certified, with rows leading to the name
 * editor and the ID-card editor. The data is loaded again in every onResume, so returning from
 * either editor shows the saved values. A successful load stores the user both in the field user
 * and in APP.getPref(). The ID-card row uses that field and does nothing until a load has
 * succeeded.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetUserInfoPresenter;
import com.velnono.mobile.utils.Utils;

public class UserRealNameActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, UserRealNameActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.card_certification)
    TextView card_certification;

    /**
     * Stays null until getUserInfo gets a successful result; onClick depends on that.
     */
    UserResult.User user = null;

    @Override
    public void initData() {
        title.setText("真实姓名");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the display after an editor screen
        // closes.
        getUserInfo();
    }

    private void getUserInfo() {
        new GetUserInfoPresenter() {
            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);
                // The views and the stored user change only when the result counts as success and
                // carries a user; otherwise the old values remain.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    user = data.result;
                    APP.getPref().setUser(user);
                    real_name.setText(user.realName);
                    // Only nameAuditing equal to 1 shows the certified text; any other value, such
                    // as 0, shows the uncertified text.
                    card_certification.setText(user.nameAuditing == 1 ? "已实名认证" : "未实名认证");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_real_name;
    }

    @OnClick({R.id.btn_left, R.id.real_name_layout, R.id.card_certification_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.real_name_layout:
                // Passes the name currently shown, which is empty text if no load has succeeded
                // yet.
                UserRealNameUpdateActivity.start(this, real_name.getText().toString());
                break;
            case R.id.card_certification_layout:
                // user info may not have loaded yet
                if (user != null) {
                    UserIDCardUpdateActivity.start(this, user.idCardUrl, user.realName, user.idCard);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

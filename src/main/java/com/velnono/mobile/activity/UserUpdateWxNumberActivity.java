/*
 * Screen for editing a single text value, prefilled from the "wx" intent extra that start passes
 * in. Tapping right_btn rejects blank trimmed input. It then shows the shared LoadingDataView
 * progress dialog and runs a UserUpdateWXPresenter that reads the trimmed text through getweixin.
 * Both result callbacks hide the dialog. A successful result closes the screen and a failure shows
 * a toast, while an unsuccessful result leaves the screen open with no message.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserUpdateWXPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.core.U;

public class UserUpdateWxNumberActivity extends BaseActivity {

    @BindView(R.id.wx_number)
    EditText wx_number;


    /**
     * wx may be null; initData prefills the field only when Utils.notNull accepts the extra.
     */
    public static void start(Context context, String wx) {
        Intent intent = new Intent(context, UserUpdateWxNumberActivity.class);
        intent.putExtra("wx", wx);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getStringExtra("wx"))) {
            wx_number.setText(getIntent().getStringExtra("wx"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_update_weixin;
    }


    @OnClick({R.id.btn_left, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;


            case R.id.right_btn:
                if (U.isNull(wx_number.getText().toString().trim())) {
                    Utils.showToast(this, "请填写微信号");
                    return;
                }

                // The dialog is shown before the async request, so every callback path has to hide
                // it, and both onSuccess and onFail do.
                LoadingDataView.getInstance().showProgressDialog(this);

                new UserUpdateWXPresenter() {
                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        // Hiding comes before the success check, so the dialog does not stay up
                        // when the result is rejected.
                        LoadingDataView.getInstance().hideProgressDialog(UserUpdateWxNumberActivity.this);
                        if (T.isSuccess(data)) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDataView.getInstance().hideProgressDialog(UserUpdateWxNumberActivity.this);
                        Utils.showToast(UserUpdateWxNumberActivity.this, "保存失败");

                    }

                    @Override
                    public String getweixin() {
                        return wx_number.getText().toString().trim();
                    }
                }.async();
                break;


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Screen for changing the user's real name. start passes the current name as an extra, which
 * initData puts into the edit field if present. The right button sends the entered name through
 * ShimingRealNamePresenter with no ID number. The progress dialog is hidden in both callbacks, and
 * the screen closes on a success result.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.ShimingRealNamePresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

public class UserRealNameUpdateActivity extends BaseActivity{

    /**
     * The "name" key must match the one read in initData.
     */
    public static void start(Context context,String name) {
        Intent intent = new Intent(context, UserRealNameUpdateActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.real_name)
    EditText real_name;

    @Override
    public void initData() {
        title.setText("设置名字");
        // A missing or rejected extra leaves the edit field as the layout defines it.
        if(Utils.notNull(getIntent().getStringExtra("name"))){
            real_name.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    public int getContentViewId() {

        return R.layout.layout_update_real_name;
    }

    @OnClick({R.id.btn_left,R.id.right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.right_btn:
               // An empty name is rejected with a toast before any dialog or request.
               if(Utils.notNull(real_name.getText().toString())){
                   LoadingDataView.getInstance().showProgressDialog(this);
                   new ShimingRealNamePresenter(){
                       @Override
                       public void onSuccess(TResult data) {
                           super.onSuccess(data);
                           // The dialog is hidden before the result is checked, so it closes
                           // whether or not the result counts as success.
                           LoadingDataView.getInstance().hideProgressDialog(UserRealNameUpdateActivity.this);
                           // A result that T.isSuccess rejects hides the dialog but leaves the
                           // screen open without a toast.
                           if (T.isSuccess(data)) {
                               Utils.showToast(UserRealNameUpdateActivity.this, "修改成功");
                               finish();
                           }
                       }
                       @Override
                       public void onFail(Exception e) {
                           super.onFail(e);
                           LoadingDataView.getInstance().hideProgressDialog(UserRealNameUpdateActivity.this);
                           Utils.showToast(UserRealNameUpdateActivity.this,"修改失败");
                       }

                       @Override
                       public String getIdCard() {
                           return null;
                       }

                       @Override
                       public String getName() {
                           return real_name.getText().toString();
                       }
                   }.async();
               }else {
                   Utils.showToast(this,"姓名不能为空");
               }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

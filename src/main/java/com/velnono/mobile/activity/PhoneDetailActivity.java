/*
 * Shows one employee's profile from the UserResult.User passed as the "user" extra by start:
 * avatar, role, name, last open time, company or phone, and phone number. Tapping phone_layout
 * opens a dial dialog for the user's tel through Utils. Without the extra, initData only sets the
 * title and leaves user null.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

/**
 * 员工资料
 */
public class PhoneDetailActivity extends BaseActivity  {

    // 标题
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.icon_product)
    RoundedImageView icon_product;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_property)
    TextView name_property;
    @BindView(R.id.open_time)
    TextView open_time;
    @BindView(R.id.phone_info)
    TextView phone_info;
    @BindView(R.id.phone_tv)
    TextView phone_tv;

    UserResult.User user;


    /**
     * The user goes into the intent as an extra under "user", and initData reads it back with
     * getSerializableExtra, so both must use the same key.
     */
    public static void start(Context context,UserResult.User user) {
        Intent intent = new Intent(context, PhoneDetailActivity.class);
        intent.putExtra("user",user);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_phone_detail;
    }

    @Override
    public void initData() {
        title.setText("员工资料");
        if (Utils.notNull(getIntent().getSerializableExtra("user"))) {
            user = (UserResult.User)getIntent().getSerializableExtra("user");
            // 头像
            com.velnono.mobile.client.T.setHeadImage(icon_product, user.userLogo);
            // 店长普通经纪人
            name_property.setText( "1".equals(user.isManager) ? "店长" : "普通经纪人");
            // 人的名字
            name.setText(user.realName);
            // 打开时间

            open_time.setText("上次打开时间：" +  user.loginDate );
            // phone_info shows the company name when it passes Utils.notNull and falls back to tel
            // otherwise; with no company, both phone_info and phone_tv show the same number.
            if (Utils.notNull(user.companyName)) {
                phone_info.setText(user.companyName);
            }else {
                phone_info.setText(user.tel);
            }
            // 本地电话
            phone_tv.setText(user.tel);
        }
    }

    @OnClick({R.id.btn_left,R.id.phone_layout})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.phone_layout:
                Utils.openTelDialog(this,user.tel);
                break;
        }
    }
}

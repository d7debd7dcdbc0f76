/*
 * Shows the phone brand and whether notifications are enabled for the app, and offers a shortcut
 * to the notification settings. The status label is set in initData and again in onResume, so it
 * reflects any change made in settings once the user returns. The back button finishes the screen.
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
import com.velnono.mobile.utils.AndroidUtils;
import com.velnono.mobile.utils.Utils;

/**
 * 通知提醒权限
 */
public class NotificationActivity extends BaseActivity  {


    // 标题
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_type)
    TextView phone_type;

    @BindView(R.id.switch_text)
    TextView switch_text;
    UserResult.User user = null;
    /**
     * Starts the screen with no extras; initData reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        title.setText("通知提醒权限");
        // The brand text comes from AndroidUtils and is set once; it does not change while the
        // screen is open.
        phone_type.setText(AndroidUtils.getPhoneBrand());
        // The status is read here when the activity is created;
        // onResume updates it again.
        switch_text.setText(Utils.isNotificationEnabled(this) ? "已开启" : "未开启");
    }

    @Override
    protected void onResume() {
        super.onResume();
        switch_text.setText(Utils.isNotificationEnabled(this) ? "已开启" : "未开启");
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_notifty;
    }

    @OnClick({R.id.btn_left,R.id.wx_common,R.id.system_notify})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.system_notify:
                // Opens the notification settings through Utils; the label above is refreshed in
                // onResume on return.
                Utils.openNotifity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Settings screen: initData fills the title, the version label and the cache size, and onResume or
 * a RefreshEvent reloads the user from the server, storing it in the user field and through
 * APP.getPref().setUser and showing its phone number. The user field starts null and is set only
 * by that reload, so the bind-phone row does nothing until a reload succeeds. A single onClick
 * handles nine rows by view id: back, phone binding, account deletion, update check, two web
 * pages, customer service, cache clearing and logout. getPackageSizeInfo answers through an
 * asynchronous observer callback and posts its result back to the UI thread.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetUserInfoPresenter;
import com.velnono.mobile.utils.DataCleanManager;
import com.velnono.mobile.utils.LogUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.utils.VersionUpdateManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.aap_name_tv)
    TextView aap_name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.service_tel)
    TextView service_tel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.men_size)
    TextView men_size;

    /**
     * Null until getUserInfo gets a non-null result; onClick checks it before reading user.tel.
     */
    UserResult.User user = null;

    /**
     * Launches with no extras; the phone number shown comes from the server, or from a "phone"
     * extra delivered later through onNewIntent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void initData() {
        title.setText("设置");
        aap_name_tv.setText("安居APP v" + APP.getApplicationVersion(this));

        // Fills men_size asynchronously; the text view keeps its layout value until the callback
        // arrives, and keeps it if the reflective call fails.
        getPackageSizeInfo(getPackageName());
    }

    /**
     * 通过反射调用 PackageManager.getPackageSizeInfo，获取应用缓存大小并显示
     */
    private void getPackageSizeInfo(String mPackageName) {
        try {
            // The method is looked up by reflection on the runtime PackageManager class; if it is
            // absent, NoSuchMethodException is caught below and only a stack trace is printed.
            Method method = getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class,
                    IPackageStatsObserver.class);
            method.invoke(getPackageManager(), mPackageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(final PackageStats pStats, final boolean succeeded)
                        throws RemoteException {
                    // The observer callback may arrive off the main thread, so the view update is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtils.d("lsw", "QCS file code " + Formatter.formatFileSize(getApplication(), pStats
                                    .codeSize) + "\ndata size " + Formatter.formatFileSize(getApplication(), pStats
                                    .dataSize) + "\ncache size " + Formatter.formatFileSize(getApplication(), pStats
                                    .cacheSize) + "\n");
                            // Only cacheSize is displayed; formatFileSize turns the byte count
                            // into a short readable size, e.g. 1536 bytes becomes about 1.5 KB.
                            men_size.setText(Formatter.formatFileSize(getApplication(),
                                    pStats.cacheSize));
                        }
                    });
                }
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs when the activity receives a new intent; the phone row is updated only when
        // Utils.notNull accepts the "phone" extra, otherwise the current text stays.
        if (Utils.notNull(intent.getStringExtra("phone")))
            phone_tv.setText(intent.getStringExtra("phone"));
    }

    private void getUserInfo() {

        new GetUserInfoPresenter() {

            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);

                // The user is stored and shown only when the response passes T.isSuccess and
                // carries a result; a rejected response or onFail leaves user and phone_tv as they
                // were.
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        user = data.result;
                        APP.getPref().setUser(user);
                        if (Utils.notNull(user)) {
                            phone_tv.setText(user.tel);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);

            }
        }.async();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the phone number each time the screen returns to the
        // foreground, for example after the phone-binding screen closes.
        getUserInfo();
    }

    @Override
    public int getContentViewId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.binding_phone_layout, R.id.delete_account, R.id.version_layout, R.id.webView1_layout, R.id.webView2_layout,
            R.id.service_tel_layout, R.id.clean_layout, R.id.logout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.binding_phone_layout:
                // Ignored until a user has been loaded, since user.tel is passed to the next
                // screen.
                if (Utils.notNull(user)) {
                    ValidateBindPhoneActivity.start(this, user.tel);
                }
                break;
            case R.id.delete_account:
                LogoutActivity.start(this);
                break;
            case R.id.version_layout:
                VersionUpdateManager.getInstante().checkUpdate(new WeakReference<Context>(this), 1);
                break;
            case R.id.webView1_layout:
                WebViewActivity.start(this, "https://www.anju-app.example/User_agreement.html", "用户协议");
                break;
            case R.id.webView2_layout:
                WebViewActivity.start(this, "https://www.anju-app.example/Privacy.html", "隐私政策");
                break;
            case R.id.service_tel_layout:
                ContactCustomerServiceActivity.start(this);
                break;
            case R.id.clean_layout:
                // The cache is cleared first and the size is then re-read so men_size shows the
                // new figure; the toast appears right away, before that asynchronous size arrives.
                DataCleanManager.clearCacheDirCache(this);
                getPackageSizeInfo(getPackageName());

                Utils.showToast(this, "清除成功");
                break;
            case R.id.logout:
                // Drops the stored user and session token, then starts the login screen with
                // NEW_TASK and CLEAR_TASK so every activity in the task, this one included, is
                // removed and back cannot return here.
                APP.getPref().setUser(null);
                APP.getPref().setSessionToken(null);
                Intent intent = new Intent(this, WXLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the user, as onResume does, whenever a RefreshEvent is delivered to this method.
     */
    public void onEventMainThread(RefreshEvent event) {
        getUserInfo();
    }
}

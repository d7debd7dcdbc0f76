/*
 * Exercises the account flows end to end: each test opens a screen, clicks and types on it, then
 * checks both what the phone stored (APP's preferences, PreferencesUtils, toasts, started intents)
 * and what the backend holds (backendUser, direct posts). Tests that need a session call login
 * first, because screens such as the settings issue authenticated requests as soon as they open. A
 * later test can depend on an earlier step's side effect within the same test, such as a token
 * swapped back in or a toast cleared, so the order of steps inside each method matters.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import wrishband.rio.helper.json.G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs (jobs.md 1–10, 89–93), each from its screen's caller against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AccountScreens {

    /** 1: first run: privacy terms (their links), agreement, one location fix, no token: the login screen. */
    @Test
    public void start() throws Exception {
        // The privacy dialog is the first thing the splash shows, so dialog() is read before
        // anything is tapped.
        LoadingActivity splash = open(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Dialog privacy = dialog();
        assertEquals("隐私政策与用户协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        TextView terms = privacy.findViewById(R.id.tv_info);
        // Both checks below depend on the span order: the first span must open the privacy
        // agreement and the second the user agreement.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);
        assertEquals("隐私协议", started(WebViewActivity.class).getStringExtra("title"));
        links[1].onClick(terms);
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("/User_agreement.html"));

        privacy.findViewById(R.id.btn_right).performClick();
        // Passing true as the default makes this fail both when agreement stored true and when it
        // stored nothing.
        assertFalse(PreferencesUtils.getBooleanValue("MATCH_PRIVATE_DIALOG", true));
        // The location fix arrives asynchronously, so the test polls for cityBean instead of
        // reading it straight after the click.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.getInstance().cityBean != null;
            }
        });
        assertEquals("杭州市", APP.getInstance().cityBean.cityName);
        // Two seconds of main-looper time let the splash's delay run out; with no token it must
        // start the login screen and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(WXLoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** 2: WeChat sign-in with an open id the broker bound: the main screen, as that broker. */
    @Test
    public void wechatLogin() throws Exception {
        // The bind call needs a session, so the broker logs in first; clearing the token
        // afterwards means the WeChat button can succeed only through the bound open id.
        login(BROKER);
        post("/brokerapp/my/bindOpenId", "openId", "wx-li", "nickName", "阿明");
        APP.getPref().setSessionToken(null);
        wechat("wx-li", "阿明");
        WXLoginActivity screen = open(WXLoginActivity.class);
        click(screen, R.id.wx_btn);
        started(MainActivity.class);
        assertEquals(BROKER, APP.getPref().getUser().tel);
        // The phone's stored user and the backend's current user must agree, showing the session
        // really belongs to the broker.
        assertEquals(BROKER, backendUser().tel);
    }

    /** 3: phone number and SMS code: the seeded broker reaches the main screen. */
    @Test
    public void phoneLogin() throws Exception {
        WXLoginActivity login = open(WXLoginActivity.class);
        click(login, R.id.login_btn);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.login_user, BROKER);
        click(register, R.id.login_btn);
        CodeValidataActivity code = follow(CodeValidataActivity.class);
        // The code screen echoes the number typed on the previous screen.
        assertEquals(BROKER, ((TextView) code.findViewById(R.id.tips)).getText().toString());
        // No button is clicked after typing the code, so the screen must submit by itself once the
        // code is entered.
        type(code, R.id.code, sms(BROKER));
        started(MainActivity.class);
        assertEquals("李明", APP.getPref().getUser().realName);
        assertEquals(BROKER, backendUser().tel);
    }

    /** 4: a first WeChat sign-in binds a phone; the open id then signs in to that account. */
    @Test
    public void bindPhoneToWechat() throws Exception {
        wechat("wx-new", "小王");
        click(open(WXLoginActivity.class), R.id.wx_btn);
        // Opening the binding screen with the exact intent the login screen started keeps whatever
        // extras it carries.
        WXLoginBingPhoneActivity bind = open(WXLoginBingPhoneActivity.class, started(WXLoginBingPhoneActivity.class));
        type(bind, R.id.login_user, "13900000004");
        click(bind, R.id.login_btn);
        CodeValidataActivity code = follow(CodeValidataActivity.class);
        type(code, R.id.code, sms("13900000004"));
        // A number with no account goes on to city selection instead of the main screen.
        started(UserSelectedCityActivity.class);
        // Asking the backend directly by open id proves the binding is stored on the server, not
        // only on the phone.
        UserResult byOpenId = G.toObject(post("/brokerapp/user/loginByOpenId", "openId", "wx-new"), UserResult.class);
        assertEquals("13900000004", byOpenId.result.tel);
        assertEquals("小王", byOpenId.result.weixinNickName);
    }

    /** 5: a new broker's next start asks for the service city: the pinyin-indexed list, then the name. */
    @Test
    public void chooseCity() throws Exception {
        login("13900000005");
        // Storing false skips the privacy dialog so the splash goes straight on to the city check.
        PreferencesUtils.setBooleanValue("MATCH_PRIVATE_DIALOG", false);
        open(LoadingActivity.class);
        final UserSelectedCityActivity screen = open(UserSelectedCityActivity.class, started(UserSelectedCityActivity.class));
        // The city list loads asynchronously; waiting for 宁波市 ensures the list is filled before
        // the index letter N is looked up.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(screen.popCitySelect, "宁波市") != null;
            }
        });
        assertNotNull(find(screen.popCitySelect, "N"));
        clickText(screen.popCitySelect, "宁波市");
        started(UserUpdateNameActivity.class);
        assertEquals("宁波市", backendUser().cityName);
    }

    /** 6: the real name, then the registration's end, then the main screen. */
    @Test
    public void enterName() throws Exception {
        login("13900000006");
        UserUpdateNameActivity screen = open(UserUpdateNameActivity.class);
        type(screen, R.id.login_user, "周杰");
        click(screen, R.id.login_btn);
        RegisterSuccessActivity success = open(RegisterSuccessActivity.class, started(RegisterSuccessActivity.class));
        // The toast is checked only after the success screen has opened, confirming it was shown
        // when the name was saved.
        assertEquals("修改成功", latestToast());
        click(success, R.id.finish_btn);
        started(MainActivity.class);
        assertEquals("周杰", backendUser().realName);
    }

    /** 7: the broker logs in on another phone; this one's next request answers 401: dialog, then login. */
    @Test
    public void tokenInvalid() throws Exception {
        login(BROKER);
        String token = APP.getPref().getSessionToken();
        // A second login issues a new token; putting the first one back leaves this phone with a
        // stale token, so the settings screen's first request gets the 401.
        login(BROKER);
        APP.getPref().setSessionToken(token);
        open(SettingActivity.class);
        Dialog dialog = dialog();
        assertEquals("你的账号在另一台设备登录,请重新登录", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        dialog.findViewById(R.id.right_btn).performClick();
        Intent login = started(WXLoginActivity.class);
        // Masking keeps the check true whatever other flags the intent also carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** 8: log out from the settings: nothing of the account stays, the login screen alone. */
    @Test
    public void logout() throws Exception {
        login(BROKER);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.logout);
        Intent login = started(WXLoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Logout leaves an empty string as the token, not null.
        assertEquals("", APP.getPref().getSessionToken());
        assertNull(APP.getPref().getUser());
    }

    /** 9: delete the account: the backend forgets it and its token, the phone goes back to login. */
    @Test
    public void deleteAccount() throws Exception {
        login(BROKER);
        String token = APP.getPref().getSessionToken();
        click(open(SettingActivity.class), R.id.delete_account);
        LogoutActivity delete = follow(LogoutActivity.class);
        click(delete, R.id.delete_account);
        started(WXLoginActivity.class);
        assertEquals("", APP.getPref().getSessionToken());
        // The old token is restored only so backendUser() can ask with it; a null answer shows the
        // backend no longer recognizes it.
        APP.getPref().setSessionToken(token);
        assertNull(backendUser());
        assertNull(server.smsCode(BROKER));
        // Logging in again with the same number yields an account without the seeded real name, so
        // the old record is truly gone.
        login(BROKER);
        assertNull(APP.getPref().getUser().realName);
    }

    /** 10: change the bound phone: a code to the old number, then to the new one; the settings show it. */
    @Test
    public void changePhone() throws Exception {
        login(BROKER);
        // A controller is kept instead of open() so this same settings instance can be paused,
        // stopped and later brought back by the CLEAR_TOP intent.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        waitForText(settings.get(), R.id.phone_tv, BROKER);
        click(settings.get(), R.id.binding_phone_layout);
        settings.pause().stop();
        ValidateBindPhoneActivity validate = follow(ValidateBindPhoneActivity.class);
        click(validate, R.id.send_code);
        type(validate, R.id.code, sms(BROKER));
        click(validate, R.id.finish_btn);
        UpdateBindPhoneActivity update = open(UpdateBindPhoneActivity.class, started(UpdateBindPhoneActivity.class));
        type(update, R.id.login_user, "13900000010");
        click(update, R.id.send_code);
        type(update, R.id.code, sms("13900000010"));
        click(update, R.id.finish_btn);
        Intent back = started(SettingActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Delivering the intent and restarting the kept instance mirrors Android reusing the
        // existing screen; the number must then refresh to the new one.
        settings.newIntent(back).restart().resume();
        waitForText(settings.get(), R.id.phone_tv, "13900000010");
        assertEquals("13900000010", backendUser().tel);
    }

    /** 89: an older app finds the new version and hands its download to Android's DownloadManager. */
    @Test
    public void updateCheck() throws Exception {
        login(BROKER);
        // Lowering the installed version name to 0.9 makes the app older than the backend's
        // release, whose file is anju-1.0.apk.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("安居APP v0.9", ((TextView) settings.findViewById(R.id.aap_name_tv)).getText().toString());
        click(settings, R.id.version_layout);
        Dialog update = dialog();
        assertEquals("首个版本", ((TextView) update.findViewById(R.id.content_tv)).getText().toString());
        update.findViewById(R.id.right_btn).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download address is built from the api.host property, the same host the app talks
        // to.
        assertEquals(System.getProperty("api.host") + "/apk/anju-1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** 90: clear the cache. */
    @Test
    public void clearCache() throws Exception {
        login(BROKER);
        File cached = new File(app.getCacheDir(), "img/cached.png");
        // mkdirs returns false when the directory already exists, so this assert also requires a
        // cache without an img folder.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(open(SettingActivity.class), R.id.clean_layout);
        assertEquals("清除成功", latestToast());
        assertFalse(cached.exists());
    }

    /** 91: the user agreement and the privacy policy, from the settings. */
    @Test
    public void readTerms() throws Exception {
        login(BROKER);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.webView1_layout);
        // The agreement is followed into its activity to check the WebView's loaded URL; the
        // privacy link below checks only the started intent's title.
        WebViewActivity agreement = follow(WebViewActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/User_agreement.html"));
        click(settings, R.id.webView2_layout);
        assertEquals("隐私政策", started(WebViewActivity.class).getStringExtra("title"));
    }

    /** 92: the WeChat QR code screen takes a photo with the camera, then picks it from the gallery; each is cropped and uploaded. */
    @Test
    public void pickPhoto() throws Exception {
        login(BROKER);
        // The extra is present but null, so the screen starts with no existing QR code.
        UserUploadQrcodeActivity screen = open(UserUploadQrcodeActivity.class, new Intent().putExtra("qrcode_url", (String) null));
        click(screen, R.id.upload_image);
        dialog();
        takePhoto(screen);
        waitForToast("上传成功");
        // Clearing the toasts stops the first upload's message from satisfying the second wait.
        ShadowToast.reset();
        String first = backendUser().weixinQrUrl;
        assertNotNull(first);

        click(screen, R.id.upload_image);
        dialog();
        pickFromGallery(screen);
        waitForToast("上传成功");
        // The second upload must replace the stored URL, not leave the first one.
        assertNotEquals(first, backendUser().weixinQrUrl);
    }

    /** 93: pick a contact into the store application's form. */
    @Test
    public void pickContact() throws Exception {
        login(BROKER);
        UserStroeApplyActivity screen = open(UserStroeApplyActivity.class);
        click(screen, R.id.add_contect);
        // The number arrives as 136-1234 5678; the form must strip the dash and space, giving
        // 13612345678.
        chooseContact(screen, "孙丽", "136-1234 5678");
        assertEquals("孙丽", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("13612345678", ((TextView) screen.findViewById(R.id.phone_tv)).getText().toString());
    }
}

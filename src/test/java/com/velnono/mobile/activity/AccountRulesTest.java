/*
 * Drives the account screens through Robolectric and checks the app's routing, dialogs, toasts and
 * backend state after each step. The helpers inherited from AccountScreens open a screen, type and
 * tap on it, then wait for the next started activity, the latest dialog or an SMS code the server
 * recorded. Tests share preference flags, the stored session token, Robolectric's record of the
 * latest dialog and the queue of started activities. So each test sets the privacy flag or logs in
 * before it opens a screen. One test points the "api.host" system property at a local HTTP server
 * and restores it in a finally block.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on: the privacy gate, auto-login's routes and 401, the phone and code checks. */
public class AccountRulesTest extends AccountScreens {

    /** Declining closes the app and is asked again next time; once agreed, the splash goes straight on. */
    @Test
    public void privacyTerms() throws Exception {
        LoadingActivity splash = open(LoadingActivity.class);
        dialog().findViewById(R.id.btn_left).performClick();
        assertTrue(splash.isFinishing());
        // Reading with a default of true and getting true means declining never stores false, so
        // the next launch asks again.
        assertTrue(PreferencesUtils.getBooleanValue("MATCH_PRIVATE_DIALOG", true));

        // Clears the dialog recorded by the first launch, so the null check below sees only what
        // the second launch shows.
        ShadowDialog.reset();
        PreferencesUtils.setBooleanValue("MATCH_PRIVATE_DIALOG", false);
        open(LoadingActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Advancing the main looper two seconds runs the splash's delayed task; without it no
        // activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(WXLoginActivity.class);
    }

    /** A stored token: a complete profile waits out the splash for the main screen, a missing name asks for it,
     * a token the server no longer knows (401 from loginByAccessToken) goes to login without the 401 dialog. */
    @Test
    public void autoLoginRoutes() throws Exception {
        PreferencesUtils.setBooleanValue("MATCH_PRIVATE_DIALOG", false);
        login(BROKER);
        open(LoadingActivity.class);
        // Waits until the splash has queued a delayed task on the main looper; the null check that
        // follows proves nothing starts before that delay ends.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0;
            }
        });
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(MainActivity.class);

        // A fresh account given only a city through editcity still has no name, so the splash
        // routes it to the name screen.
        login("13900000011");
        post("/brokerapp/my/editcity", "cityCode", "330100");
        open(LoadingActivity.class);
        started(UserUpdateNameActivity.class);

        // Keeps the current token, logs the same phone in again to get a new one, then stores the
        // old token back, so the splash sends a token the server has replaced.
        String stale = APP.getPref().getSessionToken();
        login("13900000011");
        APP.getPref().setSessionToken(stale);
        open(LoadingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(WXLoginActivity.class);
        // No dialog at all shows that this 401 path skips the usual 401 dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Every phone field: empty, then malformed, each with its message and no next screen; the code must be there. */
    @Test
    public void phoneChecks() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.login_btn);
        assertEquals("请输入手机号码", latestToast());
        // Ten digits starting with 2 fails the format check; later cases fail on a letter and on
        // only nine digits.
        type(register, R.id.login_user, "2380000000");
        click(register, R.id.login_btn);
        assertEquals("请输入正确的手机号码", latestToast());
        WXLoginBingPhoneActivity bind = open(WXLoginBingPhoneActivity.class, new Intent().putExtra("openId", "wx-1"));
        click(bind, R.id.login_btn);
        assertEquals("请输入手机号码", latestToast());
        type(bind, R.id.login_user, "1380000000a");
        click(bind, R.id.login_btn);
        assertEquals("请输入正确的手机号码", latestToast());
        // Neither screen queued a next activity, so each stayed on its message.
        assertNull(shadowOf(app).peekNextStartedActivity());

        login(BROKER);
        UpdateBindPhoneActivity update = open(UpdateBindPhoneActivity.class);
        click(update, R.id.send_code);
        assertEquals("请输入手机号码", latestToast());
        type(update, R.id.login_user, "139000000");
        click(update, R.id.finish_btn);
        assertEquals("请输入正确的手机号码", latestToast());
        // With a well-formed number and no code, the finish button reaches the code check, so the
        // phone is checked before the code.
        type(update, R.id.login_user, "13900000012");
        click(update, R.id.finish_btn);
        assertEquals("请输入验证码", latestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** A wrong SMS code or a failed check leaves each screen where it is with the server's word; a WeChat sign-in that fails says so. */
    @Test
    public void codeChecks() throws Exception {
        final CodeValidataActivity code = open(CodeValidataActivity.class, new Intent().putExtra("phone", BROKER).putExtra("from", 2));
        String sent = sms(BROKER);
        // Types whichever six digits differ from the code actually sent, so the check fails
        // whatever code was issued; no button is tapped, so typing alone sends the check.
        type(code, R.id.code, sent.equals("000000") ? "111111" : "000000");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(latestToast());
            }
        });
        assertFalse(code.isFinishing());
        // The token is still the empty string, so the failed check did not log anyone in.
        assertEquals("", APP.getPref().getSessionToken());

        login(BROKER);
        ValidateBindPhoneActivity validate = open(ValidateBindPhoneActivity.class, new Intent().putExtra("phone", BROKER));
        click(validate, R.id.send_code);
        type(validate, R.id.code, sms(BROKER).equals("000000") ? "111111" : "000000");
        click(validate, R.id.finish_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(latestToast());
            }
        });
        assertFalse(validate.isFinishing());

        // The new number's check failing on the server: the number stays, and the server says why.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port. Every reply has HTTP status 200, and only the
        // JSON code separates the failing checkNewTelSMS call from the rest, so the error comes
        // from the body.
        busy.createContext("/", exchange -> {
            boolean check = exchange.getRequestURI().getPath().endsWith("/checkNewTelSMS");
            byte[] reply = (check ? "{\"code\":500,\"message\":\"系统繁忙\"}" : "{\"code\":200,\"message\":\"修改成功\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        busy.start();
        String host = System.getProperty("api.host");
        System.setProperty("api.host", "http://127.0.0.1:" + busy.getAddress().getPort());
        try {
            UpdateBindPhoneActivity update = open(UpdateBindPhoneActivity.class);
            type(update, R.id.login_user, "13900000015");
            type(update, R.id.code, "123456");
            click(update, R.id.finish_btn);
            // The progress dialog closes when the reply arrives; idling afterwards lets the toast
            // post before it is read.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            idle();
            assertEquals("系统繁忙", latestToast());
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            System.setProperty("api.host", host);
            busy.stop(0);
        }

        // Tapping the WeChat sign-in gives the failure toast and starts no screen.
        click(open(WXLoginActivity.class), R.id.wx_btn);
        assertEquals("微信授权失败", latestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** A new number that already holds a broker: the warning counts its customers and houses; confirming clears it. */
    @Test
    public void newPhoneOfAnotherBroker() throws Exception {
        login(BROKER);
        // The broker gets two houses here, which the warning later counts as 2.
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "101,102");
        login("13900000013");
        post("/brokerapp/my/sendChangeTelSMS");
        // The second account passes its old number's SMS check through the API first, so the
        // update screen only has the new number's step left.
        post("/brokerapp/my/checkChangeTelSMS", "code", server.smsCode("13900000013"));
        UpdateBindPhoneActivity update = open(UpdateBindPhoneActivity.class);
        type(update, R.id.login_user, BROKER);
        click(update, R.id.send_code);
        type(update, R.id.code, sms(BROKER));
        click(update, R.id.finish_btn);
        // The request's progress dialog shows until the reply brings the warning.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                // Requiring content_tv tells the warning apart from the request's progress dialog,
                // which is also the latest dialog while it shows.
                return latest != null && latest.isShowing() && latest.findViewById(R.id.content_tv) != null;
            }
        });
        Dialog warning = ShadowDialog.getLatestDialog();
        String text = ((TextView) warning.findViewById(R.id.content_tv)).getText().toString();
        assertTrue(text, text.startsWith(BROKER + "此号码已注册为经纪人，含0位客户,2套房源。"));
        warning.findViewById(R.id.right_btn).performClick();
        started(SettingActivity.class);
        // After the confirm, the logged-in account's record holds the broker's number and no real
        // name.
        assertEquals(BROKER, backendUser().tel);
        assertNull(backendUser().realName);
    }

    /** The onboarding screens keep the back key; the located city in the list's header is chosen by its name. */
    @Test
    public void onboardingScreens() throws Exception {
        login("13900000014");
        // A located city named 杭州市 fills the list header that the tap below looks in.
        APP.getInstance().cityBean = new com.velnono.mobile.model.CityBean();
        APP.getInstance().cityBean.cityName = "杭州市";
        final UserSelectedCityActivity city = open(UserSelectedCityActivity.class);
        // onKeyDown returning true means the screen consumes the back key instead of closing.
        assertTrue(city.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A city from the full list appearing shows the list has loaded before the header
                // is tapped.
                return find(city.popCitySelect, "南京市") != null;
            }
        });
        clickText(city.popCitySelect.findViewById(R.id.pop_city_curr), "杭州市");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return city.isFinishing();
            }
        });
        // Picking the header's name stored code 330100, the same code the editcity call above
        // sends for a Hangzhou account.
        assertEquals("330100", backendUser().cityCode);
        assertNull(shadowOf(app).peekNextStartedActivity());

        UserUpdateNameActivity name = open(UserUpdateNameActivity.class);
        assertTrue(name.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Two spaces count as no name, so the input is trimmed before the empty check.
        type(name, R.id.login_user, "  ");
        click(name, R.id.login_btn);
        assertEquals("请输入真实姓名", latestToast());
        assertFalse(name.isFinishing());
    }

    /** An app that is up to date says so when asked. */
    @Test
    public void upToDate() throws Exception {
        login(BROKER);
        click(open(SettingActivity.class), R.id.version_layout);
        // The version check's reply appears as the text of the dialog shown last.
        assertEquals("当前已是最新版本", ((TextView) dialog().findViewById(R.id.content_tv)).getText().toString());
    }
}

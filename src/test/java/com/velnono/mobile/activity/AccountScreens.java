package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.AppTest;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserResult;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import wrishband.rio.helper.json.G;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account jobs' tests: taps, typing, the screen started next, the user the backend holds. */
abstract class AccountScreens extends AppTest {

    /** APP keeps its Pref (and the preferences of the first test's application) in a static field: a fresh phone has none. */
    @Before
    public void freshPreferences() throws Exception {
        Field pref = APP.class.getDeclaredField("mPref");
        pref.setAccessible(true);
        pref.set(null, null);
    }

    @After
    public void noWechat() {
        System.clearProperty("wx.openid");
        System.clearProperty("wx.name");
    }

    void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits for the app to start a screen and checks that it is the expected one; its intent. */
    Intent started(final Class<? extends Activity> screen) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the SMS the backend texts to the phone. */
    String sms(final String phone) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.smsCode(phone) != null;
            }
        });
        return server.smsCode(phone);
    }

    /** The dialog shown last, once it shows. */
    Dialog dialog() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view that shows the text (or its clickable parent). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user the backend holds for the stored token (null when the token no longer works). */
    UserResult.User backendUser() throws Exception {
        return G.toObject(post("/brokerapp/user/detail"), UserResult.class).result;
    }

    void wechat(String openId, String name) {
        System.setProperty("wx.openid", openId);
        System.setProperty("wx.name", name);
    }
}

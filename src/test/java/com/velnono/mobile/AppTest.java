package com.velnono.mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidong.photopicker.PhotoPickerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnono.mobile.activity.MainActivity;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.selectimg.HeadPortraitTailorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;
import wrishband.rio.helper.json.G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests. A phone as a user has it: the backend stand-in runs in-process and api.host
 * points the app at it; location, storage, camera and contacts are granted, and the last known
 * location is in Hangzhou, which the Geocoder names 杭州市. With it, what the tests of every part do
 * alike: taps, reading and typing text, the screens they start from, the image sheet's picker,
 * camera and crop, the contacts app, and the user the backend holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded broker: a city, a real name, a store and its colleagues. */
    protected static final String BROKER = "13800000001";
    protected static final double LAT = 30.2760, LNG = 120.1620;

    protected ApiServer server;
    protected Application app;

    @Before
    public void setUpPhone() throws Exception {
        // APP keeps its Pref (and the preferences of the first test's application) in a static field:
        // a fresh phone has none.
        Field pref = APP.class.getDeclaredField("mPref");
        pref.setAccessible(true);
        pref.set(null, null);
        // ButterKnife drops taps until its re-enable runs on the main looper; one left queued by the
        // test before would swallow this test's taps.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        server = new ApiServer();
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        address.setPostalCode("310000");
        address.setLatitude(LAT);
        address.setLongitude(LNG);
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    @After
    public void tearDownPhone() throws Exception {
        server.stop();
        System.clearProperty("api.host");
        System.clearProperty("wx.openid");
        System.clearProperty("wx.name");
        // The screens of one test stay registered on the default bus; the next test starts a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ImageLoader keeps the set-up of the first test's app, with its disk cache in that test's
        // folder, which is deleted after it: each app sets it up anew, as in a new process.
        ImageLoader.getInstance().destroy();
    }

    /**
     * Logs in as CodeValidataActivity does: the SMS code, then the user and token from
     * loginByTelCode stored in the app's preferences.
     */
    protected UserResult.User login(String phone) throws Exception {
        post("/brokerapp/user/sendSms", "tel", phone);
        UserResult user = G.toObject(post("/brokerapp/user/loginByTelCode", "tel", phone, "code", server.smsCode(phone)),
                UserResult.class);
        assertNotNull(user.result);
        APP.getPref().setUser(user.result);
        APP.getPref().setSessionToken(user.result.accessToken);
        return user.result;
    }

    /** A form POST to the backend stand-in, with the stored token; the reply's body. */
    protected String post(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return send(path, "application/x-www-form-urlencoded", form.toString().getBytes("UTF-8"));
    }

    /** A POST of the body to the backend stand-in, with the stored token; the reply's body. */
    protected String send(String path, String contentType, byte[] request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.host") + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        String token = APP.getPref().getSessionToken();
        if (token != null && !token.isEmpty()) {
            connection.setRequestProperty("accessToken", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    /** The user as the backend now holds it for the stored token (null when the token no longer works). */
    protected UserResult.User backendUser() throws Exception {
        return G.toObject(post("/brokerapp/user/detail"), UserResult.class).result;
    }

    /** The WeChat account the sign-in stand-in answers with. */
    protected void wechat(String openId, String name) {
        System.setProperty("wx.openid", openId);
        System.setProperty("wx.name", name);
    }

    /** Opens a screen the way its caller does (the caller's intent), and lets it load. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        idle();
        return activity;
    }

    protected <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent());
    }

    /** A screen to start others from, as the home page does (a screen's static start(Context, ...)). */
    protected Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** MainActivity with a tab chosen by its button (R.id.layout1 to layout3), as the user does. */
    protected MainActivity openTab(int tabButton) {
        MainActivity main = open(MainActivity.class);
        click(main, tabButton);
        idle();
        return main;
    }

    /** Opens the screen that the app started last, checking that it is the expected one. */
    protected <A extends Activity> A follow(Class<A> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Runs the main looper (where Volley hands replies over) until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the screen");
    }

    /** Gives replies in flight a moment and runs what they posted. */
    protected void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the view shows the text. */
    protected void waitForText(final Activity activity, final int id, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = activity.findViewById(id);
                return view instanceof TextView && ((TextView) view).getText().toString().contains(text);
            }
        });
    }

    /** Waits until the last toast says this. */
    protected void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /**
     * A user's tap, then what it posted: ButterKnife takes no tap until its re-enable has run, which
     * a change of the views can hold behind the next frame.
     */
    protected static void click(View view) {
        assertTrue("nothing takes the tap", view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list under the view with that id: a pull-to-refresh list's inner one, or the list itself. */
    protected static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof PullToRefreshRecyclerView ? ((PullToRefreshRecyclerView) view).getRefreshableView() : (RecyclerView) view;
    }

    protected static RecyclerView list(View root) {
        return list(root, R.id.pull_refresh_list);
    }

    protected static RecyclerView list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id);
    }

    protected static RecyclerView list(Activity screen) {
        return list(screen, R.id.pull_refresh_list);
    }

    /** The list with a row view for each of its items. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The text of the view id in each row of the list, laid out as the screen shows it. */
    protected static List<String> rows(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Writes a photo of one colour to the file. */
    protected static File photo(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In the image sheet the screen shows: 相册 → the picker (PhotoPickerActivity) → its first image → the crop. */
    protected void pickFromGallery(Activity screen) throws Exception {
        sheetButton(R.id.item_popupwindows_photo);
        Intent pick = shadowOf(app).peekNextStartedActivity();
        PhotoPickerActivity picker = follow(PhotoPickerActivity.class);
        ListView images = (ListView) picker.findViewById(android.R.id.list);
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        if (!picker.isFinishing()) {
            click(picker.findViewById(android.R.id.button1));
        }
        handBack(screen, pick, picker);
        crop(screen);
    }

    /** In the image sheet: 拍照 → the camera writes its photo (a file the gallery scans) → the crop. */
    protected void takePhoto(Activity screen) throws Exception {
        PhoneContent.gallery();
        sheetButton(R.id.item_popupwindows_camera);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        photo(PhoneContent.scanned((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 0xFF3366CC);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        crop(screen);
    }

    /** Taps a button of the sheet the screen shows, which opens with its buttons inside the screen. */
    protected void sheetButton(int id) {
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no image sheet", sheet);
        View button = sheet.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        assertTrue("the sheet's button lies below the screen", button.getHeight() > 0
                && at[1] + button.getHeight() <= sheet.getWindow().getDecorView().getHeight());
        click(button);
        idle();
    }

    /** The crop screen the image went to (HeadPortraitTailorActivity): 完成, and its result back to the screen. */
    private void crop(Activity screen) throws Exception {
        Intent request = shadowOf(app).peekNextStartedActivity();
        final HeadPortraitTailorActivity tailor = follow(HeadPortraitTailorActivity.class);
        click(tailor.findViewById(R.id.head_portait_tailor_complete));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tailor.isFinishing();
            }
        });
        handBack(screen, request, tailor);
    }

    /** Hands the result a screen finished with back to the screen that started it for that result. */
    protected static void handBack(Activity from, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The contacts app's answer to the screen's pick (BaseActivity.selectConnection): this one person. */
    protected void chooseContact(Activity screen, String name, String phone) {
        PhoneContent.contact(name, phone);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    }

    /** The text of the last toast, whether plain (Utils) or on the app's own view (TToast). */
    protected String latestToast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view instanceof android.view.ViewGroup) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}

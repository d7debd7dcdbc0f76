package com.velnono.mobile;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's content, one provider for the authorities the app reads: MediaStore's images (the
 * gallery the pickers list; a file the camera path scans joins it, as MediaStore.scanFile does), the
 * contacts, one person whom the contacts app hands over as contact 7 (BaseActivity.getContacts), and
 * WeChat's, which its open SDK hands a mini-program launch to.
 */
public class PhoneContent extends ContentProvider {
    static final List<File> IMAGES = new ArrayList<>();
    static final String WECHAT = "com.tencent.mm";
    static String name, phone;
    /** The last mini-program launch that WeChat took: app id, mini-program id, page, type and extra data. */
    public static String[] launched;

    /** Puts the gallery on the phone with these images in it; the list. */
    public static List<File> gallery(File... images) {
        IMAGES.clear();
        IMAGES.addAll(Arrays.asList(images));
        Robolectric.setupContentProvider(PhoneContent.class, MediaStore.AUTHORITY);
        return IMAGES;
    }

    /** Puts the contacts on the phone with this one person in them. */
    public static void contact(String contactName, String contactPhone) {
        name = contactName;
        phone = contactPhone;
        Robolectric.setupContentProvider(PhoneContent.class, ContactsContract.AUTHORITY);
    }

    /**
     * Puts WeChat on the phone as its open SDK finds it: the package, with the signature that the SDK
     * checks, its launcher, and its provider.
     */
    public static void wechat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(wechat);
        ComponentName launcherUi = new ComponentName(WECHAT, WECHAT + ".ui.LauncherUI");
        packages.addActivityIfNotPresent(launcherUi);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcherUi, launcher);
        launched = null;
        Robolectric.setupContentProvider(PhoneContent.class, WECHAT + ".sdk.comm.provider");
    }

    /** The file that the content URI of a scanned file stands for. */
    public static File scanned(Uri uri) {
        return IMAGES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    /** The contact and his number; the gallery's images, answering every column asked for; WeChat's launch. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.getAuthority().startsWith(WECHAT)) {
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                launched = args;
            }
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority())) {
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            cursor.addRow(phones ? new Object[]{phone} : new Object[]{7L, name});
            return cursor;
        }
        for (int i = 0; i < IMAGES.size(); i++) {
            File f = IMAGES.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                String column = projection[c];
                row[c] = column.equals(MediaStore.Images.Media.DATA) ? f.getAbsolutePath()
                        : column.equals(MediaStore.Images.Media.DISPLAY_NAME) ? f.getName()
                        : column.equals(MediaStore.Images.Media.MIME_TYPE) ? "image/png"
                        : column.equals(MediaStore.Images.Media.SIZE) ? f.length()
                        : column.equals(MediaStore.Images.Media.DATE_ADDED) ? 1000 - i : i;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** MediaStore.scanFile, which a camera intent's file: URI goes through: the file joins the gallery; its content URI. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        IMAGES.add(new File(arg));
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(IMAGES.size())));
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return MediaStore.AUTHORITY.equals(uri.getAuthority()) ? "image/png" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

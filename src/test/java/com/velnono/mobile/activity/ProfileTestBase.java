package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.selectimg.HeadPortraitTailorActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the profile tests (issue 16): screens kept as controllers so they can be returned
 * to, the device's gallery and camera, the picker and the crop.
 */
abstract class ProfileTestBase extends AppTest {

    /** The device's images as MediaStore lists them: answers every column asked for. */
    public static class Gallery extends ContentProvider {
        static final List<File> IMAGES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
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

        static final List<String> SCANNED = new ArrayList<>();

        /** MediaStore.scanFile, which a camera intent's file: URI goes through: the file's content URI. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            SCANNED.add(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + SCANNED.size()));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    /** Puts PNG images of these names in the device's gallery. */
    protected List<File> gallery(String... names) throws Exception {
        Gallery.IMAGES.clear();
        Gallery.SCANNED.clear();
        for (String name : names) {
            Gallery.IMAGES.add(png(new File(app.getCacheDir(), name)));
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return Gallery.IMAGES;
    }

    private static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the screen the app started last, as a controller to return to later. */
    protected <A extends Activity> ActivityController<A> go(Class<A> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(screen, next).setup();
        idle();
        return c;
    }

    /** Comes back to a screen from the one it started (its onResume runs again). */
    protected void back(ActivityController<?> c) {
        c.pause().resume();
        idle();
    }

    /** In the image sheet the screen shows: 相册 → the picker → its one image → the crop. */
    protected void pickFromGallery(BaseActivity screen) throws Exception {
        sheetButton(R.id.item_popupwindows_photo);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView list = (ListView) picker.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        if (!picker.isFinishing()) {
            picker.findViewById(android.R.id.button1).performClick();
        }
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        crop(screen);
    }

    /** In the image sheet: 拍照 → the camera writes its photo → the crop. */
    protected void takePhoto(BaseActivity screen) throws Exception {
        gallery();
        sheetButton(R.id.item_popupwindows_camera);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(Gallery.SCANNED.get(Integer.parseInt(output.getLastPathSegment()) - 1)));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        crop(screen);
    }

    private void sheetButton(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no image sheet", sheet);
        sheet.findViewById(id).performClick();
        idle();
    }

    /** The crop screen the picked image went to: 完成, and its result back to the screen. */
    private void crop(BaseActivity screen) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HeadPortraitTailorActivity.class.getName(), next.getComponent().getClassName());
        final HeadPortraitTailorActivity tailor = Robolectric.buildActivity(HeadPortraitTailorActivity.class, next).setup().get();
        tailor.findViewById(R.id.head_portait_tailor_complete).performClick();
        waitUntil(tailor::isFinishing);
        shadowOf(screen).receiveResult(next, shadowOf(tailor).getResultCode(), shadowOf(tailor).getResultIntent());
    }

    /** Lays the list out and taps the row that shows the text. */
    protected void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The labels of the checked boxes under the group, in order. */
    static List<String> checked(View group) {
        List<String> out = new ArrayList<>();
        if (group instanceof CheckBox) {
            if (((CheckBox) group).isChecked()) {
                out.add(((CheckBox) group).getText().toString());
            }
        } else if (group instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) group).getChildCount(); i++) {
                out.addAll(checked(((LinearLayout) group).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the boxes with these labels under the group. */
    static void check(View group, String... labels) {
        if (group instanceof CheckBox && Arrays.asList(labels).contains(((CheckBox) group).getText().toString())) {
            group.performClick();
        } else if (group instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) group).getChildCount(); i++) {
                check(((LinearLayout) group).getChildAt(i), labels);
            }
        }
    }
}

package com.velnono.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's content, one provider for both authorities the app reads: MediaStore's images (the
 * gallery the pickers list; a file the camera path scans joins it, as MediaStore.scanFile does) and
 * the contacts, one person whom the contacts app hands over as contact 7 (BaseActivity.getContacts).
 */
public class PhoneContent extends ContentProvider {
    static final List<File> IMAGES = new ArrayList<>();
    static String name, phone;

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

    /** The file that the content URI of a scanned file stands for. */
    public static File scanned(Uri uri) {
        return IMAGES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    /** The contact and his number; the gallery's images, answering every column asked for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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

package com.velnono.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the cropped image bytes back into a bitmap and saves it as a PNG for upload.
 */
public class UIUtils {
    private static final UIUtils INSTANCE = new UIUtils();

    public static UIUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap bytesToBimap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as PNG under the app's cache dir and returns the file's absolute path.
     */
    public String saveImageFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("could not write " + file);
            }
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}

package com.velnono.mobile.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * Bytes handed back in an Intent extra must stay small, so the quality drops until the JPEG
     * is under this size (or the quality reaches 10).
     */
    private static final int MAX_BYTES = 200 * 1024;

    public static byte[] compressImage2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}

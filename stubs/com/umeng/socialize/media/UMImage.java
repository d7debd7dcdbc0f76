/*
 * Stand-in for UMImage of the Umeng share SDK: an image to share, from a URL, a Bitmap or a
 * resource. It only describes itself for ShareAction's log.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    private final String source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    public UMImage(Context context, int resId) {
        source = "resource 0x" + Integer.toHexString(resId);
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "UMImage(" + source + ", thumb " + (thumb == null ? null : thumb.source) + ")";
    }
}

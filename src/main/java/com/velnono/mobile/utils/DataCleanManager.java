package com.velnono.mobile.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes everything in the app's internal and external cache dirs; the dirs themselves stay.
     */
    public static void clearCacheDirCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

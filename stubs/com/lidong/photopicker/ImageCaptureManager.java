/*
 * Stand-in for ImageCaptureManager of the photo picker (com.lidong.photopicker), which no registry
 * serves: makes a new image file and the camera intent that writes the photo to it.
 */
package com.lidong.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureManager {

    private final Context mContext;
    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
        mContext = context;
    }

    /** Throws IOException when the pictures folder or the file can't be made. */
    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            throw new IOException("no folder for pictures");
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File image = File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
        mCurrentPhotoPath = image.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
        return intent;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}

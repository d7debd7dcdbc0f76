/*
 * Static helpers built on the app context. Objects are stored in preferences as JSON strings,
 * keyed either by the class name from U.getName or by an explicit key, and read back through G.
 * Other helpers read assets, start file downloads either through DownLoadTask or the system
 * DownloadManager, turn HTML into Spanned text with images fetched from the network, and read or
 * write whole files on the SD card.
 */
package com.velnono.mobile.client;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import com.android.volley.NoConnectionError;
import wrishband.rio.core.L;
import wrishband.rio.core.U;
import wrishband.rio.helper.NetworkHelper;
import wrishband.rio.helper.PreferenceHelper;
import wrishband.rio.helper.file.DownLoadTask;
import wrishband.rio.helper.file.FileHelper;
import wrishband.rio.helper.json.G;

public class I {
    /**
     * Reads the JSON stored under the class-name key (null if absent) and lets G convert it into
     * an instance of cls.
     */
    public static <T> T getPreferenceObject(Class<T> cls) {
        String json = PreferenceHelper.create(APP.getContext()).getString(U.getName(cls), null);
        return G.toObject(json, cls);
    }
    public static <T> T getPreferenceObject(String key, Class<T> cls) {
        String json = PreferenceHelper.create(APP.getContext()).getString(key, null);
        return G.toObject(json, cls);
    }

    public static <T> List<T> getPreferenceList(String key, Class<T> cls) {
        String json = PreferenceHelper.create(APP.getContext()).getString(key, null);
        return G.toList(json, cls);
    }

    /**
     * Writes only when G produces JSON that U.notNull accepts; otherwise the stored value stays
     * unchanged.
     */
    public static <T> void setPreference(Class<T> cls, T object) {
        String json = G.toJson(object);
        if(U.notNull(json)) PreferenceHelper.create(APP.getContext()).putString(U.getName(cls), json);
    }
    /**
     * Clears the value by writing an empty string under the class-name key rather than deleting
     * the key.
     */
    public static <T> void removePreference(Class<T> cls){
        PreferenceHelper.create(APP.getContext()).putString(U.getName(cls), "");
    }
    public static void setPreference(String key, Object object) {
        String json = G.toJson(object);
        if(U.notNull(json)) PreferenceHelper.create(APP.getContext()).putString(key, json);
    }
    /**
     * Returns null when the asset cannot be opened or read; the IOException is only logged.
     */
    public static String readFromAsset(String doc) {
        String json = null;
        try {
            InputStream in = APP.getContext().getResources().getAssets().open(doc);
            json = FileHelper.getFromInputStream(in);
            L.i(json);
        } catch (IOException e) {
            L.e(e);
        }
        return json;
    }

    /**
     * 下载
     * @param url
     * @param dir
     * @param size
     */
    public static void download(final String url, final File dir, final int size,final DownLoadTask.DownloadListener
            downloadListener){
        // The network, url, dir and a positive size are all checked together. If any check fails,
        // the listener's onFail gets a NoConnectionError with progress 0, even when the network is
        // up and only an argument was invalid.
        if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(dir) && size > 0) {
            DownLoadTask downLoadTask = new DownLoadTask(url,dir,size,downloadListener);
        } else{
            if(U.notNull(downloadListener)){
                downloadListener.onFail(new NoConnectionError(),dir,0);
            }
        }
    }

    public static void download(final String url, final File prefix, final int start, final int end,final DownLoadTask
            .DownloadListener downloadListener) {
        // Only end is required to be positive here; start is passed through unchecked.
        if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(prefix) && end > 0) {
            DownLoadTask downLoadTask = new DownLoadTask(url,prefix,start,end,downloadListener);
        }else{
            if(U.notNull(downloadListener)){
                downloadListener.onFail(new NoConnectionError(),prefix,0);
            }
        }
    }
    @SuppressLint("NewApi")
    public static void download(String url,String fileName,String title) {
        DownloadManager dManager = (DownloadManager) APP.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        // The two network flags are OR-ed together so the download may use either mobile data or
        // Wi-Fi.
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI); // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setShowRunningNotification(true);// 显示下载界面
        down.setVisibleInDownloadsUi(true);
        down.setTitle(title);
        // A null type puts fileName at the root of the app's external files directory.
        down.setDestinationInExternalFilesDir(APP.getContext(), null,fileName); // 设置下载后文件存放的位置
        dManager.enqueue(down);
    }


    /**
     * Returns null for a null string. For each img tag the getter opens the src URL and decodes it
     * on the calling thread. The File exists only to take the last path segment as the drawable's
     * source name. Bounds are set to the intrinsic size so the image draws at its natural size. A
     * bad URL or a failed read leaves that image's drawable null.
     */
    public static Spanned unescape(String string) {
        return U.notNull(string) ? Html.fromHtml(string, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable myDrawable = null;
                try {
                    URL myUrl =new URL(source);
                    File f = new File(source);
                    InputStream in = myUrl.openStream();
                    try {
                        myDrawable = Drawable.createFromStream(in, f.getName());
                    } finally {
                        in.close();
                    }
                    if (myDrawable != null) {
                        myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return myDrawable;
            }
        }, null) : null;
    }
    /**
     * Both name and object must pass U.notNull. The string is written with the platform default
     * charset, and the stream is closed in finally. Any exception while writing makes the method
     * return null instead of the file.
     */
    public static File writeToSDCard(String name, String object) {
        if (U.notNull(object, name)) {
            File file = FileHelper.getSDCardFile(name);
            if (U.notNull(file)) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(object.getBytes());
                    } finally {
                        fileOutputStream.close();
                    }
                    return file;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Decodes with the platform default charset; returns null when the name is null, the read
     * fails or no bytes come back.
     */
    public static String readFromSDCard(String name) {
        if (U.notNull(name)) {
            try {
                byte[] bytes = FileHelper.openFile(name);
                if (U.notNull(bytes)) {
                    return new String(bytes);
                }
            } catch (IOException e) { /* Do Nothing */ }
        }
        return null;
    }
}

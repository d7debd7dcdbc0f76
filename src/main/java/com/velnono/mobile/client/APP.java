/*
 * Application subclass that sets up the app's third-party services once per process and holds
 * shared state for the rest of the client. onCreate stores the instance as a singleton, then init
 * configures analytics and push, sharing, the map SDK, the Volley request manager and the image
 * loader, in that order. Location fields, area and street lists, and the city bean are public
 * fields that other code reads and writes. Pref and two DisplayImageOptions are built lazily in
 * static fields; destroyCache drops them so the next getter call rebuilds them.
 */
package com.velnono.mobile.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.velnono.mobile.R;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.StreetResult;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import wrishband.rio.core.BaseApplication;
import wrishband.rio.core.U;
import wrishband.rio.volley.RequestManager;

public class APP extends BaseApplication {
    public static final String TAG = "APP";
    //微信 appid
    public static final String WX_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Set in onCreate, so getInstance returns null if it is called before the Application has been
     * created.
     */
    private static APP mInstance;
    public static APP getInstance() {
        return mInstance;
    }
    private static Pref mPref;
    private static DisplayImageOptions mDisplayImageOptions;
    private static DisplayImageOptions mOnlineDisplayImageOptions;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so that code reached during SDK setup can already reach the
        // instance.
        mInstance = this;
        setTag(TAG);
        setDebugMode(false);
        init();
    }

    /**
     * Start at 0 until other code stores a location fix here.
     */
    public double mLatitude = 0;
    public double mLongitude = 0;
    public ArrayList<AreaResult.Area> mList = new ArrayList<>();//区域列表数据
    /**
     * Street lists keyed by a String, filled and read by other classes.
     */
    public Map<String,ArrayList<StreetResult.Street>> mAllData = new HashMap<>();//街道列表数据

    public CityBean cityBean;

    private void init() {
        // The push agent and share API are initialised only after UMConfigure.init has run, so
        // this call comes first.
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY",
                getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(true);
        {
            //微信 appid appsecret
            PlatformConfig.setWeixin(WX_APP_ID, "YOUR_WEIXIN_APP_SECRET");
            // Creating the share API right after setWeixin lets it pick up the platform settings.
            UMShareAPI.get(APP.this);
        }
        //在使用SDK各组件之前初始化sdk
        SDKInitializer.initialize(getApplicationContext());
        //设置使用的坐标类型,包括BD09LL和GCJ02两种坐标,这里使用BD09LL坐标.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        initpush();
        RequestManager.getInstance().init(this, false);
        initImageLoader();
    }
    private void initpush() {
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        //注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }
    /**
     * Images are cached under the app cache directory that StorageUtils returns. Memory use is
     * capped at 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache holds at most 50 * 1024 * 1024 =
     * 52,428,800 bytes or 100 files. Tasks run last-in-first-out, so the most recently requested
     * image loads first. Connections time out after 5000 ms and reads after 30000 ms.
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), true);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)    // default = device screen dimensions
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)    // default
                .threadPriority(Thread.NORM_PRIORITY - 2)    // default
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))   // You can pass your own memory cache implementation
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)    // default = Unlimited
                .diskCache(createDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs() // Remove for release app
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds an LRU disk cache with the same 50 MB and 100-file limits given to the builder,
     * naming files by MD5. If the constructor throws IOException the method returns null, and that
     * null is passed straight to diskCache.
     */
    private static DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Created lazily. After destroyCache() the next call builds a new Pref.
     */
    public static Pref getPref() {
        if(U.isNull(mPref)) mPref = new Pref();
        return mPref;
    }

    /**
     * Built once and cached in a static field. Each fallback image is the same white placeholder.
     * Images are decoded as RGB_565 and fade in over 400 ms.
     */
    public static DisplayImageOptions getImageOptions() {
        if (U.isNull(mDisplayImageOptions)) {
            mDisplayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.loading_default_big_white)
                    .showImageOnLoading(R .drawable.loading_default_big_white)
                    .showImageForEmptyUri(R .drawable.loading_default_big_white)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(400))
                    .build();
        }
        return mDisplayImageOptions;
    }

    /**
     * Builds new options on every call instead of caching them. The local variable shadows the
     * static field, so the cached default options stay as they are. round is passed to
     * RoundedBitmapDisplayer as the corner radius.
     */
    public static DisplayImageOptions getImageCiricOptions(int round){
        DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.loading_default_big_white)
                .showImageOnLoading(R .drawable.loading_default_big_white)
                .showImageForEmptyUri(R .drawable.loading_default_big_white)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(round))//设置圆角
                .build();
        return mDisplayImageOptions;
    }

    /**
     * Options for online images that skip both memory and disk caching. resetViewBeforeLoading is
     * set twice, and because builder setters overwrite, the later true is the value used.
     */
    public static DisplayImageOptions getImageOptionsByOnline() {
        if (U.isNull(mOnlineDisplayImageOptions)) {
            mOnlineDisplayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.loading_default_big_white)
                    .showImageOnLoading(R .drawable.loading_default_big_white)
                    .showImageForEmptyUri(R .drawable.loading_default_big_white)
                    .resetViewBeforeLoading(false)
                    .cacheInMemory(false)
                    .considerExifParams(false)
                    .cacheOnDisk(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(400))
                    .build();
        }
        return mOnlineDisplayImageOptions;
    }
    /**
     * Pref.destroy clears that instance's helper and switch map first. All three references are
     * then nulled, so getPref, getImageOptions and getImageOptionsByOnline each build fresh
     * objects on their next call.
     */
    static void destroyCache() {
        if(U.notNull(mPref)) mPref.destroy();
        mPref = null;
        mDisplayImageOptions = null;
        mOnlineDisplayImageOptions = null;
    }
    /**
     * 获取应用版本号
     * @param context 上下文
     * @return 版本号
     */
    public static String getApplicationVersion(Context context) {
        String versionName = "";
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
    /**
     * MultiDex.install runs in attachBaseContext, before onCreate, so that classes in secondary
     * dex files can be loaded during init.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
       MultiDex.install(base);
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

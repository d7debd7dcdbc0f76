/*
 * Shares images, text and mini-program cards through the Umeng social SDK to the
 * SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE targets. Each share method builds a media object and hands
 * it to a ShareAction, whose outcome is reported only through the given UMShareListener.
 * getViewBitmap renders a View into a Bitmap, which saveBitmap inserts into MediaStore before
 * reporting success or failure with a toast.
 */
package com.velnono.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.velnono.mobile.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

public class ShareUtils {
    /**
     * Passed as the user name of each mini-program card built by shareWXMin.
     */
    public final static String minp_id = "YOUR_MINIPROGRAM_ID";

    //分享朋友圈图片
    public static void shareCircleFriends(Activity context, String image_url,UMShareListener shareListener) {
        // image_url is wrapped as given, but the thumbnail comes from the app's icon_logo drawable
        // rather than from the shared picture.
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context, R.drawable.icon_logo);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).withMedia(image).share();
    }

    //分享给朋友图片
    public static void shareWX(Activity context, String image_url,UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context, R.drawable.icon_logo);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withMedia(image).share();
    }
    //分享给朋友文字
    public static void shareWXText(Activity context, String content, UMShareListener shareListener) {
        // Text-only share; no image or thumbnail is attached.
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withText(content).share();
    }
    //分享朋友圈图片
    public static void shareCircleFriends(Activity context,Bitmap image_url, UMShareListener shareListener) {
        // In the Bitmap overloads the same bitmap serves as both the shared image and its
        // thumbnail.
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context,  image_url);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).withMedia(image).share();
    }
    //分享给朋友图片
    public static void shareWX(Activity context, Bitmap image_url,UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context,  image_url);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withMedia(image).share();
    }

    //分享给朋友小程序
    public static void shareWXMin(Activity context,String title,String page,String image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context,image_url);
        // page is passed both to the UMMin constructor and to setPath, and image_url supplies only
        // the card's thumbnail.
        UMMin umMin = new UMMin(page);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setPath(page);
        umMin.setUserName(minp_id);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .setCallback(shareListener).share();
    }

    /**
     * 将View转换成Bitmap
     */
    public static Bitmap getViewBitmap(Context context, View v) {
        // Returns null for a null view, and also when no drawing cache could be built.
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // View.getX and getY exist only from API 11. On those versions the view is re-measured at
        // its current size and laid out at its current position. Older versions measure it
        // unconstrained and lay it out at the origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec
                    .makeMeasureSpec(v.getHeight(),
                            View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX()
                    + v.getMeasuredWidth(), (int) v.getY()
                    + v.getMeasuredHeight());
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap cache = v.getDrawingCache();
        // Copies the cache into a new bitmap of the measured size so the copy outlives
        // destroyDrawingCache below. For example, a 720 by 1280 view yields a 720 by 1280 bitmap.
        Bitmap bmp = cache == null ? null : Bitmap.createBitmap(cache, 0, 0, v.getMeasuredWidth(),
                v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bmp;
    }
    public static void  saveBitmap(final Context context, View view){
        //创建位图
        final Bitmap bitmap_save = getViewBitmap(context, view);
        // insertImage returns the new content URI as a string, or null when it fails. The title is
        // "***" followed by the current time in milliseconds.
        String url = bitmap_save == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap_save,
                "***" + System.currentTimeMillis(), "分享图片");
        if (url == null) {
            Utils.showToast(context,"保存失败");
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File("/sdcard/house" + "/image.jpg"))));
        Utils.showToast(context,"保存成功");
    }
}

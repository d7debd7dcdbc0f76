/*
 * Renders a shareable building poster from intent extras and the stored user, then shares or saves
 * that poster as a bitmap. Either start overload packs the extras. onCreate reads them into
 * fields, fills the text views, sizes an underline under the building name and starts an
 * asynchronous QR download into building_qr_image. The click handlers capture share_content as a
 * bitmap at click time, so the image reflects whatever has loaded by then. Share outcomes arrive
 * through shareListener, and onActivityResult forwards results to UMShareAPI so the share SDK can
 * deliver them.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.ImageApiUtils;
import com.velnono.mobile.utils.ShareUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ShareWxStylePopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ShareImageActivity extends Activity {
    View share_content;
    ImageView share_image;
    TextView building_name;
    TextView name;
    TextView phone;
    TextView des_tv;
    TextView price_tv;
    ImageView building_qr_image;


    /**
     * Read once in onCreate; when present it supplies the name, the phone and the fallback city
     * for the description.
     */
    UserResult.User user;

    String buildingname;

    /**
     * Stays null unless the area extra or the user's city fills it; it feeds both the description
     * text and the mini-program share title.
     */
    String areaname = null;

    View view0;

    /**
     * Set only from the path extra; when present the WeChat button offers a mini-program share
     * that uses this path, otherwise it shares the poster image directly.
     */
    String path;
    /**
     * Kept so the mini-program share can reuse the poster's image URL.
     */
    String image_url;
    /**
     * Full form: passes area and path, so the screen can derive the area name and offer the
     * mini-program share option. The buildingId travels under the houseId key, which onCreate
     * reads and hands to getQrBitmap.
     */
    public static void start(Context context, final String buildingName, final String area, String path, String price, String shareImage, String buildingId) {
        final Intent intent = new Intent(context, ShareImageActivity.class);
        intent.putExtra("buildingName", buildingName);
        intent.putExtra("area", area);
        intent.putExtra("path", path);
        intent.putExtra("price", price);
        intent.putExtra("share_image", shareImage);
        intent.putExtra("houseId",buildingId);
        context.startActivity(intent);
    }

    /**
     * Short form without area or path: the description falls back to the user's city, and the
     * WeChat button always shares the poster bitmap.
     */
    public static void start(Context context, final String buildingName, String price, String shareImage, String buildingId) {
        final Intent intent = new Intent(context, ShareImageActivity.class);
        intent.putExtra("buildingName", buildingName);
        intent.putExtra("price", price);
        intent.putExtra("share_image", shareImage);
        intent.putExtra("houseId",buildingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_share_popupwindows);

        building_name = ((TextView) findViewById(R.id.building_name));
        share_content =  findViewById(R.id.share_content);
        view0 = findViewById(R.id.view0);
        des_tv = ((TextView) findViewById(R.id.des_tv));
        name = ((TextView) findViewById(R.id.name));
        phone = ((TextView) findViewById(R.id.phone));
        price_tv = ((TextView) findViewById(R.id.price_tv));
        share_image = (ImageView) findViewById(R.id.share_image);
        building_qr_image = (ImageView) findViewById(R.id.building_qr_image);

        user = APP.getPref().getUser();
        if (Utils.notNull(user)) {
            name.setText(user.name);
            phone.setText(user.tel);
        }

        if (Utils.notNull(getIntent().getStringExtra("buildingName"))){
            buildingname = getIntent().getStringExtra("buildingName");
            building_name.setText(buildingname);

            // underline view sized to the rendered width of the building name
            Paint paint= new Paint();
            // Uses the TextView's own text size so the measured width matches the drawn name;
            // other paint settings such as the typeface stay at their defaults.
            paint.setTextSize(building_name.getTextSize());

            float w = paint.measureText(buildingname);
            // Width is the measured text width truncated to int, and height is a dimension
            // resource. A fresh LayoutParams carries no RelativeLayout rules, so any placement
            // rules from the layout file are replaced along with the size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) w, getResources().getDimensionPixelSize(R.dimen.app_content_padding));
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.app_content_padding_20);
            view0.setLayoutParams(params);
            view0.setVisibility(View.VISIBLE);
        }else {
            building_name.setText("");
            view0.setVisibility(View.GONE);
        }
        if (Utils.notNull(getIntent().getStringExtra("price"))){
            price_tv.setText(getIntent().getStringExtra("price"));
        }else {
            price_tv.setText("");
        }
        if (Utils.notNull(getIntent().getStringExtra("share_image"))){
            image_url = getIntent().getStringExtra("share_image");
            com.velnono.mobile.client.T.setImage(share_image, image_url);
        }

        // Only a present houseId triggers the QR request; without it the QR view keeps its layout
        // default.
        if (Utils.notNull(getIntent().getStringExtra("houseId"))){
            String building_id =   getIntent().getStringExtra("houseId");
            if (Utils.notNull(building_id))
                getQrBitmap(building_id);
        }

        if (Utils.notNull(getIntent().getStringExtra("path"))){
             path = getIntent().getStringExtra("path");
        }

        // Only the text before the first slash is kept, e.g. an area of X/Y gives X.
        if (Utils.notNull(getIntent().getStringExtra("area")))
            try {
                areaname = getIntent().getStringExtra("area").split("/")[0];
            }catch (Exception e){}
        else if (Utils.notNull(user))
            areaname = user.cityName;

        // areaname may still be null here, and String.format then inserts the text null. The
        // formatted resource is parsed as HTML, so its markup styles the description.
        des_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.share_content),areaname)));

        findViewById(R.id.circle_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The bitmap is taken at tap time, so a QR code that is still loading is
                        // missing from the shared image.
                        ShareUtils.shareCircleFriends(ShareImageActivity.this, ShareUtils.getViewBitmap(ShareImageActivity.this, share_content), shareListener);
            }
        });
        findViewById(R.id.wx_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notNull(path)){
                                         ShareWxStylePopupWindow shareWxStylePopupWindow = new ShareWxStylePopupWindow(ShareImageActivity.this);
                        shareWxStylePopupWindow.setOnSelectImagWindowListener(new ShareWxStylePopupWindow.SelectWXWindowListener() {
                            @Override
                            public void onXCXClick(ShareWxStylePopupWindow window) {
                                // Example: name A, area B and price 12000 give 【A】 B 12000元/㎡. The
                                // price is read back from price_tv, so an absent price leaves an
                                // empty slot before the unit.
                                final String title = "【"+buildingname+"】 " + areaname + " " + price_tv.getText().toString() + "元/㎡";
                                ShareUtils.shareWXMin(ShareImageActivity.this, title, path, image_url, shareListener);
                            }

                            @Override
                            public void onHBClick(ShareWxStylePopupWindow window) {
                                ShareUtils.shareWX(ShareImageActivity.this, ShareUtils.getViewBitmap(ShareImageActivity.this, share_content), shareListener);
                            }
                        });
                        shareWxStylePopupWindow.show();
                    }else {
                        ShareUtils.shareWX(ShareImageActivity.this, ShareUtils.getViewBitmap(ShareImageActivity.this, share_content), shareListener);
                    }
            }
        });

        findViewById(R.id.save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the rendered share_content rather than the downloaded image, so the saved
                // file matches what is shared.
                ShareUtils.saveBitmap(ShareImageActivity.this, share_content);
            }
        });

        findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImageActivity.this.finish();
            }
        });

        // An empty listener makes share_content clickable. Taps on the poster are then consumed
        // here instead of falling through to the parent's close handler, when the poster sits
        // inside it.
        findViewById(R.id.share_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 获取二维码信息
     */
    private void getQrBitmap(String buildingId) {
        // QR target size in pixels for this screen density, passed to the download so the bitmap
        // fits the QR view.
        int size = getResources().getDimensionPixelSize(R.dimen.qr_code_size);

        // Relative endpoint with the building id as the houseId query parameter; the Volley
        // listeners receive either the bitmap or the error.
        ImageApiUtils.uploadImg("/brokerapp/building/qrcodeimg?houseId="+buildingId, size, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // A null bitmap is ignored and the view keeps its current image.
                if (Utils.notNull(response)){
                   building_qr_image.setImageBitmap(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure only shows a toast; the poster can still be shared, just without the QR
                // code.
                Toast.makeText(ShareImageActivity.this, "获取小程序二维码错误", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shared by every share action on this screen. Only success closes the activity, while errors
     * and cancels leave it open for another try.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareImageActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareImageActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareImageActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish platform callbacks that return through
        // activity results, which is what triggers shareListener.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }
}

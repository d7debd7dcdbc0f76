/*
 * Builds a business card for the logged-in user and lets it be shared to WeChat friends or
 * moments, or saved, as a bitmap of share_content. onCreate fills the card from the stored user,
 * starts an asynchronous mini-program QR download into qr_code_image, and then starts the
 * building-list request. That request refills the shared list field, and bindShowBudilingCommunity
 * then turns the list into a single line or hides it. Share outcomes come back through
 * shareListener, with activity results forwarded to UMShareAPI.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.ShowBuildingResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetWxShowBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxShowcommunityListPresenter;
import com.velnono.mobile.utils.ImageApiUtils;
import com.velnono.mobile.utils.ShareUtils;
import com.velnono.mobile.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ShareMineCardActivity extends Activity {
    View share_content;
    TextView name;
    TextView phone;
    TextView des_tv;
    ImageView crad_image;

    TextView address;
    TextView wx_number;

    ImageView qr_code_image;
    /**
     * Shared between the request callbacks and bindShowBudilingCommunity. Each callback clears it
     * before refilling, so it holds only the latest response.
     */
    ArrayList<BuildingResult.BuildingDetail> list = new ArrayList<>();
    TextView building_community;
    View building_community_line;


    /**
     * Takes no extras; everything shown comes from the stored user and the network.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, ShareMineCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_card_share_popupwindows);
        building_community = (TextView) findViewById(R.id.building_community);
        building_community_line = findViewById(R.id.building_community_line);
        des_tv = ((TextView) findViewById(R.id.des_tv));
        name = ((TextView) findViewById(R.id.name));
        phone = ((TextView) findViewById(R.id.phone));
        wx_number = ((TextView) findViewById(R.id.wx_number));
        address = ((TextView) findViewById(R.id.address));
        crad_image = (ImageView) findViewById(R.id.crad_image);
        qr_code_image = (ImageView) findViewById(R.id.qr_code_image);
        share_content = findViewById(R.id.share_content);

        UserResult.User user = APP.getPref().getUser();
        // With no stored user the card keeps the layout's defaults and no QR request is made, but
        // the building list is still requested.
        if (Utils.notNull(user)) {
              // Falls back to a bundled card background when the user has no logo.
              if (Utils.notNull(user.userLogo)){
                  com.velnono.mobile.client.T.setImage(crad_image, user.userLogo);
              }else{
                  crad_image.setImageResource(R.drawable.icon_head_card_bg);
              }

            // The QR URL comes from the user record; the download size is the qr_code_size
            // dimension in pixels.
            if (Utils.notNull(user.myMiniProgarmQRUrl)){
                int size = getResources().getDimensionPixelSize(R.dimen.qr_code_size);

                ImageApiUtils.uploadImg(user.myMiniProgarmQRUrl, size, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // A null bitmap leaves the QR view unchanged.
                        if (Utils.notNull(response)){
                            qr_code_image.setImageBitmap(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed download only shows a toast; the card can still be shared
                        // without a QR code.
                        Toast.makeText(ShareMineCardActivity.this, "获取小程序二维码错误", Toast.LENGTH_LONG).show();
                    }
                });
            }
            name.setText((user.realName));
            phone.setText((user.tel));
            // A missing address or WeChat id shows the placeholder 暂无 instead of an empty field.
            address.setText(Utils.notNull(user.companyAddress) ? user.companyAddress : "暂无");
            wx_number.setText(Utils.notNull(user.weixinNo) ? user.weixinNo : "暂无");
            // Plain concatenation, so a null storeName or realName appears as the text null in the
            // sentence.
            des_tv.setText("您好！我是" + user.storeName + "专家" + user.realName + "，这是我的名片，请惠存。谢谢");
        }

        findViewById(R.id.circle_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareCircleFriends(ShareMineCardActivity.this, ShareUtils.getViewBitmap(ShareMineCardActivity.this, share_content), shareListener);
            }
        });
        findViewById(R.id.wx_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWX(ShareMineCardActivity.this, ShareUtils.getViewBitmap(ShareMineCardActivity.this, share_content), shareListener);
            }
        });

        findViewById(R.id.save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.saveBitmap(ShareMineCardActivity.this, share_content);
            }
        });

        findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareMineCardActivity.this.finish();
            }
        });

        findViewById(R.id.share_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Called last so the list request starts after all views are bound; its callbacks update
        // building_community.
        getShowBuildingList();

    }

    /**
     * Loads the community list into list, then in both branches chains into getShowBuildingList.
     * That method clears list again before filling it from its own response.
     */
    private void getShowCommmunityList() {
        new GetWxShowcommunityListPresenter() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                list.clear();
               getShowBuildingList();
            }
            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                list.clear();
                // Entries are copied only when T.isSuccess accepts the response and data.result
                // passes the list check; otherwise list stays empty.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    for (BuildingResult.BuildingDetail buildingResult : data.result) {
                        list.add(buildingResult);
                    }
                }
                getShowBuildingList();
            }
        }.async();
    }

    /**
     * Fetches the building list and always ends in bindShowBudilingCommunity. On failure list is
     * empty, so the line is hidden.
     */
    private void getShowBuildingList() {

        new GetWxShowBuildingListPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                list.clear();
                bindShowBudilingCommunity();
            }
            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                list.clear();
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    list.addAll(data.result);
                }
                bindShowBudilingCommunity();
            }
        }.async();
    }

    /**
     * Joins the building names with 、 into one line and shows it with its divider, e.g. names A, B
     * and C give 主营楼盘：A、B、C. An empty list hides both views.
     */
    private void bindShowBudilingCommunity() {
        if (Utils.notNullWithListSize(list)){
            StringBuilder builder = new StringBuilder();

            for (BuildingResult.BuildingDetail buildinDetail : list) {
                // The separator is skipped while the builder is still empty, provided
                // Utils.notNull rejects an empty string, so no leading 、 appears.
                if (Utils.notNull(builder.toString()))
                    builder.append("、");
                builder.append(buildinDetail.name);
            }
            building_community.setText("主营楼盘："+builder.toString());
            building_community_line.setVisibility(View.VISIBLE);
            building_community.setVisibility(View.VISIBLE);

        }else{
            building_community_line.setVisibility(View.GONE);
            building_community.setVisibility(View.GONE);
        }
    }

    /**
     * Only a successful share closes the card screen; error and cancel leave it open.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareMineCardActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareMineCardActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareMineCardActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so it can complete its platform callbacks into
        // shareListener.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }
}

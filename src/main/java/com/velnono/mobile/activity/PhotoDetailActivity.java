/*
 * Pages through building images full screen. start puts the image list into the intent under
 * "urls", and initData reads it back, hands it to a PhotoDetailBigAdapter with scaling enabled and
 * sets that adapter on photo_vp. The back button finishes the activity.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PhotoDetailBigAdapter;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.PermitScrollViewPager;

import java.util.ArrayList;

/**
 * 图片详情
 */
public class PhotoDetailActivity extends BaseActivity {


    // 楼盘图片
    @BindView(R.id.photo_vp)
    PermitScrollViewPager photo_vp;


    //adapter
    PhotoDetailBigAdapter photoDetailBigAdapter;
    // 所有图片
    ArrayList<BuildingImageResult.BuildingImage> mUrls;

    /**
     * ArrayList is Serializable, so the whole list travels as one extra; its elements must be
     * serializable too for the intent to carry it.
     */
    public static void start(Context context, ArrayList<BuildingImageResult.BuildingImage> urls) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("urls", urls);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        // When the extra is absent, mUrls stays null and is passed to the adapter as it is.
        if (Utils.notNull(getIntent().getSerializableExtra("urls"))) {
            mUrls = (ArrayList<BuildingImageResult.BuildingImage>) getIntent().getSerializableExtra("urls");
        }
        photoDetailBigAdapter = new PhotoDetailBigAdapter(this,mUrls);
        photoDetailBigAdapter.setCanScale(true);
        photo_vp.setAdapter(photoDetailBigAdapter);
        // All three callbacks of this page change listener have empty bodies, so page changes
        // cause no extra action.
        photo_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            public void onPageSelected(int position) {

            }
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_photo_details;
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

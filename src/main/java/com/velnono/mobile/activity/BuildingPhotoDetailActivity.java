/*
 * Full-screen photo browser for a building, with a running counter. startActivity packs a list of
 * image groups and a starting group index into the intent, and initData reads them back. setData
 * then fills a pager that does not scroll by swipe, with one fragment per group, and ties it to a
 * tab strip. updateCount keeps a "current/total" counter in count_tv, refreshed when a page is
 * selected and when a PhotoCountUpdateEvent arrives. The right button opens
 * BuildingPhotoListActivity with the same groups.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PhotoTabFragmentAdapter;
import com.velnono.mobile.event.PhotoCountUpdateEvent;
import com.velnono.mobile.framents.PhotoFragment;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.PermitScrollViewPager;
import com.velnono.mobile.view.SlidingTabLayout;

import java.util.ArrayList;

public class BuildingPhotoDetailActivity extends BaseActivity{


    /**
     * Index of the group to open first, or 0 when the intent carries none.
     */
    int position=0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_details;
    }

    @BindView(R.id.photo_iv)
    SlidingTabLayout mIndicatorV;

    @BindView(R.id.photo_vp)
    PermitScrollViewPager viewPager;

    @BindView(R.id.count_tv)
    TextView count_tv;

    /**
     * Each entry is one group of images. The list starts empty so that setData and updateCount can
     * run even when the intent has no extras.
     */
    ArrayList<BuildingImageResult.BuildingImageBean> tabs= new ArrayList<>();

    public static void startActivity(Context activity,ArrayList<BuildingImageResult.BuildingImageBean> images, int firstIndex){
        Intent intent= new Intent(activity, BuildingPhotoDetailActivity.class);
        // The list goes in as a Serializable extra, and initData reads it back under the same
        // "images" key.
        intent.putExtra("images",images);
        intent.putExtra("index",firstIndex);
        activity.startActivity(intent);
    }


    @OnClick({R.id.btn_left,R.id.btn_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_left:finish();
                break;
            case R.id.btn_right:
                BuildingPhotoListActivity.startActivity(this,tabs);
                break;
            default:
        }
    }

    @Override
    public void initData() {
        Bundle data=getIntent().getExtras();
        if(data!=null){
            position =data.getInt("index",0);
            // The list is replaced only when the extra is present; otherwise it stays empty and
            // setData sets nothing up.
            if(Utils.notNull(data.getSerializable("images"))){
                tabs=(ArrayList<BuildingImageResult.BuildingImageBean>)data.getSerializable("images");
            }
        }
        setData();
    }

    private PhotoFragment getCurrentFragment(int position) {
        PhotoFragment photoFragment = null;
        // Returns null when the pager or its adapter is not set yet, or when the adapter is of
        // another kind. Otherwise it asks the adapter's getItem for the fragment at that position.
        if (viewPager != null && viewPager.getAdapter() instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fragAdapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
             photoFragment = (PhotoFragment) fragAdapter.getItem(position);
        }
        return photoFragment;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setData() {
        // With no groups, the pager gets no adapter and the counter is left untouched.
        if(Utils.notNullWithListSize(tabs)){
            updateCount(position,0);
            // Keeping every page alive means no group's fragment is torn down while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(tabs.size());
            viewPager.setPermitScroll(false);
            viewPager.setAdapter(new PhotoTabFragmentAdapter(getSupportFragmentManager(),tabs));
            mIndicatorV.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // The 100 ms delay lets the newly selected page settle before its fragment's
                    // indices are read for the counter.
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PhotoFragment photoFragment= getCurrentFragment(position);
                            if(Utils.notNull(photoFragment)){
                                updateCount(photoFragment.getParentCurrentItem(),photoFragment.getCurrentItem());
                            }
                        }
                    },100);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The jump is delayed so that the adapter and the tab strip are attached first.
            // Selecting page 0 while the pager is already on it does not fire onPageSelected, so
            // the tab strip is updated by hand for that case.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(position);
                    if (position==0){
                        mIndicatorV.updateTabSelection(position);
                    }
                }
            },100);


        }
    }


    /**
     * Sums the sizes of all groups to get the total. The current value is the sizes of the groups
     * before parentIndex, plus subIndex + 1. Example: group sizes 3, 5 and 2, with parentIndex 1
     * and subIndex 2, give 3 + 2 + 1 = 6 of 10, shown as "6/10". With no groups the counter shows
     * "0/0". Each group's images list must be non-null and parentIndex must not exceed the number
     * of groups.
     */
    private void updateCount(int parentIndex,int subIndex){
        int count=0;
        int cuutentCount=0;
        if(Utils.notNullWithListSize(tabs)){
            for (int i=0;i<tabs.size();i++){
                BuildingImageResult.BuildingImageBean buildingImageBean= tabs.get(i);
                count+=buildingImageBean.images.size();
            }
            for (int i=0;i<parentIndex;i++){
                BuildingImageResult.BuildingImageBean buildingImageBean= tabs.get(i);
                cuutentCount+=buildingImageBean.images.size();
            }
            cuutentCount += subIndex + 1;
        }
        count_tv.setText(cuutentCount+"/"+count);
    }

    /**
     * Event-bus callback on the main thread, through which a fragment reports its group index and
     * its inner image index.
     */
    public void onEventMainThread(PhotoCountUpdateEvent photoCountUpdateEvent){
        updateCount(photoCountUpdateEvent.index, photoCountUpdateEvent.currentindex);
    }

}

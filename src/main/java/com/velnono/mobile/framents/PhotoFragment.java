/*
 * Shows one set of building images in a swipeable, zoomable pager with a counter such as 2/5.
 * newInstance packs the image list and an index into the arguments, and initData reads them back,
 * fills the pager and keeps the counter in step with the selected page. Each page change is also
 * posted on EventBus together with index, and getCurrentItem and getParentCurrentItem let a holder
 * read both positions.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PhotoDetailBigAdapter;
import com.velnono.mobile.event.PhotoCountUpdateEvent;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.PermitScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PhotoFragment extends BaseFragment {

    /**
     * Index given to newInstance; it is only echoed back in PhotoCountUpdateEvent and
     * getParentCurrentItem.
     */
    int index;
    ArrayList<BuildingImageResult.BuildingImage> mUrls=new ArrayList<>();
    @BindView(R.id.photo_vp)
    PermitScrollViewPager photo_vp;
    @BindView(R.id.count)
    TextView count;

    PhotoDetailBigAdapter photoDetailBigAdapter;

    /**
     * The public no-argument constructor lets the system recreate the fragment, so data must go
     * through the arguments set in newInstance.
     */
    public PhotoFragment(){}
    @Override
    public int getContentViewId() {
        return R.layout.item_photo_details;
    }

    public static PhotoFragment newInstance(int index,ArrayList<BuildingImageResult.BuildingImage> mUrls) {
        PhotoFragment f = new PhotoFragment();
        Bundle args = new Bundle();
        args.putInt("index",index);
        args.putSerializable("urls",mUrls);
        f.setArguments(args);

        return f;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if(Utils.notNull(getArguments())&& Utils.notNull(getArguments().getStringArrayList("urls"))){
            mUrls = (ArrayList<BuildingImageResult.BuildingImage>) getArguments().getSerializable("urls");
        }
        index= getArguments().getInt("index");
        // When the check above fails, mUrls keeps its empty default, giving an empty pager and a
        // counter of 1/0.
        photoDetailBigAdapter=new PhotoDetailBigAdapter(getContext(), mUrls);
        photoDetailBigAdapter.setCanScale(true);
        photo_vp.setAdapter(photoDetailBigAdapter);
        // The pager opens on its first page, so the counter starts at 1, and onPageSelected
        // updates it from then on.
        count.setText("1/"+mUrls.size());
        photo_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new PhotoCountUpdateEvent(index,position));
                // Positions are zero-based, so page 0 of 5 images reads 1/5.
                count.setText((position+1)+"/"+mUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getCurrentItem(){
        return photo_vp.getCurrentItem();
    }

    public int getParentCurrentItem(){
        return index;
    }
}

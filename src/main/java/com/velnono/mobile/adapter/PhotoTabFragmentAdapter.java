/*
 * Pages through building image groups, with one PhotoFragment per group and each page titled by
 * its group's name. The constructor builds every fragment up front from the given list. getItem,
 * getPageTitle and getCount then read the fragment list and the image list at the same position.
 */
package com.velnono.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnono.mobile.framents.PhotoFragment;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class PhotoTabFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PhotoFragment> fragments = new ArrayList<>();
    private ArrayList<BuildingImageResult.BuildingImageBean> imageBeans;

    public PhotoTabFragmentAdapter(FragmentManager childFragmentManager, ArrayList<BuildingImageResult.BuildingImageBean> imageBeans) {
        super(childFragmentManager);
        // Kept so that getPageTitle and getCount read the same list the fragments were built from.
        this.imageBeans = imageBeans;

        if (Utils.notNullWithListSize(imageBeans)) {
            for (int i = 0; i < this.imageBeans.size(); i++) {
                BuildingImageResult.BuildingImageBean imageBean = imageBeans.get(i);

                // Each fragment gets its index i and that group's images, so page i's fragment
                // matches page title i.
                fragments.add(PhotoFragment.newInstance(i, imageBean.images));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return imageBeans.get(position).name;
    }

    @Override
    public int getCount() {
        return imageBeans.size();
    }
}

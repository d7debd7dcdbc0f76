/*
 * Shows two tabs over one fragment container: a community fragment at position 0 and a building
 * fragment at position 1, both given the BuildingDetail passed to start. initData reads that
 * extra, prepares the fragments and then binds the tab views. Each tab change reaches onChange,
 * which switches the tab's indicator view and, for the selected tab, calls switchFrament. A
 * fragment is added only when its tab is first selected, under a tag equal to its position, and
 * initFraments uses that tag to find it again after the activity is recreated.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.framents.BaseFragment;
import com.velnono.mobile.framents.CustomerBuildingFragment;
import com.velnono.mobile.framents.CustomerCommunityFragment;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.utils.TabHelper;

public class MineCustomerSelectBuildingTabActivity extends BaseActivity implements TabHelper.OnTabChangeListener {
    //主Tab栏
    @BindView(R.id.tab_layout)
    public View tabParentView;
    TabHelper<View> mTabs = null;
    FragmentManager mFragmentManager = null;
    SparseArray<BaseFragment> mBaseFragments = new SparseArray<>();
    BuildingResult.BuildingDetail buildingDetail;

    CustomerCommunityFragment customerCommunityFragment;
    CustomerBuildingFragment customerBuildingFragment;//客户所在楼栋

    public static void start(Context context, BuildingResult.BuildingDetail buildingDetail) {
        Intent intent = new Intent(context, MineCustomerSelectBuildingTabActivity.class);
        intent.putExtra("detail", buildingDetail);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The extra is optional; without it buildingDetail stays null and the fragments receive a
        // null "bean" argument.
        if (Utils.notNull(getIntent().getSerializableExtra("detail"))) {
            buildingDetail = (BuildingResult.BuildingDetail) getIntent().getSerializableExtra("detail");
        }
        // This runs before the tabs are bound, so the fragment map is filled before any tab change
        // reaches switchFrament.
        initFraments();
        mTabs = T.bindTab(tabParentView, R.id.layout0, this, R.id.layout0, R.id.layout1);

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_customer_select_building_tab;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onChange(Object tab, int pos, int id, boolean selected, boolean isByMethodCall) {
        // id is the tab's own layout id. Position 0 must contain view0 and any other position
        // view1, otherwise the lookup returns null and setVisibility fails.
        ViewGroup layout = (ViewGroup) findViewById(id);
        View view = null;
        if (pos == 0) {
            view = layout.findViewById(R.id.view0);
        } else {
            view = layout.findViewById(R.id.view1);
        }
        if (selected) {
            view.setVisibility(View.VISIBLE);
            switchFrament(pos);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initFraments() {
        mFragmentManager = getSupportFragmentManager();

        if (customerCommunityFragment == null) {
            // After recreation the fragment manager may still hold the fragment under its tag, and
            // reusing it avoids adding a second copy. The tags "0" and "1" match
            // String.valueOf(key) in switchFrament.
            customerCommunityFragment = (CustomerCommunityFragment) mFragmentManager.findFragmentByTag("0");
            if (customerCommunityFragment == null) {
                customerCommunityFragment = new CustomerCommunityFragment();
            }
            mBaseFragments.put(0, customerCommunityFragment);
        }
        if (customerBuildingFragment == null) {
            customerBuildingFragment = (CustomerBuildingFragment) mFragmentManager.findFragmentByTag("1");
            if (customerBuildingFragment == null) {
                customerBuildingFragment = new CustomerBuildingFragment();
            }
            mBaseFragments.put(1, customerBuildingFragment);
        }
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

    private void switchFrament(int pos) {
        // One transaction shows the fragment for pos and hides the rest. Example: pos 1 hides key
        // 0, adds key 1 under tag "1" if it is not yet added, then shows it.
        if (Utils.notNull(mBaseFragments) && mBaseFragments.size() > 0) {
            FragmentTransaction fragmentTransaction = mFragmentManager
                    .beginTransaction();
            for (int index = 0; index < mBaseFragments.size(); index++) {
                int key = mBaseFragments.keyAt(index);
                BaseFragment fragment = mBaseFragments.valueAt(index);
                if (key == pos) {
                    if (!fragment.isAdded()) {
                        // Arguments are set only while the fragment is not yet added.
                        Bundle bun = new Bundle();
                        bun.putSerializable("bean", buildingDetail);
                        fragment.setArguments(bun);
                        fragmentTransaction.add(R.id.fragment_container,
                                fragment, String.valueOf(key));
                    }
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.hide(fragment);
                }
            }
            // Lets the commit go through even after state has been saved; the change may then be
            // lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}

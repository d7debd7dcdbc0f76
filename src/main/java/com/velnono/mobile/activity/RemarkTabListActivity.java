/*
 * Hosts four RemarkListFragment tabs under one title. initData creates the fragments under keys 0
 * to 3 in mBaseFragments, maps the optional "index" extra to a starting tab id, and binds the four
 * tab layouts through T.bindTab with this activity as listener. onChange restyles a tab and, for
 * the selected one, calls switchFrament. switchFrament adds the matching fragment the first time
 * it is needed, then shows it and hides the others in one transaction.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.framents.BaseFragment;
import com.velnono.mobile.framents.RemarkListFragment;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.utils.TabHelper;

public class RemarkTabListActivity extends BaseActivity implements TabHelper.OnTabChangeListener {

    @BindView(R.id.tab_layout)
    public View tabParentView;

    RemarkListFragment mAllRemarkFrgment;
    RemarkListFragment mRemarkedFrgment;
    RemarkListFragment mWatchedFragment;
    RemarkListFragment mBargainedFragment;

    @BindView(R.id.title)
    TextView title;

    TabHelper<View> mTabs = null;

    SparseArray<BaseFragment> mBaseFragments = new SparseArray<>();
    FragmentManager mFragmentManager = null;

    /**
     * index picks the starting tab: 0, 1 and 2 open the second to fourth tabs, and the other start
     * opens the first.
     */
    public static void start(Context context, int index) {
        Intent starter = new Intent(context, RemarkTabListActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RemarkTabListActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void initData() {
        // Runs before bindTab so mBaseFragments is filled before any onChange call reaches
        // switchFrament.
        initFraments();
        title.setText("新房报备");
        int selectePageId = R.id.layout0;
        // The value is -1 when the extra is absent. Any value outside -1 to 2 matches no case and
        // keeps layout0.
        int index = getIntent().getIntExtra("index", -1);
        switch (index) {
            case -1:
                selectePageId = R.id.layout0;
                break;
            case 0:
                selectePageId = R.id.layout1;
                break;
            case 1:
                selectePageId = R.id.layout2;
                break;
            case 2:
                selectePageId = R.id.layout3;
                break;
        }
        mTabs = T.bindTab(tabParentView, selectePageId, this, R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_remark_tab;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChange(Object view, int flag, int res, boolean state, boolean isTouch) {
        // res is the id of the tab's layout. Its first child must be the label TextView and its
        // second the indicator for the cast and calls below.
        ViewGroup layout = (ViewGroup) findViewById(res);
        TextView text = (TextView) layout.getChildAt(0);
        View image = layout.getChildAt(1);
        if (state) {
            text.setTextColor(ResourcesCompat.getColor(APP.getRes(), R.color.new_orange, null));
            image.setVisibility(View.VISIBLE);
            // flag is matched against the keys of mBaseFragments, so only 0 to 3 show a fragment;
            // any other value hides all four.
            switchFrament(flag);
        } else {
            text.setTextColor(ResourcesCompat.getColor(APP.getRes(), R.color.new_black, null));
            image.setVisibility(View.INVISIBLE);
        }
    }


    private void initFraments() {
        mFragmentManager = getSupportFragmentManager();
        // The null checks keep a second call from replacing fragments that may already be added.
        if (mAllRemarkFrgment == null) {
            mAllRemarkFrgment = new RemarkListFragment();
            mBaseFragments.put(0, mAllRemarkFrgment);
        }
        if (mRemarkedFrgment == null) {
            mRemarkedFrgment = new RemarkListFragment();
            mBaseFragments.put(1, mRemarkedFrgment);
        }
        if (mWatchedFragment == null) {
            mWatchedFragment = new RemarkListFragment();
            mBaseFragments.put(2, mWatchedFragment);
        }
        if (mBargainedFragment == null) {
            mBargainedFragment = new RemarkListFragment();
            mBaseFragments.put(3, mBargainedFragment);
        }
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }


    private void switchFrament(int checkId) {
        if (Utils.notNull(mBaseFragments) && mBaseFragments.size() > 0) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mBaseFragments.size(); i++) {
                int key = mBaseFragments.keyAt(i);
                BaseFragment baseFragment = mBaseFragments.valueAt(i);
                if (key == checkId) {
                    if (!baseFragment.isAdded()) {//如果没add就去add
                        // Arguments are set only before the first add. After that a fragment is
                        // only shown or hidden, so it keeps its state across tab switches.
                        Bundle bundle = new Bundle();
                        // i is the position in the SparseArray. Keys 0 to 3 sit in order, so i
                        // equals the key and state runs from -1 to 2: the first tab gets -1 and
                        // the fourth gets 2, the same values start takes as index.
                        bundle.putInt("state", i - 1);
                        baseFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.fragment_container, baseFragment);
                    }
                    fragmentTransaction.show(baseFragment);
                } else {
                    fragmentTransaction.hide(baseFragment);
                }
            }
            // commitAllowingStateLoss also commits after the activity state has been saved, but
            // then this change can be missing when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


}

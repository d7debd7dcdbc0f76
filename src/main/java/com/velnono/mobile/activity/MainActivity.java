/*
 * Hosts the four main fragments in one container and switches them through a TabHelper bound to
 * the four tab layouts. The starting tab comes from the "index" extra; a later intent or a
 * TabEvent asks the helper to check another one. onChange colours a tab's label by its state and,
 * for a checked tab, shows that tab's fragment and hides the others. Each fragment is created once
 * and added the first time it is shown.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.MainBackground;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.TabEvent;
import com.velnono.mobile.framents.BaseFragment;
import com.velnono.mobile.framents.HomeFragment;
import com.velnono.mobile.framents.MessageFragment;
import com.velnono.mobile.framents.MineFragment;
import com.velnono.mobile.framents.WXHouseFragment;

import wrishband.rio.utils.TabHelper;

/**
 * The main screen: four tabs (首页, 消息, 微信营销, 我的), each a fragment in fragment_container. A
 * TabEvent or the "index" extra of goHomePage selects a tab; back twice leaves.
 */
public class MainActivity extends BaseActivity implements TabHelper.OnTabChangeListener {

    /**
     * A position in this array is the tab index used by the "index" extra and by TabEvent; an
     * index outside 0 to 3 throws.
     */
    private static final int[] TABS = {R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3};

    /**
     * Keyed 0 to 3 in tab order; switchFrament matches these keys against onChange's flag.
     */
    SparseArray<BaseFragment> mBaseFragments = new SparseArray<>();
    TabHelper<View> mTabs = null;
    MainBackground mBackground = new MainBackground();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_main;
    }

    @Override
    public void initData() {
        mBaseFragments.put(0, new HomeFragment());
        mBaseFragments.put(1, new MessageFragment());
        mBaseFragments.put(2, new WXHouseFragment());
        mBaseFragments.put(3, new MineFragment());
        // Without an "index" extra, the first tab is checked.
        mTabs = T.bindTab(findViewById(R.id.tab_layout), TABS[getIntent().getIntExtra("index", 0)], this, TABS);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused here instead of recreated, so the tab comes from the new intent's
        // "index" extra.
        mTabs.setCheckedItem(TABS[intent.getIntExtra("index", 0)], false);
    }

    public void onEventMainThread(TabEvent event) {
        mTabs.setCheckedItem(TABS[event.index], false);
    }

    @Override
    public void onChange(Object view, int flag, int res, boolean state, boolean isTouch) {
        // res is the tab layout's id; its first child must be a TextView, or the cast fails.
        TextView text = (TextView) ((ViewGroup) findViewById(res)).getChildAt(0);
        text.setTextColor(ResourcesCompat.getColor(APP.getRes(), state ? R.color.new_orange : R.color.new_black, null));
        if (state) {
            switchFrament(flag);
        }
    }

    private void switchFrament(int checkId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Every fragment is visited, so the checked one is shown and every other one is hidden.
        for (int i = 0; i < mBaseFragments.size(); i++) {
            BaseFragment baseFragment = mBaseFragments.valueAt(i);
            if (mBaseFragments.keyAt(i) == checkId) {
                // Each fragment is added only once, so it keeps its state across tab switches.
                if (!baseFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, baseFragment);
                }
                fragmentTransaction.show(baseFragment);
            } else {
                fragmentTransaction.hide(baseFragment);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // where commit would throw; a switch made then may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast; a second one within the helper's window leaves.
        if (!mBackground.onKeyBackHome()) {
            super.onBackPressed();
        }
    }
}

/*
 * Shows two tabs of visited clients, all and callable, each backed by its own
 * VisitClientListFragment, with a count label for each tab. initData creates the fragments, binds
 * the tab views with this activity as the change listener, and sends two count requests whose
 * results reach the tab labels through bindData. A tab change arrives in onChange, which restyles
 * that tab's label and, for the checked tab, calls switchFrament to show the chosen fragment and
 * hide the other. The back button finishes the screen, and activity results are passed on to the
 * share API.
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
import com.velnono.mobile.framents.VisitClientListFragment;
import com.velnono.mobile.model.BrokerIdAllDayResult;
import com.velnono.mobile.presenter.BrokerAllDayListPresenter;
import com.velnono.mobile.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import wrishband.rio.utils.TabHelper;

public class BrokerVisitTabListActivity extends BaseActivity  implements TabHelper.OnTabChangeListener{
    UMShareAPI mShareAPI;
    TabHelper<View> mTabs = null;
    @BindView(R.id.tab_layout)
    public View tabParentView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_visit_count)
    TextView all_visit_count;
    @BindView(R.id.call_tel_count)
    TextView call_tel_count;
    /**
     * Keys are the tab positions 0 and 1; switchFrament matches them against the position passed
     * to onChange.
     */
    SparseArray<BaseFragment> mBaseFragments = new SparseArray<>();
    VisitClientListFragment mAllClientFrgment;
    VisitClientListFragment mCallTelFrgment;
    FragmentManager mFragmentManager = null;

    public static void start(Context context,int index) {
        Intent starter = new Intent(context, BrokerVisitTabListActivity.class);
        starter.putExtra("index",index);
        context.startActivity(starter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BrokerVisitTabListActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void initData() {
        // Fragments are created before the tabs are bound, so the map is already filled when any
        // tab change reaches switchFrament.
        initFraments();
        title.setText("网店客户");
        mShareAPI = UMShareAPI.get(this);
        int id = R.id.layout0;
        mTabs = T.bindTab(tabParentView,id,this, R.id.layout0,R.id.layout1);
        // State 0 fills the all-clients label and state 1 the callable label; the two requests run
        // independently, so either label may update first.
        getDataCount(0);
        getDataCount(1);
    }

    /**
     * The shown count is the size of the list returned for page 1 with a count of 500, not a
     * separate total; for example, 37 returned rows give a label ending in (37).
     */
    private void getDataCount(final int state){
        new BrokerAllDayListPresenter(){
            @Override
            public int getPageNo() {
                return 1;
            }
            @Override
            public int getCount() {
                return 500;
            }
            @Override
            public int gethasTel() {
                return state;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed request still sets the label, showing a count of 0.
                bindData(state,0);
            }

            @Override
            public void onSuccess(BrokerIdAllDayResult brokerIdAllDayResult) {
                int count = 0;
                // Any non-success status, null result or empty list leaves count at 0.
                if(T.isSuccess(brokerIdAllDayResult)){
                    if(Utils.notNull(brokerIdAllDayResult.result) && Utils.notNullWithListSize(brokerIdAllDayResult.result.list)){
                        count = brokerIdAllDayResult.result.list.size();
                    }
                }
                bindData(state,count);
            }
        }.async();
    }

    private void bindData(int state,int count){
        // Any state other than 0 updates the callable label.
        if(state == 0){
            all_visit_count.setText("全部(" + count + ")");
        }else{
            call_tel_count.setText("可致电(" + count + ")");
        }
    }
    @Override
    public int getContentViewId() {
        return R.layout.layout_visit_client_tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChange(Object view, int position, int id, boolean isCheck, boolean fromTouch) {
        // id is the tab layout's view id, and its first child is cast to the TextView that gets
        // restyled.
        ViewGroup layout = (ViewGroup) findViewById(id);
        TextView textView = (TextView) ((ViewGroup) layout).getChildAt(0);
        // Only the checked tab switches fragments; unchecking just restores the grey style.
        if (isCheck) {
            textView.setTextColor(ResourcesCompat.getColor(APP.getRes(), R.color.white,null));
            textView.setBackgroundResource(R.drawable.circle_orange2);
            switchFrament(position);
        } else {
            textView.setTextColor(ResourcesCompat.getColor(APP.getRes(), R.color.new_black,null));
            textView.setBackgroundResource(R.drawable.circle_gray);

        }

    }
    private void initFraments(){
        mFragmentManager = getSupportFragmentManager();
        // The null checks keep a repeat call from replacing fragments that are already in the map.
        if(mAllClientFrgment == null){
            mAllClientFrgment = new VisitClientListFragment();
            mBaseFragments.put(0,mAllClientFrgment);
        }
        if(mCallTelFrgment == null){
            mCallTelFrgment = new VisitClientListFragment();
            mBaseFragments.put(1,mCallTelFrgment);
        }
    }
    @OnClick({R.id.btn_left})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.btn_left:
                finish();
                break;
            default:break;
        }
    }

    /**
     * id is a tab position and is compared with the map keys, not with view ids.
     */
    private void switchFrament(int id) {
        if (Utils.notNull(mBaseFragments) && mBaseFragments.size() > 0) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0;i<mBaseFragments.size();i++) {
                int fragmentId = mBaseFragments.keyAt(i);
                BaseFragment fragment = mBaseFragments.valueAt(i);
                if (fragmentId == id) {
                    // A fragment is added to the container the first time it is shown, with a
                    // "state" argument taken from its index in the map, which equals its key for
                    // keys 0 and 1; later shows only unhide it.
                    if (!fragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state",i);
                        fragment.setArguments(bundle);
                        transaction.add(R.id.fragment_container, fragment);
                    }
                    transaction.show(fragment);
                }
                else {
                    // Every other fragment is hidden in the same transaction, so only the chosen
                    // one stays visible.
                    transaction.hide(fragment);
                }
            }
            // Committing with state loss allowed means a switch made after the state is saved is
            // not rejected, though it may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share API can complete flows it started from this activity.
        mShareAPI.onActivityResult( requestCode, resultCode, data);
    }
}

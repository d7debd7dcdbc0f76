/*
 * Shows the user profile screen: a header with the stored user's avatar, name, verification status
 * and company, a looping ad banner, and rows that open other screens. initData sizes the banner,
 * registers with EventBus, draws the header from preferences, then starts two async requests: one
 * refreshes the stored user, the other feeds ads to bindAdList. The user field is shared by
 * showUser, the user request and onClick, which reads it to choose destinations. The EventBus
 * registration made in initData is released in onDestroy.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.activity.ContactCustomerServiceActivity;
import com.velnono.mobile.activity.MineCpsInfoActivity;
import com.velnono.mobile.activity.MineLikeBuildingActivity;
import com.velnono.mobile.activity.MinePhoneListActivity;
import com.velnono.mobile.activity.NotificationActivity;
import com.velnono.mobile.activity.ProductSuugestListActivity;
import com.velnono.mobile.activity.SettingActivity;
import com.velnono.mobile.activity.StoreDetailActivity;
import com.velnono.mobile.activity.UserInfoActivity;
import com.velnono.mobile.activity.UserSelecteStoreListActivity;
import com.velnono.mobile.activity.WebViewActivity;
import com.velnono.mobile.adapter.NewViewFlowAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.UserRefreshEvent;
import com.velnono.mobile.model.AdResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetAdListPresenter;
import com.velnono.mobile.presenter.GetUserInfoPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.ViewFlow;
import com.velnono.mobile.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

/**
 * Implements IAdClickListener so that taps on banner items come back to onAdClick.
 */
public class MineFragment extends BaseFragment implements NewViewFlowAdapter.IAdClickListener {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.company_tv)
    TextView company_tv;
    @BindView(R.id.real_name_state)
    TextView real_name_state;
    @BindView(R.id.personal_setting_arrow_icon)
    RoundedImageView personal_setting_arrow_icon;

    /**
     * Last user read from prefs or received from the server; it stays null until one is stored or
     * fetched, which onClick checks before using it.
     */
    UserResult.User user;

    @BindView(R.id.adv_layout)
    View mAdvertView;
    @BindView(R.id.adViewPager)
    ViewFlow mViewFlow;
    @BindView(R.id.indicator)
    RadioGroup mIndicator;

    @Override
    public int getContentViewId() {
        return R.layout.mine_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int content_w = BaseApplication.getScreenWidth();
        // Keeps a 345:80 width-to-height ratio with integer division; for example, a 1080 px
        // screen gives 1080 * 80 / 345 = 250 px.
        int content_h = content_w * 80 / 345;
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(content_w, content_h);
        p.gravity= Gravity.CENTER;
        mViewFlow.setLayoutParams(p);
        // The stored user fills the header before any network reply arrives, and again after each
        // UserRefreshEvent (the profile screens post it once the edited user is saved).
        EventBus.getDefault().register(this);
        showUser();
        // The refreshed user is only saved to prefs and the user field. The header is not redrawn
        // here, so new values show on the next initData or UserRefreshEvent.
        getUserInfo();
        getAdData();
    }

    /**
     * Fills the header from the stored user. If nothing is stored, the header keeps its layout
     * defaults.
     */
    private void showUser() {
        // Reads prefs on every call, so a refresh event picks up whatever user was saved last.
        user= APP.getPref().getUser();
        if(Utils.notNull(user)){
            T.setHeadImage(personal_setting_arrow_icon,user.userLogo);
            name_tv.setText(user.realName);
            // Each flag counts as verified only when it equals 1; any other value, including 0,
            // shows the unverified text.
            real_name_state.setText((user.nameAuditing == 1 ? "已实名认证" : "未实名认证") + " | " + (user.businessCardAuditing == 1 ? "已名片认证" : "未名片认证"));
            if(Utils.notNull(user.companyName)){
                company_tv.setText(user.companyName);
                company_tv.setVisibility(View.VISIBLE);
            }else{
                // GONE rather than INVISIBLE, so the empty company line takes no space in the
                // header.
                company_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EventBus finds this handler by its method name and runs it on the main thread, so it may
     * touch views; it only fires after the register call in initData.
     */
    public void onEventMainThread(UserRefreshEvent event) {
        showUser();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops refresh events from reaching views of a fragment that
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getUserInfo(){
        new GetUserInfoPresenter(){
            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);
                // A failed or empty reply leaves both the field and the stored prefs unchanged.
                if(T.isSuccess(data)&&Utils.notNull(data.result)){
                    user= data.result;
                    APP.getPref().setUser(user);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }
        }.async();
    }

    private  void  getAdData(){
        new GetAdListPresenter(){
            @Override
            public String getcode(){
                return "3";
            }
            @Override
            public void onSuccess(AdResult data) {
                super.onSuccess(data);
                // Only the first group's adList is used; every link of the chain is checked, so an
                // empty reply leaves the banner as it was instead of hiding it.
                if(T.isSuccess(data)&&Utils.notNull(data.result)&&Utils.notNullWithListSize(data.result.list)&&Utils.notNullWithListSize(data.result.list.get(0).adList)){
                    bindAdList(data.result.list.get(0).adList);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // Passing null makes bindAdList hide the banner.
                bindAdList(null);
            }
        }.async();
    }

    /**
     * Replaces the banner content: any previous list is emptied and the banner hidden, and it is
     * shown again only for a non-empty list.
     */
    private void bindAdList(ArrayList<AdResult.Ad> list){
        if(Utils.notNull(adArrayList)){
            adArrayList.clear();
            mAdvertView.setVisibility(View.GONE);
        }
        adArrayList=list;
        if(Utils.notNull(adArrayList)&&adArrayList.size()>0){
            mAdvertView.setVisibility(View.VISIBLE);
            NewViewFlowAdapter adapter = new NewViewFlowAdapter(adArrayList, getContext());
            adapter.setIAdClickListener(this);
            mViewFlow.setAdapter(adapter);
            mViewFlow.setOnViewSwitchListener(switchListener);
            mViewFlow.setmSideBuffer(adArrayList.size());
            //添加指示器
            ViewHelper.setIndicatorIcon(mIndicator, adArrayList.size(), getContext());
            // Starts at a multiple of the ad count far from zero, so switchListener's modulo maps
            // it to the first ad: 3 ads give 3000, and 3000 % 3 = 0.
            mViewFlow.setSelection(adArrayList.size() * 1000);
            mViewFlow.startAutoFlowTimer();
        }else{
            mAdvertView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaced by each bindAdList call, so it becomes null after a failed ad request.
     */
    ArrayList<AdResult.Ad> adArrayList=new ArrayList<>();
    ViewFlow.ViewSwitchListener switchListener = new ViewFlow.ViewSwitchListener() {
        @Override
        public void onSwitched(View view, int position) {
            try {
                if (mIndicator != null) {
                    // Maps the ever-growing flow position to an ad index, e.g. position 3004 with
                    // 3 ads gives 1; a null or empty list throws here, and the catch absorbs it.
                    position = position % adArrayList.size();
                    mIndicator.check(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * One handler serves all thirteen ids wired up by the view binder and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.upload_head_layout, R.id.newhouse_cps, R.id.contion, R.id.mine_like_building, R.id.mine_suggest,
            R.id.conection_service_layout, R.id.product_suggest_layout, R.id.user_phone_layout, R.id.notify_layout,
            R.id.wx_qrcode_layout, R.id.out_phone_layout, R.id.my_store_layout, R.id.setting_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conection_service_layout:
                ContactCustomerServiceActivity.start(getContext());
                break;
            // Both suggestion rows open the same list screen.
            case R.id.product_suggest_layout:
            case R.id.mine_suggest:
                ProductSuugestListActivity.start(getContext());
                break;
            case R.id.user_phone_layout:
                WebViewActivity.start(getContext(),"http://www.baidu.com","用户手册");
                break;
            case R.id.notify_layout:
                NotificationActivity.start(getContext());
                break;
            case R.id.wx_qrcode_layout:
                // This case reads user fields directly, so it does nothing until a user is loaded.
                if(Utils.notNull(user)){
                    Utils.openMiniProgram(getContext(),user.mapath);
                }
                break;
            case R.id.my_store_layout:
                // The store page needs a user with both a store name and an org id; in every other
                // case the user is sent to pick a store.
                if(Utils.notNull(user)&&Utils.notNull(user.storeName)&&Utils.notNull(user.orgId)){
                    StoreDetailActivity.start(getContext(),user.orgId);
                }else{
                    UserSelecteStoreListActivity.start(getContext());
                }
                break;
            case R.id.setting_layout:
                SettingActivity.start(getContext());
                break;
            case R.id.newhouse_cps:
                MineCpsInfoActivity.start(getContext());
                break;
            case R.id.upload_head_layout:
                UserInfoActivity.start(getContext());
                break;
            case R.id.contion:
                MinePhoneListActivity.start(getContext());
                break;
            case R.id.mine_like_building:
                MineLikeBuildingActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onAdClick(AdResult.Ad result) {
        if(Utils.notNull(result)&&Utils.notNull(result.targeUrl)){
            // Targets starting with house carry an id after the first colon, so house:42 opens
            // building 42; any other target opens as a web page.
            if(result.targeUrl.startsWith("house")){
                BuildingDetailActivity.start(getContext(), result.targeUrl.split(":")[1]);
            }else {
                WebViewActivity.start(getActivity(), result.targeUrl, null);
            }
        }
        // Returns false in every case, including after it has navigated.
        return false;
    }
}

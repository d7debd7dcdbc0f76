/*
 * Drives the home screen: a pull-to-refresh scroll view holding the user's profile card, three
 * counters from a main-data request, an auto-scrolling ad carousel, and a full-screen shortcut
 * overlay. initData registers with EventBus, sizes the ad box and overlay, requests a version
 * check, and starts the ad and main-data requests. requestData rereads the stored user and
 * refetches the counters, both from initData and on each pull-down. EventBus events refresh only
 * the user card or only the counters. Taps on bound views meet in onClick, which navigates or
 * toggles the overlay, while ad taps come from the adapter through onAdClick.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velnono.mobile.R;
import com.velnono.mobile.activity.BaseActivity;
import com.velnono.mobile.activity.BuildingCpsListActivity;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.activity.BuildingSearchActivity;
import com.velnono.mobile.activity.MineBuildingActivity;
import com.velnono.mobile.activity.MineCpsInfoActivity;
import com.velnono.mobile.activity.MineCustomerAddActivity;
import com.velnono.mobile.activity.MineCustomerListActivity;
import com.velnono.mobile.activity.RemarkTabListActivity;
import com.velnono.mobile.activity.ShareMineCardActivity;
import com.velnono.mobile.activity.WebViewActivity;
import com.velnono.mobile.adapter.NewViewFlowAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.RefreshHomeEvent;
import com.velnono.mobile.event.TabEvent;
import com.velnono.mobile.event.UserRefreshEvent;
import com.velnono.mobile.model.AdResult;
import com.velnono.mobile.model.MainBeanResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetAdListPresenter;
import com.velnono.mobile.presenter.MainPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.utils.VersionUpdateManager;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.ViewFlow;
import com.velnono.mobile.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

/**
 * The pull-to-refresh callbacks come from OnRefreshListener2, and ad taps arrive from
 * NewViewFlowAdapter through IAdClickListener.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2,
        NewViewFlowAdapter.IAdClickListener {

    /**
     * These fields are filled by the view binder and set back to null when it unbinds, so they are
     * only usable while bound.
     */
    @BindView(R.id.pull_refresh_list)
    PullToRefreshScrollView mPullToRefreshListView;
    @BindView(R.id.adv_layout)
    View mAdvertView;
    @BindView(R.id.adViewPager)
    ViewFlow mViewFlow;
    @BindView(R.id.indicator)
    RadioGroup mIndicator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon_product)
    RoundedImageView icon_product;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.card_percentage)
    TextView card_percentage;
    @BindView(R.id.preparation_count)
    TextView preparation_count;
    @BindView(R.id.take_look_count)
    TextView take_look_count;
    @BindView(R.id.deal_count)
    TextView deal_count;
    /**
     * The ads currently shown. bindAdList replaces the reference, and switchListener reads its
     * size to map carousel positions onto indicator indexes.
     */
    ArrayList<AdResult.Ad> adArrayList = new ArrayList<>();

    /**
     * Full-screen shortcut overlay. It is toggled by the add button and by tapping the overlay
     * itself.
     */
    @BindView(R.id.dialog_content)
    View dialog_content;


    @Override
    public int getContentViewId() {
        // Layout in which the binder looks up every bound id.
        return R.layout.layout_home;
    }

    @Override
    public void initData(Bundle bundle) {
        // Registration is needed for the onEventMainThread handlers to receive events, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Only pulling from the top is enabled, so onPullDownToRefresh is the only refresh
        // callback that fires.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        // Ad box size: screen width minus both side margins, with height in a fixed 345:80 ratio using integer
        // division. For a 1080 px width the height is 1080*80/345 = 250 px.
        int margin = getResources().getDimensionPixelSize(R.dimen.app_content_padding_15);

        int content_w = BaseApplication.getScreenWidth() - 2 * margin;
        int content_h = content_w * 80 / 345;
        // The ad box gets top, left and right margins and is centred. The ViewFlow inside it gets
        // the same width and height through FrameLayout params.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(content_w, content_h);
        p.topMargin = margin;
        p.leftMargin = margin;
        p.rightMargin = margin;
        p.gravity = Gravity.CENTER;
        mAdvertView.setLayoutParams(p);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content_w, content_h);
        mViewFlow.setLayoutParams(lp);

        // The overlay is sized to the full screen in pixels.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(BaseApplication.getScreenWidth(), BaseApplication.getScreenHeight());
        dialog_content.setLayoutParams(lp1);


        // A WeakReference keeps the update check from holding the activity alive. The cast
        // requires the hosting context to be a BaseActivity.
        VersionUpdateManager.getInstante().checkUpdate(new WeakReference<BaseActivity>((BaseActivity) getContext()), 0);
        // Ads are loaded once here. A pull-down reruns only requestData and does not reload the
        // ads.
        getAdData();
        requestData();
    }


    /**
     * User info comes synchronously from local preferences, while the counters arrive
     * asynchronously. The main-data callbacks are what end the pull-to-refresh spinner.
     */
    private void requestData() {
        initUserInfo();
        getmainData();

    }

    private void initUserInfo() {
        // When no user is stored, the card keeps whatever text it already showed.
        UserResult.User user = APP.getPref().getUser();
        if (Utils.notNull(user)) {
            name.setText(user.realName);
            T.setHeadImage(icon_product, user.userLogo);
            phone.setText(String.valueOf(user.tel));
            // For example, an infoPercent of 80 is shown as "80%".
            card_percentage.setText(user.infoPercent + "%");
            // When there is no company name, the company line is hidden rather than left empty.
            if (Utils.notNull(user.companyName)) {
                company.setText(user.companyName);
                company.setVisibility(View.VISIBLE);
            } else {
                company.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 广告位
     */
    private void getAdData() {
        // The presenter is an anonymous subclass whose callbacks update this fragment. async()
        // starts the request.
        GetAdListPresenter presenter = new GetAdListPresenter() {

            @Override
            public void onSuccess(AdResult data) {
                super.onSuccess(data);
                // Only the first entry of the result list is used. If any check fails, nothing
                // changes and the ad box keeps its current visibility. A failed request instead
                // hides the box through bindAdList(null).
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    if (Utils.notNullWithListSize(data.result.list.get(0).adList)) {
                        bindAdList(data.result.list.get(0).adList);
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindAdList(null);
            }

            @Override
            public String getcode() {
                return "1";
            }


        };
        presenter.async();
    }


    private void getmainData() {
        MainPresenter mainPresenter = new MainPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // The spinner is ended on failure as well as success, so a failed refresh does not
                // leave it spinning.
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(MainBeanResult data) {
                super.onSuccess(data);
                mPullToRefreshListView.onRefreshComplete();
                String remarkCount = null;
                String visitCount = null;
                String dealCount = null;
                // On a non-success result the three strings stay null, and setText(null) leaves
                // the counters empty instead of showing stale values.
                if (T.isSuccess(data)) {
                    // String concatenation turns the number into text; for example, 3 becomes "3".
                    remarkCount = "" + data.result.remarkCount;
                    visitCount = "" + data.result.visitCount;
                    dealCount = "" + data.result.dealCount;
                }
                preparation_count.setText(remarkCount);
                take_look_count.setText(visitCount);
                deal_count.setText(dealCount);
            }
        };
        mainPresenter.async();
    }

    /**
     * Hides the ad box and empties the previous list, then adopts the new reference. The box is
     * shown again and the adapter, indicator and auto-flow timer are set up only when the new list
     * has at least one ad.
     */
    private void bindAdList(ArrayList<AdResult.Ad> list) {
        if (Utils.notNull(adArrayList)) {
            adArrayList.clear();
            mAdvertView.setVisibility(View.GONE);
        }
        adArrayList = list;
        if (Utils.notNull(adArrayList) && adArrayList.size() > 0) {
            mAdvertView.setVisibility(View.VISIBLE);
            NewViewFlowAdapter adapter = new NewViewFlowAdapter(adArrayList, getContext());
            adapter.setIAdClickListener(this);
            mViewFlow.setAdapter(adapter);
            mViewFlow.setOnViewSwitchListener(switchListener);
            // The side buffer is set to the ad count.
            mViewFlow.setmSideBuffer(adArrayList.size());
            ViewHelper.setIndicatorIcon(mIndicator, adArrayList.size(),
                    getContext());
            // Starts at a large multiple of the ad count. With 4 ads the position is 4000, and
            // 4000 % 4 is 0, so the first ad and the first indicator match.
            mViewFlow.setSelection(1000 * adArrayList.size());
            mViewFlow.startAutoFlowTimer();
        } else {
            mAdvertView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the radio indicator in step with the carousel. It passes position modulo the ad count
     * to check(), and any exception is printed and swallowed.
     */
    ViewFlow.ViewSwitchListener switchListener = new ViewFlow.ViewSwitchListener() {
        @Override
        public void onSwitched(View view, int position) {
            try {
                if (mIndicator != null) {
                    // For example, position 4001 with 4 ads gives 1.
                    int newPosition = position % adArrayList.size();
                    mIndicator.check(newPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData();
    }

    /**
     * Left empty because the refresh mode set in initData never triggers pulling up.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * The view binder attaches a listener for each of these ids, and every one of them calls this
     * method.
     */
    @OnClick({R.id.bottom_crad, R.id.top_card, R.id.mine_cps_layout, R.id.add,
            R.id.new_house_layout, R.id.newhouse_upload, R.id.wxhouse, R.id.mine_service,
            R.id.search_tv, R.id.wx_house_layout, R.id.dialog_content, R.id.add_coustmer, R.id.newhouse_remark,
            R.id.new_house_cps_layout, R.id.finish_layout, R.id.remark_layout, R.id.visit_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_crad:
                // Posts a TabEvent carrying 2 to EventBus subscribers. The wxhouse case posts the
                // same event.
                EventBus.getDefault().post(new TabEvent(2));
                break;
            case R.id.new_house_cps_layout://新房佣金
                BuildingCpsListActivity.start(getContext());
                break;
            case R.id.top_card://个人名片
                ShareMineCardActivity.start(getActivity());
                break;
            case R.id.mine_cps_layout://个人资产、、推荐收益
                MineCpsInfoActivity.start(getActivity());
                break;
            case R.id.add:
            // The add button and the overlay share this branch, so a tap on either one flips the
            // overlay's visibility.
            case R.id.dialog_content:
                if (dialog_content.getVisibility() == View.VISIBLE) {
                    dialog_content.setVisibility(View.GONE);
                } else {
                    dialog_content.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.add_coustmer://新增客户
                MineCustomerAddActivity.start(getActivity());
                // The overlay is hidden after launching, so it is not still open when the user
                // returns.
                dialog_content.setVisibility(View.GONE);
                break;
            case R.id.newhouse_remark://新增备案、
                RemarkTabListActivity.start(getContext());
                dialog_content.setVisibility(View.GONE);
                break;
            case R.id.search_tv:
                BuildingSearchActivity.start(getContext());
                break;
            case R.id.new_house_layout:
                BuildingCpsListActivity.start(getContext());
                break;
            case R.id.wx_house_layout://微店房源
                MineBuildingActivity.start(getContext());
                break;
            case R.id.newhouse_upload://新房上传资料
                RemarkTabListActivity.start(getContext());
                break;
            case R.id.wxhouse://微信营销
                EventBus.getDefault().post(new TabEvent(2));
                break;
            case R.id.mine_service://我的客户
                MineCustomerListActivity.start(getContext());
                break;
            case R.id.remark_layout:
                // The remark, visit and finish layouts open the same screen, passing 0, 1 and 2
                // respectively.
                RemarkTabListActivity.start(getContext(), 0);
                break;
            case R.id.visit_layout:
                RemarkTabListActivity.start(getContext(), 1);
                break;
            case R.id.finish_layout:
                RemarkTabListActivity.start(getContext(), 2);
                break;
        }
    }

    /**
     * By EventBus naming convention this runs on the main thread, so it can update the views
     * directly. It refreshes only the profile card.
     */
    public void onEventMainThread(UserRefreshEvent event) {
        initUserInfo();
    }

    /**
     * Refetches only the counters. Its callbacks also end the pull-to-refresh spinner.
     */
    public void onEventMainThread(RefreshHomeEvent event) {
        getmainData();
    }

    @Override
    public boolean onAdClick(AdResult.Ad result) {
        if (Utils.notNull(result) && Utils.notNull(result.targeUrl)) {
            if (result.targeUrl.startsWith("house")) {// 进入楼盘详情页面

                BuildingDetailActivity.start(getContext(), result.targeUrl.split(":")[1]);
            } else {

                WebViewActivity.start(getActivity(), result.targeUrl, null);
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no event is delivered to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

/*
 * Builds a broker's card screen: profile from the stored user, visit statistics, a horizontal
 * strip of new-house showcase items counted against six, and a strip of main developments counted
 * against five. initData sizes the card from the screen width, fills the profile, loads the
 * statistics, sets up both RecyclerViews, and then starts three asynchronous loads. Their
 * callbacks rewrite the shared lists and refresh the labels and visibility. RefreshEvent and
 * UserRefreshEvent from EventBus rerun the list loads or the profile fill. The registration in
 * initData is paired with unregister in onDestroy, and every click goes through one onClick that
 * maps view ids to activities.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BrokerIn7DayVisitActivity;
import com.velnono.mobile.activity.BrokerVisiMinetActivity;
import com.velnono.mobile.activity.BrokerVisitTabListActivity;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.activity.UserInfoActivity;
import com.velnono.mobile.activity.WXBuildingAddActivity;
import com.velnono.mobile.activity.WXBuildingAllSourceActivity;
import com.velnono.mobile.activity.WXBuildingCommunityActivity;
import com.velnono.mobile.activity.WXBuildingWindowEditActivity;
import com.velnono.mobile.adapter.WXNewBuildingListAdapter;
import com.velnono.mobile.adapter.WXShowcommunityListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.event.UserRefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.ShowBuildingResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.model.WXBuildingCountResult;
import com.velnono.mobile.model.WXBuildingIndexResult;
import com.velnono.mobile.presenter.GetWxBuildingCountPresenter;
import com.velnono.mobile.presenter.GetWxShowBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxShowListPresenter;
import com.velnono.mobile.presenter.GetWxShowcommunityListPresenter;
import com.velnono.mobile.presenter.WXBuildingIndexPresenter;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

public class WXHouseFragment extends BaseFragment {

    /**
     * These fields are filled by WXHouseFragment$$ViewBinder and set back to null by its unbinder,
     * so they are usable only between those two points.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head_portrait_icon)
    ImageView head_portrait_icon;
    @BindView(R.id.head_portrait_defulat)
    ImageView head_portrait_defulat;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.wx_number)
    TextView wx_number;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.day_visit_count)
    TextView day_visit_count;
    @BindView(R.id.extension_count)
    TextView extension_count;
    @BindView(R.id.like_me)
    TextView like_me;
    @BindView(R.id.all_visit_count)
    TextView all_visit_count;
    @BindView(R.id.window_edit)
    View window_edit;
    @BindView(R.id.house_edit)
    View house_edit;
    @BindView(R.id.window_recyclerview)
    RecyclerView window_recyclerview;
    @BindView(R.id.house_recyclerview)
    RecyclerView house_recyclerview;
    @BindView(R.id.new_house_count)
    TextView new_house_count;
    @BindView(R.id.add_house_layout)
    View add_house_layout;
    @BindView(R.id.window_count)
    TextView window_count;
    @BindView(R.id.house_count)
    TextView house_count;
    @BindView(R.id.wx_parent)
    View wx_parent;
    @BindView(R.id.wx_left)
    View wx_left;

    /**
     * Both adapters are created in initData before initDataList runs, so the load callbacks that
     * call setData on them never see null.
     */
    WXNewBuildingListAdapter mWXNewBuildingListAdapter;
    WXShowcommunityListAdapter wxShowcommunityListAdapter;

    /**
     * Last statistics result that arrived successfully. A later failed or empty load leaves it
     * unchanged, so setData then shows the previous values (or nothing if none ever arrived).
     */
    WXBuildingIndexResult.WxSaleHouseBean wxSaleHouseBean;

    /**
     * Shared by getShowCommmunityList and getShowBuildingList. Each callback clears it before
     * refilling, so the list holds only the latest response.
     */
    ArrayList<BuildingResult.BuildingDetail> list = new ArrayList<>();

    /**
     * Items with type 1 wrap a building. A type 0 item with a null building is the "add" tile.
     */
    ArrayList<WXNewBuildingListAdapter.ItemBean> newBuildingList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.wxhouse_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        int margin = getResources().getDimensionPixelSize(R.dimen.app_content_padding_15);
        // Worked example with assumed values: a 1080 px screen and a 45 px margin give content_w
        // 1035 and, by integer division, content_h 207000/363 = 570.
        int content_w = BaseApplication.getScreenWidth() - margin;
        // card keeps a 363:200 aspect ratio
        int content_h = content_w * 200 / 363;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(content_w, content_h);
        lp.gravity = Gravity.CENTER;
        wx_parent.setLayoutParams(lp);

        // The left area takes 62% of the card width and the avatar on the right takes 50%. At 1035
        // px that is 641 and 517 px, so the two overlap by 123 px.
        RelativeLayout.LayoutParams layoutParamsleft = new RelativeLayout.LayoutParams(content_w * 62 / 100, content_h);
        layoutParamsleft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        wx_left.setLayoutParams(layoutParamsleft);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(content_w * 50 / 100, content_h);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        head_portrait_icon.setLayoutParams(layoutParams);

        // The profile and statistics only touch text and image views, so they can run before the
        // adapters exist. getMainData is started with sync() rather than async(), unlike the other
        // loads.
        initUserInfo();
        getMainData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        window_recyclerview.setHasFixedSize(true);
        window_recyclerview.setLayoutManager(linearLayoutManager);
        mWXNewBuildingListAdapter = new WXNewBuildingListAdapter(getContext(), new WXNewBuildingListAdapter.BuildingClickListener() {
            @Override
            public void onAdd() {
                // When the adapter's list is empty, null is passed instead of an empty list.
                ArrayList<BuildingResult.BuildingDetail> list = null;
                if (Utils.notNullWithListSize(mWXNewBuildingListAdapter.getList())) {
                    list = mWXNewBuildingListAdapter.getList();
                }
                WXBuildingAddActivity.start(getContext(), list, 0);
            }

            @Override
            public void onGotoDetail(String houseId) {
                BuildingDetailActivity.start(getContext(), houseId);
            }
        });
        window_recyclerview.setAdapter(mWXNewBuildingListAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        house_recyclerview.setHasFixedSize(true);
        house_recyclerview.setLayoutManager(linearLayoutManager2);
        wxShowcommunityListAdapter = new WXShowcommunityListAdapter(getContext());

        house_recyclerview.setAdapter(wxShowcommunityListAdapter);

        // Runs last, because its callbacks call setData on the two adapters created above.
        initDataList();
    }

    /**
     * Starts three independent loads whose callbacks may finish in any order. Each one updates
     * different views, so the order does not matter.
     */
    private void initDataList() {
        getNewBuildingList();
        getShowBuildingList();
        getNumber();
    }

    @OnClick({R.id.view_house, R.id.edit_card, R.id.day_visit_layout, R.id.like_me_layout, R.id.all_visit_layout, R.id.window_edit,
            R.id.house_edit, R.id.add_house, R.id.all_house_layout
    })
    public void onClick(View v) {
        // house_edit and add_house share a target. view_house does nothing when no user is stored.
        switch (v.getId()) {
            case R.id.view_house:
                UserResult.User user = APP.getPref().getUser();
                if (Utils.notNull(user)) {
                    Utils.openMiniProgram(getContext(), user.mapath);
                }
                break;
            case R.id.edit_card:
                UserInfoActivity.start(getContext());
                break;
            case R.id.day_visit_layout:
                BrokerIn7DayVisitActivity.start(getContext());
                break;
            case R.id.like_me_layout:
                BrokerVisiMinetActivity.start(getContext());
                break;
            case R.id.all_visit_layout:
                BrokerVisitTabListActivity.start(getContext());
                break;
            case R.id.window_edit:
                WXBuildingWindowEditActivity.start(getContext());
                break;
            case R.id.house_edit:
            case R.id.add_house:
                WXBuildingCommunityActivity.start(getContext());
                break;
            case R.id.all_house_layout:
                WXBuildingAllSourceActivity.start(getContext());
                break;
        }
    }

    private void getNewBuildingList() {
        new GetWxShowListPresenter() {
            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                // The list is cleared only when a response arrives, so the adapter keeps showing
                // its old items while a reload is pending.
                newBuildingList.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        for (BuildingResult.BuildingDetail buildingDetail : data.result) {
                            newBuildingList.add(new WXNewBuildingListAdapter.ItemBean(1, buildingDetail));
                        }
                    }
                }
                // The add tile is appended only when there are fewer than six real items. For
                // example, 4 results give 5 items ending in the add tile, while 6 or more results
                // get no tile.
                if (newBuildingList.size() < 6) {
                    newBuildingList.add(new WXNewBuildingListAdapter.ItemBean(0, null));
                }
                bingShowNewBuilding();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                newBuildingList.clear();
                // On failure the strip shows only the add tile, so the count becomes 0 and the
                // edit button hides.
                newBuildingList.add(new WXNewBuildingListAdapter.ItemBean(0, null));
                bingShowNewBuilding();
            }
        }.async();
    }

    /**
     * Counts only type 1 items, so the add tile is never counted. For example, 3 buildings plus
     * the tile give the label "(3/6)". The edit button shows only when at least one real item
     * exists.
     */
    private void bingShowNewBuilding() {
        int count = 0;
        if (Utils.notNullWithListSize(newBuildingList)) {
            mWXNewBuildingListAdapter.setData(newBuildingList);

            for (WXNewBuildingListAdapter.ItemBean itemBean : newBuildingList) {
                if (itemBean.type == 1) {
                    count++;
                }
            }
        }
        window_count.setText("新房橱窗(" + count + "/6)");
        if (count > 0) {
            window_edit.setVisibility(View.VISIBLE);
        } else {
            window_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shared list, then on success or failure starts getShowBuildingList, whose callback
     * clears and refills the same list before binding.
     */
    private void getShowCommmunityList() {
        new GetWxShowcommunityListPresenter() {
            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                list.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        for (BuildingResult.BuildingDetail buildingDetail : data.result) {
                            list.add(buildingDetail);
                        }
                    }
                }
                getShowBuildingList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                list.clear();
                getShowBuildingList();
            }
        }.async();
    }

    /**
     * Replaces the list with the response, or empties it on failure or an unsuccessful result,
     * then rebinds the development strip.
     */
    private void getShowBuildingList() {
        new GetWxShowBuildingListPresenter() {
            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                list.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        list.addAll(data.result);
                    }
                }
                bindShowBudilingCommunity();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                list.clear();
                bindShowBudilingCommunity();
            }
        }.async();


    }

    /**
     * A non-empty list shows the strip and hides the add layout, with count equal to the list size
     * (for example, 2 items give "(2/5)"). An empty list swaps the two and shows 0. The empty list
     * is never passed to the adapter, which keeps its old items while hidden. The /5 appears only
     * in the label and is not enforced here.
     */
    private void bindShowBudilingCommunity() {
        int count = 0;
        if (Utils.notNullWithListSize(list)) {
            add_house_layout.setVisibility(View.GONE);
            house_recyclerview.setVisibility(View.VISIBLE);
            wxShowcommunityListAdapter.setData(list);
            count = list.size();
        } else {
            house_recyclerview.setVisibility(View.GONE);
            add_house_layout.setVisibility(View.VISIBLE);
        }
        house_count.setText("主营楼盘(" + count + "/5)");
    }


    /**
     * Shows the returned value over 100. Any unsuccessful result or failure shows 0/100.
     */
    private void getNumber() {
        new GetWxBuildingCountPresenter() {
            @Override
            public void onSuccess(WXBuildingCountResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    new_house_count.setText(data.result + "/100");
                } else {
                    new_house_count.setText("0/100");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                new_house_count.setText("0/100");
            }
        }.async();
    }

    /**
     * setData runs in every outcome. When no result is stored it changes nothing, so the counters
     * keep their layout or earlier text.
     */
    private void getMainData() {

        new WXBuildingIndexPresenter() {
            @Override
            public void onSuccess(WXBuildingIndexResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        wxSaleHouseBean=data.result;
                    }
                }
                setData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                setData();
            }
        }.sync();
    }

    /**
     * When no user is stored, nothing is updated and the previous text stays. The real avatar or
     * the default icon is shown depending on whether userLogo is present, and placeholder text
     * replaces a missing WeChat id or company address.
     */
    private void initUserInfo() {
        UserResult.User user = APP.getPref().getUser();
        if (Utils.notNull(user)) {
            name.setText(user.realName);
            if (Utils.notNull(user.userLogo)) {
                head_portrait_defulat.setVisibility(View.GONE);
                head_portrait_icon.setVisibility(View.VISIBLE);
                T.setRoundImage(head_portrait_icon, user.userLogo, getContext().getResources().getDimensionPixelSize(R.dimen.round));
            } else {
                head_portrait_defulat.setVisibility(View.VISIBLE);
                head_portrait_icon.setVisibility(View.GONE);
            }
            phone.setText(user.tel);
            if (Utils.notNull(user.weixinNo)) {
                wx_number.setText(user.weixinNo);
            } else {
                wx_number.setText("未设置微信号");
            }
            if (Utils.notNull(user.companyAddress)) {
                address.setText(user.companyAddress);
            } else {
                address.setText("未设置公司地址");
            }
        }
    }

    private void setData() {
        // The empty string appended to each value turns it into a String for setText.
        if (Utils.notNull(wxSaleHouseBean)) {
            day_visit_count.setText(wxSaleHouseBean.visitCountInSevenDay + "");
            extension_count.setText(wxSaleHouseBean.popularizeCount + "");
            like_me.setText(wxSaleHouseBean.followMeCount + "");
            all_visit_count.setText(wxSaleHouseBean.visitCountForAll + "");
        }
    }


    /**
     * EventBus delivers methods named onEventMainThread on the main thread, so these handlers can
     * touch views directly. RefreshEvent reloads both strips and the counter, but not the
     * statistics or the profile.
     */
    public void onEventMainThread(RefreshEvent event) {
        initDataList();
    }

    public void onEventMainThread(UserRefreshEvent event) {
        initUserInfo();
    }

    /**
     * Unregistering pairs with the register call in initData. Without it the bus would keep a
     * reference to the destroyed fragment and deliver events to views that have been unbound.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

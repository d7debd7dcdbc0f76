/*
 * Shows two server-backed lists of building entries, each with its own adapter and a tips view
 * that replaces the list when it is empty. The top list is fetched by
 * GetWxShowcommunityListPresenter and the bottom list by GetWxShowBuildingListPresenter. Each
 * reply clears and refills its list in place, notifies the matching adapter and toggles
 * visibility. The add buttons open the search screen with TOP_TYPE or BOTTOM_TYPE unless the two
 * lists already hold 5 entries between them. A RESULT_OK return from the search screen, or a
 * successful delete, reloads only the list matching its type and posts a RefreshEvent.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingCommunityListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.ShowBuildingResult;
import com.velnono.mobile.presenter.GetWxDelBatchCommonPresenter;
import com.velnono.mobile.presenter.GetWxShowBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxShowcommunityListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 微信设置楼盘、小区
 */
public class WXBuildingCommunityActivity extends BaseActivity implements WXBuildingCommunityListAdapter.WXBuildingClickListener {

    /**
     * Starts the screen with no extras, because both lists are fetched from the server in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WXBuildingCommunityActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initData() {

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        top_list.setHasFixedSize(true);
        top_list.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        bottom_list.setHasFixedSize(true);
        bottom_list.setLayoutManager(linearLayoutManager2);

        // Type 0 equals WXBuildingCommunitySearchActivity.TOP_TYPE and 1 equals BOTTOM_TYPE, the
        // values that onDelete compares its type argument against.
        topWxBuildingEditMainListAdapter = new WXBuildingCommunityListAdapter(this, 0,this);
        // The fetch callbacks later clear and refill this same topList object rather than
        // assigning a new list, and then call notifyDataSetChanged on this adapter.
        topWxBuildingEditMainListAdapter.setData(topList);
        top_list.setAdapter(topWxBuildingEditMainListAdapter);

        bottomWxBuildingEditMainListAdapter = new WXBuildingCommunityListAdapter(this, 1,this);
        bottomWxBuildingEditMainListAdapter.setData(bottomList);
        bottom_list.setAdapter(bottomWxBuildingEditMainListAdapter);

        // Both requests are asynchronous and independent. Each tips view keeps its layout state
        // until its own reply arrives.
        getTopList();
        getBottomList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_edit_main_building;
    }


    /**
     * Entries from the community list request. Its size counts toward the limit of 5 checked in
     * onClick.
     */
    ArrayList<BuildingResult.BuildingDetail> topList = new ArrayList<>();

    ArrayList<BuildingResult.BuildingDetail> bottomList = new ArrayList<>();

    WXBuildingCommunityListAdapter topWxBuildingEditMainListAdapter;
    WXBuildingCommunityListAdapter bottomWxBuildingEditMainListAdapter;

    @BindView(R.id.top_list)
    RecyclerView top_list;
    @BindView(R.id.top_tips)
    View top_tips;

    @BindView(R.id.bottom_list)
    RecyclerView bottom_list;
    @BindView(R.id.bottom_tips)
    View bottom_tips;


    /**
     * On failure the bottom list keeps its previous contents and only the visibility is
     * recomputed.
     */
    private void getBottomList() {
        new GetWxShowBuildingListPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                setBottomList();
            }

            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                // The list is cleared before the status check, so a non-success or empty reply
                // leaves bottomList empty and setBottomList shows bottom_tips.
                bottomList.clear();
                if (T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    bottomList.addAll(data.result);
                }
                bottomWxBuildingEditMainListAdapter.notifyDataSetChanged();
                setBottomList();
            }
        }.async();
    }

    /**
     * A non-empty topList shows the list and hides the tips. An empty list does the reverse.
     */
    private void setTopList() {
        if (Utils.notNullWithListSize(topList)) {
            top_tips.setVisibility(View.GONE);
            top_list.setVisibility(View.VISIBLE);
        } else {
            top_tips.setVisibility(View.VISIBLE);
            top_list.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors getBottomList for the top list. A failed request keeps the old topList entries.
     */
    private void getTopList() {
        new GetWxShowcommunityListPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                setTopList();
            }

            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                topList.clear();
                if (T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    topList.addAll(data.result);
                }
                topWxBuildingEditMainListAdapter.notifyDataSetChanged();
                setTopList();
            }
        }.async();
    }

    private void setBottomList() {
        if (Utils.notNullWithListSize(bottomList)) {
            bottom_tips.setVisibility(View.GONE);
            bottom_list.setVisibility(View.VISIBLE);
        } else {
            bottom_tips.setVisibility(View.VISIBLE);
            bottom_list.setVisibility(View.GONE);
        }
    }

    /**
     * Back finishes the screen. True is returned for every key code, so every key event is
     * reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @OnClick({R.id.btn_left, R.id.add_top_btn, R.id.add_bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.add_top_btn:
                // The cap covers both lists together. For example, 3 top plus 2 bottom gives 5, so
                // the toast shows and the search screen does not open, while a total of 4 still
                // allows one more.
                if (topList.size() + bottomList.size() >= 5) {
                    Utils.showToast(this, "主营小区和楼盘最多只能选择5个");
                    return;
                }
                // The search screen is launched for a result, which comes back through
                // onActivityResult.
                WXBuildingCommunitySearchActivity.start(this, WXBuildingCommunitySearchActivity.TOP_TYPE);
                break;
            case R.id.add_bottom_btn:
                if (topList.size() + bottomList.size() >= 5) {
                    Utils.showToast(this, "主营小区和楼盘最多只能选择5个");
                    return;
                }
                WXBuildingCommunitySearchActivity.start(this, WXBuildingCommunitySearchActivity.BOTTOM_TYPE);
                break;
        }
    }


    /**
     * 添加成功之后刷新列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search returns RESULT_CANCELED, so no list is reloaded.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new RefreshEvent());
            // The search screen echoes the type it was started with. If the extra is absent, the
            // top list is reloaded.
            int type = data.getIntExtra("type", WXBuildingCommunitySearchActivity.TOP_TYPE);
            if (type == WXBuildingCommunitySearchActivity.TOP_TYPE) {
                getTopList();
            } else {
                getBottomList();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDelete(String id, final int type) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxDelBatchCommonPresenter() {

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingCommunityActivity.this);
                if (T.isSuccess(data)) {
                    if (type == WXBuildingCommunitySearchActivity.TOP_TYPE) {
                        getTopList();
                    } else {
                        getBottomList();
                    }
                    // Listeners elsewhere are notified only after a delete the server reports as
                    // successful.
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingCommunityActivity.this);
            }

            @Override
            public int getType() {
                return type;
            }

            @Override
            public String getHouseids() {
                return id;
            }
        }.async();
    }
}

/*
 * Lets the user select several shared buildings and remove them in one request. initData sets up a
 * non-pulling list with an adapter over mList and loads page 1 with a page size of 200. getList
 * refills mList in place, and bindData redraws the adapter or shows the failure view. The
 * select-all checkbox writes its state into every entry's isSelected flag. onEventMainThread
 * handles BuildingSelecteEvent by setting the checkbox back from those flags. Delete collects the
 * selected ids from the adapter and asks for confirmation. It then sends the removal request,
 * posts a RefreshEvent and reloads.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingSourceEditAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.BuildingSelecteEvent;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetWxBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxDelBuildingSourcePresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * description：公盘批量管理
 */
public class WXBuildingAllSourceManagerActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_state)
    CheckBox select_state;
    /**
     * Given to the adapter in initData; later loads change its contents rather than the reference
     * and rely on notifyDataSetChanged to redraw.
     */
    ArrayList<BuildingResult.BuildingDetail> mList = new ArrayList<>();
    WXBuildingSourceEditAdapter wxBuildingSourceEditAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, WXBuildingAllSourceManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("批量管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        // DISABLED turns off both pull gestures, so the list is loaded from initData and after a
        // successful removal, not by pulling.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPullToRefreshListView.setOnRefreshListener(this);
        wxBuildingSourceEditAdapter = new WXBuildingSourceEditAdapter(this);
        // The adapter receives mList before the first load, while it is still empty.
        wxBuildingSourceEditAdapter.setData(mList);
        recyclerView.setAdapter(wxBuildingSourceEditAdapter);
        // Unlike the list screen, this one loads in initData rather than in onResume.
        getList();
    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_edit_building_source;
    }

    /**
     * 获取公盘列表
     */
    private void getList() {
        // The dialog is hidden in bindData, reached from both callbacks.
        LoadingDataView.getInstance().showProgressDialog(WXBuildingAllSourceManagerActivity.this);
        new GetWxBuildingListPresenter() {
            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                mList.clear();
                // Entries are copied only when every check passes; otherwise mList stays empty
                // after the clear.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mList.addAll(data.result.list);
                }
                bindData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // On failure mList keeps its previous contents, and bindData shows them or the
                // failure view.
                bindData();
            }

            @Override
            public String getBuildingName() {
                return null;
            }

            @Override
            public int getpageSize() {
                return 200;
            }

            @Override
            public int getPageNo() {
                return 1;
            }
        }.async();

    }

    private void bindData() {
        LoadingDataView.getInstance().hideProgressDialog(WXBuildingAllSourceManagerActivity.this);
        // Example: with 5 entries the list is shown and the adapter notified; with 0 the failure
        // view is shown and the adapter is not notified.
        if (Utils.notNullWithListSize(mList)) {
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            wxBuildingSourceEditAdapter.notifyDataSetChanged();
        } else {
            mPullToRefreshListView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_left, R.id.select_state, R.id.del_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.select_state:
                // The checkbox has already toggled when this runs, so this is the state just
                // chosen.
                boolean isSelect = select_state.isChecked();
                // Each entry gets the same flag; with an empty list only the redraw happens.
                if (Utils.notNullWithListSize(mList)) {
                    for (BuildingResult.BuildingDetail buildingDetail : mList) {
                        buildingDetail.isSelected = isSelect;
                    }
                }
                wxBuildingSourceEditAdapter.notifyDataSetChanged();
                break;
            case R.id.del_btn:
                // The confirm dialog appears only when Utils.notNull accepts the id string built
                // by the adapter; otherwise a toast asks the user to choose.
                final String ids = wxBuildingSourceEditAdapter.getSelectedHouseIds();
                if (Utils.notNull(ids)) {
                    // Nothing is sent until the positive button is pressed; the negative button
                    // and cancelling only close the dialog.
                    ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                            .setMessage("是否确定要移出所选房源")
                            .setPositiveButton(getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The progress dialog is shown before the request and hidden
                                    // in both callbacks.
                                    LoadingDataView.getInstance().showProgressDialog(WXBuildingAllSourceManagerActivity.this);
                                    new GetWxDelBuildingSourcePresenter() {
                                        @Override
                                        public void onSuccess(TResult data) {
                                            super.onSuccess(data);
                                            LoadingDataView.getInstance().hideProgressDialog(WXBuildingAllSourceManagerActivity.this);
                                            if (T.isSuccess(data)) {
                                                Utils.showToast(WXBuildingAllSourceManagerActivity.this, "移除成功");
                                                // The RefreshEvent is for other EventBus
                                                // subscribers; getList rebuilds this screen's mList.
                                                EventBus.getDefault().post(new RefreshEvent());
                                                getList();
                                            } else {
                                                Utils.showToast(WXBuildingAllSourceManagerActivity.this, "移除失败");
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception exception) {
                                            super.onFail(exception);
                                            LoadingDataView.getInstance().hideProgressDialog(WXBuildingAllSourceManagerActivity.this);
                                            Utils.showToast(WXBuildingAllSourceManagerActivity.this, "移除失败");
                                        }

                                        @Override
                                        public String getHouseids() {
                                            // ids is captured as final at click time, so the
                                            // request sends the selection that was confirmed.
                                            return ids;
                                        }
                                    }.sync();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .build();
                    dialog.show();
                } else {
                    Toast.makeText(this, "请选择要移除的楼盘", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Reloads the same first page through getList.
        getList();
    }

    /**
     * Sets the select-all checkbox from the entries: checked only when no entry has isSelected
     * false. Example: flags true, true, false leave it unchecked; three true check it. With an
     * empty list the checkbox is left as it is.
     */
    public void onEventMainThread(BuildingSelecteEvent event) {
        if (Utils.notNullWithListSize(mList)) {
            boolean isAllSelected = true;
            for (BuildingResult.BuildingDetail buildingDetail : mList) {
                if (!buildingDetail.isSelected) {
                    isAllSelected = false;
                    // One unselected entry settles the result, so the scan stops there.
                    break;
                }
            }
            select_state.setChecked(isAllSelected);
        }
    }
}

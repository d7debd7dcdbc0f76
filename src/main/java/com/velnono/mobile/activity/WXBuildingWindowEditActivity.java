/*
 * Lets the user reorder and trim the list of new-building window entries, then save it. initData
 * sets up a two-column grid with pull-to-refresh off, attaches drag and swipe handling, and loads
 * the entries into mItemResults. bindData then shows either the list or fail_view, depending on
 * whether that list has entries. Drags and swipes change only the local list; the submit button
 * sends the ids still in it, in their current order, and the adapter's delete callback deletes one
 * id on the server and then reloads. Pressing back, a successful save and any delete response post
 * a RefreshEvent on the default EventBus.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXNewBuildingEditAdapter;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.ShowBuildingResult;
import com.velnono.mobile.presenter.GetWxDeleteBuildingPresenter;
import com.velnono.mobile.presenter.GetWxShowListPresenter;
import com.velnono.mobile.presenter.GetWxWindowBuildingSortPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.CustomItemTouchHelper;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.OnItemTouchCallbackListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class WXBuildingWindowEditActivity extends BaseActivity
        implements
            WXNewBuildingEditAdapter.BuildingClickListener {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView   mPullToRefreshListView;

    @BindView(R.id.fail_view)
    View                        fail_view;

    @BindView(R.id.title)
    TextView                    title;

    @BindView(R.id.right_subimt_btn)
    TextView                    right_subimt_btn;

    WXNewBuildingEditAdapter             mWXNewBuildingEditAdapter;

    /**
     * One list is shared by the adapter, the touch callbacks and the save request. It is handed to
     * the adapter once in initData and afterwards only changed in place (clear, addAll, swap,
     * remove), never replaced, and the adapter is told of changes through notify calls.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();

    /**
     * Starts this screen with no extras; everything it shows is fetched in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WXBuildingWindowEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("编辑新房橱窗");
        right_subimt_btn.setVisibility(View.VISIBLE);
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        final RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        // Pull gestures are off, so the list reloads only through getNewBuildingList.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        mWXNewBuildingEditAdapter = new WXNewBuildingEditAdapter(this, this);
        // The adapter gets the list before setItemTouchHelper puts the adapter on the RecyclerView
        // and before the fetch fills the list.
        mWXNewBuildingEditAdapter.setData(mItemResults);
        setItemTouchHelper();
        getNewBuildingList();
    }

    private void setItemTouchHelper() {
        OnItemTouchCallbackListener callback = new OnItemTouchCallbackListener() {
                    // Dragging swaps the two entries in mItemResults. For example, moving position
                    // 0 onto 1 turns [A, B, C] into [B, A, C], and that new order is what the save
                    // button later sends.
                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                            RecyclerView.ViewHolder srcViewHolder,
                            RecyclerView.ViewHolder targetViewHolder) {
                        if (mItemResults == null) {
                            return false;
                        } else {
                            // 更换数据源中的数据Item的位置
                            Collections.swap(mItemResults, srcViewHolder.getAdapterPosition(),
                                    targetViewHolder.getAdapterPosition());
                            // 更新UI中的Item的位置，主要是给用户看到交互效果
                            mWXNewBuildingEditAdapter.notifyItemMoved(srcViewHolder.getAdapterPosition(),
                                    targetViewHolder.getAdapterPosition());
                            return true;
                        }
                    }

                    // A swipe removes the entry from the local list only. Nothing is sent to the
                    // server, but the removed id is left out of the next save.
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        if (mItemResults != null) {

                            // 删除数据源中数据
                            mItemResults.remove(viewHolder.getAdapterPosition());
                            // 刷新UI中的Item，主要用户看到交换效果
                            mWXNewBuildingEditAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                        }
                    }
                };
        // The touch helper is attached to the same RecyclerView that receives the adapter on the
        // next line.
        final CustomItemTouchHelper touchHelper = new CustomItemTouchHelper(callback);

        touchHelper.attachToRecyclerView(mPullToRefreshListView.getRefreshableView());
        mPullToRefreshListView.getRefreshableView().setAdapter(mWXNewBuildingEditAdapter);

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_edit_building;
    }

    /**
     * Handles the back button and the submit button; no other ids are bound to this method.
     */
    @OnClick({R.id.btn_left, R.id.right_subimt_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Posted before finish so that listeners can reload whatever this screen changed.
                de.greenrobot.event.EventBus.getDefault()
                        .post(new RefreshEvent());
                finish();
                break;

            case R.id.right_subimt_btn:
                // The dialog shown here is hidden again in both onSuccess and onFail.
                LoadingDataView.getInstance()
                        .showProgressDialog(WXBuildingWindowEditActivity.this);
                new GetWxWindowBuildingSortPresenter() {

                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        LoadingDataView.getInstance()
                                .hideProgressDialog(WXBuildingWindowEditActivity.this);
                        // A RefreshEvent is posted and the success toast shown only when
                        // T.isSuccess(data) returns true; otherwise only the failure toast
                        // appears.
                        if (com.velnono.mobile.client.T.isSuccess(data)) {
                            de.greenrobot.event.EventBus.getDefault()
                                    .post(new RefreshEvent());
                            Utils.showToast(WXBuildingWindowEditActivity.this, "保存成功");
                        } else {
                            Utils.showToast(WXBuildingWindowEditActivity.this, "保存失败");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDataView.getInstance()
                                .hideProgressDialog(WXBuildingWindowEditActivity.this);
                        Utils.showToast(WXBuildingWindowEditActivity.this, "保存失败");
                    }

                    @Override
                    public String getHouseids() {
                        // Joins the ids in the current list order. A comma goes before an id only
                        // when the text built so far passes Utils.notNull, so if that check
                        // rejects empty text, ids 12, 7 and 30 give "12,7,30".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (BuildingResult.BuildingDetail str : mItemResults) {
                            if (Utils.notNull(stringBuilder.toString())) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(str.id);
                        }
                        return stringBuilder.toString();
                    }
                }.sync();
                break;

            default :

                break;
        }
    }

    /**
     * Loads the current entries. The progress dialog shown here is hidden in bindData, which both
     * callbacks end with.
     */
    private void getNewBuildingList() {
        LoadingDataView.getInstance()
                .showProgressDialog(WXBuildingWindowEditActivity.this);
        GetWxShowListPresenter getWxShowListPresenter = new GetWxShowListPresenter() {
            @Override
            public void onFail(Exception e) {
                // On failure the list is not cleared, so entries already loaded stay on screen.
                super.onFail(e);
                bindData();
            }

            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                // The list is cleared before the result check, so a rejected or empty response
                // leaves it empty and bindData shows fail_view.
                mItemResults.clear();
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        mItemResults.addAll(data.result);
                    }
                }
                bindData();
            }
        };
        getWxShowListPresenter.async();
    }

    private void bindData() {
        LoadingDataView.getInstance()
                .hideProgressDialog(WXBuildingWindowEditActivity.this);
        // With no entries the submit button is hidden too, so an empty list cannot be saved from
        // here.
        if (Utils.notNullWithListSize(mItemResults)) {
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            right_subimt_btn.setVisibility(View.VISIBLE);
            // Only the visible case redraws the list, since an empty list is hidden anyway.
            mWXNewBuildingEditAdapter.notifyDataSetChanged();
        } else {
            mPullToRefreshListView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
            right_subimt_btn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the adapter through BuildingClickListener, because this activity is passed to its
     * constructor. Unlike a swipe, this deletes the entry on the server and then reloads the list
     * from it.
     */
    @Override
    public void onDelete(final String id) {
        LoadingDataView.getInstance()
                .showProgressDialog(WXBuildingWindowEditActivity.this);
        GetWxDeleteBuildingPresenter getWxShowListPresenter = new GetWxDeleteBuildingPresenter() {
            @Override
            public void onSuccess(TResult data) {
                // The dialog is hidden first because a successful delete calls getNewBuildingList,
                // which shows it again.
                LoadingDataView.getInstance()
                        .hideProgressDialog(WXBuildingWindowEditActivity.this);
                super.onSuccess(data);
                // RefreshEvent goes out on any response, even one that is then reported as a
                // failed delete.
                de.greenrobot.event.EventBus.getDefault()
                        .post(new RefreshEvent());
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    getNewBuildingList();
                } else {
                    Utils.showToast(WXBuildingWindowEditActivity.this, "删除失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance()
                        .hideProgressDialog(WXBuildingWindowEditActivity.this);
                Utils.showToast(WXBuildingWindowEditActivity.this, "删除失败");
            }

            @Override
            public String getHouseids() {
                // Sends just the one id given to onDelete, not the list.
                return id;
            }
        };
        getWxShowListPresenter.async();

    }
}

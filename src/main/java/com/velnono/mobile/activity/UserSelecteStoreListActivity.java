/*
 * Shows a list of stores in the user's city, loaded page by page through pull-up. The list comes
 * from a keyword search or from the device location, depending on whether the search box has text.
 * initData sets up the RecyclerView over mItemResults, takes the city from the stored user and
 * starts a location request as a refresh. Typing or picking a new city calls reload, which bumps
 * mRequestSeq so that replies to older requests are dropped. Each reply becomes a status for
 * bindData, which alone updates page, the two flags, the rows and the pull mode.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.StoreListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.StoreListResult;
import com.velnono.mobile.presenter.StoreLantListPresenter;
import com.velnono.mobile.presenter.StoreListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class UserSelecteStoreListActivity extends BaseActivity implements TextWatcher, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.search_ev)
    EditText search_ev;
    CityBean cityBean;
    /**
     * City code sent with every request; it starts as the stored user's code and is replaced when
     * onActivityResult brings back a cityBean.
     */
    public String city;

    StoreListAdapter storeListAdapter;
    /**
     * Next page to ask for on pull-up. A refresh asks for page 1, after which bindData sets this
     * to 2, and each pull-up that returns rows adds one; for example, after a refresh a pull-up
     * fetches page 2 and leaves page at 3.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set by initData and reload until bindData handles the reply; while true, getpageNo answers 1
     * and pull-ups are ignored.
     */
    private boolean mIsRefreshing = false;
    /**
     * True while a pull-up's reply is pending; bindData uses it to tell whether an empty reply
     * should keep the existing rows or clear them.
     */
    private boolean mIsLoading = false;
    /**
     * Each request copies this value when it starts; a reply whose copy no longer matches belongs
     * to a superseded request. For example, typing two characters quickly makes it 1 and then 2,
     * and only the reply tagged 2 is applied.
     */
    private int mRequestSeq = 0;
    /**
     * Handed to the adapter in initData and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private ArrayList<StoreListResult.Store> mItemResults = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, UserSelecteStoreListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts with only pulling from the end enabled, which triggers onPullUpToRefresh;
        // bindData switches between this mode and DISABLED as replies come in.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        search_ev.addTextChangedListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        mPullToRefreshListView.setOnRefreshListener(this);
        storeListAdapter = new StoreListAdapter(this);
        storeListAdapter.setData(mItemResults);
        recyclerView.setAdapter(storeListAdapter);

        // The first load uses the stored user's city and always goes through getLantStoteList,
        // whatever the search box holds.
        city = APP.getPref().getUser().cityCode;
        city_name.setText(APP.getPref().getUser().cityName);
        // The first load runs as a refresh, so a pull-up waits for it.
        mIsRefreshing = true;
        getLantStoteList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change starts a fresh page-1 request, including when the text is cleared;
        // replies still in flight from earlier text are then discarded by the sequence check.
        reload();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Keyword request: sends the current search text, city code, page number and page size, and
     * maps the reply to a bindData status. It compares the seq captured at the start, not the live
     * field, when the reply arrives.
     */
    private void getStoreList(){
        LoadingDataView.getInstance().showProgressDialog(this);
        final int seq = mRequestSeq;
        StoreListPresenter storeListPresenter = new StoreListPresenter() {


            @Override
            public void onSuccess(StoreListResult data) {
                super.onSuccess(data);
                ArrayList<StoreListResult.Store> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                // A reload since this request started has changed mRequestSeq, so this reply is
                // dropped before touching any state; hiding the progress dialog is left to the
                // newer request's bindData.
                if (seq != mRequestSeq) {
                    return;
                }
                // A reply with a failed status is handled like an exception, as status 3: the
                // flags reset and the rows stay as they are.
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                // Status codes for bindData: 1 means rows arrived, 2 means an empty response, and 3
                // (see onFail) means the request threw or its status failed.
                int status = 1;
                if (list == null || list.size() == 0) {
                    status = 2;
                }
                bindData(status, list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                if (seq != mRequestSeq) {
                    return;
                }
                bindData(3, null);
            }

            @Override
            public String getkey() {
                return search_ev.getText().toString();
            }

            @Override
            public int getpageNo() {
                // Page 1 while a refresh is pending, so new rows replace the old ones; otherwise
                // the page that bindData advanced to.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getpageSize() {
                return pageSize;
            }

            @Override
            public String getcityCode() {
                return city;
            }
        };
        storeListPresenter.async();
    }

    /**
     * Location request: it follows the same seq check and status mapping as getStoreList, but
     * sends the APP instance's latitude and longitude in place of the search text.
     */
    private void getLantStoteList(){
        LoadingDataView.getInstance().showProgressDialog(this);
        final int seq = mRequestSeq;
        StoreLantListPresenter lantListPresenter = new StoreLantListPresenter() {


            @Override
            public void onSuccess(StoreListResult data) {
                super.onSuccess(data);
                ArrayList<StoreListResult.Store> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                if (seq != mRequestSeq) {
                    return;
                }
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                int status = 1;
                if (list == null || list.size() == 0) {
                    status = 2;
                }
                bindData(status, list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                if (seq != mRequestSeq) {
                    return;
                }
                bindData(3, null);
            }

            @Override
            public String getx() {
                // getx carries the latitude and gety the longitude, each formatted with
                // String.valueOf.
                return String.valueOf(APP.getInstance().mLatitude);
            }

            @Override
            public String gety() {
                return String.valueOf(APP.getInstance().mLongitude);
            }

            @Override
            public int getpageNo() {
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getpageSize() {
                return pageSize;
            }

            @Override
            public String getcityCode() {
                return city;
            }
        };
        lantListPresenter.async();
    }

    /**
     * Hides the progress dialog first, whatever the status, and is the only place that moves page,
     * the flags and the rows after a reply.
     */
    private void bindData(int status, ArrayList<StoreListResult.Store> list) {
        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (status) {
            // Rows arrived. After a refresh the old rows are cleared and page becomes 2, because
            // page 1 was just loaded; after a pull-up, page advances by one. Pull-up is re-enabled
            // in case an earlier empty reply had disabled it.
            case 1:
                if (mIsRefreshing) {
                    page = 2;
                    mItemResults.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mItemResults.addAll(list);
                    storeListAdapter.notifyDataSetChanged();
                }
                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty page after a pull-up keeps the rows already shown. Otherwise the empty
                // reply came from a refresh, so the list is emptied. In both cases pull-up is
                // disabled until a later reply with rows sets PULL_FROM_END again.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mItemResults.clear();
                    storeListAdapter.notifyDataSetChanged();
                }
                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            case 3:
                // A failure leaves the rows, page and mode as they were and clears both flags, so
                // no leftover flag blocks the next pull or reload.
                mIsRefreshing = false;
                mIsLoading = false;
                mPullToRefreshListView.onRefreshComplete();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_store_list_selecte;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached through the bindings for these three ids. The city label passes its shown text to
     * SelectedCityListActivity.
     */
    @OnClick({R.id.btn_left,R.id.city_name,R.id.apply_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.city_name:
                SelectedCityListActivity.start(this,city_name.getText().toString());
                break;
            case R.id.apply_layout:
                UserStroeApplyActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only an OK result carrying a cityBean extra changes the
        // city. The label, city code and a fresh list are then updated together.
        if (resultCode == RESULT_OK && Utils.notNull(data.getSerializableExtra("cityBean"))) {
            cityBean = (CityBean) data.getSerializableExtra("cityBean");
            city_name.setText(cityBean.cityName);
            city = cityBean.cityCode;
            reload();
        }
    }


    /**
     * Marks a refresh, which asks for page 1, so bindData replaces rows instead of appending them. The
     * search text decides whether the keyword or the location request runs.
     */
    private void reload(){
        mRequestSeq++;
        mIsRefreshing = true;
        mIsLoading = false;
        // Search text that passes Utils.notNull selects the keyword request, otherwise the
        // location request runs; onPullUpToRefresh makes the same choice for its next page.
        if (Utils.notNull(search_ev.getText().toString())){
            getStoreList();
        } else {
            getLantStoteList();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Checking both flags keeps a pull-down from starting a second request while any reply is
        // still pending.
        if (!mIsRefreshing && !mIsLoading) {
            reload();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for the page that bindData advanced to, with no refresh marked, so its rows are
        // appended; an empty page keeps the rows. Ignored while a refresh is still pending.
        if (mIsRefreshing) {
            return;
        }
        mIsLoading = true;
        if (Utils.notNull(search_ev.getText().toString())) {
            getStoreList();
        } else {
            getLantStoteList();
        }
    }
}

/*
 * Search screen for picking a building to add. Each non-blank text change, or the keyboard search
 * action, sends GetBuildingListPresenter the typed name, the user's city, the stored coordinates
 * and the filter fields. A reply replaces list, and bindData shows either the results or
 * fail_view. Picking an item sends an add request with the item's id and the screen's type. On
 * success the screen returns RESULT_OK with that type and closes, and the caller uses the type to
 * reload the matching list. searchSeq numbers each request so that only the latest reply is
 * applied.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingCommunitySearchListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxAddBatchCommonPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.utils.ToastUtils;

/**
 * 微信设置楼盘、小区-搜索列表
 */
public class WXBuildingCommunitySearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {
    /**
     * These values are sent as the "type" extra in both directions and are passed to the add
     * request through getType.
     */
    public static final int TOP_TYPE = 0;
    public static final int BOTTOM_TYPE = 1;

    /**
     * The request code is always BOTTOM_TYPE (1). The caller tells the two cases apart by the
     * "type" extra in the result, not by this code.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, WXBuildingCommunitySearchActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent,BOTTOM_TYPE);
    }


    @Override
    public void initData() {
        // An int extra is stored boxed, so a non-null serializable value means the extra was
        // supplied. Otherwise type keeps its TOP_TYPE default.
        if(Utils.notNull(getIntent().getSerializableExtra("type"))){
            type = getIntent().getIntExtra("type",TOP_TYPE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        building_list.setHasFixedSize(true);
        building_list.setLayoutManager(linearLayoutManager);

        search_content.setOnEditorActionListener(this);
        search_content.addTextChangedListener(this);
        // The type passed to onSelected is ignored. addBuilding sends the activity's own type
        // field.
        searchListAdapter = new WXBuildingCommunitySearchListAdapter(this,type, new WXBuildingCommunitySearchListAdapter.SearchKeyListener() {
            @Override
            public void onSelected(BuildingResult.BuildingDetail buildingDetail,int type) {
                addBuilding(buildingDetail);
            }
        });
        building_list.setAdapter(searchListAdapter);
    }

    /**
     * The progress dialog is hidden on both outcomes. A reply with non-success status hides it and
     * leaves the screen open without a toast. A failed request shows "添加失败".
     */
    private void addBuilding(final BuildingResult.BuildingDetail buildingDetail) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxAddBatchCommonPresenter() {

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingCommunitySearchActivity.this);
                if (T.isSuccess(data)) {
                    Intent intent = new Intent();
                    // The caller reads this type to decide whether to reload its top list or its
                    // bottom list.
                    intent.putExtra("type", type);
                    WXBuildingCommunitySearchActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public int getType() {
                return type;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingCommunitySearchActivity.this);
                Utils.showToast(WXBuildingCommunitySearchActivity.this,"添加失败");
            }

            @Override
            public String getHouseids() {
                return buildingDetail.id;
            }
        }.async();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_search_building_source;
    }
    /**
     * Set once in initData from the launching intent.
     */
    private int type = TOP_TYPE;

    @BindView(R.id.search_content)
    EditText search_content;

    @BindView(R.id.building_list)
    RecyclerView building_list;

    WXBuildingCommunitySearchListAdapter searchListAdapter;

    @BindView(R.id.fail_view)
    View fail_view;

    @OnClick({R.id.cancel_btn, R.id.clean_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Finishing without setResult returns RESULT_CANCELED, so the caller reloads
                // nothing.
                finish();
                break;
            case R.id.clean_btn:
                // Clearing the text fires onTextChanged with empty text, which hides the list and
                // invalidates any pending search.
                search_content.setText("");
                break;
        }
    }

    /************************************筛选条件开始************************************/
    public long priceMin = 0;
    public long priceMax = 0;
    public String layout;
    public String longitude;
    public String tag;
    public String order;
    public String propertyType;
    public String latitude;
    /**
     * Every search requests page 1 with up to 50 results.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * Number of the latest search. Replies from earlier searches are ignored.
     */
    private int searchSeq = 0;
    /************************************筛选条件结束************************************/
    private void getList(String name){
        // For example, typing "a" then "ab" quickly sends seq 1 and then seq 2. If the reply for 1
        // arrives after 2 was issued, 1 != searchSeq and that reply is dropped.
        final int seq = ++searchSeq;
        new GetBuildingListPresenter(){
            @Override
            public String getcity() {
                // The city comes from the stored user profile on every request.
                return APP.getPref().getUser().cityName;
            }

            @Override
            public int getPageNo() {
                return page;
            }

            @Override
            public int getpageSize() {
                return pageSize;
            }

            @Override
            public long getpriceMax() {
                return priceMax;
            }

            @Override
            public long getpriceMin() {
                return priceMin;
            }

            @Override
            public String getBuildingName() {
               return name;
            }

            @Override
            public String getLayout() {
                return layout;
            }

            @Override
            public String getOrder() {
                return order;
            }

            @Override
            public String getpropertyType() {
                return propertyType;
            }

            @Override
            public String gettag() {
                return tag;
            }

            @Override
            public String getarea() {
                return null;
            }

            @Override
            public String getareaId(){
                return null;
            }

            @Override
            public String getlatitude() {
                // A latitude of 0 or below is sent as null, which leaves the parameter unset. The
                // longitude method follows the same rule.
                return APP.getInstance().mLatitude > 0 ? String.valueOf(APP.getInstance().mLatitude) : null;
            }

            @Override
            public String getlongitude() {
                return APP.getInstance().mLongitude > 0 ? String.valueOf(APP.getInstance().mLongitude) : null;
            }

            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // Checked after super.onSuccess, so only this screen's handling of a stale reply
                // is skipped.
                if (seq != searchSeq) {
                    return;
                }
                // Clearing before the status check means a non-success or empty reply leaves list
                // empty, so bindData shows fail_view.
                list.clear();
                if(T.isSuccess(data) && Utils.notNull(data.result) &&Utils.notNullWithListSize(data.result.list)){
                    list.addAll(data.result.list);
                }
                bindData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (seq != searchSeq) {
                    return;
                }
                // A failure keeps the previous results, so bindData shows them again if there are
                // any, and otherwise shows fail_view.
                bindData();
            }
        }.async();
    }

    /**
     * Only the non-empty branch updates the adapter, passing the current input text along with
     * list. An empty result only toggles visibility.
     */
    private void bindData() {
        if(Utils.notNullWithListSize(list)){
            searchListAdapter.setData(list,search_content.getText().toString());
            building_list.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        }else{
            building_list.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    ArrayList<BuildingResult.BuildingDetail> list =new ArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming is used only for the emptiness test, and the untrimmed text is what gets sent.
        // For example, "  " sends nothing, while " ab" sends " ab".
        String keyWord = s.toString().trim();
        if (keyWord.length() > 0) {
            // A request is sent on every change. searchSeq keeps earlier replies from overwriting
            // later ones.
            getList(s.toString());
            building_list.setVisibility(View.VISIBLE);
        } else {
            // Bumping the number voids any reply still in flight, so it cannot show the list again
            // after the field was emptied.
            searchSeq++;
            building_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = null;
            if (Utils.notNull(v.getText())) {
                text = v.getText().toString();
            }

            // Unlike onTextChanged, this check does not trim, so text made only of spaces is
            // searched.
            if (!(text.length() > 0)) {
                ToastUtils.showToast("请输入楼盘名称");
            } else {
                getList(text);
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }
}

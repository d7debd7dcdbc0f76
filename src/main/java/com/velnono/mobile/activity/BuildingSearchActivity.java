/*
 * Building search screen with two lists. Saved search history is shown while the box is empty, and
 * server suggestions are shown while the user types. Each change that leaves non-blank text starts
 * an async building-list request through GetBuildingListPresenter. bindData then shows the results
 * or the empty view, but only if the box still holds the same text. History is read and written
 * through Utils, and picking an entry either fills the box or opens BuildingDetailActivity.
 * initData must run first, since it attaches the text listeners and creates both adapters that
 * later calls use.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.SearchListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.utils.ToastUtils;

public class BuildingSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher, SearchListAdapter.SearchKeyListener {

    @BindView(R.id.history_layout)
    View history_layout;

    @BindView(R.id.hot_layout)
    View hot_layout;

    @BindView(R.id.history_list)
    RecyclerView history_list;

    @BindView(R.id.pull_refresh_list)
    RecyclerView hot_list;

    @BindView(R.id.search_content)
    EditText search_content;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.tv_fail_image)
    ImageView tv_fail_image;

    @BindView(R.id.tv_fail_content)
    TextView tv_fail_content;

    SearchListAdapter historyListAdpater;

    SearchListAdapter hotListAdpater;

    /**
     * Working copy of the stored history, refilled from Utils.getSearchHistory each time instead
     * of being edited in place.
     */
    ArrayList<BuildingResult.BuildingDetail> mHistoryList = new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context, BuildingSearchActivity.class));
    }

    @Override
    public void initData() {
        search_content.setOnEditorActionListener(this);
        search_content.addTextChangedListener(this);
        // The empty-result view is filled in once here, and bindData only toggles its visibility.
        tv_fail_image.setImageResource(R.drawable.search_empty_icon);
        tv_fail_content.setText("搜不到数据哦~~");


        /***
         * 历史记录列表
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_list.setHasFixedSize(true);
        history_list.setLayoutManager(linearLayoutManager);
        // The second argument is 1 here for history and 2 for suggestions; onSelected checks for 1
        // to tell a history pick apart.
        historyListAdpater = new SearchListAdapter(this, 1,this);
        history_list.setAdapter(historyListAdpater);


        /***
         * 搜索提示列表
         */

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        hot_list.setHasFixedSize(true);
        hot_list.setLayoutManager(linearLayoutManager2);
        hotListAdpater = new SearchListAdapter(this, 2,this);
        hot_list.setAdapter(hotListAdpater);
        /**
         * 获取历史记录
         */
        getHistoryList();

    }

    /**
     * Each call builds a new presenter and fires its request, so several requests can be in flight
     * while the user types, and bindData discards replies that are out of date. The query is fixed
     * at page 1 with 50 results and price bounds of 0. Only the name, city and location are set;
     * all other filters are null.
     */
    private void getSearchSuggestion(final String buildingName){
        new GetBuildingListPresenter() {
            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public int getpageSize() {
                return 50;
            }

            @Override
            public long getpriceMax() {
                return 0;
            }

            @Override
            public long getpriceMin() {
                return 0;
            }

            @Override
            public String getBuildingName() {
                return buildingName;
            }

            @Override
            public String getlatitude() {
                // Latitude and longitude are sent only when positive; a value of 0 or below yields
                // null.
                return APP.getInstance().mLatitude>0.0? String.valueOf(APP.getInstance().mLatitude):null;
            }

            @Override
            public String getlongitude() {
                return APP.getInstance().mLongitude>0.0? String.valueOf(APP.getInstance().mLongitude):null;
            }

            @Override
            public String getLayout() {
                return null;
            }

            @Override
            public String getOrder() {
                return null;
            }

            @Override
            public String getpropertyType() {
                return null;
            }

            @Override
            public String getarea() {
                return null;
            }

            @Override
            public String getareaId() {
                return null;
            }

            @Override
            public String getcity() {
                // The city is taken from the stored user record on every request.
                return APP.getPref().getUser().cityName;
            }

            @Override
            public String gettag() {
                return null;
            }

            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // list stays null unless the reply succeeded and carries a non-empty list, and
                // bindData shows the empty view for null.
                ArrayList<BuildingResult.BuildingDetail> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                bindData(list,buildingName);

            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed request is treated like an empty result, so the empty view is shown for
                // the same text.
                bindData(null,buildingName);
            }
        }.async();
    }

    private void bindData(ArrayList<BuildingResult.BuildingDetail> list,String inputKeyWorld){
        // Drops replies for text the user has since changed. Example: the user types "a" then "b"
        // quickly; when the reply for "a" arrives, the box holds "ab", so it is ignored. The
        // comparison uses the untrimmed text, which is exactly what onTextChanged passes in.
        if (!search_content.getText().toString().equals(inputKeyWorld)) return;
        if(Utils.notNullWithListSize(list)){
            hotListAdpater.setData(list,inputKeyWorld);
            hot_list.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        }else{
            hot_list.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString().trim();
        // Blank or whitespace-only input switches back to the history view without sending a
        // request. Non-blank input is sent untrimmed, so that bindData's equality check matches
        // the box's contents.
        if (keyWord.length()>0) {
            history_layout.setVisibility(View.GONE);
            hot_layout.setVisibility(View.VISIBLE);
            getSearchSuggestion(s.toString());
        }else{
            history_layout.setVisibility(View.VISIBLE);
            hot_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_building_search_list;
    }


    @OnClick({R.id.clean_btn,R.id.cancel_btn,R.id.del_world})
    public void onClick(View view){
        switch (view.getId()){
            // Setting empty text also fires onTextChanged, which shows the history layout.
            // getHistoryList then reloads the list and hides the layout again if there is no
            // stored history.
            case R.id.clean_btn:
                search_content.setText("");
                search_content.setCursorVisible(true);
                search_content.setFocusable(true);
                search_content.setFocusableInTouchMode(true);
                search_content.requestFocus();
                getHistoryList();
                break;

            case R.id.cancel_btn:
                finish();
                break;

            case R.id.del_world:
                // Once stored history is deleted, the reload finds no entries and hides the
                // history layout.
                Utils.deleleHistory();
                getHistoryList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. It records a non-empty keyword in history
        // or asks for a building name when the box is empty, and starts no search of its own. true
        // is returned for every action, so the editor does no further handling.
        if (actionId== EditorInfo.IME_ACTION_SEARCH){
            String keyword = null;
            if (Utils.notNull(v.getText()))
                keyword = v.getText().toString();
                if (keyword.length()>0){
                    addSearchHistory(keyword);
                }else{
                    ToastUtils.showToast("请输入楼盘名称");
                }
            }
        return true;
        }

    private void getHistoryList(){
        // The history layout is shown only when stored history has entries; otherwise it is hidden
        // even though the box is empty.
        BuildingResult buildingResult=Utils.getSearchHistory();
        if(Utils.notNull(buildingResult) && Utils.notNull(buildingResult.result) && Utils.notNullWithListSize(buildingResult.result.list)){
            clearHistoryList();
            mHistoryList.addAll(buildingResult.result.list);
            historyListAdpater.setData(mHistoryList,null);
            history_layout.setVisibility(View.VISIBLE);
        }
        else{
            history_layout.setVisibility(View.GONE);
        }
    }

    private void clearHistoryList(){
        if(Utils.notNullWithListSize(mHistoryList)){
            mHistoryList.clear();
        }
    }

    /**
     * Saves the keyword, then reloads the whole stored list into the adapter. The history layout's
     * visibility is left as it was.
     */
    private void addSearchHistory(String keyword){
        Utils.addSearchHistory(keyword);
        BuildingResult buildingResult=Utils.getSearchHistory();
        if (Utils.notNull(buildingResult.result)&& Utils.notNullWithListSize(buildingResult.result.list)){
            clearHistoryList();
            mHistoryList.addAll(buildingResult.result.list);
            historyListAdpater.setData(mHistoryList,null);
        }
    }


    @Override
    public void onSelected(BuildingResult.BuildingDetail detail,int type) {
        if(Utils.notNull(detail)){
            Utils.addSearchHistory(detail.name);
            if(type==1){
                search_content.setText(detail.name);
            }else{
                BuildingDetailActivity.start(this,detail.id);
            }
        }
    }
}

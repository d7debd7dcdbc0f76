/*
 * Offers building search suggestions. Each non-blank change to the search box sends one request
 * for page 1 with up to 80 buildings matching the typed name in the stored user's city. A reply is
 * shown only if the box still holds the keyword that request carried, so late replies for older
 * text are dropped. Blank text hides the list and shows the fail view, which initData sets up as
 * the empty-search message. There is no paging or pull-to-refresh here.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerCommunityListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 选择楼盘
 */
public class CustomerCommunityFragment extends BaseFragment implements TextWatcher{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.tv_fail_image)
    ImageView tv_fail_image;
    @BindView(R.id.tv_fail_content)
    TextView tv_fail_content;

    CustomerCommunityListAdapter customerCommunityListAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.frament_customer_community_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        search_content.addTextChangedListener(this);
        // The fail view is reused as the "no results" state, so its image and text are set once
        // here.
        tv_fail_image.setImageResource(R.drawable.search_empty_icon);
        tv_fail_content.setText("搜不到数据哦~~");

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        customerCommunityListAdapter = new CustomerCommunityListAdapter(getActivity());
        mRecyclerView.setAdapter(customerCommunityListAdapter);
    }


    /**
     * buildingName is the untrimmed box text. It is also the key bindData uses for the staleness
     * check.
     */
    private void getSearchSuggestion(final String buildingName){
        new GetBuildingListPresenter(){

            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public int getpageSize() {
                return 80;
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
            public String getlongitude() {
                return null;
            }

            @Override
            public String getlatitude() {
                return null;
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
                // The city is read from the stored user each time a request is built.
                return APP.getPref().getUser().cityName;
            }

            @Override
            public String gettag() {
                return null;
            }

            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                ArrayList<BuildingResult.BuildingDetail> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                // list is null when the status check fails or the result or its list is missing or
                // empty, and the no-results state is shown.
                bindData(list, buildingName);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed request is shown the same way as an empty result.
                bindData(null, buildingName);
            }

        }.async();
    }

    private void bindData(ArrayList<BuildingResult.BuildingDetail> list, String inputKeyWorld) {
        // For example, the reply for "ab" is dropped if the box already reads "abc". If the text
        // returns to "ab", both replies for "ab" pass, and whichever arrives last is shown.
        if (!inputKeyWorld.equals(search_content.getText().toString())) {
            return;
        }
        if (Utils.notNullWithListSize(list)) {
            customerCommunityListAdapter.setData(list, inputKeyWorld);
            mRecyclerView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as blank and sends no request.
        String keyWord = s.toString().trim();
        if (keyWord.length() > 0) {
            getSearchSuggestion(s.toString());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

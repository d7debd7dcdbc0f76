/*
 * Lets the user pick areas of their city and streets within each area, then reports the choice as
 * one string. After setSelectedAreas starts getData, the area list is fetched and a "不限" entry is
 * put in front. The first entry is then opened, which shows its streets from the mAllData cache or
 * fetches them through getStreetData. Selection lives in the selected flags of the shared Area and
 * Street objects, which both adapters read and the two adapter callbacks rewrite. The save button
 * walks mList and mAllData to build the result for CustomerAreaSelectedCallback, which must be set
 * before save is tapped because it is called without a null check.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerAreaAdapter;
import com.velnono.mobile.adapter.CustomerStreetAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.CustomerSelectListener;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.model.StreetResult;
import com.velnono.mobile.presenter.AreaListPresenter;
import com.velnono.mobile.presenter.StreetListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wrishband.rio.core.U;

public class CustomerAreaSelectedView extends LinearLayout implements CustomerSelectListener, View.OnClickListener {
    @BindView(R.id.aear_list)
    RecyclerView aear_list; //区域列表
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.content_layout)
    View content_layout; //内容（区域+下辖商圈）显示
    @BindView(R.id.street_list)
    RecyclerView street_list; //下辖商圈列表

    /**
     * 已选中的区域
     */
    String selectedAreas;

    CustomerAreaAdapter customerAreaAdapter;
    CustomerStreetAdapter customerStreetAdapter;
    ArrayList<AreaResult.Area> mList = new ArrayList<>(); //所在区域列表
    Context context;
    /**
     * Street lists keyed by area name; an entry exists only after a successful load, and the "不限"
     * area's entry is a one-item list built locally.
     */
    Map<String, ArrayList<StreetResult.Street>> mAllData = new HashMap<>();
    Map<String, List<String>> selectedAreaList = new HashMap<>(); //区域名称 -> 已选择的商圈名称

    /**
     * The context is stored before initData, which inflates with it; the one-argument constructor
     * also goes through here.
     */
    public CustomerAreaSelectedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public CustomerAreaSelectedView(Context context) {
        this(context, null);
        this.context = context;
    }

    CustomerAreaSelectedCallback customerAreaSelectedCallback;

    public interface CustomerAreaSelectedCallback {
        void onConfirm(String areaStreet);
    }

    public void setCustomerAreaSelectedCallback(CustomerAreaSelectedCallback customerAreaSelectedCallback) {
        this.customerAreaSelectedCallback = customerAreaSelectedCallback;
    }

    /**
     * This is the only path in this class that calls getData, so both lists stay empty until it is
     * called.
     */
    public void setSelectedAreas(String selectedAreas) {
        this.selectedAreas = selectedAreas;
        getData();
    }

    public void initData() {
        View view = View.inflate(context, R.layout.view_add_customer_area_select, null);
        // The inflated layout gets a fixed height from R.dimen.area_height rather than wrapping
        // its content.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.area_height)));
        // Binding must happen before the lists are set up below, since aear_list and street_list
        // are null until then.
        ButterKnife.bind(this, view);
        //保存按钮
        view.findViewById(R.id.save_btn).setOnClickListener(this);
        //bind area data
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aear_list.setHasFixedSize(true);
        aear_list.setLayoutManager(linearLayoutManager);
        customerAreaAdapter = new CustomerAreaAdapter(context);
        aear_list.setAdapter(customerAreaAdapter);
        // Both adapters report their clicks back to this view through CustomerSelectListener.
        customerAreaAdapter.setListener(this);


        //bind street data
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        street_list.setHasFixedSize(true);
        street_list.setLayoutManager(linearLayoutManager2);
        customerStreetAdapter = new CustomerStreetAdapter(context);
        street_list.setAdapter(customerStreetAdapter);
        customerStreetAdapter.setListener(this);
    }

    private void getData() {
        // The progress dialog shown here is hidden in bindData, which both presenter callbacks
        // reach.
        LoadingDataView.getInstance().showProgressDialog(context);
        String cityName = null;
        // The city comes from the stored user when both the user and its cityName pass
        // Utils.notNull; otherwise null is sent as the city code.
        if (Utils.notNull(APP.getPref().getUser()) && Utils.notNull(APP.getPref().getUser().cityName)) {
            cityName = APP.getPref().getUser().cityName;
        }
        final String city = cityName;
        new AreaListPresenter() {
            @Override
            public void onSuccess(AreaResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    // On success the fetched list replaces mList and gets a preselected "不限" area
                    // at index 0. A matching one-street list is also cached, so opening that area
                    // needs no request.
                    mList = data.result;
                    //添加不限
                    AreaResult.Area area = new AreaResult.Area();
                    area.areaName = "不限";
                    area.areaCode = "不限";
                    area.selected = true;
                    mList.add(0, area);
                    ArrayList<StreetResult.Street> arrayList = new ArrayList<>();
                    //添加不限
                    StreetResult.Street street = new StreetResult.Street();
                    street.selected = true;
                    street.streetName = "不限";
                    street.streetCode = "不限";
                    arrayList.add(street);
                    //设置默认选中
                    if (Utils.notNull(selectedAreaList)
                            && selectedAreaList.size() > 0) {
                        for (AreaResult.Area item : mList) {
                            if (Utils.notNullWithListSize(selectedAreaList.get(item.areaName))) {
                                item.selected = true;
                                area.selected = false;
                                street.selected = false;
                            }
                        }
                    }
                    mAllData.put(area.areaName, arrayList);
                }
                // Also reached on an unsuccessful or empty response; mList then keeps its previous
                // contents, which decide between the list and the failure view.
                bindData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindData();
            }

            @Override
            public String getcityCode() {
                return city;
            }
        }.sync();
    }


    /**
     * 在区域列表中显示数据
     */
    private void bindData() {
        LoadingDataView.getInstance().hideProgressDialog(context);
        // After a successful load, index 0 is the "不限" entry, so it is opened first and its cached
        // street list is shown.
        if (Utils.notNullWithListSize(mList)) {
            content_layout.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            customerAreaAdapter.setData(mList);
            onAreaSelectedItem(mList.get(0));
        } else {
            content_layout.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one area's streets by its code and caches them under its name. A failed or empty
     * response passes null to the adapter and caches nothing, so the next tap on that area
     * requests again.
     */
    private void getStreetData(final AreaResult.Area area) {
        new StreetListPresenter() {
            @Override
            public void onSuccess(StreetResult data) {
                super.onSuccess(data);
                ArrayList<StreetResult.Street> street = null;
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    street = data.result;
                    //添加不限
                    StreetResult.Street arithmeticStreet = new StreetResult.Street();
                    arithmeticStreet.selected = false;
                    arithmeticStreet.streetName = "不限";
                    arithmeticStreet.streetCode = "不限";
                    street.add(0, arithmeticStreet);
                    //设置默认选中
                    if (Utils.notNull(selectedAreaList)
                            && selectedAreaList.size() > 0) {

                        // Each street whose name appears in this area's preselected names is
                        // marked selected; names missing from the response are ignored.
                        for (StreetResult.Street item : street) {
                            if (Utils.notNullWithListSize(selectedAreaList.get(area.areaName))) {
                                for (String streetName : selectedAreaList.get(area.areaName)) {
                                    if (streetName.equals(item.streetName)) {
                                        item.selected = true;
                                    }
                                }
                            }
                        }
                    }

                    mAllData.put(area.areaName, street);
                }
                bindStreetData(area, street);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindStreetData(area, null);
            }

            @Override
            public String getareaCode() {
                return area.areaCode;
            }
        }.sync();
    }

    private void bindStreetData(AreaResult.Area area, ArrayList<StreetResult.Street> list) {
        customerStreetAdapter.setData(area, list);
    }


    /**
     * CustomerStreetAdapter 子项单击回调
     *
     * @param areaCode   所属区域
     * @param isSelected 是否选中
     */
    @Override
    public void onStreetSelectedItem(AreaResult.Area areaCode, boolean isSelected) {
        if (Utils.notNullWithListSize(mList)) {
            //不限
            if (areaCode.areaName.equals("不限") && isSelected) {
                // Choosing the "不限" street clears every real area and every non-"不限" street in all
                // cached lists; the placeholder flags keep their values.
                for (AreaResult.Area item : mList) {
                    //将不限同级为不选中
                    if (!item.areaName.equals("不限"))
                        item.selected = false;
                }
                for (Map.Entry<String, ArrayList<StreetResult.Street>> item : mAllData.entrySet()) {
                    ArrayList<StreetResult.Street> arrayList = item.getValue();

                    for (StreetResult.Street street : arrayList) {
                        if (!street.streetName.equals("不限"))
                            //将所有同级街道为不选中
                            street.selected = false;
                    }
                }
            } else {
                // Otherwise the owning area takes isSelected. When selecting, the "不限" area and
                // the first street of its cached list, which is its "不限" street, are cleared.
                // Example: selecting a street under area A sets A.selected to true and unselects
                // "不限".
                for (AreaResult.Area item : mList) {
                    if (areaCode.areaCode.equals(item.areaCode)) {
                        item.selected = isSelected;
                    }
                    //不限不选中
                    if (item.areaName.equals("不限") && isSelected) {
                        item.selected = false;
                        if (Utils.notNullWithListSize(mAllData.get(item.areaName)))
                            mAllData.get(item.areaName).get(0).selected = false;
                    }
                }
            }
            // Only the area list is refreshed here; the street flags were changed in place.
            customerAreaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * CustomerAreaAdapter 子项单击回调
     *
     * @param areaCode 区域
     */
    @Override
    public void onAreaSelectedItem(AreaResult.Area areaCode) {
        // Tapping "不限" leaves selected only the entries whose areaCode is "不限"; tapping a real
        // area changes no area flags and only shows its streets.
        if (areaCode.areaName.equals("不限")) {
            for (AreaResult.Area item : mList) {
                item.selected = areaCode.areaCode.equals(item.areaCode);
            }
        }
        customerAreaAdapter.notifyDataSetChanged();
        customerStreetAdapter.notifyDataSetChanged();
        // A cached street list is reused; otherwise the streets are requested.
        if (Utils.notNullWithListSize(mAllData.get(areaCode.areaName))) {
            bindStreetData(areaCode, mAllData.get(areaCode.areaName));
        } else {
            getStreetData(areaCode);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                // Builds area/streets pairs. Only selected areas that have a cached list and at
                // least one selected street contribute. Street names are joined by spaces and
                // pairs by commas, and each separator is added only when Utils.notNull accepts the
                // text gathered so far.
                StringBuilder sb = new StringBuilder();
                //拼接保存到服务器的字段
                if (Utils.notNullWithListSize(mList)) {
                    for (AreaResult.Area item : mList) {
                        if (item.selected) {
                            if (Utils.notNullWithListSize(mAllData.get(item.areaName))) {
                                StringBuilder streetSB = new StringBuilder();
                                for (StreetResult.Street street : mAllData.get(item.areaName)) {
                                    if (street.selected) {
                                        if (Utils.notNull(streetSB.toString()))
                                            streetSB.append(" ");
                                        streetSB.append(street.streetName);
                                    }

                                }
                                if (Utils.notNull(streetSB.toString())) {
                                    if (Utils.notNull(sb.toString()))
                                        sb.append(",");
                                    sb.append(item.areaName);
                                    sb.append("/");
                                    sb.append(streetSB.toString());
                                }
                            }
                        }
                    }
                }
                // Falls back to "不限" when U.isNull accepts the built text, for example when no
                // pair was added.
                if (U.isNull(sb.toString())) {
                    sb.append("不限");
                }
                customerAreaSelectedCallback.onConfirm(sb.toString());
                break;
        }
    }
}

/*
 * Lets the user pick intended areas and, for each area, streets, then posts the choice as a single
 * string. initParams parses the incoming areas extra into selectedAreaList. initData sets up the
 * area and street lists and either reuses the area list cached on APP or fetches it with getData,
 * whose result marks areas selected from selectedAreaList. Area taps load streets through
 * onAreaSelectedItem, from APP.mAllData or getStreetData, and selection changes go through
 * onStreetSelectedItem, which keeps the 不限 entries and the rest mutually exclusive. The area list
 * and the street lists live on APP and are edited in place, so the selection flags stay on those
 * shared objects after the screen closes.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerAreaAdapter;
import com.velnono.mobile.adapter.CustomerStreetAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.CustomerAreaEvent;
import com.velnono.mobile.event.CustomerSelectListener;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.model.StreetResult;
import com.velnono.mobile.presenter.AreaListPresenter;
import com.velnono.mobile.presenter.StreetListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wrishband.rio.core.U;

/**
 * 选择意向区域
 */

public class MineCustomerAreaSelectActivity extends BaseActivity implements CustomerSelectListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.aear_list)
    RecyclerView aear_list;

    @BindView(R.id.content_layout)
    View content_layout;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.street_list)
    RecyclerView street_list;


    CustomerAreaAdapter customerAreaAdapter;
    CustomerStreetAdapter customerStreetAdapter;

    /**
     * Starts the screen with request code 3, and areas uses the same "area/street street;..."
     * format that initParams reads. The picked value comes back as a posted CustomerAreaEvent,
     * since this class never calls setResult.
     */
    public static void start(Activity context, String areas) {
        Intent intent = new Intent(context, MineCustomerAreaSelectActivity.class);
        intent.putExtra("areas", areas);
        context.startActivityForResult(intent, 3);
    }

    @Override
    public void initData() {
        title.setText("意向区域");

        initParams();

        //区域列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aear_list.setHasFixedSize(true);
        aear_list.setLayoutManager(linearLayoutManager);
        customerAreaAdapter = new CustomerAreaAdapter(this);
        aear_list.setAdapter(customerAreaAdapter);
        customerAreaAdapter.setListener(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        street_list.setHasFixedSize(true);
        street_list.setLayoutManager(linearLayoutManager2);
        customerStreetAdapter = new CustomerStreetAdapter(this);
        street_list.setAdapter(customerStreetAdapter);
        customerStreetAdapter.setListener(this);

        // When APP already holds the area list, getData is skipped, so the selection flags come
        // from that cached list rather than from the areas extra.
        if (Utils.notNullWithListSize(APP.getInstance().mList)) {
            bindData();
        } else {
            getData();
        }
    }

    /**
     * Maps an area name to the street names given for it in the areas extra, and the value is null
     * when no streets followed the slash.
     */
    Map<String, List<String>> selectedAreaList = new HashMap<>();

    private void initParams() {
        if (Utils.notNull(getIntent().getStringExtra("areas"))) {
            String[] areas = getIntent().getStringExtra("areas").split(";");
            for (String area : areas) {
                String[] itemArea = area.split("/");
                // Example: "不限;A/x y;B" gives {不限: [不限], A: [x, y], B: null}. A plain 不限 entry
                // gets a one-item list so that the selection checks, which require a non-empty
                // list, treat it as chosen.
                if (Utils.notNull(itemArea) && Utils.notNull(itemArea[0]) && itemArea[0].equals(SELECT_ALL)) {
                    List<String> streetList = new ArrayList<>();
                    streetList.add(SELECT_ALL);
                    selectedAreaList.put(itemArea[0], streetList);
                } else {
                    selectedAreaList.put(itemArea[0], itemArea.length > 1 && Utils.notNull(itemArea[1]) ? Arrays.asList(itemArea[1].split(" ")) : null);
                }
            }
        }
    }

    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(this);

        // The city name comes from the stored user when both the user and its cityName pass the
        // null checks, else it is null. It is captured before the request so that getcityCode can
        // return it.
        final String city = Utils.notNull(APP.getPref().getUser()) && Utils.notNull(APP.getPref().getUser().cityName) ? APP.getPref().getUser().cityName : null;

        new AreaListPresenter() {
            @Override
            public void onSuccess(AreaResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    // The fetched list becomes the shared cache and is then changed in place: a
                    // synthetic 不限 area is put at index 0, so after a successful fetch index 0
                    // holds that entry.
                    APP.getInstance().mList = data.result;
                    //不限
                    AreaResult.Area entity = new AreaResult.Area();
                    entity.areaName = SELECT_ALL;
                    entity.areaCode = SELECT_ALL;
                    entity.selected = true;

                    APP.getInstance().mList.add(0, entity);

                    //默认不限
                    ArrayList<StreetResult.Street> allStreetList = new ArrayList<StreetResult.Street>();
                    StreetResult.Street streetEntity = new StreetResult.Street();
                    streetEntity.selected = true;
                    streetEntity.streetName = SELECT_ALL;
                    streetEntity.streetCode = SELECT_ALL;
                    allStreetList.add(streetEntity);

                    //遍历购房意向，设置选中状态
                    if (Utils.notNull(selectedAreaList) && selectedAreaList.size() > 0) {
                        for (AreaResult.Area item : APP.getInstance().mList) {
                            if (Utils.notNullWithListSize(selectedAreaList.get(item.areaName))) {
                                item.selected = true;
                                streetEntity.selected = false;
                            } else {
                                item.selected = false;
                            }
                        }
                    }

                    // The 不限 street is set to match the 不限 area, overriding the assignments made
                    // in the loop, and its one-item list is cached under the 不限 name.
                    streetEntity.selected = entity.selected;
                    APP.getInstance().mAllData.put(entity.areaName, allStreetList);
                }

                bindData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure still goes through bindData, which shows fail_view when no area list is
                // cached and otherwise displays the cached one.
                bindData();
            }

            @Override
            public String getcityCode() {
                return city;
            }
        }.sync();
    }

    private void bindData() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Loading the first area's streets fills the street list right away. After a fresh fetch
        // that first area is the synthetic 不限 entry, whose streets are already cached in mAllData.
        if (Utils.notNullWithListSize(APP.getInstance().mList)) {
            content_layout.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            customerAreaAdapter.setData(APP.getInstance().mList);
            //加载第一个的数据
            onAreaSelectedItem(APP.getInstance().mList.get(0));
        } else {
            content_layout.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    private void getStreetData(final AreaResult.Area item) {
        new StreetListPresenter() {
            @Override
            public void onSuccess(StreetResult data) {
                super.onSuccess(data);

                ArrayList<StreetResult.Street> list = null;
                // On success the 不限 street is prepended unselected, and each street whose name
                // appears in the list the extra gave for this area is marked selected. The list is
                // then cached under the area name, so later taps skip the request. Example: {A:
                // [x]} with fetched streets x and y turns x on, while y keeps its fetched flag.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    list = data.result;
                    //不限
                    StreetResult.Street entity = new StreetResult.Street();
                    entity.selected = false;
                    entity.streetName = SELECT_ALL;
                    entity.streetCode = SELECT_ALL;

                    list.add(0, entity);

                    //遍历街道,设置选中状态
                    if (Utils.notNull(selectedAreaList) && selectedAreaList.size() > 0) {
                        for (StreetResult.Street street : list) {
                            if (Utils.notNullWithListSize(selectedAreaList.get(item.areaName))) {
                                for (String streetName : selectedAreaList.get(item.areaName)) {
                                    if (streetName.equals(street.streetName)) {
                                        street.selected = true;
                                    }
                                }
                            }
                        }
                    }

                    APP.getInstance().mAllData.put(item.areaName, list);
                }

                bindStreetData(item, list);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure nothing is cached, so the next tap on this area requests again, and
                // the adapter is given null streets.
                bindStreetData(item, null);
            }

            @Override
            public String getareaCode() {
                return item.areaCode;
            }
        }.sync();
    }

    private void bindStreetData(AreaResult.Area item, ArrayList<StreetResult.Street> streets) {
        customerStreetAdapter.setData(item, streets);
    }

    /**
     * Used as both name and code of the synthetic first entry in the area list and in each fetched
     * street list, and as the saved value when nothing is picked.
     */
    final static String SELECT_ALL = "不限";

    @Override
    public void onStreetSelectedItem(AreaResult.Area item, boolean selected) {
        if (Utils.notNullWithListSize(APP.getInstance().mList)) {
            // Picking the 不限 area clears every other area and every non-不限 street in all cached
            // street lists, without touching the 不限 entries themselves.
            if (item.areaName.equals(SELECT_ALL) && selected) {
                //遍历区域,设置选中状态
                for (AreaResult.Area area : APP.getInstance().mList) {
                    if (!area.areaName.equals(SELECT_ALL)) {
                        area.selected = false;
                    }
                }

                //遍历街道,设置选中状态
                for (Map.Entry<String, ArrayList<StreetResult.Street>> entry : APP.getInstance().mAllData.entrySet()) {
                    ArrayList<StreetResult.Street> list = entry.getValue();
                    for (StreetResult.Street street : list) {
                        if (!street.streetName.equals(SELECT_ALL)) {
                            street.selected = false;
                        }
                    }
                }

            } else {
                //遍历区域,设置选中状态
                for (AreaResult.Area area : APP.getInstance().mList) {
                    if (item.areaCode.equals(area.areaCode)) {
                        area.selected = selected;
                    }
                    if (area.areaName.equals(SELECT_ALL) && selected) {
                        area.selected = false;
                        if (Utils.notNullWithListSize(APP.getInstance().mAllData.get(area.areaName))) {
                            APP.getInstance().mAllData.get(area.areaName).get(0).selected = false;
                        }
                    }
                }


            }

            // Only the area list is refreshed here, and this call does not redraw street rows
            // changed above.
            customerAreaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAreaSelectedItem(AreaResult.Area item) {
        // Uses the cached streets when mAllData has a non-empty list for the area name, otherwise
        // requests them. The keys are area names, not codes.
        if (Utils.notNullWithListSize(APP.getInstance().mAllData.get(item.areaName))) {
            bindStreetData(item, APP.getInstance().mAllData.get(item.areaName));
        } else {
            getStreetData(item);
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_add_customer_area_select;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.save_btn, R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Builds "area/street street;…" from checked areas in list order. An area is written
            // only if it has cached streets with at least one checked, or, with no cached list, the
            // streets it was given in the areas extra. Example: A with x and y
            // checked, plus the "不限" area, gives "不限/不限;A/x y". initParams parses that same
            // format.
            case R.id.save_btn:
                StringBuilder sb = new StringBuilder();

                if (Utils.notNullWithListSize(APP.getInstance().mList)) {
                    for (AreaResult.Area area : APP.getInstance().mList) {
                        if (area.selected) {
                            StringBuilder streetSB = new StringBuilder();
                            if (Utils.notNullWithListSize(APP.getInstance().mAllData.get(area.areaName))) {
                                for (StreetResult.Street street : APP.getInstance().mAllData.get(area.areaName)) {
                                    if (street.selected) {
                                        // A space goes before every street name except the first.
                                        if (Utils.notNull(streetSB.toString())) {
                                            streetSB.append(" ");
                                        }
                                        streetSB.append(street.streetName);
                                    }
                                }
                            } else if (Utils.notNullWithListSize(selectedAreaList.get(area.areaName))) {
                                streetSB.append(TextUtils.join(" ", selectedAreaList.get(area.areaName)));
                            }
                            if (Utils.notNull(streetSB.toString())) {
                                if (Utils.notNull(sb.toString())) {
                                    sb.append(";");
                                }
                                sb.append(area.areaName);
                                sb.append("/");
                                sb.append(streetSB.toString());
                            }
                        }
                    }
                }


                // When no area was written, the saved value is 不限 alone.
                if (U.isNull(sb.toString())) {
                    sb.append(SELECT_ALL);
                }

                EventBus.getDefault().post(new CustomerAreaEvent(sb.toString()));
                finish();
                break;
        }
    }
}

/*
 * Fragment that shows one building's detail and launches the floor-plan and map screens from it.
 * initData reads houseId from the arguments, sets up a horizontal layout list with an empty
 * adapter, then calls getData. getData runs an async presenter whose callbacks store the reply in
 * detailDetail and call setData, which fills the text views and shows or hides the layout section.
 * The click handler reads the same houseId and detailDetail, so the map opens with whatever detail
 * has loaded so far.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingMapActivity;
import com.velnono.mobile.activity.BuildingMoreDetailActivity;
import com.velnono.mobile.adapter.BuildingDetailLayoutAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingDetailDetailResult;
import com.velnono.mobile.presenter.BuildingDetailDetailPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;
import wrishband.rio.helper.DateHepler;

public class BuildingDetailFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView layout_list;
    BuildingDetailLayoutAdapter buildingDetailLayoutAdapter;
    /**
     * Starts empty and is handed to the adapter before any reply arrives; setData later swaps in
     * the response's own layout list rather than filling this one.
     */
    ArrayList<BuildingDetailDetailResult.BuildingLayout> list = new ArrayList<>();

    @BindView(R.id.start_time_value)
    TextView start_time_value;

    @BindView(R.id.current_sale_value)
    TextView current_sale_value;

    @BindView(R.id.layout_view)
    View layout_view;

    @BindView(R.id.age_limit_value)
    TextView age_limit_value;

    @BindView(R.id.car_location_value)
    TextView car_location_value;

    @BindView(R.id.developers_value)
    TextView developers_value;

    @BindView(R.id.round_address)
    TextView round_address;

    @BindView(R.id.traffic_value)
    TextView traffic_value;

    @BindView(R.id.school)
    TextView school;

    /**
     * Read by the presenter through getHouseId; stays null when the argument is missing, and the
     * request is still sent.
     */
    String houseId;
    /**
     * Null until a successful reply; while null, setData changes nothing and the map click passes
     * null on.
     */
    BuildingDetailDetailResult.BuildingDetailDetail detailDetail;

    @Override
    public int getContentViewId() {
        return R.layout.building_detail_detail_frament;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Utils.notNull(getArguments()) && Utils.notNull(getArguments().getString("houseId"))) {
            houseId = getArguments().getString("houseId");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        // Declares that the list's own size does not depend on its content, so adapter changes
        // need no relayout of the RecyclerView itself.
        layout_list.setHasFixedSize(true);
        layout_list.setLayoutManager(layoutManager);
        buildingDetailLayoutAdapter = new BuildingDetailLayoutAdapter(getContext());
        layout_list.setAdapter(buildingDetailLayoutAdapter);
        // The adapter gets the empty list first, so the RecyclerView has data to show before the
        // request returns.
        buildingDetailLayoutAdapter.setData(list);
        // Runs last because setData writes to the adapter and views created above.
        getData();
    }

    public void getData() {
        new BuildingDetailDetailPresenter() {
            @Override
            public void onFail(Exception e) {
                // A failure still calls setData, which redraws any detail kept from an earlier
                // reply; on first load detailDetail is still null, so nothing changes.
                super.onFail(e);
                setData();
            }

            @Override
            public void onSuccess(BuildingDetailDetailResult data) {
                super.onSuccess(data);
                // Only a successful reply with a result replaces detailDetail; a failed reply
                // keeps the previous one.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    detailDetail = data.result;
                }
                setData();
            }

            @Override
            public String getHouseId() {
                return houseId;
            }
        }.async();
    }

    private void setData() {
        if (Utils.notNull(detailDetail)) {
            try {
                // openTime is parsed to a timestamp, converted to long and reformatted as
                // yyyy-MM-dd; a parse failure is caught here so the remaining fields are still
                // set.
                start_time_value.setText(DateHepler.longToString(U.toLong(DateHepler.dateToStamp(detailDetail.openTime)), "yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            current_sale_value.setText(detailDetail.salesType);
            // Appends the 年 unit to the property-rights term.
            age_limit_value.setText(detailDetail.yearsPropertyRights + "年");
            car_location_value.setText(detailDetail.parkingSpacePercent);
            developers_value.setText(detailDetail.developerName);
            round_address.setText(detailDetail.detailAddress);
            // Each nested check leaves the layout's existing text in place when buildingMatching
            // or one of its fields is missing.
            if (Utils.notNull(detailDetail.buildingMatching)) {
                if (Utils.notNull(detailDetail.buildingMatching.trafficInfo)) {
                    traffic_value.setText(detailDetail.buildingMatching.trafficInfo);
                }
                if (Utils.notNull(detailDetail.buildingMatching.educationInfo)) {
                    school.setText(detailDetail.buildingMatching.educationInfo);
                }
            }
            // The layout section is shown only when the reply's list passes this check; otherwise
            // the whole section is hidden, not left empty.
            if (Utils.notNullWithListSize(detailDetail.buildingLayout)) {
                buildingDetailLayoutAdapter.setData(detailDetail.buildingLayout);
                layout_view.setVisibility(View.VISIBLE);
            } else {
                layout_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves both ids and branches on the clicked view's id.
     */
    @OnClick({R.id.more_floor, R.id.round_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_floor:
                BuildingMoreDetailActivity.start(getContext(), houseId);
                break;
            case R.id.round_address:
                // Passes detailDetail as is, so a tap before the data loads opens the map with
                // null.
                BuildingMapActivity.start(getContext(), detailDetail);
                break;
        }
    }
}

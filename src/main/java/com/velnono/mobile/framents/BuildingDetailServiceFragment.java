/*
 * Fragment that shows a building's service stats and a horizontal strip of recommended buildings.
 * initData sets up the strip and starts two independent async requests, service stats when a
 * houseId argument is present and recommendations when an address argument is present. It then
 * fills list with eight empty entries and shows them until recommendations arrive. The service
 * callback stores buildingDetailService and calls setData; the recommendation callback replaces
 * list and calls setRecommendData, which shows or hides the recommendation section.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingDetailRecomendAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingDetailServiceResult;
import com.velnono.mobile.model.BuildingRecommendResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.BuildingDetailRecommendPresenter;
import com.velnono.mobile.presenter.BuildingDetailServicePresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class BuildingDetailServiceFragment extends BaseFragment {
    @BindView(R.id.remcomend_building_list)
    RecyclerView remcomend_building_list;
    BuildingDetailRecomendAdapter buildingRecomendAdapter;

    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.day_count)
    TextView day_count;

    @BindView(R.id.remcomend_layout)
    View remcomend_layout;
    String houseId;
    String address;
    BuildingDetailServiceResult.BuildingDetailService buildingDetailService;
    /**
     * Filled with placeholders in initData and replaced wholesale by a successful recommendation
     * reply.
     */
    ArrayList<BuildingResult.BuildingDetail> list;

    @Override
    public int getContentViewId() {
        return R.layout.building_detail_service_frament;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        remcomend_building_list.setHasFixedSize(true);
        remcomend_building_list.setLayoutManager(layoutManager);
        buildingRecomendAdapter = new BuildingDetailRecomendAdapter(getContext());
        remcomend_building_list.setAdapter(buildingRecomendAdapter);
        // Without a houseId the stats request is never made, so the stat views keep their layout
        // text.
        if (Utils.notNull(getArguments()) && Utils.notNull(getArguments().getString("houseId"))) {
            houseId = getArguments().getString("houseId");
            getData();
        }
        // Recommendations need only the address; getHouseId still sends houseId, which is null
        // when that argument is absent.
        if (Utils.notNull(getArguments()) && Utils.notNull(getArguments().getString("address"))) {
            address = getArguments().getString("address");
            getRecommendData();
        }

        // Placeholder entries shown until the recommendations arrive
        list = new ArrayList<>();
        // Eight empty BuildingDetail objects act as placeholder cards in the strip.
        for (int i = 0; i < 8; i++) {
            BuildingResult.BuildingDetail buildingData = new BuildingResult.BuildingDetail();
            list.add(buildingData);
        }
        // Shows the section with the placeholders; it would be hidden only if the list failed the
        // size check.
        setRecommendData();
    }

    public void getData() {
        new BuildingDetailServicePresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure setData redraws whatever stats were stored earlier, or nothing on
                // first load.
                setData();
            }

            @Override
            public void onSuccess(BuildingDetailServiceResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    buildingDetailService = data.result;
                }
                setData();
            }

            @Override
            public String getHouseId() {
                return houseId;
            }
        }.async();
    }

    public void getRecommendData() {
        new BuildingDetailRecommendPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                setRecommendData();
            }

            @Override
            public void onSuccess(BuildingRecommendResult data) {
                super.onSuccess(data);
                // A failed reply leaves the placeholder list in place, so the strip keeps showing
                // the eight empty cards.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    list = data.result;
                }
                setRecommendData();
            }

            @Override
            public String getAddress() {
                return address;
            }

            @Override
            public String getHouseId() {
                return houseId;
            }
        }.async();
    }

    private void setData() {
        if (Utils.notNull(buildingDetailService)) {
            hot.setText(buildingDetailService.hots);
            // String.valueOf makes showDays text, so if it is an int it is not passed to
            // setText(int), which reads an int as a string resource id.
            day_count.setText(String.valueOf(buildingDetailService.showDays));
        }
    }

    private void setRecommendData() {

        // The section is hidden rather than shown empty when the list fails the check.
        if (Utils.notNullWithListSize(list)) {
            buildingRecomendAdapter.setData(list);
            remcomend_layout.setVisibility(View.VISIBLE);
        } else {
            remcomend_layout.setVisibility(View.GONE);
        }
    }
}

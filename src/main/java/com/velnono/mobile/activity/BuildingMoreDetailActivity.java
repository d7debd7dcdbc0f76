/*
 * Shows a building's extended details under two tabs: address, prices, dates, developer and
 * property terms. The data is loaded once for the houseId passed to start. initData binds the tab
 * bar, and when the intent carries a houseId, getData shows a progress dialog and fetches the
 * details asynchronously. The success and failure callbacks both end in setData, which hides the
 * dialog and fills each group of text views whose part of the result is present. onChange restyles
 * the tab labels and scrolls to the top when groupId is 0.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingDetailMoreResult;
import com.velnono.mobile.presenter.BuildingDetailMorePresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.utils.TabHelper;

public class BuildingMoreDetailActivity extends BaseActivity implements TabHelper.OnTabChangeListener {

    @BindView(R.id.title2)
    TextView title2;

    //地址
    @BindView(R.id.building_address)
    TextView building_address;
    //均价
    @BindView(R.id.ave_price)
    TextView ave_price;
    //开盘时间
    @BindView(R.id.open_time)
    TextView open_time;
    //收房时间
    @BindView(R.id.close_time)
    TextView close_time;
    //目前在售
    @BindView(R.id.current_sale)
    TextView current_sale;
    //楼盘id号
    @BindView(R.id.building_id)
    TextView building_id;
    //开发商名称
    @BindView(R.id.developers)
    TextView developers;
    //开发商品牌
    @BindView(R.id.developers_brand)
    TextView developers_brand;
    //物业公司
    @BindView(R.id.property_company)
    TextView property_company;
    //售楼处电话
    @BindView(R.id.sale_tel)
    TextView sale_tel;
    //建筑面积
    @BindView(R.id.structure)
    TextView structure;
    //容积率
    @BindView(R.id.plot)
    TextView plot;
    //绿化率
    @BindView(R.id.greening)
    TextView greening;
    //总户数
    @BindView(R.id.total_number)
    TextView total_number;
    //总车位数
    @BindView(R.id.car_number)
    TextView car_number;
    //车位配比
    @BindView(R.id.car_number_than)
    TextView car_number_than;
    //物业类型
    @BindView(R.id.property_type)
    TextView property_type;
    //物业费
    @BindView(R.id.property_fee)
    TextView property_fee;
    //建筑类型
    @BindView(R.id.building_types)
    TextView building_types;
    //产权年限
    @BindView(R.id.period_int)
    TextView period_int;

    @BindView(R.id.tab_layout)
    public View tabParentView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    TabHelper<View> mTabs = null;
    /**
     * Set only by a successful fetch with a non-null result, and read by setData; stays null if
     * the first fetch fails.
     */
    BuildingDetailMoreResult.BuildingDetailMore buildingDetailMore;
    /**
     * Taken from the intent extra in initData and handed to the presenter by getHouseId.
     */
    String houseId;

    /**
     * The extra key must match the one initData reads; a null houseId means no fetch is made.
     */
    public static void start(Context context, String houseId) {
        Intent intent = new Intent(context, BuildingMoreDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }


    private void setData() {
        // The dialog is hidden first, so it goes away even when there is no data to show.
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Each group is filled only when its part of the result is present; missing parts leave
        // those views as the layout set them. Units are appended here: e.g. a floorRage of 120
        // shows as 120平方米 and a greenRatio of 35 as 35%.
        if (Utils.notNull(buildingDetailMore) && Utils.notNull(buildingDetailMore.buildingBaseInfo)) {
            building_address.setText(buildingDetailMore.buildingBaseInfo.detailAddress);
            structure.setText(buildingDetailMore.buildingBaseInfo.floorRage + "平方米");
            plot.setText(buildingDetailMore.buildingBaseInfo.volumetricRate + "%");
            greening.setText(buildingDetailMore.buildingBaseInfo.greenRatio + "%");
            total_number.setText(buildingDetailMore.buildingBaseInfo.numberOfHousehold + "户");
            car_number.setText(buildingDetailMore.buildingBaseInfo.totalCarPlace);
            car_number_than.setText(buildingDetailMore.buildingBaseInfo.carPlaceRatio);
            property_company.setText(buildingDetailMore.buildingBaseInfo.manageCompany);
        }

        // The market, developer and property parts are checked one by one, so one missing part
        // does not blank the others.
        if (Utils.notNull(buildingDetailMore)) {
            if (Utils.notNull(buildingDetailMore.buildingMarket)) {
                ave_price.setText(buildingDetailMore.buildingMarket.averagePrice + "元/㎡");
                open_time.setText(buildingDetailMore.buildingMarket.openTime);
                close_time.setText(buildingDetailMore.buildingMarket.deliverTime);
                current_sale.setText(buildingDetailMore.buildingMarket.salesType);
                building_id.setText(buildingDetailMore.buildingMarket.houseId);
                sale_tel.setText(buildingDetailMore.buildingMarket.salesOfficePhone1);
            }

            if (Utils.notNull(buildingDetailMore.buildingDeveloper)) {
                developers.setText(buildingDetailMore.buildingDeveloper.developerName);
                developers_brand.setText(buildingDetailMore.buildingDeveloper.developerBrand);
            }

            if (Utils.notNull(buildingDetailMore.buildingProperty)) {
                property_type.setText(buildingDetailMore.buildingProperty.propertyType);
                property_fee.setText(buildingDetailMore.buildingProperty.managementFee + "元/㎡/月");
                building_types.setText(buildingDetailMore.buildingProperty.buildingType);
                period_int.setText(buildingDetailMore.buildingProperty.yearsPropertyRights + "年");
            }

        }
    }


    @Override
    public void initData() {
        mTabs = T.bindTab(tabParentView, R.id.layout0, this, R.id.layout0, R.id.layout1);
        // Without a houseId no request is sent, and the screen stays as laid out.
        if (Utils.notNull(getIntent().getStringExtra("houseId"))) {
            houseId = getIntent().getStringExtra("houseId");
            getData();
        }
    }

    public void getData() {
        // Shown here and hidden in setData, which both callbacks call, so every request dismisses
        // it.
        LoadingDataView.getInstance().showProgressDialog(BuildingMoreDetailActivity.this);
        new BuildingDetailMorePresenter() {
            @Override
            public String getHouseId() {
                return houseId;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure setData redraws the previous data, if any, and dismisses the dialog.
                setData();
            }

            @Override
            public void onSuccess(BuildingDetailMoreResult buildingDetailMoreResult) {
                super.onSuccess(buildingDetailMoreResult);
                // A failed or empty result keeps the earlier buildingDetailMore, so setData
                // redraws the old values, or nothing on the first load.
                if (T.isSuccess(buildingDetailMoreResult) && Utils.notNull(buildingDetailMoreResult.result)) {
                    buildingDetailMore = buildingDetailMoreResult.result;
                }
                setData();
            }
        }.async();
    }


    @Override
    public void onChange(Object activityOrFragment, int groupId, int viewId, boolean isChecked, boolean isUser) {
        // Each tab is a ViewGroup whose first child is the label TextView and whose second child
        // is the underline view. A tab laid out differently breaks these casts.
        ViewGroup viewParent = (ViewGroup) findViewById(viewId);
        TextView textView = (TextView) viewParent.getChildAt(0);
        View lineView = viewParent.getChildAt(1);
        if (isChecked) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.new_orange));
            lineView.setVisibility(View.VISIBLE);

            // groupId 0 returns to the top. Any other tab scrolls to the current Y, which leaves
            // the position unchanged.
            if (groupId == 0) {
                scrollView.scrollTo(0, 0);
            } else {
                int y = scrollView.getScrollY();
                scrollView.scrollTo(0, y);
            }
        } else {
            // Unchecked tabs get black text and an invisible underline; INVISIBLE keeps the
            // underline's space, so the labels do not shift.
            textView.setTextColor(ContextCompat.getColor(this, R.color.new_black));
            lineView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.building_detail_more_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_left)
    public void onClick(View view) {
        // Only btn_left is bound here, so a click finishes the activity.
        int i = view.getId();
        switch (i) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

}

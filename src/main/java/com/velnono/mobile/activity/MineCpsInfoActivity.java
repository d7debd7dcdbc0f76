/*
 * Shows two brokerage charge amounts and a list of trades, fetched through an async
 * ChargesListPresenter started from initData. The success and failure callbacks both end in
 * bindData. bindData hides the progress dialog shown by getCpsInfo and uses buildingMineCharges to
 * decide what to display.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.MineCpsListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingMineChargesResult;
import com.velnono.mobile.presenter.ChargesListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

public class MineCpsInfoActivity extends BaseActivity {
    @BindView(R.id.has_cps_amount)
    TextView has_cps_amount;
    @BindView(R.id.pre_cps_amount)
    TextView pre_cps_amount;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_data_tips)
    TextView empty_data_tips;
    MineCpsListAdapter mineCpsListAdapter;
    /**
     * Stays null until a successful response carries a result. bindData treats null as no data.
     */
    BuildingMineChargesResult.BuildingMineCharges buildingMineCharges;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineCpsInfoActivity.class));
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setHasFixedSize(true);
        list.setLayoutManager(linearLayoutManager);
        mineCpsListAdapter=new MineCpsListAdapter(this);
        list.setAdapter(mineCpsListAdapter);
        // This is the only call to getCpsInfo. No resume or pull handler reloads the data.
        getCpsInfo();
    }

    private void getCpsInfo(){
        LoadingDataView.getInstance().showProgressDialog(this);
        new ChargesListPresenter() {
            @Override
            public void onSuccess(BuildingMineChargesResult data) {
                super.onSuccess(data);
                // A response that fails these checks leaves buildingMineCharges unchanged. With a
                // single load it therefore stays null, and the empty tip appears.
                if(T.isSuccess(data)&&Utils.notNull(data.result)){
                    buildingMineCharges=data.result;
                }
                bindData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindData();
            }
        }.async();
    }

    private void bindData(){
        LoadingDataView.getInstance().hideProgressDialog(this);
        // There are three outcomes. With no result, the list is hidden, the empty tip is shown and
        // the amount labels keep their layout text. With a result whose trade list is null or
        // empty, both amounts are filled and the tip still shows. With a result that has trades,
        // the amounts are filled, the adapter is loaded and the list is shown.
        if(Utils.notNull(buildingMineCharges)){
            has_cps_amount.setText(buildingMineCharges.paidBrokeragCharges);
            pre_cps_amount.setText(buildingMineCharges.arrearageBrokeragCharges);
            if(Utils.notNullWithListSize(buildingMineCharges.tradeList)){
                mineCpsListAdapter.setData(buildingMineCharges.tradeList);
                empty_data_tips.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }else{
                empty_data_tips.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        }else{
            empty_data_tips.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_mine_cps;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
        }
    }

}

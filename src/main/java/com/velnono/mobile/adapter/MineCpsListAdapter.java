/*
 * Lists trade records with their charge figures. Each row shows the building name, the person's
 * name, a settlement status label, the deal time and three amounts, each followed by 元. The
 * ImageHolder constructor binds the row views through ButterKnife, setData replaces the list and
 * refreshes, and binding reads the item at the given position.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.model.BuildingMineChargesResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Description： 我的楼盘费用
 */
public class MineCpsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the count is 0 until setData is called.
     */
    private ArrayList<BuildingMineChargesResult.Trade> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;


    public MineCpsListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    private Context mContext;

    public void setData(ArrayList<BuildingMineChargesResult.Trade> list) {
        mItemResults = list;
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_mine_cps_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // No instanceof check is needed because onCreateViewHolder only ever creates ImageHolder
        // instances.
        BuildingMineChargesResult.Trade item=mItemResults.get(position);
        ImageHolder imageHolder=(ImageHolder)holder;
        imageHolder.buildingName.setText(item.buildingName);
        imageHolder.name_tv.setText(item.name);
        String stateName="";
        // State mapping: "0" gives the first label, "1" gives the second, and any other value,
        // such as "2" or "", falls through to the partial-settlement label.
        if (item.state.equals("0")){
            stateName="待结算";
        }else {
            if (item.state.equals("1")){
                stateName="已结算";
            }else {
                stateName="部分结算";
            }
        }
        imageHolder.state_tv.setText(stateName);
        imageHolder.buildingDate.setText(item.dealTime);
        // Plain string concatenation, so an amount of 1500 displays as "1500元".
        imageHolder.total_amount.setText(item.sumBrokeragCharges+"元");
        imageHolder.has_cps_amount.setText(item.paidBrokeragCharges+"元");
        imageHolder.pre_cps_amount.setText(item.arrearageBrokeragCharges+"元");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list gives a count of 0.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView name_tv;

        @BindView(R.id.state_tv)
        TextView state_tv;

        @BindView(R.id.buildingName)
        TextView buildingName;

        @BindView(R.id.buildingDate)
        TextView buildingDate;

        @BindView(R.id.total_amount)
        TextView total_amount;

        @BindView(R.id.has_cps_amount)
        TextView has_cps_amount;

        @BindView(R.id.pre_cps_amount)
        TextView pre_cps_amount;

        public ImageHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinder. This must run in the
            // constructor, before onBindViewHolder reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}

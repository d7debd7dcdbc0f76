/*
 * Lists buildings to pick from. Each row shows the name, an optional amount text, an optional
 * distance in kilometres, and a mark that is filled when the row's id equals the id of the
 * building passed in at construction. A tap posts a CustomerBuildingSelecteEvent with the tapped
 * building and flag 1 on the default EventBus, then finishes the hosting activity. The pick
 * therefore reaches whichever subscriber is listening, not a return value of this adapter.
 */
package com.velnono.mobile.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerBuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.U;

/**
 * 楼盘选择
 */
public class CustomerBuildingSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Activity mContext;
    /**
     * Fixed at construction. Rows are marked by comparing its id with each item's id.
     */
    private BuildingResult.BuildingDetail selectedBuildingDetail;

    public CustomerBuildingSelectAdapter(Activity context, BuildingResult.BuildingDetail selectedBuildingDetail) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.selectedBuildingDetail = selectedBuildingDetail;
    }

    /**
     * Stores the caller's list reference, not a copy, and redraws every row.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new BudingSelectHolder(mInflater.inflate(R.layout.item_cutsomer_building_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BudingSelectHolder) {
            BudingSelectHolder remarkHolder = (BudingSelectHolder) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            remarkHolder.name_tv.setText(item.name);
            // When Utils.notNull rejects the text, the amount line is removed with GONE, so the
            // row gets shorter.
            if(Utils.notNull(item.showContentOnBroker)){
                remarkHolder.cps_amount.setText(item.showContentOnBroker);
                remarkHolder.cps_amount.setVisibility(View.VISIBLE);
            }else {
                remarkHolder.cps_amount.setVisibility(View.GONE);
            }
            // Only a positive parsed distance is shown, formatted by Utils.distanceTokm. Zero or a
            // negative value hides the field.
            if(U.toFloat(item.distance)>0){
                remarkHolder.distance.setText(Utils.distanceTokm(item.distance));
                remarkHolder.distance.setVisibility(View.VISIBLE);
            }else {
                remarkHolder.distance.setVisibility(View.GONE);
            }
            if(Utils.notNull(selectedBuildingDetail)&&selectedBuildingDetail.id.equals(item.id)){
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_selected);
            }else {
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_unselected);
            }
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag 1 marks a pick from this list. CustomerCommunityListAdapter posts the
                    // same event with 0, which lets subscribers tell the two sources apart.
                    // Finishing straight after posting closes the activity on every tap.
                    EventBus.getDefault().post(new CustomerBuildingSelecteEvent(item,1));
                    mContext.finish();
                }
            });
        }
    }

    static class BudingSelectHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.distance)
        TextView distance;

        @BindView(R.id.cps_amount)
        TextView cps_amount;
        @BindView(R.id.select_state)
        ImageView select_state;
        public BudingSelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }

}

/*
 * Lists buildings to pick from, marks the one whose id matches a preselected building, and reports
 * taps by row position. setData replaces the list and refreshes. Each bound row shows the name,
 * area and broker text with a fixed fallback, chooses the selected or unselected icon, and
 * forwards clicks to the SelectedBuildingListener given to the constructor. The adapter never
 * changes selectedBuildingDetail, so a tap does not move the selected icon by itself.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class RemarkBuildingSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty so getItemCount works before setData. setData stores the caller's list object,
     * not a copy.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private SelectedBuildingListener searchKeyListener;
    /**
     * May be null; then no row shows as selected.
     */
    private BuildingResult.BuildingDetail selectedBuildingDetail;

    public RemarkBuildingSelectAdapter(Context context, BuildingResult.BuildingDetail selectedBuildingDetail, SelectedBuildingListener searchKeyListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;

        this.selectedBuildingDetail = selectedBuildingDetail;
        this.searchKeyListener = searchKeyListener;
    }

    public void setData(ArrayList<BuildingResult.BuildingDetail> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BudingSelectHolder(mInflater.inflate(R.layout.item_remark_building_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BudingSelectHolder) {
            BudingSelectHolder remarkHolder = (BudingSelectHolder) holder;

            BuildingResult.BuildingDetail item = mItemResults.get(position);

            remarkHolder.name_tv.setText(item.name);
            // When showContentOnBroker fails the Utils.notNull check, a fixed fallback string is
            // shown instead.
            remarkHolder.cps_amount.setText(Utils.notNull(item.showContentOnBroker) ? item.showContentOnBroker : "请联系项目经理");
            remarkHolder.address_area.setText(item.addressArea);

            // A row gets the selected icon only when its id equals the preselected id. Every other
            // row gets the unselected icon, which also resets a recycled row that was selected
            // before.
            if (Utils.notNull(selectedBuildingDetail) && selectedBuildingDetail.id.equals(item.id)) {
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_selected);
            } else {
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_unselected);
            }


            // position is captured at bind time, so the listener receives the index into
            // mItemResults as it was when this row was last bound.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no listener was supplied, a tap does nothing.
                    if (Utils.notNull(searchKeyListener)) {
                        searchKeyListener.onSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // count stays 0 unless the Utils check accepts the list; size() is read only after that
        // check.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }

        return count;
    }

    /**
     * Receives the adapter position of a tapped row, which is an index into the list last passed
     * to setData.
     */
    public interface SelectedBuildingListener {
        public void onSelected(int position);
    }

    /**
     * Fields are package-visible so the ViewBinder in this package can assign them.
     * ButterKnife.bind in the constructor fills them from itemView.
     */
    static class BudingSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv; @BindView(R.id.address_area)
        TextView address_area;
        @BindView(R.id.cps_amount)
        TextView cps_amount;
        @BindView(R.id.select_state)
        ImageView select_state;
        public BudingSelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

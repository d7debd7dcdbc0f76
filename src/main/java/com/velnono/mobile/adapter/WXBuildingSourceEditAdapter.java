/*
 * Lists buildings in a RecyclerView where tapping a row toggles its selection. The tap flips
 * isSelected on the record itself, redraws that row with the selected or unselected drawable, and
 * posts a BuildingSelecteEvent on the default EventBus. getSelectedHouseIds later walks the same
 * records and joins the interestId of each selected one, so selection state lives in the data list
 * and not in the adapter.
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
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.BuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LineBreakLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class WXBuildingSourceEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private Context mContext;

    public WXBuildingSourceEditAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Stores the list by reference without notifying the RecyclerView, so the new data shows only
     * after the caller triggers a refresh.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> data) {
        mItemResults = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_building_source_edit_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof BuildingListHolder){
            final BuildingListHolder remarkHolder = (BuildingListHolder)holder;
            // item is final so the click handler toggles the record bound now; the handler is
            // replaced on each bind, so recycled rows act on their current record.
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            T.setImage(remarkHolder.image,item.firstImageUrl);
            remarkHolder.building_name.setText(item.name);
            remarkHolder.address.setText(item.addressArea);
            remarkHolder.price_tv.setText(item.averagePrice + "元/㎡");
            remarkHolder.layout.setText(item.layoutType + " | " + item.area + "㎡");
            remarkHolder.hot_point.setText("热度分：" + item.takeLookCount);
            // Both branches set the icon because a recycled holder would otherwise keep the
            // previous record's selection drawable.
            if(item.isSelected){
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_selected);
            }else {
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_unselected);
            }

            // grayTag is split on commas, so "a,b" shows two labels. Otherwise the tag row is set
            // to GONE, which recycled rows need in order to hide old tags.
            if(Utils.notNull(item.grayTag)){
                remarkHolder.gray_tag.setVisibility(View.VISIBLE);
                remarkHolder.gray_tag.setLables(2, Arrays.asList(item.grayTag.split(",")));
            }else {
                remarkHolder.gray_tag.setVisibility(View.GONE);
            }

            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag changes the shared BuildingDetail, so the next
                    // getSelectedHouseIds call sees it. The event carries no data, so subscribers
                    // must ask the adapter for the current selection.
                    item.isSelected = !item.isSelected;
                    // Rebinding only this position updates its icon without redrawing the whole
                    // list.
                    notifyItemChanged(position);
                    EventBus.getDefault().post(new BuildingSelecteEvent());
                }
            });
        }
    }

    /**
     * Returns the selected records' interestId values joined by commas. It returns an empty string
     * when none are selected, and null when Utils.notNullWithListSize rejects the list. Example:
     * with interestIds "7", "8" and "9", where only 7 and 9 are selected, the result is "7,9".
     */
    public String getSelectedHouseIds() {
        if(Utils.notNullWithListSize(mItemResults)) {
            StringBuilder sb = new StringBuilder();
            for(BuildingResult.BuildingDetail building : mItemResults) {
                if(building.isSelected) {
                    // A comma is added only when Utils.notNull accepts the text built so far,
                    // which puts separators between ids with no leading comma.
                    if (Utils.notNull(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(building.interestId);
                }
            }
            return sb.toString();
        }
        return null;
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_state) ImageView select_state;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.building_name) TextView building_name;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.layout) TextView layout;
        @BindView(R.id.price_tv) TextView price_tv;
        @BindView(R.id.gray_tag) LineBreakLayout gray_tag;
        @BindView(R.id.hot_point) TextView hot_point;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The list is sized only when Utils.notNullWithListSize accepts it, otherwise no rows are
        // shown.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }
}

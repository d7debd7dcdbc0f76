/*
 * Shows buildings in a RecyclerView for picking, and marks those that were chosen before. setData
 * swaps in the rows, and onBindViewHolder fills each row from a BuildingDetail. It compares the
 * row's id against the selectedItem list passed to the constructor: rows found there show a corner
 * tag and hide their toggle, while other rows flip the bean's isSelected flag on tap and redraw
 * the list. getSelectedHouseIds and getSelectedCount read those flags afterwards, and the count
 * also adds the preselected entries.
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
import com.velnono.mobile.model.BuildingResult.BuildingDetail;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class WXBuildingAddListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BuildingDetail> mItemResults = new ArrayList<>();
    /**
     * Preselected buildings; they are only matched by id and are never changed here.
     */
    private ArrayList<BuildingDetail> selectedItem = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public WXBuildingAddListAdapter(Context context,ArrayList<BuildingDetail> selectedHouseList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // Keeps the caller's list itself, so changes the caller makes to it later appear on the
        // next bind.
        selectedItem = selectedHouseList;
    }

    public void setData(ArrayList<BuildingDetail> mItemResults) {
        this.mItemResults = mItemResults;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingListHolder(
                mInflater.inflate(R.layout.item_wx_add_building_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingListHolder) {
            BuildingListHolder remarkHolder = (BuildingListHolder) holder;
            BuildingDetail bean = mItemResults.get(position);
            T.setImage(remarkHolder.image,bean.firstImageUrl);
            remarkHolder.building_name.setText(bean.name);
            remarkHolder.address.setText(bean.addressArea);
            // Example: averagePrice 12000 shows "12000元/㎡", and layoutType "3室" with area 89 shows
            // "3室 | 89㎡".
            remarkHolder.price_tv.setText(bean.averagePrice + "元/㎡");
            remarkHolder.layout.setText(bean.layoutType + " | " + bean.area + "㎡");

            //已经选择过的房源
            boolean isSelection = false;
            // Linear search of the preselected list for this row's id, stopping at the first
            // match, so each bind costs up to one pass over that list.
            if(Utils.notNullWithListSize(selectedItem)){
                for (BuildingDetail item : selectedItem){
                    if(Utils.notNull(bean.id) && item.id.equals(bean.id)){
                        isSelection = true;
                        break;
                    }
                }
            }

            // Both views are set in each branch because holders are reused, and a row last bound
            // as preselected would otherwise keep its tag.
            if(isSelection){
                remarkHolder.select_state.setVisibility(View.INVISIBLE);
                remarkHolder.left_top_tag.setVisibility(View.VISIBLE);
            }else {
                remarkHolder.left_top_tag.setVisibility(View.INVISIBLE);
                remarkHolder.select_state.setVisibility(View.VISIBLE);
            }

            // The icon follows the bean's own flag even while the toggle is hidden.
            if(bean.isSelected){
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_selected);
            }else {
                remarkHolder.select_state.setImageResource(R.drawable.buiding_left_unselected);
            }

            // grayTag holds comma-separated labels; for example "地铁,学区" splits into two labels.
            // GONE rather than INVISIBLE lets the row close the gap when there are none.
            if(Utils.notNull(bean.grayTag)){
                remarkHolder.gray_tag.setVisibility(View.VISIBLE);
                remarkHolder.gray_tag.setLables(2, Arrays.asList(bean.grayTag.split(",")));
            }else {
                remarkHolder.gray_tag.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so it captures this row's bean. Taps only change
            // the flag while the toggle is visible, which means the building is not preselected,
            // and the full refresh redraws the icon.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(remarkHolder.select_state.getVisibility() == View.VISIBLE){
                        bean.isSelected = !bean.isSelected;
                        WXBuildingAddListAdapter.this.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Joins the ids of flagged rows with commas, for example "a1,b2". It returns an empty string
     * when the list holds rows but none are flagged, and null when the list check fails;
     * preselected buildings are not included.
     */
    public String getSelectedHouseIds(){
        String Ids = null;
        if(Utils.notNullWithListSize(mItemResults)){
            StringBuilder builder = new StringBuilder();
            for (BuildingDetail item : mItemResults){
                if(item.isSelected){
                    // A comma is added only when the builder already holds an id, so the commas
                    // fall between ids.
                    if(Utils.notNull(builder.toString())){
                        builder.append(",");
                    }
                    builder.append(item.id);
                }
            }
            Ids = builder.toString();
        }
        return  Ids;
    }

    /**
     * Counts flagged rows and adds the size of the preselected list; for example 2 flagged rows
     * and 3 preselected give 5.
     */
    public int getSelectedCount(){
        int count = 0;
        if(Utils.notNullWithListSize(mItemResults)){
            for (BuildingDetail item : mItemResults){
                if(item.isSelected){
                    count++;
                }
            }
        }
        if(Utils.notNullWithListSize(selectedItem)){
            count += selectedItem.size();
        }
        return  count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    /**
     * Row holder whose annotated fields are package-private so ButterKnife can fill them when the
     * constructor calls bind on the inflated row.
     */
    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_state)
        ImageView select_state;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.left_top_tag)
        ImageView left_top_tag;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.layout)
        TextView layout;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.gray_tag)
        LineBreakLayout gray_tag;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

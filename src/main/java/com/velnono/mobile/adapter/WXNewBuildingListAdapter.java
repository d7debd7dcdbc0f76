/*
 * Feeds a RecyclerView with two kinds of rows: an add tile and building rows filled from
 * BuildingResult.BuildingDetail. setData copies ItemBean wrappers into the adapter's own list.
 * getItemViewType reads each wrapper's type, onCreateViewHolder picks the layout from that type,
 * and onBindViewHolder fills the row and wires its clicks. Row taps go to the
 * BuildingClickListener given to the constructor, while the share button opens ShareImageActivity
 * directly. getList returns only the building details.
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
import com.velnono.mobile.activity.ShareImageActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class WXNewBuildingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<ItemBean> mItemResults = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    BuildingClickListener buildingClickListener;

    /**
     * Type 0 (type_add) gets the add layout; any other type, not only type_list, is inflated as a
     * building row.
     */
    public static final int type_add = 0;
    public static final int type_list = 1;

    public static interface BuildingClickListener{
        void onAdd();
        void onGotoDetail(String id);
    }

    public WXNewBuildingListAdapter(Context context, BuildingClickListener clickListener){
        mInflater = LayoutInflater.from(context);
        mContext = context;
        buildingClickListener = clickListener;
    }

    /**
     * The items are copied into mItemResults, so later changes to the caller's list are not seen
     * until setData is called again. If the check on items fails, the adapter is left empty.
     */
    public void setData(ArrayList<ItemBean> items){
        mItemResults.clear();
        if(Utils.notNullWithListSize(items)){
            mItemResults.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == type_add){
            return new BuildingAddHolder(mInflater.inflate(R.layout.item_wx_new_building_add, parent, false));
        }else {
            return new BuildingListHolder(mInflater.inflate(R.layout.item_wx_new_building_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so both click listeners are set again on every bind. Each listener
        // captures this position's final item, so a tap acts on the row now shown.
        if(holder instanceof BuildingListHolder){
            BuildingListHolder remarkHolder = (BuildingListHolder) holder;
            ItemBean itemBean = mItemResults.get(position);
            // A list row requires its ItemBean.object to be a BuildingDetail, or this cast throws
            // ClassCastException.
            final BuildingResult.BuildingDetail item = (BuildingResult.BuildingDetail) itemBean.object;
            T.setImage(remarkHolder.image, item.firstImageUrl);
            remarkHolder.building_name.setText(item.name);
            // For example, layoutType "A" and area 89 give "A | 89㎡"; averagePrice 15000 below
            // gives "15000元/㎡".
            remarkHolder.layout.setText(item.layoutType + " | " + item.area+"㎡");
            remarkHolder.address.setText(item.addressArea);
            remarkHolder.price_tv.setText(item.averagePrice+"元/㎡");
            remarkHolder.wx_generalize_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // imagePath stays null unless Utils.notNull accepts the URL, so the share
                    // screen then gets null rather than the raw value.
                    String imagePath = null;
                    if(Utils.notNull(item.firstImageUrl)){
                        imagePath = item.firstImageUrl;
                    }
                    ShareImageActivity.start(mContext,
                            item.name,
                            item.address,
                            item.mapath,
                            item.totalPrice,
                            imagePath,
                            item.id);
                }
            });
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with no null check, so one must be passed to the
                    // constructor before rows are tapped.
                    buildingClickListener.onGotoDetail(item.id);
                }
            });
        }else if(holder instanceof BuildingAddHolder){
            BuildingAddHolder addHolder = (BuildingAddHolder) holder;
            addHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buildingClickListener.onAdd();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list this falls back to the default view type, which is 0, the same value
        // as type_add.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.get(position).type : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }

    /**
     * Pairs a row type with its payload. For type_list the payload must be a BuildingDetail; add
     * tiles never read it, so it may be null.
     */
    public static class ItemBean{
        public int type;
        public Object object;
        public ItemBean(int type, Object object){
            this.type = type;
            this.object = object;
        }
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.layout)
        TextView layout;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.wx_generalize_btn)
        ImageView wx_generalize_btn;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BuildingAddHolder extends RecyclerView.ViewHolder{

        public BuildingAddHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * For example, items [add, building A, building B] return [A, B]. Rows whose type is neither
     * constant are skipped here, even though they display as buildings.
     */
    public ArrayList<BuildingResult.BuildingDetail> getList(){
        ArrayList<BuildingResult.BuildingDetail> resultList = new ArrayList<>();
        if(Utils.notNullWithListSize(mItemResults)){
            for (ItemBean atem: mItemResults) {
                if(atem.type == type_list){
                    resultList.add((BuildingResult.BuildingDetail) atem.object);
                }
            }
        }
        return resultList;
    }
}

/*
 * Shows one kind of row for a list of BuildingResult.BuildingDetail. setData copies the details in
 * and refreshes, onCreateViewHolder always inflates item_wx_new_showcommunity_list, and
 * onBindViewHolder fills the image, name, area address and average price. A tap on a row opens
 * BuildingDetailActivity for that building's id, using the context given to the constructor.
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
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class WXShowcommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public WXShowcommunityListAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The adapter keeps its own copy, so later edits to items do not show until setData runs
     * again. If the items list is rejected, the adapter is left empty and shows no rows.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> items){
        mItemResults.clear();
        if(Utils.notNullWithListSize(items)){
            mItemResults.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_wx_new_showcommunity_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check always holds, since onCreateViewHolder only makes BuildingListHolder.
        if(holder instanceof BuildingListHolder){
            BuildingListHolder remarkHolder = (BuildingListHolder) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            T.setImage(remarkHolder.image, item.firstImageUrl);
            remarkHolder.building_name.setText(item.name);
            remarkHolder.address.setText(item.addressArea);
            // averagePrice is joined as text, so 8800 shows as "8800元/㎡".
            remarkHolder.price_tv.setText(item.averagePrice+"元/㎡");
            // The listener is set anew on each bind because holders are recycled. The captured
            // final item ties the tap to the row now shown.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuildingDetailActivity.start(mContext, item.id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The count stays 0 when the check on mItemResults fails, so an empty adapter draws
        // nothing.
        if(Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price_tv)
        TextView price_tv;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

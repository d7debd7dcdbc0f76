/*
 * Lists recommended buildings as cards showing an image, name, address, average price per square
 * metre and two optional texts. Data arrives through setData, which swaps in the caller's list and
 * refreshes the whole RecyclerView. Each bind sets the optional views to visible or gone,
 * depending on whether Utils.notNull accepts their text, so a recycled holder does not carry over
 * a previous building's tag.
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
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class BuildingDetailRecomendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;

    public BuildingDetailRecomendAdapter( Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<BuildingResult.BuildingDetail> list){
        // The list is kept by reference, not copied, so later edits by the caller are drawn only
        // after another setData or a notify call.
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingRecomend(mInflater.inflate(R.layout.item_building_detail_serice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingRecomend) {
            BuildingRecomend remarkHolder = (BuildingRecomend) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            T.setImage(remarkHolder.icon, item.firstImageUrl);
            // Both branches set visibility because holders are reused; setting it only when the
            // text is present would leave a previous card's tag showing.
            if(Utils.notNull(item.leftTopTag)){
                remarkHolder.left_top_tag.setText(item.leftTopTag);
                remarkHolder.left_top_tag.setVisibility(View.VISIBLE);
            }else{
                remarkHolder.left_top_tag.setVisibility(View.GONE);
            }
            remarkHolder.floor_address.setText(item.address);
            remarkHolder.bottom_tag.setText(item.name);
            remarkHolder.floor_price.setText(item.averagePrice + "元/㎡");
            if(Utils.notNull(item.showContentOnBroker)){
                remarkHolder.floor_cps_price.setText(item.showContentOnBroker);
                remarkHolder.floor_cps_price.setVisibility(View.VISIBLE);
            }else{
                remarkHolder.floor_cps_price.setVisibility(View.GONE);
            }

            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0 ;
        // Any list that Utils.notNullWithListSize rejects yields a count of 0, so onBindViewHolder
        // is then never called to index into it.
        if (Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }


    /**
     * Holder for one recommendation card; ButterKnife fills its six package-visible fields from
     * the inflated row, so each id must exist in item_building_detail_serice_item.
     */
    static class BuildingRecomend extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.left_top_tag)
        TextView left_top_tag;
        @BindView(R.id.bottom_tag)
        TextView bottom_tag;
        @BindView(R.id.floor_price)
        TextView floor_price;
        @BindView(R.id.floor_cps_price)
        TextView floor_cps_price;
        @BindView(R.id.floor_address)
        TextView floor_address;

        public BuildingRecomend(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

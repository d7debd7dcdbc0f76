/*
 * Shows the building list with one row per building: image, name, area and layout type, plus
 * optional tags, distance and average price. Tapping a row opens that building's detail screen.
 * setData replaces the list and redraws all rows. onBindViewHolder reads each item by position and
 * sets every optional view to visible or gone, so recycled rows carry nothing over, and a tap
 * passes only the building id onward.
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
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.Arrays;

import wrishband.rio.core.U;

public class BuildingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;

    public BuildingListAdapter( Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Keeps the caller's list rather than a copy and refreshes every row; there is no partial
     * update.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> list){
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_building_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingListHolder) {
            BuildingListHolder productHolder = (BuildingListHolder) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);

            T.setImage(productHolder.image, item.firstImageUrl);

            productHolder.building_name.setText(item.name);
            productHolder.address.setText(item.addressArea);
            productHolder.layout.setText(item.layoutType);
            if(Utils.notNull(item.grayTag)){
                // A grayTag such as a,b,c becomes three labels for the LineBreakLayout;
                // String.split keeps empty pieces between doubled commas as empty labels but drops
                // trailing ones.
                productHolder.gray_tag.setLables(2, Arrays.asList(item.grayTag.split(",")));
                productHolder.gray_tag.setVisibility(View.VISIBLE);
            }else{
                productHolder.gray_tag.setVisibility(View.GONE);
            }

            final BuildingResult.BuildingDetail buildingDetail = mItemResults.get(position);
            // Only a distance whose U.toFloat value is above zero is shown, formatted by
            // Utils.distanceTokm after a separator; zero or negative values hide the view.
            if(U.toFloat(buildingDetail.distance)>0){
                productHolder.distance.setText(" | "+Utils.distanceTokm(buildingDetail.distance));
                productHolder.distance.setVisibility(View.VISIBLE);
            } else {
                productHolder.distance.setVisibility(View.GONE);
            }

            // The price line is hidden when Utils.notNull rejects averagePrice, so the unit never
            // appears on its own.
            if(Utils.notNull(buildingDetail.averagePrice)){
                productHolder.price_tv.setText(buildingDetail.averagePrice+"元/㎡");
                productHolder.price_tv.setVisibility(View.VISIBLE);

            }else {
                productHolder.price_tv.setVisibility(View.GONE);
            }

            // The listener captures this position's item at bind time, and each bind installs a
            // new one, so a recycled holder opens the building it currently shows.
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuildingDetailActivity.start(mContext, buildingDetail.id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0 ;
        // Zero rows are reported for any list that Utils.notNullWithListSize rejects, which keeps
        // onBindViewHolder from being called on it.
        if (Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }


    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.distance)
        TextView distance;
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

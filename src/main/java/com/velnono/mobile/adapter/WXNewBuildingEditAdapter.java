/*
 * Shows buildings as a grid of equal-size image cells, each with a name and a close button. The
 * constructor derives one cell size from the screen width and two dimension resources, and every
 * bind applies that size to image_layout. The close button reports the record's interestId to the
 * BuildingClickListener given at construction, and what deletion means is left to that listener.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

public class WXNewBuildingEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private Context mContext;

    public WXNewBuildingEditAdapter(Context context, BuildingClickListener buildingClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mBuildingClickListener = buildingClickListener;
        // Example: with a 1080 px screen, app_content_padding_15 of 45 px and app_content_padding
        // of 30 px, margin is 135 and padding is 120, so the width is (1080 - 135 - 120) / 2 = 412
        // in integer division.
        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding_15) * 3;
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding) * 4;
        // two columns; the image keeps a 140:110 width-to-height ratio
        content_w = (BaseApplication.getScreenWidth() - margin - padding)/2;
        // Multiplying before dividing keeps integer precision: a width of 412 gives 412 * 110 =
        // 45320, and 45320 / 140 = 323.
        content_h = content_w * 110/140;
    }

    public void setData(ArrayList<BuildingResult.BuildingDetail> data) {
        mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_building_grid, parent, false));
    }

    public interface  BuildingClickListener{
        void onDelete(String interestId);
    }

    private BuildingClickListener mBuildingClickListener;
    /**
     * These are computed only in the constructor, so a later change in screen width does not
     * resize the cells.
     */
    int content_w , content_h;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof BuildingListHolder){
            final BuildingListHolder remarkHolder = (BuildingListHolder)holder;
            // item is final so the close handler, replaced on every bind, reports the interestId
            // of the record currently shown in this cell.
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            T.setImage(remarkHolder.image,item.firstImageUrl);
            remarkHolder.building_name.setText(item.name);
            remarkHolder.close_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is used without a null check, so the constructor must receive a
                    // non-null BuildingClickListener.
                    mBuildingClickListener.onDelete(item.interestId);
                }
            });
            // New params are set on each bind, so every recycled cell gets the same fixed width
            // and height, whatever size the layout file gives.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(content_w, content_h);
            remarkHolder.image_layout.setLayoutParams(lp);
        }
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.building_name) TextView building_name;
        @BindView(R.id.close_image) ImageView close_image;
        @BindView(R.id.image_layout) RelativeLayout image_layout;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size only when Utils.notNullWithListSize accepts the list,
        // otherwise it is 0.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }
}

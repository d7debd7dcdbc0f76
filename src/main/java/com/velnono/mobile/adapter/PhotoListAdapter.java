/*
 * Shows groups of building images as a vertical list in which each row has a group name above a
 * nested three-column grid of that group's images. setData replaces the list and refreshes every
 * row. onCreateViewHolder inflates a row whose holder binds its views through ButterKnife.
 * onBindViewHolder then sets the name and hands the group's images to a new
 * BuildingDetailPhotoImageAdapter.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount has something to read before setData. setData keeps
     * the caller's list object itself, so later changes to that list only show after another
     * refresh.
     */
    private ArrayList<BuildingImageResult.BuildingImageBean> mItemResults = new ArrayList<>();

    public PhotoListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<BuildingImageResult.BuildingImageBean> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_photo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes ImageHolder rows, so this check passes for every row it
        // creates.
        if (holder instanceof ImageHolder) {
            final ImageHolder remarkHolder = (ImageHolder) holder;

            final BuildingImageResult.BuildingImageBean item = mItemResults.get(position);

            remarkHolder.image_name.setText(item.name);

            // A new grid manager and adapter are made on each bind so that a recycled row shows
            // this group's images and not the earlier group's. For example, a group of 7 images
            // fills grid rows of 3, 3 and 1.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
            linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // Tells the nested list that its size does not depend on its adapter's contents.
            remarkHolder.image_list.setHasFixedSize(true);
            remarkHolder.image_list.setLayoutManager(linearLayoutManager);
            BuildingDetailPhotoImageAdapter adapter = new BuildingDetailPhotoImageAdapter(mContext, item.images);
            remarkHolder.image_list.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // count stays 0 unless the Utils check accepts the list, and size() is read only after
        // that check.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }

        return count;
    }

    /**
     * The fields are package-visible so the matching ViewBinder in this package can assign them.
     * ButterKnife.bind in the constructor fills them from itemView.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_name) TextView image_name;
        @BindView(R.id.image_list) RecyclerView image_list;
        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

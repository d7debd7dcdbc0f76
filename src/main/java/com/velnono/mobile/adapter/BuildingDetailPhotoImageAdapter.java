/*
 * Shows building photos in a RecyclerView as square rounded thumbnails sized from the screen
 * width, and a tap opens the photo viewer with just that picture. The constructor stores the
 * caller's list itself rather than a copy and reads two dimensions once. onBindViewHolder reuses
 * those dimensions on every bind to size each image and round its corners.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.PhotoDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

public class BuildingDetailPhotoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BuildingImageResult.BuildingImage> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;
    private int padding;
    private int round;
    public BuildingDetailPhotoImageAdapter( Context context, ArrayList<BuildingImageResult.BuildingImage> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mItemResults = list;
        // Four copies of the content padding are taken off the screen width when sizing
        // thumbnails; for example a 45 px dimension gives 180 px here.
        padding = mContext.getResources().getDimensionPixelSize(R.dimen.app_content_padding_15) * 4;
        round = mContext.getResources().getDimensionPixelSize(R.dimen.round);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingLayout(mInflater.inflate(R.layout.item_phone_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingLayout) {
            BuildingLayout remarkHolder = (BuildingLayout) holder;
            final BuildingImageResult.BuildingImage item = mItemResults.get(position);
            int content_w = BaseApplication.getScreenWidth();
            // The width left after padding is split in three: a 1080 px screen with padding 180
            // gives (1080 - 180) / 3 = 300 px, used for both sides so each thumbnail is square,
            // and integer division drops any remainder.
            int content_h = (content_w - padding) / 3;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(content_h,
                    content_h);
            remarkHolder.image.setLayoutParams(lp);
            T.setRoundImage(remarkHolder.image, item.url, round);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives a fresh one-element list holding only this item's URL,
                    // not the whole gallery.
                    ArrayList<BuildingImageResult.BuildingImage> urls = new ArrayList<>();
                    BuildingImageResult.BuildingImage buildingImage = new BuildingImageResult.BuildingImage();
                    buildingImage.url = item.url;
                    urls.add(buildingImage);
                    PhotoDetailActivity.start(mContext, urls);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0 ;
        // When Utils.notNullWithListSize rejects mItemResults the adapter reports no rows, so
        // onBindViewHolder never indexes into that list.
        if (Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }


    static class BuildingLayout extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        public BuildingLayout(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

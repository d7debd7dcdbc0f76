/*
 * Shows building images as rounded thumbnails, each sized to the screen width minus padding at a
 * fixed aspect ratio, and opens the photo detail activity on tap. setData takes the displayed
 * images plus a full list of image beans, and the full list goes to the detail screen together
 * with the tapped position. The layout params are computed once in the constructor and shared by
 * every row.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingPhotoDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.BaseApplication;

public class PhotoDetailSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the images shown as rows, and their count drives getItemCount.
     */
    private ArrayList<BuildingImageResult.BuildingImage> mItemResults = new ArrayList<>();
    /**
     * This list is not displayed. It is only forwarded to the detail activity.
     */
    private ArrayList<BuildingImageResult.BuildingImageBean> mAllItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * A single instance is set on every row's image, so all thumbnails get the same size.
     */
    RelativeLayout.LayoutParams lp=null;

    public PhotoDetailSmallAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Doubled so that one padding is removed from each side.
        padding = mContext.getResources().getDimensionPixelSize(R.dimen.app_content_padding_15) * 2;

        // image height keeps a 345:200 ratio of the padded width
        int content_w = BaseApplication.getScreenWidth();
        // Integer division truncates. For a 1080 px screen and 90 px padding, 990*200/345 gives
        // 573. The width is the padded width.
        int content_h = (content_w - padding) * 200 / 345;

        // Computed once, so a later change in screen width is not picked up by this adapter.
        lp = new RelativeLayout.LayoutParams(content_w - padding, content_h);
        round = mContext.getResources().getDimensionPixelSize(R.dimen.round);
    }


    private Context mContext;

    int padding;
    int round;

    public void setData(ArrayList<BuildingImageResult.BuildingImage> list, ArrayList<BuildingImageResult.BuildingImageBean> all_list) {
        mItemResults = list;
        mAllItemResults=all_list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_photo_image, parent, false));
    }
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The Integer tag set during bind is unboxed here.
            int position= (int) view.getTag();
            // The index comes from the displayed list but is passed together with the full list,
            // so both lists need matching order for it to refer to the same image.
            BuildingPhotoDetailActivity.startActivity(mContext,mAllItemResults,position);
        }
    };


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  final int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder productHolder = (ImageHolder) holder;
            BuildingImageResult.BuildingImage image = mItemResults.get(position);
            productHolder.image.setLayoutParams(lp);
            T.setRoundImage(productHolder.image, image.url,round);
            // Reset on every bind, so a recycled row reports its current position.
            productHolder.image.setTag(position);
            productHolder.image.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list gives a count of 0.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}

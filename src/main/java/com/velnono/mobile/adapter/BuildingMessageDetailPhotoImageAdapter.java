/*
 * Shows a message's photos, given as plain URL strings, in a RecyclerView of square rounded
 * thumbnails sized from the screen width; a tap opens the photo viewer with only that image.
 * Padding and corner radius are read from resources once in the constructor and reused on every
 * bind. The constructor holds the caller's list itself rather than a copy.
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

public class BuildingMessageDetailPhotoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;
    private int padding;
    private int round;
    public BuildingMessageDetailPhotoImageAdapter( Context context,
                                                   ArrayList<String> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mItemResults = list;
        // Four content paddings are taken off the screen width when sizing thumbnails; for example
        // a 45 px dimension gives 180 px.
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
            final String item = mItemResults.get(position);
            int content_w = BaseApplication.getScreenWidth();
            // Each side of the square is a third of what is left: with a 720 px screen and padding
            // 120, (720 - 120) / 3 = 200 px, and integer division drops any remainder.
            int content_h = (content_w - padding) / 3;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(content_h,
                    content_h);
            remarkHolder.image.setLayoutParams(lp);
            T.setRoundImage(remarkHolder.image, item, round);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PhotoDetailActivity.start is given BuildingImage objects, so the bare URL
                    // string is wrapped in a new one and sent as a one-element list.
                    ArrayList<BuildingImageResult.BuildingImage> urls = new ArrayList<>();
                    BuildingImageResult.BuildingImage buildingImage = new BuildingImageResult.BuildingImage();
                    buildingImage.url = item;
                    urls.add(buildingImage);
                    PhotoDetailActivity.start(mContext, urls);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0 ;
        // Zero rows are reported whenever Utils.notNullWithListSize rejects the list passed to the
        // constructor.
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

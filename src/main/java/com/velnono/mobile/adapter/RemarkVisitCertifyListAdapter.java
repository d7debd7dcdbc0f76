/*
 * Shows uploaded images in a RecyclerView, one item_remark_visit_certify_image row per entry.
 * setData replaces the list and redraws every row. onBindViewHolder hands each entry's url,
 * together with the row's rounded image view, to T.setImage. ButterKnife binds the holder's image
 * field in its constructor, so it is set before any bind.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class RemarkVisitCertifyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<RemarkListResult.UploadImages> mItemResults = new ArrayList<>();

    public RemarkVisitCertifyListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The caller's list is stored itself rather than copied.
     */
    public void setData(ArrayList<RemarkListResult.UploadImages> data) {
        mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_remark_visit_certify_image, parent, false);
        return new BuildingLayout(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips any other holder type; only BuildingLayout is created here.
        if (holder instanceof BuildingLayout) {
            final BuildingLayout remarkHolder = (BuildingLayout) holder;
            // Each bind reads the entry at position from the list last passed to setData.
            final RemarkListResult.UploadImages item = mItemResults.get(position);

            T.setImage(remarkHolder.image, item.url);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero items unless the Utils check on the list passes.
        return Utils.notNullWithListSize(mItemResults)?mItemResults.size():0;
    }

    static class BuildingLayout extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView image;

        public BuildingLayout(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a building's floor-plan entries in a RecyclerView, one card per entry with a cover image,
 * a line giving structure and area, and a total price. setData swaps in the caller's list and
 * redraws everything. Every entry uses the same layout and holder, and ButterKnife binds the
 * holder's views by id.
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
import com.velnono.mobile.model.BuildingDetailDetailResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class BuildingDetailLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BuildingDetailDetailResult.BuildingLayout> mItemResults = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public BuildingDetailLayoutAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    public void setData(ArrayList<BuildingDetailDetailResult.BuildingLayout> list) {
        // Keeps the caller's list object itself rather than a copy, so any later change the caller
        // makes to that list is seen by this adapter.
        this.mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same item layout, inflated against the parent without attaching
        // it.
        return new BuildingLayout(mInflater.inflate(R.layout.item_building_detail_layout_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingLayout) {
            BuildingLayout remarkHolder = (BuildingLayout) holder;
            BuildingDetailDetailResult.BuildingLayout item = mItemResults.get(position);

            T.setImage(remarkHolder.image, item.coverImageUrl);
            // The text is built from the three structure fields, then two spaces, then the area
            // followed by the square-metre unit.
            String layout = item.structure1 + item.structure2 + item.structure3 + "  " + item.area + "㎡";
            remarkHolder.layout_type.setText(layout);
            remarkHolder.sale_price.setText(item.totalPrice + "万元/套");


            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }


    /**
     * Holder whose fields ButterKnife fills in the constructor, so each annotated id must exist in
     * the inflated item layout.
     */
    static class BuildingLayout extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.sale_price)
        TextView sale_price;
        @BindView(R.id.layout_type)
        TextView layout_type;

        public BuildingLayout(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

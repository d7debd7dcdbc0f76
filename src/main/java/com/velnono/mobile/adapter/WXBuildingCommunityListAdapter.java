/*
 * Lists buildings by name, each with a delete button, and passes deletions to a listener. setData
 * replaces the rows, and onBindViewHolder sets the name and wires the button to call onDelete with
 * that row's id and the type given to the constructor. The adapter never removes a row itself; the
 * listener's owner is expected to call setData with the new list.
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
import com.velnono.mobile.model.BuildingResult.BuildingDetail;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class WXBuildingCommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BuildingDetail> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Passed back unchanged with each delete, so one listener can serve several of these lists and
     * tell them apart.
     */
    private int type;
    WXBuildingClickListener onClickListener;

    public WXBuildingCommunityListAdapter(Context context,int type,WXBuildingClickListener onClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.type = type;
        this.onClickListener = onClickListener;
    }

    public void setData(ArrayList<BuildingDetail> mItemResults) {
        this.mItemResults = mItemResults;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingListHolder(
                mInflater.inflate(R.layout.item_building_main_edit_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingListHolder) {
            BuildingListHolder remarkHolder = (BuildingListHolder) holder;
            // final so the click listener below can capture the bean bound at this moment.
            final BuildingDetail bean = mItemResults.get(position);
            remarkHolder.building_name.setText(bean.name);
            // Set again on each bind because holders are reused; the old listener would otherwise
            // delete the building previously shown in this holder.
            remarkHolder.clean_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with no null check, so the constructor needs a
                    // non-null listener before any button is tapped.
                    onClickListener.onDelete(bean.id,type);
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

    public interface WXBuildingClickListener{
        void onDelete(String id,int type);
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clean_btn)
        ImageView clean_btn;
        @BindView(R.id.building_name)
        TextView building_name;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

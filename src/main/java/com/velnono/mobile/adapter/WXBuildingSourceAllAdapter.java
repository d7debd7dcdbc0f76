/*
 * Shows building records in a RecyclerView, one item_all_building_source_list row per
 * BuildingResult.BuildingDetail. setData replaces the list and redraws everything.
 * onBindViewHolder fills the row text and attaches three handlers. The share button opens
 * ShareImageActivity, a touch on the more area opens BuildingMenuDialog, and a tap on the row
 * opens BuildingDetailActivity by the record's id. The BuildingClickListener given to the
 * constructor is never called here; it is only handed on to the dialog.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.activity.ShareImageActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.BuildingMenuDialog;
import com.velnono.mobile.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class WXBuildingSourceAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, but setData can replace it with any reference, so getItemCount
     * checks it before reading its size.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    private Context mContext;

    public WXBuildingSourceAllAdapter(Context context, BuildingClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.buildingClickListener = listener;
    }

    /**
     * The caller's list is kept by reference, not copied, and notifyDataSetChanged makes the
     * RecyclerView rebind every visible row from it.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> data) {
        mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_all_building_source_list, parent, false));
    }

    public interface BuildingClickListener {
        void updateTop(String id, int isUpper);
        void onDelete(String id);
    }
    /**
     * Package-private and set only in the constructor; it is forwarded to BuildingMenuDialog on
     * every touch of the more area.
     */
    BuildingClickListener buildingClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates BuildingListHolder, so this check passes for every
        // holder this adapter makes.
        if(holder instanceof BuildingListHolder){
            final BuildingListHolder remarkHolder = (BuildingListHolder)holder;
            // item is captured as final so the handlers below act on the record bound now. The
            // handlers are replaced on each bind, so a recycled row never keeps the previous
            // record's handlers.
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            T.setImage(remarkHolder.image,item.firstImageUrl);
            remarkHolder.building_name.setText(item.name);
            remarkHolder.address.setText(item.addressArea);
            // This is plain string concatenation: an averagePrice of 25000 gives "25000元/㎡", and a
            // null value would print as "null".
            remarkHolder.price_tv.setText(item.averagePrice + "元/㎡");
            // For a layoutType of "3-bed" and an area of 98, the text is "3-bed | 98㎡".
            remarkHolder.layout.setText(item.layoutType + " | " + item.area + "㎡");
            remarkHolder.hot_point.setText("热度分：" + item.takeLookCount);
            // grayTag holds comma-separated labels: "a,b" becomes two labels. GONE is set
            // explicitly in the other branch because a recycled row may still show the previous
            // record's tags.
            if(Utils.notNull(item.grayTag)){
                remarkHolder.gray_tag.setVisibility(View.VISIBLE);
                remarkHolder.gray_tag.setLables(2, Arrays.asList(item.grayTag.split(",")));
            }else {
                remarkHolder.gray_tag.setVisibility(View.GONE);
            }

            remarkHolder.wx_generalize_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // url stays null unless Utils.notNull accepts firstImageUrl, so
                    // ShareImageActivity gets null rather than a value that failed the check.
                    String url = null;
                    if(Utils.notNull(item.firstImageUrl)){
                        url = item.firstImageUrl;
                    }
                    ShareImageActivity.start(mContext, item.name, item.address, item.mapath, item.totalPrice, url , item.id);
                }
            });

            remarkHolder.more_layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    // Raw coordinates are relative to the screen, not the view, which lets the
                    // dialog place its popup where the finger touched.
                    final int xRawOffset = (int) event.getRawX();
                    final int yRawOffset = (int) event.getRawY();
                    BuildingMenuDialog.createPopupWindow(mContext, remarkHolder.itemView, xRawOffset, yRawOffset, buildingClickListener, item);
                    // Returning false leaves the touch unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }
            });
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuildingDetailActivity.start(mContext, item.id);
                }
            });
        }
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.building_name) TextView building_name;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.layout) TextView layout;
        @BindView(R.id.price_tv) TextView price_tv;
        @BindView(R.id.gray_tag) LineBreakLayout gray_tag;
        @BindView(R.id.hot_point) TextView hot_point;

        @BindView(R.id.wx_generalize_btn) View wx_generalize_btn;
        @BindView(R.id.more_layout) View more_layout;
        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The size is read only when Utils.notNullWithListSize accepts the list; otherwise the
        // count is 0.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }
}

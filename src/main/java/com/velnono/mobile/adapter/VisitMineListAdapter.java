/*
 * Lists followed clients in a RecyclerView, one row per BrokerFollowDetail, each showing a logo, a
 * name and a last-visit text. setData replaces the list and redraws, onCreateViewHolder inflates
 * item_visit_mine_list into a ProductHolder that binds its three views, and onBindViewHolder fills
 * them from the record at the position. getItemCount reads the same list field that
 * onBindViewHolder indexes, which keeps positions within range.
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
import com.velnono.mobile.model.BrokerFollowResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class VisitMineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty at first rather than null, so the count works before any data arrives.
     */
    private ArrayList<BrokerFollowResult.BrokerFollowDetail> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public VisitMineListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    /**
     * Keeps the caller's list without copying it and rebinds every visible row. Later changes to
     * that list need another notify call before they show.
     */
    public void setData(ArrayList<BrokerFollowResult.BrokerFollowDetail> area) {
        list = area;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches rows itself.
        return new ProductHolder(mInflater.inflate(R.layout.item_visit_mine_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // Each bind overwrites all three views, so a recycled holder never shows the previous
            // row's data.
            BrokerFollowResult.BrokerFollowDetail bean = list.get(position);
            T.setImage(productHolder.client_image, bean.logoUrl);
            productHolder.client_name.setText(bean.name);
            // lastDate is shown exactly as stored, with no formatting applied here.
            productHolder.visit_time.setText(bean.lastDate);
        }

    }


    @Override
    public int getItemCount() {
        // When the helper check fails, the count is 0 and list.size() is never reached.
        return Utils.notNullWithListSize(list) ? list.size() : 0;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.client_image)
        RoundedImageView client_image;
        @BindView(R.id.client_name)
        TextView client_name;
        @BindView(R.id.visit_time)
        TextView visit_time;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of SuugestListResult.Suugest entries, with each row giving the content, status and
 * creation time, and opens ProductSuugestDetailActivity for the tapped entry. setData replaces the
 * list and refreshes the view. ProductHolder looks up its three TextViews by id once per inflated
 * row. onBindViewHolder only sets text and a click listener, so every bind overwrites whatever a
 * recycled row showed before.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.ProductSuugestDetailActivity;
import com.velnono.mobile.model.SuugestListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class SuuegstListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<SuugestListResult.Suugest> list = new ArrayList();

    public SuuegstListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The given list is kept by reference. notifyDataSetChanged makes the RecyclerView re-read
     * getItemCount and rebind the rows on screen.
     */
    public void setData(ArrayList<SuugestListResult.Suugest> area) {
        list = area;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_suugest_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // bean is final so the listener can capture it. Rebinding a recycled row installs a
            // new listener, so a tap opens the entry currently shown.
            final SuugestListResult.Suugest bean = list.get(position);
            productHolder.content_tv.setText(bean.content);
            productHolder.state_tv.setText(bean.status);
            productHolder.date_tv.setText(bean.createTime);
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductSuugestDetailActivity.start(mContext, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A list that Utils.notNullWithListSize rejects gives zero rows.
        if (Utils.notNullWithListSize(list)) {
            count = list.size();
        }
        return count;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView date_tv;
        TextView state_tv;
        TextView content_tv;

        /**
         * The views are found once here rather than on every bind. findViewById returns null for
         * an id that is not in item_suugest_list, which would make the setText calls in
         * onBindViewHolder throw.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            state_tv = (TextView) itemView.findViewById(R.id.state_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
        }
    }
}

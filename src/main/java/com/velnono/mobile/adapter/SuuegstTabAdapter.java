/*
 * Shows a fixed row of five tabs in a RecyclerView and keeps one of them selected. The constructor
 * seeds the list with the first tab selected. Tapping a row clears every tab's flag, selects the
 * tapped tab and redraws all rows, and onBindViewHolder styles each row's background and text
 * color from its flag. get returns the value of the selected tab.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.model.FilterListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class SuuegstTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<FilterListResult.Area> list = new ArrayList();

    public SuuegstTabAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Each tab passes the same string twice, so the label shown from key and the string
        // returned by get from value are identical. Only this first tab starts out selected.
        list.add(new FilterListResult.Area("新房分销", "新房分销", true));
        list.add(new FilterListResult.Area("网店", "网店", false));
        list.add(new FilterListResult.Area("房源", "房源", false));
        list.add(new FilterListResult.Area("个人中心", "个人中心", false));
        list.add(new FilterListResult.Area("投诉建议", "投诉建议", false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_filter1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            FilterListResult.Area bean = list.get(position);
            productHolder.title_tv.setText(bean.key);

            // Both branches set the background and the text color, so a recycled row never keeps
            // the look of the tab it showed before.
            if (bean.selected) {
                productHolder.itemView.setBackgroundResource(R.drawable.filter_selected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            } else {
                productHolder.itemView.setBackgroundResource(R.drawable.filter_unselected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
            // The listener uses the position captured at this bind. The whole list is reset before
            // the tapped entry is flagged, so only one flag stays true, and then every row is
            // rebound to restyle it.
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(FilterListResult.Area bean : list){
                        bean.selected = false;
                    }
                    list.get(position).selected = true;
                    notifyDataSetChanged();
                }
            });
        }
    }

    // Value of the currently selected tab, or null if none is selected.
    public String get(){
        // The scan stops at the first flagged entry in list order. Since the click handler leaves
        // one flag set, that entry is the selected tab.
        for(FilterListResult.Area bean : list){
            if(bean.selected){
                return bean.value;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // With the five seeded tabs this returns 5, since no method here adds or removes entries.
        int count = 0;
        if (Utils.notNullWithListSize(list)) {
            count = list.size();
        }
        return count;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView title_tv;

        /**
         * Only the title TextView is looked up here. onBindViewHolder applies background changes
         * to itemView and color changes to title_tv.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}

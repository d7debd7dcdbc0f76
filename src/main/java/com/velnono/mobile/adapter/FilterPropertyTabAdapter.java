/*
 * Offers five fixed chips as a single-choice filter that starts with nothing selected. A click on
 * an unselected chip makes it the only selected one and redraws every row with the matching
 * background and text colour. A click on the selected chip does nothing, so only reset clears the
 * choice. get and getKeys read the choice back as value text or key text.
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

public class FilterPropertyTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FilterListResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public FilterPropertyTabAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        list.add(new FilterListResult.Area("住宅", "住宅", false));
        list.add(new FilterListResult.Area("别墅", "别墅", false));
        list.add(new FilterListResult.Area("商办", "商办", false));
        list.add(new FilterListResult.Area("写字楼", "写字楼", false));
        list.add(new FilterListResult.Area("商铺", "商铺", false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductHolder(mInflater.inflate(R.layout.item_filter1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder viewHolder = (ProductHolder) holder;
            final FilterListResult.Area bean = list.get(position);
            viewHolder.title_tv.setText(bean.key);
            if(bean.selected) {
                viewHolder.itemView.setBackgroundResource(R.drawable.filter_selected);
                viewHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            }else {
                viewHolder.itemView.setBackgroundResource(R.drawable.filter_unselected);
                viewHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chips that are already selected are skipped, so no redraw happens and the
                    // choice cannot be cleared by tapping it.
                    if (!list.get(position).selected) {
                        for (FilterListResult.Area bean1 : list)
                            bean1.selected = bean1 == list.get(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Clicks keep at most one chip selected, so this never joins more than one value, and before
     * any click or after reset nothing from the list is appended.
     */
    public String get(){
        StringBuilder sb = new StringBuilder();
        for (FilterListResult.Area bean : list)
            if(bean.selected){
                if (Utils.notNull(sb.toString())) sb.append(",");
                sb.append(bean.value);
            }
        return sb.toString();
    }


    /**
     * Walks the list the same way as get but reads each selected chip's key, which is also the
     * text shown on the chip.
     */
    public String getKeys(){
        StringBuilder sb = new StringBuilder();
        for (FilterListResult.Area bean : list)
            if(bean.selected){
                if (Utils.notNull(sb.toString())) sb.append(",");
                sb.append(bean.key);
            }
        return sb.toString();
    }

    /**
     * Clears every chip, restoring the start state in which get and getKeys append nothing from
     * the list.
     */
    public void reset(){
        for(int i=0; i<list.size(); i++)
            list.get(i).selected = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(list)?list.size():0;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView title_tv;

        public ProductHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
        }
    }
}

/*
 * Offers six fixed chips whose selection state lives in the selected flags of
 * FilterListResult.Area objects built in the constructor. Each click flips one chip, so any number
 * of chips can be picked, and then redraws all rows with the selected or unselected background and
 * text colour. get joins the values of the picked chips, and reset returns to the start state in
 * which only the first chip is selected.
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

public class CustomerSizeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FilterListResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CustomerSizeTabAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Only this first entry starts selected, which is the same state that reset restores.
        list.add(new FilterListResult.Area("一室", "一室", true));
        list.add(new FilterListResult.Area("二室", "二室", false));
        list.add(new FilterListResult.Area("三室", "三室", false));
        list.add(new FilterListResult.Area("四室", "四室", false));
        list.add(new FilterListResult.Area("五室", "五室", false));
        list.add(new FilterListResult.Area("五室以上", "五室以上", false));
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
                    // The listener reads the item at the position captured at bind time;
                    // notifyDataSetChanged rebinds every row, so each holder gets a fresh listener
                    // for its current position.
                    list.get(position).selected = !list.get(position).selected;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the values of the selected chips in list order, with a comma before each one once
     * Utils.notNull accepts the text so far; with nothing selected it gives back the builder's
     * empty text.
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


    public void reset(){
        for(int i=0; i<list.size(); i++){
            FilterListResult.Area bean = list.get(i);
            // Index 0 is selected and all others are cleared, so any mix of earlier clicks ends
            // with only the first chip picked.
            bean.selected = i == 0;
        }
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

/*
 * Offers six fixed chips as a multi-choice filter whose state lives in the selected flags of
 * FilterListResult.Area objects built in the constructor. Each click flips one chip and redraws
 * all rows with the selected or unselected background and text colour. get returns the values and
 * getKeys returns the keys of the picked chips as comma-joined text, and reset clears every chip.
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

public class FilterSizeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FilterListResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public FilterSizeTabAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        list.add(new FilterListResult.Area("1室", "一室", false));
        list.add(new FilterListResult.Area("2室", "二室", false));
        list.add(new FilterListResult.Area("3室", "三室", false));
        list.add(new FilterListResult.Area("4室", "四室", false));
        list.add(new FilterListResult.Area("5室", "五室", false));
        // This entry's key itself holds four comma-separated parts, so a getKeys result can
        // contain more commas than there are selected chips; with only this chip picked, its key
        // alone adds four parts.
        list.add(new FilterListResult.Area("6室,7室,8室,9室", "五室以上", false));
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
            // The chip shows its key text, so the last chip displays its comma-separated key as
            // is.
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
                    // The item is read by the position captured at bind time; the full redraw
                    // rebinds every row, so each listener is rebuilt for its current position.
                    list.get(position).selected = !list.get(position).selected;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public String get(){
        StringBuilder sb = new StringBuilder();
        for (FilterListResult.Area bean : list)
            if(bean.selected){
                if (Utils.notNull(sb.toString())) sb.append(",");
                // A comma comes before a value once Utils.notNull accepts the text built so far,
                // so the values are joined in list order.
                sb.append(bean.value);
            }
        return sb.toString();
    }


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
     * Clears all six chips, which is the same state the constructor creates.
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

/*
 * Offers seven fixed floor-area ranges as a single-choice filter, with the first range selected
 * from the start. A tap on an unselected row makes it the only selected row and redraws the list,
 * while a tap on the selected row changes nothing, so exactly one row stays selected. Selected
 * rows get the selected background and orange text, and the others the unselected background and
 * black text. get() returns the value of the chosen range, and reset() moves the choice back to
 * the first row.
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

public class CustomerAreaTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FilterListResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CustomerAreaTabAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // Each range uses the same text for key, which is displayed, and value, which get()
        // returns.
        list.add(new FilterListResult.Area("50㎡以下", "50㎡以下", true));
        list.add(new FilterListResult.Area("50-70㎡", "50-70㎡", false));
        list.add(new FilterListResult.Area("70-90㎡", "70-90㎡", false));
        list.add(new FilterListResult.Area("90-120㎡", "90-120㎡", false));
        list.add(new FilterListResult.Area("120-150㎡", "120-150㎡", false));
        list.add(new FilterListResult.Area("150-200㎡", "150-200㎡", false));
        list.add(new FilterListResult.Area("200㎡以上", "200㎡以上", false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ProductHolder(mInflater.inflate(R.layout.item_filter1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            final FilterListResult.Area bean = list.get(position);
            productHolder.title_tv.setText(bean.key);
            if (bean.selected) {
                productHolder.itemView.setBackgroundResource(R.drawable.filter_selected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            } else {
                productHolder.itemView.setBackgroundResource(R.drawable.filter_unselected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping an already selected row avoids a full redraw that would change
                    // nothing.
                    if (!bean.selected) {
                        for (FilterListResult.Area area : list) {
                            // Compares by reference with the row at this bound position, so every
                            // other row is cleared in the same pass.
                            area.selected = (area == list.get(position));
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    static class ProductHolder
            extends RecyclerView.ViewHolder {
        TextView title_tv;

        public ProductHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);

        }
    }

    /**
     * Under the single-choice rule only one value is appended, so the result has no comma. For
     * example, a tap on the third row gives "70-90㎡".
     */
    public String get() {
        StringBuilder stringBuilder = new StringBuilder();
        for (FilterListResult.Area val : list) {
            if (val.selected) {
                if (Utils.notNull(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(val.value);

            }
        }
        return stringBuilder.toString();
    }

    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            FilterListResult.Area area = list.get(i);
            // Index 0 is the "50㎡以下" range, which matches the constructor's default.
            area.selected = i==0?true:false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(list) ? list.size() : 0;
    }

}

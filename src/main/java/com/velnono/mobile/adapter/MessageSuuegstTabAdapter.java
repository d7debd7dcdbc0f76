/*
 * Shows six fixed labels as chips and highlights the ones named in a comma-separated tag string
 * that is set from outside. The constructor fills the list, setTag stores the string and rebinds
 * every row, and each bind checks whether the row's key equals one of the parts of that string.
 * Tapping a row does not change the tag here.
 */
package com.velnono.mobile.adapter;

import android.annotation.SuppressLint;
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

public class MessageSuuegstTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Comma-separated keys; a row counts as selected only when one part equals its key exactly.
     */
    private String tag;

    private ArrayList<FilterListResult.Area> list;
    private LayoutInflater mInflater;


    public MessageSuuegstTabAdapter(Context context) {
        // Each entry uses the same text for both strings and false for the flag. Selection is
        // worked out from tag, not from that flag.
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        list.add(new FilterListResult.Area("报备收到","报备收到",false));
        list.add(new FilterListResult.Area("期待带看","期待带看",false));
        list.add(new FilterListResult.Area("有带看奖","有带看奖",false));
        list.add(new FilterListResult.Area("合作愉快","合作愉快",false));
        list.add(new FilterListResult.Area("恭喜成交","恭喜成交",false));
        list.add(new FilterListResult.Area("客户无效","客户无效",false));
    }


    private Context mContext;

    public void setTag(String tag) {
        this.tag = tag;
        // A full refresh is needed because any of the rows may gain or lose the highlight.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_filter1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            final FilterListResult.Area bean = list.get(position);
            productHolder.title_tv.setText(bean.key);

            // When tag fails Utils.notNull, every row is shown unselected.
            if (Utils.notNull(tag) && isSelected(bean.key)) {
                // Both branches set both the background and the text colour, so a recycled row
                // never keeps the previous row's styling.
                productHolder.itemView.setBackgroundResource(R.drawable.filter_selected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            } else {
                productHolder.itemView.setBackgroundResource(R.drawable.filter_unselected);
                productHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
        }
    }

    private boolean isSelected(String key) {
        boolean is = false;
        // Example: tag "A,B" splits into "A" and "B", so key "B" matches but "AB" does not. "A, B"
        // yields " B", which does not match "B" because parts are not trimmed.
        String strings[] = tag.split(",");
        for (String s : strings) {
            if (s.equals(key)) {
                is = true;
                // Stops at the first match, so a key listed twice is handled the same as one
                // listed once.
                break;
            }
        }
        return is;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Always 6 here, since the constructor fills the list and nothing removes entries.
        if (Utils.notNullWithListSize(list)) {
            count = list.size();
        }
        return count;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView title_tv;

        public ProductHolder(View itemView) {
            super(itemView);
            this.title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}

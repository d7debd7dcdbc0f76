/*
 * Shows a text list supplied by setData as a single-choice picker that colours the picked row
 * orange. A click clears every selected flag, selects the clicked row and redraws all rows. It
 * then passes the Area, along with the type given to the constructor, to the
 * ItemListOnChooseLister if one is set. get reads the choice back as the first selected Area, and
 * the type lets one listener tell several instances apart.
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

public class FilterTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FilterListResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int type;
    ItemListOnChooseLister itemListOnChooseLister;

    public FilterTextListAdapter(Context context, int type) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.type = type;
    }

    public void setItemListOnChooseLister(ItemListOnChooseLister itemListOnChooseLister) {
        this.itemListOnChooseLister = itemListOnChooseLister;
    }

    public void setData(ArrayList<FilterListResult.Area> data){
        // The caller's list is kept as is; clicks clear and set its selected flags, and any flags
        // already set decide the first rendering.
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductHolder(mInflater.inflate(R.layout.item_filter_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder viewHolder = (ProductHolder) holder;
            final FilterListResult.Area bean = list.get(position);
            viewHolder.title_tv.setText(bean.key);

            if(bean.selected) {
                viewHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            }else {
                viewHolder.title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag first means at most one row is selected after a click,
                    // even if the supplied data had several flags set.
                    for (FilterListResult.Area tmp : list)
                        tmp.selected = false;
                    list.get(position).selected = true;
                    notifyDataSetChanged();
                    if (Utils.notNull(itemListOnChooseLister)) itemListOnChooseLister.onItem(bean, type);
                }
            });
        }
    }

    /**
     * Returns the first selected Area in list order, or null when none is selected, for example
     * before any click if the data came with no flags set.
     */
    public FilterListResult.Area get(){
        for (FilterListResult.Area bean : list)
            if(bean.selected)
               return bean;
        return null;
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 when Utils.notNullWithListSize rejects the list, so size() is not called
        // on it.
        return Utils.notNullWithListSize(list)?list.size():0;
    }

    public interface ItemListOnChooseLister{
        void onItem(FilterListResult.Area bean, int type);
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView title_tv;

        public ProductHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
        }
    }
}

/*
 * Shows a list of named options as rows and keeps which ones are picked in each InfoBean's
 * selected flag, drawing picked rows orange and the rest black. The select_type flag from the
 * constructor chooses between toggling many rows and keeping exactly one row picked. setData swaps
 * in the caller's list, clicks rewrite the flags and redraw every row, and getSelected reads the
 * picked names back as one string.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerMoreInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<InfoBean> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean select_type;

    public CustomerMoreInfoListAdapter(Context context, boolean select_type) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.select_type = select_type;
    }

    public void setData(ArrayList<InfoBean> data) {
        // The caller's list is kept as is, so clicks change the selected flags on the caller's own
        // InfoBean objects.
        this.mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemarkHolder(mInflater.inflate(R.layout.item_customer_more_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof RemarkHolder) {
            RemarkHolder holder = (RemarkHolder) viewHolder;
            final InfoBean item = mItemResults.get(position);
            holder.name_tv.setText(item.name);
            holder.name_tv.setTextColor(ContextCompat.getColor(mContext, item.selected ? R.color.new_orange : R.color.new_black));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With select_type true each click flips only this row; otherwise every flag
                    // is cleared and this row is set, so clicking a row that is already picked
                    // leaves it picked.
                    if(select_type) {
                        item.selected = !item.selected;
                    }else {
                        for (InfoBean bean : mItemResults)
                            bean.selected = false;
                        item.selected = true;
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public String getSelected(){
        StringBuilder sb = new StringBuilder();
        for (InfoBean bean : mItemResults)
            if(bean.selected){
                // A comma goes in front of a name only once Utils.notNull accepts the text built
                // so far, so the picked names come out comma-joined in list order.
                if (Utils.notNull(sb.toString())) sb.append(",");
                sb.append(bean.name);
            }
        return sb.toString();
    }
    @Override
    public int getItemCount() {
        // Falls back to 0 when Utils.notNullWithListSize rejects the list, so size() is not called
        // on it.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }

    public static class RemarkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;

        public RemarkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class InfoBean implements Serializable{
        public String name;
        public boolean selected;

        public InfoBean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }
}

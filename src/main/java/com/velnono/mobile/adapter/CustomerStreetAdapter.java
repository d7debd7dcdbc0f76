/*
 * Lists the streets of one area, marking picked streets with a visible check image and orange
 * text, and reports after each click whether the area still has any street picked. setData
 * supplies both the area and its street list, setListener supplies the receiver of that report,
 * and get joins the picked street names. An entry named 不限 acts as an exclusive choice: picking it
 * clears all others, and picking any other street clears it.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerSelectListener;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.model.StreetResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class CustomerStreetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<StreetResult.Street> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    AreaResult.Area areaCode;
    CustomerSelectListener onStreetListener;

    public CustomerStreetAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    public void setListener(CustomerSelectListener onStreetListener){
        this.onStreetListener = onStreetListener;
    }

    public void setData(AreaResult.Area areaCode, ArrayList<StreetResult.Street> data){
        // The caller's list is kept as is, so the selected flags written by clicks land on the
        // caller's Street objects.
        this.list = data;
        this.areaCode = areaCode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductHolder(mInflater.inflate(R.layout.item_srteet_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder viewHolder = (ProductHolder) holder;
            final StreetResult.Street bean = list.get(position);
            viewHolder.name.setText(bean.streetName);
            if(bean.selected) {
                viewHolder.select_state.setVisibility(View.VISIBLE);
                viewHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            }else {
                viewHolder.select_state.setVisibility(View.GONE);
                viewHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the 不限 entry clears every flag and then selects it, so clicking it
                    // again keeps it selected instead of toggling it off.
                    if(bean.streetName.equals("不限")){
                        for (StreetResult.Street area : list)
                            area.selected = false;
                        bean.selected = true;
                    }else {
                        // Other streets toggle; only a switch to selected clears the first 不限
                        // entry, while deselecting leaves the rest untouched, so all streets can
                        // end up unpicked.
                        bean.selected = !bean.selected;
                        if (bean.selected)
                            for (StreetResult.Street area1 : list)
                                if (area1.streetName.equals("不限")){
                                    area1.selected = false;
                                    break;
                                }
                    }
                    notifyDataSetChanged();
                    // Scans for any remaining selection so the listener learns, for example, false
                    // after the only picked street has been toggled off.
                    boolean selected = false;
                    for(StreetResult.Street bean1 : list)
                        if(bean1.selected){
                            selected = true;
                            break;
                        }
                    // setListener must have been called before the first click, because the
                    // listener is called here without a null check.
                    onStreetListener.onStreetSelectedItem(areaCode, selected);
                }
            });
        }
    }

    /**
     * Joins the selected street names in list order, adding a comma before a name once
     * Utils.notNull accepts the text so far.
     */
    public String get(){
        StringBuilder sb = new StringBuilder();
        for (StreetResult.Street bean : list)
            if(bean.selected){
                if (Utils.notNull(sb.toString())) sb.append(",");
                sb.append(bean.streetName);
            }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(list)?list.size():0;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView select_state;
        public ProductHolder(View itemView) {
            super(itemView);
            select_state = itemView.findViewById(R.id.select_state);
            name = itemView.findViewById(R.id.name);
        }
    }
}

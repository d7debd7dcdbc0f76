/*
 * Shows a list of AreaResult.Area rows, each with its name and a marker that is visible only while
 * the area's selected flag is set. Data arrives through setData, and taps go to the
 * CustomerSelectListener given to setListener. get() reads the same list to build a comma-joined
 * string of the selected names. The adapter never changes the selected flags, so the marker
 * changes only when the caller edits the beans and the rows are rebound.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerSelectListener;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class CustomerAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AreaResult.Area> list = new ArrayList<>();
    private LayoutInflater mInflater;
    CustomerSelectListener onStreetListener;
    private Context mContext;

    public CustomerAreaAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setListener(CustomerSelectListener onStreetListener) {
        this.onStreetListener = onStreetListener;
    }

    /**
     * Stores the caller's list reference, not a copy, and redraws every row.
     */
    public void setData(ArrayList<AreaResult.Area> area) {
        list = area;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ProductHolder(mInflater.inflate(R.layout.item_area_name, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            final AreaResult.Area bean = list.get(position);
            productHolder.name.setText(bean.areaName);
            if (bean.selected) {
                productHolder.select_state.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned
                // whether or not a row is selected.
                productHolder.select_state.setVisibility(View.INVISIBLE);
            }
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws NullPointerException if setListener was never called before the first
                    // tap.
                    onStreetListener.onAreaSelectedItem(bean);
                }
            });
        }
    }

    static class ProductHolder
            extends RecyclerView.ViewHolder {
        TextView select_state;
        TextView name;

        public ProductHolder(View itemView) {
            super(itemView);
            select_state = (TextView) itemView.findViewById(R.id.select_state);
            name = (TextView) itemView.findViewById(R.id.name);

        }
    }

    /**
     * Walks the list in order and appends each selected area's name, adding a comma only when
     * Utils.notNull accepts the text built so far. With areas A, B and C where A and C are
     * selected, the result is "A,C".
     */
    public String get() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AreaResult.Area val : list) {
            if (val.selected) {
                if (Utils.notNull(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(val.areaName);

            }
        }

        return stringBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(list) ? list.size() : 0;
    }

}

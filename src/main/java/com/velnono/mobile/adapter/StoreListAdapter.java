/*
 * Lists stores in a RecyclerView and opens StoreBindingActivity for a tapped store. setData swaps
 * in a new list and refreshes the whole view. onBindViewHolder fills in the store name, distance,
 * address, id, and the first manager's name and phone. It falls back to "暂无" or hides a view when
 * a value is missing, and attaches a click listener to each row.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.StoreBindingActivity;
import com.velnono.mobile.model.StoreListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<StoreListResult.Store> mItemResults = new ArrayList();

    public StoreListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<StoreListResult.Store> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreHolder(mInflater.inflate(R.layout.item_store_selete_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreHolder) {
            StoreHolder storeHolder = (StoreHolder) holder;
            // item is final so that the click listener created below can capture the store from
            // this bind.
            final StoreListResult.Store item = mItemResults.get(position);
            storeHolder.store_name.setText(item.storeName);
            // The distance gets a km suffix, so a distance of 1.2 shows as 1.2km. When the
            // distance is absent, the view is hidden so a recycled row loses an earlier distance.
            if (Utils.notNull(item.distance)) {
                storeHolder.distance.setText(item.distance + "km");
                storeHolder.distance.setVisibility(View.VISIBLE);
            } else {
                storeHolder.distance.setVisibility(View.GONE);
            }

            if (Utils.notNull(item.storeAddress)) {
                storeHolder.address.setText(item.storeAddress);
            } else {
                storeHolder.address.setText("暂无");
            }

            if (Utils.notNull(item.id)) {
                storeHolder.store_id.setText("ID: " + item.id);
                storeHolder.store_id.setVisibility(View.VISIBLE);
            } else {
                storeHolder.store_id.setVisibility(View.GONE);
            }

            String name = "暂无";
            String phone = "暂无";
            // Only the first manager entry is read, and only if it holds more than two strings.
            // Index 1 becomes the name and index 2 the phone. An entry of size 2, or no managers
            // at all, leaves both as "暂无".
            if (Utils.notNullWithListSize(item.managerList)) {
                if (item.managerList.size() > 0) {
                    ArrayList<String> contract = item.managerList.get(0);
                    if (Utils.notNullWithListSize(contract)) {
                        if (contract.size() > 2) {
                            name = contract.get(1);
                            phone = contract.get(2);
                        }
                    }
                }
            }
            storeHolder.name.setText(name);
            storeHolder.phone.setText(phone);

            // The new listener replaces any earlier one on the recycled row view, so a tap always
            // opens the store bound last.
            storeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreBindingActivity.start(mContext, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    public static class StoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_name)
        TextView store_name;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.store_id)
        TextView store_id;
        @BindView(R.id.distance)
        TextView distance;

        public StoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

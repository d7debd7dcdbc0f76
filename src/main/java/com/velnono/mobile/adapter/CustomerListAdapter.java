/*
 * Shows customers as rows of name and level and turns gestures into callbacks. A tap reports the
 * customer through onSelectedItem and a long press through onDeleteItem, both on the listener set
 * with setCustomerOnSelectListener. The adapter keeps no selection or deletion state of its own,
 * and its rows change only through setData.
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
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CustomerDetailResult.Customer> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CustomerListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row.
     */
    public void setData(ArrayList<CustomerDetailResult.Customer> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new RemarkHolder(mInflater.inflate(R.layout.item_customer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RemarkHolder) {
            RemarkHolder remarkHolder = (RemarkHolder) holder;
            final CustomerDetailResult.Customer item = mItemResults.get(position);
            remarkHolder.name_tv.setText(item.name);
            remarkHolder.level_tv.setText(item.level);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws NullPointerException if no listener was set before the tap. The same
                    // holds for the long-press handler below.
                    customerOnSelectListener.onSelectedItem(item);
                }
            });
            remarkHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The customer is only reported here. Removing it from the list is left to the
                    // listener.
                    customerOnSelectListener.onDeleteItem(item);
                    // Returning true consumes the long press, so lifting the finger does not
                    // also deliver a normal click to onSelectedItem.
                    return true;
                }
            });
        }
    }

    public static class RemarkHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.level_tv)
        TextView level_tv;

        public RemarkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }

    /**
     * Both methods receive the customer that was bound to the pressed row when the row was last
     * bound.
     */
    public interface CustomerOnSelectListener {
        void onSelectedItem(CustomerDetailResult.Customer customer);

        void onDeleteItem(CustomerDetailResult.Customer customer);
    }

    /**
     * Package-private, and null until setCustomerOnSelectListener is called.
     */
    CustomerOnSelectListener customerOnSelectListener;

    public void setCustomerOnSelectListener(CustomerOnSelectListener customerOnSelectListener) {
        this.customerOnSelectListener = customerOnSelectListener;
    }

}

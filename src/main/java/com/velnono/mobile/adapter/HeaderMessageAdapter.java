/*
 * Shows header messages in a RecyclerView, one row per message with its creation time, title and
 * content, and opens a message detail screen when a row is tapped. setData swaps in a new list,
 * getItemCount reads its size, and each bind reads the item at its position. setData does not call
 * notifyDataSetChanged, so the caller must refresh the adapter after replacing the data.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.MessageDetailActivity;
import com.velnono.mobile.model.HeaderMessageListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Description： 消息通知
 */
public class HeaderMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the count is 0 before setData is called.
     */
    private ArrayList<HeaderMessageListResult.HeaderMessage> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    public HeaderMessageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Kept so the row click listener can start the detail activity.
        mContext = context;
    }


    private Context mContext;

    public void setData(ArrayList<HeaderMessageListResult.HeaderMessage> list) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show up here after a refresh.
        mItemResults = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // Final so the anonymous listener can capture it, and each bind installs a fresh
            // listener, so a recycled row opens the message it shows now.
            final HeaderMessageListResult.HeaderMessage item = mItemResults.get(position);
            productHolder.date_tv.setText(item.createTime);
            productHolder.title_tv.setText(item.title);
            productHolder.content_tv.setText(item.content);

            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content is passed before title.
                    MessageDetailActivity.start(mContext,item.content,item.title);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list gives a count of 0.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView date_tv;
        TextView content_tv;
        TextView title_tv;
        View detail_layout;

        public ProductHolder(View itemView) {
            super(itemView);
            this.date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            this.content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            this.title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            this.detail_layout = itemView.findViewById(R.id.detail_layout);
        }
    }
}

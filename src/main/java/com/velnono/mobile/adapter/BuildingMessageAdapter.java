/*
 * Lists building messages as rows showing date, title and content text; tapping a row opens the
 * message detail screen with the whole message object. The holder finds its views directly with
 * findViewById rather than through ButterKnife.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingMessageDetailActivity;
import com.velnono.mobile.model.BuildingMessageListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class BuildingMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BuildingMessageListResult.BuildingMessage> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;

    public BuildingMessageAdapter( Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<BuildingMessageListResult.BuildingMessage> list){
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
            // The item is final so the click listener can capture it; each bind installs a new
            // listener, so a recycled row opens the message it currently shows.
            final BuildingMessageListResult.BuildingMessage item = mItemResults.get(position);
            productHolder.date_tv.setText(item.createTime);
            productHolder.title_tv.setText(item.title);
            productHolder.content_tv.setText(item.content);
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuildingMessageDetailActivity.start(mContext, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0 ;
        // A list that Utils.notNullWithListSize rejects gives zero rows, and onBindViewHolder is
        // never asked to read it.
        if (Utils.notNullWithListSize(mItemResults)){
            count = mItemResults.size();
        }
        return count;
    }


    /**
     * Holder that finds its views once at creation, so each bind only sets text; findViewById
     * returns null for any id missing from item_message_list.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        TextView date_tv;
        TextView title_tv;
        TextView content_tv;
        View detail_layout;

        public ProductHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            content_tv =  itemView.findViewById(R.id.content_tv);
            detail_layout =  itemView.findViewById(R.id.detail_layout);
        }


    }
}

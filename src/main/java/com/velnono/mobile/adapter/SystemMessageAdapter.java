/*
 * Lists system messages and sends a tap to a screen chosen from the message's messageType and the
 * adapter's type. Each row shows createTime, title and receiverName, with one of two icons. When
 * type is 1, a tap opens a detail screen for the message. For any other type, it opens a
 * per-category list, or the feedback detail by message id.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BrokerIn7DayVisitActivity;
import com.velnono.mobile.activity.MessageSuugestDetailActivity;
import com.velnono.mobile.activity.RemarkDetailActivity;
import com.velnono.mobile.activity.RemarkSystemMessageListActivity;
import com.velnono.mobile.activity.VisitSystemMessageListActivity;
import com.velnono.mobile.model.SystemMessageListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SystemMessageListResult.SystemMessage> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Selects the tap routing in onClick; it stays 0 until setType is called, which takes the
     * non-1 branch.
     */
    private int type;

    public SystemMessageAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must refresh the
     * RecyclerView after it.
     */
    public void setData(ArrayList<SystemMessageListResult.SystemMessage> area) {
        this.mItemResults = area;
    }
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_system_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aholder, int position) {

        if (aholder instanceof ProductHolder) {
            ProductHolder holder = (ProductHolder) aholder;
            final SystemMessageListResult.SystemMessage item = mItemResults.get(position);

            holder.date_tv.setText(item.createTime);
            holder.title_tv.setText(item.title);
            holder.content_tv.setText(item.receiverName);
            // The first messageType literal picks icon_message1; every other type, including the
            // other two literals, gets icon_message2.
            holder.icon_product.setImageResource(item.messageType.equals("带看提醒")?R.drawable.icon_message1:R.drawable.icon_message2);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is read when the row is tapped, not when it is bound, so a later
                    // setType changes routing for rows already on screen.
                    if (type == 1){
                        if (item.messageType.equals("带看提醒")){
                            // targetId, not id, identifies the detail to open for this message
                            // type.
                            RemarkDetailActivity.start(mContext,item.targetId);

                        }else if (item.messageType.equals("访客提醒")){
                            BrokerIn7DayVisitActivity.start(mContext);
                        }
                    }else {
                        // A message type matching none of the literals falls through both
                        // branches, and the tap does nothing. In the type 1 branch, the third
                        // literal is ignored too.
                        if (item.messageType.equals("带看提醒")){
                            RemarkSystemMessageListActivity.start(mContext);
                        }else if (item.messageType.equals("访客提醒")){
                            VisitSystemMessageListActivity.start(mContext);

                        }else if (item.messageType.equals("反馈信息")){
                            MessageSuugestDetailActivity.start(mContext,String.valueOf(item.id));
                        }

                    }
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

    static class ProductHolder extends RecyclerView.ViewHolder {

        TextView date_tv;
        TextView title_tv;
        TextView content_tv;
        ImageView icon_product;

        public ProductHolder(View itemView) {
            super(itemView);

            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            icon_product = (ImageView) itemView.findViewById(R.id.icon_product);
        }
    }
}

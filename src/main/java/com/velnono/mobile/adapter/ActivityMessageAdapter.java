/*
 * Shows activity messages in a RecyclerView, one row per message with its creation time and title,
 * and opens MessageDetailActivity with the message's content and title when a row is tapped. The
 * caller passes the list in through setData. setData only swaps the list reference, so the caller
 * has to trigger a refresh for the rows to change. getItemCount guards the list through
 * Utils.notNullWithListSize before reading its size.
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
import com.velnono.mobile.model.ActivityMessageListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class ActivityMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater mInflater;
	/**
	 * Starts as an empty list, so the adapter reports zero rows until setData is called.
	 */
	private ArrayList<ActivityMessageListResult.ActivityMessage> mItemResults = new ArrayList<>();
	private Context mContext;

	public ActivityMessageAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	/**
	 * Replaces the list reference and does not notify, so visible rows keep their old binding
	 * until the adapter is refreshed.
	 */
	public void setData(ArrayList<ActivityMessageListResult.ActivityMessage> area) {
		this.mItemResults = area;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ProductHolder holder = new ProductHolder(
				mInflater.inflate(R.layout.item_activity_message_list, viewGroup, false));

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		if (viewHolder instanceof ProductHolder) {
			ProductHolder holder = (ProductHolder) viewHolder;
			// Declared final so the click listener can capture the row's own message; each bind
			// installs a fresh listener on recycled rows.
			final ActivityMessageListResult.ActivityMessage item = mItemResults.get(i);
			holder.date_tv.setText(item.createTime);
			holder.title_tv.setText(item.title);
			// The message body stays hidden in the list and is only passed on to the detail
			// screen.
			holder.content_tv.setVisibility(View.GONE);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MessageDetailActivity.start(mContext, item.content, item.title);
				}
			});
		}
	}


	@Override
	public int getItemCount() {
		int count = 0;
		// Count stays 0 unless the utility accepts the list, which covers a null passed to
		// setData.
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
			date_tv = (TextView) itemView.findViewById(R.id.date_tv);
			content_tv = (TextView) itemView.findViewById(R.id.content_tv);
			title_tv = (TextView) itemView.findViewById(R.id.title_tv);
			detail_layout = itemView.findViewById(R.id.detail_layout);
		}
	}
}

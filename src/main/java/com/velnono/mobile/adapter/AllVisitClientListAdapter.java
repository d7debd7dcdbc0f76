/*
 * Lists a broker's followed clients, each row showing the logo, name and last visit date. A call
 * button and the weixun label appear only when the client has a weixinTel. The copy button puts
 * the client's name on the clipboard, shows a toast and calls Utils.getWechatApi. Tapping a row
 * opens VisitDetailActivity for the client's openId. setData replaces the list and notifies the
 * RecyclerView, and ProductHolder gets its views through ButterKnife.
 */
package com.velnono.mobile.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.VisitDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BrokerFollowResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class AllVisitClientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<BrokerFollowResult.BrokerFollowDetail> list = new ArrayList<>();
	private Context mContext;

	private LayoutInflater mInflater;

	public AllVisitClientListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	public void setData(ArrayList<BrokerFollowResult.BrokerFollowDetail> area) {
		this.list = area;
		// Notifying after the swap makes the RecyclerView re-query getItemCount and rebind every
		// visible row.
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ProductHolder holder = new ProductHolder(
				mInflater.inflate(R.layout.item_visit_all_list, viewGroup, false));

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		if (viewHolder instanceof ProductHolder) {
			ProductHolder holder = (ProductHolder) viewHolder;
			// Final so the three click listeners below each capture this row's client.
			final BrokerFollowResult.BrokerFollowDetail bean = list.get(i);
			T.setImage(holder.client_image, bean.logoUrl);
			holder.client_name.setText(bean.name);
			// The last visit date is shown after a fixed text label.
			holder.visit_time.setText("最近访问: " + bean.lastDate);
			// Visibility is set in both branches because holders are recycled; a row that showed
			// the call button for one client would otherwise keep it for a client without a
			// number.
			if (Utils.notNull(bean.weixinTel)) {
				holder.weixun.setVisibility(View.VISIBLE);
				holder.call_tel_line.setVisibility(View.VISIBLE);
				holder.call_tel.setVisibility(View.VISIBLE);
				holder.call_tel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The number passed on is the client's weixinTel.
						Utils.openTelDialog(mContext, bean.weixinTel);
					}
				});
			} else {
				holder.weixun.setVisibility(View.GONE);
				holder.call_tel_line.setVisibility(View.GONE);
				holder.call_tel.setVisibility(View.GONE);
			}
			holder.coyp_wx.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Copies bean.name, not weixinTel, to the system clipboard before the toast
					// and the WeChat call.
					ClipboardManager tvCopy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
					tvCopy.setText(bean.name);
					Utils.showToast(mContext, "复制微信成功，正在跳转微信");
					Utils.getWechatApi(mContext);
				}
			});

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					VisitDetailActivity.start(mContext, bean.openId);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (Utils.notNullWithListSize(list)) {
			count = list.size();
		}
		return count;
	}

	/**
	 * The package-private fields are filled by ButterKnife.bind through the matching ViewBinder,
	 * which assigns them directly.
	 */
	static class ProductHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.client_image)
		RoundedImageView client_image;
		@BindView(R.id.client_name)
		TextView client_name;
		@BindView(R.id.weixun)
		TextView weixun;
		@BindView(R.id.visit_time)
		TextView visit_time;
		@BindView(R.id.coyp_wx)
		View coyp_wx;
		@BindView(R.id.call_tel_line)
		View call_tel_line;
		@BindView(R.id.call_tel)
		View call_tel;

		public ProductHolder(View itemView) {
			super(itemView);
			// Must run after super so the views are found inside this row's itemView.
			ButterKnife.bind(this, itemView);
		}
	}
}

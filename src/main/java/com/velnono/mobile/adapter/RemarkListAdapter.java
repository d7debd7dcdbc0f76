/*
 * Fills a RecyclerView with remark entries, one item_remark_list row per entry. setData swaps in
 * the caller's list and redraws. onBindViewHolder then writes the entry's name, initial, phone,
 * count line, time, building and status into the row. It also wires taps on the row to
 * RemarkDetailActivity.start and taps on the visit button to RemarkVisitDetailActivity.start, each
 * with the entry's id. Rows are recycled, so every bind resets each view it touches rather than
 * relying on what an earlier bind left there.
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
import com.velnono.mobile.activity.RemarkDetailActivity;
import com.velnono.mobile.activity.RemarkVisitDetailActivity;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class RemarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    private ArrayList<RemarkListResult.Remark> mItemResults = new ArrayList<RemarkListResult.Remark>();
    private int state;

    public RemarkListAdapter(Context context,int state) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.state=state;
    }

    public void setData(ArrayList<RemarkListResult.Remark> data) {
        // The caller's list is stored itself, not copied, and every row is redrawn.
        mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_remark_list, parent, false);
        return new RemarkHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemarkHolder) {
            final RemarkHolder remarkHolder = (RemarkHolder) holder;
            final RemarkListResult.Remark item = mItemResults.get(position);
            if (Utils.notNull(item.name)) {
                // The icon shows the first character of the name, e.g. name "Lee" gives "L". The
                // else branch blanks both views so a recycled row keeps no old name.
                remarkHolder.icon.setText(item.name.substring(0, 1));
                remarkHolder.name.setText(item.name);
            } else {
                remarkHolder.icon.setText("");
                remarkHolder.name.setText("");
            }
            remarkHolder.phone.setText(item.tel);
            StringBuilder stringBuilder = new StringBuilder();
            // With 3 remarks and 2 visits the text is "报备3带看2"; with 0 visits the second part is
            // left off, giving "报备3".
            stringBuilder.append("报备" + item.remarkNumberOfTimes);
            if (item.visitNumberOfTimes > 0)
                stringBuilder.append("带看" + item.visitNumberOfTimes);
            if (Utils.notNull(stringBuilder.toString())) {
                remarkHolder.des.setText(stringBuilder.toString());
                remarkHolder.des.setVisibility(View.VISIBLE);
            } else {
                remarkHolder.des.setVisibility(View.GONE);
            }
            remarkHolder.time.setText(item.createTime);
            remarkHolder.building_name.setText("报备 " + item.houseName);
            // item.state must not be null, since equals is called on it. Only these three values
            // restyle the tag; any other value clears its text and background.
            if (item.state.equals("已报备")) {
                remarkHolder.state.setText("已报备");
                remarkHolder.state.setBackgroundResource(R.drawable.remark_green_tag_bg);
                remarkHolder.state.setTextColor(ContextCompat.getColor(mContext, R.color.new_green));
            } else if (item.state.equals("已带看")) {
                remarkHolder.state.setText("已带看");
                remarkHolder.state.setBackgroundResource(R.drawable.remark_blue_tag_bg);
                remarkHolder.state.setTextColor(ContextCompat.getColor(mContext, R.color.new_blue));
            } else if (item.state.equals("已成交")) {
                remarkHolder.state.setText("已成交");
                remarkHolder.state.setBackgroundResource(R.drawable.remark_orange_tag_bg);
                remarkHolder.state.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            } else {
                remarkHolder.state.setText("");
                remarkHolder.state.setBackgroundResource(0);
            }
            // Listeners are set on every bind because the holder is reused. Each one captures this
            // bind's item, so a tap uses the id of the entry now shown.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemarkDetailActivity.start(mContext, item.id);
                }
            });

            // The visit button shows only for a state equal to this fourth literal, which is none
            // of the three styled above. Such a row therefore has an empty status tag and a
            // visible button.
            if (item.state.equals("已生成")) {
                remarkHolder.visit_btn.setVisibility(View.VISIBLE);
            } else {
                remarkHolder.visit_btn.setVisibility(View.GONE);
            }

            remarkHolder.visit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemarkVisitDetailActivity.start(mContext, item.id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count falls back to zero when the Utils check on the list fails.
        return Utils.notNullWithListSize(mItemResults)?mItemResults.size():0;
    }

    /**
     * The constructor fills the holder's eight TextView fields through ButterKnife.bind, so they
     * are ready before the first onBindViewHolder.
     */
    public static class RemarkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        TextView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.visit_btn)
        TextView visit_btn;

        public RemarkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

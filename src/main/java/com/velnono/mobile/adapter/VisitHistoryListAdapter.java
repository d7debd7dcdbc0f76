/*
 * Shows visit records as a vertical timeline in a RecyclerView, one row per BrokerIdIn7DayDetail,
 * and each row is either a building card or a shop card. setData replaces the list and redraws,
 * and onCreateViewHolder inflates item_visit_history_list into a ProductHolder that binds its own
 * views. onBindViewHolder uses the position both to index the list and to decide which connector
 * lines to show, so every bind depends on the current list size. getItemCount reports that same
 * list, which keeps positions within range.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BrokerIdIn7DayResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class VisitHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty rather than null at first, so the count is valid before setData runs.
     */
    private ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public VisitHistoryListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    /**
     * Keeps the caller's list object without copying it. notifyDataSetChanged then rebinds all
     * visible rows, which also updates which row is last and so which connector lines are shown.
     */
    public void setData(ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> area) {
        list = area;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row gets the parent's layout parameters, and attaching it is left to RecyclerView.
        return new ProductHolder(mInflater.inflate(R.layout.item_visit_history_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            final BrokerIdIn7DayResult.BrokerIdIn7DayDetail bean = list.get(position);

            // hide the timeline connector above the first item and below the last one
            if (position == 0) {
                productHolder.top_lines.setVisibility(View.INVISIBLE);
            } else {
                // The else branches are needed because a recycled holder may have been the first
                // or last row before.
                productHolder.top_lines.setVisibility(View.VISIBLE);
            }
            // With three rows, position 0 hides only top_lines, position 2 hides only
            // bottom_lines, and position 1 shows both. A single row hides both. INVISIBLE keeps
            // each line's space, so row content does not shift.
            if (position == list.size() - 1) {
                productHolder.bottom_lines.setVisibility(View.INVISIBLE);
            } else {
                productHolder.bottom_lines.setVisibility(View.VISIBLE);
            }

            productHolder.enterName.setText(bean.enterName);
            productHolder.date_tv.setText(bean.createDate + " " + bean.phoneType + " " + bean.netType);
            productHolder.enterName.setText(bean.enterName);
            // Set for both branches, and the shop branch then replaces it with the signed-in
            // user's real name. In the building branch it sits inside client_layout, which is
            // hidden.
            productHolder.user_name.setText(bean.name);

            // visitType "1" is a building visit; otherwise the visit was to the broker's shop
            if (bean.visitType.equals("1")) {
                T.setImage(productHolder.building_image, bean.buildingImage);
                productHolder.building_name.setText(bean.buildingName);
                // An averagePrice of 12000 shows as 12000元/㎡. On the next line, a layoutType of X
                // and a floorRage of 89 give X 89㎡.
                productHolder.price_tv.setText(bean.averagePrice + "元/㎡");
                productHolder.layout.setText(bean.layoutType + " " + bean.floorRage + "㎡");
                // A visitBuildingTimes of 2 gives 第2次看此房.
                productHolder.count_tv.setText("第" + bean.visitBuildingTimes + "次看此房");
                // Both cards get an explicit visibility in each branch, so a recycled holder never
                // shows its previous card.
                productHolder.building_layout.setVisibility(View.VISIBLE);
                productHolder.client_layout.setVisibility(View.GONE);
                // Set again on every bind, so the tap opens the building of the bean currently
                // shown in this holder.
                productHolder.building_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuildingDetailActivity.start(mContext, bean.buildingId);
                    }
                });
            } else {
                // The shop card takes the logo and name of the signed-in user from stored
                // preferences, not from the record.
                UserResult.User user = APP.getPref().getUser();
                T.setImage(productHolder.user_image, user.userLogo);
                productHolder.user_name.setText(user.realName);
                productHolder.count_tv.setText("第" + bean.visitTimes + "次看你的微店");
                productHolder.building_layout.setVisibility(View.GONE);
                productHolder.client_layout.setVisibility(View.VISIBLE);
                productHolder.client_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the shop card passes the record's mapath on to be opened.
                        Utils.openMiniProgram(mContext, bean.mapath);
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        // Falls back to 0 when the helper check fails, so list.size() is not called then.
        return Utils.notNullWithListSize(list) ? list.size() : 0;
    }


    /**
     * Holds the two connector lines, the views for both card kinds and the shared texts, all bound
     * once when the holder is built.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_lines)
        View top_lines;
        @BindView(R.id.bottom_lines)
        View bottom_lines;

        @BindView(R.id.enterName)
        TextView enterName;

        @BindView(R.id.building_layout)
        View building_layout;
        @BindView(R.id.building_image)
        ImageView building_image;
        @BindView(R.id.building_name)
        TextView building_name;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.layout)
        TextView layout;

        @BindView(R.id.client_layout)
        View client_layout;
        @BindView(R.id.user_image)
        ImageView user_image;
        @BindView(R.id.user_name)
        TextView user_name;

        @BindView(R.id.date_tv)
        TextView date_tv;
        @BindView(R.id.count_tv)
        TextView count_tv;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

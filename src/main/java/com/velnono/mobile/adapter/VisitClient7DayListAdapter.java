/*
 * Shows client visit records in a RecyclerView, one row per BrokerIdIn7DayDetail, and each row is
 * either a building card or a shop card. setData swaps in the list and redraws, and
 * onCreateViewHolder inflates item_visit_day_list into a ProductHolder that binds its own views.
 * onBindViewHolder then copies the record at the position into the holder and wires the tap on the
 * visible card. The list field is the only state these calls share, and onBindViewHolder indexes
 * it directly with the position, so getItemCount must stay in step with it.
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
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class VisitClient7DayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list rather than null, so counting works before setData is first called.
     */
    private ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public VisitClient7DayListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    /**
     * Stores the caller's list itself, not a copy. Later edits to it are not announced to
     * RecyclerView until another notify call, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> area) {
        list = area;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters but
        // leaves attaching it to RecyclerView.
        return new ProductHolder(mInflater.inflate(R.layout.item_visit_day_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            final BrokerIdIn7DayResult.BrokerIdIn7DayDetail bean = list.get(position);
            T.setImage(productHolder.client_image, bean.logoUrl);
            productHolder.client_name.setText(bean.name);
            productHolder.enterName.setText(bean.enterName);
            productHolder.date_tv.setText(bean.createDate + " " + bean.phoneType + " " + bean.netType);
            productHolder.enterName.setText(bean.enterName);

            // visitType "1" is a building visit; otherwise the visit was to the broker's shop
            if (bean.visitType.equals("1")) {
                T.setImage(productHolder.building_image, bean.buildingImage);
                productHolder.building_name.setText(bean.buildingName);
                // An averagePrice of 12000 shows as 12000元/㎡. On the next line, a layoutType of X
                // and a floorRage of 89 give X 89㎡.
                productHolder.price_tv.setText(bean.averagePrice + "元/㎡");
                productHolder.layout.setText(bean.layoutType + " " + bean.floorRage + "㎡");
                // A visitBuildingTimes of 3 gives 第3次看此房.
                productHolder.count_tv.setText("第" + bean.visitBuildingTimes + "次看此房");
                // Each branch sets the visibility of both cards because holders are recycled. A
                // holder last bound to the other branch would otherwise keep showing its old card.
                productHolder.building_layout.setVisibility(View.VISIBLE);
                productHolder.client_layout.setVisibility(View.GONE);
                // A fresh listener is set on every bind, so the tap uses this row's bean and not
                // the bean a recycled holder showed before.
                productHolder.building_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuildingDetailActivity.start(mContext, bean.buildingId);
                    }
                });
            } else {
                // The shop card shows the signed-in user's logo and real name from stored
                // preferences, so it shows the same person on every shop row.
                UserResult.User user = APP.getPref().getUser();
                T.setImage(productHolder.user_image, user.userLogo);
                productHolder.user_name.setText(user.realName);
                productHolder.count_tv.setText("第" + bean.visitTimes + "次看你的微店");
                productHolder.building_layout.setVisibility(View.GONE);
                productHolder.client_layout.setVisibility(View.VISIBLE);
                productHolder.client_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The record's mapath is passed as the target to open when the shop card
                        // is tapped.
                        Utils.openMiniProgram(mContext,bean.mapath);
                    }
                });
            }
        }

    }


    @Override
    public int getItemCount() {
        // When the helper check fails, the count is 0 and list.size() is not called.
        return Utils.notNullWithListSize(list) ? list.size() : 0;
    }

    /**
     * Holds the views for both card kinds plus the shared client, date and counter views. Binding
     * them once in the constructor leaves onBindViewHolder only to fill and toggle them.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.client_image)
        RoundedImageView client_image;
        @BindView(R.id.client_name)
        TextView client_name;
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

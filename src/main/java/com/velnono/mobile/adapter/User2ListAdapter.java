/*
 * Lists users with avatar, name and a role label, and opens PhoneDetailActivity with the tapped
 * user. setData replaces the list and notifies the RecyclerView. Each row reads its User from that
 * list by position.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.PhoneDetailActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class User2ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<UserResult.User> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public User2ListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setData(ArrayList<UserResult.User> area) {
        this.list = area;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.item_user2_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aholder, int position) {

        if (aholder instanceof ProductHolder) {
            ProductHolder holder = (ProductHolder) aholder;
            final UserResult.User bean = list.get(position);
            // userLogo goes through T.setHeadImage, the same call UserListAdapter uses for
            // avatars.
            T.setHeadImage(holder.imageView,bean.userLogo);
            holder.name_tv.setText(bean.name);
            // Despite its name, the phone view shows a role: isManager equal to "1" gives the
            // first label, and any other value gives the second.
            holder.phone.setText(bean.isManager.equals("1")? "店长":"普通经纪人");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean captured at bind time is passed whole to the next screen.
                    PhoneDetailActivity.start(mContext,bean);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // count stays 0 unless Utils.notNullWithListSize accepts the list.
        if (Utils.notNullWithListSize(list)) {
            count = list.size();
        }
        return count;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {


        RoundedImageView imageView;
        TextView phone;
        TextView name_tv;

        View phone_call;

        /**
         * Fields are filled by findViewById once, when the holder is created, and reused on every
         * rebind.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.image);
            phone = (TextView) itemView.findViewById(R.id.phone);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            phone_call =(View)itemView.findViewById(R.id.phone_call);
        }
    }
}

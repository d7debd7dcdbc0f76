/*
 * Feeds an indexed city list built on the indexablerv library, which asks separately for section
 * title rows and for city rows. Title rows show the title string the library passes in, and city
 * rows show CityBean.cityName. Each holder type binds its one TextView through ButterKnife in its
 * constructor.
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
import com.velnono.mobile.model.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class PopCitySelectContentAdapter extends IndexableAdapter<CityBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    public PopCitySelectContentAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Rows are inflated with attachToRoot false so that the RecyclerView adds them itself.
        View view = mInflater.inflate(R.layout.item_city_select_content_title, parent, false);
        return new ViewHolderHeaderList(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Uses a fresh inflater from mContext instead of mInflater; both come from the same
        // context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_select_content_layout, parent, false);
        ViewHolderList holder = new ViewHolderList(view);
        return holder;
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title rows coming only from onCreateTitleViewHolder, which always
        // returns ViewHolderHeaderList.
        ViewHolderHeaderList viewHolderHeaderList = (ViewHolderHeaderList) holder;
        viewHolderHeaderList.citySelectTitle.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CityBean cityBean) {
        // The cast relies on content rows coming only from onCreateContentViewHolder, which always
        // returns ViewHolderList.
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        viewHolderList.citySelectName.setText(cityBean.cityName);
    }

    /**
     * Its field is public, so the matching ViewBinder can assign it.
     */
    public static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.city_select_name) public TextView citySelectName;

        public ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolderHeaderList extends RecyclerView.ViewHolder {
        @BindView(R.id.city_select_title) public TextView citySelectTitle;

        public ViewHolderHeaderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows building search results, highlighting the typed keyword in each name, and reports which
 * result is tapped. setData stores the results together with the keyword that produced them, and
 * onBindViewHolder uses both. The type given at construction decides whether a description line is
 * shown and is passed back to the SearchKeyListener with the tapped BuildingDetail.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.model.BuildingResult.BuildingDetail;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class WXBuildingCommunitySearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BuildingDetail> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int type;
    /**
     * Set only through setData together with the results, so the highlight always matches the list
     * on screen.
     */
    private String mInputKeyword;
    private SearchKeyListener searchKeyListener;

    public WXBuildingCommunitySearchListAdapter(Context context,int type, SearchKeyListener searchKeyListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.type = type;
        this.searchKeyListener = searchKeyListener;
    }

    public void setData(ArrayList<BuildingDetail> mItemResults,String mInputKeyword) {
        this.mItemResults = mItemResults;
        this.mInputKeyword = mInputKeyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(
                mInflater.inflate(R.layout.item_wx_building_community_search_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            SearchHolder remarkHolder = (SearchHolder) holder;
            final BuildingDetail bean = mItemResults.get(position);
            // With no keyword, the name is shown as plain text with no HTML parsing.
            if(Utils.notNull(mInputKeyword)){
                // The text is HTML-escaped, each literal occurrence of the keyword is wrapped in a
                // font tag, and the result is parsed as HTML. For example, "Court" in "Garden Court"
                // becomes "Garden <font color='#e84364'>Court</font>". Matching is case-sensitive.
                remarkHolder.name_tv.setText(Html.fromHtml(Utils.highlight(bean.name, mInputKeyword)));
            }
            else {
                remarkHolder.name_tv.setText(bean.name);
            }
            // Only type 0 shows the line; for example takeLookCount 57 gives "30天浏览量57网商认证专家".
            // Other types hide it with GONE so the row becomes shorter.
            if(type == 0){
                remarkHolder.des_tv.setText("30天浏览量"+bean.takeLookCount+"网商认证专家");
                remarkHolder.des_tv.setVisibility(View.VISIBLE);
            }else {
                remarkHolder.des_tv.setVisibility(View.GONE);
            }

            // A new listener on each bind captures the current bean, so a reused holder reports
            // the building it now shows.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // A null listener makes taps do nothing.
                   if(Utils.notNull(searchKeyListener)){
                       searchKeyListener.onSelected(bean,type);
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

    public interface SearchKeyListener{
        void onSelected(BuildingDetail buildingDetail,int type);
    }

    /**
     * Holder with package-private fields that ButterKnife fills when the constructor calls bind.
     */
    static class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.des_tv)
        TextView des_tv;

        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

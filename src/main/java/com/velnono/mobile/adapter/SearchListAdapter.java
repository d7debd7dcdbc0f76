/*
 * Lists buildings found by a search, one item_search_text row per entry, with the typed keyword
 * marked in each name. setData stores the results together with the keyword, so rows highlight the
 * keyword given with the current results. A tap passes the chosen entry and the adapter's fixed
 * type back through SearchKeyListener.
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
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    /**
     * Fixed at construction and handed back unchanged with every selection, so one listener can
     * tell which list a selection came from.
     */
    private int type;
    private String mInputKeyword;

    public interface SearchKeyListener{
        void onSelected(BuildingResult.BuildingDetail buildingDetail,int type);
    }
    private SearchKeyListener searchKeyListener;

    public SearchListAdapter(Context context, int type, SearchKeyListener searchKeyListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.type=type;
        this.searchKeyListener=searchKeyListener;
    }

    /**
     * Keyword and list are replaced together in one call, then every row is redrawn. The list is
     * stored itself, not copied.
     */
    public void setData(ArrayList<BuildingResult.BuildingDetail> data,String mInputKeyword) {
        mItemResults = data;
        this.mInputKeyword=mInputKeyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_text, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            final SearchHolder remarkHolder = (SearchHolder) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            // Every occurrence of the keyword is wrapped in a font tag and the escaped name is rendered
            // as HTML: keyword "ab" in "abcab" colours both. item.name must be non-null. Without a
            // keyword the name is shown as plain text.
            if(Utils.notNull(mInputKeyword)) {
                remarkHolder.name_tv.setText(Html.fromHtml(Utils.highlight(item.name, mInputKeyword)));
            }else{
                remarkHolder.name_tv.setText(item.name);
            }
            // The listener captures this bind's item, so a recycled row reports the entry it now
            // shows.
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if(Utils.notNull(searchKeyListener)) {
                        searchKeyListener.onSelected(item,type);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the Utils check on the list fails.
        return Utils.notNullWithListSize(mItemResults)?mItemResults.size():0;
    }

    /**
     * Holder whose name_tv is bound by ButterKnife in the constructor.
     */
    static class SearchHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView name_tv;

        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

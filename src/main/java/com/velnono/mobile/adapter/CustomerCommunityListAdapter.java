/*
 * Shows buildings as name and address rows, highlighting the keyword passed to setData inside each
 * name when one is given. setData replaces the list and the keyword together, so the highlight
 * always belongs to the results it came with. A tap posts a CustomerBuildingSelecteEvent with the
 * tapped building and flag 0 on the default EventBus, then finishes the hosting activity.
 */
package com.velnono.mobile.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerBuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CustomerCommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    /**
     * When this is null or rejected by Utils.notNull, names are shown as plain text.
     */
    private String mInputKeyword;
    private LayoutInflater mInflater;
    private Activity mContext;

    public CustomerCommunityListAdapter(Activity context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setData(ArrayList<BuildingResult.BuildingDetail> list,String inputKeyword) {
        // Keeps the caller's list reference as is, without copying it.
        mItemResults = list;
        mInputKeyword = inputKeyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new SearchHolder(mInflater.inflate(R.layout.item_cutomer_community_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchHolder) {
            SearchHolder remarkHolder = (SearchHolder) holder;
            final BuildingResult.BuildingDetail item = mItemResults.get(position);
            if(Utils.notNull(mInputKeyword)){
                // Wraps each literal, case-sensitive occurrence of the keyword in a font tag and
                // renders the name as HTML. For example, "Park" in "Lake Park" becomes "Lake <font
                // color='#e84364'>Park</font>". The rest of the name is escaped.
                remarkHolder.name_tv.setText(Html.fromHtml(Utils.highlight(item.name, mInputKeyword)));
            }else {
                remarkHolder.name_tv.setText(item.name);
            }
            remarkHolder.address_tv.setText(item.address);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag 0 tells subscribers the pick came from this list.
                    // CustomerBuildingSelectAdapter uses 1 for the same event.
                    EventBus.getDefault().post(new CustomerBuildingSelecteEvent(item,0));
                    mContext.finish();
                }
            });
        }
    }

    static class SearchHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.address_tv)
        TextView address_tv;

        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.size() : 0;
    }
}

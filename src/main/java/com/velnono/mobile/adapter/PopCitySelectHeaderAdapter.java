/*
 * Supplies a header block for the indexed city list that shows the current city and reports taps
 * on it. The constructor passes index, title and data to IndexableHeaderAdapter, and stores the
 * current city and a spacing size. onCreateContentViewHolder inflates the header row.
 * onBindContentViewHolder shows currCity's name, hides popCityLsRv and popCityLs, and routes row
 * clicks through onClickMode to the callback registered with setPopCitySelectHeaderEvent.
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
import com.velnono.mobile.view.SpacesItemDecoration;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class PopCitySelectHeaderAdapter extends IndexableHeaderAdapter implements CitySelectListener {
    private Context mContext;
    /**
     * The only view type this header reports through getItemViewType.
     */
    private static final int TYPE = 1;
    /**
     * Static so the static ViewHolderList can read it. Each constructor call overwrites it, so
     * holders use the value from the most recently built adapter, and it stays 0 until an adapter
     * has been built.
     */
    static int spacingInPixels;

    private CityBean currCity;

    /**
     * Null until setPopCitySelectHeaderEvent is called; clicks before that are ignored.
     */
    private onPopCitySelectHeaderBackCall popCitySelectHeaderBackCall = null;

    public PopCitySelectHeaderAdapter(Context context, CityBean currCity, String index, String indexTitle, List datas) {
        super(index, indexTitle, datas);
        mContext = context;
        this.currCity = currCity;

        spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.item_select_hin_shan);
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_header, parent, false);
        ViewHolderList holder = new ViewHolderList(view);
        return holder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;

        // The bound entity is not read: every header row shows currCity, which must be non-null
        // here.
        viewHolderList.popCityCurr.setText(currCity.cityName);

        viewHolderList.popCityLsRv.setVisibility(View.GONE);
        // Both views are hidden on every bind, so only the current city is visible.
        viewHolderList.popCityLs.setVisibility(View.GONE);

        // Each bind sets a new listener that replaces any earlier one on this recycled view; it
        // always reports currCity.
        viewHolderList.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMode(currCity);
            }
        });
    }

    @Override
    public void onClickMode(CityBean cityBean) {
        // Does nothing when no callback has been registered.
        if (popCitySelectHeaderBackCall != null) {
            popCitySelectHeaderBackCall.onPopCitySelectHeader(cityBean);
        }
    }

    public void setPopCitySelectHeaderEvent(onPopCitySelectHeaderBackCall popCitySelectHeaderBackCall) {
        this.popCitySelectHeaderBackCall = popCitySelectHeaderBackCall;
    }

    /**
     * Implemented by whoever sets it on this adapter, so it receives the city tapped in the
     * header.
     */
    public interface onPopCitySelectHeaderBackCall {
        public void onPopCitySelectHeader(CityBean cityBean);
    }

    public static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.pop_city_curr) public TextView popCityCurr;
        @BindView(R.id.pop_city_ls_rv) public RecyclerView popCityLsRv;
        @BindView(R.id.pop_city_ls) public TextView popCityLs;

        public ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder has its own RecyclerView, so each gets one decoration built from 3 and
            // the shared spacingInPixels. The constructor must have set that value before any
            // holder is made.
            popCityLsRv.addItemDecoration(new SpacesItemDecoration(3, spacingInPixels, true));
        }
    }
}

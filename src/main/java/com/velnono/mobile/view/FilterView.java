/*
 * Controller for a filter section inside an inflated parent view: two four-column option grids
 * plus cancel and confirm buttons, reporting through onMoreListener. Setup happens in the
 * constructor, so parentView must already hold every id that is looked up. Unlike CustomerMoreView
 * it has no price fields, and cancel both clears the grids and notifies the listener.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.FilterPropertyTabAdapter;
import com.velnono.mobile.adapter.FilterSizeTabAdapter;

public class FilterView implements View.OnClickListener {
    private Context mContext;

    RecyclerView amount_recyclerview, time_recyclerview;

    FilterSizeTabAdapter filterAmountTabAdapter;
    FilterPropertyTabAdapter filterTimeTabAdapter;

    View parentView,fitlter_cancel,fitlter_ok;

    onMoreListener moreListener;

    public FilterView(Context context, View parentView, onMoreListener moreListener) {
        mContext = context;
        this.parentView = parentView;
        this.moreListener = moreListener;
        init();
    }

    /**
     * Each grid gets its own vertical GridLayoutManager with four columns, because one layout
     * manager instance cannot be attached to two RecyclerViews.
     */
    public void init() {
        amount_recyclerview = (RecyclerView) parentView.findViewById(R.id.amount_recyclerview);
        time_recyclerview = (RecyclerView) parentView.findViewById(R.id.time_recyclerview);
        fitlter_cancel =  parentView.findViewById(R.id.fitlter_cancel);
        fitlter_ok =  parentView.findViewById(R.id.fitlter_ok);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(1);
        amount_recyclerview.setHasFixedSize(true);
        amount_recyclerview.setLayoutManager(gridLayoutManager);
        filterAmountTabAdapter = new FilterSizeTabAdapter(mContext);
        amount_recyclerview.setAdapter(filterAmountTabAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 4);
        gridLayoutManager2.setOrientation(1);
        time_recyclerview.setHasFixedSize(true);
        time_recyclerview.setLayoutManager(gridLayoutManager2);
        filterTimeTabAdapter = new FilterPropertyTabAdapter(mContext);
        time_recyclerview.setAdapter(filterTimeTabAdapter);

        fitlter_cancel.setOnClickListener(this);
        fitlter_ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears both grids before telling the listener, so the section starts empty when it
            // is reopened.
            case R.id.fitlter_cancel:
                filterAmountTabAdapter.reset();
                filterTimeTabAdapter.reset();
                moreListener.onCancel();
                break;
            // Reads get() from the size adapter and then the property adapter, and passes them as
            // ids and type respectively.
            case R.id.fitlter_ok:
                String roomId = filterAmountTabAdapter.get();
                String propertyId = filterTimeTabAdapter.get();
                moreListener.onConfirm(roomId,propertyId);
                break;
        }
    }


    /**
     * onConfirm receives the size grid's value first and the property grid's value second.
     */
    public interface onMoreListener {
        void onCancel();

        void onConfirm(String ids, String type);
    }
}

/*
 * Controller for the "more" filter section of an already inflated view. It binds two four-column
 * option grids and a min/max price pair, then reports the choice through onMoreListener. It is not
 * a View itself: the constructor takes the inflated parent and sets everything up at once, so the
 * parent must already contain every id that is looked up.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.FilterPropertyTabAdapter;
import com.velnono.mobile.adapter.FilterSizeTabAdapter;

public class CustomerMoreView implements View.OnClickListener {
    private Context mContext;

    RecyclerView amount_recyclerview, time_recyclerview;

    FilterSizeTabAdapter filterAmountTabAdapter;
    FilterPropertyTabAdapter filterTimeTabAdapter;

    View parentView,fitlter_cancel,fitlter_ok;

    EditText min_price,max_price;

    onMoreListener moreListener;

    public CustomerMoreView(Context context, View parentView, onMoreListener moreListener) {
        mContext = context;
        this.parentView = parentView;
        this.moreListener = moreListener;
        init();
    }

    /**
     * Runs from the constructor. Every findViewById call goes through parentView, and each grid
     * gets its own vertical GridLayoutManager with four columns.
     */
    public void init() {
        amount_recyclerview = (RecyclerView) parentView.findViewById(R.id.amount_recyclerview);
        time_recyclerview = (RecyclerView) parentView.findViewById(R.id.time_recyclerview);
        fitlter_cancel =  parentView.findViewById(R.id.fitlter_cancel);
        fitlter_ok =  parentView.findViewById(R.id.fitlter_ok);
        min_price = (EditText) parentView.findViewById(R.id.min_price);
        max_price = (EditText) parentView.findViewById(R.id.max_price);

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
            // Clears the selections in both grids and empties both price fields; the listener is
            // not called here, so the section stays open for a new choice.
            case R.id.fitlter_cancel:
                filterAmountTabAdapter.reset();
                filterTimeTabAdapter.reset();
                max_price.setText("");
                min_price.setText("");
                break;
            // Passes the raw key strings from both adapters and the price texts unparsed, max
            // before min, in the order of onConfirm's parameters.
            case R.id.fitlter_ok:
                String roomId = filterAmountTabAdapter.getKeys();
                String propertyId = filterTimeTabAdapter.getKeys();
                moreListener.onConfirm(roomId,propertyId,max_price.getText().toString(),min_price.getText().toString());
                break;
        }
    }


    /**
     * Implemented by the owner to close the section and apply the chosen values; the price
     * arguments arrive as typed text and may be empty.
     */
    public interface onMoreListener {
        void onCancel();

        void onConfirm(String sizeBean, String propertyBean, String max_price, String min_price);
    }
}

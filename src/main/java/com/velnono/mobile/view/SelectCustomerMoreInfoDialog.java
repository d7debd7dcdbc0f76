/*
 * Shows a bottom sheet with a title and a vertical list of InfoBean items, and reports the
 * adapter's selection. The constructor stores its arguments, inflates and sets the content view,
 * then finds the views, builds the adapter in the given select mode and wires the clicks. The
 * complete button passes the adapter's getSelected string to the listener before dismissing. The
 * close button and the parent background only dismiss.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerMoreInfoListAdapter;

import java.util.ArrayList;

public class SelectCustomerMoreInfoDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private View mContentView;
    SelectCustomerDialogListener onSelectImagWindowListener;
    RecyclerView recyclerview;
    int layout_id;
    String title;
    ArrayList<CustomerMoreInfoListAdapter.InfoBean> items;
    CustomerMoreInfoListAdapter customerMoreInfoListAdapter;
    boolean select_type;

    public SelectCustomerMoreInfoDialog(Context context, int layout_id, String title, ArrayList<CustomerMoreInfoListAdapter.InfoBean> items, boolean selectType, SelectCustomerDialogListener onSelectImagWindowListener) {
        super(context);
        this.mContext = context;
        this.onSelectImagWindowListener = onSelectImagWindowListener;
        this.layout_id = layout_id;
        this.title = title;
        this.items = items;
        select_type = selectType;
        initPopViews();
        // initViews must run after initPopViews, because it looks up every view inside
        // mContentView.
        initViews();
    }

    private void initViews() {
        Button btn_complete = ((Button) this.mContentView.findViewById(R.id.btn_complete));
        Button btn_close = ((Button) this.mContentView.findViewById(R.id.btn_close));
        TextView title_tv = ((TextView) this.mContentView.findViewById(R.id.title_tv));

        recyclerview = (RecyclerView) this.mContentView.findViewById(R.id.recyclerview);

        // create a vertical linearlayoutmanager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that the list's own size does not depend on the adapter's contents.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(linearLayoutManager);

        // select_type is passed through unchanged; how it affects selection is decided by the
        // adapter.
        customerMoreInfoListAdapter = new CustomerMoreInfoListAdapter(mContext, select_type);
        customerMoreInfoListAdapter.setData(items);
        recyclerview.setAdapter(customerMoreInfoListAdapter);

        title_tv.setText(title);
        LinearLayout bgParent = (LinearLayout) this.mContentView.findViewById(R.id.parent);
        bgParent.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
        btn_close.setOnClickListener(this);
    }

    private void initPopViews() {
        this.mContentView = LayoutInflater.from(this.mContext).inflate(R.layout.customer_more_info_dialog, null);
        this.setContentView(this.mContentView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
                this.dismiss();
                break;
            case R.id.btn_close:
                this.dismiss();
                break;
            case R.id.btn_complete:
                // The listener is called without a null check, so one must be given to the
                // constructor before complete is pressed.
                onSelectImagWindowListener.onItemClick(customerMoreInfoListAdapter.getSelected());
                this.dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the adapter's getSelected result as it is.
     */
    public interface SelectCustomerDialogListener {
        void onItemClick(String item);
    }

}

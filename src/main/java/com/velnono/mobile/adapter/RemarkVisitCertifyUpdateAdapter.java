/*
 * Shows a mixed RecyclerView of image entries and an add button, taking the view type of each row
 * from the type of the ItemBean at that position. type_add rows get the add layout and their taps
 * go to onAddItem. Every other type gets an image row: its image goes to T.setImage, a tap calls
 * onGoDetail, and the close icon opens a confirm dialog that ends in onDelete. The adapter never
 * edits its own list; changes reach it only through setData, so after a delete or an add the
 * caller supplies the new list.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class RemarkVisitCertifyUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * View type codes stored in ItemBean.type and returned by getItemViewType.
     */
    public final static int type_add = 0;
    public final static int type_list = 1;

    private ArrayList<ItemBean> mItemResults = new ArrayList<>();
    /**
     * This listener receives every tap and is called without a null check, so it must be non-null.
     */
    OnRemarkVisitCertifyClickListener onRemarkVisitCertifyClickListener;

    public RemarkVisitCertifyUpdateAdapter(Context context, OnRemarkVisitCertifyClickListener onRemarkVisitCertifyClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.onRemarkVisitCertifyClickListener = onRemarkVisitCertifyClickListener;
    }

    public void setData(ArrayList<ItemBean> data) {
        mItemResults = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type_add selects the add layout. Any other value, not just type_list, falls through
        // to the image row layout.
        if (viewType == type_add) {
            View view = mInflater.inflate(R.layout.item_remark_visity_certify_add, parent, false);
            return new RemarkVisitAddHolder(view);
        }
        View view = mInflater.inflate(R.layout.item_remark_visit_certify_update_image, parent, false);
        return new RemarkVisitListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemarkVisitListHolder) {
            final RemarkVisitListHolder remarkHolder = (RemarkVisitListHolder) holder;
            final ItemBean bean = mItemResults.get(position);
            // An image row's object must be a RemarkListResult.UploadImages, otherwise this cast
            // throws ClassCastException.
            final RemarkListResult.UploadImages item = (RemarkListResult.UploadImages) bean.object;
            T.setImage(remarkHolder.image, item.url);
            remarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRemarkVisitCertifyClickListener.onGoDetail(item.url);
                }
            });
            remarkHolder.image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete first asks for confirmation. onDelete with the entry's id runs only
                    // on the positive button, while the negative button just dismisses the dialog.
                    ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(mContext).setMessage("确认要删除该图片吗")
                            .setPositiveButton(mContext.getString(R.string.confirm_btn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            onRemarkVisitCertifyClickListener.onDelete(item.id);
                                        }
                                    }).setNegativeButton(mContext.getString(R.string.cancel_btn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setCancelable(true).build();
                    dialog.show();
                }
            });

        } else if (holder instanceof RemarkVisitAddHolder) {
            final RemarkVisitAddHolder remarkHolder = (RemarkVisitAddHolder) holder;
            // The add button's listener is reset on each bind because holders are recycled.
            remarkHolder.add_certify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRemarkVisitCertifyClickListener.onAddItem();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored type as is, e.g. an ItemBean(0, null) yields type_add and an add row.
        return mItemResults.get(position).type;
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mItemResults)?mItemResults.size():0;
    }


    static class RemarkVisitListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.image_close)
        ImageView image_close;

        public RemarkVisitListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RemarkVisitAddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_certify)
        ImageView add_certify;

        public RemarkVisitAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRemarkVisitCertifyClickListener{
        void onGoDetail(String url);

        void onDelete(String id);

        void onAddItem();
    }

    /**
     * A row entry: type picks the layout, and object carries the data, which image rows cast to
     * UploadImages and add rows ignore.
     */
    public static class ItemBean {
        public int type;
        public Object object;
        public ItemBean(int type, Object object) {
            this.type = type;
            this.object = object;
        }
    }

}

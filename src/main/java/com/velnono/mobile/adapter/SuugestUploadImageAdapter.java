/*
 * Shows a grid of upload images plus an add tile, and reports taps through
 * OnSuugestListClickListener. Callers pass a list of ItemBean. Each bean's type picks the tile
 * kind through getItemViewType and onCreateViewHolder. onBindViewHolder loads the image for image
 * tiles and wires the add tile. The adapter never edits the list itself. A tap on an image tile
 * confirms in a dialog and then calls onDelete with the position. The add tile calls onAddItem.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.RoundedImageView;

import java.util.ArrayList;

public class SuugestUploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ItemBean> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Tile width in pixels from getItemImageWidth, computed once in the constructor.
     */
    int size;
    /**
     * ItemBean.type values; getItemViewType returns them as view types.
     */
    public static final int type_add = 0;
    public static final int type_list = 1;

    OnSuugestListClickListener onRemarkVisitCertifyClickListener;

    public SuugestUploadImageAdapter(Context context,
                                     OnSuugestListClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.onRemarkVisitCertifyClickListener = listener;
        size = getItemImageWidth();
    }


    public void setData(ArrayList<ItemBean> area) {
        this.mItemResults = area;
        this.notifyDataSetChanged();
    }

    /**
     * Splits the screen width into cols equal tiles after removing the cols - 1 gaps of
     * space_size. For a 1080 px screen, 3 columns and a 10 px gap: (1080 - 2 * 10) / 3 = 353, with
     * the fraction dropped by integer division.
     */
    private int getItemImageWidth() {
        int cols = getNumColnums();

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        int columnSpace = mContext.getResources().getDimensionPixelOffset(
                R.dimen.space_size);
        int itemWidth = (screenWidth - (cols - 1) * columnSpace) / cols;
        return itemWidth;
    }

    private int getNumColnums() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Pixels divided by dpi gives the width in whole inches, e.g. 1080 / 480 = 2, which the
        // floor below raises to 3.
        int columns = dm.widthPixels / dm.densityDpi;
        if (columns < 3) {
            columns = 3;
        }
        return columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only type_add gets the add layout; every other view type falls through to the image
        // tile.
        if(viewType == type_add){
            return new RemarkVisitAddHolder(mInflater.inflate(R.layout.item_remark_visity_certify_add, parent, false));

        }
        return new SuugestListHolder(mInflater.inflate(R.layout.item_suugest_update_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aholder, final int position) {

        if (aholder instanceof SuugestListHolder) {
            SuugestListHolder holder = (SuugestListHolder) aholder;
            // For image tiles, bean.object must be a String, which is handed to T.setImage; any
            // other object type fails the cast.
            final ItemBean bean = mItemResults.get(position);
            final String item = (String) bean.object;

            T.setImage(holder.image, item);
            // The whole tile opens the delete confirmation, not just image_close. position is the
            // value captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(mContext).setMessage("确认要删除该图片吗")
                        .setPositiveButton(mContext.getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Dismisses the dialog, then tells the listener. The adapter does
                                // not remove the item, so the grid changes only when new data is
                                // set.
                                onRemarkVisitCertifyClickListener.onDelete(position);
                            }
                        })
                        .setNegativeButton(mContext.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setCancelable(true)
                        .build();
                dialog.show();
            }
        });
        } else if (aholder instanceof RemarkVisitAddHolder) {
            RemarkVisitAddHolder holder = (RemarkVisitAddHolder) aholder;

            // The listener is attached to add_certify rather than to the holder's item view.
            holder.add_certify.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onRemarkVisitCertifyClickListener.onAddItem();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position){
        // The type comes straight from the bean at that position, and it drives
        // onCreateViewHolder.
        return mItemResults.get(position).type;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // count stays 0 unless Utils.notNullWithListSize accepts the list.
        if (Utils.notNullWithListSize(this.mItemResults)) {
            count = this.mItemResults.size();
        }

        return count;
    }

    public static class RemarkVisitAddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_certify)
        ImageView add_certify;

        public RemarkVisitAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SuugestListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView image;

        @BindView(R.id.image_close)
        ImageView image_close;

        public SuugestListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the two taps: onAddItem from the add tile, and onDelete with the bound position
     * after the user confirms.
     */
    public interface OnSuugestListClickListener {
        void onAddItem();
        void onDelete(int position);
    }

    /**
     * One grid cell: type chooses the tile kind and object carries its payload, a String for image
     * tiles.
     */
    public static class ItemBean {
        public int type;
        public Object object;

        public ItemBean(int type,Object object){
            this.type = type;
            this.object = object;
        }
    }
}

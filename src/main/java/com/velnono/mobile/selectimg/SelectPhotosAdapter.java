/*
 * Feeds a RecyclerView of local images in which an entry whose path equals "camera" shows a camera
 * tile and every other entry shows its picture with a checkbox. Selection lives in the
 * LocalImageDataCache singleton, not here: binding reads it to tick checkboxes, and a checkbox
 * click adds or removes the entry there, refusing once the cache holds mDefMaxCount entries. Each
 * clickable view is tagged with its position, which onClick reads back to find the bean before
 * calling the listener, so setOnSelectPhotosListener must run before the first click.
 */
package com.velnono.mobile.selectimg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.utils.Utils;

import java.util.List;


public class SelectPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    
    private static final String LOCAL_PICTURE_FILE = "file://";
    private LayoutInflater mInflater;
    private int mDefMaxCount;
    /**
     * Kept by reference; a caller that changes this list must then call notifyDataSetChanged for
     * the rows to match.
     */
    private List<QCSLocalImageBean> mLocalImageList;
    private onSelectPhotosListener selectPhotosListener = null;
    private Activity mActivity;
    
    public SelectPhotosAdapter(Activity mContext,
      List<QCSLocalImageBean> mLocalImageList,
      int defMaxCount) {
     
        this.mInflater = LayoutInflater.from(mContext);
        this.mActivity = mContext;
        this.mLocalImageList = mLocalImageList;
        this.mDefMaxCount = defMaxCount;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout params apply while
        // RecyclerView does the attaching.
        View view = mInflater.inflate(R.layout.item_select_photos,
          parent,
          false);
        
        return new ViewHolderList(view);
    }
    
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder,
      int position) {
    
        if (holder instanceof ViewHolderList) {
            ViewHolderList viewHolderList = (ViewHolderList) holder;
            int adapterPosition = holder.getAdapterPosition();
            QCSLocalImageBean localImageBean = mLocalImageList.get(adapterPosition);
        
            // Both branches set all three visibilities because a recycled holder may last have
            // shown the other kind of entry.
            if (localImageBean.getImagePath().equals("camera")) {
                viewHolderList.itemSelectPhotosCheckbox.setVisibility(View.GONE);
                viewHolderList.itemSelectCameraImage.setVisibility(View.VISIBLE);
                viewHolderList.itemSelectPhotosImage.setVisibility(View.GONE);
            } else {
                viewHolderList.itemSelectPhotosImage.setVisibility(View.VISIBLE);
                viewHolderList.itemSelectCameraImage.setVisibility(View.GONE);
                viewHolderList.itemSelectPhotosCheckbox.setVisibility(View.VISIBLE);
                T.setImage(viewHolderList.itemSelectPhotosImage,
                  localImageBean.getImagePath());
            
                // Checked state is read from the cache on each bind, so a recycled checkbox never
                // keeps the previous item's tick.
                boolean isSelectImage = LocalImageDataCache.getInstance()
                  .isCacheImageData(localImageBean.getImagePath());
            
                viewHolderList.itemSelectPhotosCheckbox.setChecked(isSelectImage);
                viewHolderList.itemSelectPhotosCheckbox.setTag(
                  holder.getPosition());
                viewHolderList.itemSelectPhotosCheckbox.setOnClickListener(this);
            }
            viewHolderList.itemSelectPhotosImage.setTag(adapterPosition);
            viewHolderList.itemSelectPhotosImage.setOnClickListener(this);
    
            viewHolderList.itemSelectCameraImage.setTag(adapterPosition);
            viewHolderList.itemSelectCameraImage.setOnClickListener(this);
        }
    }
    
    @Override
    public int getItemCount() {
        return mLocalImageList.size();
    }
    
    @Override
    public void onClick(View v) {
        // Tags are Integer positions set in onBindViewHolder; the cast unboxes them into a list
        // index.
        int position = (int) v.getTag();
        QCSLocalImageBean localImageBean = mLocalImageList.get(position);
        if (v.getId() == R.id.item_select_photos_checkbox) {
            CheckBox checkBox = (CheckBox) v;
            // The CheckBox has already toggled when onClick runs, so isChecked is the state the
            // user just asked for.
            if (checkBox.isChecked()) {
                // With mDefMaxCount 1 and one image cached, ticking a second gives size 1 == 1, so
                // the tick is reverted, a toast is shown and the listener is skipped.
                if (LocalImageDataCache.getInstance().getImageCacheSize()
                  == mDefMaxCount) {
                    checkBox.setChecked(false);
                    Utils.showToast(mActivity,"最多上传1张");
                    return;
                }
                LocalImageDataCache.getInstance()
                  .setLocalImageMapData(localImageBean);
            } else {
                LocalImageDataCache.getInstance()
                  .remLocalImageMapData(localImageBean.getImagePath());
            }
            selectPhotosListener.onSelectImage();
        } else if (v.getId() == R.id.item_select_camera_image) {
            selectPhotosListener.onCameraClick();
        }
    }
    
    /**
     * Both arguments are ignored: it refreshes every row from the current list and returns that
     * list's size.
     */
    public int notifyDataSetChanged(List<QCSLocalImageBean> data,
      boolean needClear) {
        super.notifyDataSetChanged();
        return mLocalImageList.size();
    }
    public interface onSelectPhotosListener {
        void onSelectImage();
        
        void onCameraClick();
    }
    
    public void setOnSelectPhotosListener(onSelectPhotosListener listener) {
        this.selectPhotosListener = listener;
    }
    
    public static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_camera_image) ImageView itemSelectCameraImage;
        @BindView(R.id.item_select_photos_image) ImageView itemSelectPhotosImage;
        @BindView(R.id.item_select_photos_checkbox) CheckBox itemSelectPhotosCheckbox;
        
        public ViewHolderList(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

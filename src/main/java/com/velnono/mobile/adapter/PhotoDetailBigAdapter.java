/*
 * Pages through building images full-screen in a zoomable view and closes the hosting activity
 * when the image is dragged down far enough. getContentView inflates a page, keeps a holder in the
 * page's tag and installs the scroll listener. showView takes the holder from that tag, applies
 * the scaling flag and loads the image for the position.
 */
package com.velnono.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.view.WSZoomableImageView;

import java.util.ArrayList;

public class PhotoDetailBigAdapter extends BasePagerAdapter<BuildingImageResult.BuildingImage> {



    public PhotoDetailBigAdapter(Context context, ArrayList<BuildingImageResult.BuildingImage> data) {
        super(context, data);
    }
    /**
     * Defaults to false, so touch on the image is disabled until setCanScale(true) is called.
     */
    private boolean scalable;
    public void setCanScale(boolean canScale){
        scalable=canScale;
        this.notifyDataSetChanged();
    }


    @Override
    protected void showView(ViewGroup container, View v, int position) {
        PhotoDetailHolder holder = (PhotoDetailHolder) v.getTag();
        holder.imageView.setEnableTouch(scalable);
        BuildingImageResult.BuildingImage buildingImage=getItem(position);
        String url=buildingImage.url;
        // Only http and https URLs are loaded, checked without regard to case. A non-empty URL
        // with another scheme leaves the view as it was, and an empty or null URL clears it.
        if (!TextUtils.isEmpty(url)) {
            // The lower-cased copy is used only for the scheme test. The original URL is what gets
            // loaded.
            String tmp = url.toLowerCase();
            if(tmp.startsWith("http://") ||
                    tmp.startsWith("https://")) {
                T.setImage(holder.imageView, url);
            }
        } else {
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View getContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_detail_image, null);
        PhotoDetailHolder holder=new PhotoDetailHolder();
        holder.imageView=(WSZoomableImageView)ButterKnife.findById(v,R.id.photo_img);
        v.setTag(holder);
        holder.imageView.setOnScrollListener(new WSZoomableImageView.SimpleScrollListener(){
            @Override
            public float[] onScroll(RectF contentRect, RectF bounds$, float currDX, float currDY) {

                float[] factor = super.onScroll(contentRect, bounds$, currDX, currDY);
                // currDY is negative here. While the image top sits below the view top, the
                // vertical factor is replaced with 0.7.
                if(-currDY > 0){
                    if(contentRect.top > bounds$.top){
                        factor[1] = 0.7f;
                    }
                }
                return factor;
            }

            @Override
            public void onScrollEnd(RectF contentRect, RectF bounds$) {
                //绘制图片内容的四个边距和view内容区域的四个边距
                float c_left=contentRect.left;
                float b_left=bounds$.left;
                float c_right=contentRect.right;
                float b_right=bounds$.right;

                // The thresholds are one fifth of the view width and one quarter of its height.
                float bw=bounds$.width()/5f;
                float h=bounds$.height()/4f;
                float top = contentRect.top - bounds$.top;//判断图片内容的的上边距与view上边距的距离
                // Example: for a 1000x2000 view, bw = 200 and h = 500. The page closes when the
                // left and right gaps differ by under 200 px and the image top is more than 500 px
                // below the view top.
                if( Math.abs(Math.abs(c_left-b_left)-Math.abs(c_right-b_right))<bw&&top>h) {//判断上边距距离是否大于4分之一view高度

                    // Runs 200 ms later on a Handler bound to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closePage(v.getContext());
                        }
                    }, 200);
                }
            }
        });

        return v;
    }
    private void closePage(Context context) {
        // The cast requires the page to have been inflated with an Activity context.
        Activity activity = (Activity) context;
        if (activity != null) {
            activity.finish();
        }
    }


    public static class PhotoDetailHolder{
        public WSZoomableImageView imageView;
    }

}

/*
 * Pages through a list of image URL strings in zoomable views. A single tap, or dragging the image
 * far enough down, finishes the hosting activity. getContentView inflates each page, keeps a
 * holder in the page's tag and installs the tap and scroll listeners, and showView takes that
 * holder back from the tag.
 */
package com.velnono.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.view.WSZoomableImageView;

import java.util.List;

public class PhotoDetailBigSubListAdapter extends BasePagerAdapter<String> {

    public PhotoDetailBigSubListAdapter(Context context, List<String> data) {
        super(context, data);
    }
    private boolean scalable;
    public void setCanScale(boolean canScale){
        scalable=canScale;
        this.notifyDataSetChanged();
    }


    @Override
    protected void showView(ViewGroup container, View v, final int position) {
        PhotoDetailHolder holder = (PhotoDetailHolder) v.getTag();
    }

    @Override
    protected View getContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_detail_image, null);
        PhotoDetailHolder holder=new PhotoDetailHolder();
        holder.imageView=(WSZoomableImageView)ButterKnife.findById(v,R.id.photo_img);
        v.setTag(holder);
        // Returns true to consume the tap and finishes at once, without the delay the drag path
        // uses.
        holder.imageView.setOnSingleTapListener(new WSZoomableImageView.OnSingleTapListener() {
            @Override
            public boolean onSingleTap(MotionEvent e) {
                closePage(v.getContext());
                return true;
            }
        });
        holder.imageView.setOnScrollListener(new WSZoomableImageView.SimpleScrollListener(){
            @Override
            public float[] onScroll(RectF displayRect, RectF viewRect, float click_x, float click_y) {
                float[] f = super.onScroll(displayRect, viewRect, click_x, click_y);
                // click_y is negative here. While the displayed image top sits below the view top,
                // the vertical factor becomes 0.7.
                if(-click_y > 0){
                    if(displayRect.top > viewRect.top){
                        f[1] = 0.7f;
                    }
                }
                return f;
            }

            @Override
            public void onScrollEnd(RectF displayRect, RectF viewRect) {
                //绘制图片内容的四个边距和view内容区域的四个边距
                float c_left=displayRect.left;
                float b_left=viewRect.left;
                float c_right=displayRect.right;
                float b_right=viewRect.right;

                // Example: for a 1080x1920 view, bw = 216 and h = 480.
                float bw=viewRect.width()/5f;
                float h=viewRect.height()/4f;
                float top = displayRect.top - viewRect.top;//判断图片内容的的上边距与view上边距的距离
                // Closes only when the image is roughly centred horizontally, meaning the left and
                // right gaps differ by less than bw, and it has been pulled down more than a
                // quarter of the view height.
                if( Math.abs(Math.abs(c_left-b_left)-Math.abs(c_right-b_right))<bw&&top>h) {//判断上边距距离是否大于4分之一view高度

                    // The 200 ms delay is posted on a Handler bound to the current thread's
                    // looper.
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
        // The cast requires the page's context to be an Activity.
        Activity activity = (Activity) context;
        if (activity != null) {
            activity.finish();
        }
    }


    public static class PhotoDetailHolder{
        public WSZoomableImageView imageView;
    }

}

/*
 * Feeds a looping ad banner. Each position maps to an ad by modulo, so with several ads the list
 * appears endless. Every view is an ImageView that loads the ad image and carries the ad, its
 * display time and its 1-based index as tags. A tap reads the ad back from the view's tag and
 * passes it to the registered click listener.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.AdResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewFlow Adapter
 *
 */
public class NewViewFlowAdapter extends JBaseAdapter {
    private Context context;
    int round;
    /**
     * Holds one display time per ad, at the same index as advList.
     */
    private List<Long> showtimes = new ArrayList<>();
    private List<AdResult.Ad> advList;


    private View.OnClickListener advertClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The plain tag is set to the ad in getView.
            AdResult.Ad advertiItem = (AdResult.Ad)v.getTag();
            // The listener is optional, and the boolean returned by onAdClick is ignored.
            if (listener != null) {
                listener.onAdClick(advertiItem);
            }
        }
    };

    public NewViewFlowAdapter(List<AdResult.Ad> advList, Context context) {
        this.advList = advList;
        this.context = context;
        round = this.context.getResources().getDimensionPixelSize(R.dimen.round);
        if (advList != null) {
            // every ad is shown for a fixed 4 seconds
            for (int i = 0; i < advList.size(); i++) {
                long time=4000;
                showtimes.add(time);
            }
        }
    }

    @Override
    public int getCount() {
        // Exactly one ad gives a count of 1, so nothing loops. Otherwise the count is
        // Integer.MAX_VALUE, including when advList is null, in which case getView returns blank
        // views.
        return advList == null || advList.size() != 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw position, not the ad.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sized to the parent's current measured size and applied only when a new ImageView is
        // created.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parent.getMeasuredWidth(), parent.getMeasuredHeight());

        if (null == convertView) {
            ImageView simpleDraweeView = new ImageView(context);
            simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            simpleDraweeView.setLayoutParams(params);
            convertView=simpleDraweeView;
        }

        if (Utils.notNull(advList) && advList.size() > 0) {

            // Example: with 3 ads, position 7 gives 7 % 3 = 1, so the second ad is shown.
            int real_position = position % advList.size();
            ImageView imageView=(ImageView)convertView;
            T.setImage(imageView, advList.get(real_position).url);
            convertView.setTag(advList.get(real_position));
            // Keyed tags use their own ids, so they sit alongside the plain tag that holds the ad.
            convertView.setTag(R.id.adv_showtime, showtimes.get(real_position));
            // 1-based, so the first ad is tagged 1.
            convertView.setTag(R.id.adv_position, real_position + 1);
            convertView.setOnClickListener(advertClickListener);
        }

        return convertView;
    }

    public interface IAdClickListener {
        public boolean onAdClick(AdResult.Ad advert);
    }

    IAdClickListener listener;

    public void setIAdClickListener(IAdClickListener listener) {
        this.listener = listener;
    }

}

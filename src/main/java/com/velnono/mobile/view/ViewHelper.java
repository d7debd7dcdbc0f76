/*
 * Static helpers for common view chores: colouring text, creating a TabHelper, toggling visibility
 * and building radio-button indicators. The visibility helpers skip null arguments, so null views
 * and ids not found under a parent are ignored.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.utils.TabHelper;

public class ViewHelper {

    /**
     * color is a resource id resolved through the context's resources, not a packed ARGB value.
     */
    public static void setTextColor(Context context ,TextView textView ,int color){
        if(Utils.notNull(textView)){
            textView.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * Item init is selected before the helper is returned, and false is passed to setCheckedItem
     * unchanged.
     */
    public static TabHelper<View> bindTab(View parent, int init, TabHelper.OnTabChangeListener<View> listener, int... ids) {
        TabHelper<View> help = new TabHelper<>(parent, ids, listener);
        help.setCheckedItem(init, false);
        return help;
    }

    /**
     * Each id is looked up under p, and the null check in gone(View) absorbs ids that are not
     * found. A call with a single View resolves to gone(View) rather than the varargs form.
     */
    public static void gone(View p, int... ids) {
        if (Utils.notNull(ids) && Utils.notNull(p))
            for (int id : ids) {
                gone(p.findViewById(id));
            }
    }

    public static void gone(View p) {
        if (Utils.notNull(p))
            p.setVisibility(View.GONE);
    }

    public static void gone(View... views) {
        if (Utils.notNull(views))
            for (View view : views) {
                gone(view);
            }
    }

    public static void show(View p, int... ids) {
        if (Utils.notNull(ids) && Utils.notNull(p))
            for (int id : ids) {
                show(p.findViewById(id));
            }
    }

    public static void show(View p) {
        if (Utils.notNull(p))
            p.setVisibility(View.VISIBLE);
    }

    public static void show(View... views) {
        if (Utils.notNull(views))
            for (View view : views) {
                show(view);
            }
    }

    /**
     * Only VISIBLE counts, so INVISIBLE, GONE and null all give false.
     */
    public static boolean isShow(View v) {
        return Utils.notNull(v) && View.VISIBLE == v.getVisibility();
    }

    /**
     * Rebuilds the group with one non-clickable radio button per item, numbered 0 to count-1. A
     * count of 0 returns before anything is removed. A count of 1 still adds one button but makes
     * the group invisible while it keeps its space.
     */
    public static void setIndicatorIcon(RadioGroup advert_radio, int indicatorIconSize, Context context) {
        if (indicatorIconSize == 0) {
            return;
        }
        advert_radio.removeAllViewsInLayout();
        float density = context.getResources().getDisplayMetrics().density;
        // Each indicator is 12dp square, rounded to pixels. At density 2.0, 12 * 2 + 0.5 = 24.5,
        // which truncates to 24 px.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams((int) (density * 12 + 0.5f), (int) (density * 12 + 0.5f));
        if (indicatorIconSize == 1) {
            if (advert_radio != null)
                advert_radio.setVisibility(View.INVISIBLE);
        } else {
            advert_radio.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < indicatorIconSize; i++) {
            RadioButton rb = new RadioButton(context);
            rb.setGravity(Gravity.CENTER);
            rb.setLayoutParams(mLayoutParams);
            rb.setButtonDrawable(R.drawable.btn_adv_radio_item);
            rb.setId(i);
            rb.setClickable(false);
            advert_radio.addView(rb);
        }
        advert_radio.clearCheck();
        // check(0) selects the first button because setId numbered the buttons from zero.
        advert_radio.check(0);
    }

}

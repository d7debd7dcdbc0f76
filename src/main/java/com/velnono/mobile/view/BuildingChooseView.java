/*
 * Filter bar for a building list with four tabs (area, total price, more, sort), each toggling its
 * own dropdown panel inside this layout. Panels are set up once in onFinishInflate: the area list
 * is filled asynchronously from AreaListPresenter for the user's city, the price and sort lists
 * from fixed entries, and the more panel is handed to a FilterView. Tab clicks, and showSubPage
 * from outside, go through showContent, which keeps at most one panel open and highlights its tab.
 * A chosen item closes everything and is posted on the default EventBus as a FilterResultEvent,
 * with the adapter's reported type for the three lists and type 3 for the more panel.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.FilterTextListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.FilterResultEvent;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.model.FilterListResult;
import com.velnono.mobile.presenter.AreaListPresenter;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BuildingChooseView extends LinearLayout implements View.OnClickListener, FilterTextListAdapter.ItemListOnChooseLister {
    private TextView area_tv;
    private Context mContext;
    private ImageView area_iv, total_price_iv, more_iv, sort_iv;
    private TextView total_price_tv, more_tv, sort_tv;
    RecyclerView area_list;
    RecyclerView total_price_list, sort_list;
    FilterTextListAdapter areaAdapter, totalPricedapter, sortAdapter;
    /**
     * Starts as an empty list, so the guard in initAreaList passes on the first call; getAreaList
     * refills this same instance, which is the one given to the adapter.
     */
    ArrayList<FilterListResult.Area> areas = new ArrayList<FilterListResult.Area>();
    /**
     * Both stay null until the price and sort lists are set up in initView.
     */
    ArrayList<FilterListResult.Area> totalprices = null;
    ArrayList<FilterListResult.Area> sorts = null;
    FilterView filterView;
    View more_list;

    public BuildingChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children exist only once inflation finishes, so lookups and panel setup are deferred to here
     * rather than done in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContext = getContext();
        initView();

    }

    // 初始化view
    private void initView() {
        area_tv = (TextView) findViewById(R.id.area_tv);
        area_iv = (ImageView) findViewById(R.id.area_iv);

        total_price_tv = (TextView) findViewById(R.id.total_price_tv);
        total_price_iv = (ImageView) findViewById(R.id.total_price_iv);

        more_tv = (TextView) findViewById(R.id.more_tv);
        more_iv = (ImageView) findViewById(R.id.more_iv);

        sort_tv = (TextView) findViewById(R.id.sort_tv);
        sort_iv = (ImageView) findViewById(R.id.sort_iv);

        area_list = (RecyclerView) findViewById(R.id.area_list);
        total_price_list = (RecyclerView) findViewById(R.id.total_price_list);
        // The more panel is a plain View, not a RecyclerView; FilterView manages its contents.
        more_list = findViewById(R.id.more_list);
        sort_list = (RecyclerView) findViewById(R.id.sort_list);

        initAreaList();
        initToatPriceList();
        initMoreList();
        initSortList();

        // Each tab's container view routes its click to onClick, which passes the container id to
        // showContent.
        T.setOnClickListener(this, this, R.id.area_layout, R.id.total_price_layout, R.id.more_layout, R.id.sort_layout);
        // A click on this view itself (the space around the content) closes every panel and hides
        // the bar.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAll();
            }
        });

        // A click listener, even an empty one, makes the content view clickable, so taps inside it
        // are consumed there and do not reach the outer listener that calls hideAll.
        findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Cancel and confirm both close the panels and post type 3; cancel sends both values as null
     * and confirm sends the two strings picked in FilterView.
     */
    private void initMoreList() {
        filterView = new FilterView(mContext, more_list, new FilterView.onMoreListener() {
            @Override
            public void onCancel() {
                hideAll();
                FilterListResult.Area area = new FilterListResult.Area();
                area.value = null;
                area.value2 = null;
                EventBus.getDefault().post(new FilterResultEvent(3, area));
            }

            @Override
            public void onConfirm(String sizeBean, String propertyBean) {
                hideAll();
                FilterListResult.Area area = new FilterListResult.Area();
                area.value = sizeBean;
                area.value2 = propertyBean;
                EventBus.getDefault().post(new FilterResultEvent(3, area));
            }
        });
    }

    /**
     * The adapter is created and attached before the request is sent, so the async callback can
     * call setData on it.
     */
    private void initAreaList() {
        if (!Utils.notNullWithListSize(areas)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            area_list.setHasFixedSize(true);
            area_list.setLayoutManager(linearLayoutManager);
            areaAdapter = new FilterTextListAdapter(mContext, 0);
            areaAdapter.setItemListOnChooseLister(this);
            area_list.setAdapter(areaAdapter);
            // The user's cityName is passed as the presenter's city code.
            getAreaList(APP.getPref().getUser().cityName);
        }
    }

    /**
     * The request runs through async(); results arrive in onSuccess, and failures only go to the
     * base onFail.
     */
    public void getAreaList(final String city_code) {
        new AreaListPresenter() {
            @Override
            public String getcityCode() {
                return city_code;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSuccess(AreaResult data) {
                super.onSuccess(data);
                // The old entries are cleared before checking the result, so a failed or empty
                // response leaves the area list empty.
                areas.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNullWithListSize(data.result)) {
                        // A no-limit entry goes first, then one entry per area returned (code,
                        // name); for two returned areas the list has three entries.
                        areas.add(new FilterListResult.Area("不限", "不限", false));
                        for (AreaResult.Area area : data.result) {
                            areas.add(new FilterListResult.Area(area.areaCode, area.areaName, false));
                        }
                    }
                }
                // Called on every success callback, whatever the result, so the adapter always
                // reflects the cleared or refilled list.
                areaAdapter.setData(areas);
            }
        }.async();
    }

    /**
     * Sets up the price dropdown with fixed ranges built locally.
     */
    private void initToatPriceList() {
        if (!Utils.notNullWithListSize(sorts)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            total_price_list.setHasFixedSize(true);
            total_price_list.setLayoutManager(linearLayoutManager);
            totalPricedapter = new FilterTextListAdapter(mContext, 1);
            totalPricedapter.setItemListOnChooseLister(this);
            total_price_list.setAdapter(totalPricedapter);
            totalprices = new ArrayList<FilterListResult.Area>();
            // Entries take (lower bound, upper bound, label); the first uses -1 for both bounds
            // with the no-limit label, and the last uses 0 as its upper bound with an open-ended
            // label.
            totalprices.add(new FilterListResult.Area(-1l, -1l, "不限"));
            totalprices.add(new FilterListResult.Area(0l, 100l, "100万以下"));
            totalprices.add(new FilterListResult.Area(100l, 200l, "100-200万"));
            totalprices.add(new FilterListResult.Area(200l, 300l, "200-300万"));
            totalprices.add(new FilterListResult.Area(300l, 400l, "300-400万"));
            totalprices.add(new FilterListResult.Area(400l, 500l, "400-500万"));
            totalprices.add(new FilterListResult.Area(500l, 1000l, "500-1000万"));
            totalprices.add(new FilterListResult.Area(1000l, 0l, "1000万以上"));
            totalPricedapter.setData(totalprices);
        }
    }

    /**
     * Fixed sort options; the adapter created here reports its choices to onItem like the other
     * lists.
     */
    private void initSortList() {
        if (!Utils.notNullWithListSize(sorts)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            sort_list.setHasFixedSize(true);
            sort_list.setLayoutManager(linearLayoutManager);
            sortAdapter = new FilterTextListAdapter(mContext, 2);
            sortAdapter.setItemListOnChooseLister(this);
            sort_list.setAdapter(sortAdapter);
            sorts = new ArrayList<FilterListResult.Area>();
            // The first option is the only one built with true, so it starts as the selected sort.
            sorts.add(new FilterListResult.Area("-1", "智能排序", true));
            sorts.add(new FilterListResult.Area("0", "距离从近到远", false));
            sorts.add(new FilterListResult.Area("1", "开盘时间由近到远", false));
            sorts.add(new FilterListResult.Area("2", "7日报备次数由多到少", false));
            sortAdapter.setData(sorts);
        }
    }

    private void setImageResources(int resId, ImageView... imageView) {
        for (ImageView iv : imageView) {
            iv.setImageResource(resId);
        }
    }

    private void setNormalTextViewColor(TextView... textView) {
        for (TextView tv : textView) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
        }
    }

    /**
     * Hides all four panels and puts every tab back to the down icon and normal text color;
     * showContent calls it before opening a panel so only one stays visible.
     */
    private void reset() {
        area_list.setVisibility(GONE);
        total_price_list.setVisibility(GONE);
        more_list.setVisibility(GONE);
        sort_list.setVisibility(GONE);
        setImageResources(R.drawable.filter_sort_icon, area_iv, total_price_iv, more_iv, sort_iv);
        setNormalTextViewColor(area_tv, total_price_tv, more_tv, sort_tv);
    }

    @Override
    public void onClick(View v) {
        showContent(v.getId());
    }

    /**
     * Maps 0 to 3 onto the four tabs in on-screen order; any other index does nothing.
     */
    public void showSubPage(int index) {
        switch (index) {
            case 0:
                showContent(R.id.area_layout);
                break;
            case 1:
                showContent(R.id.total_price_layout);
                break;
            case 2:
                showContent(R.id.more_layout);
                break;
            case 3:
                showContent(R.id.sort_layout);
                break;
        }
    }

    /**
     * A toggle: the bar is made visible, then the tapped tab's panel opens if it was hidden, or
     * the whole bar closes through hideAll if it was already open; for example tapping sort twice
     * opens and then closes it.
     */
    private void showContent(int id) {

        switch (id) {
            case R.id.area_layout:
                setVisibility(VISIBLE);
                // The panel's visibility is checked before reset, which would otherwise hide it
                // and make every tap look like an opening tap.
                if (area_list.getVisibility() == GONE) {
                    reset();
                    area_list.setVisibility(VISIBLE);
                    area_iv.setImageResource(R.drawable.filter_sort_icon_up);
                    area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
                } else {
                    hideAll();
                }
                break;
            case R.id.total_price_layout:
                setVisibility(VISIBLE);
                if (total_price_list.getVisibility() == GONE) {
                    reset();
                    total_price_list.setVisibility(VISIBLE);
                    total_price_iv.setImageResource(R.drawable.filter_sort_icon_up);
                    total_price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
                } else {
                    hideAll();
                }
                break;
            case R.id.more_layout:
                setVisibility(VISIBLE);
                if (more_list.getVisibility() == GONE) {
                    reset();
                    more_list.setVisibility(VISIBLE);
                    more_iv.setImageResource(R.drawable.filter_sort_icon_up);
                    more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
                } else {
                    hideAll();
                }
                break;
            case R.id.sort_layout:
                setVisibility(VISIBLE);
                if (sort_list.getVisibility() == GONE) {
                    reset();
                    sort_list.setVisibility(VISIBLE);
                    sort_iv.setImageResource(R.drawable.filter_sort_icon_up);
                    sort_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
                } else {
                    hideAll();
                }
                break;
        }
    }

    /**
     * Hides the whole bar, then resets panels and tabs so the next tab tap starts from the closed
     * state.
     */
    public void hideAll() {
        setVisibility(GONE);
        reset();
    }

    /**
     * The panels are closed before the event is posted, so subscribers receive the filter once the
     * dropdown is already gone.
     */
    @Override
    public void onItem(FilterListResult.Area item, int type) {
        hideAll();
        EventBus.getDefault().post(new FilterResultEvent(type, item));
    }
}

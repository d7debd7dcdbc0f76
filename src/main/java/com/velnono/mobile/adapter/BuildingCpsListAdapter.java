/*
 * Feeds a pull-to-refresh list of mixed rows: an ad carousel, a header of shortcut buttons, a
 * filter bar, building entries and an empty placeholder. Callers build ItemBean entries whose type
 * picks the row layout and whose object carries that row's data, then hand them over through
 * setData or addData. getView dispatches on getItemViewType to one builder per type, and each
 * builder reuses convertView through a holder kept in the view's tag. The filter bar reads the
 * current choices from the owning BuildingCpsListActivity to colour its labels, and its taps
 * scroll the list and post a FilterEvent on the default EventBus. Taps on ads come back to this
 * adapter through onAdClick.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnono.mobile.R;
import com.velnono.mobile.activity.BuildingCpsListActivity;
import com.velnono.mobile.activity.BuildingDetailActivity;
import com.velnono.mobile.activity.CountryBuildingActivity;
import com.velnono.mobile.activity.MineCpsInfoActivity;
import com.velnono.mobile.activity.MineLikeBuildingActivity;
import com.velnono.mobile.activity.RemarkTabListActivity;
import com.velnono.mobile.activity.WebViewActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.FilterEvent;
import com.velnono.mobile.model.AdResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LineBreakLayout;
import com.velnono.mobile.view.ViewFlow;
import com.velnono.mobile.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import wrishband.rio.core.BaseApplication;
import wrishband.rio.core.U;

public class BuildingCpsListAdapter extends JBaseAdapter implements NewViewFlowAdapter.IAdClickListener {

    /**
     * Rows in display order; getCount, getItem and getItemViewType all index into this list, so
     * its order is the on-screen order.
     */
    private ArrayList<ItemBean> mItemResults = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Size for the ad carousel, computed once in the constructor and applied again each time an ad
     * row is bound.
     */
    FrameLayout.LayoutParams lp;
    /**
     * Must be set through setListView before any filter tab is tapped, because setSelection
     * scrolls this view's inner list.
     */
    PullToRefreshListView pullToRefreshListView;
    /**
     * Optional; while it is null, filter labels are not recoloured and keep whatever colours they
     * already had.
     */
    BuildingCpsListActivity mBuildingCpsListActivity;

    /**
     * 广告类型
     */
    public static final int ITEM_HEADER_AD_VIEW_TYPE = 0;

    /**
     * Cps首页头部banner 
     */
    public static final int ITEM_HEADER_VIEW_TYPE = 1;
    /**
     * 正常的项
     */
    public static final int ITEM_LIST_VIEW_TYPE = 2;
    /**
     * cps 筛选条件 View
     */
    public static final int ITEM_FLTER_VIEW_TYPE = 3;
    /**
     * 空页面
     */
    public static final int ITEM_EMPTY_VIEW_TYPE = 4;

    public BuildingCpsListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        int content_w = BaseApplication.getScreenWidth();
        // The carousel height keeps an 80:345 ratio to the screen width, using integer division,
        // so a 1080 px wide screen gives 1080 * 80 / 345 = 250 px.
        int content_h = (content_w * 80) / 345;
        lp = new FrameLayout.LayoutParams(content_w, content_h);
        lp.gravity = Gravity.CENTER;
    }


    public void setListView(PullToRefreshListView pullToRefreshListView) {
        this.pullToRefreshListView = pullToRefreshListView;
    }

    public void setBuildingCpsListActivity(BuildingCpsListActivity buildingCpsListActivity) {
        mBuildingCpsListActivity = buildingCpsListActivity;
    }

    /**
     * Replaces every row and then refreshes; when the list passed in is empty, the adapter ends up
     * with no rows.
     */
    public void setData(ArrayList<ItemBean> homeItemBeans) {
        mItemResults.clear();
        if (Utils.notNullWithListSize(homeItemBeans)) {
            mItemResults.addAll(homeItemBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must refresh after a batch of
     * additions.
     */
    public void addData(ItemBean bean) {
        mItemResults.add(bean);
    }

    /**
     * 清空Adapter中除了头部以外的数据
     */
    public void cleanSubListData() {
        if (Utils.notNullWithListSize(mItemResults)) {
            if (!Utils.notNullWithListSize(mItemResults))
                return;
            // Removal goes through the iterator so the list can shrink while it is being walked;
            // ad, header and filter rows stay in place, and no refresh is triggered here.
            Iterator<ItemBean> iter = mItemResults.iterator();
            while (iter.hasNext()) {
                ItemBean item = iter.next();
                if (item.type == ITEM_LIST_VIEW_TYPE || item.type == ITEM_EMPTY_VIEW_TYPE)
                    iter.remove();
            }
        }
    }

    @Override
    public int getCount() {
        if (Utils.notNullWithListSize(mItemResults))
            return mItemResults.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of indexing into an empty list.
        return Utils.notNullWithListSize(mItemResults) ? mItemResults.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // The type comes from the row's ItemBean; the default branch takes the -1 that
        // getItemViewType returns for an empty list, and any other unknown type, and returns a
        // blank view.
        switch (getItemViewType(position)) {
            case ITEM_HEADER_AD_VIEW_TYPE:
                view = getAdItemView(convertView, position);
                break;
            case ITEM_HEADER_VIEW_TYPE:
                view = getHeaderItemView(convertView, position);
                break;
            case ITEM_LIST_VIEW_TYPE:
                view = getHouseItemView(convertView, position);
                break;
            case ITEM_FLTER_VIEW_TYPE:
                view = getChooseItemView(convertView, position);
                break;
            case ITEM_EMPTY_VIEW_TYPE:
                view = getEmptyItemView(convertView, position);
                break;
            default:
                view = new View(mContext);
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the five row types 0 to 4 declared above, because ListView requires every
        // type that getItemViewType returns to be below this count.
        return 5;
    }

    /**
     * 首页顶部广告条
     */
    private View getAdItemView(View convertView, int position) {
        AdItemHolder chooseItemHolder;
        if (convertView == null) {
            chooseItemHolder = new AdItemHolder();
            convertView = mInflater.inflate(R.layout.header_cps_ad_layout, null);
            chooseItemHolder.mViewFlow = (ViewFlow) convertView.findViewById(R.id.adViewPager);
            chooseItemHolder.mIndicator = (RadioGroup) convertView.findViewById(R.id.indicator);
            convertView.setTag(chooseItemHolder);
        } else {
            chooseItemHolder = (AdItemHolder) convertView.getTag();
        }

        chooseItemHolder.mViewFlow.setLayoutParams(lp);

        ItemBean itemBean = mItemResults.get(position);
        // An ad row's object must be the list of ads for this cast to hold.
        final ArrayList<AdResult.Ad> adArrayList = (ArrayList<AdResult.Ad>) itemBean.object;

        // A new adapter is attached on every bind, so a recycled carousel always shows the ads of
        // the row it is now bound to.
        NewViewFlowAdapter adapter = new NewViewFlowAdapter(adArrayList, mContext);
        adapter.setIAdClickListener(this);
        chooseItemHolder.mViewFlow.setAdapter(adapter);
        AdItemHolder itemHolder =chooseItemHolder;
        // Keeps the indicator in step with the carousel: the page position is wrapped by the ad
        // count, so with 3 ads, position 3001 becomes 1 and the radio button with id 1 is checked.
        chooseItemHolder.mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                try {
                    if (itemHolder.mIndicator != null) {
                        position %= adArrayList.size();
                        itemHolder.mIndicator.check(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chooseItemHolder.mViewFlow.setmSideBuffer(adArrayList.size()); // set the side buffer
        ViewHelper.setIndicatorIcon(chooseItemHolder.mIndicator, adArrayList.size(), mContext);
        // Starts deep in the page range at a multiple of the ad count, e.g. 3 * 1000 = 3000 for 3
        // ads, so the wrapped index begins at 0.
        chooseItemHolder.mViewFlow.setSelection(adArrayList.size() * 1000); // set the initial position
        chooseItemHolder.mViewFlow.startAutoFlowTimer(); // start auto flow

        return convertView;
    }

    /**
     * 空页面
     */
    private View getEmptyItemView(View converView, int position) {
        EmptyItemHolder chooseItemHolder;
        // Only inflates the placeholder; nothing in it is bound to data, so a recycled view is
        // returned unchanged.
        if (converView == null) {
            chooseItemHolder = new EmptyItemHolder();
            converView = mInflater.inflate(R.layout.building_empty, null);
            chooseItemHolder.image = (ImageView) converView.findViewById(R.id.image);
            chooseItemHolder.text = (TextView) converView.findViewById(R.id.text);
            converView.setTag(chooseItemHolder);
        } else {
            EmptyItemHolder tag = (EmptyItemHolder) converView.getTag();
        }
        return converView;
    }

    /**
     * 筛选条件头部 Item
     */
    private View getChooseItemView(View convertView, int position) {
        ChooseItemHolder chooseItemHolder;
        if (convertView == null) {
            chooseItemHolder = new ChooseItemHolder();
            convertView = mInflater.inflate(R.layout.item_filter_layout, null);
            chooseItemHolder.area_layout = convertView.findViewById(R.id.area_layout);
            chooseItemHolder.total_price_layout = convertView.findViewById(R.id.total_price_layout);
            chooseItemHolder.more_layout = convertView.findViewById(R.id.more_layout);
            chooseItemHolder.sort_layout = convertView.findViewById(R.id.sort_layout);
            chooseItemHolder.area_tv = (TextView) convertView.findViewById(R.id.area_tv);
            chooseItemHolder.area_iv = (ImageView) convertView.findViewById(R.id.area_iv);
            chooseItemHolder.total_price_tv = (TextView) convertView.findViewById(R.id.total_price_tv);
            chooseItemHolder.total_price_iv = (ImageView) convertView.findViewById(R.id.total_price_iv);
            chooseItemHolder.more_tv = (TextView) convertView.findViewById(R.id.more_tv);
            chooseItemHolder.more_iv = (ImageView) convertView.findViewById(R.id.more_iv);
            chooseItemHolder.sort_tv = (TextView) convertView.findViewById(R.id.sort_tv);
            chooseItemHolder.sort_iv = (ImageView) convertView.findViewById(R.id.sort_iv);
            convertView.setTag(chooseItemHolder);
        } else {
            chooseItemHolder = (ChooseItemHolder) convertView.getTag();
        }

        // The colours follow the activity's current filter choices every time this row is bound.
        if (Utils.notNull(mBuildingCpsListActivity)) {
            showMenuStyle(mBuildingCpsListActivity, chooseItemHolder);
        }

        // Each tab passes its own index (0 area, 1 total price, 2 more, 3 sort) together with this
        // row's position; the listeners are set again on every bind so they capture the current
        // position.
        chooseItemHolder.area_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(0, position);
            }
        });

        chooseItemHolder.total_price_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(1, position);
            }
        });
        chooseItemHolder.more_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(2, position);
            }
        });
        chooseItemHolder.sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(3, position);
            }
        });
        return convertView;
    }

    /**
     * Scrolls the list and then posts a FilterEvent carrying the tapped tab's index. mContext must
     * be a BuildingCpsListActivity for the cast to hold.
     */
    private void setSelection(int index, int position) {
        BuildingCpsListActivity activity = (BuildingCpsListActivity) mContext;
        // The position is shifted by two when the activity holds ads and by one otherwise, e.g.
        // position 2 with ads scrolls the inner ListView to 4, and without ads to 3.
        position = Utils.notNullWithListSize(activity.adArrayList) ? position + 2 : position + 1;
        pullToRefreshListView.getRefreshableView().setSelection(position);
        EventBus.getDefault().post(new FilterEvent(index));
    }

    /**
     * 根据已经选中的条件，跟改样式
     */
    private void showMenuStyle(BuildingCpsListActivity activity, ChooseItemHolder chooseItemHolder) {

        // Area is highlighted in orange only when a name is set and it differs from the "不限"
        // literal; a null name or that literal falls back to black.
        if (Utils.notNull(activity.areaName)) {
            if (!activity.areaName.equals("不限")) {
                chooseItemHolder.area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
            } else {
                chooseItemHolder.area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
            }
        } else {
            chooseItemHolder.area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
        }

        // A bound above zero on either end marks the price tab as active.
        if (activity.priceMin > 0 || activity.priceMax > 0) {
            chooseItemHolder.total_price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
        } else {
            chooseItemHolder.total_price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
        }

        // Setting either a layout or a property type highlights the "more" tab.
        if (Utils.notNull(activity.layout) || Utils.notNull(activity.propertyType)) {
            chooseItemHolder.more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
        } else {
            chooseItemHolder.more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
        }

        // An order of "-1" counts as no sort chosen, just like a null order.
        if (Utils.notNull(activity.order) && !activity.order.equals("-1")) {
            chooseItemHolder.sort_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
        } else {
            chooseItemHolder.sort_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
        }
    }


    /**
     * Binds one building row from its BuildingResult.BuildingDetail payload; optional parts are
     * hidden rather than left showing stale text from a recycled view.
     */
    private View getHouseItemView(View convertView, int position) {
        HouseItemHolder productHolder;
        if (convertView == null) {
            productHolder = new HouseItemHolder();
            convertView = mInflater.inflate(R.layout.item_building_cps_list, null);
            productHolder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            productHolder.icon_product = (ImageView) convertView.findViewById(R.id.icon_product);
            productHolder.address = (TextView) convertView.findViewById(R.id.address);
            productHolder.distance = (TextView) convertView.findViewById(R.id.distance);
            productHolder.max_count_text = (TextView) convertView.findViewById(R.id.max_count_text);
            productHolder.blue_tag = (LineBreakLayout) convertView.findViewById(R.id.blue_tag);
            productHolder.gray_tag = (LineBreakLayout) convertView.findViewById(R.id.gray_tag);
            productHolder.cps_list_icon_left = convertView.findViewById(R.id.cps_list_icon_left);
            productHolder.brokerage_tv = (TextView) convertView.findViewById(R.id.brokerage_tv);
            productHolder.scheme_tv = (TextView) convertView.findViewById(R.id.scheme_tv);

            convertView.setTag(productHolder);
        } else {
            productHolder = (HouseItemHolder) convertView.getTag();
        }
        ItemBean itemBean = mItemResults.get(position);
        final BuildingResult.BuildingDetail buildingDetail = (BuildingResult.BuildingDetail) itemBean.object;
        T.setImage(productHolder.icon_product, buildingDetail.firstImageUrl);
        productHolder.product_name.setText(buildingDetail.name);
        productHolder.address.setText(buildingDetail.addressArea);
        // The distance shows only when it parses above zero; it is prefixed with a separator and
        // formatted by Utils.distanceTokm.
        if (U.toFloat(buildingDetail.distance) > 0) {
            productHolder.distance.setText(" | " + Utils.distanceTokm(buildingDetail.distance));
            productHolder.distance.setVisibility(View.VISIBLE);
        } else {
            productHolder.distance.setVisibility(View.GONE);
        }

        // The average price gets the per-square-metre unit appended; when there is no price, the
        // view is hidden.
        if (Utils.notNull(buildingDetail.averagePrice)) {
            productHolder.max_count_text.setText(buildingDetail.averagePrice + "元/㎡");
            productHolder.max_count_text.setVisibility(View.VISIBLE);
        } else {
            productHolder.max_count_text.setVisibility(View.GONE);
        }
        // The broker text and its icon are shown or hidden together.
        if (Utils.notNull(buildingDetail.showContentOnBroker)) {
            productHolder.cps_list_icon_left.setVisibility(View.VISIBLE);
            productHolder.brokerage_tv.setVisibility(View.VISIBLE);
            productHolder.brokerage_tv.setText(buildingDetail.showContentOnBroker);
        } else {
            productHolder.cps_list_icon_left.setVisibility(View.GONE);
            productHolder.brokerage_tv.setVisibility(View.GONE);
        }

        // Set on every bind so a click opens the detail screen for the building the row is showing
        // now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuildingDetailActivity.start(mContext, buildingDetail.id);
            }
        });

        return convertView;
    }

    /**
     * The header row carries no data; binding it only wires its four shortcut views to the screens
     * they open.
     */
    private View getHeaderItemView(View convertView, int position) {
        HeaderItemHolder productHolder;
        if (convertView == null) {
            productHolder = new HeaderItemHolder();
            convertView = mInflater.inflate(R.layout.item_building_cps_header, null);
            productHolder.my_house = convertView.findViewById(R.id.my_house);
            productHolder.all_house = convertView.findViewById(R.id.all_house);
            productHolder.my_preparation = convertView.findViewById(R.id.my_preparation);
            productHolder.my_amount = convertView.findViewById(R.id.my_amount);
            productHolder.view_flipper = (ViewFlipper) convertView.findViewById(R.id.view_flipper);
            convertView.setTag(productHolder);
        } else {
            productHolder = (HeaderItemHolder) convertView.getTag();
        }

        productHolder.my_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineLikeBuildingActivity.start(mContext);
            }
        });
        productHolder.all_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountryBuildingActivity.start(mContext);
            }
        });

        productHolder.my_preparation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemarkTabListActivity.start(mContext);
            }
        });

        productHolder.my_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCpsInfoActivity.start(mContext);
            }
        });
        return convertView;
    }



    /**
     * Reads the type stored in the row's ItemBean; -1 on an empty list sends getView to its blank
     * default.
     */
    @Override
    public int getItemViewType(int position) {
        if (Utils.notNullWithListSize(mItemResults)) {
            ItemBean bean = mItemResults.get(position);
            return bean.type;
        } else {
            return -1;
        }
    }

    /**
     * Targets that start with "house" are split on ':' and the second part is opened as a building
     * id, e.g. "house:42" opens building "42"; any other target opens in the web view. A null ad
     * or null target does nothing, and the method always returns false.
     */
    @Override
    public boolean onAdClick(AdResult.Ad result) {
        if (Utils.notNull(result)) {
            if (Utils.notNull(result.targeUrl)) {
                if (result.targeUrl.startsWith("house")) {
                    String[] ids = result.targeUrl.split(":");
                    BuildingDetailActivity.start(mContext, ids[1]);

                } else {
                    WebViewActivity.start(mContext, result.targeUrl, null);
                }

            }

        }

        return false;
    }

    /**
     * One list row: type is one of the ITEM_*_VIEW_TYPE constants and selects the builder in
     * getView, while object holds that builder's payload, which is an ad list for ad rows and a
     * building detail for list rows; header, filter and empty rows never read it.
     */
    public static class ItemBean {
        public int type;
        public Object object;

        public ItemBean(int type, Object object) {
            this.type = type;
            this.object = object;
        }
    }

    /**
     * Holders are kept in each row view's tag so that recycled rows skip the findViewById lookups.
     */
    static class HeaderItemHolder {
        public View my_house;
        public View all_house;
        public View my_preparation;
        public View my_amount;
        public ViewFlipper view_flipper;
    }

    static class HouseItemHolder {
        public TextView product_name;
        public ImageView icon_product;
        public TextView address;
        public TextView distance;
        public TextView max_count_text;
        public LineBreakLayout blue_tag;
        public LineBreakLayout gray_tag;
        public TextView brokerage_tv;
        public TextView scheme_tv;
        public View cps_list_icon_left;
    }

    static class ChooseItemHolder {
        public View area_layout;
        public View more_layout;
        public View sort_layout;
        public View total_price_layout;
        private TextView area_tv;
        private TextView total_price_tv;
        private TextView more_tv;
        private TextView sort_tv;
        private ImageView area_iv;
        private ImageView total_price_iv;
        private ImageView more_iv;
        private ImageView sort_iv;
    }

    static class EmptyItemHolder {
        public ImageView image;
        public TextView text;
    }


    static class AdItemHolder {
        public ViewFlow mViewFlow;
        public RadioGroup mIndicator;
    }
}

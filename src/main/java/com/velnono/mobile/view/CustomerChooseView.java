/*
 * Drop-down filter panel for a customer list with four tabs (channel, level, area, more), each of
 * which toggles its own sub-panel inside this view. A tab click or a call to showSubPage goes
 * through showContent. showContent either opens the chosen sub-panel after reset has cleared the
 * others, or closes everything through hideAll. A pick from any sub-panel closes the panel and
 * posts a CustomerFilterResultEvent on the default EventBus, with type 0 for channel, 1 for level,
 * 2 for area and 3 for more. Area-tab highlighting reads the current filter values from the
 * activity passed to setActivity, so setActivity must be called before the area tab opens.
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
import com.velnono.mobile.activity.MineCustomerListActivity;
import com.velnono.mobile.adapter.FilterTextListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.CustomerFilterResultEvent;
import com.velnono.mobile.model.FilterListResult;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class CustomerChooseView extends LinearLayout implements View.OnClickListener,FilterTextListAdapter.ItemListOnChooseLister,
		CustomerAreaSelectedView.CustomerAreaSelectedCallback {
	private Context mContext;

	CustomerMoreView filterView;

	CustomerAreaSelectedView customerAreaSelectedView;

	//等级
	RecyclerView level_list;
	FilterTextListAdapter levelAdapter;

	//渠道
	RecyclerView channel_list;
	FilterTextListAdapter channelAdapter;

	//更多
	View more_list;

	private TextView   area_tv,level_tv,more_tv,channel_tv;
	private ImageView area_iv,level_iv,more_iv,channel_iv;


	//数据
	ArrayList<FilterListResult.Area> levels  = null;
	ArrayList<FilterListResult.Area> channels  = null;

	/**
	 * Source of the current filter values that showMenuStyle reads; it stays null until
	 * setActivity is called.
	 */
	MineCustomerListActivity mineCustomerListActivity;

	public CustomerChooseView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	public void setActivity(MineCustomerListActivity mineCustomerListActivity){
		this.mineCustomerListActivity = mineCustomerListActivity;
	}

	/**
	 * Child views exist only after inflation ends, so the lookups and list setup happen here
	 * rather than in the constructor.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mContext = this.getContext();
		initView();
	}

	private void initView() {
		level_tv = (TextView) findViewById(R.id.level_tv);
		level_iv = (ImageView) findViewById(R.id.level_iv);
		area_tv = (TextView) findViewById(R.id.area_tv);
		area_iv = (ImageView) findViewById(R.id.area_iv);
		more_tv = (TextView) findViewById(R.id.more_tv);
		more_iv = (ImageView) findViewById(R.id.more_iv);
		channel_tv = (TextView) findViewById(R.id.channel_tv);
		channel_iv = (ImageView) findViewById(R.id.channel_iv);

		customerAreaSelectedView =  (CustomerAreaSelectedView) findViewById(R.id.area_list);
		customerAreaSelectedView.setCustomerAreaSelectedCallback(this);

		level_list = (RecyclerView) findViewById(R.id.level_list);
		more_list = findViewById(R.id.more_list);

		channel_list = (RecyclerView) findViewById(R.id.channel_list);

		initChannelList();
		initLevleList();
		initAreaList();
		initMoreList();

		T.setOnClickListener(this, this, R.id.area_layout, R.id.level_layout,
				R.id.more_layout,R.id.channel_layout);

		// A click on this view outside the content area closes the whole panel.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAll();
			}
		});

		// consume clicks on the content so they don't close the panel
		findViewById(R.id.content).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

	}

	private void initChannelList(){
		if(!Utils.notNullWithListSize(channels)) {
			// Vertical list; orientation 1 is LinearLayoutManager.VERTICAL.
			LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
			gridLayoutManager.setOrientation(1);
			channel_list.setHasFixedSize(true);
			channel_list.setLayoutManager(gridLayoutManager);
			// Built with type 0 for channel picks, the same code showSubPage uses for the channel
			// tab.
			channelAdapter = new FilterTextListAdapter(mContext,0);
			channelAdapter.setItemListOnChooseLister(this);
			channel_list.setAdapter(channelAdapter);

			channels = new ArrayList<>();
			 channels.add(new FilterListResult.Area("不限","不限",false));
			 channels.add(new FilterListResult.Area("手动输入","手动输入",false));
			 channels.add(new FilterListResult.Area("微信网店","微信网店",false));
			 channels.add(new FilterListResult.Area("报备","报备",false));
			channelAdapter.setData(channels);
		}
	}

	private void initLevleList(){
		if(!Utils.notNullWithListSize(levels)) {
			LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
			gridLayoutManager.setOrientation(1);
			level_list.setHasFixedSize(true);
			level_list.setLayoutManager(gridLayoutManager);
			// Built with type 1 for level picks, the same code showSubPage uses for the level tab.
			levelAdapter = new FilterTextListAdapter(mContext,1);
			levelAdapter.setItemListOnChooseLister(this);
			level_list.setAdapter(levelAdapter);

			levels = new ArrayList<>();
			levels.add(new FilterListResult.Area("不限","不限",false));
			levels.add(new FilterListResult.Area("A","A级",false));
			levels.add(new FilterListResult.Area("B","B级",false));
			levels.add(new FilterListResult.Area("C","C级",false));
			levelAdapter.setData(levels);
		}
	}

	private void initAreaList(){
		customerAreaSelectedView.setSelectedAreas(null);
	}

	private void initMoreList(){
		 filterView = new CustomerMoreView(mContext, more_list, new CustomerMoreView.onMoreListener() {
			@Override
			public void onCancel() {
				hideAll();
			}

			@Override
			public void onConfirm(String sizeBean, String propertyBean, String max_price, String min_price) {
				// The listener receives max before min, while the Area constructor takes min and
				// then max, so the order swaps here: min goes in the third argument and max in the
				// fourth.
				hideAll();
				EventBus.getDefault().post(new CustomerFilterResultEvent(3,
						new FilterListResult.Area(sizeBean, propertyBean, U.toLong(min_price), U.toLong(max_price))));
			}
		});
	}

	private void setImageResources(int resId, ImageView... imageViews) {
		for (ImageView imageView : imageViews) {
			imageView.setImageResource(resId);
		}
	}

	private void setNormalTextViewColor(TextView... textViews) {
		for (TextView textView : textViews) {
			textView.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
		}
	}

	/**
	 * Hides all four sub-panels and restores every arrow and label to the default look, but leaves
	 * this view's own visibility alone; the caller then shows one sub-panel or hides the whole
	 * view.
	 */
	private void reset() {
		customerAreaSelectedView.setVisibility(View.GONE);
		level_list.setVisibility(View.GONE);
		more_list.setVisibility(View.GONE);
		channel_list.setVisibility(View.GONE);

		setImageResources(R.drawable.filter_sort_icon, area_iv,
				level_iv, more_iv,channel_iv);

		setNormalTextViewColor(area_tv, level_tv, more_tv,channel_tv);
	}

	@Override
	public void onClick(View v) {
		showContent(v.getId());

	}

	/**
	 * Maps external codes to tabs: 0 is channel, 1 is level, 2 is area and 3 is more; any other
	 * value does nothing.
	 */
	public void showSubPage(int sort) {
		switch (sort) {
			case 0:
				showContent(R.id.channel_layout);
				break;
			case 1:
				showContent(R.id.level_layout);
				break;
			case 2:
				showContent(R.id.area_layout);
				break;
			case 3:
				showContent(R.id.more_layout);
				break;
		}
	}

	/**
	 * Colours each of the area, level, channel and more labels orange when the activity holds a
	 * value for that filter and black otherwise; the area counts as unset when its region equals
	 * 不限. It reads the activity directly, so setActivity must have been called first.
	 */
	private void showMenuStyle(){
		if(Utils.notNull(mineCustomerListActivity.region) && !mineCustomerListActivity.region.equals("不限")){
			area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
		}else{
			area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
		}
		if(Utils.notNull(mineCustomerListActivity.level)){
			level_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
		}else{
			level_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
		}
		if(Utils.notNull(mineCustomerListActivity.sources)){
			channel_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
		}else{
			channel_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
		}
		// Any one of the four extra criteria is enough to highlight the more label.
		if(Utils.notNull(mineCustomerListActivity.budgetMax) || Utils.notNull(mineCustomerListActivity.budgetMin)  ||
				Utils.notNull(mineCustomerListActivity.houseType) || Utils.notNull(mineCustomerListActivity.use)){
			more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
		}else{
			more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_black));
		}
	}

	/**
	 * Each tab works as a toggle: a closed sub-panel opens after reset, and an open one closes the
	 * whole view. Only the area branch calls showMenuStyle, so labels coloured by active filters
	 * appear only when the area tab opens; the other branches turn only the chosen label orange.
	 */
	private void showContent(int resId) {
		switch (resId) {

			case R.id.area_layout:
				this.setVisibility(VISIBLE);
				if (customerAreaSelectedView.getVisibility() == View.GONE) {
					reset();
					customerAreaSelectedView.setVisibility(View.VISIBLE);
					// Runs after reset so the active-filter colours are not wiped, and before the
					// next lines so the area label stays orange even when no region is set.
					showMenuStyle();
					area_iv.setImageResource(R.drawable.filter_sort_icon_up);
					area_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
				} else {
					hideAll();
				}
				break;
			case R.id.more_layout:
				this.setVisibility(VISIBLE);
				if (more_list.getVisibility() == View.GONE) {
					reset();
					more_list.setVisibility(View.VISIBLE);
					more_iv.setImageResource(R.drawable.filter_sort_icon_up);
					more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
				} else {
					hideAll();
				}
				break;
			case R.id.channel_layout:
				this.setVisibility(VISIBLE);
				if (channel_list.getVisibility() == View.GONE) {
					reset();
					channel_list.setVisibility(View.VISIBLE);
					channel_iv.setImageResource(R.drawable.filter_sort_icon_up);
					channel_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
				} else {
					hideAll();
				}
				break;
			case R.id.level_layout:
				this.setVisibility(VISIBLE);
				if (level_list.getVisibility() == View.GONE) {
					reset();
					level_list.setVisibility(View.VISIBLE);
					level_iv.setImageResource(R.drawable.filter_sort_icon_up);
					level_tv.setTextColor(ContextCompat.getColor(mContext, R.color.new_orange));
				} else {
					hideAll();
				}
				break;

		}
	}

	public void hideAll() {
		this.setVisibility(GONE);
		reset();
	}

	/**
	 * Channel and level picks end here: the panel closes, then the event is posted with the type
	 * the adapter reports.
	 */
	@Override
	public void onItem(FilterListResult.Area item, int type) {
		hideAll();
		EventBus.getDefault().post(new CustomerFilterResultEvent(type, item));
	}

	/**
	 * Area picks arrive from CustomerAreaSelectedView; the selected text fills both fields of the
	 * Area, and the event type is 2.
	 */
	@Override
	public void onConfirm(String selectedArea) {
		hideAll();
		EventBus.getDefault().post(new CustomerFilterResultEvent(2, new FilterListResult.Area(selectedArea, selectedArea,false)));
	}
}

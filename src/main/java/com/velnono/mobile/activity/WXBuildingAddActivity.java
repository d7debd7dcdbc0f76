/*
 * Shows a paged, pull-to-refresh list of buildings that the user can filter by city and search
 * text, tick in the adapter, and submit in one batch. initData sets up the list and starts the
 * first request. Reload, pulls and search edits all go through getBuildingList, whose presenter
 * supplies the filter fields and page number through its getters and whose callbacks feed
 * bindData. mIsRefreshing and mIsLoading tell bindData whether to replace or append, and
 * mRequestGen lets answers from superseded requests be dropped. The apply button checks the
 * selection, asks for confirmation, then calls one of two add endpoints depending on type and, on
 * success, posts a RefreshEvent and closes.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingAddListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.BuildingResult.BuildingDetail;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxAddBatchSourcePresenter;
import com.velnono.mobile.presenter.GetWxAddBuildingPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WXBuildingAddActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, TextWatcher {

	@BindView(R.id.pull_refresh_list)
	PullToRefreshRecyclerView mPullToRefreshListView;
	@BindView(R.id.fail_view)
	View fail_view;
	@BindView(R.id.city_select_name)
	TextView city_select_name;
	@BindView(R.id.search_ev)
	EditText search_ev;
	public static final int type_new_building = 0;//新增楼盘
	public static final int type_source_building = 1;//匹配楼盘
	/**
	 * Read from the "type" extra, defaulting to type_new_building; it decides both the six-item
	 * limit and which add endpoint is called.
	 */
	private int type;
	WXBuildingAddListAdapter wxBuildingAddListAdapter;
	/**
	 * Next page number to request. A refresh asks for page 1, and a successful page moves it forward.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * While true, getPageNo sends 1 and bindData replaces the list; it is cleared once that answer
	 * is handled.
	 */
	private boolean mIsRefreshing = false;
	/**
	 * Set only by onPullUpToRefresh; while true, an empty answer means the pages have run out
	 * rather than that the list is empty.
	 */
	private boolean mIsLoading = false;
	/**
	 * Incremented only by reload; each request captures the value and ignores its answer if the
	 * value has changed since.
	 */
	private int mRequestGen = 0;
	ArrayList<BuildingDetail> mList = new ArrayList<>();
	public String buildingName;//;楼盘id或楼盘名
	public String areaId;//区域id
	public String propertyType;//楼盘类型
	public String layout;//户型
	public long priceMin;//起始价格
	public long priceMax;//结束价格
	public String order;//排序方式
	public String tag;//标签
	public String city;//;城市名称
	public String areaName;//;城地址
	ArrayList<BuildingDetail> selectedList;//选中好的楼盘列表
	/**
	 * The already selected buildings travel as a Serializable extra and are handed to the adapter
	 * in initData.
	 */
	public static void start(Context context,ArrayList<BuildingDetail> list, int type) {
		Intent intent = new Intent(context, WXBuildingAddActivity.class);
		intent.putExtra("list", list);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
    @Override
	public int getContentViewId() {
		return R.layout.layout_add_building;
	}
	
	@Override
	public void initData() {
		search_ev.addTextChangedListener(this);
		type = getIntent().getIntExtra("type",0);
		// When no list extra is present, selectedList stays null and the adapter is built with
		// null.
		if (Utils.notNull(getIntent().getSerializableExtra("list"))) {
			selectedList = (ArrayList<BuildingDetail>) getIntent().getSerializableExtra("list");
		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(linearLayoutManager);
		mPullToRefreshListView.setOnRefreshListener(this);
		wxBuildingAddListAdapter = new WXBuildingAddListAdapter(this,selectedList);
		recyclerView.setAdapter(wxBuildingAddListAdapter);
		wxBuildingAddListAdapter.setData(mList);
		// Starts from the user's saved city; onActivityResult can replace it later.
		city = APP.getPref().getUser().cityName;
		city_select_name.setText(city);
		// The first load runs as a refresh, so pulls wait for it.
		mIsRefreshing = true;
		getBuildingList();
	}
	
	/**
     * 楼盘列表
     */
	private void getBuildingList() {
		// Captured before the async call, so a callback from an earlier generation returns without
		// touching the list.
		final int gen = mRequestGen;
		GetBuildingListPresenter presenter = new GetBuildingListPresenter() {
			@Override
			public String getcity() {
				return city;
			}
	        @Override
	        public int getPageNo() {
	            // A refresh always asks for page 1 whatever page holds; for example, after two
	            // loaded pages page is 3, yet a pull-down still sends 1 and bindData then resets
	            // page to 2.
	            return mIsRefreshing ? 1 : page;
	        }
	        @Override
	        public int getpageSize() {
	            return pageSize;
	        }
	        @Override
	        public long getpriceMax() {
	            return priceMax;
	        }
	        @Override
	        public long getpriceMin() {
	            return priceMin;
	        }
	        @Override
	        public String getBuildingName() {
	            return buildingName;
	        }
	        @Override
	        public String getLayout() {
	            return layout;
	        }
	        @Override
	        public String getOrder() {
	            return order;
	        }
	        @Override
	        public String getpropertyType() {
	            return propertyType;
	        }
	        @Override
	        public String gettag() {
	            return tag;
	        }
	        @Override
	        public String getarea() {
	            return areaName;
	        }
	        @Override
	        public String getareaId() {
	            return areaId;
	        }

			@Override
			public String getlatitude() {
				// Coordinates are sent only when positive; zero or a negative value is sent as
				// null.
				return APP.getInstance().mLatitude > 0 ? String.valueOf(APP.getInstance().mLatitude) : null;
			}

			@Override
			public String getlongitude() {
				return APP.getInstance().mLongitude > 0 ? String.valueOf(APP.getInstance().mLongitude) : null;
			}

			@Override
	        public void onSuccess(BuildingResult data) {
	            super.onSuccess(data);
	            if (gen != mRequestGen) {
	                return;
	            }
	            // A failed status is handled the same way as a network failure.
	            if (!T.isSuccess(data)) {
	                bindData(3, null);
	                return;
	            }
	            ArrayList<BuildingDetail> list = null;
	            // list stays null when result or its list is null or empty, which becomes code 2
	            // below.
	            if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
	                list = data.result.list;
	            }
	            // Result codes for bindData: 1 = data, 2 = empty, 3 = failure or failed status.
	            int type = 1;
	            if (list == null || list.size() == 0) {
	                type = 2;
	            }
	            bindData(type, list);
	        }

	        @Override
	        public void onFail(Exception exception) {
	            super.onFail(exception);
	            if (gen != mRequestGen) {
	                return;
	            }
	            bindData(3, null);
	        }
	    };
	    presenter.async();
	}
	
	 /**
     * 统一处理列表数据
     * type=1,网络请求成功，有数据
     * type=2,网络请求成功，但是没有数据
     * type=3,网络请求失败
     */
    private void bindData(int type, ArrayList<BuildingDetail> list) {
    	LoadingDataView.getInstance().hideProgressDialog(this);
        switch (type) {
            case 1:
                // 网络请求成功，有数据
                boolean refreshed = mIsRefreshing;
                if (mIsRefreshing) {
                    // Page 1 has just been fetched, so the next pull-up asks for page 2; each
                    // appended page then moves it on by one.
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                wxBuildingAddListAdapter.notifyDataSetChanged();//刷新列表
                // A refresh shows the top of the list; each further page scrolls it to its last item.
                mPullToRefreshListView.getRefreshableView().smoothScrollToPosition(refreshed ? 0 : wxBuildingAddListAdapter.getItemCount());
                mPullToRefreshListView.onRefreshComplete();
                // Data arrived, so both pull directions are enabled again, including pull-up after
                // an earlier empty page had switched it off.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

                mPullToRefreshListView.setVisibility(View.VISIBLE);
                fail_view.setVisibility(View.GONE);
                break;
            case 2:
                // 网络请求成功，但是没有数据
                if (mIsLoading) {
                    mIsLoading = false;//没有更多
                } else {
                    // An empty refresh empties the list.
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//不能滑动加载更多
                // The final visibility depends only on whether mList still has items, which
                // overrides the branch above: an empty load-more keeps the list visible, while an
                // empty refresh shows fail_view.
                if (Utils.notNullWithListSize(mList)) {
                    fail_view.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                } else {
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                break;
            case 3:
                // 网络请求失败
                mIsRefreshing = false;
                mIsLoading = false;
                mPullToRefreshListView.onRefreshComplete();
                fail_view.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

	private void addBuilding() {
		// ids comes from the adapter's ticked items; when Utils.notNull rejects it, a toast asks
		// the user to pick a building.
		String ids = wxBuildingAddListAdapter.getSelectedHouseIds();
		// The six-item cap applies only to type_new_building: seven ticked items give the toast
		// and send no request, while type_source_building has no cap here.
		if (type == type_new_building && wxBuildingAddListAdapter.getSelectedCount() > 6) {
			Utils.showToast(this, "最多只能添加6个");
		} else {
			if (Utils.notNull(ids)) {
				ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
						.setMessage("确认添加已选楼盘？")
						.setPositiveButton(getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// type picks the endpoint at the moment the user confirms.
								if (type == type_new_building) {
									addNewBuilding(ids);
								}else{
									addSourceBuilding(ids);
								}
							}
						})
						.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.setCancelable(true)
						.build();
				dialog.show();
			} else {
				Toast.makeText(this, "请选择楼盘", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void addSourceBuilding(final String ids) {
		// The progress dialog is hidden in both callbacks. On success the RefreshEvent is posted
		// before finish so that EventBus subscribers hear of the change; a non-success status only
		// hides the dialog and leaves the screen open.
		LoadingDataView.getInstance().showProgressDialog(this);
		GetWxAddBatchSourcePresenter getWxAddBatchSourcePresenter = new GetWxAddBatchSourcePresenter(){
			@Override
			public void onSuccess(TResult data) {
				super.onSuccess(data);
				LoadingDataView.getInstance().hideProgressDialog(WXBuildingAddActivity.this);
				if (T.isSuccess(data)){
					EventBus.getDefault().post(new RefreshEvent());
		            WXBuildingAddActivity.this.finish();
				}
			}

			@Override
			public void onFail(Exception exception) {
				super.onFail(exception);
				LoadingDataView.getInstance().hideProgressDialog(WXBuildingAddActivity.this);
				Toast.makeText(WXBuildingAddActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public String getHouseids() {
				return ids;
			}
		};
		getWxAddBatchSourcePresenter.async();
	}

	/**
	 * Follows the same flow as addSourceBuilding but goes through GetWxAddBuildingPresenter, the
	 * endpoint for type_new_building.
	 */
	private void addNewBuilding(final String ids) {
		LoadingDataView.getInstance().showProgressDialog(this);
		GetWxAddBuildingPresenter getWxAddBuildingPresenter = new GetWxAddBuildingPresenter(){
			@Override
			public void onSuccess(TResult data) {
				super.onSuccess(data);
				LoadingDataView.getInstance().hideProgressDialog(WXBuildingAddActivity.this);
				if (T.isSuccess(data)){
					EventBus.getDefault().post(new RefreshEvent());
		            WXBuildingAddActivity.this.finish();
				}
			}

			@Override
			public void onFail(Exception exception) {
				super.onFail(exception);
				LoadingDataView.getInstance().hideProgressDialog(WXBuildingAddActivity.this);
				Toast.makeText(WXBuildingAddActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public String getHouseids() {
				return ids;
			}
		};
		getWxAddBuildingPresenter.async();
	}


	@OnClick({ R.id.btn_left,R.id.city_select_name,R.id.apply_btn})
    public void onClick(View view) {
    	// Handles the three ids that the view binder attached click listeners to.
    	switch(view.getId()) {
    	case R.id.btn_left:
    		finish();
			break;
		case R.id.apply_btn:
			addBuilding();
			break;
		case R.id.city_select_name:
			// Opens the city picker with the city text now shown.
			SelectedCityListActivity.start(this,city_select_name.getText().toString());
			break;
		default:
			break;
    	}
    }
	
    /**
     * 选择城市后返回
     */
    CityBean cityBean;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with a cityBean extra changes the city, and requestCode is not
        // checked; reload then fetches page 1 for the new city.
        if (resultCode == RESULT_OK && Utils.notNull(data.getSerializableExtra("cityBean"))) {
            cityBean = (CityBean) data.getSerializableExtra("cityBean");
            city_select_name.setText(cityBean.cityName);
            city = cityBean.cityName;
            reload();
        }
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	@Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while any request is running, so a pull-down cannot start a second refresh or
        // overlap a load-more.
        if (!mIsRefreshing && !mIsLoading) {
            reload();
        }
    }
	
	@Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Must be set before the request so bindData appends and advances page instead of
        // replacing the list. Ignored while another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getBuildingList();
        }
    }

	/**
	 * Of the TextWatcher callbacks, only onTextChanged acts.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Whitespace-only input clears the name filter, while non-blank input is stored untrimmed;
		// for example, " ab " is sent as " ab ".
		String keyWord = s.toString().trim();//单条行的值
		if (keyWord.length() > 0) {
			buildingName = s.toString();//楼盘ID或名称
		}else{
			buildingName = null;
		}
		// Every keystroke reloads; because reload bumps the generation, only the answer to the
		// latest keystroke reaches bindData.
		reload();
	}

	

	/**
	 * Bumping mRequestGen drops pending callbacks, and setting refresh mode makes getPageNo send 1
	 * and bindData replace the list; clearing mIsLoading ends any load-more whose answer will now
	 * be ignored.
	 */
	private void reload() {
		mRequestGen++;
		mIsRefreshing = true;
		mIsLoading = false;
		getBuildingList();
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
}

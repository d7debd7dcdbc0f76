/*
 * Lets the user pick a city from an indexed list. initView sets up the IndexableLayout with a
 * content adapter over cityList and a header adapter for the app's current city. requestCityList
 * then fills cityList from the server and notifies the adapter. Picking a list row or the header
 * city both end in onFinish, which broadcasts the city on EventBus and also returns it as the
 * activity result before closing.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PopCitySelectContentAdapter;
import com.velnono.mobile.adapter.PopCitySelectHeaderAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.CustomerCitySelecteEvent;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.CityListResult;
import com.velnono.mobile.presenter.GetCityListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SelectedCityListActivity extends BaseActivity implements IndexableAdapter.OnItemContentClickListener<CityBean>, PopCitySelectHeaderAdapter.onPopCitySelectHeaderBackCall {
    /**
     * Request code passed by start, so callers can recognise this screen's result in
     * onActivityResult.
     */
    public static final int CITY_SELECT_REQUEST = 777;
    @BindView(R.id.pop_city_select) public IndexableLayout popCitySelect;
    private PopCitySelectHeaderAdapter popCitySelectHeaderAdapter;
    private List<CityBean> cityList = new ArrayList<>();
    private PopCitySelectContentAdapter popCitySelectContentAdapter = null;
    private String currCity;
    public static void start(Activity context,String currCity) {
        Intent intent = new Intent(context, SelectedCityListActivity.class);
        if (Utils.notNull(currCity)){
            intent.putExtra("city_name",currCity);
        }
        context.startActivityForResult(intent, CITY_SELECT_REQUEST);
    }

    @Override
    public void initData() {
      initView();
    }
    @Override
    public int getContentViewId() {
        return R.layout.layout_city_list;
    }

    private void initView() {
        popCitySelect.setLayoutManager(getRecyclerViewLayoutManager());
        // Pinyin is configured with the city dictionary before any data is set, so later
        // conversions of city names use it.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        popCitySelect.setCompareMode(0);
        this.popCitySelectContentAdapter = new PopCitySelectContentAdapter(this);
        popCitySelect.setAdapter(this.popCitySelectContentAdapter);
        popCitySelect.setOverlayStyle_Center();

        // cityList is handed to the adapter while still empty; requestCityList later refills this
        // same list object, which is why it is cleared and appended to instead of reassigned.
        popCitySelectContentAdapter.setDatas(this.cityList);

        List<String> bannerList = new ArrayList<>();
        bannerList.add("");

        // The header is built from APP's stored cityBean and the location label, and this activity
        // is registered so a header pick comes back through onPopCitySelectHeader.
        popCitySelectHeaderAdapter = new PopCitySelectHeaderAdapter(this, APP.getInstance().cityBean,
                null, getResources().getText(R.string.location_name).toString(), bannerList);
        popCitySelectHeaderAdapter.setPopCitySelectHeaderEvent(this);
        popCitySelect.addHeaderAdapter(popCitySelectHeaderAdapter);
        popCitySelectContentAdapter.setOnItemContentClickListener(this);
            requestCityList();
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestCityList() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetCityListPresenter() {
            @Override
            public void onSuccess(CityListResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    // Only a successful, non-empty result replaces the list; otherwise the
                    // previous entries remain.
                    if (Utils.notNullWithListSize(data.result)) {
                        cityList.clear();
                        cityList.addAll(data.result);
                    }
                }
                updateAdapter();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failure still runs updateAdapter so the progress dialog is hidden.
                updateAdapter();
            }

            @Override
            public String getProvinceCode() {
                return null;
            }
        }.async();
    }

    private void updateAdapter() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (popCitySelectContentAdapter != null) {
            popCitySelectContentAdapter.notifyDataSetChanged();
        }
    }


    protected LinearLayoutManager getRecyclerViewLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }


    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, CityBean entity) {
        // Rows with a negative originalPosition are ignored; any other row finishes with its
        // entity.
        if (originalPosition >= 0) {
            onFinish(entity);
        }
    }

    @Override
    public void onPopCitySelectHeader(CityBean data) {
        // The header's city is matched by name against the fetched list, and the list's own bean
        // is returned; if the list has no such name, for example because loading failed, the tap
        // does nothing.
        for (CityBean cityBean : cityList) {
            if (cityBean.cityName.equals(data.cityName)) {
                onFinish(cityBean);
                break;
            }
        }
    }
    private void onFinish(CityBean data){

        // The choice goes out twice: as a CustomerCitySelecteEvent to EventBus subscribers and as
        // the cityBean extra with RESULT_OK for the activity that started this one.
        EventBus.getDefault().post(new CustomerCitySelecteEvent(data));
        Intent intent = new Intent();
        intent.putExtra("cityBean", data);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

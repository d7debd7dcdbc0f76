/*
 * Lets the user pick a city from an indexed list and saves the choice to the server. initView sets
 * up the IndexableLayout, a content adapter over cityList and a header adapter showing the APP
 * instance's location city, then requests the city list. The reply refills cityList in place, and
 * updateAdapter redraws the list. Tapping a row or the header city calls select, which sends the
 * city's code, id and name; a successful save closes the screen. The back key is consumed, so the
 * screen is left only through the left button or a saved choice.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PopCitySelectContentAdapter;
import com.velnono.mobile.adapter.PopCitySelectHeaderAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.CityListResult;
import com.velnono.mobile.presenter.EditCitypresenter;
import com.velnono.mobile.presenter.GetCityListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class UserSelectedCityActivity extends BaseActivity implements IndexableAdapter.OnItemContentClickListener<CityBean>, PopCitySelectHeaderAdapter.onPopCitySelectHeaderBackCall {

    /**
     * from travels as an intent extra; initView reads it with 1 as the default, and only 0 opens
     * the name screen after a successful save.
     */
    public static void start(Activity context, int from) {
        Intent intent = new Intent(context, UserSelectedCityActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    //城市列表相关
    @BindView(R.id.pop_city_select)
    public IndexableLayout popCitySelect;
    private PopCitySelectHeaderAdapter popCitySelectHeaderAdapter; //城市列表的头列表展示
    private List<CityBean> cityList = new ArrayList<CityBean>();
    private PopCitySelectContentAdapter popCitySelectContentAdapter = null; //城市主体列表展示
    private String currCity;
    private int from; //0 用户初始页面跳转过来

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_user_city_list;
    }


    private void initView() {
        from = getIntent().getIntExtra("from", 1);
        popCitySelect.setLayoutManager(getRecyclerViewLayoutManager());
        // Pinyin is configured with the CnCityDict lexicon before the adapters are created and
        // given data.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));
        popCitySelect.setCompareMode(0);
        popCitySelectContentAdapter = new PopCitySelectContentAdapter(this);
        popCitySelect.setAdapter(popCitySelectContentAdapter);
        //悬浮效果样式
        popCitySelect.setOverlayStyle_Center();
        // cityList is handed over once and only ever cleared and refilled, never reassigned.
        popCitySelectContentAdapter.setDatas(cityList);
        //头部适配器创建
        List<String> models = new ArrayList<>();
        models.add("");
        popCitySelectHeaderAdapter = new PopCitySelectHeaderAdapter(this,
                APP.getInstance().cityBean, null, this.getResources().getText(R.string.location_name).toString(), models);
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
        }
    }


    private void requestCityList() {
        LoadingDataView.getInstance().showProgressDialog(this);
        GetCityListPresenter getCityListPresenter = new GetCityListPresenter() {
            @Override
            public void onSuccess(CityListResult data) {
                super.onSuccess(data);
                // A failed status or an empty result keeps the previous cityList. updateAdapter
                // still runs on every outcome, including onFail, so the progress dialog is always
                // hidden.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    cityList.clear(); //清空数据
                    cityList.addAll(data.result);
                }
                updateAdapter();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                updateAdapter();
            }


            @Override
            public String getProvinceCode() {
                return null;
            }
        };
        getCityListPresenter.async();
    }

    private void updateAdapter() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (popCitySelectContentAdapter != null) {
            popCitySelectContentAdapter.notifyDataSetChanged();
        }
    }

    protected LinearLayoutManager getRecyclerViewLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, CityBean cityBean) {
        if (originalPosition >= 0) {
            if (Utils.notNull(cityBean)) {
                select(cityBean);
            }
        }
    }

    @Override
    public void onPopCitySelectHeader(CityBean cityBean) {
        // The header city is matched by name against the loaded list, and the list's own bean is
        // sent, so its code and id come from the server data. If no name matches, or the list has
        // not loaded yet, nothing happens.
        for (CityBean bean : cityList) {
            if (bean.cityName.equals(cityBean.cityName)) {
                select(bean);
                break;
            }
        }
    }

    /**
     * The anonymous presenter reads the final cityBean's code, id and name for the request. A
     * reply with a failed status hides the dialog and stays on this screen; an exception also
     * shows a toast.
     */
    private void select(final CityBean cityBean) {
        LoadingDataView.getInstance().showProgressDialog(this);
        EditCitypresenter editCitypresenter = new EditCitypresenter() {

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(UserSelectedCityActivity.this);
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (from == 0) {
                        UserUpdateNameActivity.start(UserSelectedCityActivity.this);
                    }
                    finish();
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(UserSelectedCityActivity.this);
                Utils.showToast(UserSelectedCityActivity.this, "选择失败");
            }

            @Override
            public String getCityCode() {
                return cityBean.cityCode;
            }

            @Override
            public String getCityId() {
                return cityBean.cityId;
            }

            @Override
            public String getCityName() {
                return cityBean.cityName;
            }
        };
        editCitypresenter.async();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before the default handling runs, so the device
        // back button does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Collects a store cooperation application and submits it. The manager name and phone come from a
 * contact picker through onSelecteContactCallback, the city from a result delivered to
 * onActivityResult, and the store name is typed in. Tapping the finish button checks the four
 * fields in order and, when all pass, sends them through a CooperationAddPresenter whose
 * getCooperation reads the fields and cityBean back. A progress dialog covers the request, and the
 * screen closes after a success.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.CooperationListResult;
import com.velnono.mobile.presenter.CooperationAddPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.core.S;
import wrishband.rio.core.U;

/**
 * 申请门店合作
 */
public class UserStroeApplyActivity extends BaseActivity{
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.store_name)
    EditText store_name;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.bind_store_name)
    TextView bind_store_name;
    @BindView(R.id.title)
    TextView title;

    /**
     * Set only in onActivityResult, together with city_name's text; getCooperation reads its name
     * and code.
     */
    CityBean cityBean;
    /**
     * Opens the screen with no extras; every value is entered on the screen itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserStroeApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_user_store_apply;
    }

    @Override
    public void initData() {
        title.setText("申请合作");
        // The string resource is rendered as HTML, so markup in it shows as styling on the
        // store-binding entry.
        bind_store_name.setText(Html.fromHtml(getString(R.string.store_tips_text)));
    }

    /**
     * 选择通讯录返回
     */
    @Override
    public void onSelecteContactCallback(String name, String phone) {
        // Base class behaviour runs first, then the two read-only fields show the picked contact.
        super.onSelecteContactCallback(name, phone);
        name_tv.setText(name);
        phone_tv.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted: an OK result that carries a cityBean extra replaces the
        // city, whichever screen sent it.
        if (resultCode == Activity.RESULT_OK) {
            if (Utils.notNull(data.getSerializableExtra("cityBean"))) {
                cityBean = (CityBean) data.getSerializableExtra("cityBean");
                city_name.setText(cityBean.cityName);
            }
        }
    }

    /**
     * One handler serves all five bound ids; the id picks the branch below.
     */
    @OnClick({R.id.btn_left,R.id.finish_btn,R.id.add_contect,R.id.city_select,R.id.bind_store_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.add_contect:
                  selectConnection();
                break;
            case R.id.city_select:
                // Only starts the city picker; its choice comes back through onActivityResult.
                SelectedCityListActivity.start(this,null);
                break;
            case R.id.finish_btn:
                // Checks run in this order and stop at the first that fails, each with its own
                // toast; for example, when both the name and the phone checks fail, only the name
                // message appears.
                if (U.isNull(name_tv.getText().toString().trim())){
                    Utils.showToast(this,"请填写店长姓名");
                }else if (!S.isPhone(phone_tv.getText().toString().trim())){
                    Utils.showToast(this,"请填写正确的手机号码");
                }else if (U.isNull(store_name.getText().toString().trim())){
                    Utils.showToast(this,"请填写门店全称");
                }else if (U.isNull(city_name.getText().toString().trim())){
                    Utils.showToast(this,"请选择城市");
                }else {
                    LoadingDataView.getInstance().showProgressDialog(this);
                    new CooperationAddPresenter() {
                        @Override
                        public void onSuccess(TResult data) {
                            super.onSuccess(data);
                            // When T.isSuccess returns false the dialog is still hidden below, but
                            // the screen stays open with no message.
                            if (T.isSuccess(data)) {
                                Utils.showToast(UserStroeApplyActivity.this,"提交成功");
                                finish();
                            }
                            // Runs after the success branch, so the dialog is hidden on both
                            // paths.
                            LoadingDataView.getInstance().hideProgressDialog(UserStroeApplyActivity.this);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            Utils.showToast(UserStroeApplyActivity.this,"申请失败");
                            LoadingDataView.getInstance().hideProgressDialog(UserStroeApplyActivity.this);
                        }

                        @Override
                        public CooperationListResult.Cooperation getCooperation() {
                            // Called when the presenter asks, not at tap time. Store, manager name
                            // and phone are sent trimmed, as the checks above read them.
                            CooperationListResult.Cooperation item = new CooperationListResult.Cooperation();
                            item.storeName = store_name.getText().toString().trim();
                            item.managerName = name_tv.getText().toString().trim();
                            item.managerTel = phone_tv.getText().toString().trim();
                            item.cityName = cityBean.cityName;
                            item.cityCode = cityBean.cityCode;
                            return item;
                        }
                    }.sync();
                }
                break;
            case R.id.bind_store_name:
                UserSelecteStoreListActivity.start(this);
                break;
        }
    }
}

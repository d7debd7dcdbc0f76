/*
 * A screen for reporting a customer to a building. It fills the form from optional intent extras
 * or from picker results, checks the required fields, then makes two server calls in order. Apply
 * first fetches the building's promotion plan. Only when that succeeds, and any required visit
 * time is far enough past the server time, does save() submit the remark built from the form. The
 * field detail links the steps: it comes from the intent or the building picker, and its id feeds
 * both requests.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.event.RefreshHomeEvent;
import com.velnono.mobile.model.AddRemarkResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.model.RemarkPromotionPlanResult;
import com.velnono.mobile.presenter.RemarkAddPresenter;
import com.velnono.mobile.presenter.RemarkPromotionPlanPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ExpressionEditText;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectCustomerPopupWindow;
import com.velnono.mobile.view.VisitTimeSelectPopupWindow;

import de.greenrobot.event.EventBus;

import java.text.ParseException;

import wrishband.rio.core.U;
import wrishband.rio.helper.DateHepler;

public class RemarkAddActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, so the building and customer must be chosen on the form.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RemarkAddActivity.class);
        context.startActivity(starter);
    }

    /**
     * A null customer is not put in the intent. initData reads the 'customer' extra back to
     * prefill the name, phone and sex.
     */
    public static void start(Context context, CustomerDetailResult.Customer customer) {
        Intent starter = new Intent(context, RemarkAddActivity.class);
        if (Utils.notNull(customer)) {
            starter.putExtra("customer", customer);
        }
        context.startActivity(starter);
    }

    /**
     * Passes the building under 'detail'. initData shows its name and keeps it for both requests.
     */
    public static void start(Context context, BuildingResult.BuildingDetail detail) {
        Intent starter = new Intent(context, RemarkAddActivity.class);
        if (Utils.notNull(detail)) {
            starter.putExtra("detail", detail);
        }
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_add_remark;
    }

    /**
     * Reads the optional intent extras in this order: content text, building, then customer. Each
     * one is skipped when it is absent.
     */
    @Override
    public void initData() {

        title.setText("报备客户");

        content_et.clearFocus();

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the editor's limit. For example, 12 characters
                // with a limit of 200 gives "12/200".
                int num_count = editable.length();
                count_tv.setText(num_count + "/" + content_et.getCurrentMaxCount());
            }
        });
        if (Utils.notNull(getIntent().getStringExtra("content"))) {
            content_et.setText(getIntent().getStringExtra("content"));
        }
        if (Utils.notNull(getIntent().getSerializableExtra("detail"))) {
            detail = (BuildingResult.BuildingDetail) getIntent().getSerializableExtra("detail");
            if (Utils.notNull(detail)) {
                building_name.setText(detail.name);
            }
        }
        if (Utils.notNull(getIntent().getSerializableExtra("customer"))) {
            customer = (CustomerDetailResult.Customer) getIntent().getSerializableExtra("customer");
            setCustomerData();
        }
    }

    /**
     * Fills the name and phone, then checks the radio button whose label equals the customer's
     * sex. When no label matches, the group is left as it was.
     */
    private void setCustomerData() {
        if (Utils.notNull(customer)) {
            setCustomerData(customer.name, customer.phone);
            if (customer.sex.equals(sex1.getText().toString())) {
                sex1.setChecked(true);
            } else if (customer.sex.equals(sex2.getText().toString())) {
                sex2.setChecked(true);
            } else if (customer.sex.equals(sex3.getText().toString())) {
                sex3.setChecked(true);
            }
        }
    }

    private void setCustomerData(String customerName, String customerPhone) {
        name.setText(customerName);
        phone.setText(customerPhone);
    }

    /**
     * The first step of submitting asks the server for the chosen building's promotion plan. The
     * progress dialog shown here is hidden in both onSuccess and onFail, and save() shows its own.
     */
    private void getPromotionPlan() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkPromotionPlanPresenter() {
            @Override
            public void onSuccess(RemarkPromotionPlanResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(RemarkAddActivity.this);
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    try {
                        // needAppointment makes the visit time mandatory. A visit time that does
                        // not parse as yyyy-MM-dd HH:mm:ss lands in the ParseException branch,
                        // which shows a toast and does not save.
                        if (data.result.needAppointment) {
                            // The chosen visit time must be at least spanTime minutes after the server time
                            long selecte_time = DateHepler.stringToLong(visit_time.getText().toString(), "yyyy-MM-dd HH:mm:ss");
                            long service_time = DateHepler.stringToLong(data.result.serverTime, "yyyy-MM-dd HH:mm:ss");
                            // spanTime is in minutes and is converted to milliseconds. With
                            // spanTime 30 and a server time of 10:00:00, the offset is 1,800,000
                            // ms. Because the test is strict, 10:30:00 is rejected and 10:30:01 is
                            // accepted.
                            if (selecte_time > service_time + data.result.spanTime * 60 * 1000) {
                                save();
                            } else {
                                Utils.showToast(RemarkAddActivity.this, "预约带看时间要大于" + data.result.spanTime + "分钟");
                            }
                        } else {
                            save();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Utils.showToast(RemarkAddActivity.this, "请选择预约带看时间");
                    }
                } else {
                    // When the plan call fails or has no result, the server's message is shown and
                    // nothing is saved.
                    Utils.showToast(RemarkAddActivity.this, data.message);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(RemarkAddActivity.this);
            }

            @Override
            public String houseId() {
                // Supplies the id of the chosen building for the plan request.
                return detail.id;
            }
        }.sync();
    }

    private void save() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkAddPresenter() {
            @Override
            public void onSuccess(AddRemarkResult data) {
                LoadingDataView.getInstance().hideProgressDialog(RemarkAddActivity.this);
                // Only a success with a result posts RefreshHomeEvent, opens the success screen
                // with that result and closes this one. The server message is shown whenever it is
                // non-null, including after a success.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    EventBus.getDefault().post(new RefreshHomeEvent());
                    RemarkSuccessActivity.start(RemarkAddActivity.this, data.result);
                    finish();
                }
                if (Utils.notNull(data.message)) {
                    Utils.showToast(RemarkAddActivity.this, data.message);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On a failed request the user sees a failure toast, and the dialog is hidden so
                // the form stays usable.
                Utils.showToast(RemarkAddActivity.this, "报备失败");
                LoadingDataView.getInstance().hideProgressDialog(RemarkAddActivity.this);
            }

            // The request body is built from the form when the request asks for it. houseId is the
            // building id converted by U.toInt, sex is the label of the checked radio button, and
            // the other fields are the raw texts.
            @Override
            public RemarkListResult.Remark getRemark() {
                RemarkListResult.Remark remark = new RemarkListResult.Remark();
                remark.houseId = U.toInt(detail.id);
                RadioButton radioButton = (RadioButton) findViewById(sex.getCheckedRadioButtonId());
                remark.sex = radioButton.getText().toString();
                remark.tel = phone.getText().toString();
                remark.name = name.getText().toString();
                remark.message = content_et.getText().toString();
                remark.timeOfArrival = visit_time.getText().toString();
                remark.idCard = idcard_tv.getText().toString();
                return remark;
            }
        }.async();
    }

    /**
     * The chosen building, set from the intent or from the building picker's result.
     */
    BuildingResult.BuildingDetail detail;
    /**
     * The customer used to prefill the form, taken from the intent or from the customer picker's
     * result.
     */
    CustomerDetailResult.Customer customer;
    /**
     * Request codes matched in onActivityResult: 994 for the building picker and 995 for the
     * customer picker.
     */
    public static final int BUILDING_ITEM_REQUEST = 994;
    public static final int CUSTOMER_ITEM_REQUEST = 995;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.sex)
    RadioGroup sex;
    @BindView(R.id.sex1)
    RadioButton sex1;
    @BindView(R.id.sex2)
    RadioButton sex2;
    @BindView(R.id.sex3)
    RadioButton sex3;
    @BindView(R.id.content_et)
    ExpressionEditText content_et;
    @BindView(R.id.count_tv)
    TextView count_tv;

    @BindView(R.id.container)
    View container;
    @BindView(R.id.idcard_tv)
    TextView idcard_tv;
    @BindView(R.id.building_name)
    TextView building_name;
    @BindView(R.id.visit_time)
    TextView visit_time;

    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btn_left, R.id.selcted_buinding, R.id.apply_btn, R.id.add_user, R.id.visit_time_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.selcted_buinding:
                RemarkBuildingSelectActivity.start(this, detail);
                break;
            case R.id.apply_btn:
                // Required fields are checked in order: building, then name, then phone. The first
                // empty one shows a toast and stops the flow, so only a complete form reaches the
                // plan request.
                if (U.isNull(building_name.getText().toString())) {
                    Utils.showToast(this, "请选择楼盘");

                } else if (U.isNull(name.getText().toString())) {
                    Utils.showToast(this, "请填写客户姓名");

                } else if (U.isNull(phone.getText().toString())) {
                    Utils.showToast(this, "请填写客户电话");

                } else {
                    getPromotionPlan();
                }
                break;
            case R.id.add_user:
                // Offers two ways to choose a customer. The first option calls selectConnection,
                // and the second opens the customer list screen in its selection mode.
                SelectCustomerPopupWindow selectImagPopupWindow = new SelectCustomerPopupWindow(this);
                selectImagPopupWindow.setOnSelectImagWindowListener(new SelectCustomerPopupWindow.SelectCustomerWindowListener() {
                    @Override
                    public void onCamerClick(SelectCustomerPopupWindow selectImagPopupWindow) {
                        selectConnection();
                    }

                    @Override
                    public void onPicClick(SelectCustomerPopupWindow selectImagPopupWindow) {
                        MineCustomerListActivity.start(RemarkAddActivity.this, true);
                    }

                    @Override
                    public void onCancelClick(SelectCustomerPopupWindow selectImagPopupWindow) {

                    }

                    @Override
                    public void onPopWindowDismiss(SelectCustomerPopupWindow selectImagPopupWindow) {

                    }
                });
                selectImagPopupWindow.show();
                break;
            case R.id.visit_time_layout:
                // The picker is given the current visit text as its starting value. It writes the
                // chosen item back into visit_time, which getPromotionPlan later parses.
                VisitTimeSelectPopupWindow visitTimeSelectPopupWindow = new VisitTimeSelectPopupWindow(this, new VisitTimeSelectPopupWindow.VisitTimeSelectedListtener() {
                    @Override
                    public void onSelectItem(String item) {
                        visit_time.setText(item);
                    }
                }, visit_time.getText().toString());
                // The picker is anchored to container at the bottom of the screen.
                visitTimeSelectPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;

        }
    }

    /**
     * A contact fills only the name and phone. The checked sex and the stored customer are left
     * unchanged.
     */
    @Override
    public void onSelecteContactCallback(String name, String phone) {
        super.onSelecteContactCallback(name, phone);
        setCustomerData(name, phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker keeps the current
        // building and customer.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BUILDING_ITEM_REQUEST:
                    if (Utils.notNull(data.getSerializableExtra("detail"))) {
                        // A new building replaces detail, so later requests use its id.
                        detail = (BuildingResult.BuildingDetail) data.getSerializableExtra("detail");
                        building_name.setText(detail.name);
                    }
                    break;
                case CUSTOMER_ITEM_REQUEST:
                    if (Utils.notNull(data.getSerializableExtra("customer"))) {
                        // A picked customer replaces the stored one and prefills the name, phone
                        // and sex again.
                        customer = (CustomerDetailResult.Customer) data.getSerializableExtra("customer");
                        setCustomerData();
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Runs the screen where a new customer is entered and submitted. initData sets up two four-column
 * option grids and fills in name and phone from the launching intent. Clicks, activity results and
 * events then supply the rest: the area text, the chosen building in buildingDetail, and extra
 * details merged into the shared customer object. save checks the inputs in a fixed order and
 * stops at the first failure. It then gives a CustomerAddPresenter a getCustomer that copies the
 * form into customer, and it closes with RESULT_OK on success.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerAreaTabAdapter;
import com.velnono.mobile.adapter.CustomerSizeTabAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.CustomerAreaEvent;
import com.velnono.mobile.event.CustomerBuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.presenter.CustomerAddPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.core.S;
import wrishband.rio.core.U;

public class MineCustomerAddActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    TextView name_tv;

    @BindView(R.id.sex)
    RadioGroup sex;

    @BindView(R.id.sex1)
    RadioButton sex1;

    @BindView(R.id.sex2)
    RadioButton sex2;

    @BindView(R.id.levels)
    RadioGroup levels;

    @BindView(R.id.levelA)
    RadioButton levelA;

    @BindView(R.id.levelB)
    RadioButton levelB;

    @BindView(R.id.levelC)
    RadioButton levelC;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.min_price)
    TextView min_price;

    @BindView(R.id.max_price)
    TextView max_price;

    @BindView(R.id.size_building)
    RecyclerView size_building;

    @BindView(R.id.area_building)
    RecyclerView area_building;

    @BindView(R.id.area_tv)
    TextView area_tv;

    @BindView(R.id.not_building_tv)
    TextView not_building_tv;

    @BindView(R.id.building_selected)
    View building_selected;

    @BindView(R.id.building_type)
    TextView building_type;

    @BindView(R.id.building_name)
    TextView building_name;

    @BindView(R.id.more_tv)
    TextView more_tv;

    /**
     * Both adapters are created in initData and read through get() in save and getCustomer, so
     * neither may be used before initData runs.
     */
    CustomerSizeTabAdapter filterSizeTabAdapter;
    CustomerAreaTabAdapter filterAreaTabAdapter;

    public static final int AREA_REQUEST_SELECTED = 3;
    /**
     * Null until a building event arrives, and null again once the selected building is cleared.
     * save refuses to submit while it is null, which getCustomer relies on when it reads id and
     * name.
     */
    BuildingResult.BuildingDetail buildingDetail;
    /**
     * One object per screen: onActivityResult merges extra details into it and getCustomer writes
     * the form fields into it, so both sets reach the presenter together. It is also passed to the
     * more-info screen.
     */
    CustomerDetailResult.Customer customer = new CustomerDetailResult.Customer();

    @Override
    public void initData() {
        title.setText("录入客户");

        // Four columns per row, growing downward; setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its own size, so it can skip some layout passes.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 4);
        gridLayout.setOrientation(GridLayoutManager.VERTICAL);
        size_building.setHasFixedSize(true);
        size_building.setLayoutManager(gridLayout);
        filterSizeTabAdapter = new CustomerSizeTabAdapter(this);
        size_building.setAdapter(filterSizeTabAdapter);

        GridLayoutManager filtLlayoutManager = new GridLayoutManager(this, 4);
        filtLlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        area_building.setHasFixedSize(true);
        area_building.setLayoutManager(filtLlayoutManager);
        filterAreaTabAdapter = new CustomerAreaTabAdapter(this);
        area_building.setAdapter(filterAreaTabAdapter);
        // These extras are set only by start(Context, String, String); when launched through
        // start(Activity), both fields start empty.
        if (Utils.notNull(getIntent().getStringExtra("name"))) {
            name_tv.setText(getIntent().getStringExtra("name"));
        }
        if (Utils.notNull(getIntent().getStringExtra("phone"))) {
            phone.setText(getIntent().getStringExtra("phone"));
        }

    }

    /**
     * Resets both sex buttons to black, then colours the clicked one orange, so only the latest
     * choice stays highlighted. The checked state itself lives in the sex RadioGroup, which
     * getCustomer reads. A view that is not a RadioButton makes the cast throw.
     */
    public void onSexRadioButtonClicked(View view) {
        RadioButton radioButton =(RadioButton)view;
        resetSex();
        radioButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_orange, null));
    }

    private void resetSex(){
        sex1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
        sex2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
    }

    /**
     * Same highlight scheme for the three level buttons; the button checked in levels is what
     * getCustomer sends as the level.
     */
    public void onLevleRadioButtonClicked(View view) {
        RadioButton radioButton =(RadioButton)view;
        resetLevle();
        radioButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_orange, null));
    }

    private void resetLevle(){
        levelA.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
        levelB.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
        levelC.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_add_customer;
    }

    /**
     * Started for a result with request code 991, so the caller can see the RESULT_OK that a
     * successful save sets.
     */
    public static void start(Activity context) {
        context.startActivityForResult(new Intent(context, MineCustomerAddActivity.class), 991);
    }

    /**
     * Started without a result, so the RESULT_OK set after a successful save reaches no caller on
     * this path.
     */
    public static void start(Context context, String name, String phone) {
        Intent intent = new Intent(context, MineCustomerAddActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Empties the APP singleton's mAllData and mList each time this screen is destroyed, which
        // includes recreation after a configuration change.
        APP.getInstance().mAllData.clear();
        APP.getInstance().mList.clear();
        super.onDestroy();
    }

    @OnClick(
            {R.id.btn_left,
                    R.id.area_layout,
                    R.id.more_layout,
                    R.id.building_layout,
                    R.id.conection,
                    R.id.building_selected,
                    R.id.save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.area_layout:
                MineCustomerAreaSelectActivity.start(this, area_tv.getText().toString());
                break;
            case R.id.more_layout:
                // The shared customer is passed along. onActivityResult accepts any RESULT_OK that
                // carries a customer extra, whatever the request code.
                MineCustomerMoreInfoActivity.start(this, customer);
                break;
            case R.id.building_layout:
                MineCustomerSelectBuildingTabActivity.start(this, buildingDetail);
                break;
            case R.id.conection:
                selectConnection();
                break;
            case R.id.building_selected:
                // Clearing buildingDetail makes save stop at the building check until another
                // building is chosen, and the placeholder text replaces the selected-building row.
                buildingDetail = null;
                not_building_tv.setVisibility(View.VISIBLE);
                building_selected.setVisibility(View.GONE);
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    @Override
    public void onSelecteContactCallback(String name, String phoneNumber) {
        // Overwrites whatever was typed with the picked contact; save still checks the phone
        // format afterwards.
        name_tv.setText(name);
        phone.setText(phoneNumber);
    }

    /**
     * Checks run in this order, and the first failing one shows its toast and returns, so each tap
     * gives one message: name, phone presence, phone format, both budgets, min not above max,
     * layouts, area size, area text, building.
     */
    private void save(){
        if (U.isNull(name_tv.getText().toString())){
            Utils.showToast(this, "请填写客户姓名");
            return;
        }
        if (U.isNull(phone.getText().toString())){
            Utils.showToast(this, "请填写客户电话");
            return;
        }
        if (!S.isPhone(phone.getText().toString())){
            Utils.showToast(this, "请填写正确的电话");
            return;
        }
        if (U.isNull(min_price.getText().toString())){
            Utils.showToast(this, "请填写预算最低价");
            return;
        }
        if (U.isNull(max_price.getText().toString())){
            Utils.showToast(this, "请填写预算最高价");
            return;
        }
        // Both texts go through U.toInt before comparing: with 300 as the minimum and 200 as the
        // maximum, 300 > 200 blocks the save, while equal values pass.
        if (U.toInt(min_price.getText().toString()) > U.toInt(max_price.getText().toString())){
            Utils.showToast(this, "最低价预算不能高于预算最高价");
            return;
        }
        if (U.isNull(filterSizeTabAdapter.get()) ) {

            Utils.showToast(this, "请选择至少一种户型");
            return;
        }
        if (U.isNull(filterAreaTabAdapter.get())){

            Utils.showToast(this, "请选择面积");
            return;
        }
        if (U.isNull(area_tv.getText().toString())){
            Utils.showToast(this, "请选择意向区域");
            return;
        }
        if (U.isNull(buildingDetail)){
            Utils.showToast(this, "请选择楼盘");
            return;
        }
        // The dialog shown here is hidden in both onSuccess and onFail, so it closes only when one
        // of them is called.
        LoadingDataView.getInstance().showProgressDialog(this);
        new CustomerAddPresenter(){


            @Override
            public void onSuccess(CustomerDetailResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerAddActivity.this);
                // A response can arrive and still fail T.isSuccess; the screen then stays open
                // with a failure toast so the user can retry.
                if (com.velnono.mobile.client.T.isSuccess(data)){
                    Utils.showToast(MineCustomerAddActivity.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Utils.showToast(MineCustomerAddActivity.this, "添加失败");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerAddActivity.this);
                Utils.showToast(MineCustomerAddActivity.this, "添加失败");
            }

            @Override
            public CustomerDetailResult.Customer getCustomer() {
                customer.name = name_tv.getText().toString();
                customer.phone = phone.getText().toString();
                RadioButton radioSex = (RadioButton) findViewById(sex.getCheckedRadioButtonId());
                customer.sex = radioSex.getText().toString();
                RadioButton radioLevle = (RadioButton) findViewById(levels.getCheckedRadioButtonId());
                customer.level = radioLevle.getText().toString();
                customer.minBudget = String.valueOf(min_price.getText());
                customer.maxBudget = String.valueOf(max_price.getText());
                customer.requireArea = area_tv.getText().toString();
                customer.requireAreaSize = filterAreaTabAdapter.get();
                customer.requireLayout = filterSizeTabAdapter.get();
                customer.buildingId = buildingDetail.id;
                customer.buildingName = buildingDetail.name;

                return customer;
            }
        }.async();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (Utils.notNull(data.getSerializableExtra("customer"))) {
                CustomerDetailResult.Customer c = (CustomerDetailResult.Customer)
                        data.getSerializableExtra("customer");
                customer.source = c.source;
                customer.orientations = c.orientations;
                customer.decoration = c.decoration;
                customer.story = c.story;
                customer.elevator = c.elevator;
                customer.aim = c.aim;
                customer.use = c.use;
                customer.buildingStructure = c.buildingStructure;
                customer.payment = c.payment;
                customer.identity = c.identity;
                customer.houseProperty = c.houseProperty;
                customer.registeredResidence = c.registeredResidence;
                customer.webChat = c.webChat;
                customer.numberOfPeople = c.numberOfPeople;
                customer.maritalStatue = c.maritalStatue;
                // Each accepted value is followed by ';' in the field order above. With only
                // source "A" and story "B" accepted, the text is "A;B;", trailing separator
                // included; with none accepted, more_tv becomes empty.
                StringBuilder stringBuilder = new StringBuilder();
                if (Utils.notNull(customer.source)){
                    stringBuilder.append(customer.source);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.orientations)){
                    stringBuilder.append(customer.orientations);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.decoration)){
                    stringBuilder.append(customer.decoration);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.story)){
                    stringBuilder.append(customer.story);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.elevator)){
                    stringBuilder.append(customer.elevator);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.aim)){
                    stringBuilder.append(customer.aim);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.use)){
                    stringBuilder.append(customer.use);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.buildingStructure)){
                    stringBuilder.append(customer.buildingStructure);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.payment)){
                    stringBuilder.append(customer.payment);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.identity)){
                    stringBuilder.append(customer.identity);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.houseProperty)){
                    stringBuilder.append(customer.houseProperty);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.registeredResidence)){
                    stringBuilder.append(customer.registeredResidence);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.webChat)){
                    stringBuilder.append(customer.webChat);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.numberOfPeople)){
                    stringBuilder.append(customer.numberOfPeople);
                    stringBuilder.append(";");
                }
                if (Utils.notNull(customer.maritalStatue)){
                    stringBuilder.append(customer.maritalStatue);
                    stringBuilder.append(";");
                }
                more_tv.setText(stringBuilder);
            }

        }
    }

    /**
     * Events without a building are ignored. Type 0 shows one label in orange and any other type
     * shows the other label in blue, and the name row replaces the placeholder.
     */
    public void onEventMainThread(CustomerBuildingSelecteEvent event){
        if (Utils.notNull(event) && Utils.notNull(event.buildingDetail)){
            buildingDetail = event.buildingDetail;
            if (event.type == 0){
                building_type.setText("小区");
                building_type.setTextColor(ContextCompat.getColor(this, R.color.new_orange));
            } else {
                building_type.setText("楼盘");
                building_type.setTextColor(ContextCompat.getColor(this, R.color.new_blue));
            }
            building_name.setText(buildingDetail.name);
            not_building_tv.setVisibility(View.GONE);
            building_selected.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(CustomerAreaEvent event){
        // The areas text is stored as given. save only checks that it is present and sends it as
        // requireArea, and the area screen is reopened with it.
        area_tv.setText(event.areas);
    }

}

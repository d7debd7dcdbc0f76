/*
 * Screen for editing a customer's extra profile fields, started for a result. start packs the
 * customer into the Intent, and initData copies its fields into the bound views, or makes an empty
 * customer if none was passed. Tapping a row builds that row's fixed option list and opens
 * SelectCustomerMoreInfoDialog, whose callback writes the chosen text back into the matching
 * TextView. The views are the working state until save, which copies every view's text into the
 * customer and returns it with RESULT_OK. The back button finishes without setting a result, so
 * the caller sees RESULT_CANCELED and the edits are dropped.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerMoreInfoListAdapter;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.SelectCustomerMoreInfoDialog;

import java.util.ArrayList;

public class MineCustomerMoreInfoActivity extends BaseActivity {

    /**
     * Fields are package-private so the generated ViewBinder can assign them directly. Its
     * unbinder sets them back to null.
     */
    @BindView(R.id.customer_from)
    TextView customer_from;//客户来源
    @BindView(R.id.distance)
    TextView distance;//朝向要求
    @BindView(R.id.fitment)
    TextView fitment;//装修要求
    @BindView(R.id.floor)
    TextView floor;//楼层要求
    @BindView(R.id.elevator)
    TextView elevator;//电梯要求
    @BindView(R.id.purchase)
    TextView purchase;//房屋用途
    @BindView(R.id.housing_purposes)
    TextView housing_purposes;//房屋目的
    @BindView(R.id.building_structure)
    TextView building_structure;//房屋结构
    @BindView(R.id.pay_type)
    TextView pay_type;//付款方式
    @BindView(R.id.buyer_id)
    TextView buyer_id;//买家身份
    @BindView(R.id.name_property)
    TextView name_property;//名下房产
    @BindView(R.id.residence)
    TextView residence;//户口
    /**
     * The only EditText among the fields. It is edited by typing, since no click id in the OnClick
     * list opens a dialog for it.
     */
    @BindView(R.id.wx_nikename)
    EditText wx_nikename;//微信昵称
    @BindView(R.id.population)
    TextView population; //入住人口
    @BindView(R.id.marriage)
    TextView marriage;//婚姻情况

    /**
     * The object being edited. Its fields change only in save; dialog choices go to the views
     * first.
     */
    CustomerDetailResult.Customer customer;

    /**
     * Launches the screen with the customer as an extra. The caller receives the result in
     * onActivityResult under request code 990.
     */
    public static void start(Activity activity, CustomerDetailResult.Customer customer) {
        Intent intent = new Intent(activity, MineCustomerMoreInfoActivity.class);
        intent.putExtra("customer", customer);
        activity.startActivityForResult(intent,990);
    }

    /**
     * Reads the "customer" extra. When it passes Utils.notNull, it is cast back to Customer and
     * shown in the views; otherwise the views keep their layout text.
     */
    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getSerializableExtra("customer"))) {
            customer = (CustomerDetailResult.Customer) getIntent().getSerializableExtra("customer");
            bindData();
        }
        // Fallback that guarantees save has an object to write into when the screen was opened
        // without a customer.
        if (customer == null) {
            customer = new CustomerDetailResult.Customer();
        }

    }

    /**
     * Copies each model field into its view. A null field shows as empty text, because TextView
     * treats a null CharSequence as empty.
     */
    private void bindData() {
        customer_from.setText(customer.source);//客户来源
        distance.setText(customer.orientations);//朝向要求
        fitment.setText(customer.decoration);//装修要求
        floor.setText(customer.story);//楼层要求
        elevator.setText(customer.elevator);//电梯要求
        purchase.setText(customer.use);//房屋用途
        housing_purposes.setText(customer.aim);//房屋目的
        building_structure.setText(customer.buildingStructure);//房屋结构
        pay_type.setText(customer.payment);//付款方式
        buyer_id.setText(customer.identity);//买家身份
        name_property.setText(customer.houseProperty);//名下房产
        residence.setText(customer.registeredResidence);//户口
        wx_nikename.setText(customer.webChat);//微信昵称
        population.setText(customer.numberOfPeople); //入住人口
        marriage.setText(customer.maritalStatue);//婚姻情况

    }

    /**
     * Reads every view, including rows the user never touched, so untouched rows send back what
     * bindData showed. A value that was null comes back as "", since getText().toString() never
     * yields null.
     */
    private void save() {
        customer.source = customer_from.getText().toString();
        customer.orientations = distance.getText().toString();
        customer.decoration = fitment.getText().toString();
        customer.story = floor.getText().toString();
        customer.elevator = elevator.getText().toString();
        // Fields are read in a slightly different order than bindData sets them. Each view still
        // maps to the same model field in both methods (purchase to use, housing_purposes to aim).
        customer.aim = housing_purposes.getText().toString();
        customer.use = purchase.getText().toString();
        customer.buildingStructure = building_structure.getText().toString();
        customer.payment = pay_type.getText().toString();
        customer.identity = buyer_id.getText().toString();
        customer.houseProperty = name_property.getText().toString();
        customer.registeredResidence = residence.getText().toString();
        customer.webChat = wx_nikename.getText().toString();
        customer.numberOfPeople = population.getText().toString(); //入住人口
        customer.maritalStatue = marriage.getText().toString();//婚姻情况

        // The result intent carries only the edited customer, under the same "customer" key that
        // start uses.
        Intent intent = new Intent();
        intent.putExtra("customer", customer);
        // setResult has to come before finish, or the caller gets RESULT_CANCELED instead of the
        // edited customer.
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id bound here and in the ViewBinder, or binding fails
        // when it looks them up.
        return R.layout.mine_cutsomer_more_info_layout;
    }

    /**
     * These sixteen ids match the click listeners installed by the ViewBinder. Adding a row means
     * adding its id here and a case below.
     */
    @OnClick({R.id.btn_left, R.id.customer_from_layout, R.id.distance_layout, R.id.fitment_layout, R.id.floor_layout, R.id.elevator_layout,
            R.id.purchase_layout, R.id.housing_purposes_layout, R.id.building_structure_layout, R.id.pay_type_layout, R.id.buyer_id_layout,
            R.id.name_property_layout, R.id.residence_layout, R.id.save_btn, R.id.population_layout, R.id.marriage_layout})

    public void onClick(View view) {
        final int layout_id = view.getId();
        // Each row case builds a new option list on every tap, with each option created with
        // false. The boolean passed to showDialog as type is true only for the three rows whose
        // titles read 多选 (orientation, floor, building structure).
        switch (layout_id) {
            case R.id.btn_left:
                // Finishes without calling setResult, so the caller gets RESULT_CANCELED and the
                // customer object is not updated.
                finish();
                break;
            case R.id.customer_from_layout: //客户来源
                // Example: a tap on customer_from_layout opens a dialog titled "客户来源(单选)" with
                // five options and type false. The chosen text later lands in customer_from.
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> customer_from_list = new ArrayList<>();
                customer_from_list.add(new CustomerMoreInfoListAdapter.InfoBean("到店", false));
                customer_from_list.add(new CustomerMoreInfoListAdapter.InfoBean("微信群运营", false));
                customer_from_list.add(new CustomerMoreInfoListAdapter.InfoBean("线下广告", false));
                customer_from_list.add(new CustomerMoreInfoListAdapter.InfoBean("老客户推荐", false));
                customer_from_list.add(new CustomerMoreInfoListAdapter.InfoBean("客户名单", false));

                showDialog(layout_id, "客户来源(单选)", customer_from_list, false);
                break;
            case R.id.distance_layout: //朝向要求
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> list = new ArrayList<>();
                list.add(new CustomerMoreInfoListAdapter.InfoBean("东", false));
                list.add(new CustomerMoreInfoListAdapter.InfoBean("西", false));
                list.add(new CustomerMoreInfoListAdapter.InfoBean("南", false));
                list.add(new CustomerMoreInfoListAdapter.InfoBean("北", false));

                // The view ids distance_layout and distance are used for the orientation
                // requirement (朝向要求), as the comments show.
                showDialog(layout_id, "朝向要求(多选)", list, true);
                break;
            case R.id.fitment_layout: //装修要求
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> fitment_list = new ArrayList<>();
                fitment_list.add(new CustomerMoreInfoListAdapter.InfoBean("毛胚", false));
                fitment_list.add(new CustomerMoreInfoListAdapter.InfoBean("简装", false));
                fitment_list.add(new CustomerMoreInfoListAdapter.InfoBean("精装", false));
                fitment_list.add(new CustomerMoreInfoListAdapter.InfoBean("豪装", false));

                showDialog(layout_id, "装修要求(单选)", fitment_list, false);
                break;
            case R.id.floor_layout: //楼层要求
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> floor_list = new ArrayList<>();
                floor_list.add(new CustomerMoreInfoListAdapter.InfoBean("低", false));
                floor_list.add(new CustomerMoreInfoListAdapter.InfoBean("中", false));
                floor_list.add(new CustomerMoreInfoListAdapter.InfoBean("高", false));
                floor_list.add(new CustomerMoreInfoListAdapter.InfoBean("不要底", false));
                floor_list.add(new CustomerMoreInfoListAdapter.InfoBean("不要顶", false));

                showDialog(layout_id, "楼层要求(多选)", floor_list, true);
                break;
            case R.id.elevator_layout: //电梯要求
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> elevator_list = new ArrayList<>();
                elevator_list.add(new CustomerMoreInfoListAdapter.InfoBean("需要", false));
                elevator_list.add(new CustomerMoreInfoListAdapter.InfoBean("不需要", false));
                elevator_list.add(new CustomerMoreInfoListAdapter.InfoBean("不要求", false));

                showDialog(layout_id, "电梯要求(单选)", elevator_list, false);
                break;
            case R.id.housing_purposes_layout: //房屋目的
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> housing_purposes_list = new ArrayList<>();
                housing_purposes_list.add(new CustomerMoreInfoListAdapter.InfoBean("刚需自住", false));
                housing_purposes_list.add(new CustomerMoreInfoListAdapter.InfoBean("改善", false));
                housing_purposes_list.add(new CustomerMoreInfoListAdapter.InfoBean("投资", false));

                showDialog(layout_id, "房屋目的(单选)", housing_purposes_list, false);
                break;
            case R.id.purchase_layout:  //房屋用途
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> purchase_list = new ArrayList<>();
                purchase_list.add(new CustomerMoreInfoListAdapter.InfoBean("住宅", false));
                purchase_list.add(new CustomerMoreInfoListAdapter.InfoBean("商用", false));

                showDialog(layout_id, "房屋用途(单选)", purchase_list, false);
                break;
            case R.id.building_structure_layout: //房屋结构
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> building_structure_list = new ArrayList<>();
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("多层", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("高层", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("小高层", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("复式", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("跃层", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("独栋", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("双拼", false));
                building_structure_list.add(new CustomerMoreInfoListAdapter.InfoBean("联排", false));
                // With eight options, this is the longest list and one of the three rows opened
                // with type true.
                showDialog(layout_id, "房屋结构(可多选)", building_structure_list, true);
                break;
            case R.id.pay_type_layout: //付款方式
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> pay_type_list = new ArrayList<>();
                pay_type_list.add(new CustomerMoreInfoListAdapter.InfoBean("按揭贷款", false));
                pay_type_list.add(new CustomerMoreInfoListAdapter.InfoBean("一次付清", false));

                showDialog(layout_id, "付款方式(单选)", pay_type_list, false);
                break;
            case R.id.buyer_id_layout: //买家身份
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> buyer_id_list = new ArrayList<>();
                buyer_id_list.add(new CustomerMoreInfoListAdapter.InfoBean("老板", false));
                buyer_id_list.add(new CustomerMoreInfoListAdapter.InfoBean("高管", false));
                buyer_id_list.add(new CustomerMoreInfoListAdapter.InfoBean("白领", false));
                buyer_id_list.add(new CustomerMoreInfoListAdapter.InfoBean("打工", false));
                buyer_id_list.add(new CustomerMoreInfoListAdapter.InfoBean("个体户", false));

                showDialog(layout_id, "买家身份(单选)", buyer_id_list, false);
                break;
            case R.id.name_property_layout: //名下房产
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> name_property_list = new ArrayList<>();
                name_property_list.add(new CustomerMoreInfoListAdapter.InfoBean("无房产", false));
                name_property_list.add(new CustomerMoreInfoListAdapter.InfoBean("1套房产", false));
                name_property_list.add(new CustomerMoreInfoListAdapter.InfoBean("2套房产", false));
                name_property_list.add(new CustomerMoreInfoListAdapter.InfoBean("3套及以上房产", false));

                showDialog(layout_id, "名下房产(单选)", name_property_list, false);
                break;
            case R.id.residence_layout: //户口
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> residence_list = new ArrayList<>();
                residence_list.add(new CustomerMoreInfoListAdapter.InfoBean("本地户口", false));
                residence_list.add(new CustomerMoreInfoListAdapter.InfoBean("外地户口", false));

                showDialog(layout_id, "户口情况(单选)", residence_list, false);
                break;
            case R.id.population_layout: //入住人口
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> population_list = new ArrayList<>();
                population_list.add(new CustomerMoreInfoListAdapter.InfoBean("1人", false));
                population_list.add(new CustomerMoreInfoListAdapter.InfoBean("2人", false));
                population_list.add(new CustomerMoreInfoListAdapter.InfoBean("3人", false));
                population_list.add(new CustomerMoreInfoListAdapter.InfoBean("4人及以上", false));

                showDialog(layout_id, "入住人口(单选)", population_list, false);
                break;
            case R.id.marriage_layout: //婚姻情况
                ArrayList<CustomerMoreInfoListAdapter.InfoBean> marriage_list = new ArrayList<>();
                marriage_list.add(new CustomerMoreInfoListAdapter.InfoBean("已婚", false));
                marriage_list.add(new CustomerMoreInfoListAdapter.InfoBean("未婚", false));

                showDialog(layout_id, "婚姻状况(单选)", marriage_list, false);
                break;

            case R.id.save_btn: //保存
                // Commits all view values to the customer and closes the screen with RESULT_OK.
                save();
                break;
        }
    }

    /**
     * layout_id goes to the dialog and is also captured by the callback, which uses it to choose
     * which view receives the selected text. The pay_type_list parameter carries whichever row's
     * options were built in onClick.
     */
    private void showDialog(final int layout_id, String title, ArrayList<CustomerMoreInfoListAdapter.InfoBean> pay_type_list, boolean type) {
        // The dialog is created fresh on each tap and is not kept in a field, so each open starts
        // from the list just built.
        SelectCustomerMoreInfoDialog selectCustomerMoreInfoDialog = new SelectCustomerMoreInfoDialog(MineCustomerMoreInfoActivity.this, layout_id, title, pay_type_list, type, new SelectCustomerMoreInfoDialog.SelectCustomerDialogListener() {
            @Override
            public void onItemClick(String content) {
                // The case labels mirror the row ids from onClick, so a row added there also needs
                // a case here, or its choice is silently dropped.
                switch (layout_id) {
                    case R.id.customer_from_layout: //客户来源
                        customer_from.setText(content);
                        break;
                    case R.id.distance_layout: //朝向要求
                        distance.setText(content);
                        break;
                    case R.id.fitment_layout: //装修要求
                        fitment.setText(content);
                        break;
                    case R.id.floor_layout: //楼层要求
                        floor.setText(content);
                        break;
                    case R.id.elevator_layout: //电梯要求
                        elevator.setText(content);
                        break;
                    case R.id.housing_purposes_layout: //房屋目的
                        housing_purposes.setText(content);
                        break;
                    case R.id.purchase_layout: //房屋用途
                        purchase.setText(content);
                        break;
                    case R.id.building_structure_layout: //房屋结构
                        building_structure.setText(content);
                        break;
                    case R.id.pay_type_layout: //付款方式
                        pay_type.setText(content);
                        break;
                    case R.id.buyer_id_layout: //买家身份
                        buyer_id.setText(content);
                        break;
                    case R.id.name_property_layout: //名下房产
                        name_property.setText(content);
                        break;
                    case R.id.residence_layout: //户口
                        residence.setText(content);
                        break;
                    case R.id.wx_nikename_layout: //微信昵称
                        wx_nikename.setText(content);
                        break;
                    case R.id.population_layout: //入住人口
                        population.setText(content);
                        break;
                    case R.id.marriage_layout: //婚姻情况
                        marriage.setText(content);
                        break;

                }
            }
        });
        // The selection arrives later through onItemClick. Nothing here waits for it.
        selectCustomerMoreInfoDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

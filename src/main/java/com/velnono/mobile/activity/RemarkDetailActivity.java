/*
 * Shows one report's details, fetched by the id passed in the launching Intent. initData reads the
 * id, and getDetail shows a progress dialog and runs a RemarkDetailPresenter asynchronously. Both
 * the success and failure callbacks end in setData, which hides the dialog. setData then shows the
 * content layout when a report was loaded, or the failure view when none was. onClick handles
 * every bound click, and most actions do nothing until remark has been loaded.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.RemarkDetailResult;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.presenter.RemarkDetailPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.WxRemarkDialog;

public class RemarkDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.surname)
    TextView surname;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.building_name)
    TextView building_name;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.project_tel)
    TextView project_tel;
    @BindView(R.id.customer_name)
    TextView customer_name;
    @BindView(R.id.visit_time)
    TextView visit_time;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.visit_btn)
    View visit_btn;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.content_layout)
    View content_layout;


    /**
     * remarkId is copied from the Intent extra. remark stays null until a successful response
     * carries a result.
     */
    String remarkId;
    RemarkListResult.Remark remark;

    /**
     * Stores the id under the "remarkId" extra, the same key initData reads back.
     */
    public static void start(Context context, String remarkId) {
        Intent intent = new Intent(context, RemarkDetailActivity.class);
        intent.putExtra("remarkId", remarkId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("报备详情");

        // If this check fails, no request is made and neither the progress dialog nor setData
        // runs. The layout then keeps its inflated visibility.
        if (Utils.notNull(getIntent().getStringExtra("remarkId"))) {
            remarkId = getIntent().getStringExtra("remarkId");
            getDetail();
        }
    }

    private void getDetail() {
        LoadingDataView.getInstance().showProgressDialog(RemarkDetailActivity.this);
        // This anonymous presenter supplies the id through getRemarkId and overrides both
        // callbacks. async() starts the request.
        new RemarkDetailPresenter() {
            @Override
            public String getRemarkId() {
                return remarkId;
            }

            @Override
            public void onSuccess(RemarkDetailResult data) {
                super.onSuccess(data);
                // remark is replaced only when T.isSuccess accepts the response and it has a
                // result. Otherwise remark keeps its previous value, which is null on the first
                // load, so setData shows the failure view.
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        remark = data.result;
                    }
                }
                setData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed request takes the same path as an empty success. This still dismisses
                // the dialog and shows the failure view when remark is null.
                setData();
            }
        }.async();
    }

    @OnClick({R.id.btn_left, R.id.remark_msg,R.id.remark_tel,R.id.add_remark,R.id.wxremark_btn,R.id.remark2_btn,R.id.visit_btn,R.id.building_layout,R.id.project_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.building_layout:
                // Each remark-dependent action returns silently while remark is null, for example
                // when a tap comes before the load finishes or after it fails.
                if (!Utils.notNull(remark)) break;
                BuildingDetailActivity.start(this, String.valueOf(remark.houseId));
                break;
            case R.id.visit_btn:
                if (!Utils.notNull(remark)) break;
                // When the state equals this literal, the visit detail screen opens for remark.id.
                // Otherwise a toast shows the span in minutes: the default is "30", and a plan
                // whose spanTime is "45" gives 45.
                if (remark.state.equals("已生成")) {
                    RemarkVisitDetailActivity.start(RemarkDetailActivity.this,remark.id);
                } else {
                    String spanTime = "30";
                    if (Utils.notNull(remark.projectPromotionPlan) && Utils.notNull(remark.projectPromotionPlan.spanTime)) {
                        spanTime = remark.projectPromotionPlan.spanTime;
                    }
                    Utils.showToast(RemarkDetailActivity.this,"预约带看时间要大于" + spanTime + "分钟");
                }
                break;
            // Both this id and remark2_btn open RemarkAddActivity without passing any data from
            // this report.
            case R.id.add_remark://再次报备
                RemarkAddActivity.start(this);
                break;
            case R.id.remark_tel://联系客户电话
                if (!Utils.notNull(remark)) break;
                Utils.openTelDialog(this,remark.tel);
                break;
            case R.id.remark_msg://联系客户短信
                if (!Utils.notNull(remark)) break;
                Utils.sendSMS(this,remark.tel,"");
                break;
            case R.id.project_tel:
                if (!Utils.notNull(remark)) break;
                Utils.openTelDialog(this,remark.houseManagerTel);
                break;
            case R.id.wxremark_btn:
                if (!Utils.notNull(remark)) break;
                // The dialog is built from the report and broker fields together with the app name
                // resource.
                WxRemarkDialog wxRemarkDialog=new WxRemarkDialog(this,remark.houseName
                        ,remark.brokerUserName,remark.brokerUserTel
                        ,remark.brokerCompanyName,remark.name,remark.tel,remark.createTime,
                        getString(R.string.app_name),remark.timeOfArrival);
                wxRemarkDialog.show();
                break;
            case R.id.remark2_btn:
                RemarkAddActivity.start(this);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_remark_detail;
    }

    private void setData() {
        LoadingDataView.getInstance().hideProgressDialog(RemarkDetailActivity.this);
        if (Utils.notNull(remark)) {
            // The first character of the name goes into surname. Math.min keeps substring in
            // range, so an empty name gives "" instead of throwing; for example, "Anna" gives "A".
            surname.setText(remark.name.substring(0, Math.min(1, remark.name.length())));
            name.setText(remark.name);
            tel.setText(remark.tel);
            building_name.setText(remark.houseName);
            project_name.setText(remark.houseManagerName);
            project_tel.setText(remark.houseManagerTel);
            customer_name.setText(remark.name);
            visit_time.setText("计到访时间：" + remark.timeOfArrival);
            create_time.setText(remark.createTime);
            state.setText(remark.state);
            visit_btn.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

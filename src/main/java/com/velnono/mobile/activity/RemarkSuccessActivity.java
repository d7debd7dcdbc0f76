/*
 * Confirms a newly filed report by loading its details with the id from the launching Intent.
 * initData reads the id, and getDetail shows a progress dialog and runs a RemarkDetailPresenter
 * asynchronously. Both callbacks end in setDetail, which hides the dialog and fills the text views
 * only when remark was loaded. onClick handles navigation, calls, sharing and the share dialog,
 * and most of these actions require a loaded remark.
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

public class RemarkSuccessActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.building_name)
    TextView building_name;
    @BindView(R.id.visit_time)
    TextView visit_time;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.project_tel)
    TextView project_tel;
    @BindView(R.id.remark_visit_time)
    TextView remark_visit_time;
    @BindView(R.id.visit_period)
    TextView visit_period;
    @BindView(R.id.visit_qrcode)
    TextView visit_qrcode;

    /**
     * remark stays null until a successful response with a result arrives, and most click actions
     * check it first.
     */
    String remarkId;
    RemarkListResult.Remark remark;

    /**
     * Passes the id under the "remarkId" extra that initData reads.
     */
    public static void start(Context context, String remarkId) {
        Intent intent = new Intent(context, RemarkSuccessActivity.class);
        intent.putExtra("remarkId", remarkId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("报备成功");

        // If this check fails, no request or progress dialog is started and the views keep their
        // layout text.
        if (Utils.notNull(getIntent().getStringExtra("remarkId"))) {
            remarkId = getIntent().getStringExtra("remarkId");
            getDetail();
        }

    }

    private void getDetail() {
        LoadingDataView.getInstance().showProgressDialog(RemarkSuccessActivity.this);
        // The presenter gets the id through getRemarkId. async() starts the request, and the
        // overridden callbacks run when it completes.
        new RemarkDetailPresenter() {
            @Override
            public String getRemarkId() {
                return remarkId;
            }

            @Override
            public void onSuccess(RemarkDetailResult data) {
                super.onSuccess(data);
                // remark is set only when T.isSuccess accepts the response and the response has a
                // result. A rejected or empty response leaves it unchanged.
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        remark = data.result;
                    }
                }
                setDetail();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // On failure setDetail still runs so the progress dialog is dismissed. With remark
                // still null, no text is changed.
                setDetail();
            }
        }.async();
    }

    private void setDetail() {
        LoadingDataView.getInstance().hideProgressDialog(RemarkSuccessActivity.this);
        // Unlike the detail screen, there is no failure view here. A missing report just leaves
        // the layout's own text in place.
        if (Utils.notNull(remark)) {
            name.setText(remark.name);
            phone.setText(remark.tel);
            project_name.setText(remark.houseManagerName);
            project_tel.setText(remark.houseManagerTel);
            building_name.setText(remark.houseName);
            visit_time.setText("预计到访时间：" + remark.timeOfArrival);
            // The span and protection texts are set only when a promotion plan exists. For
            // example, spanTime "30" and spanProtendTime "7" produce 30 minutes and 7 days after
            // their labels.
            if (Utils.notNull(remark.projectPromotionPlan)) {
                remark_visit_time.setText("报备带看间隔时间：" + remark.projectPromotionPlan.spanTime + "分钟");
                visit_period.setText("带看保护期：" + remark.projectPromotionPlan.spanProtendTime + "天");
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_remark_success;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.continue_btn, R.id.finish_btn, R.id.wx_share_layout, R.id.wx_btn, R.id.project_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // continue_btn closes the screen exactly as btn_left does.
            case R.id.continue_btn:
                finish();
                break;
            case R.id.finish_btn:
                if (!Utils.notNull(remark)) break;
                // A report in this state opens its visit detail. Otherwise the toast shows
                // spanTime, which defaults to "30" when the plan or its spanTime is absent.
                if (remark.state.equals("已生成")) {
                    RemarkVisitDetailActivity.start(this, remark.id);
                } else {
                    String spanTime = "30";
                    if (Utils.notNull(remark.projectPromotionPlan) && Utils.notNull(remark.projectPromotionPlan.spanTime)) {
                        spanTime = remark.projectPromotionPlan.spanTime;
                    }
                    Utils.showToast(this, "预约带看时间要大于" + spanTime + "分钟");
                }
                break;
            case R.id.project_tel:
                if (!Utils.notNull(remark)) break;
                Utils.openTelDialog(this, remark.houseManagerTel);
                break;
            case R.id.wx_share_layout:
                if (!Utils.notNull(remark)) break;
                // The share screen receives the building's name, price and first image URL, and
                // houseId converted to a String.
                ShareImageActivity.start(this, remark.houseName, remark.totalPrice, remark.firstImageUrl, String.valueOf(remark.houseId));
                break;
            case R.id.wx_btn:
                if (!Utils.notNull(remark)) break;
                // The same share dialog as on the detail screen, filled from the report and broker
                // fields and the app name.
                WxRemarkDialog wxRemarkDialog = new WxRemarkDialog(this, remark.houseName
                        , remark.brokerUserName, remark.brokerUserTel
                        , remark.brokerCompanyName, remark.name, remark.tel, remark.createTime,
                        getString(R.string.app_name), remark.timeOfArrival);
                wxRemarkDialog.show();
                break;
        }
    }
}

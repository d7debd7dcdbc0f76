/*
 * Shows the detail of one visit record, whose id arrives as the "visitId" Intent extra. initData
 * sets up a horizontal image list, then getDetail fetches the record asynchronously through
 * RemarkVisitDetailPresenter while a progress dialog is shown. Success and failure both lead to
 * setData, which hides the dialog. When a record is stored, setData also fills the text fields and
 * chooses which of the QR, code and certificate sections are visible. The upload view opens the
 * certificate upload screen for the stored record, a RESULT_OK return with request code 993
 * refetches the detail, and the back button finishes the activity.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.RemarkVisitCertifyListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TApi;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.model.RemarkVisitDetailResult;
import com.velnono.mobile.presenter.RemarkVisitDetailPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

public class RemarkVisitDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.building_name)
    TextView building_name;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.order_sn)
    TextView order_sn;
    @BindView(R.id.client_name)
    TextView client_name;
    @BindView(R.id.client_tel)
    TextView client_tel;
    @BindView(R.id.broker)
    TextView broker;
    @BindView(R.id.ceater_time)
    TextView ceater_time;
    @BindView(R.id.upload_certificate)
    TextView upload_certificate;
    @BindView(R.id.upload_time)
    TextView upload_time;
    @BindView(R.id.visit_time)
    TextView visit_time;
    @BindView(R.id.certificate_des)
    TextView certificate_des;
    @BindView(R.id.certificate_image_list)
    RecyclerView certificate_image_list;
    @BindView(R.id.certificate_layout)
    View certificate_layout;
    @BindView(R.id.not_upload_certificate)
    View not_upload_certificate;
    @BindView(R.id.qr_code)
    ImageView qr_code;
    @BindView(R.id.visit_look_layout)
    View take_look_layout;
    @BindView(R.id.qr_layout)
    View qr_layout;
    @BindView(R.id.visit_look_code)
    TextView take_look_code;

    /**
     * Read from the "visitId" extra in initData and handed to the presenter through getvisitId.
     */
    String visitId;
    /**
     * Stays null until a response passes both checks in onSuccess; while null, setData fills
     * nothing and the upload click does nothing.
     */
    RemarkListResult.Remark remarkVisit;
    RemarkVisitCertifyListAdapter remarkVisitCertifyListAdapter;

    /**
     * Stores remarkId under the key "visitId", the same key initData reads back.
     */
    public static void start(Context context, String remarkId) {
        Intent intent = new Intent(context, RemarkVisitDetailActivity.class);
        intent.putExtra("visitId", remarkId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("\u5e26\u770b\u5355");
        // Proof images scroll horizontally; setHasFixedSize tells RecyclerView that adapter
        // changes do not alter the list's own size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        certificate_image_list.setHasFixedSize(true);
        certificate_image_list.setLayoutManager(linearLayoutManager);
        remarkVisitCertifyListAdapter = new RemarkVisitCertifyListAdapter(this);
        certificate_image_list.setAdapter(remarkVisitCertifyListAdapter);
        // With no id in the Intent no request is made and no dialog shown, so the views keep what
        // the layout gives them.
        if(Utils.notNull(getIntent().getStringExtra("visitId"))){
            visitId = getIntent().getStringExtra("visitId");
            getDetail();
        }
    }

    /**
     * The anonymous presenter supplies the id and routes both outcomes to setData, so the dialog
     * shown here is hidden whether the call succeeds or fails.
     */
    private void getDetail() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkVisitDetailPresenter() {
            @Override
            public void onSuccess(RemarkVisitDetailResult data) {
                super.onSuccess(data);
                // Only a successful response with a non-null result replaces remarkVisit;
                // otherwise the earlier record, if any, is kept and setData redraws it.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    remarkVisit = data.result;
                }
                setData();
            }

            @Override
            public void onFail(Exception message) {
                super.onFail(message);
                setData();
            }

            @Override
            public String getvisitId() {
                return visitId;
            }
        }.async();
    }

    private void setData() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Nothing is updated when no record has loaded, so a failed first fetch leaves the
        // layout's contents in place.
        if (Utils.notNull(remarkVisit)) {
            order_sn.setText(remarkVisit.visitNo);
            building_name.setText(remarkVisit.houseName);
            client_name.setText(remarkVisit.name);
            client_tel.setText(remarkVisit.tel);
            ceater_time.setText(remarkVisit.createTime);
            broker.setText(remarkVisit.brokerUserName + " " + remarkVisit.brokerUserTel);
            state.setText(remarkVisit.state);
            // The image address is the TApi host string with qrCode appended directly; the QR
            // section is hidden when qrCode does not pass notNull.
            if (Utils.notNull(remarkVisit.qrCode)) {
                String host = new TApi().getHost();
                T.setImage(qr_code, host + remarkVisit.qrCode);
                qr_layout.setVisibility(View.VISIBLE);
            }else{
				qr_layout.setVisibility(View.GONE);
            }
            if (Utils.notNull(remarkVisit.takeLookCode)) {
                take_look_code.setText(remarkVisit.takeLookCode);
                take_look_layout.setVisibility(View.VISIBLE);
            }else{
				take_look_layout.setVisibility(View.GONE);
            }
            // Either check alone shows the section: for example, proof text with proofImages
            // failing notNullWithListSize still shows it, and the adapter receives proofImages as
            // it is.
            if (Utils.notNullWithListSize(remarkVisit.proofImages) || Utils.notNull(remarkVisit.proofInfo)) {
                certificate_layout.setVisibility(View.VISIBLE);
                not_upload_certificate.setVisibility(View.GONE);
                remarkVisitCertifyListAdapter.setData(remarkVisit.proofImages);
                // The label is set in both branches, so after a refetch it always matches the
                // current record.
                upload_certificate.setText("\u4fee\u6539\u51ed\u8bc1");
                upload_time.setText(remarkVisit.uploadTime);
                visit_time.setText(remarkVisit.newVisitTime);
                certificate_des.setText(remarkVisit.proofInfo);
            } else {
                // Only the not-uploaded view shows here; upload_time, visit_time and
                // certificate_des are not cleared, so earlier text stays in the hidden section.
                certificate_layout.setVisibility(View.GONE);
                not_upload_certificate.setVisibility(View.VISIBLE);
                upload_certificate.setText("\u4e0a\u4f20\u51ed\u8bc1");
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_visit_order;
    }

    /**
     * One handler for both clickable views the binder wires up; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_left, R.id.upload_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.upload_certificate:
                // Ignored until a record has loaded, since the upload screen is started with that
                // record's visitId.
                if (Utils.notNull(remarkVisit)) {
                    RemarkVisitUploadCertifyActivity.start(this, remarkVisit.visitId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is ignored; a match reloads the record so setData
        // redraws it with the latest server data.
        if (requestCode == 993 && resultCode == RESULT_OK) {
            getDetail();
        }
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

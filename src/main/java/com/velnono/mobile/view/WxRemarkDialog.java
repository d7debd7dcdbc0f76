/*
 * Shows one record in a custom Dialog. The constructor sets nine text fields from its arguments,
 * each with a fixed label in front. The left button copies a summary to the clipboard. The right
 * button passes the same summary to ShareUtils.shareWXText, and close dismisses the dialog. The
 * summary is read back from the labels, so it carries their prefixes.
 */
package com.velnono.mobile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.ShareUtils;
import com.velnono.mobile.utils.Utils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WxRemarkDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    TextView building_name_tv;
    TextView client_name_tv;
    TextView client_tel_tv;
    TextView brokerUserName_tv;
    TextView brokerUserTel_tv;
    TextView brokerCommpay_tv;
    TextView remark_time_tv;
    TextView channel_iv_tv;
    TextView visit_time_tv;

    /**
     * Each value is joined to its label by string concatenation, so a null argument shows up as
     * the text "null".
     */
    public WxRemarkDialog(Context mContext,String building_name1,String brokerUserName1,String brokerUserTel1,String brokerCommpay1,String client_name1,String client_tel1,
                          String remark_time1,String channel_iv1,String visit_time1) {
        this.mContext = mContext;
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_remark, null);
        building_name_tv = (TextView)dialogView.findViewById(R.id.building_name);
        building_name_tv.setText("项目名称："+building_name1);

        client_name_tv = (TextView)dialogView.findViewById(R.id.client_name);
        client_name_tv.setText("客户姓名："+client_name1);

        client_tel_tv = (TextView)dialogView.findViewById(R.id.client_tel);
        client_tel_tv.setText("客户电话："+client_tel1);

        brokerUserName_tv = (TextView)dialogView.findViewById(R.id.brokerUserName);
        brokerUserName_tv.setText("经纪人姓名："+brokerUserName1);

        brokerUserTel_tv = (TextView)dialogView.findViewById(R.id.brokerUserTel);
        brokerUserTel_tv.setText("经纪人电话："+brokerUserTel1);

        brokerCommpay_tv = (TextView)dialogView.findViewById(R.id.brokerCommpay);
        brokerCommpay_tv.setText("经纪人公司："+brokerCommpay1);

        remark_time_tv = (TextView)dialogView.findViewById(R.id.remark_time);
        remark_time_tv.setText("报备时间："+remark_time1);

        channel_iv_tv = (TextView)dialogView.findViewById(R.id.channel_iv);
        channel_iv_tv.setText("渠道："+channel_iv1);

        visit_time_tv = (TextView)dialogView.findViewById(R.id.visit_time);
        visit_time_tv.setText("预计到访时间："+visit_time1);



        dialogView.findViewById(R.id.close).setOnClickListener(this);
        dialogView.findViewById(R.id.left_btn).setOnClickListener(this);
        dialogView.findViewById(R.id.right_btn).setOnClickListener(this);
        // The inflated view becomes the window's content directly, so the dialog shows only this
        // layout, styled by R.style.dialog.
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.getWindow().setContentView(dialogView);
    }

    public void show() {
        try {
            // The isShowing check makes a repeated show a no-op. Any exception thrown while
            // showing is caught and ignored.
            if (Utils.notNull(mDialog) && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        try {
            // Dismissing only while the dialog is showing makes the close button and outside
            // callers repeat-safe.
            if (Utils.notNull(mDialog) && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }catch(Exception e){

        }
    }
    private String getContent()
    {
        // Six lines are built in this order, each ending in a newline. The three broker fields are
        // not part of the text.
        String text = building_name_tv.getText().toString()+"\n"+
                client_name_tv.getText().toString()+"\n"+
                client_tel_tv.getText().toString()+"\n"+
                remark_time_tv.getText().toString()+"\n"+
                visit_time_tv.getText().toString()+"\n"+
                channel_iv_tv.getText().toString()+"\n";
        return text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                Utils.copyTextToClipboard(mContext,getContent());
                break;
            case R.id.right_btn:
                 // The context is cast to Activity, so this button needs the dialog to be built
                 // with an Activity. Any other context throws ClassCastException here.
                 ShareUtils.shareWXText((Activity)mContext, getContent(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}

/*
 * Screen for editing the proof of a visit. It loads the visit's detail by visitId and shows the
 * visit time, a text note with a live character counter, and a three-column grid of proof images.
 * It saves the time and note back. Data flows from getDetail into the shared result field, and
 * then setData and setImage copy it into the views and the adapter's list. Image uploads and
 * deletions go through their own presenters, and on success they call getDetail again so the grid
 * is rebuilt from the server. Saving returns RESULT_OK to the caller and closes the screen.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.RemarkVisitCertifyUpdateAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.model.RemarkVisitCerifyDetailResult;
import com.velnono.mobile.model.RemarkVisitDeleteImageResult;
import com.velnono.mobile.model.RemarkVisitUploadImageResult;
import com.velnono.mobile.presenter.RemarkVisitCertifyDetailPresenter;
import com.velnono.mobile.presenter.RemarkVisitDeleteCertifyImagePresenter;
import com.velnono.mobile.presenter.RemarkVisitUpdateCertifyInfoPresenter;
import com.velnono.mobile.presenter.RemarkVisitUploadCertifyImagePresenter;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ExpressionEditText;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectImagPopupWindow;
import com.velnono.mobile.view.VisitTimeSelectPopupWindow;

import java.util.ArrayList;
import java.util.UUID;

import wrishband.rio.core.U;

public class RemarkVisitUploadCertifyActivity extends BaseActivity implements RemarkVisitCertifyUpdateAdapter.OnRemarkVisitCertifyClickListener {
    RemarkVisitCertifyUpdateAdapter remarkVisitCertifyListAdapter;
    /**
     * Backing list handed to the adapter once in initData; setImage clears and refills this same
     * object instead of replacing it.
     */
    private ArrayList<RemarkVisitCertifyUpdateAdapter.ItemBean> mItemResults = new ArrayList<>();
    /**
     * Carries visitId in the intent and starts for result with request code 993, so the caller
     * sees RESULT_OK only after a successful save.
     */
    public static void start(Activity context, String visitId) {
        Intent intent = new Intent(context, RemarkVisitUploadCertifyActivity.class);
        intent.putExtra("visitId",visitId);
        context.startActivityForResult(intent, 993);
    }
    @Override
    public void initData() {
        title.setText("带看凭证");
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                int num = editable.length();
                // Shows the current length against ExpressionEditText's limit; for example, 12
                // typed characters with a limit of 200 give 12/200. It runs after every edit,
                // including the setText calls in setData.
                count_tv.setText(num + "/" + content_et.getCurrentMaxCount());
            }
        });
        // Lays the image tiles out three per row, top to bottom.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        certificate_image_list.setHasFixedSize(true);
        certificate_image_list.setLayoutManager(linearLayoutManager);
        remarkVisitCertifyListAdapter = new RemarkVisitCertifyUpdateAdapter(this,this);
        certificate_image_list.setAdapter(remarkVisitCertifyListAdapter);
        remarkVisitCertifyListAdapter.setData(mItemResults);

        // Without a visitId extra nothing is loaded, so the grid stays empty and result stays
        // null.
        if (Utils.notNull(getIntent().getStringExtra("visitId"))){
            visitId = getIntent().getStringExtra("visitId");
            getDetail();
        }
    }

    private void getDetail() {
        // The dialog shown here is hidden in setData, which both callbacks reach.
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkVisitCertifyDetailPresenter() {
            @Override
            public void onSuccess(RemarkVisitCerifyDetailResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)){
                    if (Utils.notNull(data.result)){
                        // result is only replaced on a successful, non-null response; a failed
                        // refresh keeps the previous value, so setData still fills from the last
                        // good detail.
                        result = data.result;
                    }
                }
                setData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failure still goes through setData, so the dialog is hidden and, on a first
                // load with no result yet, the screen is closed.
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

        // With no detail at all the screen closes; otherwise time and note are filled only while
        // their views are still empty, so the refresh after an upload or delete keeps what the
        // user already chose or typed.
        if (Utils.notNull(result)){
            //页面填充数据
            if (U.isNull(visit_time.getText().toString())){
                visit_time.setText(result.newVisitTime);
            }
            if (U.isNull(content_et.getText().toString())){
                content_et.setText(result.proofInfo);
            }
            // The image grid, by contrast, is always rebuilt from result.
            setImage();
        }else{
            Utils.showToast(this,"获取数据失败，请退出重新进入");
            finish();
        }
    }

    private void setImage() {
        // Clearing first means each refresh replaces the grid rather than appending to it.
        mItemResults.clear();
        ArrayList<RemarkVisitCertifyUpdateAdapter.ItemBean> list = new ArrayList<>();
        // item type 1 shows an uploaded image, type 0 is the "add image" item
        if (Utils.notNullWithListSize(result.proofImages)){
            for (RemarkListResult.UploadImages uploadImages : result.proofImages) {
                RemarkVisitCertifyUpdateAdapter.ItemBean itemBean = new RemarkVisitCertifyUpdateAdapter.ItemBean(
                        1,
                        uploadImages);
                list.add(itemBean);
            }
            // The add tile is appended only below nine images: 3 images give 3 image tiles plus 1
            // add tile, while 9 images give 9 image tiles and no way to add more.
            if (result.proofImages.size() < 9) {
                RemarkVisitCertifyUpdateAdapter.ItemBean addItemBean = new RemarkVisitCertifyUpdateAdapter.ItemBean(
                        0,
                        null);
                list.add(addItemBean);
            }
        }else{
            // No images yet, so the grid shows just the add tile.
            RemarkVisitCertifyUpdateAdapter.ItemBean addItemBean = new RemarkVisitCertifyUpdateAdapter.ItemBean(
                    0,
                    null);
            list.add(addItemBean);
        }

        if (Utils.notNullWithListSize(list)){
            mItemResults.addAll(list);
            // notifyDataSetChanged redraws every tile because the whole list was replaced.
            remarkVisitCertifyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_upload_certify;
    }
    /**
     * Assigned by RemarkVisitUploadCertifyActivity$$ViewBinder during bind and nulled again on
     * unbind.
     */
    @BindView(R.id.container) View container;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.visit_time) TextView visit_time;
    @BindView(R.id.certificate_image_list) RecyclerView certificate_image_list;
    @BindView(R.id.content_et) ExpressionEditText content_et;
    @BindView(R.id.count_tv) TextView count_tv;
    /**
     * visitId comes from the start intent and is read by every presenter below; result holds the
     * last detail loaded by getDetail.
     */
    String visitId;
    RemarkListResult.Remark result;

    /**
     * Back and cancel close without setting a result; apply validates before saving.
     */
    @OnClick({R.id.btn_left,R.id.cancel_btn,R.id.visit_layout,R.id.apply_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
            case R.id.btn_left:
                finish();
                break;
            case R.id.apply_btn:
                // Apply requires a non-empty visit time and a loaded result whose proofImages
                // U.isNull treats as present; the note is not checked.
                if (U.isNull(visit_time.getText().toString())){
                    Utils.showToast(this,"请选择带看时间");
                }else if (result == null || U.isNull(result.proofImages)){
                    Utils.showToast(this,"请上传带看凭证");
                }else{
                    save();
                }
                break;
            case R.id.visit_layout:
                //弹出带看时间
                VisitTimeSelectPopupWindow visitTimeSelectPopupWindow = new VisitTimeSelectPopupWindow(this, new VisitTimeSelectPopupWindow.VisitTimeSelectedListtener() {
                    @Override
                    public void onSelectItem(String item) {
                        visit_time.setText(item);
                    }
                },visit_time.getText().toString());
                // The picker is given the current text and writes the chosen item straight into
                // visit_time; container only serves as the anchor view for the bottom placement.
                visitTimeSelectPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Offers camera or gallery; each choice only triggers the matching permission check inherited
     * from BaseActivity, while cancel and dismiss do nothing here.
     */
    public void showPopupWindow() {
        //弹出一个pop对话框
        SelectImagPopupWindow selectImagPopupWindow = new SelectImagPopupWindow(RemarkVisitUploadCertifyActivity.this);
        selectImagPopupWindow.setOnSelectImagWindowListener(new SelectImagPopupWindow.SelectImagWindowListener() {

            @Override
            public void onCamerClick(SelectImagPopupWindow selectImagPopupWindow) {
                checkCameraPremission();
            }

            @Override
            public void onPicClick(SelectImagPopupWindow selectImagPopupWindow) {
                checkPhotoPremission();
            }

            @Override
            public void onCancelClick(SelectImagPopupWindow selectImagPopupWindow) {
            }

            @Override
            public void onPopWindowDismiss(SelectImagPopupWindow selectImagPopupWindow) {

            }
        });
        selectImagPopupWindow.show();
    }

    ArrayList<String> pathImages = new ArrayList<>();
    @Override
    public void onSelectImageCallback(ArrayList<String> pathImages) {
        super.onSelectImageCallback(pathImages);
        // A selection that Utils.notNullWithListSize rejects starts no upload and shows no dialog.
        if (Utils.notNullWithListSize(pathImages)){
            imageUpLoad(pathImages);
        }
    }

    private boolean isExist(String path){
        boolean isExist = false;
        for (String s : pathImages) {
            if (s.equals(path)){
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * The parameter shadows the pathImages field, so getFileParams reads the paths passed in, not
     * the field.
     */
    private void imageUpLoad(ArrayList<String> pathImages){
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkVisitUploadCertifyImagePresenter(){
            @Override
            public void onSuccess(RemarkVisitUploadImageResult data) {
                super.onSuccess(data);
                // The dialog is hidden before getDetail shows it again for the refresh.
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
                // Success needs both a success status and a non-null result; either miss shows the
                // failure toast and leaves the grid unchanged.
                if (T.isSuccess(data)){
                    if (Utils.notNull(data.result)){
                        //重新获取带看详情，刷新带看凭证
                        getDetail();
                        Utils.showToast(RemarkVisitUploadCertifyActivity.this,"上传成功");
                    }else{
                        Utils.showToast(RemarkVisitUploadCertifyActivity.this,"图片上传失败");
                    }
                }else{
                    Utils.showToast(RemarkVisitUploadCertifyActivity.this,"图片上传失败");
                }
            }
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                Utils.showToast(RemarkVisitUploadCertifyActivity.this,"图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
            }
            @Override
            public String getvisitId() {
                return visitId;
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                ArrayList<FileParams> list = new ArrayList<>();
                for (String pathImage : pathImages) {
                    // Every file is sent under the form field imagefile with a random UUID name
                    // ending in .png, so the uploaded name does not depend on the local path.
                    list.add(new FileParams(pathImage,"imagefile", UUID.randomUUID().toString()+".png"));
                }
                return list;
            }
        }.async();
    }

    @Override
    public void onAddItem() {
        showPopupWindow();
    }

    @Override
    public void onGoDetail(String imageUrl) {

    }

    private void save() {
        // Sends the current view contents rather than result, so edits made on this screen are
        // what gets stored.
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkVisitUpdateCertifyInfoPresenter(){
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)){
                    // -1 is Activity.RESULT_OK, matching what the caller of start waits for with
                    // request code 993.
                    setResult(-1);
                    finish();
                }
                // A response without success status only hides the dialog, leaving the screen open
                // for another try.
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
            }
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                Utils.showToast(RemarkVisitUploadCertifyActivity.this,"保存失败!");
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
            }
            @Override
            public String getvisitId() {
                return visitId;
            }

            @Override
            public String getinfo() {
                return content_et.getText().toString();
            }

            @Override
            public String getvisitTime() {
                return visit_time.getText().toString();
            }
        }.async();
    }

    @Override
    public void onDelete(final String id) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new RemarkVisitDeleteCertifyImagePresenter(){
            @Override
            public void onSuccess(RemarkVisitDeleteImageResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
                if (T.isSuccess(data)){
                    // After a deletion the grid is refreshed through getDetail, which brings the
                    // add tile back once fewer than nine images remain; a non-success response
                    // hides the dialog without any message.
                    if (Utils.notNull(data.result)){
                        //重新获取带看详情，刷新带看凭证
                        getDetail();
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                Utils.showToast(RemarkVisitUploadCertifyActivity.this,"删除图片失败!");
                LoadingDataView.getInstance().hideProgressDialog(RemarkVisitUploadCertifyActivity.this);
            }

            @Override
            public String getimageId() {
                return id;
            }
        }.async();
    }
}

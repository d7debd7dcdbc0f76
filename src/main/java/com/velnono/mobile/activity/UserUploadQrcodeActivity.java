/*
 * Shows the user's current WeChat QR code image and lets them replace it. start passes any
 * existing image URL as an extra, and initData shows that image and sets the button label. Tapping
 * the label limits the picker to one image and opens a popup whose gallery and camera choices go
 * through the base class permission checks. The picked image comes back through
 * onSelectImageCallback, which uploads it as a multipart file and, on a success result, shows the
 * local file in place of the old image. A progress dialog covers the upload and is hidden on both
 * response and error.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.UploadApiUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectImagPopupWindow;
import com.lidong.photopicker.SelectModel;

import java.io.File;
import java.util.ArrayList;

import com.android.volley.VolleyError;
import wrishband.rio.helper.json.G;

public class UserUploadQrcodeActivity extends BaseActivity {
    @BindView(R.id.upload_image)
    TextView upload_image;

    @BindView(R.id.qr_code_image)
    ImageView qr_code_image;

    /**
     * Set only from the launch extra; stays null when the screen is opened without an existing QR
     * code.
     */
    String qrcode_url;

    public static void start(Context context, String qrcode_url) {
        Intent intent = new Intent(context, UserUploadQrcodeActivity.class);
        intent.putExtra("qrcode_url", qrcode_url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getStringExtra("qrcode_url"))) {
            qrcode_url = getIntent().getStringExtra("qrcode_url");

            T.setImage(qr_code_image, qrcode_url);
        }
        // The label shows the re-upload text when a non-empty URL was passed in, and the
        // upload-now text otherwise; for example, an empty extra leaves qrcode_url null and picks
        // the upload-now text.
        upload_image.setText((Utils.notNull(qrcode_url)) ? "重新上传" : "立即上传");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSelectImageCallback(final ArrayList<String> images) {
        super.onSelectImageCallback(images);
        // Nothing is uploaded for a null or empty list; even if more paths arrive, only the first
        // is sent.
        if (Utils.notNullWithListSize(images)) {

            final String url = images.get(0);

            ArrayList<FileParams> fileParams = new ArrayList<>();

            // The part is always sent under the form field imagefile with the fixed name
            // wx_qrcode.png, whatever the picked file is called.
            FileParams fp = new FileParams(url, "imagefile", "wx_qrcode.png");
            fileParams.add(fp);
            LoadingDataView.getInstance().showProgressDialog(this);
            UploadApiUtils.uploadImg(fileParams, "/brokerapp/my/editweixinqr", new UploadApiUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    LoadingDataView.getInstance().hideProgressDialog(UserUploadQrcodeActivity.this);
                    TResult data = G.toObject(response, TResult.class);
                    if (T.isSuccess(data)) {
                        // The preview is set from the local file rather than from a server URL, so
                        // it shows the picked image as soon as the upload succeeds.
                        T.setImage(qr_code_image, new File(url));
                        Utils.showToast(UserUploadQrcodeActivity.this, "上传成功");
                    } else {
                        // A response that parses but is not a success also hides the dialog first,
                        // then shows the failure toast.
                        Utils.showToast(UserUploadQrcodeActivity.this, "图片上传失败");
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.showToast(UserUploadQrcodeActivity.this, "图片上传失败!");
                    LoadingDataView.getInstance().hideProgressDialog(UserUploadQrcodeActivity.this);
                }
            });
        }
    }

    public void showPopupWindow() {
        SelectImagPopupWindow selectImagPopupWindow = new SelectImagPopupWindow(this);
        selectImagPopupWindow.setOnSelectImagWindowListener(new SelectImagPopupWindow.SelectImagWindowListener() {
            @Override
            public void onPopWindowDismiss(SelectImagPopupWindow popupWindow) {
            }

            @Override
            public void onCancelClick(SelectImagPopupWindow popupWindow) {
            }

            @Override
            public void onPicClick(SelectImagPopupWindow popupWindow) {
                checkPhotoPremission();
            }

            @Override
            public void onCamerClick(SelectImagPopupWindow popupWindow) {
                checkCameraPremission();
            }
        });
        selectImagPopupWindow.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_upload_wx_qrcode;
    }

    @OnClick({R.id.btn_left, R.id.upload_image})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;
            case R.id.upload_image:
                // Single mode with a count of one matches the single upload made in
                // onSelectImageCallback.
                setSelecteModel(SelectModel.SINGLE);
                setPhotoCount(1);

                showPopupWindow();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

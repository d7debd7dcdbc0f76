/*
 * Screen for choosing one card image and entering a name, then uploading both. initData and
 * onSelectImageCallback keep crad_url and the image in id_card_image in step, and through setImage
 * they also set which of the add prompt or the image is visible. Tapping either image view sets
 * single-image, one-photo selection and opens SelectImagPopupWindow. Its camera and gallery
 * choices call the inherited permission checks, and the chosen path returns through
 * onSelectImageCallback. right_btn requires both a card path and a name before imageUpLoad sends
 * them through UserUploadCardPresenter while the shared progress dialog is shown.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserUploadCardPresenter;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectImagPopupWindow;
import com.lidong.photopicker.SelectModel;

import java.io.File;
import java.util.ArrayList;

import wrishband.rio.core.U;

public class UserUploadCardActivity extends BaseActivity {


    @BindView(R.id.id_card_image_add)
    TextView id_card_image_add;

    @BindView(R.id.id_card_image)
    ImageView id_card_image;

    @BindView(R.id.name)
    EditText name;

    /**
     * Holds either the URL passed to start or, after a pick, a local file path; it stays null
     * until one of these is given.
     */
    String crad_url;


    public static void start(Context context, String crad_url, String name) {
        Intent intent = new Intent(context, UserUploadCardActivity.class);
        intent.putExtra("crad_url", crad_url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getStringExtra("crad_url"))) {
            crad_url = getIntent().getStringExtra("crad_url");
            T.setImage(id_card_image, crad_url);
        }
        // Called even when no extra was given, so the add prompt shows and the image view hides
        // while crad_url is still null.
        setImage();

        if (Utils.notNull(getIntent().getStringExtra("name"))) {
            String n = getIntent().getStringExtra("name");
            name.setText(n);
            // Places the cursor after the prefilled text.
            name.setSelection(name.length());
        }
    }

    private void setImage() {
        if (Utils.notNull(crad_url)) {
            id_card_image_add.setVisibility(View.GONE);
            id_card_image.setVisibility(View.VISIBLE);
        } else {
            id_card_image_add.setVisibility(View.VISIBLE);
            id_card_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectImageCallback(ArrayList<String> paths) {
        super.onSelectImageCallback(paths);
        // An empty path list changes nothing, so the previously shown card stays.
        if (paths.size() > 0) {
            crad_url = paths.get(0);
            // A picked path is loaded as a File, unlike the URL string used in initData.
            T.setImage(id_card_image, new File(crad_url));
            setImage();
        }

    }

    public void showPopupWindow() {

        final SelectImagPopupWindow selectImagPopupWindow = new SelectImagPopupWindow(this);
        selectImagPopupWindow.setOnSelectImagWindowListener(new SelectImagPopupWindow.SelectImagWindowListener() {

            @Override
            public void onCamerClick(SelectImagPopupWindow popupWindow) {
                checkCameraPremission();
            }

            @Override
            public void onPicClick(SelectImagPopupWindow popupWindow) {
                checkPhotoPremission();
            }

            @Override
            public void onCancelClick(SelectImagPopupWindow popupWindow) {

            }

            @Override
            public void onPopWindowDismiss(SelectImagPopupWindow win) {

            }
        });
        selectImagPopupWindow.show();
    }


    private void imageUpLoad() {
        LoadingDataView.getInstance().showProgressDialog(this);

        new UserUploadCardPresenter() {

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(UserUploadCardActivity.this);
                if (T.isSuccess(data)) {
                    Utils.showToast(UserUploadCardActivity.this, "上传成功");
                } else {
                    Utils.showToast(UserUploadCardActivity.this, "图片上传失败!");
                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(UserUploadCardActivity.this);

            }

            @Override
            public String getCompanyname() {
                // The text is sent as typed, without trimming, which matches the untrimmed check
                // in onClick.
                return name.getText().toString();
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                ArrayList<FileParams> list = new ArrayList<>();
                // The single upload part takes its path from crad_url, with the part name and file
                // name fixed here.
                list.add(new FileParams(crad_url, "imagefile", "businessCardUrl.png"));
                return list;
            }

        }.async();
    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_upload_card_certify;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.right_btn, R.id.id_card_image_add, R.id.id_card_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.right_btn:
                // The card check runs before the name check, so when both are missing only the
                // card prompt appears.
                if (U.isNull(crad_url)) {
                    Utils.showToast(this, "请上传卡片");
                    return;
                }

                if (U.isNull(name.getText().toString())) {
                    Utils.showToast(this, "请填写公司名");
                    return;
                }


                imageUpLoad();
                break;


            case R.id.id_card_image_add:
            case R.id.id_card_image:
                // These are set before the popup opens, so they are in place when a camera or
                // gallery choice starts.
                setSelecteModel(SelectModel.SINGLE);
                setPhotoCount(1);
                showPopupWindow();

                break;

        }
    }
}

/*
 * Screen for editing the user's real name and ID-card number and uploading an ID-card photo. start
 * passes the current photo URL, name and number as extras, and initData fills the views from any
 * that are present. Tapping the image opens a popup whose camera or gallery choice goes to the
 * BaseActivity permission checks. The chosen paths come back through onSelectImageCallback and are
 * uploaded. The right button sends the name and number through ShimingRealNamePresenter and closes
 * the screen when the result counts as success.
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

import com.bumptech.glide.Glide;
import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.ShimingRealNamePresenter;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.UploadApiUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectImagPopupWindow;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import wrishband.rio.helper.json.G;

public class UserIDCardUpdateActivity extends BaseActivity {

    /**
     * The extra keys must match the ones read in initData exactly, including the "idcrad"
     * spelling.
     */
    public static void start(Context context, String idcard_url, String realname, String idcard) {
        Intent intent = new Intent(context, UserIDCardUpdateActivity.class);
        intent.putExtra("idcard_url", idcard_url);
        intent.putExtra("real_name", realname);
        intent.putExtra("idcrad", idcard);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.real_name)
    EditText real_name;
    @BindView(R.id.idcard_tv)
    EditText idcard_tv;
    @BindView(R.id.id_card_image)
    ImageView id_card_image;

    @Override
    public void initData() {
        title.setText("实名认证");

        // Each extra is applied only if Utils.notNull accepts it, so a missing value leaves that
        // view as the layout defines it.
        if (Utils.notNull(getIntent().getStringExtra("idcard_url"))) {
            String idcardUrl=getIntent().getStringExtra("idcard_url");
            T.setImage(id_card_image,idcardUrl);
        }
        if (Utils.notNull(getIntent().getStringExtra("real_name"))) {
            String name = getIntent().getStringExtra("real_name");
            real_name.setText(name);
            // Moves the cursor to the end of the prefilled text. For a 4-character name, the
            // selection index is 4.
            real_name.setSelection(real_name.length());
        }

        if (Utils.notNull(getIntent().getStringExtra("idcrad"))) {
            String idcrad = getIntent().getStringExtra("idcrad");
            idcard_tv.setText(idcrad);
            idcard_tv.setSelection(idcard_tv.length());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_idcrad;
    }

    /**
     * A new popup is made on each tap. Camera and gallery choices go to the permission checks in
     * BaseActivity, while cancel and dismiss do nothing here.
     */
    public void showPopupWindow() {
        SelectImagPopupWindow selectImagPopupWindow = new SelectImagPopupWindow(this);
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

    @OnClick({R.id.btn_left, R.id.right_btn, R.id.id_card_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.right_btn:
                // Both fields must pass Utils.notNull before anything is sent; otherwise only a
                // toast is shown.
                if (Utils.notNull(real_name.getText().toString()) && Utils.notNull(idcard_tv.getText().toString())) {
                    LoadingDataView.getInstance().showProgressDialog(this);
                    // The presenter reads the name and number through getName and getIdCard, which
                    // return the fields' current text each time they are called.
                    new ShimingRealNamePresenter() {
                        @Override
                        public void onSuccess(TResult data) {
                            super.onSuccess(data);
                            // The screen closes only when T.isSuccess accepts the result;
                            // otherwise it stays open with the entered values.
                            if (T.isSuccess(data)) {
                                Utils.showToast(UserIDCardUpdateActivity.this, "修改成功");
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            Utils.showToast(UserIDCardUpdateActivity.this, "修改失败");
                        }

                        @Override
                        public String getIdCard() {
                            return idcard_tv.getText().toString();
                        }

                        @Override
                        public String getName() {
                            return real_name.getText().toString();
                        }
                    }.async();
                } else {
                    Utils.showToast(this, "姓名或身份证号不能为空");
                }
                break;
            case R.id.id_card_image:
                showPopupWindow();
                break;
        }
    }

    @Override
    public void onSelectImageCallback(ArrayList<String> listPathImages) {
        super.onSelectImageCallback(listPathImages);
        if (listPathImages.size() > 0) {
            imageUpLoad(listPathImages);
        }
    }

    /**
     * Every path becomes a FileParams with form field "imagefile" and file name "idcard.png". With
     * two paths, both parts are sent under those same names.
     */
    private void imageUpLoad(final ArrayList<String> pathImages) {
        ArrayList<FileParams> files = new ArrayList<FileParams>();
        for (String pathImage : pathImages) {
            FileParams f = new FileParams(pathImage, "imagefile", "idcard.png");
            files.add(f);
        }
        LoadingDataView.getInstance().showProgressDialog(this);


        UploadApiUtils.uploadImg(files, "/brokerapp/my/uploadidcard", new UploadApiUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The raw response string is parsed into a TResult with G before the success
                // check.
                TResult data = G.toObject(response, TResult.class);
                if (T.isSuccess(data)) {
                    // Only the first path is shown, loaded from local storage rather than from the
                    // server, with default_error used as both placeholder and error image.
                    Glide.with(UserIDCardUpdateActivity.this)
                            .load(pathImages.get(0))
                            .placeholder(R.mipmap.default_error)     //占位符
                            .error(R.mipmap.default_error)
                            .centerCrop()
                            .into(id_card_image);
                    Utils.showToast(UserIDCardUpdateActivity.this, "上传成功");
                } else {
                    Utils.showToast(UserIDCardUpdateActivity.this, "图片上传失败!");
                }
                // The progress dialog shown before the upload is hidden on both the success and
                // the error path.
                LoadingDataView.getInstance().hideProgressDialog(UserIDCardUpdateActivity.this);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showToast(UserIDCardUpdateActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(UserIDCardUpdateActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

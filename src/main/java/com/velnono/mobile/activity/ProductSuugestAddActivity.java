/*
 * Screen where a user writes feedback text, chooses a tab value and attaches uploaded images, then
 * submits everything. initData sets up a live character counter and two three-column grids, then
 * calls setImage to build the image grid. setImage rebuilds the grid's items from pathImages and
 * adds a trailing add slot while fewer than three images exist. Tapping that slot opens an
 * image-source popup, and each chosen image is uploaded at once; the returned url and id are
 * appended to pathImages and pathIds, which stay index-aligned because onDelete removes the same
 * position from both. Submitting checks the text, sends content, tab value and both lists, and
 * returns RESULT_OK on success.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.SuuegstTabAdapter;
import com.velnono.mobile.adapter.SuugestUploadImageAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.SuugestListResult;
import com.velnono.mobile.model.SuugestUploadResult;
import com.velnono.mobile.presenter.AddSuugestPresenter;
import com.velnono.mobile.presenter.SuugestUploadImagePresenter;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ExpressionEditText;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.SelectImagPopupWindow;
import com.lidong.photopicker.SelectModel;

import java.util.ArrayList;
import java.util.UUID;

import wrishband.rio.core.U;

/**
 * 产品商家创建反馈
 */

public class ProductSuugestAddActivity extends BaseActivity implements SuugestUploadImageAdapter.OnSuugestListClickListener {

    /**
     * Started for a result with request code 992, so the caller can match that code when save
     * finishes this screen with RESULT_OK.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ProductSuugestAddActivity.class);
        context.startActivityForResult(intent, 992);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_subimt_btn)
    TextView right_subimt_btn;

    @BindView(R.id.image_list)
    RecyclerView certificate_image_list;
    @BindView(R.id.category_list)
    RecyclerView category_list;
    @BindView(R.id.content_et)
    ExpressionEditText content_et;
    @BindView(R.id.count_tv)
    TextView count_tv;


    /**
     * Adapter for the image grid. setImage refills mItemResults in place and then calls
     * notifyDataSetChanged on it.
     */
    SuugestUploadImageAdapter remarkVisitCertifyListAdapter;
    SuuegstTabAdapter suuegstTabAdapter;


    /**
     * Rebuilt by setImage. It holds one entry built with 1 for each uploaded url, plus a single
     * entry built with 0 and a null path while another image can still be added.
     */
    private ArrayList<SuugestUploadImageAdapter.ItemBean> mItemResults = new ArrayList<>();

    /**
     * Parallel lists: index i of pathImages is the url of the upload whose server id is at index i
     * of pathIds. Upload success appends to both, and onDelete removes from both.
     */
    ArrayList<String> pathImages = new ArrayList<>();
    ArrayList<String> pathIds = new ArrayList<>();


    /**
     * Step 1: initData
     */
    @Override
    public void initData() {
        title.setText("添加反馈");
        right_subimt_btn.setVisibility(View.VISIBLE);
        right_subimt_btn.setText("提交");
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the current length over the field's maximum; for example, 12
                // characters with a maximum of 200 shows "12/200".
                int curLenght = s.length();
                count_tv.setText(curLenght + "/" + content_et.getCurrentMaxCount());
            }
        });
        //图片
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The grid's own size does not depend on its contents, so RecyclerView can skip relayout
        // of the list itself on item changes.
        certificate_image_list.setHasFixedSize(true);
        certificate_image_list.setLayoutManager(linearLayoutManager);
        remarkVisitCertifyListAdapter = new SuugestUploadImageAdapter(this, this);
        certificate_image_list.setAdapter(remarkVisitCertifyListAdapter);
        remarkVisitCertifyListAdapter.setData(mItemResults);
        //tabs
        GridLayoutManager categorylinearLayoutManager = new GridLayoutManager(this, 3);
        categorylinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        category_list.setHasFixedSize(true);
        category_list.setLayoutManager(categorylinearLayoutManager);

        suuegstTabAdapter = new SuuegstTabAdapter(this);
        category_list.setAdapter(suuegstTabAdapter);

        // pathImages is still empty here, so the grid first shows only the add slot.
        setImage();
    }

    private void setImage() {
        // Clearing first lets setImage run after every upload or delete without duplicating
        // entries.
        mItemResults.clear();

        ArrayList<SuugestUploadImageAdapter.ItemBean> item = new ArrayList<>();
        if (Utils.notNullWithListSize(pathImages)) {

            // Worked example: with two images, the two url entries plus the add slot give three
            // cells. With three images, no add slot is appended, so the user cannot pick a fourth.
            for (String path : pathImages) {
                SuugestUploadImageAdapter.ItemBean itemBean = new SuugestUploadImageAdapter.ItemBean(1, path);
                item.add(itemBean);
            }
            if (pathImages.size() < 3) {
                item.add(new SuugestUploadImageAdapter.ItemBean(0, null));
            }

        } else {
            item.add(new SuugestUploadImageAdapter.ItemBean(0, null));

        }
        if (Utils.notNullWithListSize(item))
            mItemResults.addAll(item);

        remarkVisitCertifyListAdapter.notifyDataSetChanged();

    }

    /**
     * Step 2: return resource layout file id for activity
     */
    @Override
    public int getContentViewId() {
        return R.layout.layout_add_suugest;
    }

/*
    onClick
 */
    @OnClick({R.id.btn_left, R.id.right_subimt_btn})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.right_subimt_btn:
                // Submission is blocked with a toast when U.isNull reports the text, and no
                // request is sent in that case.
                if (U.isNull(content_et.getText().toString())) {
                    Utils.showToast(this, "请填写内容");
                } else {
                    save();
                }
                break;

            default:
                break;
        }

    }

    /*
    clear work
 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void showPopupWindow() {

        // Picker settings are stored on the base activity before the popup opens, so the camera or
        // gallery flow started from it picks them up.
        setSelecteModel(SelectModel.MULTI);
        setPhotoCount(1);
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

    @Override
    public void onSelectImageCallback(ArrayList<String> images) {
        super.onSelectImageCallback(images);
        // An empty or null selection triggers no upload and leaves the grid unchanged.
        if (Utils.notNullWithListSize(images)) {
            imageUpLoad(images);
        }
    }

    /**
     * 图片上传
     *
     * @param images
     */
    private void imageUpLoad(final ArrayList<String> images) {
        // The dialog shown here is hidden in both onSuccess and onFail, so it closes whichever way
        // the upload ends.
        LoadingDataView.getInstance().showProgressDialog(this);
        new SuugestUploadImagePresenter() {
            @Override
            public void onSuccess(SuugestUploadResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ProductSuugestAddActivity.this);
                // The url and the id are appended together, keeping the two lists aligned, and
                // only then is the grid rebuilt.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    pathImages.add(data.result.url);
                    pathIds.add(data.result.id);
                    setImage();

                    Utils.showToast(ProductSuugestAddActivity.this,  "上传成功");
                } else {
                    Utils.showToast(ProductSuugestAddActivity.this, "图片上传失败");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                Utils.showToast(ProductSuugestAddActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(ProductSuugestAddActivity.this);
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                ArrayList<FileParams> fileList = new ArrayList<>();
                // Each selected path becomes a file part named "imagefile" with a random UUID .png
                // file name, so uploading the same file twice does not reuse a name.
                for (String imag : images)
                    fileList.add(new FileParams(imag, "imagefile", UUID.randomUUID() + ".png"));
                return fileList;
            }
        }.async();

    }


    @Override
    public void onAddItem() {

        // Callback from the image adapter when its add slot is used; it only opens the source
        // chooser.
        showPopupWindow();
    }

    private void save() {


        LoadingDataView.getInstance().showProgressDialog(this);
        new AddSuugestPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // An unsuccessful result keeps the screen open with no message; only the dialog
                // below is dismissed.
                if (T.isSuccess(data)) {
                    // The result is set before finish so the activity that called start receives
                    // RESULT_OK for request 992.
                    setResult(RESULT_OK);
                    finish();
                }
                LoadingDataView.getInstance().hideProgressDialog(ProductSuugestAddActivity.this);

            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                Utils.showToast(ProductSuugestAddActivity.this, "保存失败!");
                LoadingDataView.getInstance().hideProgressDialog(ProductSuugestAddActivity.this);
            }

            @Override
            public SuugestListResult.Suugest getSuugest() {
                SuugestListResult.Suugest suugest = new SuugestListResult.Suugest();
                suugest.content = content_et.getText().toString();
                // The tab adapter's current value is sent as the type name.
                suugest.typeName = suuegstTabAdapter.get();
                // Ids and urls are sent in matching order, because every path that changes them
                // keeps them aligned.
                suugest.imageIds = pathIds;
                suugest.imageUrls = pathImages;

                return suugest;
            }

        }.async();

    }

    @Override
    public void onDelete(int position) {
        // A position at or beyond a list's size is ignored, so deleting at the index just past the
        // last image changes neither list. Example: with images at 0 and 1, deleting 0 moves the
        // second url and id to index 0 in both lists.
        if (Utils.notNullWithListSize(pathImages)) {
            if (position < pathImages.size()) {
                pathImages.remove(position);
            }

        }
        if (Utils.notNullWithListSize(pathIds)) {
            if (position < pathIds.size()) {
                pathIds.remove(position);
            }

        }
        // After any removal, fewer than three images remain, so the rebuilt grid shows the add
        // slot again.
        setImage();

    }
}

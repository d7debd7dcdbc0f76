/*
 * Lets the user pick JPEG or PNG images from the device's media store, up to a maximum, and
 * returns the chosen paths to the starting activity. The start methods pass optional preselected
 * paths and a maximum. Once storage read permission is held, getImages seeds the list and the
 * shared LocalImageDataCache with the preselected paths, builds a three-column grid and starts a
 * cursor loader whose rows are appended to the same list. Selection state lives in the cache,
 * whose size the button label shows against the maximum. Complete returns the cached paths in
 * insertion order; btn_left, back and destroy clear the cache.
 */
package com.velnono.mobile.selectimg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BaseActivity;
import com.velnono.mobile.utils.PermissionUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.SpacesItemDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectPhotosActivity extends BaseActivity {
    @BindView(R.id.select_photos_rv)
    public RecyclerView selectPhotosImageRV;
    @BindView(R.id.select_photos_complete_btn)
    public Button selectPhotosCompleteBtn;
    private SelectPhotosAdapter selectPhotosAdapter = null;
    /**
     * Only read access to external storage is requested before querying images.
     */
    private static final String[] PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * This same list object goes to the adapter. The preselected paths come first, then each row
     * the loader accepts, followed by notifyDataSetChanged.
     */
    private List<QCSLocalImageBean> localImageList = new ArrayList<>();
    private List<String> pathImageList = null;

    public final static String CAMERA                       = "camera";

    public static final int SELEST_TAG_IMAGE = 0X14D;
    public static final String SELECT_POTOHS_CALLBACK_PARAM = "select_photos"; //返回上传图片List<String>

    public static void startActivity(Activity activity){
        startActivity(activity,null, 0);
    }
    public static void startActivity(Activity activity, int defMaxCount){
        startActivity(activity,null,defMaxCount);
    }
    /**
     * A null or empty list and a maximum of 0 or less are left out of the Intent, so getImages
     * falls back to no preselection and a maximum of 9.
     */
    public static void startActivity(Activity activity, List<String> pathImageList, int defMaxCount) {
        Intent intent = new Intent(activity,SelectPhotosActivity.class);
        if(Utils.notNullWithListSize(pathImageList)){
            intent.putExtra("pathImageList", (Serializable) pathImageList);
        }
        if(defMaxCount > 0){
            intent.putExtra("DEFAULT_MAX_COUNT",defMaxCount);
        }
        activity.startActivityForResult(intent,SelectPhotosActivity.SELEST_TAG_IMAGE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_photos;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // checkPermissions returns the permissions not yet granted: images load here only when
        // none is missing. Otherwise loading waits for onRequestPermissionsResult.
        final List<String> grantPermissions = PermissionUtils.checkPermissions(this, PERMISSION);
        if (!Utils.notNullWithListSize(grantPermissions)) {
            getImages();
        } else {
            PermissionUtils.requestPermission(this, PERMISSION, REQ_CODE);
        }
    }

    private void getImages(){
        // DEFAULT_MAX_COUNT is static, so the value read from the latest Intent is shared by every
        // instance of this activity.
        DEFAULT_MAX_COUNT = getIntent().getIntExtra("DEFAULT_MAX_COUNT",9);
        pathImageList = (List<String>) getIntent().getSerializableExtra("pathImageList");
        // Preselected paths are added before the loader runs, so they lead the grid and are
        // already in the cache. Example: two paths with a maximum of 9 format the first label with
        // 2 and 9.
        if(pathImageList != null && pathImageList.size() > 0){
            getLocalImageList(pathImageList);
        }
        GridLayoutManager itemBindingMemberCardGrid = new GridLayoutManager(this,3);
        itemBindingMemberCardGrid.setOrientation(GridLayoutManager.VERTICAL);
        selectPhotosAdapter = new SelectPhotosAdapter(SelectPhotosActivity.this,localImageList,DEFAULT_MAX_COUNT);
        selectPhotosAdapter.setOnSelectPhotosListener(new SelectPhotosAdapter.onSelectPhotosListener() {
            @Override
            public void onSelectImage() {
                // The count is read from the shared cache on each callback rather than kept here.
                selectPhotosCompleteBtn.setText(getString(R.string.select_photos_btn_tv, LocalImageDataCache.getInstance().getImageCacheSize(), DEFAULT_MAX_COUNT));
            }

            @Override
            public void onCameraClick() {
                // The list holds no camera tile (no entry has the path CAMERA).
            }
        });
        // The adapter is set before initLoader, so onLoadFinished always has an adapter to notify.
        selectPhotosImageRV.setAdapter(selectPhotosAdapter);
        selectPhotosImageRV.setLayoutManager(itemBindingMemberCardGrid);
        selectPhotosImageRV.setHasFixedSize(true);
        // Kept equal to the grid's column count of 3.
        int spanCount = 3;
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_select_photos_span);
        selectPhotosImageRV.addItemDecoration(new SpacesItemDecoration(spanCount, spacing, true));
        // Rows arrive in mLoaderCallback.onLoadFinished. No args are passed, which LOADER_ALL does
        // not read.
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
        selectPhotosCompleteBtn.setText(getString(R.string.select_photos_btn_tv,LocalImageDataCache.getInstance().getImageCacheSize(),DEFAULT_MAX_COUNT));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.btn_left, R.id.select_photos_complete_btn,R.id.select_preview_tv})
    public void onModeClick(View view) {
        if (view.getId() == R.id.btn_left) {
            // Clears the selection and finishes without setResult, so the caller gets the default
            // canceled result.
            LocalImageDataCache.getInstance().clearLocalImageData();
            finish();
        } else if (view.getId() == R.id.select_photos_complete_btn) {
            finishCallback(mapImagePathToList());
        }
    }

    private void finishCallback(List<String> pathImage) {
        // The paths were copied out as the argument before this clear runs, since clearing empties
        // the shared map.
        LocalImageDataCache.getInstance().clearLocalImageData();
        Intent intent = new Intent();
        intent.putExtra(SelectPhotosActivity.SELECT_POTOHS_CALLBACK_PARAM, (Serializable) pathImage);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Follows the map's insertion order. An entry stored under a video URL still contributes its
     * image path.
     */
    private List<String> mapImagePathToList() {
        Map<String, QCSLocalImageBean> localImageMap = LocalImageDataCache.getInstance().getLocalImageMap();
        List<String> imagePath = new ArrayList<>();
        for (Map.Entry<String, QCSLocalImageBean> mapImageBean : localImageMap.entrySet()) {
            QCSLocalImageBean localImageBean = mapImageBean.getValue();
            imagePath.add(localImageBean.getImagePath());
        }
        return imagePath;
    }


    /// **************************************** LoaderManager.LoaderCallbacks<Cursor> 实现接口 ***************************
    private static final int LOADER_ALL = 0;
    /**
     * Ids passed to initLoader and checked in onCreateLoader to choose the query.
     */
    private static final int LOADER_CATEGORY = 1;

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {


        // Queries and onLoadFinished refer to columns by index: 0 path, 1 name, 2 date added, 3
        // MIME type, 4 size, so the order must stay.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID};

        @Override
        public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {

            CursorLoader cursorLoader = null;
            // LOADER_ALL selects non-empty files whose MIME type is image/jpeg or image/png,
            // binding the two types to the ? placeholders, newest first by DATE_ADDED.
            // LOADER_CATEGORY matches paths containing args' "path", e.g. "DCIM" becomes "%DCIM%".
            // Any other id returns null.
            if (id == LOADER_ALL)
                cursorLoader = new CursorLoader(SelectPhotosActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND (" + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=?) ",
                        new String[]{"image/jpeg", "image/png"},
                        IMAGE_PROJECTION[2] + " DESC");
            else if (id == LOADER_CATEGORY)
                cursorLoader = new CursorLoader(SelectPhotosActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[0] + " like ?",
                        new String[]{"%" + args.getString("path") + "%"},
                        IMAGE_PROJECTION[2] + " DESC");
            return cursorLoader;
        }

        // Returns false for an empty path as well as for a path with no file on disk.
        private boolean fileExist(String path) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                return file.exists();
            }
            return false;
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves the list unchanged and skips notifyDataSetChanged.
            if (data != null) {
                if (data.getCount() > 0) {
                    // The count check guarantees a first row, so the do-while reads it before
                    // calling moveToNext.
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));

                        // A row is kept only with an existing file and a non-empty display name.
                        // Only name and path are copied into the bean.
                        if (fileExist(path) && !TextUtils.isEmpty(name)) {
                            QCSLocalImageBean qcsLocalImageBean = new QCSLocalImageBean();
                            qcsLocalImageBean.setImageName(name);
                            qcsLocalImageBean.setImagePath(path);
                            localImageList.add(qcsLocalImageBean);
                        }
                    } while (data.moveToNext());
                    selectPhotosAdapter.notifyDataSetChanged();
                }
                // The loader owns this cursor and closes it itself.
            }
        }

        @Override
        public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {

        }
    };

    /**
     * Beans built here carry only a path, so addLocalImageMap keys each one by that path.
     */
    private void getLocalImageList(List<String> pathImageList) {
        for (String pathImage : pathImageList) {
            QCSLocalImageBean localImageBean = new QCSLocalImageBean();
            localImageBean.setImagePath(pathImage);
            localImageList.add(localImageBean);
        }
        // At this point the list holds only the preselected paths, so the whole list goes into the
        // cache.
        LocalImageDataCache.getInstance().addLocalImageMap(localImageList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here as well keeps the shared selection from carrying over to the next time
        // this screen opens.
        LocalImageDataCache.getInstance().clearLocalImageData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the selection on key down, then the key is passed on to the usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LocalImageDataCache.getInstance().clearLocalImageData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求权限结果，对应{@link #onRequestPermissionsResult(int, String[], int[])} 中的
     */
    protected static final int REQ_CODE = 0x01;

    /**
     * 默认最大选择图片张数
     */
    private static int DEFAULT_MAX_COUNT = 9;

    /**
     * Reached after initData's permission request. A non-null result from
     * checkRequestPermissionsResult shows a toast and leaves the grid unbuilt; null calls
     * getImages.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_CODE:
                PermissionUtils.PermissionRequestResult prr = PermissionUtils.checkRequestPermissionsResult(this, permissions, grantResults);
                if (prr != null) {
                    Utils.showToast(SelectPhotosActivity.this, "请授予存储权限");
                } else {
                    getImages();
                }
                break;
        }
    }
}

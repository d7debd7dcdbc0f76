/*
 * Checks the server for a newer app version, asks the user about it and downloads the APK through
 * the system DownloadManager. checkUpdate runs VersionUpdatePresenter asynchronously. When a
 * result holds a version entry, it stores the first one in mVersion and shows a dialog whose
 * download button leads to checkPermission, which either requests storage permissions or calls
 * downLoad. mVersion is shared state on the lazily created singleton, so downLoad works only after
 * checkUpdate has stored a version.
 */
package com.velnono.mobile.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.VersionUpdateResult;
import com.velnono.mobile.presenter.VersionUpdatePresenter;
import com.velnono.mobile.view.ComnmAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import wrishband.rio.core.U;

public class VersionUpdateManager {
    public static VersionUpdateManager versionUpdateManager;
    /**
     * First version entry of the latest successful check; it is null until then, and downLoad
     * reads its url.
     */
    private VersionUpdateResult.VersionUpdate mVersion;
    /**
     * Request code sent with the storage-permission request, so the activity's permission callback
     * can tell this request apart.
     */
    private int DOWNLOAD_REQUEST_CODE = 1111;

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized VersionUpdateManager getInstante() {
        if (U.isNull(versionUpdateManager)) {
            versionUpdateManager = new VersionUpdateManager();
        }
        return versionUpdateManager;
    }

    //检查更新
    public void checkUpdate(final WeakReference<? extends Context> context, final int fromWhere) {
        // The context is held weakly, and the result is dropped if that context has been collected
        // by the time it arrives. When fromWhere equals check_update_type, a dialog is shown even
        // if no new version is found; other values stay silent in that case.
        new VersionUpdatePresenter() {
            @Override
            public void onSuccess(VersionUpdateResult data) {
                final Context ctx = context.get();
                if (ctx == null) {
                    return;
                }
                // Nothing at all is shown when T.isSuccess rejects the data.
                if (T.isSuccess(data)) {
                    // A version counts as available only when data.data exists, its list is
                    // non-empty and the first element is non-null; later elements are ignored.
                    if (U.notNull(data.data) && Utils.notNullWithListSize(data.data.list) && Utils.notNull(data.data.list.get(0))) {
                        mVersion = data.data.list.get(0);
                        showUpdateDialog(ctx);
                    } else {
                        if (fromWhere == check_update_type) {
                            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(ctx)
                                    .setMessage(ctx.getString(R.string.version__version_tv))
                                    .setPositiveButton(ctx.getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(true)
                                    .build();
                            dialog.show();
                        }
                    }
                }
            }
        }.async();
    }

    private void showUpdateDialog(final Context context) {
        String des = null;
        if (U.notNull(mVersion.remark)) {
            des = mVersion.remark;
        } else {
            // Falls back to the generic version_has_version_tv message when the server sends no
            // remark.
            des = context.getString(R.string.version_has_version_tv);
        }
        final boolean isForce_update = mVersion.forceUpdate;
        //是否强制更新
        if (isForce_update) {
            // Forced updates offer only a download button and cannot be cancelled, and unlike the
            // optional branch their click handler does not dismiss the dialog.
            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(context)
                    .setMessage(des)
                    .setPositiveButton(context.getString(R.string.download_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(context);
                        }
                    })
                    .setCancelable(false)
                    .build();
            dialog.show();
        } else {
            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(context)
                    .setMessage(des)
                    .setNegativeButton(context.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(context.getString(R.string.download_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkPermission(context);
                        }
                    }).setCancelable(true)
                    .build();
            dialog.show();
        }
    }

    private void checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            // Write and read storage are checked separately, and only the missing ones are
            // requested. context must be an Activity, since it is cast for the request.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (U.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[] unGrantedPermissions = new String[unGrantedPermissionList.size()];
                // The download does not start on this branch. The user's answer arrives with
                // DOWNLOAD_REQUEST_CODE (1111) in the activity's onRequestPermissionsResult, and
                // downLoad is public and can be called from there.
                ActivityCompat.requestPermissions((Activity) context, unGrantedPermissionList.toArray(unGrantedPermissions), DOWNLOAD_REQUEST_CODE);
            } else {
                downLoad();
            }
        } else {
            downLoad();
        }
    }

    public void downLoad() {
        // Uses the application context, so the download does not depend on any screen still
        // existing.
        DownloadManager dManager = (DownloadManager) APP.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(mVersion.url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Each download gets a random UUID name ending in .apk, so it never reuses an earlier file
        // name in the public Downloads directory.
        String apkFileName = UUID.randomUUID().toString() + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
        request.setDescription(APP.getInstance().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置文件类型
        request.setMimeType("application/vnd.android.package-archive");
        // Together with setVisibleInDownloadsUi, this makes the file appear in the media index and
        // the system Downloads list.
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        //将下载请求放入队列
        dManager.enqueue(request);
        SharedPreferences sPreferences = APP.getInstance().getSharedPreferences("downloadcomplete", 0);
        // The generated file name is stored under the key "refernece" in the "downloadcomplete"
        // preferences, and commit writes it synchronously.
        sPreferences.edit().putString("refernece", apkFileName).commit();
    }

    /**
     * Value 1; passing it as fromWhere makes checkUpdate report when no newer version exists.
     */
    public final static int check_update_type = 0x0001;
}

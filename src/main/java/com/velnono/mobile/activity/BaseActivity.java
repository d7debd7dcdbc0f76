/*
 * Base for the app's screens. onCreate registers with EventBus, locks portrait, inflates the
 * subclass layout, binds views and then calls initData; onDestroy undoes the registration and the
 * binding and stops any location client. It also runs shared flows that subclasses start and that
 * report back through overridable hooks: location (checkLocationPermission to responeLocation),
 * photo picking or camera capture followed by cropping (to onSelectImageCallback), and contact
 * picking (to onSelecteContactCallback). Each flow first asks for missing runtime permissions;
 * onRequestPermissionsResult resumes it by request code, and onActivityResult routes results from
 * launched screens.
 */
package com.velnono.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.TokenInvalEvent;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.selectimg.HeadPortraitTailorActivity;
import com.velnono.mobile.utils.UIUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request codes; both result callbacks tell flows apart by code alone, so each code must stay
     * distinct within its callback, including from the literal 666 and 188 used in
     * onActivityResult.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 0x3E3;
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 0x3E4;
    private static final int PICK_CONTACT = 0x3E5;
    public static final int OPEN_CAMER_QUQUEST_CODE = 0x3DE;
    public static final int CAMER_REQUEST_CODE = 0x3E6;
    public static final int PHOTO_REQUEST_CODE = 0x3E7;
    private ImageCaptureManager captureManager;
    /**
     * Paths passed to the picker so they appear already selected; null until setSelectPhones is
     * called.
     */
    private ArrayList<String> imagePaths;
    /**
     * Upper limit on how many photos the picker lets the user choose.
     */
    public int photoCount = 1;
    /**
     * Holds the contact-pick result while READ_CONTACTS is being requested, so getContacts can
     * still read it once permission arrives.
     */
    private Intent mIntent;
    public SelectModel selecteModel = SelectModel.MULTI;

    private Unbinder mUnbinder;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each live instance receives TokenInvalEvent through onEventMainThread until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置竖屏显示
        setContentView(getContentViewId());
        // Binding must come after setContentView so the views exist; initData runs last so
        // subclasses can use bound fields.
        mUnbinder = ButterKnife.bind(this);
        captureManager = new ImageCaptureManager(this);
        initData();
    }

    public void setSelecteModel(SelectModel selecteModel) {
        this.selecteModel = selecteModel;
    }

    /**
     * 设置之前已选择后的图片
     *
     * @param data
     */
    public void setSelectPhones(ArrayList<String> data) {
        this.imagePaths = data;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Called once from onCreate, after views are bound.
     */
    public abstract void initData();

    /**
     * Layout resource that onCreate inflates before binding.
     */
    public abstract int getContentViewId();

    /**
     * Asks for storage and fine location together and starts locating only when all three are
     * granted; otherwise the answer comes back under PERMISSIONS_REQUEST_LOCATION. Below Android M
     * these permissions are granted at install, so it locates directly.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add("android.permission.ACCESS_FINE_LOCATION");
            }
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[]
                        unGrantedPermissions = new String[unGrantedPermissionList.size()];// 未获得权限的list列表
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions),
                        PERMISSIONS_REQUEST_LOCATION);
            } else {
                requestLocationByGps();

            }
        } else {
            requestLocationByGps();

        }
    }

    /**
     * Held in a field so onDestroy can stop it if the screen goes away before a fix arrives.
     */
    LocationClient client = null;

    @SuppressLint("MissingPermission")
    private void requestLocationByGps() {
        // Built on the application context, so the client does not hold this activity.
        client = new LocationClient(APP.getInstance().getApplicationContext());// 声明LocationClent类
        BDLocationListener lis = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first callback means one fix per call; a null location is
                // dropped and responeLocation is not called.
                client.stop();
                if (bdLocation != null) {
                    APP.getInstance().mLatitude = bdLocation.getLatitude();
                    APP.getInstance().mLongitude = bdLocation.getLongitude();

                    CityBean cityBean = new CityBean();
                    cityBean.cityName = bdLocation.getCity();
                    cityBean.cityCode = bdLocation.getAdCode();
                    cityBean.lat = String.valueOf(bdLocation.getLatitude());
                    cityBean.lng = String.valueOf(bdLocation.getLongitude());
                    // Stored on the shared APP instance, where other screens can read the last
                    // position and city.
                    APP.getInstance().cityBean = cityBean;
                    responeLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
            }
        };
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested in Baidu's bd09ll system, so mLatitude, mLongitude and the
        // CityBean values use it.
        option.setCoorType("bd09ll");
        option.setPriority(2);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
        client.registerLocationListener(lis);// 注册监听函数
        client.start();
    }

    /**
     * Empty hook that subclasses override to use a new fix; it runs after APP has been updated.
     */
    public void responeLocation(double lat, double lon) {

    }

    /**
     * Same pattern as checkLocationPermission for camera and storage: opens the camera when all
     * are granted, otherwise the answer comes back under CAMER_REQUEST_CODE.
     */
    public void checkCameraPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[]
                        unGrantedPermissions = new String[unGrantedPermissionList.size()];// 未获得权限的list列表
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions),
                        CAMER_REQUEST_CODE);
            } else {
                showCameraAction();
            }
        } else {
            showCameraAction();
        }
    }

    /**
     * Asks for the same three permissions as checkCameraPremission but continues to the gallery
     * picker under PHOTO_REQUEST_CODE.
     */
    public void checkPhotoPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantedPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Utils.notNull(unGrantedPermissionList) && unGrantedPermissionList.size() > 0) {
                String[]
                        unGrantedPermissions = new String[unGrantedPermissionList.size()];// 未获得权限的list列表
                requestPermissions(unGrantedPermissionList.toArray(unGrantedPermissions),
                        PHOTO_REQUEST_CODE);
            } else {
                showPhotoAction();
            }
        } else {
            showPhotoAction();
        }
    }

    private void showPhotoAction() {
        PhotoPickerIntent intent = new PhotoPickerIntent(BaseActivity.this);
        intent.setSelectModel(selecteModel);
        // Capture is left out of the picker; it goes through checkCameraPremission instead.
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(photoCount); // 最多选择照片数量，默认为1
        intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
        // The choice comes back in onActivityResult as the "select_result" string list.
        startActivityForResult(intent, OPEN_CAMER_QUQUEST_CODE);
    }

    private void showCameraAction() {
        try {
            // The capture manager remembers the target file path, which onActivityResult reads
            // under code 666; an IOException while building the intent ends the flow with a toast.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 666);
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Contacts check only the first result, since READ_CONTACTS alone was requested; location
        // and the photo flows need every requested permission granted.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {// 读取联系人
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 已授权
                getContacts(mIntent);
            } else { // 被拒绝授权
                Toast.makeText(this, "你拒绝了此应用对读取联系人权限的申请！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            if (checkRequestPermissionsResult(permissions, grantResults).size() == 0) { // 已授权
                requestLocationByGps();
            } else {
                Toast.makeText(this, "请同意所选权限，否则无法使用部份功能！", Toast.LENGTH_SHORT).show();
            }
        } else if (checkRequestPermissionsResult(permissions, grantResults).size() == 0) {
            if (PHOTO_REQUEST_CODE == requestCode) {
                showPhotoAction();
            } else if (CAMER_REQUEST_CODE == requestCode) {
                showCameraAction();
            }
        } else {
            Utils.showToast(this, "请同意所选权限，否则无法使用该功能");
        }
    }

    /**
     * Returns the permissions not granted, in request order; empty means none were refused.
     * Example: [CAMERA, WRITE_EXTERNAL_STORAGE] with results [granted, denied] gives
     * [WRITE_EXTERNAL_STORAGE]. An empty permissions array also gives an empty list.
     */
    public List<String> checkRequestPermissionsResult(String[] permissions, int[] result) {
        List<String> denied = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (result[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 666:
                    // 666 is the capture started in showCameraAction; the saved photo goes to the
                    // crop screen.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        HeadPortraitTailorActivity.start(BaseActivity.this,
                                captureManager.getCurrentPhotoPath());
                    }
                    break;
                case OPEN_CAMER_QUQUEST_CODE:
                    ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                    // A single pick is cropped like a camera shot; none, several or a null list go
                    // straight to onSelectImageCallback.
                    if (Utils.notNullWithListSize(photos) && photos.size() == 1) {
                        HeadPortraitTailorActivity.start(BaseActivity.this, photos.get(0));
                    } else {
                        onSelectImageCallback(photos);
                    }
                    break;

                case 188: // 裁剪后的头像数据
                    if (resultCode == RESULT_OK) {
                        // The cropped image arrives as bytes; decoding and saving the file run on
                        // a worker thread.
                        final byte[] dataImage = data.getByteArrayExtra("dataTailorImage");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap bitmap = UIUtils.getInstance().bytesToBimap(dataImage);
                                    UUID uuid = UUID.randomUUID();
                                    long time = System.currentTimeMillis();
                                    // The name is a random UUID, then the current time in
                                    // milliseconds, then .png, so repeated crops get different
                                    // files.
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("" + uuid);
                                    sb.append("" + time);
                                    sb.append(".png");
                                    String pathImage = UIUtils.getInstance().saveImageFile(BaseActivity.this,
                                            bitmap, sb.toString());
                                    Message message = new Message();
                                    message.obj = pathImage;
                                    // dispatchMessage runs handleMessage at once on this worker
                                    // thread rather than queueing it, which is why the handler
                                    // switches to the UI thread itself. An IOException while
                                    // saving ends the flow without a callback.
                                    headPortraitHandler.dispatchMessage(message);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case PICK_CONTACT:
                    mIntent = data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(
                            Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{ Manifest.permission.READ_CONTACTS },
                                PERMISSIONS_REQUEST_READ_CONTACTS);
                    } else {
                        getContacts(data);
                    }
                    break;
            }
        }
    }

    /**
     * Receives the saved crop path; an empty path produces no callback.
     */
    private Handler headPortraitHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final String pathImage = (String) msg.obj;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(pathImage)) {
                        ArrayList<String> arrayList = new ArrayList<String>();
                        arrayList.add(pathImage);
                        onSelectImageCallback(arrayList);
                    }
                }
            });
        }
    };

    /**
     * 获取通讯录
     */
    public void selectConnection() {
        // The picked contact comes back under PICK_CONTACT.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    /**
     * Reads the picked contact's display name, then queries that contact's phone rows by
     * CONTACT_ID and keeps the first number with spaces and dashes removed, e.g. "123 456-7890"
     * becomes "1234567890". A null intent, URI or cursor returns silently. When the query has no
     * rows there is no callback; otherwise the callback runs once, after the loop, with the last
     * row's values.
     */
    public void getContacts(Intent data) {
        if (data == null) {
            return;
        }
        Uri contactData = data.getData();
        if (contactData == null) {
            return;
        }
        String name = "";
        String phoneNumber = "";
        String[] PHONES_PROJECTION = new String[]
                {   ContactsContract.CommonDataKinds.Phone._ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                };
        Cursor cursor = getContentResolver().query(contactData, PHONES_PROJECTION, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
        if (cursor.moveToFirst()) {
            do {
                Long
                        contactId = cursor.getLong(0);
                //Get name
                name = cursor.getString(1);
                //Get phone
                String[]
                        PHONES_NUMBER_PROJECTION = new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER };
                Cursor phonesCusor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        PHONES_NUMBER_PROJECTION,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phonesCusor != null && phonesCusor.moveToFirst()) {
                    phoneNumber = phonesCusor.getString(0);
                    phoneNumber = phoneNumber.replace(" ", "");
                    phoneNumber = phoneNumber.replace("-", "");
                }
                if (phonesCusor != null) {
                    phonesCusor.close();
                }
            } while (cursor.moveToNext());
            onSelecteContactCallback(name, phoneNumber);//获取到通讯录信息后可以在这里执行操作
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the bitmap decoded from the file at urlpath.
     */
    public Bitmap getBitmap(String urlpath) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //根据路径加载图片
        Bitmap bitmap = BitmapFactory.decodeFile(urlpath);
        //压缩bitmap，把压缩后的数据放到bos中，100表示不压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bitmap;
    }

    /**
     * Hook for subclasses; receives picked or cropped image paths.
     */
    public void onSelectImageCallback(ArrayList<String> photos) {
    }

    /**
     * Hook for subclasses; receives the picked contact's name and cleaned number.
     */
    public void onSelecteContactCallback(String name, String phone) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the Umeng analytics agent sees when this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's setup: leaves the bus, releases bindings, and stops any location
        // client still running.
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (client != null) {
            client.stop();
        }
        super.onDestroy();
    }

    /**
     * 跳到首页
     */
    public void goHomePage(int index) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and removes the screens
        // above it. The index is delivered to that instance instead of a new one being created,
        // and this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("index", index);
        startActivity(intent);
        finish();
    }

    /**
     * EventBus runs this on the main thread because of the onEventMainThread name, and each screen
     * still registered shows its own dialog. The dialog cannot be cancelled, so confirming is the
     * only way out.
     */
    public void onEventMainThread(TokenInvalEvent event) {
        //弹出去登录的APPdialog
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                .setMessage("你的账号在另一台设备登录,请重新登录")
                .setPositiveButton(getString(R.string.confirm_btn),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent2 =
                                        new Intent(BaseActivity.this, WXLoginActivity.class);
                                // NEW_TASK with CLEAR_TASK drops the whole back stack, leaving the
                                // login screen as the only activity.
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent2);
                                finish();
                            }
                        })
                .setCancelable(false)
                .build();
        dialog.show();
    }
}

/*
 * Wraps Android runtime-permission handling for an Activity or a support Fragment. The
 * requestPermission overloads run the permissions through checkPermissions and request only the
 * missing ones, returning true when the caller can go on at once. After the system answers,
 * checkRequestPermissionsResult sorts the refusals into plain denials and "never ask again" cases,
 * using a per-permission flag kept through PreferencesUtils, and packs them into a
 * PermissionRequestResult. openAppPermissionsSetting sends the user to the app's system settings
 * page for cases where asking again is not possible.
 */
package com.velnono.mobile.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
    /**
     * Prefix of the per-permission preference key, which is this string followed by the permission
     * name; its boolean stays true until that permission is refused once.
     */
    private static final String PERMISSION_PRE_KEY = "permission_pre_key";
    public static final String[] PERMISSION_STORAGE=new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * 当前系统版本是否为6.0及以上
     *
     * @return 是否为6.0及以上
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 请求权限
     *
     * @param activity    activity
     * @param permissions 要申请的权限
     * @param requestCode requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestPermission(Activity activity, String[] permissions, int requestCode) {
        // The cast to Object selects the private shared overload; without it this method would
        // call itself.
        return requestPermission((Object) activity, permissions, requestCode);
    }

    /**
     * 请求权限
     *
     * @param fragment    fragment
     * @param permissions 要申请的权限
     * @param requestCode requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestPermission(Fragment fragment, String[] permissions, int requestCode) {
        return requestPermission((Object) fragment, permissions, requestCode);
    }

    /**
     * @param inst        activity或者fragment
     * @param permissions 要申请的权限
     * @param requestCode requestCode
     * @return 返回true，不用执行剩下代码; false需要申请权限，
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean requestPermission(Object inst, String[] permissions, int requestCode) {
        // Below API 23 permissions are granted at install, so true is returned without a request.
        // Example: asking for READ and WRITE storage with only READ granted requests just WRITE
        // and returns false.
        if (isOverMarshmallow()) {
            // A null or empty array has nothing to ask for, so it counts as granted.
            if (permissions == null || permissions.length == 0) {
                return true;
            }

            List<String> unGrantedPermissions;
            if (inst instanceof Activity) {
                unGrantedPermissions = checkPermissions((Activity) inst, permissions);
            } else {
                // Any inst that is not an Activity is cast to Fragment, so another type throws
                // ClassCastException; the check uses the fragment's host activity as Context.
                unGrantedPermissions = checkPermissions(((Fragment) inst).getActivity(), permissions);
            }
            //如果unGrantedPermissions为空，return true
            if (unGrantedPermissions.isEmpty()) {
                return true;
            } else {
                if (inst instanceof Activity) {
                    requestPermissionForActivity((Activity) inst, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), requestCode);
                } else {
                    requestPermissionForFragment((Fragment) inst, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), requestCode);
                }
            }
        } else {
            return true;
        }
        // Reached only after a request was sent; false tells the caller to wait for
        // onRequestPermissionsResult instead of continuing.
        return false;
    }

    /**
     * 检测权限，获得未授权的权限集合
     *
     * @param activity    activity
     * @param permissions 权限
     * @return 返回未授权的权限集合
     */
    public static List<String> checkPermissions(Context activity, String[] permissions) {
        // Keeps the input order and any duplicates; an empty array gives an empty list, while a
        // null array throws NullPointerException in the loop.
        List<String> unGrantedPermissionList = new LinkedList<>();
        for (String permission : permissions) {
            //如果未授权，添加
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissionList.add(permission);
            }
        }
        return unGrantedPermissionList;
    }

    private static void requestPermissionForFragment(Fragment fragment, String[] unGrantedPermissions, int requestCode) {
        fragment.requestPermissions(unGrantedPermissions, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void requestPermissionForActivity(Activity activity, String[] unGrantedPermissions, int requestCode) {
        activity.requestPermissions(unGrantedPermissions, requestCode);
    }

    /**
     * 需要在onRequestPermissionsResult中调用，来判断权限是否被允许
     *
     * @param activity     activity
     * @param permissions  权限
     * @param grantResults 授权结果
     * @return 返回当前结果
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    public static PermissionRequestResult checkRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // Assumes grantResults has at least as many entries as permissions. Granted entries are
        // skipped, so their flag is never touched.
        List<String> isDeniedList = new LinkedList<>();
        List<String> isNoLongerAskList = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            String permission_pre_str = PERMISSION_PRE_KEY + permission;
            // The default of true means this permission has never been refused before.
            boolean firstTime = PreferencesUtils.getBooleanValue(permission_pre_str, true);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                //用户已经拒绝，
                if (PackageManager.PERMISSION_DENIED == grantResults[i] && (firstTime || activity.shouldShowRequestPermissionRationale(permission))) {//首次请求或仍可再次提示
                    isDeniedList.add(permission);
                } else {//用户选择了不再提示
                    isNoLongerAskList.add(permission);
                }
                // Cleared after every refusal, whichever list it went to, so only the first
                // refusal gets the firstTime treatment.
                PreferencesUtils.setBooleanValue(permission_pre_str,false);
            }
        }

        // Stays null when nothing was refused, including when everything was granted or the arrays
        // were empty, so callers must null-check.
        PermissionRequestResult permissionRequestResult = null;
        if (!(isDeniedList.isEmpty() && isNoLongerAskList.isEmpty())) {
            permissionRequestResult = new PermissionRequestResult();
            if (!isDeniedList.isEmpty()) {
                permissionRequestResult.result.put(PermissionRequestResult.DENIED_KEY, isDeniedList.toArray(new String[isDeniedList.size()]));

            }
            if (!isNoLongerAskList.isEmpty()) {
                permissionRequestResult.result.put(PermissionRequestResult.NEVER_ASK_KEY, isNoLongerAskList.toArray(new String[isNoLongerAskList.size()]));

            }
        }
        return permissionRequestResult;
    }

    /**
     * 打开系统应用程序权限管理界面
     */
    public static void openAppPermissionsSetting(Activity context, int requestCode) {
        if (context != null) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.parse("package:" + context.getPackageName()));
            // NO_HISTORY drops the settings screen from the back stack once it is left, and
            // EXCLUDE_FROM_RECENTS hides it from recents. The caller's onActivityResult receives
            // requestCode on return. A null activity does nothing.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivityForResult(localIntent, requestCode);
        }
    }


    /**
     * Holds what checkRequestPermissionsResult found in a map of at most two entries, each present
     * only when its list is non-empty.
     */
    public static class PermissionRequestResult {
        static final String DENIED_KEY = "DENIED_KEY";
        static final String NEVER_ASK_KEY = "NEVER_ASK_KEY";

        Map<String, String[]> result;

        public PermissionRequestResult() {
            result = new HashMap<>(2);
        }

        /**
         * 是否有deniedPermission
         *
         * @return 是否有deniedPermission
         */
        public boolean hasDeniedPermissions() {
            return result.containsKey(DENIED_KEY) && result.get(DENIED_KEY).length > 0;
        }

        /**
         * 是否有NeverAskPermission
         *
         * @return 是否有NeverAskPermission
         */
        public boolean hasNeverAskPermissions() {
            return result.containsKey(NEVER_ASK_KEY) && result.get(NEVER_ASK_KEY).length > 0;
        }

        /**
         * Returns null, not an empty array, when nothing was plainly denied;
         * getNeverAskPermissions behaves the same way for its key.
         */
        public String[] getDeniedPermissions() {
            return result.get(DENIED_KEY);
        }

        public String[] getNeverAskPermissions() {
            return result.get(NEVER_ASK_KEY);
        }

    }
}

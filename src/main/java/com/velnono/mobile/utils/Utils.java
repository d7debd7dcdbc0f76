package com.velnono.mobile.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.I;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.view.ComnmAlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import wrishband.rio.core.U;

/**
 * The app's static helpers: null checks, toasts, phone/SMS/WeChat hand-offs, notification settings,
 * the building-search history and the searched keyword's colour.
 */
public class Utils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY";
    private static final int MAX_SEARCH_HISTORY = 10;

    /**
     * Null and "" count as null; an empty list does not (notNullWithListSize checks that), nor does
     * a field's empty text (callers check its length themselves).
     */
    public static boolean notNull(Object object) {
        return object != null && !(object instanceof String && ((String) object).isEmpty());
    }

    /**
     * For ids, counts and prices, where 0 means "not set".
     */
    public static boolean notNull(int value) {
        return value != 0;
    }

    public static boolean notNull(long value) {
        return value != 0;
    }

    public static boolean notNullWithListSize(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static void showToast(Context context, String msg) {
        T.showToast(context, msg);
    }

    /**
     * Asks before dialling; the dialler opens with the number filled in.
     */
    public static void openTelDialog(final Context context, final String phone) {
        new ComnmAlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setCancelable(true)
                .build()
                .show();
    }

    public static void sendSMS(Context context, String phone, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens WeChat, or says that it is not installed.
     */
    public static void getWechatApi(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            showToast(context, "请先安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the store's mini-program (ShareUtils.minp_id) at its page mapath in WeChat, through
     * WeChat's open SDK.
     */
    public static void openMiniProgram(Context context, String mapath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            showToast(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ShareUtils.minp_id;
        req.path = mapath;
        api.sendReq(req);
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast(context, "复制成功");
    }

    /**
     * Meters as the server sends them: "850m" under 1 km, else "1.2km".
     */
    public static String distanceTokm(String meters) {
        float m = U.toFloat(meters);
        if (m < 1000) {
            return Math.round(m) + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", m / 1000);
    }

    /**
     * The text as HTML, escaped, with every occurrence of keyword in the search colour: keyword "ab"
     * in "abcab" colours both.
     */
    public static String highlight(String text, String keyword) {
        String[] parts = text.split(Pattern.quote(keyword), -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = TextUtils.htmlEncode(parts[i]);
        }
        return TextUtils.join("<font color='#e84364'>" + TextUtils.htmlEncode(keyword) + "</font>", parts);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void openNotifity(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the name first in the stored history; an older entry with the same name is dropped.
     */
    public static void addSearchHistory(String name) {
        if (!notNull(name)) {
            return;
        }
        BuildingResult history = getSearchHistory();
        ArrayList<BuildingResult.BuildingDetail> list = history.result.list;
        for (Iterator<BuildingResult.BuildingDetail> it = list.iterator(); it.hasNext(); ) {
            if (name.equals(it.next().name)) {
                it.remove();
            }
        }
        BuildingResult.BuildingDetail detail = new BuildingResult.BuildingDetail();
        detail.name = name;
        list.add(0, detail);
        while (list.size() > MAX_SEARCH_HISTORY) {
            list.remove(list.size() - 1);
        }
        I.setPreference(KEY_SEARCH_HISTORY, history);
    }

    /**
     * Never null: with nothing stored, the result holds an empty list.
     */
    public static BuildingResult getSearchHistory() {
        BuildingResult history = I.getPreferenceObject(KEY_SEARCH_HISTORY, BuildingResult.class);
        if (history == null) {
            history = new BuildingResult();
        }
        if (history.result == null) {
            history.result = new BuildingResult.BuildingBean();
        }
        if (history.result.list == null) {
            history.result.list = new ArrayList<>();
        }
        return history;
    }

    public static void deleleHistory() {
        I.setPreference(KEY_SEARCH_HISTORY, new BuildingResult());
    }
}

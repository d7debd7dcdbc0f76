/*
 * Drives the profile screens under Robolectric against the test backend, checking what each screen
 * refuses, what it sends, and what it shows when a request fails. Each test signs in with login,
 * opens screens with open, taps views, then reads the screen's toasts and texts or the profile the
 * backend holds through backendUser. The helpers refused and says clear the toast shadow before a
 * tap so only that tap's toast is compared, and both end with idle so queued work finishes before
 * the next screen opens. One test points api.host at a local port, so its requests after that
 * point fail to connect.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the profile screens rest on: their form checks and limits, the date and city pickers,
 * what they show when the backend refuses or can't be reached, and the screens' empty branches.
 */
public class ProfileRulesTest extends ProfileTestBase {

    /** A tap that the screen's check refuses: its toast, the screen stays. */
    private void refused(Activity screen, int button, String toast) {
        // Clearing the toast shadow first means latestToast can only report a toast from this tap,
        // not one left by an earlier screen.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // The toast is read right after the click with no waiting, so the screen's check must run
        // synchronously on the tap, before any request.
        assertEquals(toast, latestToast());
        assertFalse(screen.isFinishing());
        // Draining the main looper lets work queued by the tap finish before the caller moves on
        // to the next screen.
        idle();
    }

    /** A tap whose request ends in this toast, the screen staying. */
    private void says(Activity screen, int button, String toast) throws Exception {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // Unlike refused, the toast here comes from a request's reply, so it is waited for rather
        // than read at once.
        waitForToast(toast);
        assertFalse(screen.isFinishing());
        idle();
    }

    /** Waits until the progress dialog of the last request is gone. */
    private void waitForReply() throws Exception {
        // Takes whatever dialog Robolectric recorded last, so this waits on the request only when
        // that request's progress dialog was the last one shown.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Covers each editable field's empty case: every tap must be refused by toast with the screen
     * left open, and the backend's profile must come out unchanged.
     */
    @Test
    public void formChecksRefuseEmptyInputAndSendNothing() throws Exception {
        login(BROKER);
        UserUpdateIntroActivity intro = open(UserUpdateIntroActivity.class);
        // The counter reads length/limit, so an empty field shows 0 of 300.
        assertEquals("0/300", text(intro, R.id.count_tv));
        EditText content = (EditText) intro.findViewById(R.id.content_et);
        // 301 characters is one over the limit: the field keeps 300 and the screen toasts the
        // limit, as the two checks below show.
        content.setText(String.join("", Collections.nCopies(301, "字")));
        assertEquals("最大仅能输入300个字符", latestToast());
        assertEquals("300/300", text(intro, R.id.count_tv));
        // Only spaces and a newline, yet the save refuses it as empty, so blank input is judged
        // with whitespace ignored.
        content.setText(" \n ");
        refused(intro, R.id.right_btn, "请填写内容");

        // With nothing chosen the apply button is refused: at least one choice is needed.
        UserBeGoodAtSelectActivity goodAt = open(UserBeGoodAtSelectActivity.class);
        refused(goodAt, R.id.apply_btn, "最少选择1个");
        refused(open(UserUpdateWxNumberActivity.class), R.id.right_btn, "请填写微信号");
        refused(open(UserRealNameUpdateActivity.class), R.id.right_btn, "姓名不能为空");
        // A name comes in but no ID number, which is enough for the combined name-or-number check
        // to refuse.
        refused(open(UserIDCardUpdateActivity.class, new Intent().putExtra("real_name", "李明")), R.id.right_btn, "姓名或身份证号不能为空");

        // The card screen wants the picture before the company name.
        refused(open(UserUploadCardActivity.class), R.id.right_btn, "请上传卡片");
        // The picture arrives through the crad_url extra on the backend's host, so the company
        // name is the only thing left missing.
        UserUploadCardActivity card = open(UserUploadCardActivity.class,
                new Intent().putExtra("crad_url", System.getProperty("api.host") + "/img/u1.png"));
        refused(card, R.id.right_btn, "请填写公司名");

        // Lets anything the last tap queued run before the backend is read, so a late request
        // would still show in the check below.
        idle();
        UserResult.User user = backendUser();
        // These are the values the broker's profile already held, with businessCardAuditing still
        // 0, so none of the refused taps changed the backend.
        assertEquals(Arrays.asList("专注西湖区新房八年", "新房,学区房", "liming_hz", "李明", 0),
                Arrays.asList(user.introduction, user.beGoodAt, user.weixinNo, user.realName, user.businessCardAuditing));
    }

    /**
     * Tags are saved as the checked top labels and bottom labels, each comma-joined, with a hyphen
     * between the groups; the limit of six counts both groups together.
     */
    @Test
    public void tagsAreSixAtMostAcrossBothGroups() throws Exception {
        login(BROKER);
        // The extra holds 专业 and 热情 on top and 准时 below; 准时 never appears in a saved value
        // afterwards.
        UserTagSelectActivity tags = open(UserTagSelectActivity.class, new Intent().putExtra("tag", "专业,热情-准时"));
        View bottom = tags.findViewById(R.id.bottom_layout);
        // With the two top tags these five bottom ones make seven, one over the limit, so the save
        // below is refused.
        check(bottom, "带看积极", "响应及时", "熟悉片区", "房源丰富", "贷款咨询");
        refused(tags, R.id.right_btn, "最多选择6个");
        // check taps the box again, unchecking it: two top plus four bottom is exactly six, and
        // the save goes through.
        check(bottom, "贷款咨询");
        tags.findViewById(R.id.right_btn).performClick();
        // A successful save closes the screen, so waiting for finishing waits for the request.
        waitUntil(tags::isFinishing);
        assertEquals("专业,热情-带看积极,响应及时,熟悉片区,房源丰富", backendUser().tag);

        // With no top tag the bottom ones go alone, and the screen reads that form back.
        tags = open(UserTagSelectActivity.class, new Intent().putExtra("tag", backendUser().tag));
        // Tapping the two checked top boxes clears that group.
        check(tags.findViewById(R.id.top_layout), "专业", "热情");
        tags.findViewById(R.id.right_btn).performClick();
        waitUntil(tags::isFinishing);
        // With the top group empty there is no hyphen, only the bottom labels joined by commas.
        assertEquals("带看积极,响应及时,熟悉片区,房源丰富", backendUser().tag);
        tags = open(UserTagSelectActivity.class, new Intent().putExtra("tag", backendUser().tag));
        // Reading the hyphen-less value back puts every label in the bottom group and none on top.
        assertEquals(Collections.emptyList(), checked(tags.findViewById(R.id.top_layout)));
        assertEquals(Arrays.asList("带看积极", "响应及时", "熟悉片区", "房源丰富"), checked(tags.findViewById(R.id.bottom_layout)));
    }

    /**
     * Signs in as a second account whose profile has no birthday or hometown, so each picker
     * starts from its empty case.
     */
    @Test
    public void datePickersStartTodayWhenEmptyAndPickersSendOnlyAChoice() throws Exception {
        login("13912345678");
        final UserInfoActivity info = open(UserInfoActivity.class);
        // The profile arrives by request, so the pickers are tapped only after the screen holds
        // it.
        waitUntil(() -> info.user != null);

        // No career date yet: the wheels start at today, and 完成 sends it.
        info.findViewById(R.id.work_year_layout).performClick();
        idle();
        // The wheels open in a popup window, which Robolectric keeps as the latest one the app
        // showed.
        View wheels = shadowOf(app).getLatestPopupWindow().getContentView();
        Calendar now = Calendar.getInstance();
        // The year wheel's index is the year minus 1917, so with no saved date it must sit on the
        // current year.
        assertEquals(now.get(Calendar.YEAR) - 1917, ((WheelView) wheels.findViewById(R.id.yearh_wv)).getCurrentItem());
        wheels.findViewById(R.id.btn_complete).performClick();
        // Calendar months count from 0, hence the +1; month and day are zero-padded, so the third
        // day shows as 03.
        waitForText(info, R.id.work_year, String.format("%d-%02d-%02d", now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));

        // Closing the wheels, or leaving the city list, sends nothing.
        info.findViewById(R.id.birthday_layout).performClick();
        idle();
        // btn_close leaves the wheels without making a choice.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_close).performClick();
        info.findViewById(R.id.hometown_layout).performClick();
        // The city list is a separate screen: its intent is taken off the queue and answered with
        // RESULT_CANCELED and no data.
        Intent cities = shadowOf(app).getNextStartedActivity();
        shadowOf(info).receiveResult(cities, Activity.RESULT_CANCELED, null);
        idle();
        UserResult.User user = backendUser();
        // Neither cancel sent anything: birthday and hometown stay null in the backend, and the
        // birthday row stays empty.
        assertNull(user.birthday);
        assertNull(user.homeTown);
        assertEquals("", text(info, R.id.birthday));
    }

    /**
     * Every save and upload here goes to a host with nothing listening, so each ends in its
     * screen's failure toast while the screen stays open.
     */
    @Test
    public void savesSayWhenTheBackendCannotBeReached() throws Exception {
        login(BROKER);
        gallery("qr.png");
        // Pointing api.host at local port 1 makes the requests after this line fail to connect.
        System.setProperty("api.host", "http://127.0.0.1:1");
        UserUpdateIntroActivity intro = open(UserUpdateIntroActivity.class, new Intent().putExtra("content", "新的介绍"));
        // The four screens that edit free fields toast 保存失败; the name and ID screens below toast
        // 修改失败.
        says(intro, R.id.right_btn, "保存失败");
        says(open(UserUpdateWxNumberActivity.class, new Intent().putExtra("wx", "li")), R.id.right_btn, "保存失败");
        says(open(UserBeGoodAtSelectActivity.class, new Intent().putExtra("beGoodAt", "新房")), R.id.apply_btn, "保存失败");
        says(open(UserTagSelectActivity.class, new Intent().putExtra("tag", "专业")), R.id.right_btn, "保存失败");
        says(open(UserRealNameUpdateActivity.class, new Intent().putExtra("name", "李明")), R.id.right_btn, "修改失败");
        // Both extras are given, so the form passes its own check and the failure can only come
        // from the request.
        says(open(UserIDCardUpdateActivity.class, new Intent().putExtra("real_name", "李明").putExtra("idcrad", "330106199001011234")),
                R.id.right_btn, "修改失败");
        UserUploadQrcodeActivity qr = open(UserUploadQrcodeActivity.class);
        qr.findViewById(R.id.upload_image).performClick();
        // Cleared after the tap, so the toast compared is the upload's.
        ShadowToast.reset();
        pickFromGallery(qr);
        waitForToast("图片上传失败!");
        // Lets the upload's progress dialog close before the next screen opens.
        waitForReply();

        // Without the profile, the 个人信息 rows that pass its fields on still open their screens.
        UserInfoActivity info = open(UserInfoActivity.class);
        // Each row is tapped on a screen whose profile never loaded and must still start a screen;
        // getNextStartedActivity takes each intent off the queue, so every pass checks a new one.
        for (int row : new int[]{R.id.card_certification_layout, R.id.company_layout, R.id.wx_bing_layout,
                R.id.hometown_layout, R.id.tag_layout}) {
            click(info, row);
            assertNotNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /**
     * Here the backend is reachable but rejects the session token, and each upload path shows its
     * failure toast.
     */
    @Test
    public void uploadsSayWhenTheBackendRefuses() throws Exception {
        login(BROKER);
        gallery("me.png");
        // Signed in on another device: the backend no longer knows this token.
        APP.getPref().setSessionToken("stale");
        UserUploadQrcodeActivity qr = open(UserUploadQrcodeActivity.class);
        qr.findViewById(R.id.upload_image).performClick();
        pickFromGallery(qr);
        // This expected toast has no trailing !, unlike the QR screen's toast in the unreachable
        // case above.
        waitForToast("图片上传失败");
        UserInfoActivity info = open(UserInfoActivity.class);
        info.findViewById(R.id.upload_head_layout).performClick();
        ShadowToast.reset();
        pickFromGallery(info);
        waitForToast("图片上传失败");
        UserUploadCardActivity card = open(UserUploadCardActivity.class, new Intent().putExtra("name", "安家地产"));
        // The card picture is shown locally first; the refusal surfaces only on the save tap
        // below.
        card.findViewById(R.id.id_card_image_add).performClick();
        pickFromGallery(card);
        waitUntil(() -> card.findViewById(R.id.id_card_image).getVisibility() == View.VISIBLE);
        says(card, R.id.right_btn, "图片上传失败!");
    }

    /**
     * Another account binds the openId first, so the broker's bind with the same WeChat sign-in is
     * the duplicate case.
     */
    @Test
    public void weChatBindNeedsASignInThatNoOtherAccountHolds() throws Exception {
        login("13800000002");
        // The bind is posted while the other account is signed in.
        post("/brokerapp/my/bindOpenId", "nickName", "小王", "openId", "oWX-wang");
        login(BROKER);
        UserWxNumberBingActivity bind = open(UserWxNumberBingActivity.class);
        // WeChat not signed in: nothing is sent.
        bind.findViewById(R.id.bing_btn).performClick();
        idle();
        assertEquals("微信号未绑定", text(bind, R.id.bing_state));
        // No dialog at all means no request was started.
        assertNull(ShadowDialog.getLatestDialog());
        // Signed in as an account bound to another broker: the backend refuses, the screen stays unbound.
        wechat("oWX-wang", "小王");
        bind.findViewById(R.id.bing_btn).performClick();
        waitForReply();
        // After the refusal, both the state text and the broker's openId stay unbound.
        assertEquals("微信号未绑定", text(bind, R.id.bing_state));
        assertNull(backendUser().openId);
    }

    /**
     * The first account's search ends empty; the second has no store, so the store row, the
     * directory and the service number show their empty forms.
     */
    @Test
    public void withoutAStoreTheDirectoryAndServiceContactAreEmpty() throws Exception {
        login(BROKER);
        final MinePhoneListActivity colleagues = open(MinePhoneListActivity.class);
        ((EditText) colleagues.findViewById(R.id.search_ev)).setText("赵敏");
        // A search for 赵敏 must end on the fail view.
        waitUntil(() -> colleagues.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE);

        login("13912345678");
        final MinePhoneListActivity phones = open(MinePhoneListActivity.class);
        // Without a store, the company row asks for one and the store name is hidden.
        assertEquals("未绑定门店，请先绑定", text(phones, R.id.company_name));
        assertEquals(View.GONE, phones.findViewById(R.id.store_name).getVisibility());
        waitUntil(() -> phones.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE);
        phones.findViewById(R.id.company_name).performClick();
        // The company row then leads to the store picker.
        assertEquals(UserSelecteStoreListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ContactCustomerServiceActivity service = open(ContactCustomerServiceActivity.class);
        // Waits for the service screen's request before the number is tapped.
        waitForReply();
        service.findViewById(R.id.tel).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        // The tap must not open the app's ComnmAlertDialog.
        assertFalse(last instanceof ComnmAlertDialog);
    }

    @Test
    public void notificationSwitchShowsOff() {
        // Turns notifications off in the shadow NotificationManager, so the screen reads them as
        // disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals("未开启", text(open(NotificationActivity.class), R.id.switch_text));
    }
}

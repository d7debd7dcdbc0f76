/*
 * Drives the Mine tab and the profile screens against the backend. Most tests sign in the main
 * broker, open the Mine tab, tap into a screen and reach it with go, make a change, then return
 * with back and wait for the caller to show it. Several checks read both the views and the
 * backend's copy of the user through backendUser, so a change must reach the server as well as the
 * screen. Images come from files set up with gallery before a screen asks for them, and dial-out
 * taps are checked by the intent they start. The last test starts SelectPhotosActivity directly,
 * with a cap of two.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.selectimg.SelectPhotosActivity;
import com.velnono.mobile.view.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import wrishband.rio.helper.json.G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 63–81 (the Mine tab and the profile), each from its screen's caller against the backend
 * stand-in, and SelectPhotosActivity started by its intent.
 */
public class ProfileJobsTest extends ProfileTestBase {

    /** The Mine tab of the main screen, with the signed-in broker. */
    private MainActivity mineTab() throws Exception {
        // Each test that goes through the Mine tab is signed in as the main broker, whose data the
        // assertions expect (李明, 安家地产).
        login(BROKER);
        return openTab(R.id.layout3);
    }

    /** The profile sheet, opened from the Mine tab's user card. */
    private ActivityController<UserInfoActivity> profile(MainActivity main) throws Exception {
        // The user card opens the profile sheet; waiting for real_name to read 李明 means the user
        // has loaded before a test reads or edits it.
        main.findViewById(R.id.upload_head_layout).performClick();
        ActivityController<UserInfoActivity> c = go(UserInfoActivity.class);
        waitForText(c.get(), R.id.real_name, "李明");
        return c;
    }

    // 63
    @Test
    public void mineTabShowsTheUserCardAndBanner() throws Exception {
        final MainActivity main = mineTab();
        waitForText(main, R.id.name_tv, "李明");
        assertEquals("安家地产", text(main, R.id.company_tv));
        assertEquals("已实名认证 | 未名片认证", text(main, R.id.real_name_state));
        // The banner turns visible only after its data arrives, so its visibility is awaited
        // rather than asserted.
        waitUntil(() -> main.findViewById(R.id.adv_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.my_store_layout).performClick();
        // The store row hands the broker's store id, 201, to the store detail screen as its id
        // extra.
        assertEquals("201", go(StoreDetailActivity.class).get().getIntent().getStringExtra("id"));
    }

    // 64
    @Test
    public void profileSheetShowsTheUser() throws Exception {
        MainActivity main = mineTab();
        // Adding building 101 to the broker's shown buildings is what fills the most-district
        // tags, whose first tag must then read 西溪云庐.
        post("/brokerapp/weixinsale/addbatchmyshowbuilding", "houseids", "101");
        UserInfoActivity info = profile(main).get();
        assertEquals("我的资料", text(info, R.id.title));
        assertEquals("1990-01-01", text(info, R.id.birthday));
        assertEquals("2015-06-01", text(info, R.id.work_year));
        assertEquals("杭州市", text(info, R.id.hometown));
        assertEquals("liming_hz", text(info, R.id.wx_no));
        assertEquals("专注西湖区新房八年", text(info, R.id.intro_content));
        // Only the prefix is fixed; the figure after it is not asserted.
        assertTrue(text(info, R.id.finish_part).startsWith("资料完成度"));
        waitForText(info, R.id.most_district, "修改");
        assertEquals("西溪云庐", ((TextView) info.most_district_tag.getChildAt(0)).getText().toString());
    }

    // 65
    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        UserInfoActivity info = profile(mineTab()).get();
        // The logo url is read from the backend before and after, so the upload must store a new
        // one; the sheet's own user copy is then awaited to match it.
        String before = backendUser().userLogo;
        info.findViewById(R.id.upload_head_layout).performClick();
        takePhoto(info);
        waitForToast("上传成功");
        String now = backendUser().userLogo;
        assertNotEquals(before, now);
        waitUntil(() -> now.equals(info.user.userLogo));
    }

    // 66
    @Test
    public void setTheBirthday() throws Exception {
        UserInfoActivity info = profile(mineTab()).get();
        info.findViewById(R.id.birthday_layout).performClick();
        // The wheels must start at 1990-01-01, the stored birthday, and are moved to 1985-06-15.
        chooseDate("1990-01-01", 1985, 6, 15);
        // The row text changes at once, while the saved birthday on the user copy comes later and
        // is awaited.
        assertEquals("1985-06-15", text(info, R.id.birthday));
        waitUntil(() -> "1985-06-15".equals(info.user.birthday));
    }

    // 67
    @Test
    public void setTheCareerStartDate() throws Exception {
        UserInfoActivity info = profile(mineTab()).get();
        info.findViewById(R.id.work_year_layout).performClick();
        chooseDate("2015-06-01", 2012, 3, 1);
        waitForText(info, R.id.work_year, "2012-03-01");
    }

    /** The date wheels of the popup the profile sheet shows, then 完成. */
    private void chooseDate(String was, int year, int month, int day) {
        View wheels = shadowOf(app).getLatestPopupWindow().getContentView();
        WheelView years = (WheelView) wheels.findViewById(R.id.yearh_wv);
        WheelView months = (WheelView) wheels.findViewById(R.id.month_wv);
        WheelView days = (WheelView) wheels.findViewById(R.id.day_wv);
        // The wheels start at the date the row shows.
        String[] shown = was.split("-");
        // The year wheel counts from 1917 and months and days from 1, so 1990-01-01 sits at items
        // 73, 0 and 0, and 1985 is item 68.
        assertEquals(Arrays.asList(Integer.parseInt(shown[0]) - 1917, Integer.parseInt(shown[1]) - 1, Integer.parseInt(shown[2]) - 1),
                Arrays.asList(years.getCurrentItem(), months.getCurrentItem(), days.getCurrentItem()));
        years.setCurrentItem(year - 1917);
        months.setCurrentItem(month - 1);
        days.setCurrentItem(day - 1);
        // 完成 commits the wheels; idle runs what that posts before the caller reads the row.
        wheels.findViewById(R.id.btn_complete).performClick();
        idle();
    }

    // 68
    @Test
    public void setTheHometown() throws Exception {
        UserInfoActivity info = profile(mineTab()).get();
        // The city the app's first location fix found (LoadingActivity), which the picker's header shows.
        APP.getInstance().cityBean = G.toObject("{cityName:'杭州市',cityCode:'330100'}", CityBean.class);
        info.findViewById(R.id.hometown_layout).performClick();
        // The request is peeked, not taken, so it stays queued for the next step and is still at
        // hand to pair with the picker's result.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        SelectedCityListActivity cities = go(SelectedCityListActivity.class).get();
        IndexableLayout list = (IndexableLayout) cities.findViewById(R.id.pop_city_select);
        // The picker's first child is the RecyclerView of cities; the tap waits until it holds
        // more than three rows.
        waitUntil(() -> ((RecyclerView) list.getChildAt(0)).getAdapter().getItemCount() > 3);
        clickRow((RecyclerView) list.getChildAt(0), "宁波市");
        // The picker's result code and data are handed to the sheet through receiveResult,
        // together with the request it was started by, as onActivityResult would get them.
        shadowOf(info).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitUntil(() -> "宁波市".equals(info.user.homeTown));
        assertEquals("宁波市", text(info, R.id.hometown));
    }

    // 69
    @Test
    public void editTheSelfIntroduction() throws Exception {
        ActivityController<UserInfoActivity> info = profile(mineTab());
        info.get().findViewById(R.id.intro_layout).performClick();
        UserUpdateIntroActivity intro = go(UserUpdateIntroActivity.class).get();
        // The counter shows characters used out of 300: the stored intro 专注西湖区新房八年 has 9, the new
        // text 十年新房经验 has 6.
        assertEquals("9/300", text(intro, R.id.count_tv));
        ((EditText) intro.findViewById(R.id.content_et)).setText("十年新房经验");
        assertEquals("6/300", text(intro, R.id.count_tv));
        intro.findViewById(R.id.right_btn).performClick();
        waitUntil(intro::isFinishing);
        // The new intro is expected on the sheet only after returning to it.
        back(info);
        waitForText(info.get(), R.id.intro_content, "十年新房经验");
    }

    // 70
    @Test
    public void chooseSpecialties() throws Exception {
        ActivityController<UserInfoActivity> info = profile(mineTab());
        info.get().findViewById(R.id.most_serice_layout).performClick();
        UserBeGoodAtSelectActivity goodAt = go(UserBeGoodAtSelectActivity.class).get();
        // The broker starts with 新房 alone; tapping 新房 and 商铺 turns 新房 off and 商铺 on, so the saved
        // value is 商铺.
        assertEquals(Arrays.asList("新房"), checked(goodAt.findViewById(R.id.service_layout)));
        check(goodAt.findViewById(R.id.service_layout), "新房", "商铺");
        goodAt.findViewById(R.id.apply_btn).performClick();
        waitUntil(goodAt::isFinishing);
        back(info);
        waitUntil(() -> "商铺".equals(info.get().user.beGoodAt));
        // With a specialty saved, its tag row is shown.
        assertEquals(View.VISIBLE, info.get().findViewById(R.id.most_serice_tag).getVisibility());
    }

    // 71
    @Test
    public void choosePersonalTags() throws Exception {
        ActivityController<UserInfoActivity> info = profile(mineTab());
        info.get().findViewById(R.id.tag_layout).performClick();
        UserTagSelectActivity tags = go(UserTagSelectActivity.class).get();
        // 专业 and 热情 start ticked above; unticking 热情 and ticking 熟悉片区 below gives the saved tag
        // 专业-熟悉片区, top before bottom, joined by a hyphen.
        assertEquals(Arrays.asList("专业", "热情"), checked(tags.findViewById(R.id.top_layout)));
        check(tags.findViewById(R.id.top_layout), "热情");
        check(tags.findViewById(R.id.bottom_layout), "熟悉片区");
        tags.findViewById(R.id.right_btn).performClick();
        waitUntil(tags::isFinishing);
        back(info);
        waitUntil(() -> "专业-熟悉片区".equals(info.get().user.tag));
    }

    // 72
    @Test
    public void setTheWeChatNumber() throws Exception {
        ActivityController<UserInfoActivity> info = profile(mineTab());
        info.get().findViewById(R.id.wx_no_layout).performClick();
        UserUpdateWxNumberActivity wx = go(UserUpdateWxNumberActivity.class).get();
        assertEquals("liming_hz", text(wx, R.id.wx_number));
        ((EditText) wx.findViewById(R.id.wx_number)).setText(" li_hz2024 ");
        wx.findViewById(R.id.right_btn).performClick();
        waitUntil(wx::isFinishing);
        back(info);
        waitForText(info.get(), R.id.wx_no, "li_hz2024");
    }

    // 73
    @Test
    public void uploadTheWeChatQrCode() throws Exception {
        // The image the gallery pick returns is set up before the screen opens.
        gallery("qr.png");
        ActivityController<UserInfoActivity> info = profile(mineTab());
        info.get().findViewById(R.id.wx_qrcode_layout).performClick();
        UserUploadQrcodeActivity qr = go(UserUploadQrcodeActivity.class).get();
        // Before any upload the button reads 立即上传; afterwards the sheet's QR row reads 已上传.
        assertEquals("立即上传", text(qr, R.id.upload_image));
        qr.findViewById(R.id.upload_image).performClick();
        pickFromGallery(qr);
        waitForToast("上传成功");
        back(info);
        waitForText(info.get(), R.id.wx_qrcode, "已上传");
    }

    // 74
    @Test
    public void bindAndUnbindWeChat() throws Exception {
        // Sets the WeChat account the bind step gets, whose nickname 小李 is asserted after binding.
        wechat("oWX-li", "小李");
        ActivityController<UserInfoActivity> info = profile(mineTab());
        assertEquals("未绑定", text(info.get(), R.id.wx_bing_tag));
        info.get().findViewById(R.id.wx_bing_layout).performClick();
        UserWxNumberBingActivity bind = go(UserWxNumberBingActivity.class).get();
        assertEquals("微信号未绑定", text(bind, R.id.bing_state));
        bind.findViewById(R.id.bing_btn).performClick();
        waitForText(bind, R.id.bing_state, "微信号已绑定");
        assertEquals("小李", text(bind, R.id.name));
        back(info);
        waitForText(info.get(), R.id.wx_bing_tag, "已绑定");
        assertEquals("小李", text(info.get(), R.id.wx_bing));
        // Unbinding goes through the bind screen still held from above; its state returns to 未绑定
        // and the backend user loses its openId.
        bind.findViewById(R.id.unbing_btn).performClick();
        waitForText(bind, R.id.bing_state, "微信号未绑定");
        assertEquals(null, backendUser().openId);
    }

    // 75, and the edit shows on the profile sheet and the Mine tab after it
    @Test
    public void changeTheRealName() throws Exception {
        MainActivity main = mineTab();
        ActivityController<UserInfoActivity> info = profile(main);
        info.get().findViewById(R.id.real_name_layout).performClick();
        ActivityController<UserRealNameActivity> realName = go(UserRealNameActivity.class);
        waitForText(realName.get(), R.id.real_name, "李明");
        assertEquals("已实名认证", text(realName.get(), R.id.card_certification));
        realName.get().findViewById(R.id.real_name_layout).performClick();
        UserRealNameUpdateActivity update = go(UserRealNameUpdateActivity.class).get();
        assertEquals("李明", text(update, R.id.real_name));
        ((EditText) update.findViewById(R.id.real_name)).setText("李明轩");
        update.findViewById(R.id.right_btn).performClick();
        waitForToast("修改成功");
        // The update screen is finishing by the time the toast shows.
        assertTrue(update.isFinishing());
        back(realName);
        waitForText(realName.get(), R.id.real_name, "李明轩");
        back(info);
        // The new name has to reach three screens in turn: the real-name screen, the profile sheet
        // and the Mine tab.
        waitForText(info.get(), R.id.real_name, "李明轩");
        waitForText(main, R.id.name_tv, "李明轩");
    }

    // 76
    @Test
    public void verifyTheRealNameWithTheIdCard() throws Exception {
        gallery("idcard.png");
        // A second broker who is not yet verified; filing the name 周新 first gives the ID card
        // screen a name to show.
        login("13912345678");
        post("/brokerapp/my/shiming", "name", "周新");
        UserRealNameActivity realName = open(UserRealNameActivity.class);
        waitForText(realName, R.id.card_certification, "未实名认证");
        realName.findViewById(R.id.card_certification_layout).performClick();
        UserIDCardUpdateActivity idCard = go(UserIDCardUpdateActivity.class).get();
        assertEquals("周新", text(idCard, R.id.real_name));
        idCard.findViewById(R.id.id_card_image).performClick();
        pickFromGallery(idCard);
        waitForToast("上传成功");
        ((EditText) idCard.findViewById(R.id.idcard_tv)).setText("33010619950505123X");
        idCard.findViewById(R.id.right_btn).performClick();
        waitForToast("修改成功");
        UserResult.User user = backendUser();
        // After the submit the backend holds the user with nameAuditing 1, the typed ID number and
        // an uploaded card image url under /img/.
        assertEquals(1, user.nameAuditing);
        assertEquals("33010619950505123X", user.idCard);
        assertTrue(user.idCardUrl.contains("/img/"));
    }

    // 77
    @Test
    public void certifyTheBusinessCard() throws Exception {
        gallery("card.png");
        ActivityController<UserInfoActivity> info = profile(mineTab());
        // The card status goes from 未认证 to 已认证 after the upload, and the edited company name then
        // shows on the sheet.
        assertEquals("未认证", text(info.get(), R.id.card_certification));
        info.get().findViewById(R.id.card_certification_layout).performClick();
        UserUploadCardActivity card = go(UserUploadCardActivity.class).get();
        assertEquals("安家地产", text(card, R.id.name));
        card.findViewById(R.id.id_card_image_add).performClick();
        pickFromGallery(card);
        // The picked card image appears only after the pick completes, so its visibility is
        // awaited.
        waitUntil(() -> card.findViewById(R.id.id_card_image).getVisibility() == View.VISIBLE);
        ((EditText) card.findViewById(R.id.name)).setText("安家地产集团");
        card.findViewById(R.id.right_btn).performClick();
        waitForToast("上传成功");
        back(info);
        waitForText(info.get(), R.id.card_certification, "已认证");
        assertEquals("安家地产集团", text(info.get(), R.id.company));
    }

    // 78
    @Test
    public void companyDirectoryAndAColleaguesCard() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.contion).performClick();
        MinePhoneListActivity phones = go(MinePhoneListActivity.class).get();
        assertEquals("安家地产西溪店", text(phones, R.id.store_name));
        RecyclerView list = ((PullToRefreshRecyclerView) phones.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The store directory holds three colleagues; typing 张 in the search narrows it to one,
        // 张伟.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        ((EditText) phones.findViewById(R.id.search_ev)).setText("张");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, "张伟");
        PhoneDetailActivity detail = go(PhoneDetailActivity.class).get();
        assertEquals("张伟", text(detail, R.id.name));
        assertEquals("普通经纪人", text(detail, R.id.name_property));
        assertTrue(text(detail, R.id.open_time).startsWith("上次打开时间："));
        detail.findViewById(R.id.phone_layout).performClick();
        // The phone row asks first; confirming dials 13800000003.
        assertCalls("tel:13800000003");
    }

    /** The latest dialog asks before dialling: 呼叫 opens the dialler on the number. */
    private void assertCalls(String uri) {
        // Only the newest dialog is confirmed, so the tap that opened it must be the last one to
        // show a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.right_btn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL opens the dialler with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getDataString());
    }

    // 79
    @Test
    public void contactCustomerService() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.conection_service_layout).performClick();
        ContactCustomerServiceActivity service = go(ContactCustomerServiceActivity.class).get();
        waitForText(service, R.id.name, "周婷");
        service.findViewById(R.id.tel).performClick();
        assertCalls("tel:13900000001");
    }

    // 80
    @Test
    public void notificationSwitch() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.notify_layout).performClick();
        NotificationActivity notify = go(NotificationActivity.class).get();
        assertEquals("已开启", text(notify, R.id.switch_text));
        // The phone type row shows the device brand from Build.BRAND.
        assertEquals(android.os.Build.BRAND, text(notify, R.id.phone_type));
        notify.findViewById(R.id.system_notify).performClick();
        // Tapping the system switch sends the user to the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    // 81
    @Test
    public void userManual() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.user_phone_layout).performClick();
        WebViewActivity web = go(WebViewActivity.class).get();
        assertEquals("用户手册", text(web, R.id.title));
        // The manual loads a fixed url, read back from the web view's shadow.
        assertEquals("http://www.baidu.com", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void selectPhotosByItsIntent() throws Exception {
        // Three images are set up; with DEFAULT_MAX_COUNT 2, at most two can be ticked.
        List<File> images = gallery("a.png", "b.png", "c.png");
        Intent intent = new Intent(app, SelectPhotosActivity.class).putExtra("DEFAULT_MAX_COUNT", 2);
        SelectPhotosActivity select = Robolectric.buildActivity(SelectPhotosActivity.class, intent).setup().get();
        RecyclerView grid = select.selectPhotosImageRV;
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        tick(grid, 0);
        tick(grid, 2);
        // With two already ticked, a third tap leaves its box unticked, and the button reads
        // 完成(2/2).
        assertFalse(tick(grid, 1));
        assertEquals("完成(2/2)", select.selectPhotosCompleteBtn.getText().toString());
        select.selectPhotosCompleteBtn.performClick();
        // The result holds the paths of the ticked images, here the first and the third file.
        assertEquals(Arrays.asList(images.get(0).getAbsolutePath(), images.get(2).getAbsolutePath()),
                shadowOf(select).getResultIntent().getSerializableExtra(SelectPhotosActivity.SELECT_POTOHS_CALLBACK_PARAM));
    }

    /** Taps the image's box; whether it is now ticked. */
    private boolean tick(RecyclerView grid, int position) {
        // The grid is measured and laid out at 480 by 2000 pixels before each lookup, so that
        // findViewHolderForAdapterPosition finds a holder for the position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        CheckBox box = (CheckBox) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_select_photos_checkbox);
        box.performClick();
        return box.isChecked();
    }
}

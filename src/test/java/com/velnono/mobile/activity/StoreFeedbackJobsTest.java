/*
 * Runs the broker's store and feedback tasks end to end: finding a store nearby or by name and
 * binding to it, applying for cooperation, seeing the store and dialing a colleague, leaving with
 * an SMS code, and listing, sending and reading feedback. Each test logs in and reaches its
 * screens through the Mine tab or by opening them directly. It checks the views, the toasts and
 * the server's replies or tables. The static helpers at the end are shared with
 * StoreFeedbackRulesTest. drain() or pickCity must empty the started-screen queue before a tap, so
 * that follow() or getNextStartedActivity() returns the screen that tap opened and not an older
 * one.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.PhoneContent;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.framents.MineFragment;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.SuugestListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import wrishband.rio.helper.json.G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 82–88: binding to a store, applying for a cooperation, the store and its colleagues,
 * leaving it, and the broker's feedback (list, new with images, detail with the reply).
 */
public class StoreFeedbackJobsTest extends AppTest {

    @Test
    public void job82_findStoreNearbyOrByNameAndBind() throws Exception {
        // Each test logs in with its own phone number, so bindings and cooperations made in one
        // test do not show up in another.
        login("13900000082");
        // The city is saved on the account before the list opens; the list shows the stores of
        // that city.
        post("/brokerapp/my/editcity", "cityCode", "330100", "cityName", "杭州市");
        // Sets a position so each row can show a distance.
        nearHere();
        UserSelecteStoreListActivity list = openStoreListFromMine();
        RecyclerView rows = list.mPullToRefreshListView.getRefreshableView();
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("西湖房产湖滨店", text(row(rows, 0), R.id.store_name));
        assertEquals("1.9km", text(row(rows, 0), R.id.distance));

        list.search_ev.setText("滨江");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Earlier started screens are dropped so follow() returns the binding screen opened by
        // this tap.
        drain();
        row(rows, 0).performClick();
        StoreBindingActivity binding = follow(StoreBindingActivity.class);
        assertEquals("安家地产滨江店", binding.store_name.getText().toString());
        assertEquals("店   长：陈静", binding.store_manager.getText().toString());
        click(binding.findViewById(R.id.bing_stote));
        waitUntil(binding::isFinishing);
        // The toast is read only after the binding screen finishes, once the bind call has
        // answered.
        assertEquals("绑定成功", latestToast());
        // A successful bind also opens the user info screen, which shows the new company.
        UserInfoActivity info = follow(UserInfoActivity.class);
        waitForText(info, R.id.company, "安家地产");

        // The Mine tab, opened again, now leads to the bound store.
        MineFragment mine = mine();
        assertEquals("安家地产", ((TextView) mine.getView().findViewById(R.id.company_tv)).getText().toString());
        drain();
        click(mine.getView().findViewById(R.id.my_store_layout));
        // The store's id reaches the detail screen as the "id" extra.
        assertEquals("202", follow(StoreDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void job83_applyForStoreCooperationWithPickedContact() throws Exception {
        login("13900000083");
        post("/brokerapp/my/editcity", "cityCode", "330100", "cityName", "杭州市");
        UserSelecteStoreListActivity list = open(UserSelecteStoreListActivity.class);
        drain();
        click(list.findViewById(R.id.apply_layout));
        UserStroeApplyActivity apply = follow(UserStroeApplyActivity.class);
        assertEquals("申请合作", apply.title.getText().toString());

        click(apply.findViewById(R.id.add_contect));
        // The picked number "138 0000-0099" ends up in the field as "13800000099", with the space
        // and hyphen removed.
        chooseContact(apply, "孙店长", "138 0000-0099");
        assertEquals("孙店长", apply.name_tv.getText().toString());
        assertEquals("13800000099", apply.phone_tv.getText().toString());

        apply.store_name.setText("西湖房产古荡店");
        // The city comes back as a picker result, after any earlier started screens are dropped.
        pickCity(apply, R.id.city_select, "330100", "杭州市");
        click(apply.findViewById(R.id.finish_btn));
        waitUntil(apply::isFinishing);
        assertEquals("提交成功", latestToast());
        // The cooperation is read straight from the server's table: its first entry holds the
        // submitted fields.
        JsonObject saved = table(server, "cooperations").get(0);
        assertEquals("西湖房产古荡店", saved.get("storeName").getAsString());
        assertEquals("13800000099", saved.get("managerTel").getAsString());
        assertEquals("330100", saved.get("cityCode").getAsString());
    }

    @Test
    public void job84_seeMyStoreAndCallAColleague() throws Exception {
        login(BROKER);
        MineFragment mine = mine();
        drain();
        click(mine.getView().findViewById(R.id.my_store_layout));
        StoreDetailActivity detail = follow(StoreDetailActivity.class);
        // Three colleagues are listed. The bind button is hidden because the broker already
        // belongs to this store.
        waitForText(detail, R.id.store_count, "门店同事(3)人");
        assertEquals("安家地产西溪店", detail.store_name.getText().toString());
        assertEquals("店   长：李明", detail.store_manager.getText().toString());
        assertEquals(View.GONE, detail.bing_stote.getVisibility());

        View colleague = row(detail.person_list, 1);
        assertEquals("王芳", text(colleague, R.id.name_tv));
        colleague.performClick();
        // Tapping a colleague shows a dialog; its right button starts the dialer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the colleague's number as a tel: URI, which the dialer
        // pre-fills.
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void job85_leaveMyStoreWithTheSmsCode() throws Exception {
        login(BROKER);
        StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent().putExtra("id", "201"));
        click(detail.findViewById(R.id.store_unbing));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The leave dialog shows the broker's own phone as the number the code is sent to.
        assertEquals(BROKER, ((TextView) dialog.findViewById(R.id.tips)).getText().toString());
        // Both the server must have issued a code and the sent toast must have shown before the
        // code is typed.
        waitUntil(() -> server.smsCode(BROKER) != null && "验证码已发送".equals(latestToast()));
        ((EditText) dialog.findViewById(R.id.code)).setText(server.smsCode(BROKER));
        // The screen finishes with no further tap: entering the code by itself leaves the store.
        waitUntil(detail::isFinishing);

        // The Mine tab's refresh saves the user; built next, it shows no company and offers the
        // store list. The store lists one colleague fewer.
        mine();
        waitUntil(() -> APP.getPref().getUser().orgId == null);
        MineFragment mine = mine();
        assertEquals(View.GONE, mine.getView().findViewById(R.id.company_tv).getVisibility());
        drain();
        click(mine.getView().findViewById(R.id.my_store_layout));
        // Without a store, the Mine tab's store entry leads to the store list, not the detail.
        follow(UserSelecteStoreListActivity.class);
        StoreDetailActivity again = open(StoreDetailActivity.class, new Intent().putExtra("id", "201"));
        // The store's count drops from three to two colleagues.
        waitForText(again, R.id.store_count, "门店同事(2)人");
    }

    @Test
    public void job86_seeMyFeedbackList() throws Exception {
        login(BROKER);
        MineFragment mine = mine();
        drain();
        click(mine.getView().findViewById(R.id.mine_suggest));
        ProductSuugestListActivity list = follow(ProductSuugestListActivity.class);
        // Waiting on the loaded list size avoids reading rows before the reply arrives.
        waitUntil(() -> list.mList.size() == 1);
        assertEquals("产品反馈", list.title.getText().toString());
        assertEquals("网店的楼盘图片加载太慢", text(row(list.mRecyclerView, 0), R.id.content_tv));
        assertEquals("已回复", text(row(list.mRecyclerView, 0), R.id.state_tv));
        // With one feedback loaded, the empty tip stays hidden.
        assertEquals(View.GONE, list.empty_data_tips.getVisibility());
    }

    @Test
    public void job87_sendFeedbackWithCategoryTextAndImage() throws Exception {
        login(BROKER);
        ProductSuugestListActivity list = open(ProductSuugestListActivity.class);
        drain();
        click(list.findViewById(R.id.add_suuegst));
        // The add screen is opened from the captured intent, so its result can be handed back to
        // the list below.
        Intent request = shadowOf(app).getNextStartedActivity();
        ProductSuugestAddActivity add = open(ProductSuugestAddActivity.class, request);
        // Position 4 of the category list is tapped; the server later reports it by its type name.
        row(add.category_list, 4).performClick();
        add.content_et.setText("客户报备后收不到提醒");
        pickImage(add, photo(new File(app.getExternalFilesDir(null), "shot.png"), Color.RED));
        // The upload is done once pathIds holds one id, and only then does the success toast show.
        waitUntil(() -> add.pathIds.size() == 1);
        assertEquals("上传成功", latestToast());
        // Two items: the uploaded image plus the trailing add tile.
        assertEquals(2, add.certificate_image_list.getAdapter().getItemCount());

        click(add.findViewById(R.id.right_subimt_btn));
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is passed to the list by hand, which makes it reload and show two entries.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> list.mList.size() == 2);
        // The new feedback is listed first.
        assertEquals("客户报备后收不到提醒", text(row(list.mRecyclerView, 0), R.id.content_tv));
        SuugestListResult.Suugest saved = G.toObject(post("/brokerapp/feedback/list"), SuugestListResult.class).result.list.get(0);
        assertEquals("投诉建议", saved.typeName);
        // The image URLs stored by the server match the paths the form kept after the upload.
        assertEquals(add.pathImages, saved.imageUrls);
    }

    @Test
    public void job88_readAFeedbackAndItsReply() throws Exception {
        login(BROKER);
        ProductSuugestListActivity list = open(ProductSuugestListActivity.class);
        waitUntil(() -> list.mList.size() == 1);
        drain();
        row(list.mRecyclerView, 0).performClick();
        ProductSuugestDetailActivity detail = follow(ProductSuugestDetailActivity.class);
        // Waiting for the reply text also ensures the rest of the detail has loaded.
        waitForText(detail, R.id.reply_content, "已为网店图片加上缩略图，请更新后再试");
        assertEquals("产品客服", detail.name_tv.getText().toString());
        assertEquals("网店的楼盘图片加载太慢", detail.content.getText().toString());
        // Only the date's presence is checked, since its value depends on when the feedback was
        // made.
        assertTrue(detail.date_tv.getText().length() > 0);
    }

    // --- helpers, also used by StoreFeedbackRulesTest ---

    /** The fix LoadingActivity leaves in APP when the app starts. */
    static void nearHere() {
        // Screens that need a position read these two fields of the app object.
        APP.getInstance().mLatitude = LAT;
        APP.getInstance().mLongitude = LNG;
    }

    /** MainActivity with the Mine tab (tab 3) chosen. */
    MineFragment mine() throws Exception {
        // The Mine tab's fragment sits at index 3 of the tab list, matching the layout3 button.
        return (MineFragment) openTab(R.id.layout3).mBaseFragments.get(3);
    }

    /** The store list as the Mine tab opens it for a broker without a store. */
    UserSelecteStoreListActivity openStoreListFromMine() throws Exception {
        MineFragment mine = mine();
        // Waits until the saved user has a city code before tapping, so the tap sees the refreshed
        // user.
        waitUntil(() -> APP.getPref().getUser().cityCode != null);
        drain();
        click(mine.getView().findViewById(R.id.my_store_layout));
        return follow(UserSelecteStoreListActivity.class);
    }

    /** Forgets the screens started so far, so follow() takes the next one. */
    void drain() {
        // Each call takes one started intent off the queue; the loop ends when the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The city picker's answer, as SelectedCityListActivity gives it. */
    static void pickCity(Activity screen, int row, String code, String name) throws Exception {
        // Drains the screen's own queue of started intents. The picker intent read below is then
        // the one this click started.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // earlier screens dropped
        }
        click(screen.findViewById(row));
        CityBean city = new CityBean();
        city.cityCode = code;
        city.cityName = name;
        // The CityBean in the "cityBean" extra carries both the code and the name.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityBean", city));
    }

    /** Adds one image as the user does: the add tile, then "相册" in the sheet, the picker and the crop. */
    void pickImage(ProductSuugestAddActivity add, File file) throws Exception {
        // The file is handed to PhoneContent.gallery before the tap, and started screens are
        // drained.
        PhoneContent.gallery(file);
        drain();
        // The add tile is always the last adapter item, for example position 1 when one image is
        // already shown.
        row(add.certificate_image_list, add.certificate_image_list.getAdapter().getItemCount() - 1)
                .findViewById(R.id.add_certify).performClick();
        pickFromGallery(add);
    }

    /** The view of a list's row, laid out. */
    static View row(RecyclerView list, int position) {
        // When the holder is not laid out yet, the list is scrolled to the position and given a
        // size by hand: 480 wide, up to 4000 tall, at least 800 high. Then the holder is looked up
        // once more. A row that is still missing fails the assertion with its position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, Math.max(list.getMeasuredHeight(), 800));
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A table of the backend stand-in, as it holds it now. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> table(ApiServer server, String name) throws Exception {
        // Reads the server's private "store" field, then that object's "tables" map, by
        // reflection. The list returned is the live one, so callers can add rows to it. Map.get
        // gives null for a name the map lacks.
        Field store = ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(server);
        Field tables = data.getClass().getDeclaredField("tables");
        tables.setAccessible(true);
        return ((Map<String, List<JsonObject>>) tables.get(data)).get(name);
    }
}

/*
 * Tests the WeChat shop tab as numbered jobs. Each job logs in as BROKER, seeds the showcase, main
 * buildings or pool through the weixinsale endpoints, and opens screens from MainActivity's
 * layout2 tab or directly. It then polls until the views show what the seeding implies. Helpers
 * from ShopTest and its parents (openTab, list, row, waitForRows, waitForText, drag, names,
 * confirm) do the finding and waiting. A screen started for a result is opened by hand and its
 * result is replayed with receiveResult.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnono.mobile.PhoneContent;
import com.velnono.mobile.R;
import com.velnono.mobile.utils.ShareUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51 to 62: the WeChat shop tab, from MainActivity's tab 2 (微信营销), against the backend stand-in. */
public class ShopJobsTest extends ShopTest {

    // 51
    @Test
    public void dashboardShowsTheCardCountsAndLists() throws Exception {
        login(BROKER);
        // addbatchshow fills the showcase (2 of 6), addbatchmyshowbuilding the main buildings (1
        // of 5) and addbatchmybuilding the pool (3 of 100). The count checks below compare each
        // one against its cap.
        post("/brokerapp/weixinsale/addbatchshow", "houseids", "101,102");
        post("/brokerapp/weixinsale/addbatchmyshowbuilding", "houseids", "103");
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "104,105,106");
        MainActivity main = openTab(R.id.layout2);
        waitForText(main, R.id.window_count, "新房橱窗(2/6)");
        waitForText(main, R.id.house_count, "主营楼盘(1/5)");
        waitForText(main, R.id.new_house_count, "3/100");
        // The test never posts these counts (day visits 3, like_me 2, all visits 4), so the
        // backend already holds them for this broker.
        waitForText(main, R.id.day_visit_count, "3");
        assertEquals("李明", text(main, R.id.name));
        assertEquals("liming_hz", text(main, R.id.wx_number));
        assertEquals("2", text(main, R.id.like_me));
        assertEquals("4", text(main, R.id.all_visit_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.window_edit).getVisibility());
        // two buildings and the "add" tile
        assertEquals(3, list(main, R.id.window_recyclerview).getAdapter().getItemCount());
    }

    // 52
    @Test
    public void viewMyShopOpensItsMiniProgramInWeChatOrSaysToInstallIt() throws Exception {
        login(BROKER);
        MainActivity main = openTab(R.id.layout2);
        // Before PhoneContent.wechat() is called, the button only toasts.
        click(main, R.id.view_house);
        assertEquals("请先安装微信", latestToast());
        // with WeChat on the phone, the shop's mini-program opens there at the broker's page
        PhoneContent.wechat();
        click(main, R.id.view_house);
        // The intent goes to the WeChat package. PhoneContent.launched records the mini-program id
        // and the page path, whose brokerId=1 is the broker page the job opens.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(ShareUtils.minp_id, PhoneContent.launched[1]);
        assertEquals("pages/broker/index?brokerId=1", PhoneContent.launched[2]);
    }

    // 53
    @Test
    public void addTileAddsTheSelectedBuildingsToTheShowcase() throws Exception {
        login(BROKER);
        MainActivity main = openTab(R.id.layout2);
        waitForText(main, R.id.window_count, "新房橱窗(0/6)");
        // With an empty showcase the list holds only the add tile, so row 0 is that tile.
        row(list(main, R.id.window_recyclerview), 0).performClick();
        WXBuildingAddActivity add = follow(WXBuildingAddActivity.class);
        assertEquals("杭州市", text(add, R.id.city_select_name));
        RecyclerView buildings = list(add, R.id.pull_refresh_list);
        // Two buildings are selected, applied and confirmed, and the dashboard count rises from 0
        // to 2 once the add screen finishes.
        row(buildings, 0).performClick();
        row(buildings, 1).performClick();
        click(add, R.id.apply_btn);
        confirm();
        waitUntil(add::isFinishing);
        waitForText(main, R.id.window_count, "新房橱窗(2/6)");
    }

    // 54
    @Test
    public void showcaseEditorSavesTheDraggedOrderAndDeletes() throws Exception {
        login(BROKER);
        // The seeded order is 西溪云庐, 钱江望府, 运河湾 (101, 102, 103).
        post("/brokerapp/weixinsale/addbatchshow", "houseids", "101,102,103");
        MainActivity main = openTab(R.id.layout2);
        waitForText(main, R.id.window_count, "新房橱窗(3/6)");
        click(main, R.id.window_edit);
        WXBuildingWindowEditActivity edit = follow(WXBuildingWindowEditActivity.class);
        RecyclerView grid = list(edit, R.id.pull_refresh_list);
        waitForRows(grid, 3);
        // long-press the first cell, then drag it past the second
        View first = row(grid, 0);
        // The drag covers one and a quarter cell spacings, so the first cell passes the second.
        // For example, with cells 200 px apart it moves 250 px.
        drag(grid, first, (row(grid, 1).getLeft() - first.getLeft()) * 5 / 4f, true);
        click(edit, R.id.right_subimt_btn);
        waitForToast("保存成功");
        // After the save, showlist gives the first two swapped and 运河湾 still last.
        assertEquals("[钱江望府, 西溪云庐, 运河湾]", names(post("/brokerapp/weixinsale/showlist")).toString());

        // The close icon removes the first cell; the grid drops to 2 and the dashboard count
        // follows once the editor is closed.
        click(row(grid, 0).findViewById(R.id.close_image));
        waitForRows(grid, 2);
        click(edit, R.id.btn_left);
        waitForText(main, R.id.window_count, "新房橱窗(2/6)");
    }

    // 55
    @Test
    public void mainCommunitiesAndBuildingsLoadAndTakeAnAdd() throws Exception {
        login(BROKER);
        // One community and one main building are seeded, and each gives one row to one of the
        // editor's two lists.
        post("/brokerapp/weixinsale/addbatchmyshowcommunity", "houseids", "101");
        post("/brokerapp/weixinsale/addbatchmyshowbuilding", "houseids", "102");
        MainActivity main = openTab(R.id.layout2);
        waitForText(main, R.id.house_count, "主营楼盘(1/5)");
        click(main, R.id.house_edit);
        WXBuildingCommunityActivity edit = follow(WXBuildingCommunityActivity.class);
        waitForRows(list(edit, R.id.top_list), 1);
        waitForRows(list(edit, R.id.bottom_list), 1);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.top_list).getVisibility());

        click(edit, R.id.add_bottom_btn);
        // The search is started for a result, so the test takes its intent and opens the search
        // itself. After the search finishes, receiveResult hands its code and intent back to edit.
        Intent searchIntent = shadowOf(app).getNextStartedActivity();
        WXBuildingCommunitySearchActivity search = open(WXBuildingCommunitySearchActivity.class, new Intent(searchIntent));
        ((TextView) search.findViewById(R.id.search_content)).setText("运河");
        row(list(search, R.id.building_list), 0).performClick();
        waitUntil(search::isFinishing);
        shadowOf(edit).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitForRows(list(edit, R.id.bottom_list), 2);
        // The added entry shows in both the bottom list and the dashboard count, which rises from
        // 1/5 to 2/5.
        waitForText(main, R.id.house_count, "主营楼盘(2/5)");
    }

    // 56
    @Test
    public void poolRowMenuPinsAndRemoves() throws Exception {
        login(BROKER);
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "101,102");
        MainActivity main = openTab(R.id.layout2);
        click(main, R.id.all_house_layout);
        WXBuildingAllSourceActivity pool = follow(WXBuildingAllSourceActivity.class);
        RecyclerView rows = list(pool, R.id.pull_refresh_list);
        waitForRows(rows, 2);
        // newest first: 钱江望府, then 西溪云庐, which the menu pins
        View more = row(rows, 1).findViewById(R.id.more_layout);
        // A bare ACTION_DOWN at (10, 10) on more_layout opens the menu, which the shadow
        // application then gives as its latest popup.
        more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertEquals("置顶", ((TextView) menu.getContentView().findViewById(R.id.update_top)).getText().toString());
        click(menu.getContentView().findViewById(R.id.update_top));
        waitForToast("保存成功");
        // Pinning moves 西溪云庐 to row 0.
        waitUntil(() -> ((TextView) row(rows, 0).findViewById(R.id.building_name)).getText().toString().equals("西溪云庐"));

        // Row 1 is now 钱江望府, which the delete removes; the pool count on the dashboard drops to
        // 1/100.
        row(rows, 1).findViewById(R.id.more_layout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.del_text));
        waitForToast("删除成功");
        waitForRows(rows, 1);
        waitForText(main, R.id.new_house_count, "1/100");
    }

    // 57
    @Test
    public void batchManagerRemovesTheSelectedPoolBuildings() throws Exception {
        login(BROKER);
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "101,102,103");
        WXBuildingAllSourceActivity pool = open(WXBuildingAllSourceActivity.class);
        click(pool, R.id.manager);
        WXBuildingAllSourceManagerActivity manager = follow(WXBuildingAllSourceManagerActivity.class);
        waitForRows(list(manager, R.id.pull_refresh_list), 3);
        // the header box "全选" (the rows hold views of the same id)
        click(manager.select_state);
        // With every row selected, delete and confirm remove all three, and the empty list shows
        // its failure view.
        click(manager, R.id.del_btn);
        confirm();
        waitForToast("移除成功");
        waitUntil(() -> manager.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE);
        // A page size of 100, the pool's cap, makes the empty reply mean an empty pool and not
        // just an empty first page.
        assertEquals("[]", names(post("/brokerapp/weixinsale/mybuildinglist", "pageNo", "1", "pageSize", "100")).toString());
    }

    // 58
    @Test
    public void lastSevenDaysVisitsListAndOpenTheBuilding() throws Exception {
        login(BROKER);
        MainActivity main = openTab(R.id.layout2);
        click(main, R.id.day_visit_layout);
        BrokerIn7DayVisitActivity visits = follow(BrokerIn7DayVisitActivity.class);
        RecyclerView rows = list(visits, R.id.pull_refresh_list);
        // The test seeds no visits, so these three rows come from the backend; row 0 is the
        // latest.
        waitForRows(rows, 3);
        View latest = row(rows, 0);
        assertEquals("陈先生", ((TextView) latest.findViewById(R.id.client_name)).getText().toString());
        assertEquals("西溪云庐", ((TextView) latest.findViewById(R.id.building_name)).getText().toString());
        click(latest.findViewById(R.id.building_layout));
        // The building link opens the detail with houseId 101, RemarkTest's FREE building.
        assertEquals("101", follow(BuildingDetailActivity.class).getIntent().getStringExtra("houseId"));
    }

    // 59
    @Test
    public void whoRatedMeReliable() throws Exception {
        login(BROKER);
        MainActivity main = openTab(R.id.layout2);
        click(main, R.id.like_me_layout);
        BrokerVisiMinetActivity mine = follow(BrokerVisiMinetActivity.class);
        RecyclerView rows = list(mine, R.id.pull_refresh_list);
        waitForRows(rows, 2);
        // Two rows, matching the like_me count of 2 on the dashboard.
        assertEquals("说我靠谱", text(mine, R.id.title));
    }

    // 60
    @Test
    public void visitorCustomersTabsAgreeWithTheirCounts() throws Exception {
        login(BROKER);
        MainActivity main = openTab(R.id.layout2);
        click(main, R.id.all_visit_layout);
        BrokerVisitTabListActivity tabs = follow(BrokerVisitTabListActivity.class);
        // The tab titles carry the counts, and each tab's rows match them: 3 in all, 2 callable.
        waitForText(tabs, R.id.all_visit_count, "全部(3)");
        waitForText(tabs, R.id.call_tel_count, "可致电(2)");
        waitForRows(list(tabs.mAllClientFrgment.getView()), 3);
        click(tabs, R.id.layout1);
        idle();
        waitForRows(list(tabs.mCallTelFrgment.getView()), 2);
        // a result from a screen started here reaches the share API
        tabs.onActivityResult(1, Activity.RESULT_CANCELED, null);
    }

    // 61
    @Test
    public void visitorDetailShowsHistoryAndBecomesACustomer() throws Exception {
        login(BROKER);
        BrokerVisitTabListActivity tabs = open(BrokerVisitTabListActivity.class);
        RecyclerView rows = list(tabs.mAllClientFrgment.getView());
        row(rows, 0).performClick();
        VisitDetailActivity detail = follow(VisitDetailActivity.class);
        waitForText(detail, R.id.name_tv, "陈先生");
        assertEquals("13700000001", text(detail, R.id.phone_tv));
        assertEquals("已关联", text(detail, R.id.wx_bing_state));
        // Two history rows load. The edit link then opens the customer form prefilled with the
        // visitor's name and phone.
        waitForRows(list(detail, R.id.history_list), 2);
        click(detail, R.id.edit_layout);
        MineCustomerAddActivity add = follow(MineCustomerAddActivity.class);
        assertEquals("陈先生", text(add, R.id.name));
        assertEquals("13700000001", text(add, R.id.phone));
    }

    // 62
    @Test
    public void businessCardShowsMainBuildingsAndShares() throws Exception {
        login(BROKER);
        post("/brokerapp/weixinsale/addbatchmyshowbuilding", "houseids", "101,102");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.top_card);
        ShareMineCardActivity card = follow(ShareMineCardActivity.class);
        assertEquals("李明", text(card, R.id.name));
        assertEquals("liming_hz", text(card, R.id.wx_number));
        waitForText(card, R.id.building_community, "主营楼盘：");
        // Either order of the two seeded main buildings is accepted.
        assertTrue(text(card, R.id.building_community).matches("主营楼盘：(钱江望府、西溪云庐|西溪云庐、钱江望府)"));
        // Polls until the QR image has a drawable before saving.
        waitUntil(() -> ((ImageView) card.findViewById(R.id.qr_code_image)).getDrawable() != null);
        click(card, R.id.save_image);
        assertEquals("保存成功", latestToast());
        // Sharing to WeChat toasts success and finishes the card screen.
        click(card, R.id.wx_icon);
        assertEquals("分享成功", latestToast());
        assertTrue(card.isFinishing());
    }
}

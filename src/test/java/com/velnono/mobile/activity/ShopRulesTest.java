/*
 * Checks the limits the shop screens enforce: the six-building showcase, the batch add and remove
 * lists, the five-entry main lists, swipe removal, the visitor tabs and paging past the end. Each
 * test logs in as the broker, seeds the server through post(), then opens a screen and drives it
 * with clicks, text, returned results or raw touch events. It then checks toasts, adapter counts
 * and the server's own replies. The row, wait, names, drag and confirm helpers come from ShopTest,
 * and follow() picks up the screen the last tap started, so a tap must come before each follow().
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.model.CityBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the shop screens rest on: the showcase and main-building limits, batch add and remove, tab counts. */
public class ShopRulesTest extends ShopTest {

    /** Taps the row of the list that shows the building; the row. */
    View pick(RecyclerView rows, String name) throws Exception {
        // Walks every adapter position, letting row() scroll each one into view, and clicks the
        // first row whose name text matches exactly. It returns that row so the caller can check
        // its tags. If no row matches, it throws an AssertionError so the test fails with the
        // missing name.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            if (((TextView) row.findViewById(R.id.building_name)).getText().toString().equals(name)) {
                row.performClick();
                return row;
            }
        }
        // Reached only when no position matched.
        throw new AssertionError("no row " + name);
    }

    /** A city as the city list returns it. */
    static CityBean city(String name) {
        // Only the name is set. The add screen's list is checked just by its row count after the
        // switch.
        CityBean city = new CityBean();
        city.cityName = name;
        return city;
    }

    @Test
    public void showcaseAddKeepsSixAtMostLocksTheShownOnesAndFilters() throws Exception {
        // Five shown buildings leave one free place out of six, which the counts below depend on.
        login(BROKER);
        post("/brokerapp/weixinsale/addbatchshow", "houseids", "101,102,103,104,105");
        MainActivity main = openTab(R.id.layout2);
        waitForText(main, R.id.window_count, "新房橱窗(5/6)");
        // With five buildings shown, position 5 is the sixth cell, past the last building. Tapping
        // it opens the add screen.
        row(list(main, R.id.window_recyclerview), 5).performClick();
        WXBuildingAddActivity add = follow(WXBuildingAddActivity.class);
        RecyclerView rows = list(add, R.id.pull_refresh_list);
        // Nine rows are the default city's full list, before any filter.
        waitForRows(rows, 9);

        // Applying with nothing picked is refused with a toast.
        click(add, R.id.apply_btn);
        assertEquals("请选择楼盘", latestToast());
        // a building already shown is tagged and can't be picked again
        View shown = pick(rows, "西溪云庐");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.left_top_tag).getVisibility());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.select_state).getVisibility());
        // Five shown plus these two picks makes seven, one over the limit of six, so apply is
        // refused. The shown building tapped above is not counted.
        pick(rows, "北山雅苑");
        pick(rows, "大关公寓");
        click(add, R.id.apply_btn);
        assertEquals("最多只能添加6个", latestToast());

        // the city and the search text filter the list
        click(add, R.id.city_select_name);
        // The city tap started the picker; its intent is reused below to hand back both city
        // choices.
        Intent cities = shadowOf(app).getNextStartedActivity();
        shadowOf(add).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("cityBean", city("宁波市")));
        // The other city has two buildings; the search text narrows them to one, and clearing the
        // text restores both.
        waitForRows(rows, 2);
        ((TextView) add.findViewById(R.id.search_ev)).setText("甬江");
        waitForRows(rows, 1);
        ((TextView) add.findViewById(R.id.search_ev)).setText("");
        waitForRows(rows, 2);

        // Switching back reloads the nine rows. Picking one building then brings the total to
        // exactly six, so this apply must succeed.
        shadowOf(add).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("cityBean", city("杭州市")));
        waitForRows(rows, 9);
        pick(rows, "北山雅苑");
        click(add, R.id.apply_btn);
        confirm();
        // After the confirm dialog the add screen closes itself once the batch is saved.
        waitUntil(add::isFinishing);
        // six: the add tile is gone
        waitForText(main, R.id.window_count, "新房橱窗(6/6)");
        // Six items and no seventh cell: at the limit the grid shows no add cell.
        assertEquals(6, list(main, R.id.window_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void poolAddHasNoSixLimit() throws Exception {
        // The pool starts empty, so its fail view is showing.
        login(BROKER);
        WXBuildingAllSourceActivity pool = open(WXBuildingAllSourceActivity.class);
        assertEquals(View.VISIBLE, pool.findViewById(R.id.fail_view).getVisibility());
        click(pool, R.id.add_btn);
        WXBuildingAddActivity add = follow(WXBuildingAddActivity.class);
        RecyclerView rows = list(add, R.id.pull_refresh_list);
        waitForRows(rows, 9);
        // All nine rows are picked, more than the showcase's six. The server count of 9 shows the
        // pool has no such cap.
        for (int i = 0; i < 9; i++) {
            row(rows, i).performClick();
        }
        click(add, R.id.apply_btn);
        confirm();
        waitUntil(add::isFinishing);
        assertTrue(post("/brokerapp/weixinsale/mybuildingcount").contains("\"result\":9"));
    }

    @Test
    public void batchRemoveTakesOnlyTheSelectedAndSyncsTheHeaderBox() throws Exception {
        login(BROKER);
        // Three buildings are seeded; the newest one is listed first.
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "101,102,103");
        WXBuildingAllSourceManagerActivity manager = open(WXBuildingAllSourceManagerActivity.class);
        RecyclerView rows = list(manager, R.id.pull_refresh_list);
        waitForRows(rows, 3);
        click(manager, R.id.del_btn);
        // Removing with nothing selected is refused with a toast.
        assertEquals("请选择要移除的楼盘", latestToast());

        // The header box selects every row. Clicking row 0 clears the box, clicking it again
        // refills it, and a third click leaves row 0 alone unselected. Delete then removes only
        // the two selected rows.
        click(manager.select_state);
        assertTrue(manager.select_state.isChecked());
        // 运河湾 (newest, first) stays
        row(rows, 0).performClick();
        assertFalse(manager.select_state.isChecked());
        row(rows, 0).performClick();
        assertTrue(manager.select_state.isChecked());
        row(rows, 0).performClick();
        click(manager, R.id.del_btn);
        confirm();
        waitForToast("移除成功");
        waitForRows(rows, 1);
        // The server's list, read in full, keeps only the unselected building.
        assertEquals("[运河湾]", names(post("/brokerapp/weixinsale/mybuildinglist", "pageNo", "1", "pageSize", "100")).toString());
    }

    @Test
    public void mainListsHoldFiveTogetherAndTheSearchNeedsAName() throws Exception {
        login(BROKER);
        // Three communities plus two buildings make five, the shared limit of the two lists.
        post("/brokerapp/weixinsale/addbatchmyshowcommunity", "houseids", "101,102,103");
        post("/brokerapp/weixinsale/addbatchmyshowbuilding", "houseids", "104,105");
        WXBuildingCommunityActivity edit = open(WXBuildingCommunityActivity.class);
        RecyclerView top = list(edit, R.id.top_list);
        waitForRows(top, 3);
        waitForRows(list(edit, R.id.bottom_list), 2);
        click(edit, R.id.add_top_btn);
        // At five, the top add is refused with a toast and the bottom add starts no screen.
        assertEquals("主营小区和楼盘最多只能选择5个", latestToast());
        click(edit, R.id.add_bottom_btn);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Clearing one top row drops the total to four, so the top add now opens the search.
        click(row(top, 0).findViewById(R.id.clean_btn));
        waitForRows(top, 2);
        click(edit, R.id.add_top_btn);
        Intent searchIntent = shadowOf(app).getNextStartedActivity();
        // The search is opened from a copy of the captured intent, so the same intent can be
        // matched when its result is handed back.
        WXBuildingCommunitySearchActivity search = open(WXBuildingCommunitySearchActivity.class, new Intent(searchIntent));
        // A search with empty text is refused with a toast asking for a name.
        search.search_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入楼盘名称", latestToast());
        search.search_content.setText("北山");
        row(list(search, R.id.building_list), 0).performClick();
        waitUntil(search::isFinishing);
        // Robolectric does not deliver the result by itself, so the search screen's code and
        // intent are passed to the edit screen by hand.
        shadowOf(edit).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitForRows(top, 3);
        // The building just added comes first in the server's list.
        assertEquals("[北山雅苑]", names(post("/brokerapp/weixinsale/myshowcommunity")).subList(0, 1).toString());
    }

    @Test
    public void showcaseSwipeRemovesOnSave() throws Exception {
        login(BROKER);
        post("/brokerapp/weixinsale/addbatchshow", "houseids", "101,102");
        WXBuildingWindowEditActivity edit = open(WXBuildingWindowEditActivity.class);
        RecyclerView grid = list(edit, R.id.pull_refresh_list);
        waitForRows(grid, 2);
        // swipe the first cell sideways out of the grid
        View first = row(grid, 0);
        // A sideways drag of the full grid width without a long press is read as a swipe. It
        // removes the cell only from the screen until save is tapped.
        drag(grid, first, grid.getWidth(), false);
        waitForRows(grid, 1);
        click(edit, R.id.right_subimt_btn);
        waitForToast("保存成功");
        // After saving, the server holds only the building that was not swiped.
        assertEquals("[钱江望府]", names(post("/brokerapp/weixinsale/showlist")).toString());
    }

    @Test
    public void callableTabListsOnlyVisitorsWithAPhone() throws Exception {
        login(BROKER);
        BrokerVisitTabListActivity tabs = open(BrokerVisitTabListActivity.class);
        // The tab button is tapped first so the callable tab's fragment is shown before its list
        // is read.
        click(tabs, R.id.layout1);
        RecyclerView callable = list(tabs.mCallTelFrgment.getView());
        waitForRows(callable, 2);
        for (int i = 0; i < 2; i++) {
            // Exactly two visitors have phones, and each row must show one of the two expected
            // names.
            assertTrue(((TextView) row(callable, i).findViewById(R.id.client_name)).getText().toString().matches("陈先生|黄先生"));
        }
        // the visitor without a phone, in the all tab
        RecyclerView all = list(tabs.mAllClientFrgment.getView());
        // The all tab has three rows. The visitor without a phone has the call button hidden, and
        // tapping that row opens the detail screen.
        for (int i = 0; i < 3; i++) {
            View row = row(all, i);
            if (((TextView) row.findViewById(R.id.client_name)).getText().toString().equals("林女士")) {
                assertEquals(View.GONE, row.findViewById(R.id.call_tel).getVisibility());
                row.performClick();
            }
        }
        VisitDetailActivity detail = follow(VisitDetailActivity.class);
        waitForText(detail, R.id.name_tv, "林女士");
        // With no phone on file the detail shows a placeholder text and the unlinked account
        // state.
        assertEquals("暂无手机号码", text(detail, R.id.phone_tv));
        assertEquals("未关联", text(detail, R.id.wx_bing_state));
    }

    @Test
    public void visitListKeepsItsRowsWhenThePagesEnd() throws Exception {
        login(BROKER);
        BrokerIn7DayVisitActivity visits = open(BrokerIn7DayVisitActivity.class);
        View pull = visits.findViewById(R.id.pull_refresh_list);
        RecyclerView rows = list(visits, R.id.pull_refresh_list);
        // Three rows are the first page; the server's second page is empty.
        waitForRows(rows, 3);
        // scroll to the end and drag up past it: page 2 is empty
        rows.scrollBy(0, 100000);
        idle();
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Every event reuses the down time as its event time. Four 60-pixel moves and an up at 240
        // pixels above the start drag the list up past its end, which asks for the next page.
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y - 240, 0));
        idle();
        // The empty page must neither clear the three rows nor swap the list for the fail view.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pull.getVisibility());
        assertEquals(View.GONE, visits.findViewById(R.id.fail_view).getVisibility());
    }
}

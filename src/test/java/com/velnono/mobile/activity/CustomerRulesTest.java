/*
 * Checks the rules the customer screens keep, rather than whole jobs: the add form's checks and
 * their order, the list's filters, paging by a drag up, deletion and reload, the area picker's
 * memory, and empty results. Each test logs in as the broker and seeds customers with file before
 * opening a screen directly. stored gives the count of customers held after the steps, which shows
 * whether a save or a deletion went through.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.velnono.mobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the customer screens rest on: the form's checks, the filters sent, paging and deletion, the area picker. */
public class CustomerRulesTest extends CustomerTest {

    /**
     * Opens the list directly, unlike the jobs test, and waits for rows or the failure view so an
     * empty result still returns.
     */
    private MineCustomerListActivity customers() throws Exception {
        final MineCustomerListActivity customers = open(MineCustomerListActivity.class);
        waitUntil(() -> customers.customerListAdapter.getItemCount() > 0 || customers.fail_view.getVisibility() == View.VISIBLE);
        return customers;
    }

    /**
     * The refusal is read right after the click, with no wait, so each check must answer at once.
     */
    private void save(MineCustomerAddActivity form, String toast) {
        click(form, R.id.save_btn);
        assertEquals(toast, latestToast());
    }

    /** The form's checks in their order, the picked building taken back, and a refusal of the backend. */
    @Test
    public void formChecks() throws Exception {
        login(BROKER);
        file("张三", "13700000001");
        final MineCustomerAddActivity form = open(MineCustomerAddActivity.class);
        // Each refusal names the first field that is missing or wrong, so the fields are filled
        // one at a time in the form's checking order: name, phone, phone length, minimum, maximum,
        // minimum not above maximum, layout, area.
        save(form, "请填写客户姓名");
        type(form, R.id.name, "赵六");
        save(form, "请填写客户电话");
        // 1370000 has seven digits and is refused; 13700000001 is the same number as the seeded
        // 张三's.
        type(form, R.id.phone, "1370000");
        save(form, "请填写正确的电话");
        type(form, R.id.phone, "13700000001");
        save(form, "请填写预算最低价");
        type(form, R.id.min_price, "300");
        save(form, "请填写预算最高价");
        type(form, R.id.max_price, "200");
        save(form, "最低价预算不能高于预算最高价");
        type(form, R.id.max_price, "300");
        // Tapping 一室 leaves no layout checked, so it was the only one checked before; 三室 then
        // gives one.
        tap(form.size_building, R.id.title_tv, "一室");
        save(form, "请选择至少一种户型");
        tap(form.size_building, R.id.title_tv, "三室");
        save(form, "请选择意向区域");
        fill(form, "赵六", "13700000001", "300", "300");
        // building_selected makes a building required: the not_building_tv hint shows, and a save
        // now asks for a building.
        click(form, R.id.building_selected);
        assertEquals(View.VISIBLE, form.findViewById(R.id.not_building_tv).getVisibility());
        save(form, "请选择楼盘");

        fill(form, "赵六", "13700000001", "300", "300");
        click(form, R.id.save_btn);
        // This save is answered with 添加失败. The form stays open, and only the seeded 张三 is stored.
        waitUntil(() -> "添加失败".equals(latestToast()));
        assertFalse(form.isFinishing());
        assertEquals(1, stored());
    }

    /** 更多: the budget range (minimum as the minimum), the layouts and the use, as the list sends them. */
    @Test
    public void moreFilters() throws Exception {
        login(BROKER);
        file("张三", "13700000001", "minBudget", "100", "maxBudget", "150", "requireLayout", "二室", "use", "住宅");
        file("李四", "13700000002", "minBudget", "300", "maxBudget", "500", "requireLayout", "三室,四室", "use", "商铺");
        final MineCustomerListActivity customers = customers();
        final RecyclerView rows = list(customers);
        // Each row gives a minimum, a maximum, a layout, a use and the one name expected. A budget
        // of 120–200 keeps 张三 (100–150) and drops 李四 (300–500). 三室 matches 李四's 三室,四室, so one
        // entry of the list is enough. 住宅 keeps 张三.
        String[][] filters = {{"120", "200", null, null, "张三"}, {"", "", "三室", null, "李四"}, {"", "", null, "住宅", "张三"}};
        for (String[] filter : filters) {
            click(customers, R.id.top_layout);
            click(customers, R.id.more_layout);
            click(customers, R.id.fitlter_cancel);
            type(customers, R.id.min_price, filter[0]);
            type(customers, R.id.max_price, filter[1]);
            if (filter[2] != null) tap((RecyclerView) customers.findViewById(R.id.amount_recyclerview), R.id.title_tv, filter[2]);
            if (filter[3] != null) tap((RecyclerView) customers.findViewById(R.id.time_recyclerview), R.id.title_tv, filter[3]);
            click(customers, R.id.fitlter_ok);
            waitUntil(() -> rows(rows, R.id.name_tv).equals(Collections.singletonList(filter[4])));
        }
    }

    /** 来源 and 区域: the channel a customer came by, and the district of his intended areas. */
    @Test
    public void channelAndAreaFilters() throws Exception {
        login(BROKER);
        file("张三", "13700000001", "requireArea", "上城区/湖滨街道;拱墅区/大关街道");
        file("李四", "13700000002", "requireArea", "西湖区/北山街道");
        final MineCustomerListActivity customers = customers();
        click(customers, R.id.top_layout);
        // No customer matches 报备, so the failure view shows; 手动输入 matches both.
        tap((RecyclerView) customers.findViewById(R.id.channel_list), R.id.title_tv, "报备");
        waitUntil(() -> customers.fail_view.getVisibility() == View.VISIBLE);
        click(customers, R.id.top_layout);
        tap((RecyclerView) customers.findViewById(R.id.channel_list), R.id.title_tv, "手动输入");
        waitUntil(() -> rows(list(customers), R.id.name_tv).size() == 2);

        click(customers, R.id.top_layout);
        click(customers, R.id.area_layout);
        // 张三's areas lie in 上城区 and 拱墅区, so 西湖区/北山街道 keeps only 李四.
        final RecyclerView areas = customers.findViewById(R.id.aear_list), streets = customers.findViewById(R.id.street_list);
        waitUntil(() -> rows(areas, R.id.name).contains("西湖区"));
        tap(areas, R.id.name, "西湖区");
        waitUntil(() -> rows(streets, R.id.name).contains("北山街道"));
        tap(streets, R.id.name, "北山街道");
        click(customers, R.id.save_btn);
        waitUntil(() -> rows(list(customers), R.id.name_tv).equals(Collections.singletonList("李四")));
    }

    /** A drag up past the list's end; the dialog showing after it (the loading one when a page was asked for). */
    private static Dialog pullUp(MineCustomerListActivity customers) {
        laidOut(list(customers));
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp at x 500, going from y 1000 to 700: a 300-pixel
        // drag upward. The latest dialog is returned whether this drag opened one or not, so
        // callers check isShowing.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 950}, {MotionEvent.ACTION_UP, 700}}) {
            customers.refreshRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 500, move[1], 0));
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Pages of 20 until an empty one, which ends the paging; a deletion reloads from the first page. */
    @Test
    public void pagingAndDeletion() throws Exception {
        login(BROKER);
        // Twenty-one customers with phones 13700000100 to 13700000120, one more than a page.
        for (int i = 0; i < 21; i++) file("客户" + i, String.format("137000001%02d", i));
        final MineCustomerListActivity customers = customers();
        // The count shows the rows loaded, not the total: 20 while 21 are stored.
        assertEquals("我的客户(20)", text(customers, R.id.count_tv));
        // The first drag loads page two with the 21st row. The second gets an empty page, and its
        // loading dialog closes with the rows still at 21. After that a drag asks for nothing, so
        // no dialog is showing.
        pullUp(customers);
        waitUntil(() -> rows(list(customers), R.id.name_tv).size() == 21);
        final Dialog loading = pullUp(customers);
        waitUntil(() -> !loading.isShowing());
        assertEquals(21, rows(list(customers), R.id.name_tv).size());
        assertFalse(pullUp(customers).isShowing());

        // Deleting the newest row, 客户20, reloads from page one: the count returns to 20, 客户19
        // heads the list, and 20 stay stored.
        list(customers).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "我的客户(20)".equals(text(customers, R.id.count_tv)));
        assertEquals("客户19", rows(list(customers), R.id.name_tv).get(0));
        assertEquals(20, stored());
    }

    /** The area picker keeps its checks while the form lives, and 不限 stands alone. */
    @Test
    public void areaPickerRules() throws Exception {
        login(BROKER);
        final MineCustomerAddActivity form = open(MineCustomerAddActivity.class);
        click(form, R.id.area_layout);
        final MineCustomerAreaSelectActivity first = follow(MineCustomerAreaSelectActivity.class);
        waitUntil(() -> rows(first.aear_list, R.id.name).contains("上城区"));
        tap(first.aear_list, R.id.name, "上城区");
        waitUntil(() -> rows(first.street_list, R.id.name).contains("湖滨街道"));
        tap(first.street_list, R.id.name, "湖滨街道");
        click(first, R.id.save_btn);
        assertEquals("上城区/湖滨街道", text(form, R.id.area_tv));

        click(form, R.id.area_layout);
        // The reopened picker shows 湖滨街道 still checked under 上城区, with no wait for the streets to
        // load.
        final MineCustomerAreaSelectActivity again = follow(MineCustomerAreaSelectActivity.class);
        tap(again.aear_list, R.id.name, "上城区");
        assertEquals(Collections.singletonList("湖滨街道"), checked(again.street_list));
        // 不限 for both district and street replaces the earlier pick, and the form shows just 不限.
        tap(again.aear_list, R.id.name, "不限");
        tap(again.street_list, R.id.name, "不限");
        click(again, R.id.save_btn);
        assertEquals("不限", text(form, R.id.area_tv));
    }

    /** The names of the checked streets. */
    private static List<String> checked(RecyclerView streets) {
        List<String> names = rows(streets, R.id.name), out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // The i-th name is paired with the i-th child row, whose select_state mark is shown
            // when that street is checked.
            if (streets.getChildAt(i).findViewById(R.id.select_state).getVisibility() == View.VISIBLE) out.add(names.get(i));
        }
        return out;
    }

    /** Nothing to show: the list's empty view and count, and the search's for blank or unknown text. */
    @Test
    public void emptyResults() throws Exception {
        login(BROKER);
        file("张三", "13700000001");
        final MineCustomerListActivity customers = open(MineCustomerListActivity.class);
        click(customers, R.id.top_layout);
        click(customers, R.id.level_layout);
        // 张三 was filed with no level, so C级 finds nobody: the failure view shows and the count
        // reads 我的客户(0).
        tap((RecyclerView) customers.findViewById(R.id.level_list), R.id.title_tv, "C级");
        waitUntil(() -> customers.fail_view.getVisibility() == View.VISIBLE);
        assertEquals("我的客户(0)", text(customers, R.id.count_tv));

        final MineCustomerSearchActivity search = open(MineCustomerSearchActivity.class);
        type(search, R.id.search_content, "张");
        waitUntil(() -> search.hot_list.getVisibility() == View.VISIBLE);
        // A blank query hides the results at once, with no wait; the unknown 王 brings the failure
        // view and its message instead.
        type(search, R.id.search_content, " ");
        assertEquals(View.GONE, search.hot_list.getVisibility());
        type(search, R.id.search_content, "王");
        waitUntil(() -> search.fail_view.getVisibility() == View.VISIBLE);
        assertEquals("搜不到数据哦~~", text(search, R.id.tv_fail_content));
    }
}

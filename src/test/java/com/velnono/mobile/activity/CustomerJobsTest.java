/*
 * Drives the broker's customer screens from end to end, as a user would: tapping, typing, picking
 * in lists and dialogs, and checking toasts, texts and started intents. Each test logs in as the
 * seeded broker first. Customers a test needs beforehand are seeded with file, whose returned id
 * is used as the customer's numeric id. Screens the app starts are taken up with follow. Where a
 * child screen finishes with a result, the test hands it to its caller with Robolectric's
 * receiveResult, because the caller's onActivityResult runs only through that call.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.model.CustomerDetailResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30–37: the broker's customers, each from its screen's caller. */
public class CustomerJobsTest extends CustomerTest {

    /**
     * Starts the list the way its caller does, then waits until rows arrive or the failure view
     * shows, so a test with no seeded customers still gets the screen back instead of waiting
     * forever.
     */
    private MineCustomerListActivity customers() throws Exception {
        MineCustomerListActivity.start(caller());
        final MineCustomerListActivity customers = follow(MineCustomerListActivity.class);
        waitUntil(() -> customers.customerListAdapter.getItemCount() > 0 || customers.fail_view.getVisibility() == View.VISIBLE);
        return customers;
    }

    /** 30: 添加 on the list; a contact from the phone book, a budget, the pickers, 保存: the list shows him. */
    @Test
    public void addCustomer() throws Exception {
        login(BROKER);
        final MineCustomerListActivity customers = customers();
        click(customers, R.id.add_btn);
        final MineCustomerAddActivity form = follow(MineCustomerAddActivity.class);

        // The contact picker fills name and phone, and the phone keeps only its digits: 138
        // 0013-8000 becomes 13800138000.
        click(form, R.id.conection);
        chooseContact(form, "赵六", "138 0013-8000");
        assertEquals("赵六", text(form, R.id.name));
        assertEquals("13800138000", text(form, R.id.phone));
        type(form, R.id.min_price, "200");
        type(form, R.id.max_price, "300");

        // Saving the area picker with nothing tapped leaves district and street unrestricted,
        // which the form shows as 不限/不限.
        click(form, R.id.area_layout);
        final MineCustomerAreaSelectActivity areas = follow(MineCustomerAreaSelectActivity.class);
        waitUntil(() -> rows(areas.aear_list, R.id.name).contains("上城区"));
        click(areas, R.id.save_btn);
        assertEquals("不限/不限", text(form, R.id.area_tv));

        click(form, R.id.building_layout);
        final MineCustomerSelectBuildingTabActivity tabs = follow(MineCustomerSelectBuildingTabActivity.class);
        // The community tab is a fragment, so its views are reached through getView; after the
        // search text is set, the test waits for the matching row before tapping it.
        final View community = tabs.customerCommunityFragment.getView();
        ((TextView) community.findViewById(R.id.search_content)).setText("西溪");
        final RecyclerView found = community.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(found, R.id.name_tv).contains("西溪云庐"));
        tap(found, R.id.name_tv, "西溪云庐");
        assertEquals("小区", text(form, R.id.building_type));

        click(form, R.id.save_btn);
        waitUntil(form::isFinishing);
        assertEquals("添加成功", latestToast());
        // The form was started for a result, so the list reloads only once that result reaches it;
        // the form's own intent lets Robolectric match the request, and no data goes back.
        shadowOf(customers).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // The header count follows the rows: one customer gives 我的客户(1).
        waitUntil(() -> rows(list(customers), R.id.name_tv).equals(Collections.singletonList("赵六")));
        assertEquals("我的客户(1)", text(customers, R.id.count_tv));
    }

    /** 31: the intended areas and streets, picked on the form's 意向区域. */
    @Test
    public void pickAreas() throws Exception {
        login(BROKER);
        MineCustomerAddActivity form = open(MineCustomerAddActivity.class);
        click(form, R.id.area_layout);
        final MineCustomerAreaSelectActivity areas = follow(MineCustomerAreaSelectActivity.class);
        waitUntil(() -> rows(areas.aear_list, R.id.name).contains("上城区"));
        // Three picks over two districts. A district's streets load only after the district is
        // tapped, so each street pick waits for its row. The saved text puts each district before
        // a slash and its streets after it, spaced, and joins districts with a semicolon.
        for (String[] pick : new String[][]{{"上城区", "湖滨街道"}, {"上城区", "清波街道"}, {"西湖区", "北山街道"}}) {
            tap(areas.aear_list, R.id.name, pick[0]);
            waitUntil(() -> rows(areas.street_list, R.id.name).contains(pick[1]));
            tap(areas.street_list, R.id.name, pick[1]);
        }
        click(areas, R.id.save_btn);
        assertTrue(areas.isFinishing());
        assertEquals("上城区/湖滨街道 清波街道;西湖区/北山街道", text(form, R.id.area_tv));
    }

    /** Picks an option in the 更多信息 row's sheet. */
    static void choose(Activity more, int row, String option) {
        click(more, row);
        // The options sheet is a dialog, taken as the latest one shown; a tapped option counts
        // only once the sheet's complete button is pressed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap((RecyclerView) sheet.findViewById(R.id.recyclerview), R.id.name_tv, option);
        sheet.findViewById(R.id.btn_complete).performClick();
    }

    /**
     * 32: the extra attributes from 更多信息 go with the form, and the customer shows with them in the list,
     * the search and the detail.
     */
    @Test
    public void recordExtraAttributes() throws Exception {
        login(BROKER);
        final MineCustomerListActivity customers = customers();
        click(customers, R.id.add_btn);
        final MineCustomerAddActivity form = follow(MineCustomerAddActivity.class);
        click(form, R.id.more_layout);
        MineCustomerMoreInfoActivity more = follow(MineCustomerMoreInfoActivity.class);
        choose(more, R.id.customer_from_layout, "到店");
        choose(more, R.id.purchase_layout, "住宅");
        type(more, R.id.wx_nikename, "zhao6");
        click(more, R.id.save_btn);
        // The more-info screen returns its picks as result data. The form turns them into a
        // summary with each value followed by a semicolon: 到店, 住宅 and zhao6 give 到店;住宅;zhao6;.
        shadowOf(form).receiveResult(more.getIntent(), shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        assertEquals("到店;住宅;zhao6;", text(form, R.id.more_tv));
        // The required fields are filled only after the extra attributes, so the one save carries
        // both.
        fill(form, "赵六", "13800138000", "200", "300");
        click(form, R.id.save_btn);
        waitUntil(form::isFinishing);

        shadowOf(customers).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        waitUntil(() -> rows(list(customers), R.id.name_tv).equals(Collections.singletonList("赵六")));
        // The use is checked on the list's model, where the single customer is the first entry.
        assertEquals("住宅", customers.mList.get(0).use);
        click(customers, R.id.search_btn);
        final MineCustomerSearchActivity search = follow(MineCustomerSearchActivity.class);
        type(search, R.id.search_content, "赵");
        // One character of the name is enough for the search to list him.
        waitUntil(() -> rows(search.hot_list, R.id.name_tv).equals(Collections.singletonList("赵六")));
        tap(search.hot_list, R.id.name_tv, "赵六");
        final MineCustomerDetailActivity detail = follow(MineCustomerDetailActivity.class);
        waitForText(detail, R.id.name_tv, "赵六");
        CustomerDetailResult.Customer shown = detail.customer;
        assertEquals(Arrays.asList("到店", "住宅", "zhao6"), Arrays.asList(shown.source, shown.use, shown.webChat));
    }

    /** 33: the customer's building, from the 楼盘 tab of 意向楼盘 searched by name. */
    @Test
    public void pickBuilding() throws Exception {
        login(BROKER);
        MineCustomerAddActivity form = open(MineCustomerAddActivity.class);
        click(form, R.id.building_layout);
        final MineCustomerSelectBuildingTabActivity tabs = follow(MineCustomerSelectBuildingTabActivity.class);
        // layout1 switches to the 楼盘 tab. Its fragment lists buildings of the current city, 杭州市
        // here, in a pull-to-refresh list whose inner RecyclerView holds the rows.
        click(tabs, R.id.layout1);
        final View buildings = tabs.customerBuildingFragment.getView();
        final RecyclerView list = ((PullToRefreshRecyclerView) buildings.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitUntil(() -> rows(list, R.id.name_tv).size() > 1);
        assertEquals("杭州市", ((TextView) buildings.findViewById(R.id.city_name)).getText().toString());
        ((TextView) buildings.findViewById(R.id.search_ev)).setText("钱江");
        waitUntil(() -> rows(list, R.id.name_tv).equals(Collections.singletonList("钱江望府")));
        tap(list, R.id.name_tv, "钱江望府");
        // Picking a building closes the tab screen at once and writes type and name back into the
        // form.
        assertTrue(tabs.isFinishing());
        assertEquals("楼盘", text(form, R.id.building_type));
        assertEquals("钱江望府", text(form, R.id.building_name));
    }

    /** 34: my customers, filtered by level, and one deleted by a long press. */
    @Test
    public void listFilterAndDelete() throws Exception {
        login(BROKER);
        file("张三", "13700000001", "level", "A");
        file("李四", "13700000002", "level", "B");
        file("王五", "13700000003", "level", "A");
        final MineCustomerListActivity customers = customers();
        // The list shows the newest first: filed 张三, 李四, 王五, it shows 王五, 李四, 张三.
        assertEquals(Arrays.asList("王五", "李四", "张三"), rows(list(customers), R.id.name_tv));
        assertEquals("我的客户(3)", text(customers, R.id.count_tv));

        // The filter bar is opened through top_layout before its level tab. Picking A级 keeps the
        // two level-A customers in the same newest-first order.
        click(customers, R.id.top_layout);
        click(customers, R.id.level_layout);
        tap((RecyclerView) customers.findViewById(R.id.level_list), R.id.title_tv, "A级");
        waitUntil(() -> rows(list(customers), R.id.name_tv).equals(Arrays.asList("王五", "张三")));

        // A long press on the first row, 王五, asks for confirmation in a dialog, and its right
        // button confirms. Under the A filter only 张三 is left, and two of the three filed
        // customers stay stored.
        list(customers).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        waitUntil(() -> rows(list(customers), R.id.name_tv).equals(Collections.singletonList("张三")));
        assertEquals("我的客户(1)", text(customers, R.id.count_tv));
        assertEquals(2, stored());
    }

    /** 35: the search from the list; typing finds by name or phone, a tap opens the detail. */
    @Test
    public void searchCustomers() throws Exception {
        login(BROKER);
        file("张三", "13700000001");
        String id = file("李四", "13700000002");
        MineCustomerSearchActivity.start(caller());
        final MineCustomerSearchActivity search = follow(MineCustomerSearchActivity.class);
        // 0002 is the tail of 李四's phone and matches no name, so the search looks at phone numbers
        // too.
        type(search, R.id.search_content, "0002");
        waitUntil(() -> rows(search.hot_list, R.id.name_tv).equals(Collections.singletonList("李四")));
        tap(search.hot_list, R.id.name_tv, "李四");
        // The detail is checked only as a started intent, whose id extra must equal the filed id
        // as a number.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MineCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(id), detail.getIntExtra("id", 0));
    }

    /** 36: the detail; 电话 rings him up, 报备客户 files him with a building. */
    @Test
    public void detailCallAndReport() throws Exception {
        login(BROKER);
        String id = file("张三", "13700000001", "sex", "男", "level", "B", "minBudget", "200", "maxBudget", "300",
                "requireAreaSize", "70-90㎡", "requireArea", "西湖区/北山街道", "buildingName", "西溪云庐");
        MineCustomerDetailActivity.start(caller(), Integer.parseInt(id));
        MineCustomerDetailActivity detail = follow(MineCustomerDetailActivity.class);
        waitForText(detail, R.id.name_tv, "张三");
        // The header shows the name's first character. The description joins budget in 万, area
        // size, areas and building with commas, in that order: budgets 200 and 300 give 200万-300万.
        assertEquals("张", text(detail, R.id.header_tv));
        assertEquals("200万-300万,70-90㎡,西湖区/北山街道,西溪云庐", text(detail, R.id.des_tv));

        // The phone button asks first. The dialog shows the number, and only its right button
        // starts a dial intent with the tel: URI.
        click(detail, R.id.tel_btn);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13700000001", ((TextView) call.findViewById(R.id.content_tv)).getText().toString());
        call.findViewById(R.id.right_btn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        // The report screen receives the whole customer as a serializable extra, not just the id.
        click(detail, R.id.visit_btn);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(RemarkAddActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("张三", ((CustomerDetailResult.Customer) report.getSerializableExtra("customer")).name);
    }

    /** 37: a note on the customer from 添加备注; an empty one is refused, a saved one shows on the detail. */
    @Test
    public void addNote() throws Exception {
        login(BROKER);
        String id = file("张三", "13700000001", "level", "B", "source", "到店");
        MineCustomerDetailActivity.start(caller(), Integer.parseInt(id));
        final MineCustomerDetailActivity detail = follow(MineCustomerDetailActivity.class);
        waitForText(detail, R.id.name_tv, "张三");
        click(detail, R.id.add_new_remark);
        final MineCustomerRemarkActivity note = follow(MineCustomerRemarkActivity.class);
        // Applying an empty note is refused with a toast and the screen stays open; with text it
        // finishes, and the detail shows the note once the result is handed back.
        click(note, R.id.apply_btn);
        assertEquals("请填写备注", latestToast());
        type(note, R.id.content_et, "周末带看");
        click(note, R.id.apply_btn);
        waitUntil(note::isFinishing);
        shadowOf(detail).receiveResult(note.getIntent(), shadowOf(note).getResultCode(), null);
        waitForText(detail, R.id.remark_tv, "周末带看");
        // Adding the note leaves the other fields as they were: level B and source 到店.
        assertEquals(Arrays.asList("B", "到店"), Arrays.asList(detail.customer.level, detail.customer.source));
    }
}

/*
 * Checks the rules behind the store and feedback tasks, reusing pickCity, row and table from
 * StoreFeedbackJobsTest. It covers the store list's paging, search and city switch, the
 * cooperation form's field checks in order, and the wrong SMS code. It also covers binding that
 * moves the broker between stores, and the feedback form's required text and three-image cap. Some
 * tests seed or read the server's data directly through the live lists table() returns.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.SuugestUploadImageAdapter;
import com.velnono.mobile.model.StoreListResult;
import com.velnono.mobile.model.SuugestListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wrishband.rio.helper.json.G;

import static com.velnono.mobile.activity.StoreFeedbackJobsTest.pickCity;
import static com.velnono.mobile.activity.StoreFeedbackJobsTest.row;
import static com.velnono.mobile.activity.StoreFeedbackJobsTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The rules jobs 82–88 rest on: the store list's search, city and paging, the cooperation form's
 * checks, what changes the broker's store, and the feedback form's check and image limit.
 */
public class StoreFeedbackRulesTest extends AppTest {

    @Test
    public void storeListSearchesByNameFollowsTheCityAndPagesToTheEnd() throws Exception {
        login(BROKER);
        StoreFeedbackJobsTest.nearHere();
        // The list is the server's own, so rows added to it are served to the app.
        List<JsonObject> stores = table(server, "stores");
        for (int i = 0; i < 20; i++) {
            JsonObject copy = stores.get(2).deepCopy();
            // Each copy of the third store gets a distinct id, code and name: i from 0 to 19 gives
            // ids "90" to "919", for example "90", "91" and "910".
            copy.addProperty("id", "9" + i);
            copy.addProperty("orgNo", "HZ9" + i);
            copy.addProperty("storeName", "湖滨分店" + i);
            stores.add(copy);
        }
        UserSelecteStoreListActivity list = open(UserSelecteStoreListActivity.class);
        RecyclerView rows = list.mPullToRefreshListView.getRefreshableView();
        assertEquals("杭州市", list.city_name.getText().toString());
        // Twenty rows is the first page; with 20 copies plus 3 stores in the city, the second pull
        // adds the last 3.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        list.onPullUpToRefresh(list.mPullToRefreshListView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 23);
        assertEquals("安家地产滨江店", text(row(rows, 22), R.id.store_name));
        // A third pull finds nothing more, and the count stays at 23.
        list.onPullUpToRefresh(list.mPullToRefreshListView);
        idle();
        assertEquals(23, rows.getAdapter().getItemCount());

        list.search_ev.setText("安家");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        list.search_ev.setText("没有这家店");
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);

        list.search_ev.setText("");
        // Clearing the search reloads only the first page of 20.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        pickCity(list, R.id.city_name, "330200", "宁波市");
        assertEquals("宁波市", list.city_name.getText().toString());
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("甬城置业海曙店", text(row(rows, 0), R.id.store_name));
    }

    @Test
    public void cooperationFormChecksEachFieldInTurn() throws Exception {
        login("13900000183");
        UserStroeApplyActivity apply = open(UserStroeApplyActivity.class);
        // Each step holds name, phone, store name and the expected toast. Each step fills the
        // earlier fields correctly, so only the next check fails.
        String[][] steps = {
                {"", "", "", "请填写店长姓名"},
                {"孙店长", "1380000", "", "请填写正确的手机号码"},
                {"孙店长", "13800000099", " ", "请填写门店全称"},
                {"孙店长", "13800000099", "西湖房产古荡店", "请选择城市"}};
        for (String[] step : steps) {
            apply.name_tv.setText(step[0]);
            apply.phone_tv.setText(step[1]);
            apply.store_name.setText(step[2]);
            click(apply.findViewById(R.id.finish_btn));
            assertEquals(step[3], latestToast());
        }
        idle();
        assertFalse(apply.isFinishing());
        // No cooperation was sent, so the server has no cooperations table at all.
        assertNull(table(server, "cooperations"));
    }

    @Test
    public void onlyTheRightCodeLeavesAndBindingMovesTheBroker() throws Exception {
        login(BROKER);
        StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent().putExtra("id", "201"));
        click(detail.findViewById(R.id.store_unbing));
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> server.smsCode(BROKER) != null);
        // Picks whichever of two fixed codes differs from the one issued, so the typed code is
        // always wrong.
        String wrong = server.smsCode(BROKER).equals("000000") ? "111111" : "000000";
        ((EditText) dialog.findViewById(R.id.code)).setText(wrong);
        idle();
        assertFalse(detail.isFinishing());
        // The server still keeps the broker in store 201.
        assertEquals("201", backendUser().orgId);

        // Binding to another store, as its row in the store list opens it.
        StoreListResult.Store other = G.toObject(post("/brokerapp/org/listByCityCodeAndKey",
                "cityCode", "330100", "key", "滨江"), StoreListResult.class).result.list.get(0);
        // The store comes from the server's search reply, passed in the "store" extra as the list
        // row passes it.
        StoreBindingActivity binding = open(StoreBindingActivity.class, new Intent().putExtra("store", other));
        click(binding.findViewById(R.id.bing_stote));
        waitUntil(binding::isFinishing);
        assertEquals("202", backendUser().orgId);
        // Binding moves the broker to store 202 as a non-manager, which the server records as "0".
        assertEquals("0", backendUser().isManager);
        // The new store gains a colleague (3) and the old one loses one (2).
        waitForText(open(StoreDetailActivity.class, new Intent().putExtra("id", "202")), R.id.store_count, "门店同事(3)人");
        waitForText(open(StoreDetailActivity.class, new Intent().putExtra("id", "201")), R.id.store_count, "门店同事(2)人");
    }

    @Test
    public void feedbackNeedsTextAndTakesAtMostThreeImages() throws Exception {
        login("13900000187");
        ProductSuugestListActivity list = open(ProductSuugestListActivity.class);
        // Waits until the list shows its empty tip, since this account has no feedback yet.
        waitUntil(() -> list.empty_data_tips.isShown());
        ProductSuugestAddActivity add = open(ProductSuugestAddActivity.class);
        // Submitting with no text is refused, and the form stays open.
        click(add.findViewById(R.id.right_subimt_btn));
        assertEquals("请填写内容", latestToast());
        assertFalse(add.isFinishing());

        for (int i = 0; i < 3; i++) {
            // Each file gets its own name and a different color (0xFF00AA00 plus i), so the three
            // images differ.
            File image = photo(new File(app.getExternalFilesDir(null), "f" + i + ".png"), 0xFF00AA00 + i);
            add.onSelectImageCallback(new ArrayList<>(Collections.singletonList(image.getPath())));
            final int uploaded = i + 1;
            // Each upload must finish before the next is sent, so pathIds grows one at a time.
            waitUntil(() -> add.pathIds.size() == uploaded);
        }
        RecyclerView images = add.certificate_image_list;
        assertEquals(3, images.getAdapter().getItemCount());
        // At three images the last position holds an image, not the add tile: the cap is three.
        assertEquals(SuugestUploadImageAdapter.type_list, images.getAdapter().getItemViewType(2));
        // The third id is kept to check the saved order after the second image is removed.
        String kept = add.pathIds.get(2);
        row(images, 1).performClick();
        // Removing the second image needs the dialog's confirm. The add tile then comes back at
        // position 2, keeping the item count at 3.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertEquals(2, add.pathIds.size());
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals(SuugestUploadImageAdapter.type_add, images.getAdapter().getItemViewType(2));

        add.content_et.setText("希望能按区域筛选楼盘");
        click(add.findViewById(R.id.right_subimt_btn));
        waitUntil(add::isFinishing);
        SuugestListResult.Suugest saved = G.toObject(post("/brokerapp/feedback/list"), SuugestListResult.class).result.list.get(0);
        // No category was tapped, so the server records the type name shown here.
        assertEquals("新房分销", saved.typeName);
        assertEquals(2, saved.imageIds.size());
        // The third image's id is now second, so the remaining ids keep their upload order.
        assertEquals(kept, saved.imageIds.get(1));
    }
}

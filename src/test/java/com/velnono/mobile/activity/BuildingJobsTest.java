package com.velnono.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.UserResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11–29 (the home tab, the building lists, a building's detail), each from its screen's caller
 * against the backend stand-in.
 */
public class BuildingJobsTest extends BuildingScreens {

    // --- B. home tab ---

    /** Job 11: the broker's card, the banner and the counters; a pull reloads the card and counters. */
    @Test
    public void dashboard() throws Exception {
        final MainActivity main = home();
        assertEquals("李明", text(main, R.id.name));
        assertEquals("13800000001", text(main, R.id.phone));
        assertEquals("安家地产", text(main, R.id.company));
        assertEquals("3", text(main, R.id.deal_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.adv_layout).getVisibility());

        UserResult.User user = APP.getPref().getUser();
        user.realName = "李明明";
        APP.getPref().setUser(user);
        ((TextView) main.findViewById(R.id.deal_count)).setText("");
        pull(main.findViewById(R.id.pull_refresh_list), 300);
        waitUntil(() -> text(main, R.id.deal_count).equals("3"));
        assertEquals("李明明", text(main, R.id.name));
    }

    /** Job 12: a "house:<id>" ad opens that building. */
    @Test
    public void openAd() throws Exception {
        MainActivity main = home();
        com.velnono.mobile.view.ViewFlow banner = (com.velnono.mobile.view.ViewFlow) main.findViewById(R.id.adViewPager);
        banner.getSelectedView().performClick();
        Intent next = started();
        assertEquals(BuildingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("houseId"));
    }

    /** Job 13: the "+" overlay opens the customer form and the 报备 list, and closes behind them. */
    @Test
    public void quickAdd() throws Exception {
        MainActivity main = home();
        View overlay = main.findViewById(R.id.dialog_content);
        tap(main, R.id.add);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        tap(main, R.id.add_coustmer);
        assertEquals(MineCustomerAddActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, overlay.getVisibility());
        tap(main, R.id.add);
        tap(main, R.id.newhouse_remark);
        assertEquals(RemarkTabListActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    // --- C. building lists ---

    /** Job 14: the CPS list of the broker's city, filtered by district from the list's filter bar. */
    @Test
    public void cpsBuildingList() throws Exception {
        final BuildingCpsListActivity list = cpsList();
        assertEquals(9, names(list).size());
        assertTrue(names(list).contains("西溪云庐"));
        assertFalse(names(list).contains("甬江府"));
        filter(list, R.id.area_layout, "西湖区");
        waitUntil(() -> names(list).size() == 2);
        assertTrue(names(list).containsAll(java.util.Arrays.asList("西溪云庐", "北山雅苑")));
        assertEquals(View.GONE, list.buildingChooseView.getVisibility());
    }

    /** Job 15: all buildings of a city; the city switch reloads them. */
    @Test
    public void countryBuildings() throws Exception {
        BuildingCpsListActivity cps = cpsList();
        tap(row(cps.mPullToRefreshListView.getRefreshableView(), R.id.all_house));
        final CountryBuildingActivity country = go(CountryBuildingActivity.class);
        final RecyclerView list = country.mPullToRefreshListView.getRefreshableView();
        waitUntil(() -> count(list) == 9);
        assertEquals("杭州市", text(country, R.id.city_name));
        tap(country, R.id.area_layout);
        waitFor(country.buildingChooseView, "西湖区");
        tap(find(country.buildingChooseView, "西湖区"));
        waitUntil(() -> count(list) == 2);

        // the new city's buildings, without the old city's district
        tap(country, R.id.city_name);
        final SelectedCityListActivity cities = go(SelectedCityListActivity.class);
        waitFor(cities, "宁波市");
        tap(find(root(cities), "宁波市"));
        assertTrue(cities.isFinishing());
        shadowOf(country).receiveResult(new Intent(app, SelectedCityListActivity.class),
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitUntil(() -> count(list) == 2);
        waitFor(country, "甬江府");
        assertEquals("宁波市", text(country, R.id.city_name));
        tap(country, R.id.area_layout);
        waitFor(country.buildingChooseView, "海曙区");
    }

    /** Job 16: typing shows matches, a pick opens the building and is kept in the history. */
    @Test
    public void searchBuilding() throws Exception {
        MainActivity main = home();
        tap(main, R.id.search_tv);
        BuildingSearchActivity search = go(BuildingSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_content)).setText("西溪");
        waitFor(search.hot_list, "西溪云庐");
        tap(find(search.hot_list, "西溪云庐"));
        assertEquals("101", started().getStringExtra("houseId"));

        search.finish();
        tap(main, R.id.search_tv);
        search = go(BuildingSearchActivity.class);
        assertEquals(View.VISIBLE, search.history_layout.getVisibility());
        tap(find(search.history_list, "西溪云庐"));
        assertEquals("西溪云庐", text(search, R.id.search_content));
    }

    /** Job 17: the liked buildings, opened from the CPS list's header. */
    @Test
    public void likedBuildings() throws Exception {
        BuildingCpsListActivity cps = cpsList();
        post("/brokerapp/my/addfollowbuilding", "houseId", "104");
        tap(row(cps.mPullToRefreshListView.getRefreshableView(), R.id.my_house));
        MineLikeBuildingActivity liked = go(MineLikeBuildingActivity.class);
        RecyclerView list = liked.mPullToRefreshListView.getRefreshableView();
        waitFor(list, "滨江天境");
        assertEquals(1, count(list));
        tap(find(list, "滨江天境"));
        assertEquals("104", started().getStringExtra("houseId"));
    }

    /** Job 18: my buildings (the shop's pool), opened by the home tab's 微店房源. */
    @Test
    public void myBuildings() throws Exception {
        MainActivity main = home();
        post("/brokerapp/weixinsale/addbatchmybuilding", "houseids", "101,103");
        tap(main, R.id.wx_house_layout);
        MineBuildingActivity mine = go(MineBuildingActivity.class);
        RecyclerView list = mine.mPullToRefreshListView.getRefreshableView();
        waitUntil(() -> count(list) == 2);
        assertEquals("我的楼盘", text(mine, R.id.title));
        assertNotNull(find(list, "运河湾"));
    }

    /** Job 19: the brokerage income, from the home tab. */
    @Test
    public void brokerageIncome() throws Exception {
        MainActivity main = home();
        tap(main, R.id.mine_cps_layout);
        MineCpsInfoActivity cps = go(MineCpsInfoActivity.class);
        waitUntil(() -> count(cps.list) == 3);
        assertEquals("98000", text(cps, R.id.has_cps_amount));
        assertEquals("110000", text(cps, R.id.pre_cps_amount));
        assertEquals(View.GONE, cps.empty_data_tips.getVisibility());
    }

    // --- D. a building's detail ---

    /** Job 20: a row of the CPS list opens the building: its head, photos count and three tabs. */
    @Test
    public void buildingDetail() throws Exception {
        BuildingCpsListActivity cps = cpsList();
        tap(find(cps.mPullToRefreshListView.getRefreshableView(), "西溪云庐"));
        final BuildingDetailActivity d = go(BuildingDetailActivity.class);
        waitFor(d, "总共3张");
        assertEquals("西溪云庐", text(d, R.id.building_name));
        assertEquals("42000元/㎡", text(d, R.id.price_tv));
        waitFor(d, "共有2个方案");
        waitFor(d, "周强");

        tap(d, R.id.layout1);
        waitFor(d, "钱江望府");
        assertEquals("98", text(d, R.id.hot));

        tap(d, R.id.layout2);
        waitFor(d, "西溪置业有限公司");
        assertNotNull(find(root(d), "400万元/套"));
    }

    /** Job 21: the heart likes the building and, tapped again, unlikes it. */
    @Test
    public void likeBuilding() throws Exception {
        login(BROKER);
        final BuildingDetailActivity d = detail("103");
        tap(d, R.id.like_image);
        waitUntil(() -> d.result.result == 1);
        assertTrue(post("/brokerapp/my/myfollowbuilding").contains("运河湾"));
        tap(d, R.id.like_image);
        waitUntil(() -> d.result.result == 0);
        assertFalse(post("/brokerapp/my/myfollowbuilding").contains("运河湾"));
    }

    /** Job 22: the building goes into the WeChat shop and out again. */
    @Test
    public void shopBuilding() throws Exception {
        login(BROKER);
        final BuildingDetailActivity d = detail("103");
        assertEquals("加入网店", d.add_store.getText().toString());
        tap(d, R.id.add_store);
        waitUntil(() -> d.add_store.getText().toString().equals("移除网店"));
        assertEquals("添加成功", latestToast());
        assertTrue(post("/brokerapp/weixinsale/mybuildinglist").contains("运河湾"));
        tap(d, R.id.add_store);
        waitUntil(() -> d.add_store.getText().toString().equals("加入网店"));
        assertEquals("移除成功", latestToast());
        assertFalse(post("/brokerapp/weixinsale/mybuildinglist").contains("运河湾"));
    }

    /** Job 23: the sales office's number, confirmed, goes to the dialler. */
    @Test
    public void callSalesOffice() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("101");
        tap(d, R.id.tel);
        confirm("呼叫");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880101", dial.getData().toString());
    }

    /** Job 24: the commission plans, from the CPS tab; a flash plan shows its note. */
    @Test
    public void commissionPlans() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("102");
        waitUntil(() -> d.findViewById(R.id.cps_amount_layout).getVisibility() == View.VISIBLE);
        tap(d, R.id.cps_amount_layout);
        SettmentRuleListActivity rules = go(SettmentRuleListActivity.class);
        waitFor(rules, "闪结方案");
        assertEquals(View.VISIBLE, rules.youg_layout.getVisibility());
    }

    /** Job 25: the full data sheet, from the detail tab. */
    @Test
    public void dataSheet() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("105");
        tap(d, R.id.layout2);
        waitFor(d, "湖滨商业发展");
        tap(d, R.id.more_floor);
        BuildingMoreDetailActivity more = go(BuildingMoreDetailActivity.class);
        waitFor(more, "超高层");
        assertEquals("0571-88880105", text(more, R.id.sale_tel));
        assertEquals("45-300平方米", text(more, R.id.structure));
        assertEquals("杭州市上城区延安路258号", text(more, R.id.building_address));
    }

    /** Job 26: the map, its nearby places by kind, and navigation from the building's window. */
    @Test
    public void buildingMap() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("105");
        tap(d, R.id.address_location);
        final BuildingMapActivity map = go(BuildingMapActivity.class);
        // The first tab (公交站) searches at once: the building and the stops near it.
        waitUntil(() -> map.mMarkers.size() > 1);
        for (Marker m : map.mMarkers.subList(1, map.mMarkers.size())) {
            assertTrue(m.getTitle(), m.getTitle().contains("公交"));
        }
        tap(map, R.id.layout1);
        waitUntil(() -> map.mMarkers.size() > 1 && map.mMarkers.get(1).getTitle().contains("地铁"));

        map.mMapView.performClick();
        Intent nav = started();
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("baidumap://map/direction?"));
        assertTrue(nav.getDataString(), nav.getDataString().contains("destination=30.258,120.165"));
    }

    /** Job 27: a thumbnail opens the photo pager; all groups; one photo full size. */
    @Test
    public void buildingPhotos() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("101");
        RecyclerView thumbs = d.image_viewpage;
        waitUntil(() -> count(thumbs) == 2);
        thumbs.scrollToPosition(1);
        idle();
        tap(thumbs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image));
        final BuildingPhotoDetailActivity photos = go(BuildingPhotoDetailActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals("3/3", text(photos, R.id.count_tv));
        assertEquals(1, photos.viewPager.getCurrentItem());
        assertNotNull(find(photos.mIndicatorV, "实景图"));
        // the shown group's tab reads apart from the white bar and from the other tabs
        LinearLayout tabs = (LinearLayout) photos.mIndicatorV.getChildAt(0);
        int selected = ((TextView) tabs.getChildAt(1)).getCurrentTextColor();
        assertNotEquals(((ColorDrawable) photos.mIndicatorV.getBackground()).getColor(), selected);
        assertNotEquals(((TextView) tabs.getChildAt(0)).getCurrentTextColor(), selected);

        tap(photos, R.id.btn_right);
        BuildingPhotoListActivity list = go(BuildingPhotoListActivity.class);
        idle();
        assertNotNull(find(list.image_list, "效果图"));
        RecyclerView effect = (RecyclerView) list.image_list.getChildAt(0).findViewById(R.id.image_list);
        assertEquals(2, count(effect));
        effect.getChildAt(1).performClick();
        PhotoDetailActivity one = go(PhotoDetailActivity.class);
        assertEquals(1, one.photo_vp.getAdapter().getCount());
        assertTrue(one.mUrls.get(0).url.endsWith("/img/b101b.png"));
    }

    /** Job 28: the poster card with the mini-program code, shared as a mini-program card. */
    @Test
    public void shareBuilding() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("101");
        tap(d, R.id.share_image);
        final ShareImageActivity share = go(ShareImageActivity.class);
        assertEquals("西溪云庐", text(share, R.id.building_name));
        assertEquals("李明", text(share, R.id.name));
        waitUntil(() -> share.building_qr_image.getDrawable() != null);
        tap(share, R.id.wx_icon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(find(sheet.getWindow().getDecorView(), "分享小程序"));
        idle();
        assertEquals("分享成功", latestToast());
        assertTrue(share.isFinishing());
    }

    /** Job 29: 报备 a customer to this building: the form opens with the building. */
    @Test
    public void reportToBuilding() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("104");
        tap(d, R.id.apply_btn);
        Intent form = started();
        assertEquals(RemarkAddActivity.class.getName(), form.getComponent().getClassName());
        BuildingResult.BuildingDetail building = (BuildingResult.BuildingDetail) form.getSerializableExtra("detail");
        assertEquals("104", building.id);
        assertEquals("滨江天境", building.name);
    }
}

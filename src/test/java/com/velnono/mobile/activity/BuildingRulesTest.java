package com.velnono.mobile.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingCpsListAdapter;
import com.velnono.mobile.framents.HomeFragment;
import com.velnono.mobile.model.AdResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the building lists and the detail rest on: the filters sent, the end of paging, empty
 * results, and the branches of the ads, the search and the map.
 */
public class BuildingRulesTest extends BuildingScreens {

    /** Sort, total price and the "more" panel each reach the backend, and add up. */
    @Test
    public void cpsListFilters() throws Exception {
        final BuildingCpsListActivity list = cpsList();
        filter(list, R.id.sort_layout, "距离从近到远");
        waitUntil(() -> names(list).get(0).equals("湖滨商座"));
        assertEquals(9, names(list).size());

        filter(list, R.id.total_price_layout, "300-400万");
        waitUntil(() -> names(list).size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("西溪云庐", "运河湾", "未来科技城云境")), new HashSet<>(names(list)));

        filterRow(list).findViewById(R.id.more_layout).performClick();
        idle();
        tap(find(list.buildingChooseView, "四室"));
        tap(find(list.buildingChooseView, "住宅"));
        tap(list.findViewById(R.id.fitlter_ok));
        waitUntil(() -> names(list).size() == 1);
        assertEquals("西溪云庐", names(list).get(0));

        // 重置 clears the panel's choices; the price stays.
        filterRow(list).findViewById(R.id.more_layout).performClick();
        idle();
        tap(list.findViewById(R.id.fitlter_cancel));
        waitUntil(() -> names(list).size() == 3);
    }

    /** A pull past the last page keeps the rows and stops paging; a filter nothing matches shows the empty row. */
    @Test
    public void cpsListPagingAndEmpty() throws Exception {
        final BuildingCpsListActivity list = cpsList();
        pull(list.mPullToRefreshListView, false);
        idle();
        assertEquals(9, names(list).size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, modeOf(list.mPullToRefreshListView));

        pull(list.mPullToRefreshListView, true);
        waitUntil(() -> modeOf(list.mPullToRefreshListView) == PullToRefreshBase.Mode.BOTH);
        assertEquals(9, names(list).size());

        filter(list, R.id.area_layout, "西湖区");
        waitUntil(() -> names(list).size() == 2);
        filterRow(list).findViewById(R.id.more_layout).performClick();
        idle();
        tap(find(list.buildingChooseView, "商铺"));
        tap(list.findViewById(R.id.fitlter_ok));
        waitUntil(() -> names(list).isEmpty());
        BuildingCpsListAdapter.ItemBean last = (BuildingCpsListAdapter.ItemBean)
                list.houseCpsListAdapter.getItem(list.houseCpsListAdapter.getCount() - 1);
        assertEquals(BuildingCpsListAdapter.ITEM_EMPTY_VIEW_TYPE, last.type);
    }

    static PullToRefreshBase.Mode modeOf(PullToRefreshBase<?> view) throws Exception {
        java.lang.reflect.Field mode = PullToRefreshBase.class.getDeclaredField("mMode");
        mode.setAccessible(true);
        return (PullToRefreshBase.Mode) mode.get(view);
    }

    /** All buildings: a search that matches nothing shows fail_view and stops paging; clearing it brings them back. */
    @Test
    public void countrySearchAndPaging() throws Exception {
        login(BROKER);
        final CountryBuildingActivity country = open(CountryBuildingActivity.class);
        final RecyclerView list = country.mPullToRefreshListView.getRefreshableView();
        waitUntil(() -> count(list) == 9);
        pull(country.mPullToRefreshListView, false);
        waitUntil(() -> modeOf(country.mPullToRefreshListView) == PullToRefreshBase.Mode.DISABLED);
        assertEquals(9, count(list));

        EditText search = (EditText) country.findViewById(R.id.search_ev);
        search.setText("不存在的楼盘");
        waitUntil(() -> country.fail_view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, country.mPullToRefreshListView.getVisibility());
        search.setText("");
        waitUntil(() -> count(list) == 9 && country.fail_view.getVisibility() == View.GONE);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, modeOf(country.mPullToRefreshListView));
    }

    /** Search: the search key on an empty box asks for a name; no match shows the empty view; the history can be cleared. */
    @Test
    public void searchRules() throws Exception {
        login(BROKER);
        final BuildingSearchActivity search = open(BuildingSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.search_content);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入楼盘名称", latestToast());

        box.setText("不存在的楼盘");
        waitUntil(() -> search.fail_view.getVisibility() == View.VISIBLE);
        assertEquals("搜不到数据哦~~", search.tv_fail_content.getText().toString());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, R.id.clean_btn);
        assertEquals(View.VISIBLE, search.history_layout.getVisibility());
        assertTrue(find(search.history_list, "不存在的楼盘") != null);
        tap(search, R.id.del_world);
        assertEquals(View.GONE, search.history_layout.getVisibility());
    }

    /** Empty lists: no liked buildings, no shop buildings; an unknown building shows the fail view without actions. */
    @Test
    public void emptyLists() throws Exception {
        login("13900009999");
        MineLikeBuildingActivity liked = open(MineLikeBuildingActivity.class);
        waitUntil(() -> liked.fail_view.getVisibility() == View.VISIBLE);
        MineBuildingActivity mine = open(MineBuildingActivity.class);
        waitUntil(() -> mine.fail_view.getVisibility() == View.VISIBLE);
        MineCpsInfoActivity cps = open(MineCpsInfoActivity.class);
        waitUntil(() -> "0".equals(text(cps, R.id.has_cps_amount)));
        assertEquals(View.VISIBLE, cps.empty_data_tips.getVisibility());

        final BuildingDetailActivity d = open(BuildingDetailActivity.class, new Intent().putExtra("houseId", "999"));
        waitUntil(() -> d.fail_view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.main_bottom_layout.getVisibility());
    }

    /** Ads: the CPS list's banner opens its building; a target that is no building opens the web view. */
    @Test
    public void adTargets() throws Exception {
        MainActivity main = home();
        tap(main, R.id.new_house_layout);
        final BuildingCpsListActivity list = go(BuildingCpsListActivity.class);
        waitUntil(() -> list.houseCpsListAdapter.getCount() > 3);
        View banner = row(list.mPullToRefreshListView.getRefreshableView(), R.id.adViewPager);
        ((com.velnono.mobile.view.ViewFlow) banner).getSelectedView().performClick();
        assertEquals("102", started().getStringExtra("houseId"));

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        AdResult.Ad ad = new AdResult.Ad();
        ad.targeUrl = "https://example.com/promo.html";
        home.onAdClick(ad);
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/promo.html", web.getStringExtra("url"));
    }

    /** Plans: several plans are counted and shown without the flash note; the map says when nothing is near or no map app is there. */
    @Test
    public void plansAndMap() throws Exception {
        login(BROKER);
        BuildingDetailActivity d = detail("101");
        waitFor(d, "共有2个方案");
        tap(d, R.id.cps_amount_layout);
        SettmentRuleListActivity rules = go(SettmentRuleListActivity.class);
        waitUntil(() -> count(rules.recyclerview) == 2);
        assertEquals(View.GONE, rules.youg_layout.getVisibility());

        // 西溪云庐 lies far from the places the map search knows.
        tap(d, R.id.address_location);
        final BuildingMapActivity map = go(BuildingMapActivity.class);
        waitUntil(() -> "检索失败".equals(latestToast()));
        assertEquals(1, map.mMarkers.size());
        shadowOf(app).checkActivities(true);
        map.mMapView.performClick();
        assertEquals("请安装百度地图", latestToast());
    }
}

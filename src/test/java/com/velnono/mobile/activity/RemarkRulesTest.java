/*
 * Drives the 报备 screens under Robolectric against the backend named by the api.host system
 * property. Data is seeded through the RemarkTest helpers (report, visitId, uploadProofs), then
 * the tests click views and poll until toasts, row counts or visibilities match. Three private
 * helpers wrap the common waits: pull finds a list fragment's pull-to-refresh view, waitForRows
 * polls until its R.id.name rows reach an exact count, and click presses the form's apply button
 * and waits for one toast. Each test logs in as BROKER before seeding or opening any screen.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.RemarkVisitCertifyUpdateAdapter;
import com.velnono.mobile.framents.RemarkListFragment;
import com.velnono.mobile.model.BuildingResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the 报备 screens rest on: the form's checks, the status tabs' filters and paging, the proofs' count. */
public class RemarkRulesTest extends RemarkTest {

    /**
     * The cast is needed because findViewById returns a plain View here. getView() is null before
     * the fragment's view exists, so callers must check that first, as waitForRows does.
     */
    private static PullToRefreshRecyclerView pull(RemarkListFragment fragment) {
        return (PullToRefreshRecyclerView) fragment.getView().findViewById(R.id.pull_refresh_list);
    }

    private void waitForRows(final RemarkListFragment fragment, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check comes first so the poll returns false, instead of throwing inside
                // pull, while the fragment has no view yet. The equality test means the condition
                // stays false if more rows than expected appear, not only fewer.
                return fragment.getView() != null && rows(pull(fragment).getRefreshableView(), R.id.name).size() == count;
            }
        });
    }

    /**
     * Overloads the inherited click(activity, viewId) that unknownDetail uses. This version takes
     * the expected toast text, runs idle() before the press, and then waits until that exact text
     * is the latest toast.
     */
    private void click(RemarkAddActivity form, final String toast) throws Exception {
        idle();
        form.findViewById(R.id.apply_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Calling equals on the given text rather than on latestToast() keeps the poll
                // from throwing on a null latest toast.
                return toast.equals(latestToast());
            }
        });
    }

    /** The form from a building's detail: the checks in order, then the plan's appointment and the backend's ID rule. */
    @Test
    public void formChecks() throws Exception {
        login(BROKER);
        // Opened with no building, the form stops at its first check, the building, before it
        // looks at any other field.
        click(open(RemarkAddActivity.class), "请选择楼盘");

        BuildingResult.BuildingDetail building = new BuildingResult.BuildingDetail();
        building.id = BOOKED;
        building.name = "钱江望府";
        // The BuildingDetail's id BOOKED picks the building with both the appointment rule and the
        // ID-number rule. follow then picks up the form that start launched.
        RemarkAddActivity.start(caller(), building);
        RemarkAddActivity form = follow(RemarkAddActivity.class);
        assertEquals("钱江望府", text(form, R.id.building_name));
        click(form, "请填写客户姓名");
        ((TextView) form.findViewById(R.id.name)).setText("赵六");
        click(form, "请填写客户电话");
        ((TextView) form.findViewById(R.id.phone)).setText("13733330001");
        ((TextView) form.findViewById(R.id.visit_time)).setText(time(50));
        // 50 minutes is under the 60-minute appointment rule, so this toast fires; 120 minutes on
        // the next line clears it.
        click(form, "预约带看时间要大于60分钟");
        ((TextView) form.findViewById(R.id.visit_time)).setText(time(120));
        // With name, phone and a valid time in place, the ID number is the next check to fail.
        click(form, "该楼盘报备需填写客户身份证号");
        ((TextView) form.findViewById(R.id.idcard_tv)).setText("330106199202021234");
        click(form, "成功");
        // A passing form starts RemarkSuccessActivity, which the shadow application records as the
        // next started activity.
        assertEquals(RemarkSuccessActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each tab asks for its state; a due visit counts as reported, with its 带看确认; the search narrows the list. */
    @Test
    public void statusTabs() throws Exception {
        login(BROKER);
        // 张三 arrives in 120 minutes and stays merely reported. 李四 and 王五 arrive in 10 minutes,
        // inside FREE's 30-minute span, so they are due and get a visit sheet.
        report("张三", "13711110001", FREE, 120);
        report("李四", "13711110002", FREE, 10);
        String visited = report("王五", "13711110003", FREE, 10);
        String visit = visitId(visited);
        uploadProofs(visit, 1);
        // With a proof uploaded and the visit info posted, 王五 moves to the watched state, which
        // leaves two 报备 under reported.
        post("/brokerapp/remark/uploadproofInfo", "visitId", visit, "info", "到访", "visitTime", time(0));

        // The second argument 1 opens the tab whose fragment is mWatchedFragment, as the next wait
        // shows.
        RemarkTabListActivity.start(caller(), 1);
        RemarkTabListActivity tabs = follow(RemarkTabListActivity.class);
        waitForRows(tabs.mWatchedFragment, 1);
        assertEquals(Collections.singletonList("已带看"), rows(pull(tabs.mWatchedFragment).getRefreshableView(), R.id.state));

        tabs.findViewById(R.id.layout1).performClick();
        waitForRows(tabs.mRemarkedFrgment, 2);
        RecyclerView reported = pull(tabs.mRemarkedFrgment).getRefreshableView();
        assertEquals(Arrays.asList("李四", "张三"), rows(reported, R.id.name));
        // Only the due row (李四, child 0) shows the visit button; 张三's row, not yet due, hides it.
        assertEquals(View.VISIBLE, reported.getChildAt(0).findViewById(R.id.visit_btn).getVisibility());
        assertEquals(View.GONE, reported.getChildAt(1).findViewById(R.id.visit_btn).getVisibility());

        tabs.findViewById(R.id.layout3).performClick();
        idle();
        // No 报备 has reached the bargained state, so that tab shows its failure view instead of
        // rows.
        assertEquals(View.VISIBLE, tabs.mBargainedFragment.getView().findViewById(R.id.fail_view).getVisibility());

        tabs.findViewById(R.id.layout0).performClick();
        waitForRows(tabs.mAllRemarkFrgment, 3);
        ((TextView) tabs.mAllRemarkFrgment.getView().findViewById(R.id.search_ev)).setText("13711110002");
        waitForRows(tabs.mAllRemarkFrgment, 1);
        assertEquals("李四", rows(pull(tabs.mAllRemarkFrgment).getRefreshableView(), R.id.name).get(0));
    }

    /**
     * Twenty a page: pulling up adds the next, and an empty page ends paging with the rows kept, as
     * does a refresh that fails.
     */
    @Test
    public void paging() throws Exception {
        login(BROKER);
        // 21 reports is one more than a page of twenty. They have distinct phones 13744440000 to
        // 13744440020 and all arrive in 120 minutes.
        for (int i = 0; i < 21; i++) {
            report("客户" + i, String.valueOf(13744440000L + i), FREE, 120);
        }
        RemarkTabListActivity.start(caller());
        RemarkTabListActivity tabs = follow(RemarkTabListActivity.class);
        RemarkListFragment all = tabs.mAllRemarkFrgment;
        waitForRows(all, 20);
        all.onPullUpToRefresh(pull(all));
        waitForRows(all, 21);
        // The 21st row is 客户0, the first one filed, so the list runs newest first and the second
        // page holds only the oldest.
        assertEquals("客户0", rows(pull(all).getRefreshableView(), R.id.name).get(20));
        // A third pull-up gets an empty page. The rows stay at 21 and the failure view stays
        // hidden.
        all.onPullUpToRefresh(pull(all));
        idle();
        assertEquals(21, rows(pull(all).getRefreshableView(), R.id.name).size());
        assertEquals(View.GONE, all.getView().findViewById(R.id.fail_view).getVisibility());

        // A refresh that can't reach the backend keeps the rows and the page: the next pull-up asks
        // for the page after them, not page 1 again.
        String host = System.getProperty("api.host");
        // Pointing api.host at an address nothing answers on makes the pull-down refresh fail.
        System.setProperty("api.host", "http://127.0.0.1:1");
        all.onPullDownToRefresh(pull(all));
        // The latest dialog closing is taken as the failed request having finished.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The old value is restored so the pull-up reaches the backend again. System.setProperty
        // throws on a null value, so api.host must already be set when the test runs.
        System.setProperty("api.host", host);
        all.onPullUpToRefresh(pull(all));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(21, rows(pull(all).getRefreshableView(), R.id.name).size());
    }

    /** The proof screen: an unknown sheet closes it, the save's checks, and no add cell once nine photos are in. */
    @Test
    public void proofRules() throws Exception {
        login(BROKER);
        // The backend has no visit sheet for 9999, so the screen toasts its load error and
        // finishes.
        RemarkVisitUploadCertifyActivity.start(caller(), "9999");
        RemarkVisitUploadCertifyActivity unknown = follow(RemarkVisitUploadCertifyActivity.class);
        waitUntil(unknown::isFinishing);
        assertEquals("获取数据失败，请退出重新进入", latestToast());

        // Arriving in 10 minutes at FREE makes the 报备 due, so visitId finds a sheet for it.
        String visit = visitId(report("张三", "13711110001", FREE, 10));
        RemarkVisitUploadCertifyActivity.start(caller(), visit);
        final RemarkVisitUploadCertifyActivity certify = follow(RemarkVisitUploadCertifyActivity.class);
        // The save checks are pressed only after the load has set result.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return certify.result != null;
            }
        });
        certify.findViewById(R.id.apply_btn).performClick();
        assertEquals("请选择带看时间", latestToast());
        ((TextView) certify.findViewById(R.id.visit_time)).setText(time(0));
        idle();
        certify.findViewById(R.id.apply_btn).performClick();
        assertEquals("请上传带看凭证", latestToast());

        // Nine proofs are uploaded straight to the backend, and a fresh screen then loads them.
        uploadProofs(visit, 9);
        RemarkVisitUploadCertifyActivity.start(caller(), visit);
        final RecyclerView grid = (RecyclerView) follow(RemarkVisitUploadCertifyActivity.class).findViewById(R.id.certificate_image_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of nine with nine photos means no add cell follows them. The loop then
                // checks that every item is a photo cell (type_list).
                return grid.getAdapter().getItemCount() == 9;
            }
        });
        for (int i = 0; i < 9; i++) {
            assertEquals(RemarkVisitCertifyUpdateAdapter.type_list, grid.getAdapter().getItemViewType(i));
        }
    }

    /**
     * The detail of a 报备 the backend doesn't know shows its failure view; there and on the 报备成功
     * screen, the buttons that read the 报备 do nothing.
     */
    @Test
    public void unknownDetail() throws Exception {
        login(BROKER);
        RemarkDetailActivity.start(caller(), "9999");
        final RemarkDetailActivity detail = follow(RemarkDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE;
            }
        });
        // The content stays hidden, so the buttons pressed next have no loaded 报备 behind them.
        assertEquals(View.GONE, detail.findViewById(R.id.content_layout).getVisibility());
        // These use the inherited click(activity, viewId); they pass as long as nothing throws.
        click(detail, R.id.visit_btn);
        click(detail, R.id.wxremark_btn);

        RemarkSuccessActivity.start(caller(), "9999");
        RemarkSuccessActivity done = follow(RemarkSuccessActivity.class);
        // Waits for the loading dialog to close before the buttons are pressed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int button : new int[]{R.id.finish_btn, R.id.project_tel, R.id.wx_share_layout, R.id.wx_btn}) {
            click(done, button);
        }
        // None of the presses on either screen started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

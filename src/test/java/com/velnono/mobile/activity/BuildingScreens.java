package com.velnono.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingResult;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers of the building tests (BuildingJobsTest, BuildingRulesTest): finding, tapping and
 * pulling views as a user does, following the screens the app starts, and the screens the tests
 * start from.
 */
@Config(qualifiers = "h1600dp")
public abstract class BuildingScreens extends AppTest {

    /** The shown views under root whose text contains the given text. */
    static List<TextView> all(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }

    static TextView find(View root, String text) {
        List<TextView> found = all(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A tap (AppTest.click) on the view, or on the nearest ancestor that takes taps. */
    static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The shown view with that id in a list's rows. */
    static View row(ViewGroup rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no such row");
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A finger pulling the view down past its top (dy > 0) or up past its bottom (dy < 0). */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int k = 1; k <= 4; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 10, y + dy * k / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    /** Pulls down at the top of the list (a refresh), or up at its end (the next page). */
    static void pull(PullToRefreshBase<?> list, boolean down) {
        View inner = list.getRefreshableView();
        if (inner instanceof ListView) {
            ((ListView) inner).setSelection(down ? 0 : ((ListView) inner).getCount() - 1);
        } else if (inner instanceof RecyclerView) {
            ((RecyclerView) inner).scrollToPosition(down ? 0 : ((RecyclerView) inner).getAdapter().getItemCount() - 1);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        pull(list, down ? 300 : -300);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The screen the app started last; the ones before it are dropped. */
    Intent started() {
        Intent last = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            last = i;
        }
        assertNotNull("no screen was started", last);
        return last;
    }

    <A extends Activity> A go(Class<A> screen) {
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    void waitFor(final View root, final String text) throws Exception {
        waitUntil(() -> find(root, text) != null);
    }

    void waitFor(Activity a, String text) throws Exception {
        waitFor(root(a), text);
    }

    /** The tap on the positive button of the app's ComnmAlertDialog. */
    static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), button));
    }

    BuildingDetailActivity detail(String houseId) throws Exception {
        Intent intent = new Intent().putExtra("houseId", houseId);
        final BuildingDetailActivity detail = open(BuildingDetailActivity.class, intent);
        waitUntil(() -> detail.detail != null && !text(detail, R.id.total_count).isEmpty()
                && detail.add_store.getText().length() > 0 && detail.result != null);
        return detail;
    }

    /** The home tab of the seeded broker, with the location fix the splash screen takes. */
    MainActivity home() throws Exception {
        login(BROKER);
        final MainActivity main = open(MainActivity.class);
        main.checkLocationPermission();
        waitUntil(() -> APP.getInstance().cityBean != null && !text(main, R.id.preparation_count).isEmpty());
        return main;
    }

    BuildingCpsListActivity cpsList() throws Exception {
        MainActivity main = home();
        tap(main, R.id.new_house_layout);
        final BuildingCpsListActivity list = go(BuildingCpsListActivity.class);
        waitUntil(() -> list.houseCpsListAdapter.getCount() > 3);
        return list;
    }

    /** The list's building rows, by name. */
    static List<String> names(BuildingCpsListActivity list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.houseCpsListAdapter.getCount(); i++) {
            Object row = ((com.velnono.mobile.adapter.BuildingCpsListAdapter.ItemBean) list.houseCpsListAdapter.getItem(i)).object;
            if (row instanceof BuildingResult.BuildingDetail) {
                out.add(((BuildingResult.BuildingDetail) row).name);
            }
        }
        return out;
    }

    /** The filter bar row of the list, as the list shows it. */
    static View filterRow(BuildingCpsListActivity list) {
        return (View) row(list.mPullToRefreshListView.getRefreshableView(), R.id.area_layout).getParent();
    }

    /** Opens a filter tab from the list's bar and picks an entry of its drop-down. */
    void filter(final BuildingCpsListActivity list, int tab, String entry) throws Exception {
        filterRow(list).findViewById(tab).performClick();
        idle();
        tap(find(list.buildingChooseView, entry));
    }
}

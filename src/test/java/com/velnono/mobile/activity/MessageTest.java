package com.velnono.mobile.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.framents.MessageFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The message tests' helpers: the 消息 tab, a due 报备, rows of a list and a finger drag over it. */
abstract class MessageTest extends AppTest {

    /** Opens the main screen and its 消息 tab, and waits for its count of messages. */
    MessageFragment messageTab(int count) throws Exception {
        MainActivity main = openTab(R.id.layout1);
        MessageFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) tab = (MessageFragment) f;
        }
        waitForRows(rows(tab), count);
        return tab;
    }

    static RecyclerView rows(MessageFragment tab) {
        return list(tab.getView(), R.id.list);
    }

    /** A 报备 (JSON, as the app sends it) of a customer due at 西溪云庐 within its plan's span: its visit sheet is made when it is next read. */
    String addDueRemark() throws Exception {
        String arrival = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + 600000));
        String json = "{\"houseId\":101,\"name\":\"周先生\",\"tel\":\"13700000099\",\"sex\":\"先生\",\"timeOfArrival\":\"" + arrival + "\"}";
        return JsonParser.parseString(send("/brokerapp/remark/addRemark", "application/json", json.getBytes("UTF-8")))
                .getAsJsonObject().get("result").getAsString();
    }

    void waitForRows(final RecyclerView list, final int count) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /** The row, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    void clickRow(RecyclerView list, int position) {
        assertNull(shadowOf(app).peekNextStartedActivity());
        row(list, position).performClick();
        idle();
    }

    /** The list scrolled to its end, then a finger drag: up past its bottom (load more) or down past its top (refresh). */
    static void drag(PullToRefreshRecyclerView view, boolean up) {
        RecyclerView list = view.getRefreshableView();
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float from = up ? 300 : 50, to = up ? 50 : 300;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float y = action == MotionEvent.ACTION_DOWN ? from : action == MotionEvent.ACTION_MOVE ? (from + to) / 2 : to;
            MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}

package com.velnono.mobile.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop tests (jobs 51 to 62). */
abstract class ShopTest extends AppTest {

    /** The row at position of a list, once the list shows it. */
    View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list holds count rows. */
    void waitForRows(final RecyclerView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** The names in a backend reply, in its order. */
    static List<String> names(String reply) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\"name\":\"([^\"]*)\"").matcher(reply);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /**
     * Drags the cell of a list sideways by dx as a finger does, after a long press when asked
     * (ItemTouchHelper's start of a drag; without it the gesture is a swipe).
     */
    void drag(RecyclerView list, View cell, float dx, boolean longPress) {
        float x = cell.getLeft() + cell.getWidth() / 4f, y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 5, y, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Confirms the app's ComnmAlertDialog that is showing. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
    }

}

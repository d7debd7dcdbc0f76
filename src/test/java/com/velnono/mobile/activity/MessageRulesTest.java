package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.framents.MessageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the message lists rest on: which screen a message type opens, paging to the end, empty lists, a failed load. */
public class MessageRulesTest extends MessageTest {

    /** On the 消息 tab a row opens its type's screen (带看提醒 with its own icon); a type with no screen opens none. */
    @Test
    public void messageTypesOpenTheirScreens() throws Exception {
        login(BROKER);
        addDueRemark();
        post("/brokerapp/remark/mylist", "pageNo", "1", "pageSize", "20");
        MessageFragment tab = messageTab(4);
        RecyclerView rows = rows(tab);

        String[] titles = {"带看单已生成", "访客提醒", "案场反馈", "结佣通知"};
        Class<?>[] opens = {RemarkSystemMessageListActivity.class, VisitSystemMessageListActivity.class, MessageSuugestDetailActivity.class, null};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], rowText(rows, i, R.id.title_tv));
            assertEquals(i == 0 ? R.drawable.icon_message1 : R.drawable.icon_message2,
                    shadowOf(((ImageView) row(rows, i).findViewById(R.id.icon_product)).getDrawable()).getCreatedFromResId());
            row(rows, i).performClick();
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (opens[i] == null) {
                assertNull(next);
            } else {
                assertEquals(opens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    /**
     * Pull-up asks for the next page and appends it; an empty page ends the paging and keeps the rows;
     * pull-down reloads page 1 alone. System messages run over two pages of 20, the news lists over one.
     */
    @Test
    public void listsPageToTheirEnd() throws Exception {
        login(BROKER);
        for (int i = 0; i < 21; i++) addDueRemark();
        post("/brokerapp/remark/mylist", "pageNo", "1", "pageSize", "20");

        AllSystemMessageListActivity all = open(AllSystemMessageListActivity.class);
        pageThrough(all.refreshRecyclerView, 20, 24);
        RemarkSystemMessageListActivity reminders = open(RemarkSystemMessageListActivity.class);
        pageThrough(reminders.refreshRecyclerView, 20, 21);
        pageThrough(open(HeaderMessageListActivity.class).refreshRecyclerView, 3, 3);
        pageThrough(open(BuildingMessageListActivity.class).refreshRecyclerView, 3, 3);
        pageThrough(open(ActivityMessageListActivity.class).refreshRecyclerView, 2, 2);
    }

    private void pageThrough(PullToRefreshRecyclerView list, int first, int all) throws Exception {
        RecyclerView rows = list.getRefreshableView();
        waitForRows(rows, first);
        drag(list, true);
        waitForRows(rows, all);
        drag(list, true);
        idle();
        drag(list, true);
        idle();
        assertEquals(all, rows.getAdapter().getItemCount());
        drag(list, false);
        waitForRows(rows, first);
        drag(list, true);
        waitForRows(rows, all);
    }

    /** A broker with no messages sees the empty tip on the tab and the lists; a feedback that can't be loaded toasts. */
    @Test
    public void emptyListsAndFailedLoads() throws Exception {
        login("13800000077");
        MainActivity main = openTab(R.id.layout1);
        waitUntil(() -> main.findViewById(R.id.empty_data_tips) != null
                && main.findViewById(R.id.empty_data_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.list).getVisibility());
        for (Class<? extends Activity> screen : new Class[]{AllSystemMessageListActivity.class, VisitSystemMessageListActivity.class,
                RemarkSystemMessageListActivity.class}) {
            final Activity list = open(screen);
            waitUntil(() -> list.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.findViewById(R.id.list).getVisibility());
        }

        server.stop();
        MessageSuugestDetailActivity detail = open(MessageSuugestDetailActivity.class, new Intent().putExtra("id", "2"));
        waitUntil(() -> "获取失败!".equals(latestToast()));
        assertEquals("", detail.house_name.getText().toString());
    }
}

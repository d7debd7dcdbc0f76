/*
 * Walks the broker through each message screen against the backend. Each test logs in, reaches a
 * list from the 消息 tab or by opening it directly, and waits with waitForRows until its adapter
 * holds exactly the expected count. It then reads rows through rowText and taps them through
 * clickRow. A tap either leads to a screen taken up with follow, or starts an intent read off with
 * getNextStartedActivity. clickRow first asserts that no started activity is pending, so each
 * screen a tap starts must be taken up before the next row is clicked. The broker starts with
 * three system messages, and a due 报备 read once adds a fourth.
 */
package com.velnono.mobile.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.velnono.mobile.R;
import com.velnono.mobile.framents.MessageFragment;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.model.BuildingMessageListResult;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44–50: the broker reads messages, from the 消息 tab and the screens it opens. */
public class MessageJobsTest extends MessageTest {

    /** 44: the 消息 tab lists the broker's system messages, newest first; 系统消息 (and its twin screen) list them too. */
    @Test
    public void readsAllSystemMessages() throws Exception {
        login(BROKER);
        // messageTab(3) waits until the tab's list holds exactly three rows, so the backend's
        // messages for this broker must number three.
        MessageFragment tab = messageTab(3);
        assertEquals("消息", ((TextView) tab.getView().findViewById(R.id.title)).getText().toString());
        // Rows come newest first, so 访客提醒 sits at position 0, and the feedback row at 1 shows the
        // broker's name 李明 as its content.
        assertEquals("访客提醒", rowText(rows(tab), 0, R.id.title_tv));
        assertEquals("案场反馈", rowText(rows(tab), 1, R.id.title_tv));
        assertEquals("李明", rowText(rows(tab), 1, R.id.content_tv));

        tab.getView().findViewById(R.id.system_msg).performClick();
        AllSystemMessageListActivity all = follow(AllSystemMessageListActivity.class);
        // The full list holds the same three messages as the tab; position 2, the oldest, is 结佣通知.
        waitForRows(all.refreshRecyclerView.getRefreshableView(), 3);
        assertEquals("系统消息", all.title.getText().toString());
        assertEquals("结佣通知", rowText(all.refreshRecyclerView.getRefreshableView(), 2, R.id.title_tv));

        // The twin screen is opened from an empty intent rather than from a tap, and must list the
        // same rows in the same order.
        SystemMessageListActivity twin = open(SystemMessageListActivity.class, new Intent());
        waitForRows(twin.refreshRecyclerView.getRefreshableView(), 3);
        assertEquals("访客提醒", rowText(twin.refreshRecyclerView.getRefreshableView(), 0, R.id.title_tv));
    }

    /** 45: a visit sheet made for a 报备 sends a 带看提醒; its list opens the 报备's details. */
    @Test
    public void readsVisitReminders() throws Exception {
        login(BROKER);
        // addDueRemark files a 报备 due ten minutes ahead (600000 ms) and returns its id; reading
        // the broker's 报备 list right after is what makes the visit sheet, and so the 带看单已生成
        // message.
        String remarkId = addDueRemark();
        post("/brokerapp/remark/mylist", "pageNo", "1", "pageSize", "20");

        AllSystemMessageListActivity all = open(AllSystemMessageListActivity.class);
        // Four rows now: the new reminder is the newest, ahead of the three standing messages.
        waitForRows(all.refreshRecyclerView.getRefreshableView(), 4);
        assertEquals("带看单已生成", rowText(all.refreshRecyclerView.getRefreshableView(), 0, R.id.title_tv));
        clickRow(all.refreshRecyclerView.getRefreshableView(), 0);

        RemarkSystemMessageListActivity reminders = follow(RemarkSystemMessageListActivity.class);
        waitForRows(reminders.refreshRecyclerView.getRefreshableView(), 1);
        assertEquals("新房分销带看单提醒", reminders.title.getText().toString());
        clickRow(reminders.refreshRecyclerView.getRefreshableView(), 0);
        // getNextStartedActivity takes the intent off the queue; its remarkId extra must be the id
        // addDueRemark returned.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RemarkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(remarkId, next.getStringExtra("remarkId"));
    }

    /** 46: a 访客提醒 opens the visitor reminders, and one of those the visitors of the last 7 days. */
    @Test
    public void readsVisitorReminders() throws Exception {
        login(BROKER);
        AllSystemMessageListActivity all = open(AllSystemMessageListActivity.class);
        waitForRows(all.refreshRecyclerView.getRefreshableView(), 3);
        // With no 报备 added in this test, row 0 is the 访客提醒.
        clickRow(all.refreshRecyclerView.getRefreshableView(), 0);

        VisitSystemMessageListActivity reminders = follow(VisitSystemMessageListActivity.class);
        waitForRows(reminders.refreshRecyclerView.getRefreshableView(), 1);
        assertEquals("网店访客提醒", reminders.title.getText().toString());
        assertEquals("访客提醒", rowText(reminders.refreshRecyclerView.getRefreshableView(), 0, R.id.title_tv));
        clickRow(reminders.refreshRecyclerView.getRefreshableView(), 0);
        assertEquals(BrokerIn7DayVisitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** 47: a 反馈信息 opens the site's feedback on a customer, with its tags marked. */
    @Test
    public void readsFeedbackReply() throws Exception {
        login(BROKER);
        AllSystemMessageListActivity all = open(AllSystemMessageListActivity.class);
        waitForRows(all.refreshRecyclerView.getRefreshableView(), 3);
        // Row 1 is the 案场反馈 message, which opens its feedback detail.
        clickRow(all.refreshRecyclerView.getRefreshableView(), 1);

        MessageSuugestDetailActivity detail = follow(MessageSuugestDetailActivity.class);
        // The detail arrives after the screen opens, so the house name is awaited before the other
        // fields are read.
        waitForText(detail, R.id.house_name, "运河湾");
        assertEquals("客户信息：孙女士", detail.client_name.getText().toString());
        assertEquals("13700000011", detail.client_phone.getText().toString());
        assertEquals("经纪人：李明", detail.broker_name.getText().toString());
        assertTrue(detail.content_et.getText().toString().contains("B 户型"));
        // Tags the feedback carries are drawn in new_orange: position 1, 期待带看, is one of them,
        // position 2 is not.
        int orange = ContextCompat.getColor(app, R.color.new_orange);
        TextView wanted = row(detail.category_list, 1).findViewById(R.id.title_tv);
        assertEquals("期待带看", wanted.getText().toString());
        assertEquals(orange, wanted.getCurrentTextColor());
        assertTrue(orange != ((TextView) row(detail.category_list, 2).findViewById(R.id.title_tv)).getCurrentTextColor());
    }

    /** 48: 头条消息 lists the headlines; one opens in full. */
    @Test
    public void readsHeadlines() throws Exception {
        login(BROKER);
        messageTab(3).getView().findViewById(R.id.header_msg).performClick();
        HeaderMessageListActivity list = follow(HeaderMessageListActivity.class);
        waitForRows(list.refreshRecyclerView.getRefreshableView(), 3);
        assertEquals("头条资讯", list.title.getText().toString());
        assertEquals("西溪云庐二期加推", rowText(list.refreshRecyclerView.getRefreshableView(), 0, R.id.title_tv));
        clickRow(list.refreshRecyclerView.getRefreshableView(), 0);

        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        waitForText(detail, R.id.title_tv, "西溪云庐二期加推");
        // Both fields are awaited because the detail text arrives after the screen opens.
        waitForText(detail, R.id.content_tv, "本周六加推 120 套");
    }

    /** 49: 活动通知 lists the notices by title alone; one opens in full. */
    @Test
    public void readsActivityNotices() throws Exception {
        login(BROKER);
        messageTab(3).getView().findViewById(R.id.activity_notify).performClick();
        ActivityMessageListActivity list = follow(ActivityMessageListActivity.class);
        RecyclerView rows = list.refreshRecyclerView.getRefreshableView();
        waitForRows(rows, 2);
        assertEquals("活动通知", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals("周末看房团报名", rowText(rows, 0, R.id.title_tv));
        // Notices are listed by title alone: each row's content line is hidden as GONE, not merely
        // empty.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.content_tv).getVisibility());
        clickRow(rows, 0);

        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        waitForText(detail, R.id.title_tv, "周末看房团报名");
        waitForText(detail, R.id.content_tv, "本周六上午九点");
    }

    /** 50: 楼盘动态 lists the buildings' news; one opens with its photos, and a photo opens large. */
    @Test
    public void readsBuildingNews() throws Exception {
        login(BROKER);
        messageTab(3).getView().findViewById(R.id.building_dynamic).performClick();
        BuildingMessageListActivity list = follow(BuildingMessageListActivity.class);
        waitForRows(list.refreshRecyclerView.getRefreshableView(), 3);
        assertEquals("楼盘动态", list.title.getText().toString());
        clickRow(list.refreshRecyclerView.getRefreshableView(), 0);

        BuildingMessageDetailActivity detail = follow(BuildingMessageDetailActivity.class);
        assertEquals("西溪云庐样板间开放", detail.title.getText().toString());
        assertEquals("A、B 户型样板间已开放参观。", detail.content.getText().toString());
        // Photos load asynchronously: first the two rows, then the first image once the image
        // loader has drawn it as a RoundedBitmapDisplayer drawable.
        waitForRows(detail.image_list, 2);
        ImageView photo = row(detail.image_list, 0).findViewById(R.id.image);
        waitUntil(() -> photo.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        // The message the detail was opened with carries its photo urls in imageUrl; the tap here
        // is on the second photo.
        clickRow(detail.image_list, 1);
        Intent photos = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photos.getComponent().getClassName());
        String url = ((BuildingMessageListResult.BuildingMessage) detail.getIntent().getSerializableExtra("message")).imageUrl.get(1);
        assertTrue(url.endsWith("/img/n4b.png"));
        // The viewer's urls extra starts with the tapped photo, so imageUrl index 1 becomes entry
        // 0.
        assertEquals(url, ((ArrayList<BuildingImageResult.BuildingImage>) photos.getSerializableExtra("urls")).get(0).url);
    }
}

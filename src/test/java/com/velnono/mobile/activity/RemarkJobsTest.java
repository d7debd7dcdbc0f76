/*
 * Walks the 报备 flows end to end under Robolectric: reports made through the backend, the tabbed
 * list, the add form with its building and customer pickers, the detail, the WeChat summary, and
 * the visit order with its proofs. Each screen is opened with follow from the intent its caller
 * started. Pickers hand their result back to the waiting screen through handBack, which gets the
 * intent peeked before the picker was followed. Native graphics mode gives bitmaps real pixels,
 * which the QR check reads. Most steps poll a view's text or a list's rows, because the screens
 * fill in only after their requests.
 */
package com.velnono.mobile.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnono.mobile.PhoneContent;
import com.velnono.mobile.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38–43: 报备 reports and visits, each from its screen's caller. Images with real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemarkJobsTest extends RemarkTest {

    /** 38: the list by status, from the home page's entry; a row opens its detail. */
    @Test
    public void listByStatus() throws Exception {
        login(BROKER);
        // Reported first, so it ends up second in the list; its id is kept to check the intent a
        // row opens.
        String id = report("张三", "13711110001", FREE, 120);
        report("李四", "13711110002", BOOKED, 120);
        // Starts the list from caller(); follow then opens the screen from that started intent.
        RemarkTabListActivity.start(caller());
        final RemarkTabListActivity screen = follow(RemarkTabListActivity.class);
        final View all = screen.mAllRemarkFrgment.getView();
        // The all-reports fragment fills in after its request, so rows are counted until both
        // reports are there.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list(all), R.id.name).size() == 2;
            }
        });
        // The later report comes first, and both read 已报备 whether FREE or BOOKED was passed.
        assertEquals(Arrays.asList("李四", "张三"), rows(list(all), R.id.name));
        assertEquals(Arrays.asList("已报备", "已报备"), rows(list(all), R.id.state));
        // Row 1 belongs to 张三, so the detail intent must carry that report's id under remarkId.
        list(all).getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RemarkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("remarkId"));

        // layout2 switches to the watched tab, whose view may not exist yet, hence the null check;
        // with nothing watched, it ends on the fail view.
        screen.findViewById(R.id.layout2).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View watched = screen.mWatchedFragment.getView();
                return watched != null && watched.findViewById(R.id.fail_view).getVisibility() == View.VISIBLE;
            }
        });
        // After the switch, the all-reports fragment is hidden.
        assertTrue(screen.mAllRemarkFrgment.isHidden());
    }

    /** 39: from the list's 新增报备, a building picked, a customer from the picker, the visit time from the wheels. */
    @Test
    public void reportCustomer() throws Exception {
        login(BROKER);
        // Creates the customer the picker will list, with sex 女 and level A.
        post("/brokerapp/client/saveOrUpdate", "name", "王五", "phone", "13722220001", "sex", "女", "level", "A");
        RemarkTabListActivity.start(caller());
        RemarkTabListActivity tabs = follow(RemarkTabListActivity.class);
        tabs.mAllRemarkFrgment.getView().findViewById(R.id.add_remark).performClick();
        final RemarkAddActivity form = follow(RemarkAddActivity.class);

        form.findViewById(R.id.selcted_buinding).performClick();
        // peek leaves the intent queued so follow can still open the picker; the same intent is
        // kept for handBack.
        Intent request = shadowOf(app).peekNextStartedActivity();
        RemarkBuildingSelectActivity buildings = follow(RemarkBuildingSelectActivity.class);
        final RecyclerView buildingList = list(buildings.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(buildingList, R.id.name_tv).contains("西溪云庐");
            }
        });
        // Picking the row and handing it back fills the form's building name.
        row(buildingList, R.id.name_tv, "西溪云庐").performClick();
        handBack(form, request, buildings);
        assertEquals("西溪云庐", text(form, R.id.building_name));

        form.findViewById(R.id.add_user).performClick();
        // The sheet's item_popupwindows_photo button starts the customer list, as the follow below
        // checks.
        sheetButton(R.id.item_popupwindows_photo);
        request = shadowOf(app).peekNextStartedActivity();
        MineCustomerListActivity customers = follow(MineCustomerListActivity.class);
        final RecyclerView customerList = list(customers.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(customerList, R.id.name_tv).contains("王五");
            }
        });
        row(customerList, R.id.name_tv, "王五").performClick();
        // The picked customer fills the phone and the sex; 女 is the sex2 button.
        handBack(form, request, customers);
        assertEquals("13722220001", text(form, R.id.phone));
        assertTrue(((RadioButton) form.findViewById(R.id.sex2)).isChecked());

        form.findViewById(R.id.visit_time_layout).performClick();
        // Completing the wheels without turning them sets the visit time to time(0).
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_complete).performClick();
        assertEquals(time(0), text(form, R.id.visit_time));
        ((TextView) form.findViewById(R.id.content_et)).setText("周末看房");

        // Drains queued work so the typed remark has settled before the form is submitted.
        idle();
        form.findViewById(R.id.apply_btn).performClick();
        // The form closes once the report is saved, and the success screen is followed next.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        RemarkSuccessActivity done = follow(RemarkSuccessActivity.class);
        waitForText(done, R.id.name, "王五");
        assertEquals("西溪云庐", text(done, R.id.building_name));
        // The success screen states a 30-minute gap between the report and the visit.
        assertEquals("报备带看间隔时间：30分钟", text(done, R.id.remark_visit_time));

        // The customer reported shows in the visit order, under 已报备 in the list, and in the detail.
        done.findViewById(R.id.finish_btn).performClick();
        RemarkVisitDetailActivity order = follow(RemarkVisitDetailActivity.class);
        waitForText(order, R.id.client_name, "王五");
        assertEquals("已生成", text(order, R.id.state));
        // Reopens the list with tab argument 0 and reads the reported fragment, whose view is
        // null-checked because it may not exist yet.
        RemarkTabListActivity.start(caller(), 0);
        final RemarkTabListActivity reported = follow(RemarkTabListActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View fragment = reported.mRemarkedFrgment.getView();
                return fragment != null && rows(list(fragment), R.id.name).contains("王五");
            }
        });
        // The new report's row opens a detail with the same customer and building.
        row(list(reported.mRemarkedFrgment.getView()), R.id.name, "王五").performClick();
        RemarkDetailActivity detail = follow(RemarkDetailActivity.class);
        waitForText(detail, R.id.name, "王五");
        assertEquals("西溪云庐", text(detail, R.id.building_name));
    }

    /** 40: the detail of a 报备, as a row opens it: call and text the customer, the visit order not yet, report again. */
    @Test
    public void detailAndFollowUp() throws Exception {
        login(BROKER);
        String id = report("张三", "13711110001", FREE, 120);
        // Opens the detail directly with the report's id, as a list row would.
        RemarkDetailActivity.start(caller(), id);
        RemarkDetailActivity detail = follow(RemarkDetailActivity.class);
        waitForText(detail, R.id.name, "张三");
        // The surname view shows the first character of the customer's name.
        assertEquals("张", text(detail, R.id.surname));
        assertEquals("西溪云庐", text(detail, R.id.building_name));
        assertEquals("已报备", text(detail, R.id.state));
        assertEquals("周强", text(detail, R.id.project_name));

        // The phone tap asks first; the dialog's right button confirms and starts ACTION_DIAL with
        // a tel: URI.
        detail.findViewById(R.id.remark_tel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13711110001", call.getDataString());
        // Each idle clears the tap's queued work before the next button is tapped.
        idle();
        // The text button goes straight to ACTION_SENDTO with an smsto: URI, with no dialog.
        detail.findViewById(R.id.remark_msg).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13711110001", sms.getDataString());
        idle();
        // For this report, the visit button refuses with the 30-minute toast.
        detail.findViewById(R.id.visit_btn).performClick();
        assertEquals("预约带看时间要大于30分钟", latestToast());
        idle();
        // Reporting again opens the add form titled 报备客户.
        detail.findViewById(R.id.remark2_btn).performClick();
        assertEquals("报备客户", text(follow(RemarkAddActivity.class), R.id.title));
    }

    /** 41: the 报备 summary from the detail, copied and sent to WeChat. */
    @Test
    public void summaryToWeChat() throws Exception {
        login(BROKER);
        String id = report("张三", "13711110001", FREE, 120);
        RemarkDetailActivity.start(caller(), id);
        RemarkDetailActivity detail = follow(RemarkDetailActivity.class);
        waitForText(detail, R.id.name, "张三");
        detail.findViewById(R.id.wxremark_btn).performClick();
        // The summary opens as a dialog, whose views are read through the window's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("经纪人姓名：李明", text(dialog.getWindow().getDecorView(), R.id.brokerUserName));

        // The left button copies the summary to the clipboard and toasts 复制成功.
        dialog.findViewById(R.id.left_btn).performClick();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("复制成功", latestToast());
        // The copied text holds one field per line, starting with building, name, phone and report
        // time, and each line ends in a newline.
        assertTrue(copied, copied.startsWith("项目名称：西溪云庐\n客户姓名：张三\n客户电话：13711110001\n报备时间："));
        // It ends with the visit time shown in the dialog, then the app's name as 渠道.
        assertTrue(copied, copied.endsWith(text(dialog.getWindow().getDecorView(), R.id.visit_time) + "\n渠道：" + app.getString(R.string.app_name) + "\n"));

        // Clearing the log makes the first ShareAction entry the one from this tap.
        ShadowLog.clear();
        dialog.findViewById(R.id.right_btn).performClick();
        // The share is logged as a WeChat share of the copied text with no media.
        assertEquals("share to WEIXIN: text=" + copied + " media=null", ShadowLog.getLogsForTag("ShareAction").get(0).msg);
    }

    /** 42: the visit order from the list's 带看确认, once the visit is due: its number, code and QR image. */
    @Test
    public void visitOrder() throws Exception {
        login(BROKER);
        // Reported with 10 as the last argument, unlike the 120 of the detail test, where the
        // visit button refuses.
        report("张三", "13711110001", FREE, 10);
        RemarkTabListActivity.start(caller(), 0);
        final RemarkTabListActivity tabs = follow(RemarkTabListActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View reported = tabs.mRemarkedFrgment.getView();
                return reported != null && rows(list(reported), R.id.name).contains("张三");
            }
        });
        // Only one report exists, so the first row is 张三's, and its visit button must show.
        View visit = list(tabs.mRemarkedFrgment.getView()).getChildAt(0).findViewById(R.id.visit_btn);
        assertEquals(View.VISIBLE, visit.getVisibility());
        visit.performClick();
        final RemarkVisitDetailActivity order = follow(RemarkVisitDetailActivity.class);
        waitForText(order, R.id.state, "已生成");
        // The order number starts with DK and the visit code is exactly six digits.
        assertTrue(text(order, R.id.order_sn).startsWith("DK"));
        assertEquals("西溪云庐", text(order, R.id.building_name));
        assertEquals("李明 13800000001", text(order, R.id.broker));
        assertTrue(text(order, R.id.visit_look_code).matches("\\d{6}"));
        // No proof yet: the not-uploaded view shows and the button reads 上传凭证.
        assertEquals(View.VISIBLE, order.findViewById(R.id.not_upload_certificate).getVisibility());
        assertEquals("上传凭证", text(order, R.id.upload_certificate));
        // The QR bitmap may arrive after the order's text, so it is polled until its pixels match.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable qr = ((ImageView) order.findViewById(R.id.qr_code)).getDrawable();
                // The code's corner: a white margin, then its dark finder square.
                return qr instanceof BitmapDrawable && ((BitmapDrawable) qr).getBitmap().getPixel(2, 2) == Color.WHITE
                        && ((BitmapDrawable) qr).getBitmap().getPixel(9, 9) == Color.BLACK;
            }
        });
    }

    /** Waits for the upload of the cropped photo: the grid shows it. */
    private void waitForUpload(final RemarkVisitUploadCertifyActivity certify, int images) throws Exception {
        final RecyclerView grid = (RecyclerView) certify.findViewById(R.id.certificate_image_list);
        // The grid keeps one add cell besides the images, so with 1 image it must hold 2 items.
        final int cells = images + 1;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == cells;
            }
        });
        // The toast is read only after the count changes, so it belongs to this upload.
        assertEquals("上传成功", latestToast());
    }

    /** 43: proofs for the visit order: a photo from the gallery and one from the camera, one deleted, the info saved. */
    @Test
    public void visitProof() throws Exception {
        login(BROKER);
        String id = report("张三", "13711110001", FREE, 10);
        // Opens the visit order directly with the report's id.
        RemarkVisitDetailActivity.start(caller(), id);
        RemarkVisitDetailActivity order = follow(RemarkVisitDetailActivity.class);
        waitForText(order, R.id.state, "已生成");
        order.findViewById(R.id.upload_certificate).performClick();
        // Kept for handBack, once the proof screen closes.
        Intent request = shadowOf(app).peekNextStartedActivity();
        final RemarkVisitUploadCertifyActivity certify = follow(RemarkVisitUploadCertifyActivity.class);
        final RecyclerView grid = (RecyclerView) certify.findViewById(R.id.certificate_image_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty grid still holds its single add cell.
                return grid.getAdapter().getItemCount() == 1;
            }
        });

        PhoneContent.gallery(photo(new File(app.getCacheDir(), "gallery.png"), Color.BLUE));
        // laidOut lays the grid out so its children exist; with no images, cell 0 is the add cell.
        laidOut(grid).getChildAt(0).findViewById(R.id.add_certify).performClick();
        pickFromGallery(certify);
        waitForUpload(certify, 1);

        idle();
        // After one upload the image sits at 0 and the add cell moves to 1.
        laidOut(grid).getChildAt(1).findViewById(R.id.add_certify).performClick();
        takePhoto(certify);
        // Two images plus the add cell make three items.
        waitForUpload(certify, 2);

        idle();
        // Deleting asks first; confirming drops the count to one image plus the add cell.
        laidOut(grid).getChildAt(0).findViewById(R.id.image_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 2;
            }
        });

        idle();
        // The visit time is taken from the wheels as they open.
        certify.findViewById(R.id.visit_layout).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_complete).performClick();
        ((TextView) certify.findViewById(R.id.content_et)).setText("客户已到访");
        idle();
        certify.findViewById(R.id.apply_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return certify.isFinishing();
            }
        });
        // Hands the closed proof screen back to the order, which then shows 已带看.
        handBack(order, request, certify);
        waitForText(order, R.id.state, "已带看");
        assertEquals("客户已到访", text(order, R.id.certificate_des));
        // With proof saved the button reads 修改凭证, and the order's own list counts only the one
        // remaining image, with no add cell.
        assertEquals("修改凭证", text(order, R.id.upload_certificate));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.certificate_image_list)).getAdapter().getItemCount());
    }
}

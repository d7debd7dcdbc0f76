package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.client.APP;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the 报备 tests: a 报备 filed as RemarkAddPresenter files it, its visit sheet and proofs, a list's rows. */
public abstract class RemarkTest extends AppTest {
    /** 西溪云庐: no appointment, a 30-minute span. 钱江望府: a 60-minute appointment and an ID number. */
    static final String FREE = "101", BOOKED = "102";

    /** Files a 报备 as addRemark's JSON body, arriving minutes from now; the new id. */
    String report(String name, String tel, String houseId, int minutes) throws Exception {
        JsonObject remark = new JsonObject();
        remark.addProperty("houseId", Integer.parseInt(houseId));
        remark.addProperty("name", name);
        remark.addProperty("tel", tel);
        remark.addProperty("sex", "男");
        remark.addProperty("idCard", "330106199001011234");
        remark.addProperty("timeOfArrival", time(minutes));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.host") + "/brokerapp/remark/addRemark").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("accessToken", APP.getPref().getSessionToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(remark.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        JsonObject reply = com.google.gson.JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("result").getAsString();
    }

    /** The visit sheet's id of a 报备 that is due, as the detail gives it. */
    String visitId(String remarkId) throws Exception {
        String detail = post("/brokerapp/remark/detail", "remarkId", remarkId);
        return com.google.gson.JsonParser.parseString(detail).getAsJsonObject().getAsJsonObject("result").get("visitId").getAsString();
    }

    /** Uploads proof photos to the visit sheet as the proof screen does (multipart "imagefile"). */
    void uploadProofs(String visitId, int count) throws Exception {
        String boundary = "proofs";
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.host") + "/brokerapp/remark/uploadproof").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setRequestProperty("accessToken", APP.getPref().getSessionToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"visitId\"\r\n\r\n" + visitId + "\r\n").getBytes("UTF-8"));
            for (int i = 0; i < count; i++) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"imagefile\"; filename=\"p" + i + ".png\"\r\n"
                        + "Content-Type: image/png\r\n\r\npng\r\n").getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
        assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"code\":200"));
    }

    /** A screen to start others from, as the home page does. */
    android.app.Activity caller() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** The time minutes from now as the visit-time wheels give it. */
    static String time(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /** The text of the view id in each row of the list, laid out as the screen shows it. */
    static List<String> rows(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The list with a row view for each of its items. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of the list whose view id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        int at = rows(list, id).indexOf(text);
        assertTrue(text + " not in " + rows(list, id), at >= 0);
        return list.getChildAt(at);
    }
}

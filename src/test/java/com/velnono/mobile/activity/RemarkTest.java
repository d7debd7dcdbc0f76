package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.velnono.mobile.AppTest;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        JsonObject reply = com.google.gson.JsonParser.parseString(send("/brokerapp/remark/addRemark", "application/json; charset=utf-8",
                remark.toString().getBytes("UTF-8"))).getAsJsonObject();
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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"visitId\"\r\n\r\n" + visitId + "\r\n").getBytes("UTF-8"));
        for (int i = 0; i < count; i++) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"imagefile\"; filename=\"p" + i + ".png\"\r\n"
                    + "Content-Type: image/png\r\n\r\npng\r\n").getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        assertTrue(send("/brokerapp/remark/uploadproof", "multipart/form-data; boundary=" + boundary, out.toByteArray())
                .contains("\"code\":200"));
    }

    /** The time minutes from now as the visit-time wheels give it. */
    static String time(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /** The row of the list whose view id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        int at = rows(list, id).indexOf(text);
        assertTrue(text + " not in " + rows(list, id), at >= 0);
        return list.getChildAt(at);
    }
}

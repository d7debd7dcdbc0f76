package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerAreaEvent;
import com.velnono.mobile.event.CustomerBuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;

import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;

/** Helpers of the customer tests: customers filed on the backend, the rows a list shows, a filled form. */
public abstract class CustomerTest extends AppTest {

    /** Files a customer of the logged-in broker as the form does (id 0 for a new one); its id. */
    String file(String name, String phone, String... fields) throws Exception {
        String[] form = new String[fields.length + 6];
        System.arraycopy(new String[]{"id", "0", "name", name, "phone", phone}, 0, form, 0, 6);
        System.arraycopy(fields, 0, form, 6, fields.length);
        JsonObject reply = JsonParser.parseString(post("/brokerapp/client/saveOrUpdate", form)).getAsJsonObject();
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("result").get("id").getAsString();
    }

    /** How many customers the backend holds for the broker. */
    int stored() throws Exception {
        return JsonParser.parseString(post("/brokerapp/client/list", "pageNo", "1", "pageSize", "100")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("list").size();
    }

    /** Taps the row of the list whose view id shows the text. */
    static void tap(RecyclerView list, int id, String text) {
        List<String> shown = rows(list, id);
        list.getChildAt(shown.indexOf(text)).performClick();
    }

    /**
     * Fills the form's own fields; the intended areas and the building come as the events their
     * pickers post (jobs 31 and 33 go through the pickers).
     */
    static void fill(MineCustomerAddActivity form, String name, String phone, String min, String max) {
        type(form, R.id.name, name);
        type(form, R.id.phone, phone);
        type(form, R.id.min_price, min);
        type(form, R.id.max_price, max);
        EventBus.getDefault().post(new CustomerAreaEvent("西湖区/北山街道"));
        BuildingResult.BuildingDetail building = new BuildingResult.BuildingDetail();
        building.id = "101";
        building.name = "西溪云庐";
        EventBus.getDefault().post(new CustomerBuildingSelecteEvent(building, 1));
    }
}

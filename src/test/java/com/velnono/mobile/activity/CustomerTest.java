package com.velnono.mobile.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.AppTest;
import com.velnono.mobile.R;
import com.velnono.mobile.event.CustomerAreaEvent;
import com.velnono.mobile.event.CustomerBuildingSelecteEvent;
import com.velnono.mobile.model.BuildingResult;

import org.robolectric.Robolectric;

import java.util.ArrayList;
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

    /** A screen to start others from, as the home page does. */
    Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How many customers the backend holds for the broker. */
    int stored() throws Exception {
        return JsonParser.parseString(post("/brokerapp/client/list", "pageNo", "1", "pageSize", "100")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("list").size();
    }

    static RecyclerView list(Activity screen) {
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The text of the view id in each row of the list, laid out as the screen shows it. */
    static List<String> rows(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the row of the list whose view id shows the text. */
    static void tap(RecyclerView list, int id, String text) {
        List<String> shown = rows(list, id);
        list.getChildAt(shown.indexOf(text)).performClick();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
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

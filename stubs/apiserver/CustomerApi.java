/*
 * Stand-in for the app's backend (see ApiServer): the broker's customers (list with filters, detail, save, delete).
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static apiserver.Store.num;
import static apiserver.Store.str;

class CustomerApi {
    /** The fields the app sends on a save, the extra attributes of its "more" screen last. */
    private static final String[] FIELDS = {"name", "phone", "sex", "level", "minBudget", "maxBudget", "requireArea",
            "requireAreaSize", "requireLayout", "buildingId", "buildingName", "remark", "source", "orientations",
            "decoration", "story", "elevator", "aim", "use", "buildingStructure", "payment", "identity", "houseProperty",
            "registeredResidence", "webChat", "numberOfPeople", "maritalStatue"};

    static void register(ApiServer s) {
        s.on("/brokerapp/client/list", true, CustomerApi::list);
        s.on("/brokerapp/client/detail", true, r -> customer(r, r.need("id", "客户")));
        s.on("/brokerapp/client/saveOrUpdate", true, CustomerApi::save);
        s.on("/brokerapp/client/delete", true, r -> {
            r.store.table("customers").remove(customer(r, r.need("id", "客户")));
            return null;
        });
    }

    private static JsonObject customer(ApiServer.Req r, String id) {
        JsonObject c = r.store.get("customers", "id", id, "客户");
        if (!r.uid().equals(str(c, "brokerId"))) throw new ApiServer.Fail(404, "客户不存在");
        return c;
    }

    private static Object save(ApiServer.Req r) {
        String id = r.s("id");
        boolean create = id == null || id.equals("0");
        JsonObject c = create ? new JsonObject() : customer(r, id);
        if (create || r.s("name") != null || r.s("phone") != null) {
            r.need("name", "客户姓名");
            if (!Store.isPhone(r.s("phone"))) throw new ApiServer.Fail(400, "请输入正确的11位手机号");
        }
        for (JsonObject other : r.store.where("customers", "brokerId", r.uid())) {
            if (other != c && str(other, "phone").equals(r.s("phone"))) throw new ApiServer.Fail(400, "该客户已存在");
        }
        for (String k : FIELDS) if (r.s(k) != null) c.addProperty(k, r.s(k));
        if (create) add(r, c, "手动输入");
        return c;
    }

    /**
     * Files a new customer under the broker. The channel it came by (手动输入, 微信网店, 报备) is what the list's
     * `sources` filter matches; `source` shows the broker's own 客户来源 when he gave one, else the channel.
     */
    static void add(ApiServer.Req r, JsonObject c, String channel) {
        c.addProperty("id", Integer.parseInt(r.store.newId()));
        c.addProperty("channel", channel);
        if (!c.has("source")) c.addProperty("source", channel);
        c.addProperty("brokerId", r.uid());
        c.addProperty("brokerName", str(r.user, "realName"));
        c.addProperty("brokerPhone", str(r.user, "tel"));
        c.addProperty("brokerCompanyId", str(r.user, "orgId"));
        c.addProperty("brokerCompanyName", str(r.user, "companyName"));
        c.addProperty("createTime", Store.now());
        c.addProperty("status", "1");
        r.store.table("customers").add(0, c);
    }

    private static Object list(ApiServer.Req r) {
        String key = r.s("key"), level = r.s("level"), source = r.s("sources");
        List<String> uses = r.list("use"), layouts = r.list("houseType");
        Set<String> regions = areas(r.s("region"));
        // Budgets in 万: customers whose budget range meets [budgetMin, budgetMax].
        double lo = num(r.s("budgetMin")), hi = num(r.s("budgetMax"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.where("customers", "brokerId", r.uid())) {
            double min = num(str(c, "minBudget")), max = num(str(c, "maxBudget"));
            if (max == 0) max = min;
            Set<String> wanted = areas(str(c, "requireArea"));
            if (key != null && !(str(c, "name") + str(c, "phone")).contains(key)
                    || level != null && !level.equals(str(c, "level"))
                    || source != null && !source.equals(str(c, "channel"))
                    || !uses.isEmpty() && Collections.disjoint(uses, split(str(c, "use")))
                    || !layouts.isEmpty() && Collections.disjoint(layouts, split(str(c, "requireLayout")))
                    || regions != null && wanted != null && Collections.disjoint(regions, wanted)
                    || (lo > 0 || hi > 0) && (max == 0 || hi > 0 && min > hi || max < lo)) continue;
            out.add(c);
        }
        return ApiServer.page(r, out);
    }

    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String v : joined.split(",")) out.add(v.trim());
        return out;
    }

    /** The district names of "区/街道 街道;区2/…" (',' or ';' between districts); null for none or 不限. */
    private static Set<String> areas(String text) {
        if (text == null || text.contains("不限")) return null;
        Set<String> out = new HashSet<>();
        for (String part : text.split("[,;]")) if (!part.trim().isEmpty()) out.add(part.split("/")[0].trim());
        return out;
    }
}

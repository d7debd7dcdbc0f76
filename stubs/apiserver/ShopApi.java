/*
 * Stand-in for the app's backend (see ApiServer): the broker's WeChat shop (its building pool, showcase and main
 * buildings/communities) and the shop's visitor logs, which the mini-program writes (seeded here).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static apiserver.Store.str;

class ShopApi {
    /** Kinds of shop rows: the pool (我的楼盘), the showcase (橱窗), main communities and main buildings. */
    private static final String SOURCE = "source", SHOW = "show", COMMUNITY = "community", MAIN = "main";

    static void register(ApiServer s) {
        s.on("/brokerapp/weixinsale/index", true, ShopApi::index);
        s.on("/brokerapp/weixinsale/mybuildingcount", true, r -> entries(r.store, r.uid(), SOURCE).size());
        s.on("/brokerapp/weixinsale/mybuildinglist", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : entries(r.store, r.uid(), SOURCE)) {
                JsonObject v = view(r, row);
                if (r.s("buildingName") == null || str(v, "name").contains(r.s("buildingName"))) out.add(v);
            }
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/weixinsale/addbatchmybuilding", true, r -> add(r, 100, "我的楼盘最多100个", SOURCE));
        s.on("/brokerapp/weixinsale/deletemybuilding", true, r -> remove(r, "id", r.list("interestIds"), SOURCE));
        s.on("/brokerapp/my/deletemybuildingbyhouseid", true, r -> remove(r, "houseId", r.list("houseIds"), SOURCE));
        s.on("/brokerapp/weixinsale/updateTop", true, r -> {
            JsonObject row = row(r, r.need("buildingId", "楼盘"), SOURCE);
            row.addProperty("isTop", "1".equals(r.s("top")) ? 1 : 0);
            return null;
        });
        s.on("/brokerapp/weixinsale/showlist", true, r -> views(r, SHOW));
        s.on("/brokerapp/weixinsale/addbatchshow", true, r -> add(r, 6, "新房橱窗最多6个楼盘", SHOW));
        s.on("/brokerapp/weixinsale/deleteshow", true, r -> remove(r, "id", r.list("interestIds"), SHOW));
        s.on("/brokerapp/weixinsale/sortshow", true, r -> {
            List<String> order = r.list("houseids");
            for (int k = 0; k < order.size(); k++) row(r, order.get(k), SHOW).addProperty("sort", k);
            // The editor sends the showcase as it holds it: the buildings swiped out of it leave it.
            r.store.table("shop").removeIf(row -> r.uid().equals(str(row, "brokerId")) && SHOW.equals(str(row, "kind")) && !order.contains(str(row, "houseId")));
            return null;
        });
        s.on("/brokerapp/weixinsale/myshowcommunity", true, r -> views(r, COMMUNITY));
        s.on("/brokerapp/weixinsale/myshowbuilding", true, r -> views(r, MAIN));
        s.on("/brokerapp/weixinsale/addbatchmyshowcommunity", true, r -> add(r, 5, "主营楼盘最多5个", COMMUNITY, MAIN));
        s.on("/brokerapp/weixinsale/addbatchmyshowbuilding", true, r -> add(r, 5, "主营楼盘最多5个", MAIN, COMMUNITY));
        s.on("/brokerapp/weixinsale/deletemyshowcommunity", true, r -> remove(r, "houseId", r.list("houseids"), COMMUNITY));
        s.on("/brokerapp/weixinsale/deletemyshowbuilding", true, r -> remove(r, "houseId", r.list("houseids"), MAIN));

        s.on("/brokerapp/brokerMiniprogramlog/brokerFollow", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : guests(r)) if (g.get("followMe").getAsBoolean()) out.add(g);
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/brokerMiniprogramlog/findByBrokerIdIn7Day", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : visits(r, null)) if (Store.parseTime(str(v, "createDate")) > System.currentTimeMillis() - 7 * Store.DAY) out.add(v);
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/brokerMiniprogramlog/guestListByBrokerId", true, r -> {
            // hasTel 1: only visitors who left a phone; any other value: all of them.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : guests(r)) if (!"1".equals(r.s("hasTel")) || str(g, "weixinTel") != null) out.add(g);
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/brokerMiniprogramlog/guestDetail", true, r -> {
            String openId = r.need("openId", "访客");
            for (JsonObject g : guests(r)) if (openId.equals(str(g, "openId"))) return g;
            throw new ApiServer.Fail(404, "访客不存在");
        });
        s.on("/brokerapp/brokerMiniprogramlog/guestHistory", true, r -> ApiServer.page(r, visits(r, r.need("openId", "访客"))));
    }

    /** The shop's front page: visitor counts and the showcase and main lists. */
    private static Object index(ApiServer.Req r) {
        List<JsonObject> guests = guests(r), logs = visits(r, null);
        int week = 0, follow = 0;
        for (JsonObject v : logs) if (Store.parseTime(str(v, "createDate")) > System.currentTimeMillis() - 7 * Store.DAY) week++;
        for (JsonObject g : guests) if (g.get("followMe").getAsBoolean()) follow++;
        JsonObject o = new JsonObject();
        o.addProperty("visitCountInSevenDay", week);
        o.addProperty("visitCountForAll", logs.size());
        o.addProperty("followMeCount", follow);
        o.addProperty("popularizeCount", guests.size());
        o.addProperty("myBuildingCount", entries(r.store, r.uid(), SOURCE).size());
        o.addProperty("selectBuildingCount", entries(r.store, r.uid(), SHOW).size());
        String[][] lists = {{"showList", SHOW}, {"myShowBuilding", MAIN}, {"myShowCommunity", COMMUNITY}};
        for (String[] l : lists) {
            JsonArray a = new JsonArray();
            for (JsonObject v : views(r, l[1])) a.add(v);
            o.add(l[0], a);
        }
        return o;
    }

    /** The broker's rows of one kind: pinned first, the showcase in its order, else newest first. */
    static List<JsonObject> entries(Store store, String uid, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where("shop", "brokerId", uid)) if (kind.equals(str(row, "kind"))) out.add(row);
        out.sort(Comparator.comparingInt((JsonObject o) -> -o.get("isTop").getAsInt()).thenComparingInt(o -> o.get("sort").getAsInt()));
        return out;
    }

    private static JsonObject view(ApiServer.Req r, JsonObject row) {
        JsonObject v = BuildingApi.item(r, r.store.find("buildings", "id", str(row, "houseId")));
        v.addProperty("interestId", str(row, "id"));
        v.add("isTop", row.get("isTop"));
        return v;
    }

    private static List<JsonObject> views(ApiServer.Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : entries(r.store, r.uid(), kind)) out.add(view(r, row));
        return out;
    }

    private static JsonObject row(ApiServer.Req r, String houseId, String kind) {
        for (JsonObject row : entries(r.store, r.uid(), kind)) if (houseId.equals(str(row, "houseId"))) return row;
        throw new ApiServer.Fail(404, "楼盘不在列表中");
    }

    /** Adds the buildings in houseids to the kind, at most max rows over it and the kinds that share its limit. */
    private static Object add(ApiServer.Req r, int max, String full, String kind, String... sharing) {
        List<String> ids = r.list("houseids");
        if (ids.isEmpty()) throw new ApiServer.Fail(400, "请选择楼盘");
        Set<String> have = new HashSet<>();
        for (JsonObject row : entries(r.store, r.uid(), kind)) have.add(str(row, "houseId"));
        int count = have.size();
        for (String k : sharing) count += entries(r.store, r.uid(), k).size();
        List<String> fresh = new ArrayList<>();
        for (String id : ids) {
            r.store.get("buildings", "id", id, "楼盘");
            if (have.add(id)) fresh.add(id);
        }
        if (count + fresh.size() > max) throw new ApiServer.Fail(400, full);
        for (String id : fresh) {
            JsonObject row = new JsonObject();
            int n = Integer.parseInt(r.store.newId());
            row.addProperty("id", String.valueOf(n));
            row.addProperty("brokerId", r.uid());
            row.addProperty("houseId", id);
            row.addProperty("kind", kind);
            row.addProperty("isTop", 0);
            // The showcase keeps the order of adding; the other lists show the newest first.
            row.addProperty("sort", kind.equals(SHOW) ? n : -n);
            r.store.table("shop").add(row);
        }
        return null;
    }

    private static Object remove(ApiServer.Req r, String key, List<String> values, String kind) {
        if (values.isEmpty()) throw new ApiServer.Fail(400, "请选择楼盘");
        r.store.table("shop").removeIf(row -> r.uid().equals(str(row, "brokerId")) && kind.equals(str(row, "kind")) && values.contains(str(row, key)));
        return null;
    }

    /** The broker's shop visitors, latest visit first. */
    private static List<JsonObject> guests(ApiServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.where("guests", "brokerId", r.uid())) {
            JsonObject v = Store.pick(g, "openId", "name", "logoUrl", "weixinTel", "followMe");
            v.addProperty("id", str(g, "openId"));
            String last = "";
            for (JsonObject log : r.store.where("visits", "openId", str(g, "openId"))) {
                if (str(log, "createDate").compareTo(last) > 0) last = str(log, "createDate");
            }
            v.addProperty("lastDate", last);
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "lastDate")).reversed());
        return out;
    }

    /** The broker's visit logs (of one visitor when openId is given), newest first. */
    private static List<JsonObject> visits(ApiServer.Req r, String openId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : r.store.where("visits", "brokerId", r.uid())) {
            if (openId != null && !openId.equals(str(log, "openId"))) continue;
            JsonObject v = log.deepCopy();
            JsonObject g = r.store.find("guests", "openId", str(log, "openId"));
            v.add("name", g.get("name"));
            v.add("logoUrl", g.get("logoUrl"));
            v.add("weixinTel", g.get("weixinTel"));
            v.addProperty("brokerName", str(r.user, "realName"));
            int times = 0, here = 0;
            for (JsonObject other : r.store.where("visits", "openId", str(log, "openId"))) {
                times++;
                if (String.valueOf(str(log, "buildingId")).equals(str(other, "buildingId"))) here++;
            }
            v.addProperty("visitTimes", String.valueOf(times));
            v.addProperty("visitBuildingTimes", String.valueOf(here));
            JsonObject b = r.store.find("buildings", "id", str(log, "buildingId"));
            if (b != null) {
                v.addProperty("buildingName", str(b, "name"));
                v.addProperty("buildingImage", BuildingApi.firstImage(b));
                v.addProperty("averagePrice", str(b, "averagePrice"));
                v.addProperty("layoutType", str(b, "layoutType"));
                v.addProperty("floorRage", str(b, "floorRage"));
                v.addProperty("mapath", "pages/house/detail?houseId=" + str(b, "id"));
            } else {
                v.addProperty("mapath", "pages/broker/index?brokerId=" + r.uid());
            }
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "createDate")).reversed());
        return out;
    }
}

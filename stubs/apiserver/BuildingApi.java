/*
 * Stand-in for the app's backend (see ApiServer): buildings (list, details, images, layouts, commission plans and
 * settlement rules, mini-program codes), regions, the home counters, ads, versions and the broker's liked buildings.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apiserver.Store.num;
import static apiserver.Store.pick;
import static apiserver.Store.str;

class BuildingApi {
    private static final String[] LIST = {"id", "name", "address", "addressArea", "area", "layoutType", "averagePrice", "totalPrice",
            "grayTag", "blueTag", "leftTopTag", "showContentOnBroker", "takeLookCount", "detailAddress", "visitRule", "remarkRule",
            "dealRule", "longitude", "latitude", "scheme"};

    static void register(ApiServer s) {
        s.on("/brokerapp/building/list", false, BuildingApi::list);
        s.on("/brokerapp/building/detail", false, BuildingApi::detail);
        s.on("/brokerapp/building/moredetail", false, BuildingApi::moreDetail);
        s.on("/brokerapp/building/ineedsale", false, BuildingApi::sale);
        s.on("/brokerapp/building/ineedcustomer", false, r -> pick(building(r, "houseId"), "hots", "showDays"));
        s.on("/brokerapp/building/recommendlist", false, BuildingApi::recommend);
        s.on("/brokerapp/building/getBuildingImages", false, BuildingApi::images);
        s.on("/brokerapp/building/settlementrulelist", false, r -> ApiServer.page(r, rules(building(r, "houseId"))));
        s.on("/brokerapp/building/qrcodeimg", false, r -> {
            String id = str(building(r, "houseId"), "id");
            return new ApiServer.Raw("image/png", r.store.images.get(r.store.codeImage("house" + id, "house:" + id).substring(5).replace(".png", "")));
        });
        s.on("/brokerapp/homepage", true, BuildingApi::home);
        s.on("/brokerapp/adlist", false, r -> ApiServer.page(r, r.store.where("ads", "code", r.need("code", "广告位"))));
        s.on("/brokerapp/versionlist", false, BuildingApi::versions);
        s.on("/brokerapp/city", false, r -> r.s("provinceCode") == null ? r.store.table("cities") : r.store.where("cities", "provinceCode", r.s("provinceCode")));
        s.on("/brokerapp/area", false, r -> {
            JsonObject city = r.store.find("cities", "cityName", cityName(r.store, r.need("cityName", "城市")));
            return city == null ? new ArrayList<JsonObject>() : r.store.where("areas", "cityCode", str(city, "cityCode"));
        });
        s.on("/brokerapp/street", false, r -> r.store.where("streets", "areaCode", r.need("areaCode", "区域")));
        s.on("/brokerapp/my/isinterestbuilding", true, r -> {
            String id = str(building(r, "houseid"), "id");
            List<JsonObject> rows = "2".equals(r.s("type")) ? ShopApi.entries(r.store, r.uid(), "source") : likes(r);
            for (JsonObject row : rows) if (id.equals(str(row, "houseId"))) return 1;
            return 0;
        });
        s.on("/brokerapp/my/addfollowbuilding", true, r -> {
            String id = str(building(r, "houseId"), "id");
            for (JsonObject row : likes(r)) if (id.equals(str(row, "houseId"))) return null;
            JsonObject like = new JsonObject();
            like.addProperty("id", r.store.newId());
            like.addProperty("brokerId", r.uid());
            like.addProperty("houseId", id);
            r.store.table("likes").add(0, like);
            return null;
        });
        s.on("/brokerapp/my/deletefollowbuildingbyhouseid", true, r -> {
            List<String> ids = r.list("houseIds");
            r.store.table("likes").removeIf(l -> r.uid().equals(str(l, "brokerId")) && ids.contains(str(l, "houseId")));
            return null;
        });
        s.on("/brokerapp/my/myfollowbuilding", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : likes(r)) out.add(item(r, r.store.find("buildings", "id", str(l, "houseId"))));
            return ApiServer.page(r, out);
        });
    }

    /** The building named by the request field, or a refusal. */
    static JsonObject building(ApiServer.Req r, String key) {
        return r.store.get("buildings", "id", r.need(key, "楼盘"), "楼盘");
    }

    /** A building as list items show it; distance in metres from the request's latitude/longitude when sent. */
    static JsonObject item(ApiServer.Req r, JsonObject b) {
        JsonObject o = pick(b, LIST);
        o.addProperty("firstImageUrl", firstImage(b));
        o.addProperty("mapath", "pages/house/detail?houseId=" + str(b, "id"));
        o.addProperty("buildingQRUrl", r.store.base + "/brokerapp/building/qrcodeimg?houseId=" + str(b, "id"));
        double lat = num(r.s("latitude")), lng = num(r.s("longitude"));
        if (lat > 0 && lng > 0) o.addProperty("distance", String.valueOf(Math.round(metres(lat, lng, b))));
        return o;
    }

    static String firstImage(JsonObject b) {
        for (Map.Entry<String, JsonElement> group : b.getAsJsonObject("photos").entrySet()) {
            return group.getValue().getAsJsonArray().get(0).getAsString();
        }
        return null;
    }

    static double metres(double lat, double lng, JsonObject o) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(str(o, "latitude")));
        double dLng = Math.toRadians(num(str(o, "longitude")) - lng);
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The seeded city name that a name sent by the app means ("杭州" or "杭州市"). */
    static String cityName(Store store, String name) {
        for (JsonObject c : store.table("cities")) {
            if (str(c, "cityName").equals(name) || str(c, "shortName").equals(name)) return str(c, "cityName");
        }
        return name;
    }

    private static Object list(ApiServer.Req r) {
        String city = r.s("city") == null ? null : cityName(r.store, r.s("city"));
        String areaId = r.s("areaId"), area = r.s("area"), key = r.s("buildingName"), tag = r.s("tag");
        List<String> layouts = r.list("layout"), types = r.list("propertyType");
        double min = num(r.s("priceMin")), max = num(r.s("priceMax"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : r.store.table("buildings")) {
            double price = num(str(b, "totalPrice"));
            if (city != null && !city.equals(str(b, "city"))
                    || areaId != null && !areaId.equals(str(b, "areaCode"))
                    || areaId == null && area != null && !area.equals(str(b, "addressArea"))
                    || key != null && !str(b, "name").contains(key) && !str(b, "address").contains(key)
                    || !layouts.isEmpty() && Collections.disjoint(layouts, Arrays.asList(str(b, "layoutType").split(",")))
                    || !types.isEmpty() && !types.contains(str(b, "propertyType"))
                    || min > 0 && price < min || max > 0 && price > max
                    || tag != null && !(str(b, "grayTag") + "," + str(b, "blueTag")).contains(tag)) continue;
            hits.add(b);
        }
        String order = String.valueOf(r.s("order"));
        double lat = num(r.s("latitude")), lng = num(r.s("longitude"));
        if (order.equals("0") && lat > 0) {
            hits.sort(Comparator.comparingDouble(b -> metres(lat, lng, b)));
        } else if (order.equals("1")) {
            hits.sort(Comparator.comparing((JsonObject b) -> str(b, "openTime")).reversed());
        } else if (order.equals("2")) {
            long since = System.currentTimeMillis() - 7 * Store.DAY;
            hits.sort(Comparator.comparingInt((JsonObject b) -> {
                int n = 0;
                for (JsonObject m : r.store.where("remarks", "houseId", str(b, "id"))) if (Store.parseTime(str(m, "createTime")) > since) n++;
                return -n;
            }));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : hits) out.add(item(r, b));
        return ApiServer.page(r, out);
    }

    private static Object detail(ApiServer.Req r) {
        JsonObject b = building(r, "houseId");
        JsonObject o = pick(b, "id", "address", "averagePrice", "blueTag", "tel", "totalPrice", "latitude", "longitude", "detailAddress",
                "openTime", "salesType", "yearsPropertyRights", "parkingSpacePercent", "developerName");
        JsonObject item = item(r, b);
        o.addProperty("buildingName", str(b, "name"));
        o.add("firstImageUrl", item.get("firstImageUrl"));
        o.add("mapath", item.get("mapath"));
        o.add("buildingQRUrl", item.get("buildingQRUrl"));
        JsonObject matching = b.getAsJsonObject("matching").deepCopy();
        matching.addProperty("houseId", str(b, "id"));
        o.add("buildingMatching", matching);
        o.add("buildingLayout", layouts(b));
        return o;
    }

    private static JsonArray layouts(JsonObject b) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : b.getAsJsonArray("layouts")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("id", str(b, "id") + "-" + ++n);
            l.addProperty("houseId", str(b, "id"));
            l.addProperty("propertyType", str(b, "propertyType"));
            out.add(l);
        }
        return out;
    }

    private static Object moreDetail(ApiServer.Req r) {
        JsonObject b = building(r, "houseId");
        JsonObject o = new JsonObject();
        JsonObject base = pick(b, "name", "address", "detailAddress", "volumetricRate", "greenRatio",
                "numberOfHousehold", "totalCarPlace", "carPlaceRatio", "manageCompany");
        // The app shows floorRage as the built area (平方米): the building's range of unit areas.
        base.addProperty("floorRage", str(b, "area"));
        o.add("buildingBaseInfo", base);
        JsonObject market = pick(b, "averagePrice", "totalPrice", "openTime", "deliverTime", "salesType", "salesOfficeAddress");
        market.addProperty("salesOfficePhone1", str(b, "tel"));
        o.add("buildingMarket", market);
        o.add("buildingDeveloper", pick(b, "developerName", "developerBrand", "investorName"));
        o.add("buildingProperty", pick(b, "propertyType", "managementFee", "buildingType", "yearsPropertyRights", "averagePrice", "totalPrice"));
        JsonObject info = pick(b, "name", "openTime", "decoration");
        JsonArray layoutTypes = new JsonArray();
        for (String t : str(b, "layoutType").split(",")) layoutTypes.add(t);
        info.add("layoutType", layoutTypes);
        o.add("buildingInfo", info);
        for (Map.Entry<String, JsonElement> part : o.entrySet()) part.getValue().getAsJsonObject().addProperty("houseId", str(b, "id"));
        o.add("buildingLayout", layouts(b));
        return o;
    }

    /** The commission side of a building: its project manager, promotion plan and settlement rules. */
    private static Object sale(ApiServer.Req r) {
        JsonObject b = building(r, "houseId");
        JsonObject m = b.getAsJsonObject("manager");
        JsonObject o = new JsonObject();
        o.addProperty("projectManagerName", str(m, "name"));
        o.addProperty("projectManagerTel", str(m, "tel"));
        o.addProperty("projectManagerLogo", str(m, "logo"));
        o.addProperty("projectManagerInfo", str(m, "info"));
        o.add("projectManagerZan", m.get("zan"));
        o.add("projectManagerTag", m.get("tags"));
        o.add("projectPromotionPlan", plan(b));
        List<JsonObject> rules = rules(b);
        o.add("projectSettlementRule", rules.get(0));
        o.addProperty("projectSettlementRuleStr", str(rules.get(0), "showContentOnBroker"));
        o.addProperty("showContentOnBroker", str(b, "showContentOnBroker"));
        JsonArray news = new JsonArray();
        for (JsonObject n : r.store.where("news", "houseId", str(b, "id"))) {
            JsonObject one = pick(n, "id", "title", "content", "createTime", "subject");
            one.addProperty("projectId", str(b, "id"));
            one.add("imagesUrl", n.has("imageUrl") ? n.get("imageUrl") : new JsonArray());
            news.add(one);
        }
        o.add("projectNews", news);
        return o;
    }

    /** The building's promotion plan (报备 and 带看 rules). */
    static JsonObject plan(JsonObject b) {
        JsonObject p = b.getAsJsonObject("plan").deepCopy();
        p.addProperty("id", str(b, "id"));
        p.addProperty("projectId", str(b, "id"));
        return p;
    }

    static List<JsonObject> rules(JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            rule.addProperty("id", str(b, "id") + "-" + (out.size() + 1));
            rule.addProperty("projectId", str(b, "id"));
            out.add(rule);
        }
        return out;
    }

    /** Other buildings of the same city, those of the same district first. */
    private static Object recommend(ApiServer.Req r) {
        JsonObject b = building(r, "houseId");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject o : r.store.where("buildings", "city", str(b, "city"))) if (o != b) near.add(o);
        near.sort(Comparator.comparingInt(o -> str(o, "areaCode").equals(str(b, "areaCode")) ? 0 : 1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : near.subList(0, Math.min(5, near.size()))) out.add(item(r, o));
        return out;
    }

    private static Object images(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> group : building(r, "houseId").getAsJsonObject("photos").entrySet()) {
            JsonArray images = new JsonArray();
            for (JsonElement url : group.getValue().getAsJsonArray()) {
                JsonObject i = new JsonObject();
                i.add("url", url);
                i.addProperty("name", group.getKey() + (images.size() + 1));
                i.addProperty("type", group.getKey());
                i.addProperty("position", String.valueOf(images.size()));
                images.add(i);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", group.getKey());
            g.add("images", images);
            out.add(g);
        }
        return out;
    }

    /** Home counters: the broker's 报备, those visited, and the deals the projects recorded. */
    private static Object home(ApiServer.Req r) {
        int remarks = 0, visits = 0;
        for (JsonObject m : r.store.where("remarks", "brokerId", r.uid())) {
            remarks++;
            if (str(m, "state").equals("已带看") || str(m, "state").equals("已成交")) visits++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("remarkCount", remarks);
        o.addProperty("visitCount", visits);
        o.addProperty("dealCount", r.store.where("trades", "brokerId", r.uid()).size());
        return o;
    }

    /** Versions newer than the one installed; an empty list means up to date. Paid under "data". */
    private static Object versions(ApiServer.Req r) {
        String installed = r.need("version", "版本号");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject v : r.store.where("versions", "platform", r.need("platform", "平台"))) {
            if (compare(str(v, "version"), installed) > 0) newer.add(v);
        }
        newer.sort((a, c) -> compare(str(c, "version"), str(a, "version")));
        return ApiServer.envelope(200, "成功", "data", ApiServer.page(r, newer));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = (int) (num(k < x.length ? x[k] : "0") - num(k < y.length ? y[k] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    private static List<JsonObject> likes(ApiServer.Req r) {
        return r.store.where("likes", "brokerId", r.uid());
    }
}

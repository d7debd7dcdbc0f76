/*
 * Stand-in for the app's backend (see ApiServer): stores (search, nearest, detail), binding the broker to a store
 * and leaving it, colleagues, requests for cooperation, and the broker's service contact.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.Store.num;
import static apiserver.Store.str;

class OrgApi {
    static void register(ApiServer s) {
        s.on("/brokerapp/org/listByCityCodeAndKey", true, r -> {
            String key = r.need("key", "关键字");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.store.where("stores", "cityCode", r.need("cityCode", "城市"))) {
                if ((str(o, "storeName") + str(o, "storeAddress") + str(o, "companyName")).contains(key)) out.add(view(r, o));
            }
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/org/listByCityCodeOrderByDistance", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.store.where("stores", "cityCode", r.need("cityCode", "城市"))) out.add(view(r, o));
            if (num(r.s("x")) > 0) out.sort(Comparator.comparingDouble(o -> num(str(o, "distance"))));
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/org/detail", true, r -> view(r, r.store.get("stores", "id", r.need("orgId", "门店"), "门店")));
        s.on("/brokerapp/my/joinorg", true, r -> {
            JsonObject o = r.store.get("stores", "orgNo", r.need("orgNo", "门店"), "门店");
            r.user.addProperty("orgId", str(o, "id"));
            r.user.addProperty("orgNo", str(o, "orgNo"));
            r.user.addProperty("storeName", str(o, "storeName"));
            r.user.addProperty("companyName", str(o, "companyName"));
            r.user.addProperty("companyAddress", str(o, "storeAddress"));
            r.user.addProperty("isManager", "0");
            return null;
        });
        s.on("/brokerapp/my/sendleavesms", true, r -> {
            if (str(r.user, "orgNo") == null) throw new ApiServer.Fail(400, "尚未绑定门店");
            r.store.sendSms(str(r.user, "tel"));
            r.message = "验证码已发送";
            return null;
        });
        s.on("/brokerapp/my/leaveorg", true, r -> {
            if (!r.store.useSms(str(r.user, "tel"), r.s("code"))) throw new ApiServer.Fail(400, "验证码错误");
            for (String k : new String[]{"orgId", "orgNo", "storeName", "companyName", "companyAddress"}) r.user.remove(k);
            r.user.addProperty("isManager", "0");
            return null;
        });
        s.on("/brokerapp/my/mycolleagues", true, r -> {
            String orgNo = r.s("orgNo") != null ? r.s("orgNo") : str(r.user, "orgNo");
            String name = r.s("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.store.where("users", "orgNo", orgNo)) {
                if (name == null || (str(u, "realName") + str(u, "name")).contains(name)) out.add(UserApi.view(r.store, u, false));
            }
            out.sort(Comparator.comparing((JsonObject u) -> !"1".equals(str(u, "isManager"))));
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/org/cooperationSaveOrUpdate", true, r -> {
            JsonObject c = Store.pick(r.json, "storeName", "managerName", "managerTel", "cityName", "cityCode");
            for (String k : new String[]{"storeName", "managerName", "cityName"}) {
                if (str(c, k) == null || str(c, k).trim().isEmpty()) throw new ApiServer.Fail(400, "请填写完整的门店信息");
            }
            if (!Store.isPhone(str(c, "managerTel"))) throw new ApiServer.Fail(400, "请输入正确的店长手机号");
            c.addProperty("brokerId", r.uid());
            c.addProperty("brokerName", str(r.user, "realName"));
            c.addProperty("createDate", Store.now());
            r.store.table("cooperations").add(c);
            return null;
        });
        s.on("/brokerapp/org/getBusinessUserByUserNo", true, r -> {
            JsonObject o = r.store.find("stores", "orgNo", str(r.user, "orgNo"));
            JsonObject service = o != null ? r.store.find("serviceUsers", "userNo", str(o, "businessUserNo"))
                    : r.store.find("serviceUsers", "cityCode", str(r.user, "cityCode"));
            if (service == null) throw new ApiServer.Fail(404, "暂无服务专员");
            return service;
        });
    }

    /** A store as the app reads it: its members, managers ([id, name, tel] each) and distance in km. */
    private static JsonObject view(ApiServer.Req r, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("latitude");
        v.remove("longitude");
        JsonArray managers = new JsonArray();
        List<JsonObject> members = r.store.where("users", "orgNo", str(o, "orgNo"));
        for (JsonObject u : members) {
            if (!"1".equals(str(u, "isManager"))) continue;
            JsonArray m = new JsonArray();
            m.add(str(u, "id"));
            m.add(str(u, "realName"));
            m.add(str(u, "tel"));
            managers.add(m);
        }
        v.add("managerList", managers);
        v.addProperty("memberCount", members.size());
        v.addProperty("brokerUserCount", String.valueOf(members.size()));
        double lat = num(r.s("x")), lng = num(r.s("y"));
        if (lat > 0 && lng > 0) v.addProperty("distance", String.format("%.1f", BuildingApi.metres(lat, lng, o) / 1000));
        return v;
    }
}

/*
 * Stand-in for the app's backend (see ApiServer): 报备 (a broker reports a customer to a building), the visit sheet
 * that follows it, the visit's proofs, and the broker's commissions.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static apiserver.Store.num;
import static apiserver.Store.str;

class RemarkApi {
    private static final int MAX_PROOFS = 9;

    static void register(ApiServer s) {
        s.on("/brokerapp/remark/mylist", true, RemarkApi::list);
        s.on("/brokerapp/remark/getProjectPromotionPlan", true, r -> {
            JsonObject plan = BuildingApi.plan(BuildingApi.building(r, "houseId"));
            plan.addProperty("serverTime", Store.now());
            return plan;
        });
        s.on("/brokerapp/remark/addRemark", true, RemarkApi::add);
        s.on("/brokerapp/remark/detail", true, r -> view(r, remark(r, "id", r.need("remarkId", "报备"))));
        s.on("/brokerapp/remark/visitdetailbyremarkid", true, r -> {
            JsonObject v = view(r, remark(r, "id", r.need("remarkId", "报备")));
            if (str(v, "visitId") == null) throw new ApiServer.Fail(400, "带看单尚未生成");
            return v;
        });
        s.on("/brokerapp/remark/proofDetail", true, r -> view(r, remark(r, "visitId", r.need("visitId", "带看单"))));
        s.on("/brokerapp/remark/uploadproof", true, RemarkApi::uploadProof);
        s.on("/brokerapp/remark/deleteProofImg", true, r -> {
            String id = r.need("imageId", "图片");
            for (JsonObject m : r.store.where("remarks", "brokerId", r.uid())) {
                for (JsonElement e : m.getAsJsonArray("proofImages")) {
                    if (id.equals(str(e.getAsJsonObject(), "id"))) {
                        m.getAsJsonArray("proofImages").remove(e);
                        return e;
                    }
                }
            }
            throw new ApiServer.Fail(404, "图片不存在");
        });
        s.on("/brokerapp/remark/uploadproofInfo", true, r -> {
            JsonObject m = remark(r, "visitId", r.need("visitId", "带看单"));
            if (m.getAsJsonArray("proofImages").size() == 0) throw new ApiServer.Fail(400, "请上传带看凭证");
            String time = r.need("visitTime", "带看时间");
            if (Store.parseTime(time) < 0) throw new ApiServer.Fail(400, "带看时间格式错误");
            m.addProperty("proofInfo", r.s("info"));
            m.addProperty("newVisitTime", time);
            m.addProperty("uploadTime", Store.now());
            // With no site staff to scan the visit code, the proofs stand for the visit.
            m.addProperty("state", "已带看");
            return null;
        });
        s.on("/brokerapp/my/mybrokeragcharges", true, r -> {
            double paid = 0, owed = 0;
            JsonArray trades = new JsonArray();
            for (JsonObject t : r.store.where("trades", "brokerId", r.uid())) {
                paid += num(str(t, "paidBrokeragCharges"));
                owed += num(str(t, "arrearageBrokeragCharges"));
                trades.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("paidBrokeragCharges", String.valueOf(Math.round(paid)));
            o.addProperty("arrearageBrokeragCharges", String.valueOf(Math.round(owed)));
            o.add("tradeList", trades);
            return o;
        });
    }

    /** The broker's own 报备 by id or visitId. */
    private static JsonObject remark(ApiServer.Req r, String key, String value) {
        JsonObject m = r.store.get("remarks", key, value, "报备");
        if (!r.uid().equals(str(m, "brokerId"))) throw new ApiServer.Fail(404, "报备不存在");
        return m;
    }

    private static Object add(ApiServer.Req r) {
        JsonObject body = r.json;
        String name = str(body, "name"), tel = str(body, "tel"), idCard = str(body, "idCard");
        if (name == null || name.trim().isEmpty()) throw new ApiServer.Fail(400, "客户姓名不能为空");
        if (!Store.isPhone(tel)) throw new ApiServer.Fail(400, "请输入正确的11位手机号");
        JsonObject b = r.store.get("buildings", "id", str(body, "houseId"), "楼盘");
        long arrival = Store.parseTime(str(body, "timeOfArrival"));
        if (arrival < 0) throw new ApiServer.Fail(400, "请选择到访时间");
        JsonObject plan = b.getAsJsonObject("plan");
        int span = plan.get("spanTime").getAsInt();
        if (plan.get("needAppointment").getAsBoolean() && arrival < System.currentTimeMillis() + span * 60000L) {
            throw new ApiServer.Fail(400, "预约带看时间要大于" + span + "分钟");
        }
        if (plan.get("needIdCard").getAsBoolean() && (idCard == null || idCard.trim().isEmpty())) {
            throw new ApiServer.Fail(400, "该楼盘报备需填写客户身份证号");
        }
        JsonObject m = Store.pick(body, "name", "tel", "sex", "message", "timeOfArrival", "idCard");
        String id = r.store.newId();
        m.addProperty("id", id);
        m.addProperty("houseId", Integer.parseInt(str(b, "id")));
        m.addProperty("houseName", str(b, "name"));
        m.addProperty("totalPrice", str(b, "totalPrice"));
        m.addProperty("firstImageUrl", BuildingApi.firstImage(b));
        m.addProperty("houseManagerName", str(b.getAsJsonObject("manager"), "name"));
        m.addProperty("houseManagerTel", str(b.getAsJsonObject("manager"), "tel"));
        m.addProperty("brokerId", r.uid());
        m.addProperty("brokerUserName", str(r.user, "realName"));
        m.addProperty("brokerUserTel", str(r.user, "tel"));
        m.addProperty("brokerCompanyName", str(r.user, "companyName"));
        m.addProperty("storeId", str(r.user, "orgId"));
        m.addProperty("storeName", str(r.user, "storeName"));
        m.addProperty("createTime", Store.now());
        m.addProperty("state", "已报备");
        m.add("proofImages", new JsonArray());
        JsonObject customer = null;
        for (JsonObject c : r.store.where("customers", "brokerId", r.uid())) if (tel.equals(str(c, "phone"))) customer = c;
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("name", name);
            customer.addProperty("phone", tel);
            customer.add("sex", body.get("sex"));
            customer.addProperty("buildingId", str(b, "id"));
            customer.addProperty("buildingName", str(b, "name"));
            CustomerApi.add(r, customer, "报备");
        }
        m.addProperty("clientId", str(customer, "id"));
        r.store.table("remarks").add(0, m);
        return id;
    }

    /** state -1 (or none): all; 0: reported (sheet generated or not); 1: visited; 2: dealt. */
    private static Object list(ApiServer.Req r) {
        String state = r.s("state"), key = r.s("key");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.store.where("remarks", "brokerId", r.uid())) {
            JsonObject v = view(r, m);
            String now = str(v, "state");
            boolean in = state == null || state.equals("-1")
                    || state.equals("0") && (now.equals("已报备") || now.equals("已生成"))
                    || state.equals("1") && now.equals("已带看") || state.equals("2") && now.equals("已成交");
            if (in && (key == null || (str(m, "name") + str(m, "tel") + str(m, "houseName")).contains(key))) out.add(v);
        }
        return ApiServer.page(r, out);
    }

    /** The 报备 as the app reads it, its visit sheet made once the visit is due (arrival less the plan's span). */
    private static JsonObject view(ApiServer.Req r, JsonObject m) {
        JsonObject b = r.store.find("buildings", "id", str(m, "houseId"));
        JsonObject plan = BuildingApi.plan(b);
        if (str(m, "state").equals("已报备")
                && System.currentTimeMillis() >= Store.parseTime(str(m, "timeOfArrival")) - plan.get("spanTime").getAsInt() * 60000L) {
            String visitId = r.store.newId();
            m.addProperty("visitId", visitId);
            m.addProperty("visitNo", "DK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + visitId);
            m.addProperty("visitTime", str(m, "timeOfArrival"));
            m.addProperty("takeLookCode", r.store.digits());
            m.addProperty("qrCode", r.store.codeImage("visit" + visitId, "visit:" + visitId + ":" + str(m, "takeLookCode")));
            m.addProperty("state", "已生成");
            MessageApi.send(r.store, str(m, "brokerId"), "带看提醒", "带看单已生成",
                    "客户" + str(m, "name") + "到访" + str(m, "houseName") + "的带看单已生成，带看码 " + str(m, "takeLookCode"), str(m, "id"));
        }
        JsonObject v = m.deepCopy();
        v.add("projectPromotionPlan", plan);
        int reported = 0, visited = 0;
        for (JsonObject other : r.store.where("remarks", "brokerId", str(m, "brokerId"))) {
            if (!str(m, "tel").equals(str(other, "tel"))) continue;
            reported++;
            if (str(other, "state").equals("已带看") || str(other, "state").equals("已成交")) visited++;
        }
        v.addProperty("remarkNumberOfTimes", reported);
        v.addProperty("visitNumberOfTimes", visited);
        return v;
    }

    private static Object uploadProof(ApiServer.Req r) {
        JsonObject m = remark(r, "visitId", r.need("visitId", "带看单"));
        JsonArray proofs = m.getAsJsonArray("proofImages");
        if (r.files.isEmpty()) throw new ApiServer.Fail(400, "请选择图片");
        if (proofs.size() + r.files.size() > MAX_PROOFS) throw new ApiServer.Fail(400, "带看凭证最多" + MAX_PROOFS + "张");
        JsonObject image = null;
        for (ApiServer.Part p : r.files) {
            image = new JsonObject();
            image.addProperty("id", r.store.newId());
            image.addProperty("url", r.store.keep(p.data));
            image.addProperty("name", p.fileName);
            image.addProperty("fileName", p.fileName);
            image.addProperty("relateId", str(m, "visitId"));
            image.addProperty("type", "proof");
            image.addProperty("uploadUser", r.uid());
            image.addProperty("status", "1");
            image.addProperty("position", String.valueOf(proofs.size()));
            proofs.add(image);
        }
        return image;
    }
}

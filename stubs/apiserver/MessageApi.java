/*
 * Stand-in for the app's backend (see ApiServer): news (headlines, building news and activity notices), the
 * broker's system messages, and the broker's feedback to the product team with its images.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.Store.str;

class MessageApi {
    private static final String[] TYPES = {"新房分销", "网店", "房源", "个人中心", "投诉建议"};

    static void register(ApiServer s) {
        s.on("/brokerapp/news/systemmessagelist", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newest(r.store.where("messages", "receiverId", r.uid()), "createTime")) {
                if (r.s("messageType") != null && !r.s("messageType").equals(str(m, "messageType"))) continue;
                JsonObject v = Store.pick(m, "id", "createTime", "title", "messageType", "targetId", "messageContent", "senderName", "receiverId");
                v.addProperty("receiverName", str(r.user, "realName") != null ? str(r.user, "realName") : str(r.user, "name"));
                out.add(v);
            }
            return ApiServer.page(r, out);
        });
        s.on("/brokerapp/news/buildingnewslist", false, r -> news(r, "headline", "id", "title", "content", "createTime", "houseId", "status"));
        s.on("/brokerapp/news/projectnewslist", false, r -> news(r, "project", "id", "title", "content", "createTime", "subject", "status", "imageUrl"));
        s.on("/brokerapp/messagelist", false, r -> news(r, "activity", "id", "title", "content", "createTime", "houseId", "status"));
        s.on("/brokerapp/news/feedbackmessagedetail", true, r -> {
            JsonObject m = r.store.get("messages", "id", r.need("id", "消息"), "消息");
            if (!r.uid().equals(str(m, "receiverId")) || !m.has("feedback")) throw new ApiServer.Fail(404, "消息不存在");
            return m.get("feedback");
        });
        s.on("/brokerapp/feedback/list", true, r -> ApiServer.page(r, newest(r.store.where("feedback", "submitUserId", r.uid()), "createTime")));
        s.on("/brokerapp/feedback/detail", true, r -> {
            JsonObject f = r.store.get("feedback", "id", r.need("feedbackId", "反馈"), "反馈");
            if (!r.uid().equals(str(f, "submitUserId"))) throw new ApiServer.Fail(404, "反馈不存在");
            return f;
        });
        s.on("/brokerapp/feedback/uploadImage", true, r -> {
            String url = UserApi.upload(r, "imagefile").get(0);
            JsonObject o = new JsonObject();
            o.addProperty("id", url.substring(url.lastIndexOf("/img/") + 5).replace(".png", ""));
            o.addProperty("url", url);
            return o;
        });
        s.on("/brokerapp/feedback/save", true, MessageApi::saveFeedback);
    }

    /** Adds a system message for a broker. */
    static void send(Store store, String receiverId, String type, String title, String content, String targetId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Integer.parseInt(store.newId()));
        m.addProperty("receiverId", receiverId);
        m.addProperty("messageType", type);
        m.addProperty("title", title);
        m.addProperty("messageContent", content);
        m.addProperty("senderName", "系统");
        m.addProperty("targetId", targetId);
        m.addProperty("createTime", Store.now());
        store.table("messages").add(m);
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return rows;
    }

    private static Object news(ApiServer.Req r, String kind, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest(r.store.where("news", "kind", kind), "createTime")) {
            JsonObject v = Store.pick(n, fields);
            v.add("projectId", n.get("houseId"));
            out.add(v);
        }
        return ApiServer.page(r, out);
    }

    private static Object saveFeedback(ApiServer.Req r) {
        JsonObject body = r.json;
        String content = str(body, "content");
        if (content == null || content.trim().isEmpty()) throw new ApiServer.Fail(400, "请填写反馈内容");
        String type = str(body, "typeName");
        if (!java.util.Arrays.asList(TYPES).contains(type)) throw new ApiServer.Fail(400, "请选择反馈类型");
        JsonArray ids = body.has("imageIds") ? body.getAsJsonArray("imageIds") : new JsonArray();
        for (JsonElement id : ids) {
            if (!r.store.images.containsKey(id.getAsString())) throw new ApiServer.Fail(400, "图片不存在");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", r.store.newId());
        f.addProperty("content", content.trim());
        f.addProperty("typeName", type);
        f.add("imageIds", ids);
        f.add("imageUrls", body.has("imageUrls") ? body.get("imageUrls") : new JsonArray());
        f.addProperty("submitUserId", r.uid());
        f.addProperty("submitUserName", str(r.user, "realName"));
        f.addProperty("createTime", Store.now());
        f.addProperty("status", "待回复");
        r.store.table("feedback").add(f);
        return null;
    }
}

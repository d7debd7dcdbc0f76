/*
 * Stand-in for the app's backend (see ApiServer): sign-in by SMS code and token, the broker's profile and its
 * edits, the change of the bound phone, WeChat sign-in by a bound open id, and the account's deletion.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Store.isPhone;
import static apiserver.Store.str;

class UserApi {
    /** The profile fields that make up infoPercent. */
    private static final String[] PROFILE = {"realName", "userLogo", "birthday", "enterProfessionDate", "homeTown", "beGoodAt",
            "tag", "introduction", "weixinNo", "weixinQrUrl", "companyName", "businessCardUrl", "idCard", "cityName"};

    static void register(ApiServer s) {
        s.on("/brokerapp/user/sendSms", false, r -> {
            r.store.sendSms(r.need("tel", "手机号"));
            r.message = "验证码已发送";
            return null;
        });
        s.on("/brokerapp/user/loginByTelCode", false, UserApi::loginByTelCode);
        s.on("/brokerapp/user/loginByOpenId", false, r -> {
            // An open id that no account holds yet (bindOpenId or a phone login with it binds one).
            JsonObject user = r.store.find("users", "openId", r.need("openId", "openId"));
            if (user == null) throw new ApiServer.Fail(404, "该微信未绑定手机号");
            r.store.login(user);
            return view(r.store, user, true);
        });
        s.on("/brokerapp/user/loginByAccessToken", false, r -> {
            JsonObject user = r.store.userByToken(r.s("auth"));
            if (user == null) throw new ApiServer.Fail(401, "登录已失效，请重新登录");
            return view(r.store, user, true);
        });
        s.on("/brokerapp/user/detail", true, r -> view(r.store, r.user, true));
        s.on("/brokerapp/my/shiming", true, UserApi::shiming);
        s.on("/brokerapp/my/editcity", true, UserApi::editCity);
        edit(s, "editbirthday", "birthday", "birthday", "生日");
        edit(s, "editenterprofessiondate", "enterprofessiondate", "enterProfessionDate", "从业时间");
        edit(s, "edithometown", "hometown", "homeTown", "家乡");
        edit(s, "edittag", "tag", "tag", "标签");
        edit(s, "editbegoodat", "begoodat", "beGoodAt", "擅长");
        edit(s, "editintroduction", "introduction", "introduction", "个人介绍");
        edit(s, "editweixin", "weixin", "weixinNo", "微信号");
        s.on("/brokerapp/my/bindOpenId", true, UserApi::bindOpenId);
        s.on("/brokerapp/my/editweixinqr", true, r -> {
            r.user.addProperty("weixinQrUrl", upload(r, "imagefile").get(0));
            return null;
        });
        s.on("/brokerapp/my/updateuserlogo", true, r -> {
            r.user.addProperty("userLogo", upload(r, "userlogo").get(0));
            return null;
        });
        s.on("/brokerapp/my/uploadidcard", true, r -> {
            r.user.addProperty("idCardUrl", upload(r, "imagefile").get(0));
            return null;
        });
        s.on("/brokerapp/my/editcard", true, r -> {
            String company = r.need("companyName", "公司名称");
            r.user.addProperty("businessCardUrl", upload(r, "imagefile").get(0));
            r.user.addProperty("companyName", company);
            r.user.addProperty("businessCardAuditing", 1);
            return null;
        });
        s.on("/brokerapp/my/sendChangeTelSMS", true, r -> {
            r.store.sendSms(str(r.user, "tel"));
            r.message = "验证码已发送";
            return null;
        });
        s.on("/brokerapp/my/checkChangeTelSMS", true, r -> {
            if (!r.store.useSms(str(r.user, "tel"), r.s("code"))) throw new ApiServer.Fail(400, "验证码错误");
            r.user.addProperty("telChecked", true);
            return null;
        });
        s.on("/brokerapp/my/sendNewTelSMS", true, r -> {
            String tel = r.need("newTel", "新手机号");
            if (tel.equals(str(r.user, "tel"))) throw new ApiServer.Fail(400, "新号码与原号码相同");
            r.store.sendSms(tel);
            r.message = "验证码已发送";
            return null;
        });
        s.on("/brokerapp/my/checkNewTelSMS", true, UserApi::checkNewTel);
        s.on("/brokerapp/my/changeTel", true, UserApi::changeTel);
        s.on("/brokerapp/my/delete", true, r -> {
            delete(r.store, r.user);
            r.message = "账号已注销";
            return null;
        });
    }

    /** The user as the app reads it; the token only for the user's own requests. */
    static JsonObject view(Store store, JsonObject user, boolean own) {
        JsonObject v = user.deepCopy();
        v.remove("telChecked");
        if (!own) v.remove("accessToken");
        int filled = 0;
        for (String k : PROFILE) if (str(user, k) != null && !str(user, k).isEmpty()) filled++;
        v.addProperty("infoPercent", filled * 100 / PROFILE.length);
        v.addProperty("mapath", "pages/broker/index?brokerId=" + str(user, "id"));
        // A path on this host: the card screen fetches it through ImageApiUtils, which puts the host before it.
        v.addProperty("myMiniProgarmQRUrl", store.codeImage("broker" + str(user, "id"), "broker:" + str(user, "id")));
        return v;
    }

    private static Object loginByTelCode(ApiServer.Req r) {
        String tel = r.need("tel", "手机号");
        if (!r.store.useSms(tel, r.s("code"))) throw new ApiServer.Fail(400, "验证码错误");
        JsonObject user = r.store.find("users", "tel", tel);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", r.store.newId());
            user.addProperty("tel", tel);
            user.addProperty("name", tel);
            user.addProperty("userNo", "B" + tel.substring(7));
            user.addProperty("state", "1");
            user.addProperty("isManager", "0");
            user.addProperty("createDate", Store.now());
            r.store.table("users").add(user);
        }
        if (r.s("openId") != null) {
            user.addProperty("openId", r.s("openId"));
            if (r.s("weixinNickName") != null) user.addProperty("weixinNickName", r.s("weixinNickName"));
        }
        r.store.login(user);
        return view(r.store, user, true);
    }

    private static Object shiming(ApiServer.Req r) {
        String name = r.need("name", "姓名");
        String idCard = r.s("idcard");
        if (idCard != null && !idCard.matches("\\d{17}[\\dXx]")) throw new ApiServer.Fail(400, "身份证号格式错误");
        r.user.addProperty("realName", name);
        r.user.addProperty("name", name);
        if (idCard != null) r.user.addProperty("idCard", idCard.toUpperCase());
        // The name is taken as verified once it comes with a well-formed ID number.
        r.user.addProperty("nameAuditing", str(r.user, "idCard") != null ? 1 : 0);
        return null;
    }

    private static Object editCity(ApiServer.Req r) {
        String code = r.need("cityCode", "城市");
        JsonObject city = r.store.find("cities", "cityCode", code);
        if (city == null && r.s("cityName") != null) city = r.store.find("cities", "cityName", r.s("cityName"));
        r.user.addProperty("cityCode", city != null ? str(city, "cityCode") : code);
        r.user.addProperty("cityId", city != null ? str(city, "cityId") : r.s("cityId"));
        r.user.addProperty("cityName", city != null ? str(city, "cityName") : r.s("cityName"));
        return null;
    }

    private static void edit(ApiServer s, String path, final String param, final String field, final String label) {
        s.on("/brokerapp/my/" + path, true, r -> {
            r.user.addProperty(field, r.need(param, label));
            return null;
        });
    }

    private static Object bindOpenId(ApiServer.Req r) {
        String openId = r.s("openId");
        if (openId == null) {
            r.user.remove("openId");
            r.user.remove("weixinNickName");
            return null;
        }
        JsonObject other = r.store.find("users", "openId", openId);
        if (other != null && other != r.user) throw new ApiServer.Fail(400, "该微信已绑定其他账号");
        r.user.addProperty("openId", openId);
        r.user.addProperty("weixinNickName", r.s("nickName"));
        return null;
    }

    private static Object checkNewTel(ApiServer.Req r) {
        String tel = r.need("newTel", "新手机号");
        String code = r.need("code", "验证码");
        if (!code.equals(r.store.sms.get(tel))) throw new ApiServer.Fail(400, "验证码错误");
        JsonObject other = r.store.find("users", "tel", tel);
        if (other == null) return null;
        JsonObject counts = new JsonObject();
        counts.addProperty("clientCount", r.store.where("customers", "brokerId", str(other, "id")).size());
        counts.addProperty("houseCount", ShopApi.entries(r.store, str(other, "id"), "source").size());
        return counts;
    }

    private static Object changeTel(ApiServer.Req r) {
        String tel = r.need("newTel", "新手机号");
        if (!r.user.has("telChecked")) throw new ApiServer.Fail(400, "请先验证原手机号");
        if (!isPhone(tel)) throw new ApiServer.Fail(400, "请输入正确的手机号");
        if (!r.store.useSms(tel, r.s("code"))) throw new ApiServer.Fail(400, "验证码错误");
        JsonObject other = r.store.find("users", "tel", tel);
        // The account that held the number is cleared, as the app warns.
        if (other != null && other != r.user) delete(r.store, other);
        r.user.addProperty("tel", tel);
        r.user.remove("telChecked");
        return null;
    }

    /** Removes the account and what it holds; its tokens stop working. */
    private static void delete(Store store, JsonObject user) {
        String id = str(user, "id");
        store.logoutAll(id);
        store.table("users").remove(user);
        for (String t : new String[]{"customers", "shop", "likes"}) store.table(t).removeAll(store.where(t, "brokerId", id));
    }

    /** Keeps the files sent under the part name and answers their URLs; at least one is needed. */
    static List<String> upload(ApiServer.Req r, String part) {
        List<String> urls = new ArrayList<>();
        for (ApiServer.Part p : r.files) if (p.name.equals(part)) urls.add(r.store.keep(p.data));
        if (urls.isEmpty()) throw new ApiServer.Fail(400, "请选择图片");
        return urls;
    }
}

/*
 * Stand-in for the app's backend (the brokers' API that TApi's host serves): a small HTTP server on the JDK's
 * com.sun.net.httpserver that does the work of every endpoint the app calls on an in-memory store seeded from
 * seed.json. It listens on a loopback port (0: a free one); the app reaches it through the system property
 * api.host. Alone: java apiserver.ApiServer <port>
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** One endpoint: answers the payload of a 200 envelope, or throws Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal, answered as {code, message} (HTTP 200: the app reads the code from the body). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is: an image, or an envelope that carries its payload under another name. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** An uploaded file part. */
    static class Part {
        String name, fileName;
        byte[] data;
    }

    /** One request: its fields (keys as sent), JSON body, files and the user its token names. */
    static class Req {
        final Store store;
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json = new JsonObject();
        JsonObject user;
        String message = "成功";

        Req(Store store) {
            this.store = store;
        }

        /** The field, or null when it is missing, empty or "null". */
        String s(String key) {
            String v = params.get(key);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        String need(String key, String label) {
            String v = s(key);
            if (v == null) throw new Fail(400, label + "不能为空");
            return v;
        }

        int i(String key, int def) {
            try {
                return s(key) == null ? def : Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                throw new Fail(400, key + "格式错误");
            }
        }

        /** Comma-separated field as a list, empty when absent. */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            if (s(key) != null) for (String v : s(key).split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
            return out;
        }

        String uid() {
            return user.get("id").getAsString();
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needUser = new HashMap<>();
    private HttpServer http;
    Store store;

    void on(String path, boolean userNeeded, Handler h) {
        routes.put(path, h);
        needUser.put(path, userNeeded);
    }

    /** Starts on 127.0.0.1:port (0: a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        store = new Store("http://127.0.0.1:" + bound);
        UserApi.register(this);
        BuildingApi.register(this);
        ShopApi.register(this);
        CustomerApi.register(this);
        RemarkApi.register(this);
        MessageApi.register(this);
        OrgApi.register(this);
        http.createContext("/", this::serve);
        http.start();
        return bound;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone and not yet used (what the phone would have received). */
    public String smsCode(String phone) {
        return store.sms.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + " (run the app with -Dapi.host=http://127.0.0.1:" + port + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        // The release host ends in '/', so paths come as "//brokerapp/..." (which java.net.URI reads as a host).
        String target = ex.getRequestURI().toString();
        String path = URLDecoder.decode(target.split("\\?")[0], "UTF-8").replaceAll("/{2,}", "/");
        Raw reply;
        try {
            if (path.startsWith("/img/")) {
                byte[] png = store.images.get(path.substring(5).replace(".png", ""));
                reply = png == null ? null : new Raw("image/png", png);
            } else if (routes.containsKey(path)) {
                reply = call(path, ex);
            } else {
                reply = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, "服务器错误：" + e, "result", null);
        }
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(200, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Raw call(String path, HttpExchange ex) throws Exception {
        Req r = new Req(store);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        String target = ex.getRequestURI().toString();
        form(r, target.contains("?") ? target.substring(target.indexOf('?') + 1) : null);
        if (type.contains("multipart/form-data")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        String token = ex.getRequestHeaders().getFirst("accessToken");
        r.user = store.userByToken(token);
        if (needUser.get(path) && r.user == null) {
            return envelope(401, "登录已失效，请重新登录", "result", null);
        }
        try {
            Object result = routes.get(path).handle(r);
            return result instanceof Raw ? (Raw) result : envelope(200, r.message, "result", result);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), "result", null);
        }
    }

    /** {code, message, <payload>: result}. */
    static Raw envelope(int code, String message, String payload, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) o.add(payload, GSON.toJsonTree(result));
        return new Raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A paged list: {totalPage, totalRecord, list} for pageNo (1-based) and pageSize. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int size = Math.max(1, r.i("pageSize", 20));
        int from = (Math.max(1, r.i("pageNo", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(all.size(), from + size); k++) list.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.addProperty("totalRecord", all.size());
        o.add("list", list);
        return o;
    }

    private static void form(Req r, String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            r.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: string parts go to params, file parts to files. */
    private static void multipart(Req r, byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            String head = text.substring(start, headEnd);
            byte[] data = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    Part p = new Part();
                    p.name = name;
                    p.fileName = fileName;
                    p.data = data;
                    r.files.add(p);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

/*
 * Stand-in for the app's backend: the in-memory data of the API stand-in (ApiServer). It is seeded from
 * seed.json beside it (regions, buildings, stores, colleagues, news, messages, ads, versions, visitor logs,
 * commissions); the requests make everything else. Images are kept here and served under /img/.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class Store {
    static final long DAY = 24L * 3600 * 1000;
    final String base;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(String base) throws IOException {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        // Every image the seed names is a placeholder of its own colour.
        Matcher m = Pattern.compile("\\{host}/img/([\\w-]+)\\.png").matcher(text);
        while (m.find()) images.put(m.group(1), placeholder(m.group(1)));
        // "-3d" stands for the time three days ago.
        m = Pattern.compile("\"-(\\d+)d\"").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) m.appendReplacement(dated, "\"" + time(System.currentTimeMillis() - Long.parseLong(m.group(1)) * DAY) + "\"");
        m.appendTail(dated);
        JsonObject seed = JsonParser.parseString(dated.toString().replace("{host}", base)).getAsJsonObject();
        seed.remove("_about");
        JsonObject defaults = seed.remove("buildingDefaults").getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            for (JsonElement e : t.getValue().getAsJsonArray()) table(t.getKey()).add(e.getAsJsonObject());
        }
        for (JsonObject b : table("buildings")) {
            for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                if (!b.has(d.getKey())) {
                    b.add(d.getKey(), d.getValue().deepCopy());
                } else if (d.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> in : d.getValue().getAsJsonObject().entrySet()) {
                        if (!b.getAsJsonObject(d.getKey()).has(in.getKey())) b.getAsJsonObject(d.getKey()).add(in.getKey(), in.getValue().deepCopy());
                    }
                }
            }
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (value != null && value.equals(str(o, key))) out.add(o);
        return out;
    }

    /** The row, or a 404 refusal naming what was looked for. */
    JsonObject get(String table, String key, String value, String label) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new ApiServer.Fail(404, label + "不存在");
        return o;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A new object holding the given keys of src (those it has). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** Millis of "yyyy-MM-dd HH:mm[:ss]", or -1. */
    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime() + (s.length() > 16 ? Integer.parseInt(s.substring(17, 19)) * 1000L : 0);
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // --- sessions and SMS ---

    JsonObject userByToken(String token) {
        return token == null ? null : find("users", "id", tokens.get(token));
    }

    /** A new random token for the user; the tokens it had before stop working (one device at a time). */
    String login(JsonObject user) {
        tokens.values().removeIf(id -> id.equals(str(user, "id")));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        user.addProperty("accessToken", token);
        user.addProperty("loginDate", now());
        return token;
    }

    void logoutAll(String userId) {
        tokens.values().removeIf(id -> id.equals(userId));
    }

    /** Makes a 6-digit code for the phone and "texts" it: the gateway here is the console. */
    void sendSms(String phone) {
        if (!isPhone(phone)) throw new ApiServer.Fail(400, "请输入正确的手机号");
        String code = digits();
        sms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** A random 6-digit code. */
    String digits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** True once for the code last sent to the phone; the code is then used up. */
    boolean useSms(String phone, String code) {
        return code != null && phone != null && sms.remove(phone, code);
    }

    // --- images ---

    /** Keeps an uploaded image and answers its URL. */
    String keep(byte[] data) {
        String name = "u" + newId();
        images.put(name, data);
        return base + "/img/" + name + ".png";
    }

    /** Makes a square code image (a stand-in for a mini-program code) and answers its host-relative path. */
    String codeImage(String name, String content) {
        final int seed = content.hashCode();
        images.computeIfAbsent(name, k -> png(200, 200, (x, y) -> {
            int mx = x / 8 - 1, my = y / 8 - 1;
            boolean edge = mx < 0 || my < 0 || mx > 22 || my > 22;
            boolean finder = (mx < 7 || mx > 15) && my < 7 || mx < 7 && my > 15;
            boolean dark = finder ? Math.max(Math.abs(mx % 16 - 3), Math.abs(my % 16 - 3)) != 2
                    : ((seed ^ (mx * 7919 + my * 104729)) * 0x9E3779B1 >>> 31) == 1;
            return !edge && dark ? 0x000000 : 0xFFFFFF;
        }));
        return "/img/" + name + ".png";
    }

    private static byte[] placeholder(String name) {
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.9f);
        return png(96, 72, (x, y) -> rgb);
    }

    static byte[] png(int w, int h, IntBinaryOperator rgb) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, rgb.applyAsInt(x, y));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

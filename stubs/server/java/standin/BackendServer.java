// Backend stand-in for the app's REST API and LeanCloud, which cannot be had here: a small
// in-memory server (JDK HttpServer + Gson) seeded from /standin/data.json, started in-process by
// tests and by the start command on a free loopback port. It answers in the shapes of the app's models.
package standin;

import static standin.Req.copy;
import static standin.Req.empty;
import static standin.Req.num;
import static standin.Req.str;
import static standin.Req.strings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend stand-in. {@link #start()} binds 127.0.0.1 on a free port; {@link #url()} is the
 * base the app's server setting takes; tests steer it with the methods below.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PER_PAGE = 10;
    private static final List<String> GALLERIES = Arrays.asList("outside_photos", "inside_photos", "storage_photos", "car_photos");
    private static final List<String> AUTH_IMAGES = Arrays.asList("business_license", "others",
            "card_front", "card_reverse", "card_hand_hold");
    private static final String[] AUTH_TEXTS = {"company_name", "short_name", "name", "card_number"};
    /** A company as the home and search rows read it (HomePagerBean.DataBean; search adds is_auth). */
    private static final String[] COMPANY_ROW = {"id", "logo", "short_name", "address", "main_line", "tel",
            "is_promotion_tips", "today_discounts", "holidays", "is_top", "exclusive_label", "labels", "company_ext"};
    /** A company as its details, form and photos read it (CompanyDetailsBean, CompanyPhotosBean). */
    private static final String[] COMPANY_DETAILS = {"id", "short_name", "full_name", "full_name_alias", "logo",
            "address", "full_address", "province", "city", "district", "coordinate", "tel", "phones", "logistics_park",
            "car_type", "combine_time", "forth_back_line", "today_discounts", "holidays", "business_years",
            "storage_area", "others", "introduce", "company_galleries"};

    private final HttpServer http;
    private final String base;
    private JsonObject db;
    private final SecureRandom random = new SecureRandom();
    /** token -> user id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** verification key -> {phone, code}. */
    private final Map<String, String[]> keys = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private Integer leanIsshow = 0;
    private String leanUrl;
    private volatile boolean leanDown;
    /** Status of the answer being built: 200, 201, or 204 when the handler returns null. */
    private int status;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server with the seed data on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Back to the seed data: every stored change, token, code, upload and request is dropped. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/standin/data.json")) {
            db = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable", e);
        }
        tokens.clear();
        keys.clear();
        lastCodes.clear();
        uploads.clear();
        requests.clear();
        setLeanRecord(0, null);
        leanDown = false;
    }

    /** "http://127.0.0.1:port/". */
    public String url() {
        return base;
    }

    /** The LeanCloud TestBean record: isshow null = no record (404); url null = the stand-in's page. */
    public synchronized void setLeanRecord(Integer isshow, String url) {
        leanIsshow = isshow;
        leanUrl = url == null ? base + "pages/page.html" : url;
    }

    /** LeanCloud down: its requests are closed unanswered, so the app's call fails. */
    public synchronized void setLeanDown(boolean down) {
        leanDown = down;
    }

    /** voice_settings: a file URL turns the intro's voice tip on, null turns it off (the seed). */
    public synchronized void setVoiceTips(String voiceFile) {
        JsonObject v = db.getAsJsonObject("voice_settings");
        v.addProperty("open_voice_tips", voiceFile != null);
        v.addProperty("voice_file", voiceFile == null ? "" : voiceFile);
    }

    /** The last verification code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Approves the user's certification: auth_status 100 (under review) -> 101. */
    public synchronized void approveAuthentication(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null || authOf(u) == null) {
            throw new IllegalStateException("no certification for " + phone);
        }
        u.addProperty("auth_status", 101);
        u.addProperty("has_been_authenticated", 101);
    }

    /** platform's app_version, e.g. "v1.0.1" to offer an update. */
    public synchronized void setAppVersion(String version) {
        db.getAsJsonObject("platform").addProperty("app_version", version);
    }

    /** Removes every guide page (guide_page then answers an empty list). */
    public synchronized void clearGuidePages() {
        db.getAsJsonObject("guide_page").add("data", new JsonArray());
    }

    /** Removes the float ad of a city (its floatAd then answers 204). */
    public synchronized void clearFloatAd(String city) {
        db.getAsJsonObject("float_ads").remove(city);
    }

    /** The user as GET user answers it, or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : userOut(u);
    }

    /** The company as GET companies/{id} answers it (without counting a view), or null. */
    public synchronized JsonObject company(int id) {
        JsonObject c = find("companies", id);
        return c == null ? null : companyDetails(c);
    }

    /** The contents of the messages the user with that phone has, newest first. */
    public synchronized List<String> messageTexts(String phone) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : messagesOf(userByPhone(phone))) {
            out.add(str(m, "content"));
        }
        return out;
    }

    /** The texts of the feedbacks received. */
    public synchronized List<String> feedbacks() {
        List<String> out = new ArrayList<>();
        for (JsonObject f : all("feedbacks")) {
            out.add(str(f, "content"));
        }
        return out;
    }

    /** Every request so far as "METHOD /path?query" (decoded). */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** A non-2xx answer with {"message": ...}. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            if (leanDown && path.startsWith("/1.1/")) {
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.matches("/(storage|pages|download)/.*")) {
                serveFile(ex, path);
                return;
            }
            JsonElement body;
            int code;
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    status = 200;
                    body = route(r);
                    code = status;
                }
            } catch (ApiError e) {
                code = e.status;
                body = obj("message", new JsonPrimitive(e.getMessage()));
            } catch (JsonParseException e) {
                code = 422;
                body = obj("message", new JsonPrimitive("请求格式错误"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                body = obj("message", new JsonPrimitive("服务器错误: " + e));
            }
            if (body == null) {
                ex.sendResponseHeaders(204, -1);
            } else {
                send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement created(JsonElement body) {
        status = 201;
        return body;
    }

    private JsonElement route(Req r) {
        if (r.path.startsWith("/1.1/classes/")) {
            return leanCloud(r);
        }
        if (!r.path.startsWith("/api/")) {
            throw new ApiError(404, "Not found");
        }
        // The route key: the method and the path with numbers as {id}, e.g. "PATCH messages/{id}/is_read".
        String[] seg = r.path.substring(5).split("/");
        int id = 0;
        StringBuilder key = new StringBuilder(r.method).append(' ');
        for (int i = 0; i < seg.length; i++) {
            boolean number = seg[i].matches("\\d+");
            id = number && id == 0 ? Integer.parseInt(seg[i]) : id;
            key.append(i > 0 ? "/" : "").append(number ? "{id}" : seg[i]);
        }
        // An answer carries what the sending screen's model reads; null (204) where it reads nothing.
        switch (key.toString()) {
            case "POST authorizations": return signIn(r);
            case "PUT authorizations/current": return token(me(r));
            case "DELETE authorizations/current": me(r); tokens.remove(r.token); return null;
            case "GET user": return userOut(me(r));
            case "PATCH user": return patchUser(r, me(r));
            case "GET platform": return db.get("platform");
            case "DELETE logoff": return logoff(me(r));
            case "POST images": return upload(r, me(r));
            case "POST verificationCodes": return verificationCode(r);
            case "PATCH modifyPassword": return modifyPassword(r);
            case "GET regions": return obj("province", db.get("regions"));
            case "GET floatAd": return db.getAsJsonObject("float_ads").get(String.valueOf(r.str("city")));
            case "GET system_config": return db.get("system_config");
            case "GET ads": return obj("data", db.get("ads"));
            case "GET companies": return companies(r);
            case "GET companies/{id}": return companyDetails(count(companyOf(id), "view_times"));
            case "POST companies": return createCompany(r, me(r));
            case "PATCH companies/{id}": return companyDetails(applyCompany(ownCompany(me(r), id), r.p));
            case "PATCH companies/{id}/shareTimes": count(companyOf(id), "share_times"); return null;
            case "PATCH companies/{id}/supportTimes": count(companyOf(id), "support_times"); return null;
            case "GET logistics": return logistics(r);
            case "GET search": return obj("data", search(r, false));
            case "GET search/exclusive": return obj("data", search(r, true));
            case "GET localService": return obj("data", db.get("local_services"));
            case "GET keywords": return obj("data", db.get("keywords"));
            case "GET collections": return obj("data", collections(me(r)));
            case "POST collections": return collect(r, me(r));
            case "DELETE collections/{id}": return uncollect(me(r), id);
            case "GET beCollections": return obj("data", beCollections(me(r)));
            case "POST {id}/send_notify": return sendNotify(r, companyOf(id));
            case "GET company_sub": return obj("data", toArray(ofCompany("company_sub", num(me(r), "company_id", -1)), "company_id"));
            case "POST company_sub": saveBranch(r, me(r), null); return null;
            case "PATCH company_sub/{id}": saveBranch(r, me(r), owned(me(r), "company_sub", id)); return null;
            case "DELETE company_sub/{id}": arr("company_sub").remove(owned(me(r), "company_sub", id)); return null;
            case "GET exclusive": return obj("data", toArray(ofCompany("exclusive", r.num("company_id", 0) == 0
                    ? num(me(r), "company_id", -1) : r.num("company_id", 0)), "company_id", "active_code"));
            case "POST exclusive": saveLine(r, me(r), null); return null;
            case "PUT exclusive/{id}": saveLine(r, me(r), owned(me(r), "exclusive", id)); return null;
            case "GET authentication": return authentication(me(r));
            case "POST authentication": authenticate(r, me(r)); return null;
            case "GET voice_settings": return db.get("voice_settings");
            case "GET guide_page": return db.get("guide_page");
            case "GET messages": return messages(me(r));
            case "PATCH messages/{id}/is_read": return markRead(me(r), id);
            case "GET helps": return obj("data", db.get("helps"));
            case "POST feedbacks": return feedback(r);
            default: throw new ApiError(404, "接口不存在: " + key);
        }
    }

    // ---- data helpers ----

    private JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The records of a table, by id. */
    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> id(a) - id(b));
        return out;
    }

    private List<JsonObject> ofCompany(String name, int company) {
        List<JsonObject> out = all(name);
        out.removeIf(o -> num(o, "company_id", 0) != company);
        return out;
    }

    /** The records without the given keys. */
    private static JsonArray toArray(List<JsonObject> list, String... drop) {
        JsonArray out = new JsonArray();
        list.forEach(o -> out.add(copy(o, drop)));
        return out;
    }

    private static int id(JsonObject o) {
        return num(o, "id", 0);
    }

    private JsonObject find(String name, int id) {
        for (JsonElement e : arr(name)) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject found(JsonObject o, String message) {
        if (o == null) {
            throw new ApiError(404, message);
        }
        return o;
    }

    /** A new record with the next id, added to the table. */
    private JsonObject insert(String name) {
        List<JsonObject> list = all(name);
        JsonObject o = new JsonObject();
        o.addProperty("id", list.isEmpty() ? 1 : id(list.get(list.size() - 1)) + 1);
        arr(name).add(o);
        return o;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) {
            if (str(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Names contained either way, "市"/"省" ignored: 苏州 matches 苏州市. Empty query matches all. */
    private static boolean like(String text, String query) {
        if (empty(query)) {
            return true;
        }
        String t = text(text).replaceAll("[市省]$", "");
        String q = query.trim().replaceAll("[市省]$", "");
        return !t.isEmpty() && (t.contains(q) || q.contains(t));
    }

    private static boolean contains(String text, String query) {
        return empty(query) || (text != null && text.contains(query.trim()));
    }

    /** Image path: a number is an uploaded image's id, a text is a URL kept as is. */
    private String imagePath(JsonElement e) {
        if (e == null) {
            return "";
        }
        String s = e.getAsString().trim();
        return s.matches("\\d+") ? str(found(find("images", Integer.parseInt(s)), "图片不存在: " + s), "path") : s;
    }

    /** "江苏省苏州市姑苏区" for the codes; a province named like its city is said once. */
    private String regionNames(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject p : all("regions")) {
            for (JsonElement ce : num(p, "code", 0) == num(o, "province", 0) ? p.getAsJsonArray("city") : new JsonArray()) {
                JsonObject c = ce.getAsJsonObject();
                if (num(c, "code", 0) == num(o, "city", 0)) {
                    sb.append(str(p, "name").equals(str(c, "name")) ? "" : str(p, "name")).append(str(c, "name"));
                    for (JsonElement d : c.getAsJsonArray("district")) {
                        sb.append(num(d.getAsJsonObject(), "code", 0) == num(o, "district", 0) ? str(d.getAsJsonObject(), "name") : "");
                    }
                }
            }
        }
        return sb.toString();
    }

    // ---- accounts ----

    private JsonObject me(Req r) {
        Integer id = tokens.get(r.token);
        JsonObject u = id == null ? null : find("users", id);
        if (u == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** A new token as HomePagerBean reads it; sign-in's LandBean also reads expires_in. */
    private JsonObject token(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id(user));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t);
        o.addProperty("token_type", "Bearer ");
        return o;
    }

    private JsonElement signIn(Req r) {
        if (empty(r.str("phone")) || empty(r.str("password"))) {
            throw new ApiError(422, "请输入手机号和密码");
        }
        JsonObject u = userByPhone(r.str("phone").trim());
        if (u == null || !str(u, "password").equals(r.str("password"))) {
            // 422, not 401: the app takes every 401 as an expired session and opens another sign-in.
            throw new ApiError(422, "用户名或密码错误");
        }
        JsonObject o = token(u);
        o.addProperty("expires_in", 3600);
        return created(o);
    }

    /** The user as UserBean reads it; district stays for the tests. */
    private JsonObject userOut(JsonObject u) {
        JsonObject o = copy(u, "password", "company_id", "id", "province", "city");
        JsonObject c = find("companies", num(u, "company_id", 0));
        if (c != null) {
            o.addProperty("company_id", String.valueOf(id(c)));
            o.addProperty("company_name", str(c, "full_name"));
        }
        for (String k : new String[]{"name", "avatar", "company_name", "tel", "contact", "address", "has_been_platform_authenticated_tips"}) {
            o.addProperty(k, text(str(o, k)));
        }
        o.addProperty("notification_count", unread(u));
        o.addProperty("collection_count", collections(u).size());
        o.addProperty("be_collection_count", beCollections(u).size());
        return o;
    }

    private JsonObject patchUser(Req r, JsonObject u) {
        for (String k : new String[]{"name", "tel", "contact", "address"}) {
            if (r.str(k) != null) {
                if (k.equals("name") && empty(r.str(k))) {
                    throw new ApiError(422, "名称不能为空");
                }
                u.addProperty(k, r.str(k).trim());
            }
        }
        for (String k : new String[]{"province", "city", "district"}) {
            if (!empty(r.str(k))) {
                u.addProperty(k, r.num(k, 0));
            }
        }
        if (!empty(r.str("avatar_image_id"))) {
            u.addProperty("avatar", imagePath(r.p.get("avatar_image_id")));
        }
        // MemberInformationBean takes the id only.
        return obj("id", u.get("id"));
    }

    private JsonElement logoff(JsonObject u) {
        arr("users").remove(u);
        tokens.values().removeIf(v -> v == id(u));
        return null;
    }

    private JsonElement upload(Req r, JsonObject u) {
        if (r.file == null) {
            throw new ApiError(422, "请选择图片");
        }
        JsonObject img = insert("images");
        String ext = text(r.fileName).toLowerCase().matches(".*\\.jpe?g") ? ".jpg" : ".png";
        img.addProperty("path", base + "storage/upload/" + id(img) + ext);
        img.addProperty("type", r.str("type"));
        uploads.put(id(img), r.file);
        return created(img);
    }

    private JsonElement verificationCode(Req r) {
        String phone = text(r.str("phone"));
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(422, "手机号格式不正确");
        }
        if ("modify_password".equals(r.str("sms_type")) && userByPhone(phone) == null) {
            throw new ApiError(422, "该手机号未注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        String key = "verificationCode_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        keys.put(key, new String[]{phone, code});
        lastCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return created(obj("key", new JsonPrimitive(key)));
    }

    private JsonElement modifyPassword(Req r) {
        String[] k = keys.get(String.valueOf(r.str("verification_key")));
        String password = text(r.str("password"));
        if (k == null) {
            throw new ApiError(422, "验证码已失效，请重新获取");
        } else if (!k[1].equals(r.str("verification_code"))) {
            throw new ApiError(422, "验证码错误");
        } else if (password.length() < 6) {
            throw new ApiError(422, "密码至少6位");
        } else if (!password.equals(text(r.str("password_confirmation")))) {
            throw new ApiError(422, "两次输入的密码不一致");
        }
        found(userByPhone(k[0]), "用户不存在").addProperty("password", password);
        keys.remove(r.str("verification_key"));
        return null;
    }

    // ---- companies ----

    private JsonObject companyOf(int id) {
        return found(find("companies", id), "公司不存在");
    }

    /** The company with the defaults for missing keys, the live collection count and a main line. */
    private JsonObject companyOut(JsonObject c) {
        JsonObject o = copy(c);
        JsonObject defaults = db.getAsJsonObject("company_defaults");
        for (String k : defaults.keySet()) {
            if (!o.has(k) || o.get(k).isJsonNull()) {
                o.add(k, defaults.get(k).deepCopy());
            }
        }
        int collected = 0;
        for (JsonObject col : all("collections")) {
            collected += num(col, "company_id", 0) == id(c) ? 1 : 0;
        }
        o.getAsJsonObject("company_ext").addProperty("collection_times", collected);
        List<JsonObject> lines = ofCompany("exclusive", id(c));
        if (empty(str(o, "main_line")) && !lines.isEmpty()) {
            JsonArray to = lines.get(0).getAsJsonArray("to");
            o.addProperty("main_line", str(lines.get(0), "from")
                    + (to.size() == 0 ? "" : "-" + strings(to.get(0).getAsJsonObject().get("to")).get(0).getAsString()));
        }
        return o;
    }

    private JsonObject companyRow(JsonObject c, boolean search) {
        JsonObject o = only(companyOut(c), COMPANY_ROW);
        if (search) {
            o.add("is_auth", c.get("is_auth"));
        }
        return o;
    }

    private JsonObject companyDetails(JsonObject c) {
        return only(companyOut(c), COMPANY_DETAILS);
    }

    private static JsonObject only(JsonObject o, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k));
            }
        }
        return out;
    }

    private JsonObject count(JsonObject c, String field) {
        JsonObject ext = c.getAsJsonObject("company_ext");
        ext.addProperty(field, num(ext, field, 0) + 1);
        return c;
    }

    private JsonElement companies(Req r) {
        List<JsonObject> list = all("companies");
        list.removeIf(c -> !empty(r.str("city")) && num(c, "city", 0) != r.num("city", 0));
        int page = Math.max(1, r.num("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(list.size(), page * PER_PAGE); i++) {
            data.add(companyRow(list.get(i), false));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", Math.max(1, (list.size() + PER_PAGE - 1) / PER_PAGE));
        JsonObject o = obj("data", data);
        o.add("meta", obj("pagination", pagination));
        return o;
    }

    private JsonElement createCompany(Req r, JsonObject u) {
        if (find("companies", num(u, "company_id", 0)) != null) {
            throw new ApiError(422, "您已创建公司");
        }
        if (empty(r.str("short_name")) && empty(r.str("full_name"))) {
            throw new ApiError(422, "请输入公司名称");
        }
        JsonObject c = insert("companies");
        JsonObject defaults = db.getAsJsonObject("company_defaults");
        c.add("company_ext", defaults.get("company_ext").deepCopy());
        c.add("company_galleries", defaults.get("company_galleries").deepCopy());
        c.addProperty("is_auth", num(u, "has_been_authenticated", 100));
        u.addProperty("company_id", id(c));
        return created(companyDetails(applyCompany(c, r.p)));
    }

    private JsonObject ownCompany(JsonObject u, int id) {
        JsonObject c = companyOf(id);
        if (num(u, "company_id", -1) != id) {
            throw new ApiError(403, "无权修改该公司");
        }
        return c;
    }

    /** A record of the table that belongs to the user's company. */
    private JsonObject owned(JsonObject u, String name, int id) {
        JsonObject o = find(name, id);
        if (o == null || num(o, "company_id", 0) != num(u, "company_id", -1)) {
            throw new ApiError(404, "记录不存在");
        }
        return o;
    }

    /** Takes the fields of the company form or the photos form: galleries and logo from image ids or paths. */
    private JsonObject applyCompany(JsonObject c, JsonObject p) {
        for (String k : p.keySet()) {
            JsonElement v = p.get(k);
            if (k.equals("tel") || k.equals("logistics_park")) {
                c.add(k, strings(v));
            } else if (k.equals("province") || k.equals("city") || k.equals("district")) {
                c.addProperty(k, num(p, k, 0));
            } else if (k.equals("logo_image_id")) {
                c.addProperty("logo", imagePath(v));
            } else if (GALLERIES.contains(k)) {
                JsonArray photos = new JsonArray();
                for (JsonElement e : v.getAsJsonArray()) {
                    photos.add(obj("path", new JsonPrimitive(imagePath(e))));
                }
                c.getAsJsonObject("company_galleries").add(k, photos);
            } else {
                c.add(k, v);
            }
        }
        if (p.has("province") || p.has("city") || p.has("district") || p.has("address")) {
            // The seed's addresses start with their district ("相城区物流园A区8号"): not said twice.
            String names = regionNames(c);
            String address = text(str(c, "address"));
            for (int i = 0; i < names.length(); i++) {
                if (address.startsWith(names.substring(i))) {
                    names = names.substring(0, i);
                    break;
                }
            }
            c.addProperty("full_address", names + address);
        }
        return c;
    }

    private JsonElement logistics(Req r) {
        JsonArray lists = arr("regions").deepCopy();
        int companies = 0;
        int lines = 0;
        for (JsonObject c : all("companies")) {
            if (num(c, "city", 0) == r.num("city", 0)) {
                companies++;
                lines += ofCompany("exclusive", id(c)).size();
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("company_count", companies);
        statistics.addProperty("exclusive_count", lines);
        JsonObject o = obj("lists", lists);
        o.add("statistics", statistics);
        return o;
    }

    /** search/exclusive: from/to on the lines; search: the form's fields. */
    private JsonArray search(Req r, boolean exclusive) {
        JsonArray out = new JsonArray();
        for (JsonObject c : all("companies")) {
            boolean match = lineMatch(c, exclusive ? null : r.num("others", 0), exclusive ? r.str("from") : null, r.str("to"));
            if (!exclusive) {
                String name = r.str("company_name");
                match &= like(str(c, "short_name"), name) || contains(str(c, "full_name"), name) || contains(str(c, "full_name_alias"), name);
                match &= anyContains(c.get("logistics_park"), r.str("logistics_park"));
                match &= yesNo(r.str("is_auth"), num(c, "is_auth", 100) == 101);
                match &= yesNo(r.str("go_and_back"), !empty(str(c, "forth_back_line")));
                JsonArray phones = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("phones")) {
                    phones.add(str(e.getAsJsonObject(), "phone"));
                }
                match &= anyContains(c.get("tel"), r.str("tel")) || anyContains(phones, r.str("tel"));
                match &= contains(str(c, "combine_time"), r.str("combine_time")) && contains(str(c, "car_type"), r.str("car_type"));
            }
            if (match) {
                out.add(companyRow(c, true));
            }
        }
        return out;
    }

    private static boolean anyContains(JsonElement list, String query) {
        for (JsonElement e : strings(list)) {
            if (contains(e.getAsString(), query)) {
                return true;
            }
        }
        return empty(query);
    }

    /** "101" asks for yes, "100" for no, anything else for both. */
    private static boolean yesNo(String query, boolean value) {
        String q = text(query);
        return q.equals("101") ? value : !q.equals("100") || !value;
    }

    /** One of the company's lines leaves from `from`, reaches `to` and has keyword id `keyword` (0 = any). */
    private boolean lineMatch(JsonObject c, Integer keyword, String from, String to) {
        if (empty(from) && empty(to) && (keyword == null || keyword == 0)) {
            return true;
        }
        for (JsonObject l : ofCompany("exclusive", id(c))) {
            boolean reaches = empty(to);
            for (JsonElement t : l.getAsJsonArray("to")) {
                for (JsonElement place : strings(t.getAsJsonObject().get("to"))) {
                    reaches |= like(place.getAsString(), to);
                }
            }
            if (reaches && like(str(l, "from"), from) && (keyword == null || keyword == 0
                    || num(l.getAsJsonObject("keyword"), "id", 0) == keyword)) {
                return true;
            }
        }
        return false;
    }

    // ---- collections, calls ----

    private JsonArray collections(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject col : all("collections")) {
            JsonObject c = find("companies", num(col, "company_id", 0));
            if (num(col, "user_id", 0) == id(u) && c != null) {
                JsonObject co = companyOut(c);
                JsonObject o = copy(col, "user_id");
                o.addProperty("company_logo", str(co, "logo"));
                o.addProperty("company_name", str(co, "short_name"));
                o.addProperty("company_address", str(co, "address"));
                o.addProperty("main_line", str(co, "main_line"));
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray beCollections(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject col : all("collections")) {
            JsonObject by = find("users", num(col, "user_id", 0));
            if (num(col, "company_id", 0) == num(u, "company_id", -1) && by != null) {
                JsonObject o = obj("avatar", new JsonPrimitive(text(str(by, "avatar"))));
                o.addProperty("name", str(by, "name"));
                o.add("created_at", col.get("created_at"));
                out.add(o);
            }
        }
        return out;
    }

    private JsonElement collect(Req r, JsonObject u) {
        JsonObject c = found(find("companies", r.num("company_id", 0)), "公司不存在");
        for (JsonObject col : all("collections")) {
            if (num(col, "user_id", 0) == id(u) && num(col, "company_id", 0) == id(c)) {
                throw new ApiError(422, "您已收藏过该公司");
            }
        }
        JsonObject col = insert("collections");
        col.addProperty("user_id", id(u));
        col.addProperty("company_id", id(c));
        col.addProperty("created_at", now());
        return created(copy(col, "user_id", "created_at"));
    }

    private JsonElement uncollect(JsonObject u, int id) {
        JsonObject col = find("collections", id);
        if (col == null || num(col, "user_id", 0) != id(u)) {
            throw new ApiError(404, "收藏不存在");
        }
        arr("collections").remove(col);
        return null;
    }

    /** Someone called the company: its owner gets a message. */
    private JsonElement sendNotify(Req r, JsonObject c) {
        for (JsonObject u : all("users")) {
            if (num(u, "company_id", -1) == id(c)) {
                JsonObject m = insert("messages");
                m.addProperty("user_id", id(u));
                m.addProperty("title", "来电提醒");
                m.addProperty("content", "手机号 " + (empty(r.str("phone")) ? "未知" : r.str("phone")) + " 的用户刚刚拨打了您的电话。");
                m.addProperty("created_at", now());
                m.add("read_by", new JsonArray());
            }
        }
        return created(obj("company_id", c.get("id")));
    }

    // ---- branches, lines, certification ----

    /** company_id of a new record: 0 or absent = the user's own company, which it must be. */
    private JsonObject newOwned(Req r, JsonObject u, String name) {
        int company = r.num("company_id", 0) == 0 ? num(u, "company_id", 0) : r.num("company_id", 0);
        ownCompany(u, company);
        JsonObject o = insert(name);
        o.addProperty("company_id", company);
        return o;
    }

    private void saveBranch(Req r, JsonObject u, JsonObject b) {
        if (empty(r.str("full_name"))) {
            throw new ApiError(422, "请输入分公司名称");
        }
        b = b == null ? newOwned(r, u, "company_sub") : b;
        for (String k : new String[]{"full_name", "address", "phone", "contact"}) {
            b.addProperty(k, text(r.str(k)));
        }
        for (String k : new String[]{"province", "city", "district"}) {
            b.addProperty(k, r.num(k, 0));
        }
        b.add("tel", strings(r.p.get("tel")));
        b.addProperty("full_address", regionNames(b));
    }

    /** Stores a line in the answer shape: to as {"to": [..]}, transfer lines under transferLine.data. */
    private void saveLine(Req r, JsonObject u, JsonObject l) {
        if (empty(r.str("from"))) {
            throw new ApiError(422, "请填写出发地");
        }
        l = l == null ? newOwned(r, u, "exclusive") : l;
        l.addProperty("from", r.str("from").trim());
        JsonArray to = new JsonArray();
        for (JsonElement e : list(r.p.get("to"))) {
            JsonArray places = strings(e);
            if (places.size() > 0) {
                to.add(obj("to", places));
            }
        }
        l.add("to", to);
        l.add("description", strings(r.p.get("description")));
        l.add("aging", strings(r.p.get("aging")));
        // Rows of two cells, {"type": "重货", "price": ..} and {"type": "泡货", "price": ..}, as the app sends them.
        l.add("price", list(r.p.get("price")));
        JsonArray transfer = new JsonArray();
        for (JsonElement e : list(r.p.get("transfer_lines"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "area", "transfer_aging"}) {
                o.addProperty(k, text(str(e.getAsJsonObject(), k)));
            }
            transfer.add(o);
        }
        l.add("transferLine", obj("data", transfer));
        JsonObject keyword = find("keywords", r.num("keyword_id", 0));
        l.add("keyword", keyword != null ? keyword.deepCopy() : JsonParser.parseString("{\"id\":0,\"name\":\"\"}"));
        l.addProperty("active_code", text(r.str("active_code")));
    }

    private static JsonArray list(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject authOf(JsonObject u) {
        for (JsonObject a : all("authentications")) {
            if (num(a, "user_id", 0) == id(u)) {
                return a;
            }
        }
        return null;
    }

    /** The certification as MembershipAauthenticationBean reads it: without the logo. */
    private JsonObject authentication(JsonObject u) {
        JsonObject o = copy(found(authOf(u), "尚未提交认证"), "user_id", "logo");
        for (String k : AUTH_TEXTS) {
            o.addProperty(k, text(str(o, k)));
        }
        for (String k : AUTH_IMAGES) {
            o.addProperty(k, text(str(o, k)));
        }
        return o;
    }

    /** A certification request (auth_type 100 personal, 101 enterprise, 102 third party), under review until approved. */
    private void authenticate(Req r, JsonObject u) {
        int type = r.num("auth_type", 0);
        if (type < 100 || type > 102) {
            throw new ApiError(422, "请选择认证类型");
        } else if (type == 100 && (empty(r.str("name")) || empty(r.str("card_number")))) {
            throw new ApiError(422, "请填写姓名和身份证号");
        } else if (type != 100 && empty(r.str("company_name"))) {
            throw new ApiError(422, "请填写公司名称");
        }
        arr("authentications").remove(authOf(u));
        JsonObject a = new JsonObject();
        a.addProperty("user_id", id(u));
        a.addProperty("auth_type", type);
        for (String k : AUTH_TEXTS) {
            a.addProperty(k, text(r.str(k)));
        }
        // The app sends the uploaded photos as "<key>_image_id".
        for (String k : AUTH_IMAGES) {
            a.addProperty(k, imagePath(r.p.get(k + "_image_id")));
        }
        // The optional logo is kept with the request; no screen shows it.
        a.addProperty("logo", imagePath(r.p.get("logo_image_id")));
        arr("authentications").add(a);
        u.addProperty("auth_type", type);
        u.addProperty("auth_status", 100);
    }

    // ---- messages, feedback ----

    private List<JsonObject> messagesOf(JsonObject u) {
        List<JsonObject> out = all("messages");
        out.removeIf(m -> num(m, "user_id", 0) != 0 && num(m, "user_id", 0) != id(u));
        Collections.reverse(out);
        return out;
    }

    private static boolean read(JsonObject m, JsonObject u) {
        return m.getAsJsonArray("read_by").contains(new JsonPrimitive(id(u)));
    }

    private JsonObject messageOut(JsonObject m, JsonObject u) {
        JsonObject o = copy(m, "read_by", "user_id");
        o.addProperty("is_read", read(m, u) ? 101 : 100);
        return o;
    }

    private JsonObject message(JsonObject u, int id) {
        for (JsonObject m : messagesOf(u)) {
            if (id(m) == id) {
                return m;
            }
        }
        throw new ApiError(404, "消息不存在");
    }

    private int unread(JsonObject u) {
        int unread = 0;
        for (JsonObject m : messagesOf(u)) {
            unread += read(m, u) ? 0 : 1;
        }
        return unread;
    }

    private JsonElement messages(JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject m : messagesOf(u)) {
            data.add(messageOut(m, u));
        }
        return obj("data", data);
    }

    /** Marks the message read; answers it as MessageDetailsBean reads it. */
    private JsonElement markRead(JsonObject u, int id) {
        JsonObject m = message(u, id);
        if (!read(m, u)) {
            m.getAsJsonArray("read_by").add(id(u));
        }
        return copy(m, "id", "user_id", "read_by");
    }

    private JsonElement feedback(Req r) {
        if (empty(r.str("content"))) {
            throw new ApiError(422, "请输入反馈内容");
        }
        insert("feedbacks").addProperty("content", r.str("content").trim());
        return null;
    }

    // ---- LeanCloud and files ----

    private JsonElement leanCloud(Req r) {
        String[] seg = r.path.split("/");
        JsonObject o = new JsonObject();
        // Unlike LeanCloud, the X-LC-Id / X-LC-Key headers are not checked, and the class name and
        // objectId are ignored: any GET with both answers the one record, echoing the id with
        // fixed createdAt/updatedAt. A POST, which creates an object in LeanCloud, gets the
        // not-found answer.
        if (!r.method.equals("GET") || seg.length < 5 || leanIsshow == null) {
            status = 404;
            o.addProperty("code", 101);
            o.addProperty("error", "Object is not found.");
            return o;
        }
        o.addProperty("objectId", seg[4]);
        o.addProperty("isshow", leanIsshow);
        o.addProperty("url", leanUrl);
        o.addProperty("createdAt", "2024-01-01T00:00:00.000Z");
        o.addProperty("updatedAt", "2024-01-01T00:00:00.000Z");
        return o;
    }

    /** /storage/upload/{id}.png the uploads, /storage/{name}.png a made-up image, /pages/{name}.html, /download/app.apk. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.\\w+$", "");
        byte[] bytes;
        String type = "image/png";
        synchronized (this) {
            if (path.startsWith("/storage/upload/")) {
                bytes = name.matches("\\d+") ? uploads.get(Integer.parseInt(name)) : null;
                type = path.endsWith(".jpg") ? "image/jpeg" : type;
            } else if (path.startsWith("/storage/")) {
                bytes = png(name.hashCode());
            } else if (path.startsWith("/pages/")) {
                String title = text(str(db.getAsJsonObject("pages"), name));
                title = title.isEmpty() ? name : title;
                bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>本页由后端替身提供。</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                bytes = "stand-in app package".getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            }
        }
        if (bytes == null) {
            send(ex, 404, "application/json; charset=utf-8", "{\"message\":\"文件不存在\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** A 16x16 PNG of one colour taken from seed. */
    static byte[] png(int seed) {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = x == 0 ? 0 : (byte) (seed >> (8 * (2 - (x - 1) % 3)) | 0x40);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] z = new byte[4096];
        int n = deflater.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(z, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

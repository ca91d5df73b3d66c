/*
 * STAND-IN for the app's backend, which can't be had. A small in-process HTTP server (JDK
 * com.sun.net.httpserver, 127.0.0.1, free port) that serves every endpoint the app calls over an
 * in-memory store seeded from stubs/server/seed.json. Face "recognition" here is a plain stand-in:
 * the SHA-256 of the photo's decoded pixels (or of its bytes when ImageIO can't decode it).
 * Reply shapes: /api/... {"Success","Msg","Data"}; /cy/xy/... {"success","message","result","code"}.
 * API, seed accounts and paging shape: README "Stand-ins" and seed.json.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {
    public static final String EXPIRED = "令牌已失效";
    static final String STATIC = "/cy/xy/common/static/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject store;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> UserName
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // static path -> bytes
    private final JSONObject faces = new JSONObject(true); // userId -> {userId,name,filePath,featureSha256,...}
    private final JSONArray logs = new JSONArray();
    private volatile boolean logStoreFailing;

    /** Starts on a free loopback port with stubs/server/seed.json (relative to the project root). */
    public static StubServer start() {
        return start(Paths.get("stubs/server/seed.json"));
    }

    public static StubServer start(Path seed) {
        try {
            return new StubServer(JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    private StubServer(JSONObject seed) throws IOException {
        store = seed;
        JSONObject seedFiles = seed.getJSONObject("files");
        if (seedFiles != null) {
            for (String k : seedFiles.keySet()) files.put(k, Base64.getDecoder().decode(seedFiles.getString(k)));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- accessors for tests (live objects; lock on store() when changing them) ----
    public JSONObject store() { return store; }
    public JSONArray records() { return store.getJSONArray("records"); }
    public JSONObject faces() { return faces; }
    public JSONArray logs() { return logs; }
    public Map<String, byte[]> files() { return files; }
    public void setLogStoreFailing(boolean failing) { logStoreFailing = failing; }

    /** A valid token for a seed account, as a login would issue (for a saved session). */
    public String issueToken(String userName) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userName);
        return token;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex);
            Object reply;
            synchronized (store) {
                reply = route(q);
            }
            if (reply instanceof byte[]) {
                send(ex, 200, contentType(q.path), (byte[]) reply);
            } else if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String text = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private Object route(Req q) {
        String p = q.path;
        if (p.startsWith(STATIC)) return files.get(p.substring(STATIC.length()));
        if (p.equals("/api/User/Login")) return login(q);
        if (p.startsWith("/api/")) {
            JSONObject acc = account(q.token);
            if (acc == null) return api(false, EXPIRED, null);
            switch (p) {
                case "/api/ProjectTeam/ListJlManagerTeam": return api(true, "", teams(acc));
                case "/api/Attendance/ListJl": return api(true, "", page(visible(records(), acc, true), q));
                case "/api/Attendance/IsInMapArea": return api(true, "", inArea(acc, q.num("lng"), q.num("lat")));
                case "/api/Attendance/AddJlv2": return addAttendance(acc, q);
                case "/api/ProjectWorker/ListJlWorkers": return api(true, "", page(visible(store.getJSONArray("workers"), acc, false), q));
                case "/api/Project/GetById": return project(acc, q.get("projectApartmentId"));
                case "/api/User/EditPassword": return editPassword(acc, q);
                case "/api/User/Lock": return lock(acc, q);
                case "/api/CustomerService/List": return api(true, "", store.getJSONArray("customerService"));
                default: return null;
            }
        }
        switch (p) {
            case "/cy/xy/log/error":
            case "/cy/xy/log/debug": return log(p.substring(p.lastIndexOf('/') + 1), q);
            case "/cy/xy/appVersion/getLastVersion": return xy(true, "", lastVersion(q));
            default: break;
        }
        // the /cy/xy face calls name their user/section themselves: a token is optional, but a
        // token sent must be valid (the written DELETE call sends none)
        if (!q.token.isEmpty() && account(q.token) == null) return xy(false, EXPIRED, null);
        switch (p) {
            case "/cy/xy/faceRecognition/register": return register(q);
            case "/cy/xy/faceRecognition/distinguish": return distinguish(q);
            case "/cy/xy/face/queryByUserId": return xy(true, "", faces.getJSONObject(q.get("id")));
            case "/cy/xy/face/deleteByUserId": return deleteFace(q.get("id"));
            default: return null;
        }
    }

    static JSONObject api(boolean ok, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("Success", ok);
        o.put("Msg", msg);
        o.put("Data", data);
        return o;
    }

    static JSONObject xy(boolean ok, String msg, Object result) {
        JSONObject o = new JSONObject(true);
        o.put("success", ok);
        o.put("message", msg);
        o.put("code", ok ? 200 : 500);
        o.put("result", result);
        return o;
    }

    // ---- store look-ups ----
    private JSONObject account(String token) {
        String name = token.isEmpty() ? null : tokens.get(token);
        return name == null ? null : find("accounts", "UserName", name);
    }

    private JSONObject find(String list, String key, Object value) {
        for (Object o : store.getJSONArray(list)) {
            JSONObject j = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(j.getString(key))) return j;
        }
        return null;
    }

    private static List<Integer> sectionIds(JSONObject acc) {
        return acc.getJSONArray("ProjectApartmentIds").toJavaList(Integer.class);
    }

    private JSONArray teams(JSONObject acc) {
        JSONArray out = new JSONArray();
        for (Integer id : sectionIds(acc)) {
            JSONObject s = find("sections", "ProjectApartmentId", id).clone();
            s.remove("Area");
            out.add(s);
        }
        return out;
    }

    /** Rows of the account's sections; records get their section name and newest come first. */
    private List<JSONObject> visible(JSONArray rows, JSONObject acc, boolean isRecord) {
        List<Integer> ids = sectionIds(acc);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : rows) {
            JSONObject r = ((JSONObject) o).clone();
            if (!ids.contains(r.getInteger("ProjectApartmentId"))) continue;
            if (isRecord) r.put("ProjectApartmentName", find("sections", "ProjectApartmentId", r.get("ProjectApartmentId")).get("ProjectApartmentName"));
            out.add(r);
        }
        if (isRecord) out.sort((a, b) -> {
            int c = b.getString("AttendTime").compareTo(a.getString("AttendTime"));
            return c != 0 ? c : Integer.compare(b.getIntValue("Id"), a.getIntValue("Id"));
        });
        return out;
    }

    /** Data of a paged reply: Records + CurrentPage, PageSize, Total, TotalPages (at least 1). */
    private static JSONObject page(List<JSONObject> all, Req q) {
        int size = q.integer("pageSize", 20), page = Math.max(1, q.integer("page", 1));
        if (size <= 0) size = 20;
        JSONObject d = new JSONObject(true);
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        d.put("Records", new JSONArray(new ArrayList<>(all.subList(from, to))));
        d.put("CurrentPage", page);
        d.put("PageSize", size);
        d.put("Total", all.size());
        d.put("TotalPages", Math.max(1, (all.size() + size - 1) / size));
        return d;
    }

    private boolean inArea(JSONObject acc, double lng, double lat) {
        for (Integer id : sectionIds(acc)) {
            JSONArray area = find("sections", "ProjectApartmentId", id).getJSONArray("Area");
            boolean in = false;
            for (int i = 0, j = area.size() - 1; i < area.size(); j = i++) {
                JSONArray a = area.getJSONArray(i), b = area.getJSONArray(j);
                double xi = a.getDoubleValue(0), yi = a.getDoubleValue(1), xj = b.getDoubleValue(0), yj = b.getDoubleValue(1);
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
            }
            if (in) return true;
        }
        return false;
    }

    // ---- /api handlers ----
    private Object login(Req q) {
        JSONObject acc = find("accounts", "UserName", q.get("UserName"));
        if (acc == null) return api(false, "用户名或密码错误", null);
        if (acc.getBooleanValue("Locked")) return api(false, "账号已注销", null);
        byte[] block;
        try {
            block = Base64.getDecoder().decode(q.get("Password"));
        } catch (IllegalArgumentException e) {
            block = new byte[0];
        }
        if (block.length != 256) return api(false, "用户名或密码错误", null);
        JSONObject section = find("sections", "ProjectApartmentId", sectionIds(acc).get(0));
        JSONObject d = new JSONObject(true);
        d.put("UserName", acc.get("UserName"));
        d.put("RealName", acc.get("RealName"));
        d.put("SectionTypeName", acc.get("SectionTypeName"));
        d.put("ProjectApartmentId", section.get("ProjectApartmentId"));
        d.put("ProjectApartmentName", section.get("ProjectApartmentName"));
        d.put("SectionName", section.get("SectionName"));
        d.put("ProjectId", store.getJSONObject("project").get("ProjectId"));
        d.put("ProjectName", store.getJSONObject("project").get("ProjectName"));
        d.put("JwtToken", issueToken(acc.getString("UserName")));
        return api(true, "登录成功", d);
    }

    private Object addAttendance(JSONObject acc, Req q) {
        JSONObject b = q.json;
        JSONArray ids = b.getJSONArray("ProjectApartmentIds");
        JSONObject w = find("workers", "IdentityCardSha256", b.getString("IdentityCardSha256"));
        if (ids == null || ids.isEmpty()) return api(false, "请选择施工标段", null);
        if (w == null) return api(false, "人员不存在", null);
        JSONObject face = faces.getJSONObject(w.getString("IdentityCardSha256"));
        if (face == null || !face.getString("featureSha256").equals(b.getString("FeatureSha256"))) return api(false, "人脸特征不匹配", null);
        if (b.getString("Lng") == null || b.getString("Lat") == null) return api(false, "未获取到位置信息", null);
        if (!inArea(acc, b.getDoubleValue("Lng"), b.getDoubleValue("Lat"))) return api(false, "当前位置不可考勤", null);
        List<Integer> mine = sectionIds(acc);
        for (Integer id : ids.toJavaList(Integer.class)) {
            if (!mine.contains(id)) return api(false, "无权操作该施工标段", null);
        }
        String time = b.getString("AttendTime");
        if (time == null) time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (time.length() == 16) time += ":00";
        int next = 1;
        for (Object o : records()) next = Math.max(next, ((JSONObject) o).getIntValue("Id") + 1);
        byte[] photo = b.getString("PhotoBase64") == null ? new byte[0] : Base64.getMimeDecoder().decode(b.getString("PhotoBase64"));
        for (Integer id : ids.toJavaList(Integer.class)) {
            JSONObject r = new JSONObject(true);
            r.put("Id", next);
            r.put("ProjectApartmentId", id);
            r.put("IdentityCardSha256", w.get("IdentityCardSha256"));
            r.put("WorkerName", w.get("WorkerName"));
            r.put("IsEnter", b.getBooleanValue("IsEnter"));
            r.put("AttendTime", time);
            r.put("Lng", b.getString("Lng"));
            r.put("Lat", b.getString("Lat"));
            r.put("PhotoPath", "attendance/" + next + ".jpg");
            files.put("attendance/" + next++ + ".jpg", photo);
            records().add(r);
        }
        return api(true, "考勤成功", null);
    }

    private Object project(JSONObject acc, String id) {
        JSONObject s = find("sections", "ProjectApartmentId", id);
        if (s == null || !sectionIds(acc).contains(s.getInteger("ProjectApartmentId"))) return api(false, "未找到项目信息", null);
        JSONObject d = new JSONObject(true);
        d.putAll(store.getJSONObject("project"));
        d.putAll(s);
        d.remove("Area");
        return api(true, "", d);
    }

    private Object editPassword(JSONObject acc, Req q) {
        String old = q.get("OldPassword"), neu = q.get("NewPassword");
        if (!acc.getString("Password").equals(old)) return api(false, "当前密码错误", null);
        if (neu == null || neu.length() < 10) return api(false, "新密码不能小于10个字符", null);
        acc.put("Password", neu);
        tokens.values().removeIf(acc.getString("UserName")::equals);
        return api(true, "修改成功", null);
    }

    private Object lock(JSONObject acc, Req q) {
        if (q.get("Reason") == null || q.get("Reason").trim().isEmpty()) return api(false, "请输入注销原因", null);
        acc.put("Locked", true);
        acc.put("LockReason", q.get("Reason"));
        tokens.values().removeIf(acc.getString("UserName")::equals);
        return api(true, "注销成功", null);
    }

    // ---- /cy/xy handlers ----
    private Object log(String type, Req q) {
        if (logStoreFailing || q.get("content") == null) return xy(false, "日志保存失败", null);
        JSONObject l = new JSONObject(true);
        l.put("type", type);
        l.put("username", q.get("username"));
        l.put("content", q.get("content"));
        l.put("androidSdkLevel", q.get("androidSdkLevel"));
        logs.add(l);
        return xy(true, "", null);
    }

    /** The highest-code version for appId, systemTypeCode and envTypeCode, or null. */
    private JSONObject lastVersion(Req q) {
        JSONObject best = null;
        for (Object o : store.getJSONArray("versions")) {
            JSONObject v = (JSONObject) o;
            if (v.getString("appId").equals(q.get("appId")) && v.getString("systemTypeCode").equals(q.get("systemTypeCode"))
                    && v.getString("envTypeCode").equals(q.get("envTypeCode"))
                    && (best == null || v.getIntValue("code") > best.getIntValue("code"))) best = v;
        }
        return best;
    }

    private Object register(Req q) {
        JSONObject w = find("workers", "IdentityCardSha256", q.get("userId"));
        if (w == null) return xy(false, "人员不存在", null);
        byte[] photo = q.files.get("file");
        if (photo == null || photo.length == 0) return xy(false, "请上传照片", null);
        String path = "face/" + w.getString("IdentityCardSha256") + ".jpg";
        files.put(path, photo);
        JSONObject f = new JSONObject(true);
        f.put("userId", w.get("IdentityCardSha256"));
        f.put("name", w.get("WorkerName"));
        String section = q.get("projectApartmentId"); // the section the app sends; the worker's own when none is sent
        f.put("projectApartmentId", section == null || section.isEmpty() ? w.get("ProjectApartmentId") : section);
        f.put("filePath", path);
        f.put("featureSha256", feature(photo));
        faces.put(w.getString("IdentityCardSha256"), f);
        JSONObject r = new JSONObject(true);
        r.put("path", path);
        r.put("userId", f.get("userId"));
        r.put("featureSha256", f.get("featureSha256"));
        return xy(true, "注册成功", r);
    }

    private Object distinguish(Req q) {
        byte[] photo = q.files.get("file");
        if (photo == null || photo.length == 0) return xy(false, "请上传照片", null);
        String feature = feature(photo);
        for (Object o : faces.values()) {
            JSONObject f = (JSONObject) o;
            if (String.valueOf(f.get("projectApartmentId")).equals(q.get("projectApartmentId")) && feature.equals(f.getString("featureSha256"))) {
                JSONObject r = new JSONObject(true);
                r.put("name", f.get("name"));
                r.put("userId", f.get("userId"));
                r.put("featureSha256", feature);
                return xy(true, "", r);
            }
        }
        return xy(false, "未识别到已注册人员，请重试", null);
    }

    private Object deleteFace(String id) {
        JSONObject f = id == null ? null : (JSONObject) faces.remove(id);
        if (f == null) return xy(false, "未找到人脸数据", null);
        files.remove(f.getString("filePath"));
        return xy(true, "删除成功", null);
    }

    /** SHA-256 hex of the decoded pixels (ImageIO), or of the bytes when they don't decode. */
    static String feature(byte[] photo) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            BufferedImage img = null;
            try {
                img = ImageIO.read(new ByteArrayInputStream(photo));
            } catch (IOException | RuntimeException ignored) {
                // not decodable here: hash the bytes
            }
            if (img == null) {
                md.update(photo);
            } else {
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        int rgb = img.getRGB(x, y);
                        md.update(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: path, token, parameters (query + form / JSON / multipart, names case-insensitive) and files. */
    static final class Req {
        final String path;
        final String token;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new TreeMap<>();
        JSONObject json = new JSONObject();

        Req(HttpExchange ex) throws IOException {
            path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            auth = auth == null ? "" : auth.trim();
            token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (json == null) json = new JSONObject();
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    if (e.getValue() != null) params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2; // past CRLF
                int next = indexOf(body, delim, start);
                if (next < 0 || start > body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) files.put(name, content);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
                at = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String get(String name) {
            return params.get(name);
        }

        int integer(String name, int dflt) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        double num(String name) {
            try {
                return Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }
    }
}

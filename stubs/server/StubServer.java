/*
 * Stand-in for the app's own server, for runs and tests here: a small working replacement built on
 * the JDK's com.sun.net.httpserver, on loopback. Users, charts, purchases, uploaded pictures and
 * sent mail live in memory for the life of the server. Every endpoint the app posts to is served
 * under any path ending in "/Api/<Name>" (the app posts multipart/form-data to BaseURL + Name);
 * pictures are served by GET under ".../service/<file>" and ".../uploads/<file>". Requests whose
 * request line carries an absolute URI (the server used as an HTTP proxy) are served by path.
 * Answers are HTTP 200 with {"response":{"response_code","message","response_data"}}.
 *
 * Start: java server.StubServer <port>   (port 0 picks a free one)
 * In tests: StubServer s = StubServer.start(0); AppConstant.BaseURL = s.baseUrl(); ... s.stop();
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public static final String VERSION = "2.0.9";
    static final String[] PLANS = {"upgrade1", "upgrade2", "upgrade3", "upgrade4", "upgradeall", "bookoflines"};

    private static final Pattern API = Pattern.compile(".*/Api/([A-Za-z]+)/?");
    private static final Pattern PICTURE = Pattern.compile(".*/(?:service|uploads)/([^/]+)");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHARSET = Pattern.compile("charset=\"?([^;\\s\"]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION_PARAM = Pattern.compile(";\\s*(name|filename)\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))", Pattern.CASE_INSENSITIVE);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> charts = new ArrayList<>();
    private final List<Map<String, String>> purchases = new ArrayList<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextUserId = 1;
    private int nextChartId = 1;
    private int nextPictureId = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port); see {@link #port()}. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening; BaseURL = " + server.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    /** The bound port. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for AppConstant.BaseURL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/humanapp/index.php/Api/";
    }

    // ---- accessors for tests (copies) ----

    /** Creates a user as Registration does (for test set-up); returns a copy of the user object, or null if the e-mail is taken. */
    public synchronized Map<String, String> addUser(String name, String email, String password) {
        return userByEmail(email) != null ? null : new LinkedHashMap<>(newUser(name, email, password, "", "", "", ""));
    }

    /** The user object (keys as sent to the app) for this e-mail, or null. */
    public synchronized Map<String, String> userByEmail(String email) {
        Map<String, String> u = findUser("email", email == null ? "" : email.trim(), true);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** The user object for this rId, or null. */
    public synchronized Map<String, String> userById(String rId) {
        Map<String, String> u = findUser("rId", rId, false);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** The charts of this user, in the order saved (keys as sent to the app). */
    public synchronized List<Map<String, String>> charts(String uid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : charts) if (c.get("user_id").equals(uid)) out.add(new LinkedHashMap<>(c));
        return out;
    }

    /** Every recorded purchase: {user_id, transaction_id (the client's order id), amount, type (the SKU)}. */
    public synchronized List<Map<String, String>> purchases() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : purchases) out.add(new LinkedHashMap<>(p));
        return out;
    }

    /** Every mail "sent": {to, subject, body}. */
    public synchronized List<String[]> outbox() {
        List<String[]> out = new ArrayList<>();
        for (String[] m : outbox) out.add(m.clone());
        return out;
    }

    /** Body of the last mail sent to this address, or null. */
    public synchronized String lastMailTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i)[0].equalsIgnoreCase(email)) return outbox.get(i)[2];
        return null;
    }

    /** Bytes of a stored picture (bare file name such as "3.jpg"), or null. */
    public synchronized byte[] picture(String file) {
        byte[] b = pictures.get(file);
        return b == null ? null : b.clone();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();   // also for an absolute URI in the request line
            path = path == null ? "" : path;
            Matcher api = API.matcher(path);
            Matcher pic = PICTURE.matcher(path);
            if (api.matches()) {
                Map<String, Part> form = parseForm(ex.getRequestHeaders().getFirst("Content-Type"), body);
                String json;
                synchronized (this) {
                    json = handle(api.group(1), form);
                }
                if (json == null) {
                    send(ex, 404, "text/plain", "No such endpoint\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            } else if (pic.matches() && ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
                byte[] bytes = picture(pic.group(1));
                if (bytes == null) send(ex, 404, "text/plain", "No such file\n".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, imageType(pic.group(1)), "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
            } else {
                send(ex, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) ex.getResponseBody().write(bytes);
    }

    private static String imageType(String file) {
        String f = file.toLowerCase(Locale.ROOT);
        if (f.endsWith(".png")) return "image/png";
        if (f.endsWith(".gif")) return "image/gif";
        if (f.endsWith(".webp")) return "image/webp";
        return f.endsWith(".jpg") || f.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    // ---- endpoints (called under the lock) ----

    private String handle(String endpoint, Map<String, Part> f) {
        switch (endpoint) {
            case "Registration": {
                String name = text(f, "name"), email = text(f, "email"), password = text(f, "password");
                if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return reply("1", "Name, e-mail and password are required", null);
                if (findUser("email", email, true) != null) return reply("1", "This e-mail address is already registered", null);
                Map<String, String> u = newUser(name, email, password, "", text(f, "deviceToken"), text(f, "deviceId"), text(f, "deviceType"));
                return reply("0", "Registration successful", List.of(u));
            }
            case "Login": {
                Map<String, String> u = findUser("email", text(f, "email"), true);
                if (u == null || u.get("password").isEmpty() || !u.get("password").equals(text(f, "password"))) {
                    return reply("1", "Wrong e-mail address or password", null);
                }
                setDevice(u, f);
                return reply("0", "Login successful", List.of(u));
            }
            case "Thirdparty": {
                String fbId = text(f, "fbId");
                if (fbId.isEmpty()) return reply("1", "Facebook id is required", null);
                Map<String, String> u = findUser("fbId", fbId, false);
                if (u == null) u = newUser(text(f, "name"), text(f, "email"), "", fbId, "", "", "");
                setDevice(u, f);
                return reply("0", "Login successful", List.of(u));
            }
            case "Forgotpassword": {
                Map<String, String> u = findUser("email", text(f, "email"), true);
                if (u == null) return reply("1", "No account with this e-mail address", null);
                String password = randomString(8);
                u.put("password", password);
                outbox.add(new String[]{u.get("email"), "Your new password",
                        "Hello " + u.get("name") + ",\n\nyour new password is: " + password + "\n"});
                return reply("0", "A new password has been sent to your e-mail address", null);
            }
            case "Settings": {
                Map<String, String> u = findUser("rId", text(f, "uid"), false);
                if (u == null) return reply("1", "User not found", null);
                if (!text(f, "name").trim().isEmpty()) u.put("name", text(f, "name").trim());
                Part profile = f.get("profile");
                if (profile != null && profile.bytes.length > 0) {
                    // Each upload gets its own name, so its URL differs from the last one's.
                    String file = u.get("rId") + "_" + nextPictureId++ + extension(profile.filename);
                    pictures.put(file, profile.bytes);
                    u.put("profile", file);
                }
                return reply("0", "Profile updated", List.of(u));
            }
            case "Changepassword": {
                Map<String, String> u = findUser("rId", text(f, "uid"), false);
                if (u == null) return reply("1", "User not found", null);
                if (!u.get("password").equals(text(f, "currentPassword"))) return reply("1", "Current password is incorrect", null);
                if (text(f, "newPassword").isEmpty()) return reply("1", "New password is required", null);
                u.put("password", text(f, "newPassword"));
                return reply("0", "Password changed", List.of(u));
            }
            case "Getcharts": {
                // "1" + [] when the user has none: every caller then keeps its local list.
                if (findUser("rId", text(f, "uid"), false) == null) return reply("0", "User not found", null);
                List<Map<String, String>> list = charts(text(f, "uid"));
                return reply("1", list.isEmpty() ? "No charts found" : "Charts found", list);
            }
            case "Savechart":
            case "Editchart": {
                String uid = text(f, "uid"), name = text(f, "name");
                if (findUser("rId", uid, false) == null) return reply("1", "User not found", null);
                if (name.isEmpty()) return reply("1", "Chart name is required", null);
                Map<String, String> first = null;
                if (endpoint.equals("Editchart")) {   // no chart id is sent: the chart is uid + name
                    for (Map<String, String> c : charts) {
                        if (c.get("user_id").equals(uid) && c.get("name").equals(name)) {
                            fillChart(c, f);
                            if (first == null) first = c;
                        }
                    }
                }
                if (first == null) {
                    first = new LinkedHashMap<>();
                    first.put("chart_id", String.valueOf(nextChartId++));
                    first.put("user_id", uid);
                    fillChart(first, f);
                    charts.add(first);
                }
                return reply("0", endpoint.equals("Savechart") ? "Chart saved" : "Chart updated", List.of(first));
            }
            case "Deletechart": {
                String uid = text(f, "uid"), name = text(f, "name");
                boolean removed = charts.removeIf(c -> c.get("user_id").equals(uid) && c.get("name").equals(name));
                return removed ? reply("1", "Chart deleted", null) : reply("0", "Chart not found", null);
            }
            case "Payment": {
                Map<String, String> u = findUser("rId", text(f, "user_id"), false);
                if (u == null) return reply("0", "User not found", null);
                String type = text(f, "type"), key = type.toLowerCase(Locale.ROOT);
                if (!List.of(PLANS).contains(key)) return reply("0", "Unknown product: " + type, null);
                u.put(key, type);
                if (key.equals("upgradeall")) for (int i = 1; i <= 4; i++) u.put("upgrade" + i, "upgrade" + i);
                Map<String, String> p = new LinkedHashMap<>();
                p.put("user_id", u.get("rId"));
                p.put("transaction_id", text(f, "nonceFromTheClient"));
                p.put("amount", "0");
                p.put("type", type);
                purchases.add(p);
                return reply("1", "Payment successful", p);
            }
            case "token":
                return reply("1", "Token generated", randomString(32));
            case "Getversion": {
                Map<String, String> v = new LinkedHashMap<>();
                v.put("version_id", "1");
                v.put("version", VERSION);
                v.put("device", text(f, "device").isEmpty() ? "ANDROID" : text(f, "device"));
                return reply("0", "Current version", List.of(v));
            }
            default:
                return null;
        }
    }

    private Map<String, String> newUser(String name, String email, String password, String fbId,
                                        String deviceToken, String deviceId, String deviceType) {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("rId", String.valueOf(nextUserId++));
        u.put("name", name);
        u.put("email", email.trim());
        u.put("password", password);
        u.put("profile", "");
        u.put("deviceToken", deviceToken);
        u.put("deviceId", deviceId);
        u.put("deviceType", deviceType);
        u.put("fbId", fbId);
        for (String plan : PLANS) u.put(plan, "");
        users.add(u);
        return u;
    }

    private static void setDevice(Map<String, String> u, Map<String, Part> f) {
        for (String key : new String[]{"deviceToken", "deviceId", "deviceType"}) {
            if (!text(f, key).isEmpty()) u.put(key, text(f, key));
        }
    }

    private static void fillChart(Map<String, String> c, Map<String, Part> f) {
        c.put("file", text(f, "file"));
        c.put("location", text(f, "location"));
        c.put("latitude", text(f, "latitude").trim());
        c.put("longitude", text(f, "longitude").trim());
        c.put("timezone", text(f, "timezone").trim());
        c.put("dob", text(f, "dob").trim().replaceAll("\\s+", " "));   // "Mar-05-1990    09:05" -> "Mar-05-1990 09:05"
        c.put("name", text(f, "name"));
        c.put("last_modified_date", LocalDateTime.now(ZoneOffset.UTC).format(STAMP));
    }

    private Map<String, String> findUser(String key, String value, boolean ignoreCase) {
        if (value == null || value.trim().isEmpty()) return null;
        for (Map<String, String> u : users) {
            if (ignoreCase ? u.get(key).equalsIgnoreCase(value.trim()) : u.get(key).equals(value)) return u;
        }
        return null;
    }

    private String randomString(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,5}") ? "." + ext : ".jpg";
    }

    // ---- forms ----

    /** One form part; text is decoded with the part's charset, else as UTF-8, the bytes as stored and served. */
    record Part(String name, String filename, String contentType, byte[] bytes) {
        String text() {
            Matcher m = CHARSET.matcher(contentType == null ? "" : contentType);
            Charset cs = StandardCharsets.UTF_8;
            try {
                if (m.find()) cs = Charset.forName(m.group(1));
            } catch (RuntimeException ignored) {
                // unknown charset: keep UTF-8
            }
            return new String(bytes, cs);
        }
    }

    private static String text(Map<String, Part> form, String name) {
        Part p = form.get(name);
        return p == null ? "" : p.text();
    }

    static Map<String, Part> parseForm(String contentType, byte[] body) {
        Map<String, Part> form = new LinkedHashMap<>();
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(k, new Part(k, null, "text/plain; charset=UTF-8", v.getBytes(StandardCharsets.UTF_8)));
            }
            return form;
        }
        Matcher bm = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!type.startsWith("multipart/") || !bm.find()) return form;
        byte[] delimiter = ("\r\n--" + (bm.group(1) != null ? bm.group(1) : bm.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];   // a leading CRLF lets the first delimiter match too
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] crlf = {'\r', '\n'}, blank = {'\r', '\n', '\r', '\n'};
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int after = at + delimiter.length;
            if (after + 1 < data.length && data[after] == '-' && data[after + 1] == '-') break;   // closing delimiter
            int lineEnd = indexOf(data, crlf, after);
            int headersEnd = lineEnd < 0 ? -1 : indexOf(data, blank, lineEnd);
            if (headersEnd < 0) break;
            int next = indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) break;
            String name = null, filename = null, partType = null;
            String headers = new String(data, lineEnd + 2, Math.max(0, headersEnd - lineEnd - 2), StandardCharsets.ISO_8859_1);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), value = line.substring(colon + 1).trim();
                if (header.equals("content-type")) partType = value;
                if (!header.equals("content-disposition")) continue;
                Matcher pm = DISPOSITION_PARAM.matcher(value);
                while (pm.find()) {
                    String v = pm.group(2) != null ? pm.group(2) : pm.group(3);
                    if (pm.group(1).equalsIgnoreCase("name")) name = v;
                    else filename = v;
                }
            }
            if (name != null) {
                byte[] bytes = java.util.Arrays.copyOfRange(data, headersEnd + 4, next);
                form.put(name, new Part(name, filename, partType, bytes));
            }
            at = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON output ----

    private static String reply(String code, String message, Object data) {
        StringBuilder sb = new StringBuilder("{\"response\":{\"response_code\":");
        json(sb, code);
        sb.append(",\"message\":");
        json(sb, message);
        if (data != null) {
            sb.append(",\"response_data\":");
            json(sb, data);
        }
        return sb.append("}}").toString();
    }

    private static void json(StringBuilder sb, Object value) {
        if (value instanceof Map<?, ?> map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                sb.append(sep);
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue() == null ? "" : e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List<?> list) {
            sb.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(',');
                json(sb, list.get(i));
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : String.valueOf(value).toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> {
                        if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                    }
                }
            }
            sb.append('"');
        }
    }
}

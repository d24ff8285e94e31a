// Stand-in for the app's backend servers: one HTTP server on this machine answering every address
// the app names (robot API, server time, STS credentials, OSS picture storage, portraits, IP look-up
// and weather). The app reaches it through RobotOkhttpApi.redirect() and the system property
// robot.server, so it routes on the path (and the query's r=) only.
package robotserver;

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
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class RobotServer {

    static final String PORTRAIT_PATH = "/APP/API/data/robot_portraits/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final RobotData db = new RobotData();
    private final RobotApi api = new RobotApi(db, this);
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final String url;

    private RobotServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "robot-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server with the seed data on port (0 = a free port). */
    public static RobotServer start(int port) throws IOException {
        RobotServer server = new RobotServer(port);
        synchronized (server.db) {
            server.db.load(RobotData.readSeed());
        }
        server.db.flushIm();
        server.http.start();
        System.out.println("[robot server] " + server.url);
        return server;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code texted to phone, or null. */
    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Texts a verification code: printed instead of sent. */
    void smsCode(String phone, String code) {
        lastSms.put(phone, code);
        sms(phone, code);
    }

    void sms(String phone, String text) {
        System.out.println("[SMS] " + phone + " " + text);
    }

    static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text is not cipher text made with key. */
    static String decrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/" + RobotData.BUCKET + "/")) {
                oss(ex, method, path.substring(RobotData.BUCKET.length() + 2), body);
            } else if (path.endsWith("/index.php") && query.containsKey("r")) {
                String answer = api.handle(query.get("r"), params(body, query));
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no route " + query.get("r"));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", answer);
                }
            } else if (path.endsWith("/robot.php")) {
                send(ex, 200, "application/json; charset=utf-8", robotPhp(query));
            } else if (path.endsWith("/sts.php")) {
                send(ex, 200, "application/json; charset=utf-8", sts());
            } else if (path.endsWith("/callback.php")) {
                send(ex, 200, "application/json; charset=utf-8", "{\"Status\":\"OK\"}");
            } else if (path.endsWith("/iplookup.php")) {
                send(ex, 200, "application/json; charset=utf-8", ipLookup());
            } else if (path.endsWith("/weather/now.json")) {
                weatherNow(ex, query.get("location"));
            } else if (path.equals("/weather")) {
                send(ex, 200, "application/json; charset=utf-8", localWeather());
            } else if (path.startsWith(PORTRAIT_PATH) && method.equals("GET")) {
                byte[] bytes;
                synchronized (db) {
                    bytes = db.portraits.get(path.substring(PORTRAIT_PATH.length()));
                }
                send(ex, bytes == null ? 404 : 200, "image/jpeg", bytes == null ? new byte[0] : bytes);
            } else if (method.equals("GET") && path.equals(appPath())) {
                send(ex, 200, "application/vnd.android.package-archive", appPackage());
            } else if (path.equals("/")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body>robot server</body></html>");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private String appPath() {
        synchronized (db) {
            return db.app.get("url").getAsString();
        }
    }

    /** The app package that getAppAddr offers for download: a zip naming the version it holds. */
    private byte[] appPackage() throws IOException {
        String version;
        synchronized (db) {
            version = db.app.toString();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The request's JSON body (or form fields), with the query's fields other than r. */
    private static JsonObject params(byte[] body, Map<String, String> query) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject in = new JsonObject();
        if (text.startsWith("{")) {
            in = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            for (Map.Entry<String, String> e : query(text).entrySet()) in.addProperty(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("r") && !in.has(e.getKey())) in.addProperty(e.getKey(), e.getValue());
        }
        return in;
    }

    /** The robot_1/robot.php interface: the robot list of the user whose token is the session id. */
    private String robotPhp(Map<String, String> query) {
        if (!"getContacts".equals(query.get("act"))) {
            return RobotApi.envelope("602", com.google.gson.JsonNull.INSTANCE).toString();
        }
        synchronized (db) {
            for (RobotData.User u : db.users.values()) {
                if (!u.sigToken.isEmpty() && u.sigToken.equals(query.get("session_id"))) {
                    return api.robotsOf(u).toString();
                }
            }
        }
        return "[]";
    }

    private static String sts() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", "STS." + RobotData.token().substring(0, 16));
        o.addProperty("AccessKeySecret", RobotData.token());
        o.addProperty("SecurityToken", RobotData.token() + RobotData.token());
        o.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
        return o.toString();
    }

    private String ipLookup() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 1);
        o.addProperty("start", -1);
        o.addProperty("end", -1);
        synchronized (db) {
            for (Map.Entry<String, JsonElement> e : db.ip.entrySet()) o.add(e.getKey(), e.getValue());
        }
        o.addProperty("type", "");
        o.addProperty("desc", "");
        return o.toString();
    }

    private JsonObject weatherOf(String location) {
        synchronized (db) {
            for (JsonElement e : db.weather) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("name").getAsString().equals(location) || w.get("id").getAsString().equals(location)) {
                    return w;
                }
            }
        }
        return null;
    }

    private static JsonObject now(JsonObject w) {
        JsonObject now = new JsonObject();
        now.add("text", w.get("text"));
        now.add("code", w.get("code"));
        now.add("temperature", w.get("temperature"));
        return now;
    }

    /** The weather service's answer for a city name or id, from the seed's weather table. */
    private void weatherNow(HttpExchange ex, String location) throws IOException {
        JsonObject w = location == null ? null : weatherOf(location);
        if (w == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    "{\"status\":\"The location can not be found.\",\"status_code\":\"AP010010\"}");
            return;
        }
        JsonObject loc = new JsonObject();
        loc.add("id", w.get("id"));
        loc.add("name", w.get("name"));
        loc.addProperty("country", "CN");
        loc.add("path", w.get("path"));
        loc.addProperty("timezone", "Asia/Shanghai");
        loc.addProperty("timezone_offset", "+08:00");
        JsonObject result = new JsonObject();
        result.add("location", loc);
        result.add("now", now(w));
        result.addProperty("last_update", RobotData.now("yyyy-MM-dd'T'HH:mm:ssXXX"));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        o.add("results", results);
        send(ex, 200, "application/json; charset=utf-8", o.toString());
    }

    /** The weather of the city the IP look-up names. */
    private String localWeather() {
        String city;
        synchronized (db) {
            city = db.ip.has("city") ? db.ip.get("city").getAsString() : "";
        }
        JsonObject w = weatherOf(city);
        JsonObject o = new JsonObject();
        if (w == null) {
            o.addProperty("status", "city not found");
            return o.toString();
        }
        JsonObject item = new JsonObject();
        item.add("city_name", w.get("name"));
        item.add("city_id", w.get("id"));
        item.addProperty("last_update", RobotData.now("yyyy-MM-dd'T'HH:mm:ssXXX"));
        item.add("now", now(w));
        JsonArray list = new JsonArray();
        list.add(item);
        o.addProperty("status", "OK");
        o.add("weather", list);
        return o.toString();
    }

    /**
     * OSS objects of the picture bucket, path-style as the SDK addresses an IP endpoint
     * (/bucket/object). An image-processing suffix (object@100w_100h_1e_1c) reads the object itself.
     * A PUT with x-oss-callback runs the callback (its body to its r= route) and answers with its
     * result, as OSS does.
     */
    private void oss(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", RobotData.token().substring(0, 24).toUpperCase(Locale.US));
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        if (method.equals("PUT")) {
            synchronized (db) {
                db.objects.put(key, body);
            }
            ex.getResponseHeaders().set("ETag", etag(body));
            String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
            if (callback == null) {
                send(ex, 200, null, new byte[0]);
                return;
            }
            JsonObject cb = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(callback),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // Only ${bucket}, ${object}, ${size} and ${etag} are filled in. OSS also fills
            // ${mimeType} and the ${imageInfo.*} variables, so here those stay as literal text in
            // the body.
            String cbBody = cb.get("callbackBody").getAsString()
                    .replace("${bucket}", RobotData.BUCKET).replace("${object}", key)
                    .replace("${size}", String.valueOf(body.length)).replace("${etag}", etag(body));
            String cbUrl = cb.get("callbackUrl").getAsString();
            Map<String, String> cbQuery = query(cbUrl.contains("?") ? cbUrl.substring(cbUrl.indexOf('?') + 1) : "");
            // The callback is routed only by the r= in callbackUrl's query. It is handled
            // in-process and the URL's host and path are ignored. OSS instead posts the body to
            // callbackUrl and ignores any r=.
            String answer = cbQuery.containsKey("r")
                    ? api.handle(cbQuery.get("r"), params(cbBody.getBytes(StandardCharsets.UTF_8), cbQuery))
                    : null;
            // A missing or unknown route still answers 200 with Status OK. OSS answers a failed
            // callback with 203 and a CallbackFailed error.
            send(ex, 200, "application/json", answer == null ? "{\"Status\":\"OK\"}" : answer);
            return;
        }
        if (method.equals("DELETE")) {
            synchronized (db) {
                db.objects.remove(key);
            }
            send(ex, 204, null, (byte[]) null);
            return;
        }
        int at = key.indexOf('@');
        byte[] object;
        synchronized (db) {
            object = db.objects.get(at > 0 ? key.substring(0, at) : key);
        }
        if (object == null) {
            send(ex, 404, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>"
                    + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId>"
                    + "<Key>" + key + "</Key></Error>");
            return;
        }
        ex.getResponseHeaders().set("ETag", etag(object));
        // Last-Modified is the time of this request. OSS gives the time the object was stored.
        ex.getResponseHeaders().set("Last-Modified", httpDate(new Date()));
        // The content type is guessed from the key's suffix. OSS answers with the Content-Type
        // that was set when the object was uploaded.
        String type = key.endsWith(".png") || key.contains(".png@") ? "image/png"
                : key.endsWith(".zip") ? "application/zip" : "image/jpeg";
        // Any Range header is ignored, so the whole object always comes back with 200. OSS honours
        // a range and answers 206 with only the requested bytes.
        send(ex, 200, type, method.equals("HEAD") ? null : object);
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(date);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Every answer carries a Date header: the app takes the server time from it. */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Date", httpDate(new Date()));
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = bytes == null || status == 204 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, noBody ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!noBody && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // skip a malformed pair
            }
        }
        return map;
    }

    /** Runs the server on a port (default 0) until the process ends: java robotserver.RobotServer [port]. */
    public static void main(String[] args) throws IOException, InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Thread.currentThread().join();
    }
}

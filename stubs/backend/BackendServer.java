/*
 * Stand-in for the app's backend server (its API, H5 and upload hosts in one): a small in-memory
 * server on the loopback address, built on the JDK's HttpServer. It answers the routes the app
 * calls with the {code, message, data} envelope, working from seed.json and what the app sends;
 * serves the media it names (generated images), the H5 pages (/davmu/...) and tus uploads
 * (/cape/v1/upload/). Started by the tests and the start command:
 *   BackendServer server = BackendServer.start(0); server.baseUrl(); ...; server.stop();
 * or alone: java backend.BackendServer [port].
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    final Store store;

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        base = "http://" + host + ":" + http.getAddress().getPort();
        store = new Store(base);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The URL to give the app as its API, H5 and upload domain (no trailing slash). */
    public String baseUrl() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued to this phone and not yet used, as the phone would receive it; null if none. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The answer of an issued captcha (the sum its image shows); null if unknown or used. */
    public Integer captchaAnswer(String captchaId) {
        synchronized (store) {
            return store.captchas.get(captchaId);
        }
    }

    /** Ends the review of a submitted work: published (status 14) or rejected (13) with a reason. */
    public boolean review(String postId, boolean pass, String reason) {
        synchronized (store) {
            return Routes.review(store, postId, pass, reason);
        }
    }

    /**
     * Publishes a new app version, its version code (compared with the one the app sends) and the
     * version shown to the user (like 4.3.0); the version check offers it from then on (forced or not).
     */
    public void publishVersion(int versionCode, String version, boolean force) {
        synchronized (store) {
            JSONObject v = store.seed.getJSONObject("version");
            v.put("version", version);
            v.put("version_code", versionCode);
            v.put("version_name", version);
            v.put("force_update", force);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- requests and responses ----

    static final class Req {
        String method, path, token;
        Headers headers;
        byte[] body;
        JSONObject p = new JSONObject();
        Store.Account user;
        String[] args = new String[0];

        /** Matches method and path; "*" matches peony or guzzle, "{}" takes any one segment into args. */
        boolean on(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] a = pattern.split("/"), b = path.split("/");
            if (a.length != b.length) return false;
            String[] got = new String[a.length];
            int n = 0;
            for (int i = 0; i < a.length; i++) {
                if ("*".equals(a[i]) ? !"peony".equals(b[i]) && !"guzzle".equals(b[i])
                        : !"{}".equals(a[i]) && !a[i].equals(b[i])) return false;
                if ("{}".equals(a[i]) || "*".equals(a[i])) got[n++] = b[i];
            }
            args = java.util.Arrays.copyOf(got, n);
            return true;
        }

        boolean guzzle() {
            return path.startsWith("/guzzle/");
        }

        String s(String k) {
            String v = p.getString(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k, int def) {
            try {
                return s(k) == null ? def : Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Resp json(Object o) {
        return new Resp(200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    static Resp ok(Object data) {
        return envelope(0, "success", data);
    }

    static Resp ok(Object data, String message) {
        return envelope(0, message, data);
    }

    /** A business error: HTTP 200 with a non-zero code; the text goes in message and in data. */
    static Resp err(int code, String message) {
        return envelope(code, message, message);
    }

    static Resp envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return json(o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod().toUpperCase();
            q.path = ex.getRequestURI().getPath();
            q.headers = ex.getRequestHeaders();
            q.body = readAll(ex.getRequestBody());
            form(q.p, ex.getRequestURI().getRawQuery());
            synchronized (store) {
                r = dispatch(q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Resp(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        boolean empty = r.body == null || r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, empty ? -1 : r.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req q) throws Exception {
        if (q.path.startsWith("/media/")) return media(q.path.substring(7));
        if (q.path.startsWith("/davmu/")) return page(q.path);
        if (q.path.startsWith("/cape/v1/upload")) return upload(q);
        String ct = q.headers.getFirst("Content-Type");
        String text = new String(q.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) q.p.putAll(JSON.parseObject(text));
        else if (!text.isEmpty() && (ct == null || ct.contains("form"))) form(q.p, text);
        q.token = q.headers.getFirst("Authorization");
        if (q.token != null && q.token.isEmpty()) q.token = null;
        q.user = q.token == null ? null : store.sessions.get(q.token);
        boolean open = q.path.equals("/peony/v1/auth") || q.path.equals("/peony/v1/captcha") || q.path.equals("/peony/v1/vcode");
        if (q.token != null && q.user == null && !open) return err(402, "登录已失效，请重新登录");
        Resp r = Routes.route(store, q);
        return r != null ? r : new Resp(404, "application/json; charset=utf-8",
                ("{\"code\":-1,\"message\":\"no route " + q.method + " " + q.path + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void form(JSONObject into, String s) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- media, H5 pages ----

    private Resp media(String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String stem = dot < 0 ? name : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1);
        if ("png".equals(ext)) {
            String colour = store.seed.getJSONObject("media").getString(stem);
            int rgb = colour != null ? Integer.parseInt(colour.substring(1), 16) : (stem.hashCode() & 0xFFFFFF);
            return new Resp(200, "image/png", png(rgb, 64, 64));
        }
        if ("mp4".equals(ext)) {
            // an ISO media file header (ftyp box), enough to be fetched and typed, not decoded
            byte[] b = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
            return new Resp(200, "video/mp4", b);
        }
        if ("apk".equals(ext)) return new Resp(200, "application/vnd.android.package-archive", apk(stem));
        return new Resp(404, "text/plain", null);
    }

    static byte[] apk(String name) {
        return ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static byte[] png(int rgb, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        return encode(img);
    }

    static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final String[] GLYPHS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111",
            "111101111001111"};
    private static final String PLUS = "000010111010000", EQUALS = "000111000111000", QUESTION = "111001011000010";

    /** A small PNG showing the text (digits, '+', '=', '?') in a 3x5 pixel font, scaled up. */
    static byte[] textImage(String text) throws IOException {
        int s = 4, w = text.length() * 4 * s + 2 * s, h = 7 * s;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xF5F5F5);
        for (int c = 0; c < text.length(); c++) {
            char ch = text.charAt(c);
            String g = Character.isDigit(ch) ? GLYPHS[ch - '0'] : ch == '+' ? PLUS : ch == '=' ? EQUALS : QUESTION;
            for (int i = 0; i < 15; i++) {
                if (g.charAt(i) != '1') continue;
                int x0 = s + (c * 4 + i % 3) * s, y0 = s + (i / 3) * s;
                for (int y = y0; y < y0 + s; y++) for (int x = x0; x < x0 + s; x++) img.setRGB(x, y, 0x303F9F);
            }
        }
        return encode(img);
    }

    private Resp page(String path) {
        String title = path.substring("/davmu/".length());
        // an article's page: its title and body
        JSONObject post = path.startsWith("/davmu/article/") ? store.posts.get(path.substring("/davmu/article/".length())) : null;
        String body = post == null ? "<h1>" + title + "</h1><p>" + path + "</p>" : "<h1>" + post.getString("title") + "</h1>" + post.getString("content");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- tus uploads: creation (POST), PATCH chunks, HEAD for resume; GET serves the stored file ----

    private Resp upload(Req q) throws IOException {
        String id = q.path.replaceFirst("^/cape/v1/upload/?", "");
        String override = q.headers.getFirst("X-HTTP-Method-Override");
        String m = override != null ? override.toUpperCase() : q.method;
        Resp r = new Resp(204, null, null);
        r.headers.put("Tus-Resumable", "1.0.0");
        if ("OPTIONS".equals(m)) {
            r.headers.put("Tus-Version", "1.0.0");
            r.headers.put("Tus-Extension", "creation");
            return r;
        }
        Map<String, String> meta = new LinkedHashMap<>();
        String mh = q.headers.getFirst("Upload-Metadata");
        if (mh != null) {
            for (String pair : mh.split(",")) {
                String[] kv = pair.trim().split(" ");
                meta.put(kv[0], kv.length > 1 ? new String(Base64.getDecoder().decode(kv[1]), StandardCharsets.UTF_8) : "");
            }
        }
        if (id.isEmpty() && "POST".equals(m)) {
            String token = q.headers.getFirst("Authorization");
            if (token == null || token.isEmpty()) token = meta.get("Authorization");
            Store.Account a = token == null ? null : store.sessions.get(token);
            if (a == null || a.guest()) return new Resp(401, "text/plain", "sign in first".getBytes(StandardCharsets.UTF_8));
            String len = q.headers.getFirst("Upload-Length");
            if (len == null) return new Resp(400, "text/plain", "Upload-Length missing".getBytes(StandardCharsets.UTF_8));
            Store.Upload u = new Store.Upload();
            u.length = Long.parseLong(len.trim());
            u.name = meta.containsKey("filename") ? meta.get("filename") : "file";
            u.type = meta.get("filetype");
            String newId = store.hex(12);
            store.uploads.put(newId, u);
            r.status = 201;
            r.headers.put("Location", base + "/cape/v1/upload/" + newId);
            log("upload " + newId + " created (" + u.length + " bytes, " + u.name + ")");
            return r;
        }
        Store.Upload u = store.uploads.get(id);
        if (u == null) return new Resp(404, "text/plain", null);
        if ("HEAD".equals(m)) {
            r.status = 200;
            r.headers.put("Upload-Offset", String.valueOf(u.data.size()));
            r.headers.put("Upload-Length", String.valueOf(u.length));
            r.headers.put("Cache-Control", "no-store");
            return r;
        }
        if ("PATCH".equals(m)) {
            // Only the offset and the declared length are checked here; the PATCH's Content-Type
            // is not, unlike the tus 1.0.0 protocol, where every PATCH must carry
            // application/offset+octet-stream and a server should answer 415 Unsupported Media
            // Type otherwise.
            String off = q.headers.getFirst("Upload-Offset");
            if (off == null || Long.parseLong(off.trim()) != u.data.size()) {
                Resp c = new Resp(409, "text/plain", "offset mismatch".getBytes(StandardCharsets.UTF_8));
                c.headers.put("Tus-Resumable", "1.0.0");
                return c;
            }
            if (u.data.size() + q.body.length > u.length) return new Resp(413, "text/plain", null);
            u.data.write(q.body);
            r.headers.put("Upload-Offset", String.valueOf(u.data.size()));
            return r;
        }
        if ("GET".equals(m)) {
            if (u.data.size() < u.length) return new Resp(404, "text/plain", "upload incomplete".getBytes(StandardCharsets.UTF_8));
            byte[] b = u.data.toByteArray();
            String type = u.type != null ? u.type : java.net.URLConnection.guessContentTypeFromName(u.name);
            if (type == null) type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(b));
            return new Resp(200, type != null ? type : "application/octet-stream", b);
        }
        return new Resp(405, "text/plain", null);
    }
}

package com.qq.e.o.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qq.e.o.utils.AddressUtil;
import com.qq.e.o.utils.BaseEncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the ad server of the ad SDK (com.qq.e.o.data.HXADHttpUtil), so that the ad layer
 * runs on this machine. It speaks the SDK's protocol (HttpUtil): a POST whose body is the JSON of
 * Req{head, body, retryCount}, head the JSON of Head (msgCode), body the JSON of the request; the
 * answer is the same envelope with the answer's JSON as body. Requests to the game address come
 * DES-encrypted (ECB, PKCS5) with the game key and are answered the same way. Each msg code has its
 * handler in one table (register); unknown codes get HTTP 404.
 * - 101011 config: result 0 and, for the app (aics) and the game center (gads), one position per ad
 *   type (adTypes: banner 1, interstitial 2, splash 3, native 4 with iat 1, reward 5, fullscreen
 *   7) whose ads (acls, one group per network, in order) name the stand-in networks (networks:
 *   GDT 0, TT 3, KS 16, TTMed 17, ToBid 18).
 * - 101010 ad logs and 101004 crash reports: kept in logs and crashes, answered with result 0.
 * - 105001 own reward video: code 0 and one ad whose video (12 s) and app to download (actype 3)
 *   this server serves from the folder hx.ad.files (default stubs/files) at /files/, and whose
 *   tracking URLs (/track/<event>, numbered per answer) are kept in tracked when the SDK reports
 *   them.
 * - 101005 game list: one group of games (their pages at /game/<gid>) and an interstitial in the
 *   list; the game reports 101006-101009 are kept in gameReports with their msgCode.
 * Settings: hx.ad.url, hx.ad.log.url (it listens on their ports), hx.game.url and hx.game.key,
 * read through AddressUtil and BaseEncryptUtil as the SDK reads them; hx.ad.networks and
 * hx.ad.types (comma lists) set networks and adTypes.
 */
public class AdServer {

    public interface Handler {
        /** Answers one request body with the answer's body. */
        JSONObject handle(JSONObject body) throws Exception;
    }

    public static final int[] ALL_NETWORKS = {0, 3, 16, 17, 18};
    public static final int[] ALL_AD_TYPES = {1, 2, 3, 4, 5, 7};
    private static AdServer local;

    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Set<Integer> ports = new LinkedHashSet<>();
    private final String gameKey;
    private final List<HttpServer> http = new ArrayList<>();
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> crashes = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> gameReports = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<String> tracked = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger answers = new AtomicInteger();
    private final File files = new File(System.getProperty("hx.ad.files", "stubs/files"));
    private final String base;
    public volatile int[] networks = ints(System.getProperty("hx.ad.networks"), ALL_NETWORKS);
    public volatile int[] adTypes = ints(System.getProperty("hx.ad.types"), ALL_AD_TYPES);

    public AdServer(String gameKey, String... urls) {
        this.gameKey = gameKey;
        for (String url : urls) {
            ports.add(URI.create(url).getPort());
        }
        URI first = URI.create(urls[0]);
        base = first.getScheme() + "://" + first.getAuthority();
        register(101011, body -> config());
        register(101010, body -> {
            logs.add(body);
            return result();
        });
        register(101004, body -> {
            crashes.add(body);
            return result();
        });
        register(105001, body -> rewardVideo());
        register(101005, body -> gameList());
        for (int code = 101006; code <= 101009; code++) {
            final int msgCode = code;
            register(code, body -> {
                body.put("msgCode", msgCode);
                gameReports.add(body);
                return result();
            });
        }
    }

    /** The server of this process, at the addresses of the settings; started on first use. */
    public static synchronized AdServer local() throws IOException {
        if (local == null) {
            local = new AdServer(BaseEncryptUtil.getHXGameEncryptKey(false), AddressUtil.getADUrl(),
                    AddressUtil.getADLogUrl(), BaseEncryptUtil.getHXGameNetworkAddress(false));
        }
        local.start();
        return local;
    }

    public static void main(String[] args) throws IOException {
        local();
        System.out.println("ad stand-in server at " + AddressUtil.getADUrl() + " and " + AddressUtil.getADLogUrl());
    }

    public void register(int code, Handler handler) {
        handlers.put(code, handler);
    }

    public synchronized void start() throws IOException {
        if (!http.isEmpty()) {
            return;
        }
        for (int port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "ad-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            http.add(server);
        }
    }

    private JSONObject config() {
        JSONArray positions = new JSONArray();
        for (int apt : adTypes) {
            JSONArray acls = new JSONArray();
            for (int sdt : networks) {
                JSONObject ad = new JSONObject();
                ad.put("sdt", sdt);
                ad.put("ai", "5" + sdt);
                ad.put("adpi", String.valueOf(1000 * sdt + apt));
                JSONArray group = new JSONArray();
                group.add(ad);
                acls.add(group);
            }
            JSONObject position = new JSONObject();
            position.put("apt", apt);
            position.put("apid", "hx" + apt);
            position.put("iat", apt == 4 ? 1 : -1);
            position.put("acls", acls);
            positions.add(position);
        }
        JSONObject resp = result();
        resp.put("aics", positions);
        resp.put("gads", positions);
        resp.put("scr", 0);
        return resp;
    }

    private JSONObject rewardVideo() {
        JSONObject video = new JSONObject();
        video.put("video_url", base + "/files/hx_video.mp4");
        video.put("video_title", "StandIn App");
        video.put("video_desc", "the stand-in ad server's own reward video");
        video.put("end_rating", 4.5);
        JSONObject ad = new JSONObject();
        ad.put("video", video);
        ad.put("actype", 3);
        ad.put("curl", base + "/files/hx_app.apk");
        int n = answers.incrementAndGet();
        for (String event : new String[]{"dspt", "vst", "vct", "vet", "clit", "stdt", "dwnt", "inst", "sist"}) {
            ad.put(event, Collections.singletonList(base + "/track/" + event + "?n=" + n));
        }
        JSONObject resp = new JSONObject();
        resp.put("code", 0);
        resp.put("ads", Collections.singletonList(ad));
        return resp;
    }

    private JSONObject gameList() {
        JSONArray games = new JSONArray();
        for (int gid = 1; gid <= 3; gid++) {
            JSONObject game = new JSONObject();
            game.put("gid", gid);
            game.put("gn", "StandIn Game " + gid);
            game.put("gu", base + "/game/" + gid);
            games.add(game);
        }
        JSONObject group = new JSONObject();
        group.put("mn", "StandIn Games");
        group.put("st", 1);
        group.put("gs", games);
        JSONObject insert = new JSONObject();
        insert.put("glal", 2);
        insert.put("glat", 2);
        JSONObject resp = new JSONObject();
        resp.put("hxms", Collections.singletonList(group));
        resp.put("glas", Collections.singletonList(insert));
        return resp;
    }

    /** GET: the served files, the tracking URLs and the games' pages. */
    private void serveGet(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out = null;
        if (path.startsWith("/track/")) {
            tracked.add(exchange.getRequestURI().toString());
            out = new byte[0];
        } else if (path.startsWith("/files/")) {
            File file = new File(files, new File(path).getName());
            out = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } else if (path.startsWith("/game/")) {
            out = ("<html><body><h1>StandIn Game " + new File(path).getName() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static JSONObject result() {
        JSONObject resp = new JSONObject();
        resp.put("result", 0);
        resp.put("message", "ok");
        return resp;
    }

    private void serve(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveGet(exchange);
            return;
        }
        int status = 200;
        byte[] out = new byte[0];
        try {
            byte[] in = exchange.getRequestBody().readAllBytes();
            boolean encrypted = in.length > 0 && in[0] != '{';
            JSONObject req = JSON.parseObject(new String(encrypted ? des(Cipher.DECRYPT_MODE, in) : in, StandardCharsets.UTF_8));
            int code = JSON.parseObject(req.getString("head")).getIntValue("msgCode");
            Handler handler = handlers.get(code);
            if (handler == null) {
                status = 404;
            } else {
                JSONObject body = JSON.parseObject(req.getString("body"));
                JSONObject envelope = new JSONObject();
                envelope.put("head", req.getString("head"));
                envelope.put("body", handler.handle(body == null ? new JSONObject() : body).toJSONString());
                envelope.put("retryCount", 0);
                out = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
                if (encrypted) {
                    out = des(Cipher.ENCRYPT_MODE, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(gameKey.getBytes())));
        return cipher.doFinal(data);
    }

    private static int[] ints(String list, int[] fallback) {
        if (list == null || list.trim().isEmpty()) {
            return fallback;
        }
        String[] parts = list.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }
}

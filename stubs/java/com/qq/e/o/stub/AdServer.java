package com.qq.e.o.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qq.e.o.utils.AddressUtil;
import com.qq.e.o.utils.BaseEncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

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
    public volatile int[] networks = ints(System.getProperty("hx.ad.networks"), ALL_NETWORKS);
    public volatile int[] adTypes = ints(System.getProperty("hx.ad.types"), ALL_AD_TYPES);

    public AdServer(String gameKey, String... urls) {
        this.gameKey = gameKey;
        for (String url : urls) {
            ports.add(URI.create(url).getPort());
        }
        register(101011, body -> config());
        register(101010, body -> {
            logs.add(body);
            return result();
        });
        register(101004, body -> {
            crashes.add(body);
            return result();
        });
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

    private static JSONObject result() {
        JSONObject resp = new JSONObject();
        resp.put("result", 0);
        resp.put("message", "ok");
        return resp;
    }

    private void serve(HttpExchange exchange) throws IOException {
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

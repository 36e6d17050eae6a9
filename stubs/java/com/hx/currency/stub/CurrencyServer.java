package com.hx.currency.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hx.currency.utils.EndpointDecoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the currency server, the backend of com.hx.currency.HXCurrencySDK, so that the app
 * and its tests run on this machine. It speaks the SDK's protocol (HXCurrencyHttpUtil): a POST whose
 * body is the JSON of Req{head, body, retryCount}, DES-encrypted (ECB, PKCS5) with the configured
 * key; head is the JSON of Head (msgCode), body the JSON of the request. The answer is the same
 * envelope with the response JSON as body. Each msg code has its handler in one table
 * (CurrencyCalls registers them); users live in memory (CurrencyUsers).
 * Settings: currency.url (this listens on its port) and currency.key, read through EndpointDecoder
 * as the SDK reads them; currency.banned lists device ids (terminalInfo.dvid) the server refuses.
 */
public class CurrencyServer {

    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** One request: its msg code and body, the caller's device, and the answer being built. */
    public static class Call {
        public final int code;
        public final JSONObject body;
        public final String device;
        public final JSONObject resp = new JSONObject();

        Call(int code, JSONObject body) {
            this.code = code;
            this.body = body;
            JSONObject terminal = body.getJSONObject("terminalInfo");
            this.device = terminal == null || terminal.getString("dvid") == null ? "" : terminal.getString("dvid");
            resp.put("errorCode", 0);
            resp.put("errorMessage", "");
        }

        public void fail(int errorCode, String errorMessage) {
            resp.put("errorCode", errorCode);
            resp.put("errorMessage", errorMessage);
        }

        public String str(String name) {
            String value = body.getString(name);
            return value == null ? "" : value;
        }
    }

    public static final int ERROR_BANNED = 1032;
    static final SecureRandom RANDOM = new SecureRandom();
    private static CurrencyServer local;

    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final String key;
    private final int port;
    public final CurrencyUsers users;
    private HttpServer http;

    public CurrencyServer(int port, String key) {
        this.port = port;
        this.key = key;
        this.users = new CurrencyUsers(this);
        for (String device : System.getProperty("currency.banned", "").split(",")) {
            if (!device.trim().isEmpty()) {
                users.ban(device.trim());
            }
        }
        CurrencyCalls.register(this);
        CurrencyGoldCalls.register(this);
        CurrencyServiceCalls.register(this);
    }

    /** The server of this process, at the address and key of the settings; started on first use. */
    public static synchronized CurrencyServer local() throws IOException {
        if (local == null) {
            local = new CurrencyServer(URI.create(EndpointDecoder.getUrl(false)).getPort(), EndpointDecoder.getHost(false));
        }
        local.start();
        return local;
    }

    public static void main(String[] args) throws IOException {
        local();
        System.out.println("currency stand-in server at " + EndpointDecoder.getUrl(false));
    }

    public void register(int code, Handler handler) {
        handlers.put(code, handler);
    }

    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "currency-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        try {
            JSONObject req = JSON.parseObject(new String(des(Cipher.DECRYPT_MODE, exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            int code = JSON.parseObject(req.getString("head")).getIntValue("msgCode");
            JSONObject body = JSON.parseObject(req.getString("body"));
            Call call = new Call(code, body == null ? new JSONObject() : body);
            answer(call);
            JSONObject head = new JSONObject();
            head.put("msgCode", code);
            JSONObject envelope = new JSONObject();
            envelope.put("head", head.toJSONString());
            envelope.put("body", call.resp.toJSONString());
            envelope.put("retryCount", 0);
            out = des(Cipher.ENCRYPT_MODE, envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    void answer(Call call) throws Exception {
        Handler handler = handlers.get(call.code);
        synchronized (users) {
            if (users.isBanned(call.device)) {
                call.fail(ERROR_BANNED, "账号已被封禁");
            } else if (handler == null) {
                call.fail(1000, "unsupported msg code " + call.code);
            } else {
                handler.handle(call);
            }
            call.resp.put("mda", Long.toHexString(RANDOM.nextLong()));
        }
    }

    /** The user id as the SDK sees it: DES of the id with the key, in Base64. */
    String encryptId(String id) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, id.getBytes(StandardCharsets.UTF_8)));
    }

    String decryptId(String uid) {
        try {
            return new String(des(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(uid.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private byte[] des(int mode, byte[] data) throws Exception {
        if (key.isEmpty()) {
            return data;
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
        return cipher.doFinal(data);
    }
}

package com.hx.currency.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The currency stand-in server's records, in memory: users (found by the uid the SDK sends, or
 * by device, phone or WeChat openid) with their gold, cash, one-time rewards and records, issued
 * verify codes, pay tokens, orders, XS tasks and the logs sent.
 * Part of the stand-in server (stubs/); the server's lock guards every access.
 */
public class CurrencyUsers {

    public static class User {
        public final String id;
        public String uid;
        public String phone = "";
        public String nn;
        public String wnn = "";
        public String hiu = "";
        public int gd;
        public String bd = "";
        public String oi = "";
        public String qq = "";
        public int gn;
        public int vip;
        public String ed = "";
        public double rga;
        public int orp;
        public int hp = 5;
        public String signDate = "";
        public int signDays;
        final Set<String> done = new HashSet<>();
        final Map<String, List<JSONObject>> records = new HashMap<>();

        User(String id) {
            this.id = id;
            this.nn = "用户" + id;
        }

        /** The user record as init, login and bind answer it. */
        void fill(JSONObject resp) {
            resp.put("uid", uid);
            resp.put("nn", nn);
            resp.put("wnn", wnn);
            resp.put("hiu", hiu);
            resp.put("gd", gd);
            resp.put("bd", bd);
            resp.put("phone", phone);
            resp.put("oi", oi);
            resp.put("qq", qq);
            resp.put("gn", gn);
            resp.put("type", phone.isEmpty() ? 0 : 1);
            resp.put("vip", vip);
            resp.put("ed", ed);
            resp.put("orp", orp);
            resp.put("rga", rga);
            resp.put("ts", signDate.equals(CurrencyCalls.today()) ? 1 : 0);
        }

        /** The user's records of a kind, newest first. */
        public List<JSONObject> records(String kind) {
            return records.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        JSONObject record(String kind, JSONObject entry) {
            entry.put("ct", CurrencyCalls.now());
            records(kind).add(0, entry);
            return entry;
        }

        /** Whether a one-time reward is still to be had; taking it marks it had. */
        boolean once(String key) {
            return done.add(key);
        }

        /** Gold in or out, with its gold record (GoldRecord: tn, desc, gd, ct). */
        void gold(int amount, String tn, String desc) {
            gn += amount;
            JSONObject entry = new JSONObject();
            entry.put("tn", tn);
            entry.put("desc", desc);
            entry.put("gd", amount);
            record("gold", entry);
        }
    }

    public static class Order {
        public final String on;
        public final User user;
        public final JSONObject recharge;

        Order(String on, User user, JSONObject recharge) {
            this.on = on;
            this.user = user;
            this.recharge = recharge;
        }
    }

    private final CurrencyServer server;
    private final Map<String, User> byId = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Set<String> banned = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> tokens = new HashSet<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<JSONObject> xsTasks = new ArrayList<>();
    final List<JSONObject> xsOrders = new ArrayList<>();
    private int seq;
    public final List<JSONObject> logs = new ArrayList<>();
    private long nextId = 100001;

    CurrencyUsers(CurrencyServer server) {
        this.server = server;
    }

    public synchronized void ban(String device) {
        banned.add(device);
    }

    boolean isBanned(String device) {
        return banned.contains(device);
    }

    /** The code last issued for the phone by the verify-code call (what the SMS would carry). */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** The user whose uid the request carries, or null. */
    User byUid(String uid) {
        return uid == null || uid.isEmpty() ? null : byId.get(server.decryptId(uid));
    }

    User byPhone(String phone) {
        for (User user : byId.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User byOpenId(String oi) {
        for (User user : byId.values()) {
            if (user.oi.equals(oi)) {
                return user;
            }
        }
        return null;
    }

    /** The user last seen on the device, made on the device's first call. */
    User forDevice(String device) throws Exception {
        User user = byDevice.get(device);
        if (user == null) {
            user = create();
            byDevice.put(device, user);
        }
        return user;
    }

    /** A new id for a record (lucky draws, XS tasks and orders, cars, AI tasks). */
    int next() {
        return ++seq;
    }

    User get(String id) {
        return byId.get(id);
    }

    Collection<User> all() {
        return byId.values();
    }

    void onDevice(String device, User user) {
        byDevice.put(device, user);
    }

    User create() throws Exception {
        User user = new User(String.valueOf(nextId++));
        user.uid = server.encryptId(user.id);
        byId.put(user.id, user);
        return user;
    }

    void remove(User user) {
        byId.remove(user.id);
        byDevice.values().removeIf(u -> u == user);
    }
}

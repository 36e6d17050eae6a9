package com.hx.currency.stub;

import static com.hx.currency.stub.CurrencyCalls.*;
import static com.hx.currency.stub.CurrencyGoldCalls.withdraw;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hx.currency.stub.CurrencyServer.Call;
import com.hx.currency.stub.CurrencyUsers.User;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The currency stand-in server's handlers for the QA game, the XS task platform, car services,
 * image-AI and the logs and the rest (drama, push, pdd, wallpaper, id photo, try-game, OSS, ad
 * weight): plain answers derived from the request and the user's records. No AI or car service
 * runs here: an image call hands its pictures back as they came, and nothing is ever paid.
 * Part of the stand-in server (stubs/).
 */
public class CurrencyServiceCalls {

    /** Car services and their prices: tt, name, yuan. */
    static final Object[][] CAR_PRICES = {{1, "车辆估值", 9.9}, {2, "违章查询", 19.9}};

    static void register(CurrencyServer server) {
        CurrencyUsers users = server.users;
        // 答题 (QA): configs and records answer the user's cash (rga), stamina (hp) and records of the kind
        Object[][] qaLists = {{101040, "qatask"}, {101042, "qawithdraw"}, {101044, "qawithdraw"}, {101051, "qalucky"},
                {101073, "qaincome"}, {101074, "qaclassify"}, {101076, "qaredenvelope"}, {101086, "qainvite"},
                {101088, "qainvite"}, {101089, "qapushapp"}, {101091, "qapushapp"}};
        for (Object[] list : qaLists) {
            server.register((int) list[0], user(users, (c, u) -> {
                c.resp.put("rl", u.records((String) list[1]));
                c.resp.put("rga", u.rga);
                c.resp.put("hp", u.hp);
            }));
        }
        // QA rewards: each once for its id (once a day where the call names none), adding the cash it names
        Object[][] qaRewards = {{101041, "qatask", "tid", ""}, {101045, "qalucky", "", ""}, {101048, "qadouble", "oid", "rat"},
                {101068, "qabox", "", ""}, {101069, "qaboxexchange", "", ""}, {101070, "qaincome", "iid", ""},
                {101075, "qaclassify", "vid", "wa"}, {101077, "qaredenvelope", "rid", "wa"}, {101078, "qavideo", "oid", "ra"},
                {101079, "qanewcomer", "", ""}, {101083, "qapiggybank", "", ""}, {101087, "qainvite", "iid", ""},
                {101092, "qapushapp", "pid", ""}};
        for (Object[] r : qaRewards) {
            server.register((int) r[0], user(users, (c, u) -> cash(c, u, (String) r[1],
                    ((String) r[2]).isEmpty() ? today() : c.str((String) r[2]), c.body.getDoubleValue((String) r[3]))));
        }
        server.register(101043, user(users, (c, u) -> withdraw(c, u, c.body.getDoubleValue("wa"), "qawithdraw")));
        server.register(101046, user(users, (c, u) -> {
            u.record("qaonline", fields(c));
            c.resp.put("rt", u.records("qaonline").stream().mapToInt(r -> r.getIntValue("rt")).sum());
        }));
        server.register(101047, c -> c.resp.put("rl", users.all().stream().sorted(Comparator.comparingDouble((User u) -> -u.rga)).limit(20)
                .map(u -> new JSONObject().fluentPut("ui", u.id).fluentPut("nn", u.nn).fluentPut("rga", u.rga)).collect(Collectors.toList())));
        // answers: a wrong one costs stamina, and none is taken without it
        server.register(101049, user(users, (c, u) -> {
            if (u.hp <= 0) {
                c.fail(ERROR_BALANCE, "体力不足");
                return;
            }
            u.hp -= c.body.getIntValue("ir") == 1 ? 0 : 1;
            answers(c, u, "qaanswer");
        }));
        server.register(101066, user(users, (c, u) -> answers(c, u, "qastatistics")));
        server.register(101094, user(users, (c, u) -> c.resp.put("hp", ++u.hp)));
        server.register(101090, user(users, (c, u) -> u.record("qadownload", fields(c))));

        // 悬赏任务 (XS): tasks (open while bss is "1") and their orders (ts "0" signed up, "1" submitted,
        // "2" passed, "3" refused); each write carries a one-use token (df) from 101100
        server.register(101100, user(users, (c, u) -> {
            String tn = Long.toHexString(CurrencyServer.RANDOM.nextLong());
            users.tokens.add(tn);
            c.resp.put("tn", tn);
        }));
        server.register(101095, xs(users, (c, u) -> {
            JSONObject task = fields(c).fluentPut("id", users.next()).fluentPut("ui", u.id).fluentPut("bss", "1");
            users.xsTasks.add(task);
            c.resp.put("id", task.get("id"));
        }));
        server.register(101096, xs(users, (c, u) -> mine(c, u, users, task -> task.putAll(fields(c)))));
        server.register(101101, xs(users, (c, u) -> mine(c, u, users, task -> task.put("bss", c.str("bss")))));
        server.register(101097, user(users, (c, u) -> {
            JSONObject task = byId(users.xsTasks, "id", c.body.getIntValue("id"));
            if (task == null) {
                c.fail(ERROR_REQUEST, "任务不存在");
            } else {
                c.resp.putAll(task);
            }
        }));
        server.register(101098, xs(users, (c, u) -> {
            JSONObject task = byId(users.xsTasks, "id", c.body.getIntValue("id"));
            if (task == null || !"1".equals(task.getString("bss")) || u.id.equals(task.getString("ui"))) {
                c.fail(ERROR_REQUEST, "任务不可报名");
            } else if (!select(users.xsOrders, o -> o.get("id").equals(task.get("id")) && u.id.equals(o.getString("ui"))).isEmpty()) {
                c.fail(ERROR_DONE, "已报名");
            } else {
                JSONObject order = new JSONObject().fluentPut("oid", users.next()).fluentPut("id", task.get("id")).fluentPut("ui", u.id).fluentPut("ts", "0");
                users.xsOrders.add(order);
                message(users.get(task.getString("ui")), "任务" + task.get("id") + "有人报名");
                c.resp.put("oid", order.get("oid"));
            }
        }));
        server.register(101099, xs(users, (c, u) -> {
            List<JSONObject> orders = select(users.xsOrders, o -> o.getIntValue("id") == c.body.getIntValue("id") && u.id.equals(o.getString("ui")) && "0".equals(o.getString("ts")));
            if (orders.isEmpty()) {
                c.fail(ERROR_REQUEST, "未报名该任务");
            } else {
                orders.get(0).fluentPut("ts", "1").fluentPut("bs", c.str("bs"));
            }
        }));
        server.register(101102, user(users, (c, u) -> {
            JSONObject order = byId(users.xsOrders, "oid", c.body.getIntValue("id"));
            if (order == null) {
                c.fail(ERROR_REQUEST, "订单不存在");
            } else {
                c.resp.putAll(order);
                c.resp.put("task", byId(users.xsTasks, "id", order.getIntValue("id")));
            }
        }));
        // 审核: the publisher passes (ts 2) or refuses (3) a submitted order; a pass pays the task's bp to the worker's cash
        server.register(101103, xs(users, (c, u) -> {
            JSONObject order = byId(users.xsOrders, "oid", c.body.getIntValue("id"));
            JSONObject task = order == null ? null : byId(users.xsTasks, "id", order.getIntValue("id"));
            if (task == null || !u.id.equals(task.getString("ui")) || !"1".equals(order.getString("ts"))) {
                c.fail(ERROR_REQUEST, "订单不可审核");
                return;
            }
            order.fluentPut("ts", c.str("ts")).fluentPut("rd", c.str("rd"));
            User worker = users.get(order.getString("ui"));
            if ("2".equals(c.str("ts"))) {
                worker.rga += task.getDoubleValue("bp");
                worker.record("xscash", new JSONObject().fluentPut("id", task.get("id")).fluentPut("wa", task.getDoubleValue("bp")));
            }
            message(worker, "任务" + task.get("id") + ("2".equals(c.str("ts")) ? "审核通过" : "审核未通过"));
        }));
        server.register(101104, c -> c.resp.put("rl", new JSONArray().fluentAdd(10).fluentAdd(50).fluentAdd(100)));
        server.register(101105, xs(users, (c, u) -> {
            String on = "XS" + System.currentTimeMillis() + users.next();
            u.record("xsrecharge", fields(c).fluentPut("on", on).fluentPut("state", 0));
            c.resp.put("on", on);
        }));
        server.register(101106, xs(users, (c, u) -> {
            if (select(u.records("xsrecharge"), r -> c.str("ono").equals(r.getString("on"))).isEmpty()) {
                c.fail(ERROR_ORDER, "订单不存在");
            } else {
                c.resp.put("state", 0);
            }
        }));
        server.register(101107, xs(users, (c, u) -> withdraw(c, u, c.body.getIntValue("id"), "xscash")));
        server.register(101108, user(users, (c, u) -> c.resp.put("rl", page(select(users.xsTasks,
                t -> u.id.equals(t.getString("ui")) && same(c, t, "bss")), c.body.getIntValue("page")))));
        server.register(101109, user(users, (c, u) -> c.resp.put("rl", page(select(users.xsOrders,
                o -> u.id.equals(o.getString("ui")) && same(c, o, "ts")), c.body.getIntValue("page")))));
        server.register(101113, user(users, (c, u) -> c.resp.put("rl", page(select(users.xsOrders,
                o -> u.id.equals(byId(users.xsTasks, "id", o.getIntValue("id")).getString("ui")) && same(c, o, "ts")), c.body.getIntValue("page")))));
        server.register(101111, user(users, (c, u) -> {
            JSONArray btl = c.body.getJSONArray("btl");
            c.resp.put("rl", page(select(users.xsTasks, t -> "1".equals(t.getString("bss")) && (btl == null || btl.isEmpty() || btl.contains(t.getString("bt")))
                    && t.toJSONString().contains(c.str("ss"))), c.body.getIntValue("page")));
        }));
        server.register(101112, c -> c.resp.put("rl", users.xsTasks.stream().map(t -> t.getString("bt")).distinct().collect(Collectors.toList())));
        server.register(101110, user(users, (c, u) -> c.resp.put("rl", page(u.records("xsmessage"), c.body.getIntValue("page")))));
        server.register(101114, user(users, (c, u) -> c.resp.put("count", u.records("xsmessage").size())));
        server.register(101115, user(users, (c, u) -> c.resp.put("rl", page(u.records("xscash"), c.body.getIntValue("page")))));

        // 车辆服务: the user's cars, valuations and violations; a service order needs a pay token and stays unpaid
        server.register(101052, user(users, (c, u) -> c.resp.put("rl", page(u.records("car"), c.body.getIntValue("pnm")))));
        server.register(101053, user(users, (c, u) -> c.resp.put("cid", u.record("car", fields(c).fluentPut("cid", users.next())).get("cid"))));
        server.register(101054, user(users, (c, u) -> c.resp.put("cid", u.record("carvaluation", fields(c).fluentPut("cid", users.next())).get("cid"))));
        server.register(101055, user(users, (c, u) -> c.resp.put("rl", page(u.records("carvaluation"), c.body.getIntValue("pnm")))));
        server.register(101056, user(users, (c, u) -> lookup(c, u.records("carvaluation"), "on")));
        server.register(101057, user(users, (c, u) -> {
            JSONArray cid = c.body.getJSONArray("cid");
            u.records("carvaluation").removeIf(r -> cid != null && cid.contains(r.get("cid")));
        }));
        server.register(101071, user(users, (c, u) -> u.record("carviolate", fields(c))));
        server.register(101072, user(users, (c, u) -> lookup(c, u.records("carviolate"), "on")));
        server.register(101060, c -> {
            JSONArray rl = new JSONArray();
            for (Object[] p : CAR_PRICES) {
                rl.add(CurrencyGoldCalls.row(p, "tt", "tn", "cm"));
            }
            c.resp.put("rl", rl);
        });
        server.register(101058, user(users, (c, u) -> {
            Object[] price = CurrencyGoldCalls.find(CAR_PRICES, c.body.getIntValue("tt"));
            if (!users.tokens.remove(c.str("tk"))) {
                c.fail(ERROR_TOKEN, "token无效");
            } else if (price == null) {
                c.fail(ERROR_REQUEST, "服务不存在");
            } else {
                String on = "CAR" + System.currentTimeMillis() + users.next();
                u.record("carpay", fields(c).fluentPut("on", on).fluentPut("cm", price[2]).fluentPut("state", 0));
                c.resp.put("on", on);
                c.resp.put("oi", "out_trade_no=" + on + "&total_amount=" + price[2]);
            }
        }));
        server.register(101059, c -> {
            boolean known = users.all().stream().anyMatch(u -> !select(u.records("carpay"), r -> c.str("ono").equals(r.getString("on"))).isEmpty());
            if (known) {
                c.resp.put("state", 0);
            } else {
                c.fail(ERROR_ORDER, "订单不存在");
            }
        });
        server.register(101067, user(users, (c, u) -> c.resp.put("rl", page(u.records("carpay"), c.body.getIntValue("pnm")))));

        // 图像 AI: the pictures sent (base64 ib/ibl/lib, urls iu/iul) come back as the result
        CurrencyServer.Handler image = user(users, (c, u) -> {
            JSONArray ibl = images(c, "ib", "ibl", "lib");
            JSONArray iul = images(c, "iu", "iul");
            if (ibl.isEmpty() && iul.isEmpty()) {
                c.fail(ERROR_REQUEST, "图片为空");
                return;
            }
            c.resp.put("ibl", ibl);
            c.resp.put("iul", iul);
            c.resp.put("ib", ibl.isEmpty() ? "" : ibl.get(0));
            c.resp.put("iu", iul.isEmpty() ? "" : iul.get(0));
        });
        for (int code : new int[]{101122, 101123, 101124, 101125, 101126, 101127, 101128, 101144, 101146, 101153, 101156,
                101157, 101158, 101159, 101160, 101161, 101162, 101163, 101164, 101168, 101169, 101170}) {
            server.register(code, image);
        }
        server.register(101171, user(users, (c, u) -> {
            if (images(c, "iul").isEmpty()) {
                c.fail(ERROR_REQUEST, "图片为空");
            } else {
                c.resp.put("tid", u.record("seedream", fields(c).fluentPut("tid", String.valueOf(users.next())).fluentPut("state", 2)).get("tid"));
            }
        }));
        server.register(101172, user(users, (c, u) -> lookup(c, u.records("seedream"), "tid")));
        server.register(101154, user(users, (c, u) -> {
            if (c.str("dt").isEmpty()) {
                c.fail(ERROR_REQUEST, "数据为空");
            } else {
                c.resp.put("dt", c.str("dt"));
            }
        }));
        // templates, wallpapers and works: the stand-in holds none
        for (int code : new int[]{101141, 101142, 101150, 101151, 101152, 101173, 101174}) {
            server.register(code, c -> c.resp.put("rl", new JSONArray()));
        }

        // 日志: recorded
        for (int code : new int[]{101062, 101093, 101116, 101136, 101166, 101167, 101175}) {
            server.register(code, c -> log(c, users));
        }
        // 广告权重: the score is the mean ecpm of the user's ads that loaded, the tips the status sent
        server.register(101117, c -> {
            log(c, users);
            c.resp.put("ps", logs(users, 101117, c).filter(l -> "SUCCESS".equals(l.getString("as"))).mapToDouble(l -> l.getDoubleValue("em")).average().orElse(0));
            c.resp.put("pm", c.str("as"));
        });
        server.register(101137, c -> c.resp.put("rl", logs(users, 101136, c).collect(Collectors.toList())));
        // 拼多多红包: each once, a random amount to the cash; withdrawn as asked, never paid
        server.register(101133, user(users, (c, u) -> {
            c.resp.put("rl", u.records("pdd"));
            c.resp.put("rga", u.rga);
        }));
        server.register(101134, user(users, (c, u) -> cash(c, u, "pdd", c.str("rid"), (1 + CurrencyServer.RANDOM.nextInt(100)) / 100.0)));
        server.register(101135, user(users, (c, u) -> withdraw(c, u, u.rga, "pdd")));
        // OSS 临时凭证
        server.register(101155, user(users, (c, u) -> {
            c.resp.put("ak", Long.toHexString(CurrencyServer.RANDOM.nextLong()));
            c.resp.put("sk", Long.toHexString(CurrencyServer.RANDOM.nextLong()));
            c.resp.put("st", Long.toHexString(CurrencyServer.RANDOM.nextLong()));
            c.resp.put("ex", System.currentTimeMillis() + 3600_000);
        }));
        // 试玩收益: no try-game platform here, so nothing is earned
        server.register(101080, user(users, (c, u) -> c.resp.put("mui", 0.0)));
        server.register(101081, user(users, (c, u) -> c.resp.put("ml", new JSONArray())));
        server.register(101082, user(users, (c, u) -> c.resp.fluentPut("mi", 0.0).fluentPut("uf", 0.0)));
    }

    /** Cash won: once for its key, recorded, answered with the new cash. */
    static void cash(Call c, User u, String kind, String id, double amount) {
        if (!u.once(kind + ":" + id)) {
            c.fail(ERROR_DONE, "已领取");
            return;
        }
        u.rga += amount;
        u.record(kind, fields(c).fluentPut("wa", amount));
        c.resp.put("rga", u.rga);
        c.resp.put("wa", amount);
    }

    static void answers(Call c, User u, String kind) {
        u.record(kind, fields(c));
        c.resp.put("ac", u.records(kind).size());
        c.resp.put("rc", select(u.records(kind), r -> r.getIntValue("ir") == 1).size());
        c.resp.put("hp", u.hp);
    }

    /** An XS write: the caller's, with a token (df) issued by 101100, used up here. */
    static CurrencyServer.Handler xs(CurrencyUsers users, UserHandler handler) {
        return user(users, (c, u) -> {
            if (!users.tokens.remove(c.str("df"))) {
                c.fail(ERROR_TOKEN, "token无效");
            } else {
                handler.handle(c, u);
            }
        });
    }

    /** A change to the caller's own XS task (id). */
    static void mine(Call c, User u, CurrencyUsers users, Consumer<JSONObject> change) {
        JSONObject task = byId(users.xsTasks, "id", c.body.getIntValue("id"));
        if (task == null || !u.id.equals(task.getString("ui"))) {
            c.fail(ERROR_REQUEST, "任务不存在");
        } else {
            change.accept(task);
            c.resp.put("id", task.get("id"));
        }
    }

    static void message(User u, String text) {
        if (u != null) {
            u.record("xsmessage", new JSONObject().fluentPut("msg", text));
        }
    }

    /** Whether the record has the state the request asks for (any when it asks none). */
    static boolean same(Call c, JSONObject record, String name) {
        return c.str(name).isEmpty() || c.str(name).equals(record.getString(name));
    }

    static JSONObject byId(List<JSONObject> list, String field, int id) {
        List<JSONObject> found = select(list, r -> r.getIntValue(field) == id);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JSONObject> select(List<JSONObject> list, Predicate<JSONObject> which) {
        return list.stream().filter(which).collect(Collectors.toList());
    }

    /** The record whose key field matches the request's, answered whole. */
    static void lookup(Call c, List<JSONObject> records, String key) {
        List<JSONObject> found = select(records, r -> c.str(key).equals(r.getString(key)));
        if (found.isEmpty()) {
            c.fail(ERROR_REQUEST, "记录不存在");
        } else {
            c.resp.putAll(found.get(0));
        }
    }

    static Stream<JSONObject> logs(CurrencyUsers users, int code, Call c) {
        return users.logs.stream().filter(l -> l.getIntValue("msgCode") == code && c.str("uid").equals(l.getString("uid")));
    }

    /** The pictures the request carries under the names, single or listed. */
    static JSONArray images(Call c, String... names) {
        JSONArray found = new JSONArray();
        for (String name : names) {
            Object value = c.body.get(name);
            if (value instanceof List) {
                found.addAll((List<?>) value);
            } else if (value != null && !value.toString().isEmpty()) {
                found.add(value);
            }
        }
        return found;
    }
}

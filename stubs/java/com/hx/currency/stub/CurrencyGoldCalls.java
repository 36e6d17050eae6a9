package com.hx.currency.stub;

import static com.hx.currency.stub.CurrencyCalls.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hx.currency.stub.CurrencyServer.Call;
import com.hx.currency.stub.CurrencyUsers.Order;
import com.hx.currency.stub.CurrencyUsers.User;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The currency stand-in server's handlers for the account, gold and VIP/pay calls beyond the app's
 * own (CurrencyCalls): unbind, profile, sign, tasks, lucky wheel, store and exchange, double
 * rewards, red packets, their records, recharge records, Alipay break/refund, union VIP and Huawei.
 * Gold goes up by what is added or won and down by what is exchanged; billing stays unpaid.
 * Part of the stand-in server (stubs/).
 */
public class CurrencyGoldCalls {

    /** The store's goods: gid, gt (1 virtual, 2 posted), price in gold, name, description, rule. */
    static final Object[][] GOODS = {
            {1, 1, 1000, "视频会员月卡", "兑换后发放到账号", "每月限兑一次"},
            {2, 2, 5000, "充电宝", "包邮到家", "请填写收货信息"},
    };
    /** The tasks: tid, tt (1 daily, 2 challenge, 3 newcomer), name, gold. */
    static final Object[][] TASKS = {
            {1, 1, "观看视频", 50}, {2, 1, "分享好友", 30}, {3, 2, "连续签到7天", 200}, {4, 3, "绑定手机号", 100},
    };
    /** The lucky wheel's prizes: pid, name, pt (0 none, 1 gold, 2 posted), gold. */
    static final Object[][] PRIZES = {
            {1, "10金币", 1, 10}, {2, "50金币", 1, 50}, {3, "100金币", 1, 100}, {4, "谢谢参与", 0, 0}, {5, "手机", 2, 0},
    };
    /** Free draws a day (the SDK's getFreeTimes default), and the new user's red packet in yuan. */
    static final int LUCKY_TIMES = 5;
    /** The fragments of a posted prize that are exchanged for it. */
    static final int FRAGMENTS = 3;
    static final double RED_PACKET = 1.0;

    static void register(CurrencyServer server) {
        CurrencyUsers users = server.users;
        // 解绑: 1 the phone (with its issued code), 2 WeChat; the SDK takes the uid from any answer
        server.register(101021, c -> {
            c.resp.put("uid", c.str("uid"));
            User u = caller(c, users);
            int tp = c.body.getIntValue("tp");
            if (u == null) {
                return;
            } else if (tp == 1 && !u.phone.isEmpty()) {
                if (!checkCode(users, u.phone, c.str("code"))) {
                    c.fail(ERROR_CODE, "验证码错误");
                    return;
                }
                u.phone = "";
            } else if (tp == 2 && !u.oi.isEmpty()) {
                u.oi = "";
                u.wnn = "";
            } else {
                c.fail(ERROR_REQUEST, "未绑定");
                return;
            }
            u.fill(c.resp);
        });
        // 修改资料: what the request carries (a 0 gender or an empty string is left as it was)
        server.register(101026, user(users, (c, u) -> {
            u.wnn = c.str("wnn").isEmpty() ? u.wnn : c.str("wnn");
            u.hiu = c.str("hiu").isEmpty() ? u.hiu : c.str("hiu");
            u.gd = c.body.getIntValue("gd") == 0 ? u.gd : c.body.getIntValue("gd");
            u.bd = c.str("bd").isEmpty() ? u.bd : c.str("bd");
            u.fill(c.resp);
        }));
        // 签到配置 and 签到: once a day, the n-th day in a row earns signGold(n)
        server.register(101003, user(users, (c, u) -> {
            JSONArray sl = new JSONArray();
            for (int day = 1; day <= 7; day++) {
                sl.add(signGold(day));
            }
            c.resp.put("sl", sl);
            c.resp.put("sd", u.signDate.equals(today()) || u.signDate.equals(yesterday()) ? u.signDays : 0);
            c.resp.put("ts", u.signDate.equals(today()) ? 1 : 0);
        }));
        server.register(101004, user(users, (c, u) -> {
            if (!u.signDate.equals(today())) {
                u.signDays = u.signDate.equals(yesterday()) ? u.signDays + 1 : 1;
                u.signDate = today();
                c.resp.put("sd", u.signDays);
            }
            reward(c, u, "sign:" + today(), signGold(u.signDays), "签到", "连续签到第" + u.signDays + "天");
        }));
        // 任务: each task once (a daily one once a day), earning its gold
        server.register(101005, user(users, (c, u) -> {
            JSONArray tl = new JSONArray();
            for (Object[] t : TASKS) {
                tl.add(row(t, "tid", "tt", "tn", "gd").fluentPut("state", u.done.contains(taskKey(t)) ? 1 : 0));
            }
            c.resp.put("tl", tl);
        }));
        server.register(101006, user(users, (c, u) -> {
            Object[] t = find(TASKS, c.body.getIntValue("tid"));
            reward(c, u, t == null ? null : taskKey(t), t == null ? 0 : (int) t[3], "任务奖励", t == null ? "" : (String) t[2]);
        }));
        // 加金币, 翻倍 (the second form once for each reward id), 幸运红包
        server.register(101017, user(users, (c, u) -> reward(c, u, null, c.body.getIntValue("gd"), "金币奖励", "类型" + c.body.getIntValue("tp"))));
        server.register(101015, user(users, (c, u) -> reward(c, u, null, c.body.getIntValue("gd"), "翻倍奖励", "场景" + c.body.getIntValue("sc"))));
        server.register(101034, user(users, (c, u) -> reward(c, u, "double:" + c.str("oid"), c.body.getIntValue("gd"), "翻倍奖励", "场景" + c.body.getIntValue("sc"))));
        for (int code : new int[]{101030, 101036}) {
            server.register(code, user(users, (c, u) -> reward(c, u, null, 10 * (1 + CurrencyServer.RANDOM.nextInt(10)), "红包", "幸运红包")));
        }
        server.register(101033, user(users, (c, u) -> c.resp.put("rd", countToday(u.records("gold"), "红包"))));
        // 看视频: counted
        for (int code : new int[]{101016, 101031}) {
            server.register(code, user(users, (c, u) -> {
                u.record("video", fields(c));
                c.resp.put("vc", countToday(u.records("video"), null));
            }));
        }
        // 商城 and 兑换: the price in gold comes off
        server.register(101007, c -> {
            JSONArray gtl = new JSONArray();
            for (int gt = 1; gt <= 2; gt++) {
                JSONObject type = new JSONObject();
                type.put("tn", gt == 1 ? "虚拟商品" : "实物商品");
                type.put("gl", new JSONArray());
                for (Object[] g : GOODS) {
                    if ((int) g[1] == gt) {
                        type.getJSONArray("gl").add(row(g, "gid", "gt", "eg", "gn", "gd", "gr"));
                    }
                }
                gtl.add(type);
            }
            c.resp.put("gtl", gtl);
        });
        server.register(101008, user(users, (c, u) -> {
            Object[] g = find(GOODS, c.body.getIntValue("gid"));
            if (g == null || (int) g[1] == 2 && (c.str("cn").isEmpty() || c.str("cp").isEmpty() || c.str("ca").isEmpty())) {
                c.fail(ERROR_REQUEST, "兑换信息不全");
            } else if (u.gn < (int) g[2]) {
                c.fail(ERROR_BALANCE, "金币不足");
            } else {
                u.gold(-(int) g[2], "兑换", (String) g[3]);
                JSONObject entry = fields(c);
                entry.put("gn", g[3]);
                entry.put("gt", g[1]);
                // state 2 (sn names it) delivered, as virtual goods are at once; 1 waiting to be posted
                entry.put("state", (int) g[1] == 1 ? 2 : 1);
                entry.put("sn", (int) g[1] == 1 ? "已发放" : "待发货");
                u.record("exchange", entry);
                c.resp.put("gn", u.gn);
            }
        }));
        // 抽奖: LUCKY_TIMES draws a day; gold is added at once, a posted prize is won as one of its
        // FRAGMENTS fragments, which are exchanged together (by pid)
        server.register(101010, user(users, (c, u) -> {
            JSONArray pl = new JSONArray();
            for (Object[] p : PRIZES) {
                pl.add(row(p, "pid", "pn", "pt", "gd"));
            }
            c.resp.put("pl", pl);
            c.resp.put("ft", LUCKY_TIMES - countToday(u.records("lucky"), null));
        }));
        server.register(101011, user(users, (c, u) -> {
            if (countToday(u.records("lucky"), null) >= LUCKY_TIMES) {
                c.fail(ERROR_DONE, "今日抽奖次数已用完");
                return;
            }
            Object[] p = PRIZES[CurrencyServer.RANDOM.nextInt(PRIZES.length)];
            JSONObject entry = row(p, "pid", "pn", "pt", "gd");
            entry.put("rid", users.next());
            entry.put("state", 0);
            c.resp.putAll(u.record("lucky", entry));
            if ((int) p[3] > 0) {
                u.gold((int) p[3], "抽奖", (String) p[1]);
            }
            c.resp.put("gn", u.gn);
            c.resp.put("ft", LUCKY_TIMES - countToday(u.records("lucky"), null));
        }));
        server.register(101012, user(users, (c, u) -> {
            List<JSONObject> owned = fragments(u, c.body.getIntValue("pid"));
            if (c.str("cn").isEmpty() || c.str("cp").isEmpty()) {
                c.fail(ERROR_REQUEST, "兑换信息不全");
            } else if (owned.size() < FRAGMENTS) {
                c.fail(ERROR_BALANCE, "碎片不足");
            } else {
                for (JSONObject won : owned.subList(0, FRAGMENTS)) {
                    won.putAll(fields(c).fluentRemove("rid"));
                    won.put("state", 1);
                }
            }
        }));
        // 中奖记录: each posted prize with its fragments (cfn needed, ofn owned, fnl their numbers)
        server.register(101013, user(users, (c, u) -> {
            JSONArray rl = new JSONArray();
            for (Object[] p : PRIZES) {
                if ((int) p[2] == 2) {
                    int ofn = fragments(u, (int) p[0]).size();
                    JSONArray fnl = new JSONArray();
                    for (int i = 1; i <= Math.min(ofn, FRAGMENTS); i++) {
                        fnl.add(i);
                    }
                    rl.add(row(p, "pid", "pn", "pt").fluentPut("pi", "").fluentPut("cfn", FRAGMENTS).fluentPut("ofn", ofn).fluentPut("fnl", fnl));
                }
            }
            c.resp.put("rl", rl);
        }));
        // 中奖名单: every user's prizes
        server.register(101014, c -> {
            JSONArray rl = new JSONArray();
            for (User u : users.all()) {
                for (JSONObject entry : u.records("lucky")) {
                    if (entry.getIntValue("pt") != 0) {
                        rl.add(new JSONObject().fluentPut("pn", entry.get("pn")).fluentPut("ui", u.id).fluentPut("ct", entry.get("ct")));
                    }
                }
            }
            c.resp.put("rl", rl);
        });
        // 新人红包 and its withdrawal (asked for, never paid out here)
        server.register(101028, user(users, (c, u) -> {
            if (u.orp == 1) {
                c.fail(ERROR_DONE, "红包已领取");
                return;
            }
            u.orp = 1;
            u.rga += RED_PACKET;
            u.record("redpacket", new JSONObject().fluentPut("tn", "新人红包").fluentPut("wa", RED_PACKET));
            c.resp.put("orp", u.orp);
            c.resp.put("rga", u.rga);
        }));
        server.register(101029, user(users, (c, u) -> withdraw(c, u, u.rga, "redpacket")));
        // 记录
        Object[][] lists = {{101009, "exchange"}, {101018, "gold"}, {101024, "recharge"}, {101032, "redpacket"}};
        for (Object[] list : lists) {
            server.register((int) list[0], user(users, (c, u) -> c.resp.put("rl", u.records((String) list[1]))));
        }
        // 联合会员, 华为商品: the packages of the recharge config; nobody is VIP here
        server.register(101138, user(users, (c, u) -> {
            c.resp.put("vip", u.vip);
            c.resp.put("rl", recharges());
        }));
        server.register(101130, user(users, (c, u) -> {
            JSONArray pil = new JSONArray();
            for (Object[] r : RECHARGES) {
                pil.add("vip" + r[0]);
            }
            c.resp.put("pil", pil);
        }));
        // 华为下单回调: the stand-in can't verify a Huawei purchase, so nothing is paid
        server.register(101131, user(users, (c, u) -> c.fail(ERROR_ORDER, "华为订单校验失败")));
        // 解约, 退款: no agreement is signed and no order paid here
        server.register(101120, user(users, (c, u) -> c.fail(ERROR_REQUEST, "未签约自动续费")));
        server.register(101121, user(users, (c, u) -> {
            if (!users.tokens.remove(c.str("tk"))) {
                c.fail(ERROR_TOKEN, "token无效");
            } else {
                unpaid(c, u, users);
            }
        }));
        server.register(101132, user(users, (c, u) -> unpaid(c, u, users)));
    }

    /** The fragments of the posted prize pid that the user won and has not exchanged yet. */
    static List<JSONObject> fragments(User u, int pid) {
        return u.records("lucky").stream().filter(e -> e.getIntValue("pt") == 2 && e.getIntValue("pid") == pid && e.getIntValue("state") == 0).collect(Collectors.toList());
    }

    static String taskKey(Object[] task) {
        return "task:" + task[0] + ((int) task[1] == 1 ? ":" + today() : "");
    }

    static int signGold(int day) {
        return 10 * ((day - 1) % 7 + 1);
    }

    static String yesterday() {
        return LocalDate.now().minusDays(1).toString();
    }

    /** Gold won: once for its key (any number of times when null), answered with the new gold. */
    static void reward(Call c, User u, String key, int gold, String tn, String desc) {
        if (gold <= 0) {
            c.fail(ERROR_REQUEST, "参数错误");
        } else if (key != null && !u.once(key)) {
            c.fail(ERROR_DONE, "已领取");
        } else {
            u.gold(gold, tn, desc);
            c.resp.put("gn", u.gn);
            c.resp.put("dg", gold);
        }
    }

    /** A withdrawal of cash: asked for and recorded (state 0), never paid out here. */
    static void withdraw(Call c, User u, double amount, String kind) {
        if (amount <= 0 || amount > u.rga + 1e-9) {
            c.fail(ERROR_BALANCE, "余额不足");
            return;
        }
        u.rga -= amount;
        u.record(kind, fields(c).fluentPut("wa", amount).fluentPut("state", 0));
        c.resp.put("rga", u.rga);
    }

    /** Refunds and unsubscriptions: the user's order is found, but it was never paid. */
    static void unpaid(Call c, User u, CurrencyUsers users) {
        Order order = users.orders.get(c.str("on"));
        c.fail(ERROR_ORDER, order == null || order.user != u ? "订单不存在" : "订单未支付");
    }

    static long countToday(List<JSONObject> records, String tn) {
        return records.stream().filter(r -> r.getString("ct").startsWith(today()) && (tn == null || tn.equals(r.getString("tn")))).count();
    }

    static Object[] find(Object[][] table, int id) {
        for (Object[] row : table) {
            if ((int) row[0] == id) {
                return row;
            }
        }
        return null;
    }

    static JSONObject row(Object[] row, String... names) {
        JSONObject entry = new JSONObject();
        for (int i = 0; i < names.length; i++) {
            entry.put(names[i], row[i]);
        }
        return entry;
    }
}

package com.hx.currency.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hx.currency.stub.CurrencyServer.Call;
import com.hx.currency.stub.CurrencyUsers.Order;
import com.hx.currency.stub.CurrencyUsers.User;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The currency stand-in server's handlers, one per msg code (HXCurrencyHttpUtil's numbers), each
 * computing its answer from the request and the user records. Billing stays unpaid: nothing here
 * makes anyone VIP. Part of the stand-in server (stubs/).
 */
public class CurrencyCalls {

    static final int ERROR_NO_USER = 1001;
    static final int ERROR_CODE = 1002;
    static final int ERROR_REQUEST = 1003;
    static final int ERROR_TOKEN = 1004;
    static final int ERROR_ORDER = 1006;
    static final int ERROR_OCR = 1007;
    static final int ERROR_BOUND = 1009;
    static final int ERROR_DONE = 1010;
    static final int ERROR_BALANCE = 1011;

    /** A handler for a call of a known user (the uid the request carries). */
    interface UserHandler {
        void handle(Call c, User user) throws Exception;
    }

    /** The ad switches AppConfig.readPreParam reads, in its order, joined by '_'. */
    static final String YLCS = "1_3_1_0_1_0_0_0_0_0_0_0_0_0_1_3";

    /** The VIP packages offered: rid, pay type (1 Alipay, 2 WeChat), recharge type (2 once, 3 renewing), days, price, list price, renewal price, renewal days, title. */
    static final Object[][] RECHARGES = {
            {1, 1, 3, 3, 0.01, 30.0, 19.9, 30, "连续包月"},
            {2, 1, 2, 30, 28.0, 58.0, 0.0, 0, "月卡"},
            {6, 1, 2, 90, 68.0, 128.0, 0.0, 0, "季卡"},
            {3, 1, 2, 365, 98.0, 198.0, 0.0, 0, "年卡"},
            {4, 2, 2, 30, 28.0, 58.0, 0.0, 0, "月卡"},
            {7, 2, 2, 90, 68.0, 128.0, 0.0, 0, "季卡"},
            {5, 2, 2, 365, 98.0, 198.0, 0.0, 0, "年卡"},
    };

    static void register(CurrencyServer server) {
        CurrencyUsers users = server.users;
        // 初始化: the caller's user, else the device's
        server.register(101000, c -> {
            User user = users.byUid(c.str("uid"));
            if (user == null) {
                user = users.forDevice(c.device);
            }
            users.onDevice(c.device, user);
            user.fill(c.resp);
            c.resp.put("hro", 1);
            c.resp.put("ylcs", YLCS);
            JSONObject dto = new JSONObject();
            dto.put("snt", 1);
            dto.put("cnt", 1);
            dto.put("lpt", 1);
            c.resp.put("dto", dto);
        });
        // 发送验证码
        server.register(101002, c -> {
            String phone = c.str("phone");
            if (!phone.matches("1\\d{10}")) {
                c.fail(ERROR_REQUEST, "手机号码格式错误");
                return;
            }
            String code = String.format("%06d", CurrencyServer.RANDOM.nextInt(1000000));
            users.codes.put(phone, code);
            System.out.println("currency stand-in: verify code for " + phone + ": " + code);
        });
        // 登录: 1 phone and issued code, 2 WeChat code
        CurrencyServer.Handler login = c -> {
            User user = users.forDevice(c.device);
            int lt = c.body.getIntValue("lt");
            if (lt == 1) {
                String mb = c.str("mb");
                if (!checkCode(users, mb, c.str("code"))) {
                    c.fail(ERROR_CODE, "验证码错误");
                    c.resp.put("uid", user.uid);
                    return;
                }
                User owner = users.byPhone(mb);
                if (owner != null) {
                    user = owner;
                } else if (!user.phone.isEmpty()) {
                    user = users.create();
                }
                user.phone = mb;
            } else if (lt != 2 || c.str("code").isEmpty()) {
                c.fail(ERROR_REQUEST, "登录参数错误");
                c.resp.put("uid", user.uid);
                return;
            }
            users.onDevice(c.device, user);
            user.fill(c.resp);
        };
        server.register(101084, login);
        server.register(101019, login);
        // 绑定: 1 phone, 2 WeChat, 4 qn
        server.register(101020, c -> {
            User user = caller(c, users);
            if (user == null) {
                return;
            }
            int tp = c.body.getIntValue("tp");
            if (tp == 1) {
                String mb = c.str("mb");
                if (!checkCode(users, mb, c.str("code"))) {
                    c.fail(ERROR_CODE, "验证码错误");
                    return;
                }
                User owner = users.byPhone(mb);
                if (owner != null && owner != user) {
                    c.fail(ERROR_BOUND, "该手机号已绑定其他账号");
                    return;
                }
                user.phone = mb;
            } else if (tp == 2 && !c.str("code").isEmpty()) {
                String oi = "wx" + Integer.toHexString(c.str("code").hashCode());
                User owner = users.byOpenId(oi);
                if (owner != null && owner != user) {
                    c.fail(ERROR_BOUND, "该微信已绑定其他账号");
                    return;
                }
                user.oi = oi;
                user.wnn = "微信用户" + user.id;
            } else if (tp == 4 && !c.str("qn").isEmpty()) {
                user.qq = c.str("qn");
            } else {
                c.fail(ERROR_REQUEST, "绑定参数错误");
                return;
            }
            user.fill(c.resp);
        });
        // 注销
        server.register(101050, c -> {
            User user = caller(c, users);
            if (user != null) {
                users.remove(user);
            }
        });
        // 充值配置
        server.register(101022, c -> c.resp.put("rl", recharges()));
        // 支付宝签约信息: no agreement is ever signed here
        server.register(101119, c -> {
            if (caller(c, users) == null) {
                return;
            }
            c.resp.put("vs", 0);
            c.resp.put("ar", 0);
            c.resp.put("pt", 0);
            c.resp.put("on", "");
            c.resp.put("od", "");
            c.resp.put("ra", "");
            c.resp.put("rd", "");
        });
        // 支付token
        server.register(101025, c -> {
            String tk = Long.toHexString(CurrencyServer.RANDOM.nextLong());
            users.tokens.add(tk);
            c.resp.put("tk", tk);
        });
        // 充值下单
        server.register(101023, c -> {
            User user = caller(c, users);
            if (user == null) {
                return;
            }
            if (!users.tokens.remove(c.str("tk"))) {
                c.fail(ERROR_TOKEN, "token无效");
                return;
            }
            JSONObject recharge = null;
            for (Object[] r : RECHARGES) {
                if ((int) r[0] == c.body.getIntValue("rid") && (int) r[1] == c.body.getIntValue("pt")) {
                    recharge = recharge(r);
                }
            }
            if (recharge == null) {
                c.fail(ERROR_REQUEST, "套餐不存在");
                return;
            }
            String on = "HX" + System.currentTimeMillis() + users.orders.size();
            users.orders.put(on, new Order(on, user, recharge));
            recharge.put("on", on);
            recharge.put("state", 0);
            user.record("recharge", recharge);
            c.resp.put("on", on);
            c.resp.put("oi", "out_trade_no=" + on + "&total_amount=" + recharge.getDoubleValue("cm")
                    + "&subject=" + URLEncoder.encode(recharge.getString("tt"), StandardCharsets.UTF_8));
        });
        // 充值结果: the stand-in never receives a payment, so the order stays unpaid
        server.register(101027, c -> {
            Order order = users.orders.get(c.str("on"));
            if (order == null) {
                c.fail(ERROR_ORDER, "订单不存在");
                return;
            }
            c.resp.put("vip", order.user.vip);
            c.resp.put("ed", order.user.ed);
        });
        // 文字识别: Debian's tesseract reads the image; scan types with their own shape: CurrencyScan
        server.register(101140, c -> {
            String ib = c.str("ib");
            if (ib.isEmpty()) {
                c.fail(ERROR_REQUEST, "图片为空");
                return;
            }
            byte[] image = Base64.getMimeDecoder().decode(ib);
            int st = c.body.getIntValue("st");
            String text = st == CurrencyScan.QR_CODE ? "" : ocr(image);
            if (text == null) {
                c.fail(ERROR_OCR, "识别失败");
                return;
            }
            JSONObject typed = CurrencyScan.answer(st, image, text);
            if (typed != null) {
                c.resp.put("rj", typed.toJSONString());
                return;
            }
            JSONArray detections = new JSONArray();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    JSONObject parag = new JSONObject();
                    parag.put("ParagNo", detections.size() + 1);
                    JSONObject info = new JSONObject();
                    info.put("Parag", parag);
                    JSONObject detection = new JSONObject();
                    detection.put("DetectedText", line.trim());
                    detection.put("AdvancedInfo", info.toJSONString());
                    detections.add(detection);
                }
            }
            JSONObject rj = new JSONObject();
            rj.put("TextDetections", detections);
            c.resp.put("rj", rj.toJSONString());
        });
        // 事件日志, 广告日志, 回调上报: recorded
        for (int code : new int[]{101061, 101063, 101065}) {
            server.register(code, c -> log(c, users));
        }
        // QA token, asked before some ad logs
        server.register(101085, c -> c.resp.put("token", Long.toHexString(CurrencyServer.RANDOM.nextLong())));
    }

    /** Records the request (without its terminal info) in the server's log. */
    static void log(Call c, CurrencyUsers users) {
        JSONObject entry = new JSONObject(c.body);
        entry.remove("terminalInfo");
        entry.put("msgCode", c.code);
        entry.put("device", c.device);
        users.logs.add(entry);
    }

    /** The request's own fields (without terminal info, app code, mda, uid and tokens). */
    static JSONObject fields(Call c) {
        JSONObject fields = (JSONObject) c.body.clone();
        for (String name : new String[]{"terminalInfo", "ac", "mda", "uid", "df", "tk"}) {
            fields.remove(name);
        }
        return fields;
    }

    static CurrencyServer.Handler user(CurrencyUsers users, UserHandler handler) {
        return c -> {
            User user = caller(c, users);
            if (user != null) {
                handler.handle(c, user);
            }
        };
    }

    /** Page pg (from 1, 20 a page) of the list; all of it when pg is 0. */
    static List<JSONObject> page(List<JSONObject> list, int pg) {
        int from = Math.min(list.size(), (pg - 1) * 20);
        return pg <= 0 ? list : list.subList(from, Math.min(list.size(), from + 20));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user whose uid the request carries; else the call fails. */
    static User caller(Call c, CurrencyUsers users) {
        User user = users.byUid(c.str("uid"));
        if (user == null) {
            c.fail(ERROR_NO_USER, "用户不存在");
        }
        return user;
    }

    /** Whether the code is the one issued for the phone; an accepted code is used up. */
    static boolean checkCode(CurrencyUsers users, String phone, String code) {
        if (code.isEmpty() || !code.equals(users.codes.get(phone))) {
            return false;
        }
        users.codes.remove(phone);
        return true;
    }

    static JSONArray recharges() {
        JSONArray rl = new JSONArray();
        for (Object[] r : RECHARGES) {
            rl.add(recharge(r));
        }
        return rl;
    }

    static JSONObject recharge(Object[] r) {
        JSONObject recharge = new JSONObject();
        recharge.put("rid", r[0]);
        recharge.put("pt", r[1]);
        recharge.put("hp", 1);
        recharge.put("hfp", r[0].equals(1) ? 1 : 0); // the first Alipay package is the first-charge offer
        recharge.put("rt", r[2]);
        recharge.put("ru", 1);
        recharge.put("days", r[3]);
        recharge.put("cm", r[4]);
        recharge.put("om", r[5]);
        recharge.put("pm", r[6]);
        recharge.put("pd", r[7]);
        recharge.put("tt", r[8]);
        return recharge;
    }

    /** The text tesseract reads in the image (Chinese and English), or null when it can't. */
    static String ocr(byte[] image) throws Exception {
        File file = File.createTempFile("scan", ".img");
        try {
            Files.write(file.toPath(), image);
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            builder.environment().put("OMP_THREAD_LIMIT", "1"); // one thread: much faster on a busy machine
            Process process = builder.start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroy();
                return null;
            }
            return text;
        } catch (IOException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}

package com.hx.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.car.model.CarValuation;
import com.hx.currency.data.drama.model.DramaLogInfo;
import com.hx.currency.stub.CurrencyServer;
import com.qq.e.o.data.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class HXCurrencySDKTest {
    private CurrencyServer server;
    private final HXCurrencySDK sdk = HXCurrencySDK.getInstance();

    @Before
    public void setUp() throws Exception {
        server = CurrencyServer.local();
        // the SDK keeps its device id in Downloads as a .dat file: a device's media store takes any
        // extension, Robolectric's only those its MIME table knows
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream");
        sdk.initialize(RuntimeEnvironment.getApplication(), new CurrencyConfig.Builder().appCode("test").build());
    }

    /** Sends one request through the SDK and waits for its callback: the body, or the failure. */
    private Object call(Consumer<HttpUtil.HttpUtilCallback> request) throws InterruptedException {
        final Object[] result = new Object[1];
        request.accept(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                result[0] = respBody;
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                result[0] = throwable;
            }
        });
        for (int i = 0; i < 12000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        return result[0];
    }

    private JSONObject answer(Consumer<HttpUtil.HttpUtilCallback> request) throws InterruptedException {
        return JSON.parseObject((String) call(request));
    }

    private interface Call extends Consumer<HttpUtil.HttpUtilCallback> {
    }

    /** The answer to a call the server takes; the SDK keeps its mda for the next request. */
    private JSONObject ok(Call request) throws InterruptedException {
        return answered(0, request);
    }

    private JSONObject answered(int errorCode, Call request) throws InterruptedException {
        JSONObject resp = answer(request);
        assertEquals(resp.toJSONString(), errorCode, resp.getIntValue("errorCode"));
        assertEquals(resp.getString("mda"), RuntimeEnvironment.getApplication().getSharedPreferences("hx_currency", 0).getString("magic_data", ""));
        return resp;
    }

    private void login(String phone) throws InterruptedException {
        ok(l -> sdk.getVerifyCode(phone, l));
        String code = server.users.issuedCode(phone);
        ok(l -> sdk.loginInit(1, phone, code, "", "", "", l));
    }

    @Test
    public void initStoresTheUserAndCallsBack() throws Exception {
        JSONObject resp = answer(sdk::initData);
        assertEquals(0, resp.getIntValue("errorCode"));
        assertEquals(1, resp.getIntValue("hro"));
        assertEquals(resp.getString("uid"), sdk.getUserId());
        assertTrue(HXCurrencySDK.getDecryptUserId(sdk.getUserId()).matches("\\d+"));
        assertEquals(0, sdk.getVip());
    }

    @Test
    public void loginTakesOnlyTheIssuedCode() throws Exception {
        answer(sdk::initData);
        String phone = "13800138000";
        assertEquals(0, answer(l -> sdk.getVerifyCode(phone, l)).getIntValue("errorCode"));
        String code = server.users.issuedCode(phone);
        String wrong = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');

        JSONObject refused = answer(l -> sdk.loginInit(1, phone, wrong, "", "", "", l));
        assertTrue(refused.getIntValue("errorCode") != 0);
        assertEquals(0, sdk.getLoginState());

        JSONObject resp = answer(l -> sdk.loginInit(1, phone, code, "", "", "", l));
        assertEquals(0, resp.getIntValue("errorCode"));
        assertEquals(1, sdk.getLoginState());
        assertEquals(phone, sdk.getUserInfo().getPhone());
    }

    @Test
    public void rechargeResultStaysUnpaid() throws Exception {
        answer(sdk::initData);
        assertTrue(answer(sdk::getRechargeConfig).getJSONArray("rl").size() > 0);
        String tk = answer(sdk::getToken).getString("tk");
        JSONObject order = answer(l -> sdk.recharge(1, tk, 1, l));
        assertEquals(0, order.getIntValue("errorCode"));

        JSONObject result = answer(l -> sdk.getRechargeResult("", 1, order.getString("on"), 1, l));
        assertEquals(0, result.getIntValue("errorCode"));
        assertEquals(0, result.getIntValue("vip"));
        assertEquals(0, sdk.getVip());
    }

    @Test
    public void aFailedConnectionReachesOnFailed() throws Exception {
        server.stop();
        try {
            assertTrue(call(sdk::initData) instanceof Throwable);
        } finally {
            server.start();
        }
    }

    @Test
    public void scanReturnsThePrintedText() throws Exception {
        answer(sdk::initData);
        byte[] image = getClass().getResourceAsStream("scan.png").readAllBytes();
        JSONObject resp = answer(l -> sdk.scan(Base64.encodeToString(image, Base64.DEFAULT), "", 1, l));
        assertEquals(0, resp.getIntValue("errorCode"));
        JSONObject rj = JSON.parseObject(resp.getString("rj"));
        assertEquals("Hello Scanner", rj.getJSONArray("TextDetections").getJSONObject(0).getString("DetectedText"));
    }

    @Test
    public void payCallsAnswerButNothingIsPaid() throws Exception {
        answer(sdk::initData);
        String tk = ok(sdk::getToken).getString("tk");
        String on = ok(l -> sdk.recharge(2, tk, 1, l)).getString("on");
        JSONObject order = ok(sdk::getRechargeRecord).getJSONArray("rl").getJSONObject(0);
        assertEquals(on, order.getString("on"));
        assertEquals(0, order.getIntValue("state"));
        assertEquals(0, ok(sdk::getUnionVipConfig).getIntValue("vip"));
        assertTrue(ok(sdk::getHwProductIds).getJSONArray("pil").contains("vip2"));
        // an unpaid order has nothing to refund
        String refundTk = ok(sdk::getToken).getString("tk");
        answered(1006, l -> sdk.alipayRefund(on, refundTk, l));
        assertEquals(0, sdk.getVip());
    }

    @Test
    public void goldGoesUpByWhatIsWonAndDownByWhatIsExchanged() throws Exception {
        answer(sdk::initData);
        Object[][] steps = { // a call, and the gold after it
                {(Call) l -> sdk.addGold(1, 1000, l), 1000},
                {(Call) sdk::sign, 1010},
                {(Call) l -> sdk.taskComplete(1, 1, 0, l), 1060},
                {(Call) l -> sdk.doubleReward2(2, 40, 0, 0, 1, "r1", l), 1100},
                {(Call) l -> sdk.exchange(1, "", "", "", "", l), 100},
        };
        for (Object[] step : steps) {
            assertEquals(step[1], ok((Call) step[0]).getIntValue("gn"));
            assertEquals(step[1], sdk.getGoldNumber());
        }
        JSONObject drawn = ok(l -> sdk.lucky("", l));
        int gold = 100 + drawn.getIntValue("gd");
        assertEquals(gold, sdk.getGoldNumber());
        assertEquals(4, ok(sdk::getLuckyConfig).getIntValue("ft"));
        assertEquals(1, ok(sdk::getSignConfig).getIntValue("ts"));
        assertEquals("视频会员月卡", ok(sdk::getExchangeRecord).getJSONArray("rl").getJSONObject(0).getString("gn"));
        int recorded = 0;
        for (Object entry : ok(sdk::getGoldRecord).getJSONArray("rl")) {
            recorded += ((JSONObject) entry).getIntValue("gd");
        }
        assertEquals(gold, recorded);
        // what is had once is not had twice, and the gold stays
        answered(1010, sdk::sign);
        answered(1011, l -> sdk.exchange(1, "", "", "", "", l));
        assertEquals(gold, sdk.getGoldNumber());
    }

    @Test
    public void qaGameKeepsTheUsersCashAndStamina() throws Exception {
        answer(sdk::initData);
        assertEquals(0.5, ok(l -> sdk.qaClassifyReceive(1, 0.5, l)).getDoubleValue("rga"), 1e-9);
        assertEquals(0.2, ok(l -> sdk.qaWithdraw(1, 1, 0.3, 0, l)).getDoubleValue("rga"), 1e-9);
        assertEquals(0, ok(sdk::getQAWithdrawRecord).getJSONArray("rl").getJSONObject(0).getIntValue("state"));
        ok(l -> sdk.qaTaskComplete(3, 1, l));
        assertEquals(3, ok(sdk::getQATaskConfig).getJSONArray("rl").getJSONObject(0).getIntValue("tid"));
        assertEquals(4, ok(l -> sdk.qaAnswerReportReq(0, 10, l)).getIntValue("hp"));
        assertEquals(5, ok(sdk::qaAddHp).getIntValue("hp"));
        answered(1010, l -> sdk.qaClassifyReceive(1, 0.5, l));
        answered(1011, l -> sdk.qaWithdraw(1, 1, 5, 0, l));
    }

    @Test
    public void xsTaskGoesFromPublishToPaidWork() throws Exception {
        answer(sdk::initData);
        login("13800000001");
        int id = ok(l -> sdk.xsPublishTask("关注公众号", "", "", "", 1, 2.5, 10, 1, "", l)).getIntValue("id");
        login("13800000002");
        assertEquals(1, sdk.getLoginState());
        assertEquals(id, ok(l -> sdk.getXsTaskList("公众号", null, 0, 1, l)).getJSONArray("rl").getJSONObject(0).getIntValue("id"));
        int oid = ok(l -> sdk.xsSignUp(id, l)).getIntValue("oid");
        answered(1010, l -> sdk.xsSignUp(id, l));
        ok(l -> sdk.xsCommit(id, "截图", l));
        login("13800000001");
        assertEquals(1, ok(sdk::getXsMessageCount).getIntValue("count"));
        ok(l -> sdk.xsAuditOrder(oid, "2", "", l));
        login("13800000002");
        assertEquals("2", ok(l -> sdk.getXsOrderRecord("", 1, l)).getJSONArray("rl").getJSONObject(0).getString("ts"));
        assertEquals(0.5, ok(l -> sdk.xsWithdrawal(2, l)).getDoubleValue("rga"), 1e-9);
    }

    @Test
    public void carServicesKeepTheUsersRecordsAndPayNothing() throws Exception {
        answer(sdk::initData);
        int cid = ok(l -> sdk.saveCarValuation(new CarValuation(), "V1", l)).getIntValue("cid");
        assertEquals(cid, ok(l -> sdk.getCarValuationDetail("V1", l)).getIntValue("cid"));
        ok(l -> sdk.deleteCarValuation(Collections.singletonList(cid), l));
        assertEquals(0, ok(l -> sdk.getCarValuationRecord(1, l)).getJSONArray("rl").size());
        answered(1003, l -> sdk.getCarValuationDetail("V1", l));
        String tk = ok(sdk::getToken).getString("tk");
        String on = ok(l -> sdk.carPay(cid, tk, 1, "", "", "", "", "", "", "", "", 1, l)).getString("on");
        assertEquals(0, ok(l -> sdk.getCarPayResult("", 1, on, l)).getIntValue("state"));
        assertEquals(on, ok(l -> sdk.getCarPayRecord(1, 0, 0, l)).getJSONArray("rl").getJSONObject(0).getString("on"));
    }

    @Test
    public void imageCallsHandThePicturesBack() throws Exception {
        answer(sdk::initData);
        for (Call call : new Call[]{l -> sdk.faceAnime("aW1n", "", "", l), l -> sdk.humanSegment("aW1n", l)}) {
            assertEquals("aW1n", ok(call).getString("ib"));
        }
        String tid = ok(l -> sdk.seeDream4Commit(Collections.singletonList("http://127.0.0.1/a.png"), "晴天", l)).getString("tid");
        assertEquals("http://127.0.0.1/a.png", ok(l -> sdk.seeDream4Task(tid, l)).getJSONArray("iul").get(0));
        answered(1003, l -> sdk.facePretty("", l));
    }

    @Test
    public void logsAndTheRestAreAnswered() throws Exception {
        answer(sdk::initData);
        String uid = sdk.getUserId();
        ok(l -> sdk.sendAppUsageLog("2024-01-01 10:00:00", "2024-01-01 10:05:00", l));
        assertTrue(server.users.logs.stream().anyMatch(log -> log.getIntValue("msgCode") == 101062 && uid.equals(log.getString("uid"))));
        ok(l -> sdk.getAdWeight(2, "SUCCESS", l));
        assertEquals(3.0, ok(l -> sdk.getAdWeight(4, "SUCCESS", l)).getDoubleValue("ps"), 1e-9);
        DramaLogInfo drama = new DramaLogInfo();
        drama.setDid(7);
        ok(l -> sdk.sendDramaDataLog(drama, l));
        assertEquals(7, ok(sdk::getDramaModule).getJSONArray("rl").getJSONObject(0).getIntValue("did"));
        assertTrue(ok(l -> sdk.pddRedGetAmount(1, l)).getDoubleValue("rga") > 0);
        ok(l -> sdk.modifyInformation("小明", "", 2, "", l));
        assertEquals("小明", sdk.getUserInfo().getWxNickName());
        assertEquals(2, sdk.getUserInfo().getGender());
        // nothing to unbind: refused, and the SDK keeps its user
        answered(1003, l -> sdk.unBind(2, "", l));
        assertEquals(uid, sdk.getUserId());
    }
}

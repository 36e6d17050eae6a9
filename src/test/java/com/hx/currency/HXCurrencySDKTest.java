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
import com.hx.currency.stub.CurrencyServer;
import com.qq.e.o.data.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        for (int i = 0; i < 3000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        return result[0];
    }

    private JSONObject answer(Consumer<HttpUtil.HttpUtilCallback> request) throws InterruptedException {
        return JSON.parseObject((String) call(request));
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
}

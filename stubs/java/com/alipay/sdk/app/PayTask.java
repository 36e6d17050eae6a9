package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (billing; README, Stand-ins). The real SDK's payV2 asks Alipay's
 * servers, which are not reached from here; this one pays nothing: every order ends unpaid, in the
 * result map that payV2 returns (resultStatus, result, memo).
 */
public class PayTask {
    public static final String STATUS_UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "支付未完成");
        return result;
    }
}

package com.hx.ad;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.BaseResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.JsonUtil;

/**
 * Sends the ad events of AdManager to the currency server as app ad logs. canShowVideoAd is the
 * server's switch for video ads (UserData sets it from the app config).
 */
public class ADUtils {
    public static boolean canShowVideoAd = true;

    public interface AdLogListener {
        void onSuccess();
    }

    public static void sendAdLog(AdLogInfo logInfo) {
        sendAdLog(logInfo, null);
    }

    /** The listener hears when the server has taken the log (errorCode 0). */
    public static void sendAdLog(AdLogInfo logInfo, final AdLogListener listener) {
        HXCurrencySDK.getInstance().sendAppAdLog(logInfo.getAdPosType(), logInfo.getSdkType(), logInfo.getAdPosId(),
                logInfo.getEcpm(), logInfo.getAction(), logInfo.getHasLegal(), logInfo.getOrderId(), logInfo.getErrCode(),
                logInfo.getRequestId(), logInfo.getTimestamp(), new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onSuccess(int code, String respBody) {
                        BaseResp resp = JsonUtil.parseObject(respBody, BaseResp.class);
                        if (listener != null && resp != null && resp.getErrorCode() == 0) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                    }
                });
    }
}

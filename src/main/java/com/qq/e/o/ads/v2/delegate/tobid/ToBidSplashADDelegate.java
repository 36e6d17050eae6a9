/*
 * Loads a ToBid splash ad through the WindMill SDK and passes the SDK's callbacks on to the
 * SplashADListener and to the request, show, click and error reports. Construction checks sdt and
 * ad type. loadSplashAd then reports the request, initializes the SDK with the app id through
 * ToBidAdManagerHolder and calls loadAdAndShow, which shows the ad in the container as soon as it
 * loads. All callbacks share adLogInfo and set its action code before handing it on: 2 for
 * present, 3 for click and 9 for close. Every callback does nothing once the delegate is destroyed
 * or has no activity.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.base.BaseSplashADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

public class ToBidSplashADDelegate extends BaseSplashADDelegate implements WMSplashAdListener {

    private final int sdt;
    /**
     * Set to the orderId in loadSplashAd and sent with every report.
     */
    private String requestId;

    public ToBidSplashADDelegate(AdInfo2 adInfo2, String appPosId, int adType, String orderId, Activity activity, ViewGroup adContainer, SplashADListener splashADListener, int componentType) {
        super(adInfo2, appPosId, activity, adContainer, splashADListener, componentType);
        sdt = adInfo2.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        // Runs last because the checks read sdt, and callbacks from the load write to
        // adLogInfo.
        handleAdInfo(adInfo2, adType, orderId);
    }

    /**
     * Only sdt 18 with ad type 3 goes ahead. Anything else ends in handleAdReqError, with
     * no request report.
     */
    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // 18: ToBid
        if (sdt != 18) {
            handleAdReqError();
            return;
        }
        // 3: splash
        if (adType != 3) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo ToBid splash AdInfo : " + adInfo);
        loadSplashAd(adInfo, orderId);
    }

    @Override
    public void destroy() {
        // After the base teardown, the container is left visible and empty.
        super.destroy();
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.VISIBLE);
            mAdContainer.removeAllViews();
        }
    }

    /**
     * No listener call happens here, because loadAdAndShow shows the ad right away; the first
     * listener call comes from onSplashAdSuccessPresent.
     */
    @Override
    public void onSplashAdSuccessLoad(String s) {

    }

    @Override
    public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
        // Once the delegate is destroyed or has no activity, neither the listener nor the error
        // report is reached.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onNoAD(new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }
        // The report carries the SDK error code as a string, for example code 5004 becomes "5004".
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 3, requestId, "" + windMillError.getErrorCode());
    }

    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(2);
            // Expects geteCPM() to be a numeric string, e.g. "12.5" is logged as 12.5. A missing
            // or non-numeric value is logged as 0.
            try {
                adLogInfo.setEcpm(Double.parseDouble(adInfo.geteCPM()));
            } catch (NumberFormatException | NullPointerException e) {
                adLogInfo.setEcpm(0);
            }
            mADListener.onADPresent(adLogInfo);
        }
        // The show report is sent even when no listener is set.
        adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 3, requestId);
    }

    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(3);
            adLogInfo.setEcpm(0);
            mADListener.onADClicked(adLogInfo);
        }
        // As with show, the click report does not depend on a listener being set.
        adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 3, requestId);
    }

    @Override
    public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // Close produces no report, only the listener call. ecpm is reset because adLogInfo is
        // shared and may still hold the value set on present.
        if (mADListener != null) {
            adLogInfo.setAction(9);
            adLogInfo.setEcpm(0);
            mADListener.onADTimeOver(adLogInfo);
        }
    }

    private void loadSplashAd(AdInfo2 info, String requestId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.requestId = requestId;
        final String appId = info.getAi();
        final String posId = info.getAdpi();
        // A missing app id or position id ends in handleAdReqError before any request report is
        // sent.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 3, this.requestId);
        ToBidAdManagerHolder.initSDK(mActivity.getApplicationContext(), appId);
        WMSplashAdRequest request = new WMSplashAdRequest(posId, "", null);
        request.setDisableAutoHideAd(true);
        // The ad object is only a local here, so the delegate holds no reference to it after
        // loadAdAndShow.
        WMSplashAd splashAd = new WMSplashAd(mActivity, request, this);
        splashAd.loadAdAndShow(mAdContainer);
    }


}

/*
 * Requests a splash ad as soon as the object is constructed, then shows it in the container and
 * forwards its events to the SplashADListener. The constructor checks sdt and ad type. loadAdInfo
 * reports a request and creates the TTAdNative on the main thread, and after 3000 ms requestAd
 * starts the load with this object as the callback. On render success the view goes into the
 * container and show, click and close listeners are attached; a load or render failure is reported
 * as no ad. Every callback is ignored once isAdDestroy is set or the activity is null.
 */
package com.qq.e.o.ads.v2.delegate.tt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.base.BaseSplashADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class TTSplashADDelegate extends BaseSplashADDelegate implements TTAdNative.CSJSplashAdListener {

    /**
     * Read from the ad info in the constructor; checkAdInfo continues only when it is 3, and it
     * goes into every report call.
     */
    private final int sdt;
    TTAdNative adNative;
    /**
     * Kept from render success so the listener set on it stays reachable; destroy drops the
     * reference.
     */
    private CSJSplashAd splashAd;
    /**
     * Set only in loadAdInfo, so it stays null if the ad info is rejected earlier; adLogInfo takes
     * the order id directly in the constructor instead.
     */
    private String orderId;

    public TTSplashADDelegate(AdInfo2 adInfo, String appPosId, int adType, String orderId, Activity activity,
                              ViewGroup container, SplashADListener adListener, int componentType) {
        super(adInfo, appPosId, activity, container, adListener, componentType);
        sdt = adInfo.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        // Checking and loading start here, so the request is already under way when the
        // constructor returns.
        checkAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling adNative makes a requestAd still waiting on its 3000 ms delay return without
        // loading anything.
        if (adNative != null) {
            adNative = null;
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        if (!isAdDestroy && mActivity != null) {
            if (mADListener != null) {
                mADListener.onNoAD(new AdError(csjAdError.getCode(), csjAdError.getMsg()));
            }
            // The SDK error code is sent as a string, so code 4011 is reported as "4011".
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId, csjAdError.getCode() + "");
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // A render failure is logged and reported to the listener as no ad.
        ILog.e("tt onSplashRenderFail: " + "code=" + csjAdError.getCode() + ", msg=" + csjAdError.getMsg());
        if (!isAdDestroy && mActivity != null) {
            if (mADListener != null) {
                mADListener.onNoAD(new AdError(csjAdError.getCode(), csjAdError.getMsg()));
            }
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId, csjAdError.getCode() + "");
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        if (!isAdDestroy && mActivity != null) {
            // The view is attached before the listener is set; show, click and close events arrive
            // through the listener set just below.
            csjSplashAd.showSplashView(mAdContainer);
            this.splashAd = csjSplashAd;
            splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    if (!isAdDestroy && mActivity != null) {
                        if (mADListener != null) {
                            adLogInfo.setAction(2);
                            mADListener.onADPresent(adLogInfo);
                        }
                        adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    if (!isAdDestroy && mActivity != null) {
                        if (mADListener != null) {
                            adLogInfo.setAction(3);
                            mADListener.onADClicked(adLogInfo);
                        }
                        adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                    // A close type other than 2 or 1 gives no listener callback, and no close
                    // report is sent for either type.
                    if (!isAdDestroy && mActivity != null) {
                        if (mADListener != null) {
                            // 2: countdown finished, 1: skipped
                            if (i == 2) {
                                adLogInfo.setAction(9);
                                mADListener.onADTimeOver(adLogInfo);
                            } else if (i == 1) {
                                adLogInfo.setAction(10);
                                mADListener.onADSkip(adLogInfo);
                            }
                        }
                    }
                }
            });
        }
    }

    private void checkAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdt 3 with ad type 3 proceeds. Anything else ends in handleAdReqError.
        if (sdt != 3) { //异常情况
            handleAdReqError();
            return;
        }
        if (adType != 3) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo " + "TT splash AdInfo : " + adInfo);
        loadAdInfo(adInfo, orderId);
    }

    private void loadAdInfo(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;
        final String appId = adInfo.getAi();
        final String codeId = adInfo.getAdpi();
        // Both the app id and the code id are required; a null or empty value ends in
        // handleAdReqError before any request is reported.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            handleAdReqError();
            return;
        }

        // The request is reported before the SDK is set up, so a later load error always follows a
        // logged request.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Manager setup and createAdNative run on the main thread through RunUtil, and
                // mActivity is read when this runs, not when it was posted.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);

                // requestAd runs 3000 ms later on the main looper; if destroy ran in the meantime,
                // adNative is null and nothing is loaded.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAd(codeId);
                    }
                }, 3000);
            }
        });
    }

    final void requestAd(String codeId) {
        if (adNative == null) {
            return;
        }
        // The screen size in pixels is used twice: the express size is converted with px2dp, while
        // the image size stays in pixels.
        final int width = DisplayUtil.getScreenWidth(mActivity);
        final int height = DisplayUtil.getScreenHeight(mActivity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(
                        DisplayUtil.px2dp(mActivity, width),
                        DisplayUtil.px2dp(mActivity, height))
                .setImageAcceptedSize(width, height)
                .build();
        // This object receives the load and render callbacks, and the timeout passed is 1000 * 6 =
        // 6000 ms.
        adNative.loadSplashAd(adSlot, this, 1000 * 6);

    }

    /**
     * Left empty, because the ad is shown from onSplashRenderSuccess.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }
}

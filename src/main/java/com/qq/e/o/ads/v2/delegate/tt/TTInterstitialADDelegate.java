/*
 * Loads a bytedance full-screen video ad and presents it as an interstitial for an
 * InterstitialADListener, with a load timeout. After the constructor builds adLogInfo,
 * handleAdInfo validates the configuration. requestAdByInfo then stores the order id, reports the
 * request, starts a CountDownTimer of adTimeout milliseconds on the main thread, creates a
 * TTAdNative and, one second later, calls loadVideoAd. onError and onFullScreenVideoAdLoad cancel
 * the timer. Otherwise, its onFinish reports the timeout and tears the delegate down. The
 * interaction listener is attached only when showAD runs, and only show, click and close events
 * reach the listener.
 */
package com.qq.e.o.ads.v2.delegate.tt;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class TTInterstitialADDelegate extends BaseInterstitialADDelegate implements TTAdNative.FullScreenVideoAdListener {
    final int sdkType;
    /**
     * Created in the main-thread task of requestAdByInfo and cancelled by either load callback or
     * by destroy.
     */
    CountDownTimer loadTimer;
    /**
     * Set from orderId and used as the order id in every report.
     */
    String orderNo;
    TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenAd;

    public TTInterstitialADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, String orderId, Activity activity, InterstitialADListener listener, int componentType, long adTimeout) {
        super(adInfo, appPosId, adIndex, activity, listener, componentType, adTimeout);
        this.sdkType = adInfo.getSdt();
        adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0);
        // orderId is passed through so requestAdByInfo can store it in orderNo once the destroy
        // check passes.
        handleAdInfo(adInfo, adType, orderId);
    }


    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here stops a pending timeout from firing onFinish after teardown.
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        if (adNative != null) {
            adNative = null;
        }

    }

    @Override
    public void preloadAD() {

    }


    @Override
    public void loadAD() {
    }


    @Override
    public void onError(int error, String message) {
        // Cancelled before the destroy check so the timeout cannot also fire after an error has
        // arrived.
        loadTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }

        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderNo, error + "");
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(error, message));
        }

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Stopping the timer first means a late onFinish cannot report a timeout for an ad that
        // did load.
        loadTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenAd = ad;
        if (mADListener != null) {
            // Only onSuccess is sent here; onADLoad is not called for interstitials.
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (fullScreenAd != null) {
            // Attaching the listener right before playback ties its events to the ad being shown;
            // completion and skip events are received but ignored.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(2);
                        mADListener.onADPresent(adLogInfo);
                    }
                    // The show is reported even when the listener has been cleared, for example
                    // after a timeout.
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderNo);
                }

                @Override
                public void onAdVideoBarClick() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(3);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderNo);
                }

                @Override
                public void onAdClose() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(9);
                        mADListener.onADClosed(adLogInfo);
                    }

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onSkippedVideo() {

                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // Replaces the stored ad with the cached instance, without the destroy check or report the
        // other callbacks make.
        fullScreenAd = ad;
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        if (sdkType != 3) {
            handleAdReqError();
            return;
        }
        // Only sdkType 3 with adType 2 continues; any other combination fails through
        // handleAdReqError.
        if (adType != 2) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TT interstitial AdInfo : " + adInfo);
        requestAdByInfo(adInfo, orderId);
    }

    private void requestAdByInfo(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderNo = orderId;
        final String ai = adInfo.getAi();
        final String adpi = adInfo.getAdpi();
        // Both values are required: ai selects the SDK manager and adpi is the slot code id. An
        // empty one fails before adReq runs.
        if (TextUtils.isEmpty(ai) || TextUtils.isEmpty(adpi)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderNo);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // reports a timeout if neither load callback arrives within adTimeout
                loadTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mADListener != null) {
                            ILog.e("tt interstitial ad timeout");
                            mADListener.onADTimeout();
                            // The listener is cleared before destroy, so onADTimeout is delivered
                            // once and later SDK callbacks find no listener to notify.
                            mADListener = null;
                            destroy();
                        }
                        // The timeout is reported with the text "load timeout" even when the
                        // listener was already cleared.
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderNo, "load timeout");
                    }
                };
                // The timer starts before the manager is created, so the one-second load delay
                // counts toward adTimeout.
                loadTimer.start();
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, ai);
                adNative = ttAdManager.createAdNative(mActivity);
                // load one second after the ad native has been created
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideoAd(adpi);
                    }
                }, 1000 * 1);
            }
        });
    }

    void loadVideoAd(String adpi) {
        // Null when destroy ran during the delay, including a timeout shorter than one second, so
        // no load is requested.
        if (adNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adpi)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, this);
    }
}

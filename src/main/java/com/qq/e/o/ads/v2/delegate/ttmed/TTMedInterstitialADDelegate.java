/*
 * Serves an interstitial (ad type 2) by loading a mediated full-screen video ad through the
 * bytedance open ad SDK, with a load timeout added. The constructor checks the ad info for SDK
 * type 17 and ad type 2, then requestAd stores the order id and, on the main thread, starts a
 * CountDownTimer of adTimeout milliseconds. It then creates the native loader and requests the ad
 * one second later for the current orientation. The load or error callback cancels the timer; if
 * the timer finishes first, it reports a timeout, drops the listener and destroys the delegate.
 * showAD attaches a listener that reports show, click and close, while video completion and skip
 * send nothing.
 */
package com.qq.e.o.ads.v2.delegate.ttmed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.ads.v2.delegate.tt.TTAdManagerHolder;

public class TTMedInterstitialADDelegate extends BaseInterstitialADDelegate implements TTAdNative.FullScreenVideoAdListener {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private String ecpm = "0";
    TTAdNative adNative;
    final int sdkType;
    /**
     * Null until requestAd stores it; the tracking calls and the timeout handler read it from
     * here.
     */
    String orderId;
    /**
     * Created on the main thread inside requestAd. It is cancelled by the load or error callback,
     * or by destroy.
     */
    CountDownTimer timeoutTimer;

    public TTMedInterstitialADDelegate(AdInfo2 adInfo, String appPosId,
                                          int adType, int adIndex, String orderId, Activity activity,
                                          InterstitialADListener adListener,
                                          int componentType,
                                          long adTimeout){
        // The base class receives adTimeout, which the timer later reads as its total duration.
        super(adInfo, appPosId, adIndex, activity, adListener, componentType, adTimeout);
        this.sdkType = adInfo.getSdt();
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId , 0L);
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void preloadAD() {

    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (fullScreenVideoAd != null) {
                        MediationFullScreenManager mMediationFullScreenManager = fullScreenVideoAd.getMediationManager();
                        // The winning network's price replaces the stored one only when it is
                        // non-null, so a missing price keeps the earlier value.
                        MediationAdEcpmInfo showEcpm = mMediationFullScreenManager.getShowEcpm();
                        ILog.e("adnName: " + showEcpm.getSdkName());
                        String ecpm = showEcpm.getEcpm();
                        if (ecpm != null) {
                            TTMedInterstitialADDelegate.this.ecpm = ecpm;
                        }
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(2);
                        adLogInfo.setEcpm(Double.parseDouble(ecpm));
                        // Unlike the full-screen delegate, only onADPresent is called here; there
                        // is no onADShow.
                        mADListener.onADPresent(adLogInfo);
                    }
                    // Ad type 2 is the interstitial type checked in handleAdInfo; the show is
                    // tracked with the price as a string.
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, ecpm);
                }

                @Override
                public void onAdVideoBarClick() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(3);
                        adLogInfo.setEcpm(0);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
                }

                @Override
                public void onAdClose() {
                    // Close is reported to the listener only, with action 9 and price 0; no
                    // tracking call follows.
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(9);
                        adLogInfo.setEcpm(0);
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
            if (fullScreenVideoAd.getMediationManager().isReady()) {
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        }
    }


    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The timer is created before the loader exists, so it is already set when the SDK calls
        // back; cancelling it before the destroyed check stops a late timeout after the ad has
        // arrived.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenVideoAd = ttFullScreenVideoAd;
        if (mADListener != null) {
            // Only onSuccess is called here, with no onADLoad.
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The cached ad is stored without any report or tracking call.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenVideoAd = ttFullScreenVideoAd;
    }


    @Override
    public void onError(int errCode, String s) {
        // As on load, the timer is cancelled first; the listener then gets onFailed before the
        // error is tracked.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(errCode,s));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, errCode+"");
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void destroy(){
        super.destroy();
        // destroy can run before the main-thread runnable has created the timer, so the null check
        // is needed.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (fullScreenVideoAd != null){
            MediationFullScreenManager mediationManager = fullScreenVideoAd.getMediationManager();
            if(mediationManager != null){
                mediationManager.destroy();
            }
            fullScreenVideoAd = null;
        }
        if(adNative != null){
            adNative=null;
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {

        // only SDK type 17 is served by this delegate
        if (sdkType != 17) {
            handleAdReqError();
            return;
        }

        // 2: interstitial ad type
        if (adType != 2) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TTMed interstitial AdInfo : " + adInfo);
        requestAd(adInfo, orderId);
    }

    private void requestAd(AdInfo2 adInfo, String orderId) {
        // The order id is saved before the ad info is checked, so tracking that happens later
        // always has it.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;

        String aiid = adInfo.getAi();
        final String adpi = adInfo.getAdpi();
        if (TextUtils.isEmpty(aiid) || TextUtils.isEmpty(adpi)){
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Checked again because the runnable may run after destroy has been called.
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // Counts adTimeout milliseconds with a 1000 ms tick that does nothing; with
                // adTimeout 5000 it finishes after five seconds, a span that includes the
                // one-second delay before the load request.
                timeoutTimer = new CountDownTimer(adTimeout, 1000L) {
                    @Override
                    public void onFinish() {
                        // The timeout is reported only while a listener remains; it is then set to
                        // null, so any late callback skips the listener, and destroy releases the
                        // ad and loader.
                        if (mADListener != null) {
                            ILog.e("ttmed interstitial ad timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            destroy();
                        }
                        // The timeout is tracked as a "load timeout" error even when no listener
                        // was set.
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, TTMedInterstitialADDelegate.this.orderId, "load timeout");
                    }

                    @Override
                    public void onTick(long l) {

                    }
                };
                timeoutTimer.start();

                // ai is the app id for TTAdManagerHolder and adpi the slot code id, both checked
                // non-empty above.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, aiid);
                adNative = ttAdManager.createAdNative(mActivity);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Landscape requests orientation 2 and portrait 1; any other value
                                // sends no request, so only the timer ends the wait.
                                int orientation = mActivity.getResources().getConfiguration().orientation;
                                if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                                    loadFullScreenVideoAd(adpi, 2);
                                } else if(Configuration.ORIENTATION_PORTRAIT == orientation){
                                    loadFullScreenVideoAd(adpi, 1);
                                }
                            }
                        }, 1000L);
            }
        });
    }

    private void loadFullScreenVideoAd(String adpi, int orientation) {
        if (adNative == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adpi)
                .setOrientation(orientation)
                .build();
        // The result returns to this delegate's load and error callbacks, which cancel the timer.
        adNative.loadFullScreenVideoAd(slot, this);
    }
}

/*
 * Loads and shows a mediated full-screen video ad through the bytedance open ad SDK, fitted to the
 * BaseFullscreenVideoADDelegate contract. The constructor checks the ad info and, for SDK type 17
 * and ad type 7, starts the request at once, so loadAD and preloadAD have nothing to do. On the
 * main thread an ad manager is fetched for the app id and a native loader is created; one second
 * later the ad is requested for the current screen orientation, with this object as load listener.
 * The loaded ad waits in a field until showAD attaches an interaction listener that forwards show,
 * click, close, completion and skip to the caller's listener and the tracking calls. Every
 * callback returns early once isAdDestroy is set or mActivity is null.
 */
package com.qq.e.o.ads.v2.delegate.ttmed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.base.BaseFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.ads.v2.delegate.tt.TTAdManagerHolder;

public class TTMedFullscreenVideoADDelegate extends BaseFullscreenVideoADDelegate implements TTAdNative.FullScreenVideoAdListener {

    /**
     * Set by either one-argument load callback; showAD does nothing while it is null, and destroy
     * clears it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Held as a string so adShow gets it unchanged; it starts at "0" so the parse in onAdShow has
     * a number when the mediation layer reports no price.
     */
    private String ecpm = "0";
    /**
     * Created on the main thread in requestAd; loadFullScreenVideoAd sends no request while it is
     * null, for example after destroy.
     */
    TTAdNative adNative;
    private final int sdkType;

    public TTMedFullscreenVideoADDelegate(AdInfo2 adInfo, String appPosId,
                                          int adType, int adIndex, String orderId, Activity activity,
                                          FullscreenVideoADListener adListener,
                                          int componentType){
        super(activity, appPosId, adInfo, adIndex, orderId, adListener, componentType);
        this.sdkType = adInfo.getSdt();
        // adLogInfo must exist before handleAdInfo runs, because the request starts inside the
        // constructor and the SDK callbacks write into this object.
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId , 0L);
        handleAdInfo(adInfo, adType);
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
                        // getShowEcpm describes the network that won the mediation; its SDK name
                        // is logged and its price replaces the stored value.
                        MediationAdEcpmInfo showEcpm = mMediationFullScreenManager.getShowEcpm();
                        ILog.e("adnName: " + showEcpm.getSdkName());
                        String ecpm = showEcpm.getEcpm();
                        // A null price keeps the previous value, which is "0" unless an earlier
                        // show set it.
                        if (ecpm != null) {
                            TTMedFullscreenVideoADDelegate.this.ecpm = ecpm;
                        }
                    }
                    if (mADListener != null) {
                        // Action 2 marks a show; this is the only event that carries a price, and
                        // onADShow fires before onADPresent receives the log.
                        adLogInfo.setAction(2);
                        adLogInfo.setEcpm(Double.parseDouble(ecpm));
                        mADListener.onADShow();
                        mADListener.onADPresent(adLogInfo);
                    }
                    // Ad type 7 is the full-screen video type checked in handleAdInfo; the show is
                    // tracked even when no listener is set.
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId, ecpm);
                }

                @Override
                public void onAdVideoBarClick() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(3);
                        // The shared log object's price is reset to 0 for clicks, and likewise for
                        // close (action 9), completion (6), skip (10) and cache (5).
                        adLogInfo.setEcpm(0);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
                }

                @Override
                public void onAdClose() {
                    // Closing is reported to the listener only; no tracking call is made for it.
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
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(6);
                        adLogInfo.setEcpm(0);
                        mADListener.onVideoComplete(adLogInfo);
                    }
                    adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
                }

                @Override
                public void onSkippedVideo() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(10);
                        adLogInfo.setEcpm(0);
                        mADListener.onSkippedVideo(adLogInfo);
                    }
                }
            });
            // If the mediation manager is not ready, nothing is shown and no callback tells the
            // caller.
            if (fullScreenVideoAd.getMediationManager().isReady()) {
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        }
    }


    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenVideoAd = ttFullScreenVideoAd;
        if (mADListener != null) {
            mADListener.onADLoad();
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenVideoAd = ttFullScreenVideoAd;
        if (mADListener != null) {
            adLogInfo.setAction(5);
            adLogInfo.setEcpm(0);
            mADListener.onVideoCached(adLogInfo);
        }
        adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
    }


    @Override
    public void onError(int errCode, String s) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // The error is tracked with its code as a string before the listener gets the code and
        // message.
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId, errCode+"");
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(errCode,s));
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void destroy(){
        // After the base teardown the mediation manager is released and the ad cleared, so later
        // showAD calls do nothing; clearing adNative makes a still-pending delayed load skip its
        // request.
        super.destroy();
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

    private void handleAdInfo(AdInfo2 adInfo, int adType) {

        // only SDK type 17 is served by this delegate
        if (sdkType != 17) {
            handleAdReqError();
            return;
        }

        // 7: fullscreen video ad type
        if (adType != 7) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TTMed fullscreen video AdInfo : " + adInfo);
        requestAd(adInfo);
    }

    private void requestAd(AdInfo2 adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // ai is the app id passed to TTAdManagerHolder and adpi is the slot code id; either one
        // empty ends the request with handleAdReqError.
        String aiid = adInfo.getAi();
        final String adpi = adInfo.getAdpi();
        if (TextUtils.isEmpty(aiid) || TextUtils.isEmpty(adpi)){
            handleAdReqError();
            return;
        }
        // The request is tracked before any SDK object is created.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, aiid);
                adNative = ttAdManager.createAdNative(mActivity);
                Handler handler = new Handler(Looper.getMainLooper());
                // The load is posted 1000 ms after the loader is created, on the main looper.
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Landscape maps to slot orientation 2 and portrait to 1; any
                                // other value, such as an undefined orientation, sends no request
                                // and no callback ever comes.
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
        // Builds the slot from the code id and orientation; the result returns to this delegate's
        // FullScreenVideoAdListener methods.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adpi)
                .setOrientation(orientation)
                .build();
        adNative.loadFullScreenVideoAd(slot, this);
    }
}

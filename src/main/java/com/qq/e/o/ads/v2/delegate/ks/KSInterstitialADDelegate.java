/*
 * Requests one interstitial ad through the KS SDK under a load timeout, passes its events to an
 * InterstitialADListener and logs them through the base-class helpers. The constructor runs
 * handleAdInfo, and requestAd posts to the main thread, where a CountDownTimer of adTimeout ms
 * starts before loadInterstitial sends the request. onError and onInterstitialAdLoad both cancel
 * the timer first. If the timer finishes first, the listener gets onADTimeout, is detached, and
 * the delegate destroys itself. showAD plays the stored ad with a muted config.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

public class KSInterstitialADDelegate extends BaseInterstitialADDelegate implements KsLoadManager.InterstitialAdListener {
    private final int sdkType;


    /**
     * First ad of the loaded list; destroy clears it.
     */
    private KsInterstitialAd interstitialAd;
    private KsVideoPlayConfig playConfig;
    /**
     * Stays null until the posted runnable in requestAd runs; the load callbacks, the parse
     * failure path and destroy cancel it.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Holds the orderId passed in from the constructor; every log call of this delegate passes it.
     */
    private String orderId;


    public KSInterstitialADDelegate(AdInfo2 adInfo,
                                    String appPosId,
                                    int adType,
                                    int adIndex,
                                    String orderId,
                                    Activity activity,
                                    InterstitialADListener adListener,
                                    int componentType,
                                    long timeout) {
        // orderId is not passed to super, so this class keeps its own copy, which requestAd sets.
        super(adInfo, appPosId, adIndex, activity, adListener, componentType, timeout);
        this.sdkType = adInfo.getSdt();
        // Must exist before handleAdInfo on the next line starts the request.
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0L);
        handleAdInfo(adInfo, adType, orderId);
    }


    @Override
    public void loadAD() {

    }

    @Override
    public void preloadAD() {

    }



    @Override
    public void destroy() {
        super.destroy();
        // Cancelling stops onFinish from firing after destroy. onFinish itself calls destroy, and
        // at that point the timer has already finished.
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
        }
        if (null != interstitialAd) {
            interstitialAd = null;
        }
    }

    @Override
    public void onError(int code, String msg) {
        // The timer is cancelled before the destroy check, so a late error still stops it.
        timeoutTimer.cancel();
        if (isAdDestroy || null == mActivity) {
            return;
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, "" + code);
        if (null != mADListener) {
            mADListener.onFailed(mAdIndex, new AdError(code, msg));
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
        // The fill count is only logged.
        ILog.e("KS 插屏广告广告填充数量：" + adNumber);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // Cancelling first means a timeout cannot follow once the SDK has answered, even if the
        // delegate was destroyed in the meantime.
        timeoutTimer.cancel();
        if (isAdDestroy || null == mActivity) {
            return;
        }
        if (list == null || list.size() == 0) {
            handleAdReqError();
            return;
        }

        interstitialAd = list.get(0);
        // Sound is off on each show of this ad.
        playConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
        if (null != interstitialAd) {
            // Attached before onSuccess is sent below, so show and click events can be passed on
            // as soon as the caller shows the ad.
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(3);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
                }

                @Override
                public void onAdShow() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(2);
                        mADListener.onADPresent(adLogInfo);
                    }
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onPageDismiss() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(9);
                        mADListener.onADClosed(adLogInfo);
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        mADListener.onFailed(mAdIndex, new AdError(code, "" + extra));
                    }
                    adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, "" + code);
                }

                // Video start, end and skip are not passed on.
                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onSkippedAd() {

                }
            });

        }
        if (null != mADListener) {
            // onSuccess is sent once interstitialAd and its interaction listener are set.
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || null == mActivity) {
            return;
        }

        if (null != interstitialAd) {
            interstitialAd.showInterstitialAd(activity, playConfig);
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        if (16 != sdkType) {
            handleAdReqError();
            return;
        }
        // Only adType 2 with sdkType 16 reaches requestAd; anything else goes to handleAdReqError.
        if (2 != adType) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo KS interstitial AdInfo : " + adInfo);
        requestAd(adInfo, orderId);
    }

    private void requestAd(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || null == mActivity) {
            return;
        }
        // Set only after the destroy check; the callbacks and the timer read this field.
        this.orderId = orderId;
        final String appId = adInfo.getAi();
        final String adPosId = adInfo.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adPosId)) {
            handleAdReqError();
            return;
        }

        // Logged before the post, so a request that never reaches the SDK is still counted.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The delegate may be destroyed between the post and the run; this check stops a
                // timer from starting for it.
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // timeout
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        if (mADListener != null) {
                            ILog.e("KS interstitial ad timeout");
                            mADListener.onADTimeout();
                            // Clearing the listener before destroy means later SDK callbacks reach
                            // nobody, so the caller hears at most one outcome after a timeout.
                            mADListener = null;
                            destroy();
                        }
                        // The timeout is logged as "load timeout" whether or not a listener was
                        // still attached.
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, "load timeout");
                    }
                };
                // Started before SDK setup and the load, so the timeout covers both.
                timeoutTimer.start();

                // Called with appId before the load; its return value is discarded.
                KSADManager.getInstance(mActivity, appId);
                loadInterstitial(adPosId);
            }
        });
    }


    private void loadInterstitial(String posId) {
        // A non-numeric posId goes through handleAdReqError and nothing is requested.
        final long id;
        try {
            id = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            // The timer is cancelled before the error is reported, so a bad id does not also
            // produce a timeout.
            timeoutTimer.cancel();
            handleAdReqError();
            return;
        }
        KsScene scene = new KsScene.Builder(id).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();

        // If no load manager is returned, the timer keeps running, and onFinish later reports a
        // timeout.
        if (null != loadManager) {
            loadManager.loadInterstitialAd(scene, this);
        }
    }
}

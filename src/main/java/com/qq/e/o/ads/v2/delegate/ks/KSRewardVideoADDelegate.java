/*
 * Loads one KS reward video under a load timeout and plays it on request. requestAd checks the ids
 * and reports the request, then on the main thread starts a CountDownTimer of adTimeout ms,
 * initialises KSADManager and loads for the current screen orientation. onError and
 * onRewardVideoAdLoad cancel the timer. If the timer finishes first, it signals onADTimeout, drops
 * the listener and destroys the delegate. A successful load keeps the first ad, records the load
 * time for getExpireTimestamp and, if the ad is enabled, forwards its play, reward, click and
 * close events to the listener. showAD plays it with the stored config.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;
import java.util.Map;

public class KSRewardVideoADDelegate extends BaseRewardVideoADDelegate implements KsLoadManager.RewardVideoAdListener {

    private final int sdkType;
    private KsRewardVideoAd rewardVideoAd;
    private int orientation; // 1 竖屏 2 横屏
    /**
     * Set in onRewardVideoAdLoad right after rewardVideoAd, and changed to landscape by showAD
     * when needed.
     */
    private KsVideoPlayConfig playConfig;
    /**
     * Created on the main thread in requestAd. Every load outcome cancels it, so onFinish only
     * runs when no result arrives within adTimeout.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Taken from SystemClock.elapsedRealtime, so the expiry time is on the since-boot clock, not
     * on wall-clock time.
     */
    private long loadTime;

    public KSRewardVideoADDelegate(
            AdInfo2 adInfoV2,
            String mAppPosId,
            int adType,
            int adIndex,
            String orderId,
            Activity activity,
            RewardVideoADListener adListener,
            int componentType,
            long adTimeout,
            long requestTime

    ) {
        super(activity, mAppPosId, adInfoV2, adIndex, orderId, adListener, componentType, adTimeout);
        sdkType = adInfoV2.getSdt();
        // Unlike the native delegate, this keeps the caller's request time in the log record.
        adLogInfo = new AdLogInfo(sdkType, adType, mAppPosId, orderId, requestTime);
        handleAdInfo(adInfoV2, adType);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here stops a pending timeout from firing onFinish after the delegate is
        // destroyed.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    @Override
    public boolean hasShown() {
        // Fixed answers: showing is never tracked here, and the ad always counts as valid; only
        // getExpireTimestamp depends on the load.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long getExpireTimestamp() {
        // 30 * 60 * 1000 = 1,800,000 ms. The value is measured from the moment the ad was loaded.
        long time = 30 * 60 * 1000L;
        // Example: an ad loaded at elapsedRealtime 5,000,000 expires at 6,800,000. Before any
        // load, loadTime is 0, so the result is 1,800,000.
        return loadTime + time;
    }

    @Override
    public void loadAD() {}

    @Override
    public void preloadAD() {}

    @Override
    public void showAD(Activity activity) {
        // Nothing plays until onRewardVideoAdLoad has stored an enabled ad.
        if (isAdDestroy || mActivity == null || rewardVideoAd == null) {
            return;
        }
        // orientation is the value read when the request started. Setting landscape changes the
        // shared playConfig, so later showAD calls keep it.
        if (2 == orientation) {
            playConfig.setShowLandscape(true);
        }
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }


    private void handleAdInfo(AdInfo2 adInfoV2, int adType) {
        // only the KS SDK (16) with reward video ad type (5) is handled here
        if (sdkType != 16) {
            handleAdReqError();
            return;
        }
        if (adType != 5) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo KS reward video AdInfo : " + adInfoV2);
        requestAd(adInfoV2);
    }

    private void requestAd(AdInfo2 adInfoV2) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        final String appId = adInfoV2.getAi();
        final String posId = adInfoV2.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handleAdReqError();
            return;
        }
        // The reporting calls here pass mOrderId, whereas the native delegate passes its extraInfo
        // field.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after destroy, so the check is repeated before the timer is
                // created.
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // The tick interval is 1000 ms, but onTick is empty, so only onFinish matters.
                // With an adTimeout of 5000, onFinish runs about 5 s after start unless a load
                // result cancels it first.
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Clearing mADListener keeps any late SDK callback from reaching the
                        // caller after the timeout has been signalled. The timeout error is
                        // reported even when the listener is already gone.
                        if (mADListener != null) {
                            ILog.e("KS reward video timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            destroy();
                        }
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId, "load timeout");
                    }
                };
                timeoutTimer.start();

                KSADManager.getInstance(mActivity, appId);
                Configuration configuration = mActivity.getResources().getConfiguration();
                // Android reports 1 for portrait and 2 for landscape. Any other value, such as
                // undefined, is sent to the SDK as 0.
                orientation = configuration.orientation;
                if (2 == orientation) {
                    loadRewardVideo(posId, 2);
                } else if (1 == orientation) {
                    loadRewardVideo(posId, 1);
                } else {
                    loadRewardVideo(posId, 0);
                }
            }
        });
    }

    private void loadRewardVideo(String posId, int orientationKs) {
        // A posId that is not a decimal long goes through handleAdReqError and nothing is
        // requested.
        final long posIdLong;
        try {
            posIdLong = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            // The timer is cancelled first so that a parse failure does not also produce a timeout
            // later.
            timeoutTimer.cancel();
            handleAdReqError();
            return;
        }
        KsScene kSScene = new KsScene.Builder(posIdLong)
                .screenOrientation(orientationKs)
                .build();
        // If there is no load manager, no callback comes, and the running timer later reports a
        // timeout.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            loadManager.loadRewardVideoAd(kSScene, this);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // The cancel comes before the destroy check, so the timer stops even when the delegate is
        // already destroyed.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            AdError error = new AdError(errorCode, msg);
            mADListener.onFailed(mAdIndex, error);
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId, errorCode + "");
    }
    /**
     * Nothing is done with this result; the ad is taken only from onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {

    }
    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // Cancelled first, as in onError. An empty list below is then reported as a request error.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (null == list || list.size() == 0) {
            handleAdReqError();
            return;
        }

        rewardVideoAd = list.get(0);
        // Recorded before the enabled check, so a disabled ad still sets loadTime.
        loadTime = SystemClock.elapsedRealtime();
        ILog.e("ks load ecpm: " + rewardVideoAd.getECPM());
        // Sound is off for playback; showAD may add landscape to this config.
        playConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .build();
        // If the ad is not enabled, no load, cache or interaction callbacks are set up or sent;
        // the request is reported as an error instead.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            // onADLoad and onSuccess are sent together, followed by onVideoCached, all within this
            // load callback.
            if (mADListener != null) {
                mADListener.onADLoad();
                mADListener.onSuccess(mAdIndex);
            }
            if (mADListener != null) {
                adLogInfo.setAction(5);
                mADListener.onVideoCached(adLogInfo);
            }
            adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);

            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(3);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);
                }

                @Override
                public void onPageDismiss() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(9);
                        mADListener.onADClosed(adLogInfo);
                    }
                }

                // Reports the reward to the listener and the backend. The overload taking a map
                // below does the same and ignores the map contents.
                @Override
                public void onRewardVerify() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(7);
                        mADListener.onReward(adLogInfo);
                    }
                    adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);
                }

                @Override
                public void onVideoPlayEnd() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(6);
                        mADListener.onVideoComplete(adLogInfo);
                    }
                    adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        // The SDK's what value becomes the error code, and extra becomes the
                        // message as a string.
                        AdError error = new AdError(what, extra + "");
                        mADListener.onFailed(mAdIndex, error);
                    }
                    adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId, what + "");
                }

                @Override
                public void onVideoPlayStart() {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    // The listener gets both onADShow and onADPresent; only onADPresent carries
                    // the log record.
                    ILog.e("ks show ecpm: " + rewardVideoAd.getECPM());
                    if (mADListener != null) {
                        adLogInfo.setAction(2);
                        mADListener.onADShow();
                        mADListener.onADPresent(adLogInfo);
                    }
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(10);
                        mADListener.onSkippedVideo(adLogInfo);
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    if (isAdDestroy || mActivity == null) {
                        return;
                    }
                    if (mADListener != null) {
                        adLogInfo.setAction(7);
                        mADListener.onReward(adLogInfo);
                    }
                    adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdkType, 5, mOrderId);
                }

                // Step and extra reward callbacks are not forwarded to the listener or reported.
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }

                @Override
                public void onExtraRewardVerify(int extraRewardType) {

                }

            });
        } else {
            // A disabled ad is reported as a request error, and no interaction listener is
            // attached to it.
            handleAdReqError();
        }
    }
}

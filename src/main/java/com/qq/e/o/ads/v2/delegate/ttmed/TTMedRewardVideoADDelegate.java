/*
 * Wraps a mediated reward-video SDK behind the shared reward-video delegate base, turning its
 * load, playback and reward callbacks into listener events and report calls. The constructor
 * checks the ad info and starts a request at once; `preloadAD` and `loadAD` do nothing. The
 * request runs on the main thread: it starts a timeout timer, creates the native loader and loads
 * one second later in the current screen orientation, with this object as the load listener.
 * `showAD` works only after a load or cache callback has stored the ad. Every callback first
 * checks `isAdDestroy` and `mActivity`, and the `ecpm` string is shared between the show and
 * reward callbacks.
 */
package com.qq.e.o.ads.v2.delegate.ttmed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTAdManagerHolder;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.RewardInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class TTMedRewardVideoADDelegate extends BaseRewardVideoADDelegate implements TTAdNative.RewardVideoAdListener {

    /**
     * Set by `onRewardVideoAdLoad` or `onRewardVideoCached` and cleared in `destroy`; `showAD`
     * returns early while it is null.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Kept as a string that starts at "0", so `Double.parseDouble` has a number before any show
     * info arrives. It is overwritten only when mediation reports a non-null value.
     */
    private String ecpm="0";
    /**
     * Created on the main thread in `requestAd`. It is cancelled by the load result, by `onError`
     * and by `destroy`.
     */
    CountDownTimer timeoutTimer;
    /**
     * Copied from the ad info. `handleAdInfo` goes on only when it is 17, and it is passed to
     * every report call.
     */
    final int sdt;

    TTAdNative adNative;
    /**
     * Holds `SystemClock.elapsedRealtime()` from the load callback. It stays 0 until then, so the
     * expiry is just 1800000 before any load.
     */
    private long loadTime;

    public TTMedRewardVideoADDelegate(AdInfo2 adInfo, String posId, int adType, int adIndex, String orderId, Activity activity, RewardVideoADListener listener, int componentType, long adTimeout, long requestTime) {
        super(activity, posId, adInfo, adIndex, orderId, listener, componentType, adTimeout);

        sdt = adInfo.getSdt();
        // `adLogInfo` is built before the request starts, because the callbacks fill it with
        // action codes and ecpm.
        adLogInfo = new AdLogInfo(sdt, adType, posId, orderId, requestTime);
        handleAdInfo(adInfo, adType);
    }

    @Override
    public void preloadAD() {

    }

    @Override
    public void loadAD() {

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here stops a pending timeout from reporting after teardown.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (rewardVideoAd != null) {
            // The mediation manager is destroyed before the ad reference is dropped.
            MediationRewardManager mediationRewardManager = rewardVideoAd.getMediationManager();
            if (mediationRewardManager != null) {
                mediationRewardManager.destroy();
            }
            rewardVideoAd = null;
        }

        if (adNative != null) {
            adNative = null;
        }
    }

    @Override
    public long getExpireTimestamp() {
        // This is 1800000 ms, which is 30 minutes, counted from load time.
        return loadTime + 1800000L;
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null)
            return;

        if (rewardVideoAd == null) {
            return;
        }

        // The interaction listener is attached on each call, so a second call replaces the first
        // listener.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Each callback repeats this guard because the SDK may call back after `destroy`.
                if (isAdDestroy || mActivity == null)
                    return;

                if (rewardVideoAd != null) {
                    // Reads the ecpm of the ad that is shown. If `getEcpm()` returns "12.5", the
                    // field becomes "12.5" and `adLogInfo` gets 12.5; a null keeps the earlier
                    // value.
                    MediationRewardManager mediationManager = rewardVideoAd.getMediationManager();
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    ILog.e("adnName: " + showEcpm.getSdkName());
                    String tmpEcpm = showEcpm.getEcpm();
                    if (tmpEcpm != null) {
                        ecpm = tmpEcpm;
                    }
                }

                if (mADListener != null) {
                    // Only the show and reward-verify steps log a parsed ecpm; the other events
                    // log 0.0.
                    adLogInfo.setAction(2);
                    adLogInfo.setEcpm(Double.parseDouble(ecpm));
                    mADListener.onADShow();
                    mADListener.onADPresent(adLogInfo);
                }

                // The show report gets the ecpm string as it is, not the parsed double.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, ecpm);
            }

            @Override
            public void onAdVideoBarClick() {
                if (isAdDestroy || mActivity == null)
                    return;

                if (mADListener != null) {
                    adLogInfo.setAction(3);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onADClicked(adLogInfo);
                }
                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }

            @Override
            public void onAdClose() {
                if (isAdDestroy || mActivity == null)
                    return;

                if (mADListener != null) {
                    adLogInfo.setAction(9);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onADClosed(adLogInfo);
                }
            }

            @Override
            public void onVideoComplete() {
                if (isAdDestroy || mActivity == null)
                    return;

                if (mADListener != null) {
                    adLogInfo.setAction(6);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onVideoComplete(adLogInfo);
                }
                adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onSkippedVideo() {
                if (isAdDestroy || mActivity == null)
                    return;

                if (mADListener != null) {
                    adLogInfo.setAction(10);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onSkippedVideo(adLogInfo);
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (isAdDestroy || mActivity == null)
                    return;

                // The reward-verify event depends on the stored ad, but the `onReward` event
                // further down fires either way.
                if (rewardVideoAd != null) {
                    MediationRewardManager mediationManager = rewardVideoAd.getMediationManager();
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    String tmpEcpm = showEcpm.getEcpm();
                    if (tmpEcpm != null) {
                        ecpm = tmpEcpm;
                    }

                    adLogInfo.setAction(11);
                    adLogInfo.setEcpm(Double.parseDouble(ecpm));
                    String adnName = showEcpm.getSdkName();
                    // Traced cases: with extras and an empty or "pangle" network name, the
                    // callback's own code and message are passed on. With another name, the code
                    // is 0 and the message comes from the extras. Without extras, an empty or
                    // "pangle" name gives -1 and "extraInfo is null", and another name gives 0
                    // with the network name as the message.
                    if (extraInfo != null) {
                        int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                        if (TextUtils.isEmpty(adnName) || "pangle".equals(adnName)) {
                            // 仅穿山甲使用回调中的错误码
                            mADListener.onRewardVerify(new RewardInfo(errorCode, errorMsg), adLogInfo);
                        } else {
                            ILog.e("adnName1:" + adnName);
                            mADListener.onRewardVerify(new RewardInfo(0, errorMsg), adLogInfo);
                        }
                    }else {
                        if (TextUtils.isEmpty(adnName) || "pangle".equals(adnName)) {
                            mADListener.onRewardVerify(new RewardInfo(-1, "extraInfo is null"), adLogInfo);
                        } else {
                            ILog.e("adnName2:" + adnName);
                            mADListener.onRewardVerify(new RewardInfo(0, adnName), adLogInfo);
                        }
                    }

                }

                if (mADListener != null) {
                    // Action 11 for verification is followed by action 7 for the reward event and
                    // then the reward report.
                    adLogInfo.setAction(7);
                    adLogInfo.setEcpm(0.);
                    mADListener.onReward(adLogInfo);
                }
                adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }
        });

        MediationRewardManager mediationRewardManager = rewardVideoAd.getMediationManager();
        // The video plays only if mediation reports it ready. Otherwise the call ends with no
        // callback.
        if (mediationRewardManager.isReady()) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean hasShown() {
        // Returns false whether or not the ad was shown.
        return false;
    }

    @Override
    public void onError(int code, String message) {
        // The timer is cancelled first so the timeout does not report as well. The code goes to
        // `adError` as a string, so 40001 becomes "40001".
        timeoutTimer.cancel();

        if (isAdDestroy || mActivity == null) {
            return;
        }

        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, code + "");

        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(code, message));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        timeoutTimer.cancel();

        if (isAdDestroy || mActivity == null) {
            return;
        }

        this.rewardVideoAd = rewardVideoAd;
        // The load time set here is the base for `getExpireTimestamp`. The listener gets
        // `onADLoad` before `onSuccess(mAdIndex)`.
        loadTime = SystemClock.elapsedRealtime();
        if (mADListener != null) {
            mADListener.onADLoad();
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
        if (isAdDestroy || mActivity == null) {
            return;
        }

        // Replaces the stored ad with the cached instance before reporting action 5.
        this.rewardVideoAd = rewardVideoAd;
        if (mADListener != null) {
            adLogInfo.setAction(5);
            adLogInfo.setEcpm(0.0);
            mADListener.onVideoCached(adLogInfo);
        }

        adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
    }

    private void handleAdInfo(AdInfo2 adInfo, int type) {

        // Example: sdt 17 with type 5 reaches `requestAd`; any other pair goes to
        // `handleAdReqError` and no request is made.
        if (sdt != 17) {

            handleAdReqError();
            return;
        }

        if (type != 5) {

            handleAdReqError();
            return;
        }

        ILog.i("handleAdInfo TTMed reward video AdInfo : " + adInfo);
        requestAd(adInfo);
    }

    private void requestAd(AdInfo2 adInfo) {

        // 检查一次
        if (isAdDestroy || mActivity == null)
            return;

        // `getAi()` is used as the app id and `getAdpi()` as the code id. Both must be non-empty.
        String appId = adInfo.getAi();
        String codeId = adInfo.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {

            handleAdReqError();
            return;
        }

        // The request report is sent before the hop to the main thread.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
        // `CountDownTimer` and the SDK objects are created on the main thread, since the timer
        // posts its callbacks to the looper of the thread that creates it.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }

                // Runs for `adTimeout` ms. The one-second ticks are not used.
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // The listener is nulled before `destroy()`, so any late callback skips
                        // it. The error is reported whether or not a listener was set.
                        if (mADListener != null) {
                            ILog.e("ttmed reward video timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            destroy();
                        }
                        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, "load timeout");
                    }
                };
                timeoutTimer.start();

                // Gets the SDK manager for this app id and builds the native loader from the
                // activity.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);
                // The load is delayed by 1000 ms. Landscape maps to 2 and portrait to 1. Any other
                // orientation loads nothing, so only the timeout ends the request.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int orientation = mActivity.getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            loadRewardVideo(codeId, 2);
                        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            loadRewardVideo(codeId, 1);
                        }
                    }
                }, 1000);
            }
        });
    }

    private void loadRewardVideo(String posID, int orientation) {
        // After `destroy`, `adNative` is null and the delayed load does nothing.
        if (adNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posID)
                .setOrientation(orientation)
                .build();
        // This object gets the load result through `onError`, `onRewardVideoAdLoad` and the cache
        // callbacks.
        adNative.loadRewardVideoAd(adSlot, this);
    }
}

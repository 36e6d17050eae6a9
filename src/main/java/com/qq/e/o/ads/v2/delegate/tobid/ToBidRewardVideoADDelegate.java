/*
 * Loads a rewarded video through the WindMill SDK from the constructor, guarded by a load timeout,
 * and forwards playback events to a RewardVideoADListener and to the base class's report calls.
 * handleAdInfo checks the source type and ad type. loadAdWithInfo then reports the request and, on
 * the main thread, starts a countdown, initializes the SDK and, one second later, creates and
 * loads the reward ad with this delegate as its listener. Either load callback cancels the
 * countdown. If the countdown finishes first, the listener is told of a timeout and then dropped,
 * and the delegate is destroyed. showAD plays only an ad the SDK reports as ready.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

public class ToBidRewardVideoADDelegate extends BaseRewardVideoADDelegate implements WMRewardAdListener {

    /**
     * Source type from the ad info. Only 18 lets loading proceed, and it is sent with every
     * report.
     */
    private final int sdt;

    /**
     * Created on the main thread inside loadAdWithInfo. Both load callbacks and destroy cancel it.
     */
    private CountDownTimer loadTimer;
    private WMRewardAd rewardAd;
    /**
     * Set from SystemClock.elapsedRealtime on load success and 0 before that, so the expiry time
     * is on the time-since-boot clock, not wall time.
     */
    private long loadTime;

    public ToBidRewardVideoADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex,
                                      String orderId, Activity activity, RewardVideoADListener listener,
                                      int componentType, long adTimeout, long requestTime) {
        super(activity, appPosId, adInfo, adIndex, orderId, listener, componentType, adTimeout);
        this.sdt = adInfo.getSdt();
        // requestTime is stored in the log info that every event later passes to the listener.
        this.adLogInfo = new AdLogInfo(this.sdt, adType, appPosId, orderId, requestTime);
        handleAdInfo(adInfo, adType);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling stops onFinish from reporting a timeout after the delegate is gone.
        if (this.loadTimer != null) {
            this.loadTimer.cancel();
        }
        if (this.rewardAd != null) {
            this.rewardAd.destroy();
            this.rewardAd = null;
        }
    }

    @Override
    public long getExpireTimestamp() {
        // The expiry is measured from load time: 30 * 60 * 1000 = 1,800,000 ms, which is 30
        // minutes after the load.
        return this.loadTime + 30 * 60 * 1000;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.adLogInfo.setAction(3);
            this.adLogInfo.setEcpm(0);
            this.mADListener.onADClicked(this.adLogInfo);
        }

        adClick(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 5, this.mOrderId);
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.adLogInfo.setAction(9);
            this.adLogInfo.setEcpm(0);
            this.mADListener.onADClosed(this.adLogInfo);
        }
    }

    @Override
    public void onVideoAdLoadError(WindMillError windMillError, String s) {
        // The countdown is cancelled before the destroy check, so a late SDK result still stops a
        // pending timeout.
        this.loadTimer.cancel();

        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        adError(this.mActivity.getApplicationContext(), this.mAppPosId,
                this.sdt, 5, this.mOrderId, windMillError.getErrorCode() + "");

        if (this.mADListener != null) {
            this.mADListener.onFailed(this.mAdIndex,
                    new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }
    }

    @Override
    public void onVideoAdLoadSuccess(String s) {
        this.loadTimer.cancel();

        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        // Recording the load time here starts the 30-minute window used by getExpireTimestamp.
        this.loadTime = SystemClock.elapsedRealtime();
        if (this.mADListener != null) {
            // onADLoad is called before onSuccess on every successful load.
            this.mADListener.onADLoad();
            this.mADListener.onSuccess(this.mAdIndex);
        }
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.adLogInfo.setAction(6);
            this.adLogInfo.setEcpm(0);
            this.mADListener.onVideoComplete(this.adLogInfo);
        }

        // Completion is passed on with action 6 and eCPM 0, then reported with ad type 5.
        adVideoComplete(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 5, this.mOrderId);
    }

    @Override
    public void onVideoAdPlayError(WindMillError windMillError, String s) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        adError(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt,
                5, this.mOrderId, windMillError.getErrorCode() + "");

        if (this.mADListener != null) {
            this.mADListener.onFailed(this.mAdIndex, new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.adLogInfo.setAction(2);
            // eCPM arrives as a string; a missing or non-numeric value is reported as 0. The raw
            // string is forwarded to adShow.
            try {
                this.adLogInfo.setEcpm(Double.parseDouble(adInfo.geteCPM()));
            } catch (NumberFormatException | NullPointerException e) {
                this.adLogInfo.setEcpm(0);
            }
            // onADShow is called first, then onADPresent with the parsed eCPM.
            this.mADListener.onADShow();
            this.mADListener.onADPresent(this.adLogInfo);
        }

        adShow(this.mActivity.getApplicationContext(), this.mAppPosId,
                this.sdt, 5, this.mOrderId, adInfo.geteCPM());
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.adLogInfo.setAction(7);
            this.adLogInfo.setEcpm(0);
            // The reward is passed on with action 7 and eCPM 0, then reported separately through
            // adVideoReward.
            this.mADListener.onReward(this.adLogInfo);
        }

        adVideoReward(this.mActivity.getApplicationContext(), this.mAppPosId,
                this.sdt, 5, this.mOrderId);
    }

    @Override
    public void showAD(Activity activity) {
        // The check uses the stored activity, but the ad is shown on the activity passed in.
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        // If the ad is missing or not yet ready, the call does nothing and nothing is reported.
        if (this.rewardAd != null && this.rewardAd.isReady()) {
            this.rewardAd.show(activity, null);
        }
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void preloadAD() {

    }

    private void handleAdInfo(AdInfo2 adInfo, int adType) {
        // Any source type other than 18 stops here through handleAdReqError.
        if (this.sdt != 18) {
            handleAdReqError();
            return;
        }

        // Only ad type 5 is accepted, matching the type sent in every report.
        if (adType != 5) {
            handleAdReqError();
            return;
        }

        ILog.i("handleAdInfo ToBid reward video AdInfo : " + adInfo);
        loadAdWithInfo(adInfo);
    }

    private void loadAdWithInfo(AdInfo2 adInfo) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        final String appId = adInfo.getAi();
        final String adId = adInfo.getAdpi();

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
            handleAdReqError();
            return;
        }

        // The request is reported before the timer or SDK start, so it is counted even if the load
        // never runs.
        adReq(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 5, this.mOrderId);

        // CountDownTimer delivers its callbacks through a Handler, so the timer and the delayed
        // load are set up on the main thread.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // The countdown lasts adTimeout milliseconds. Ticks arrive every second but do
                // nothing, and only onFinish acts.
                loadTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // The listener is dropped before destroy, so later SDK callbacks skip
                        // listener calls. This branch runs only once, since the listener is null
                        // afterwards.
                        if (mADListener != null) {
                            ILog.e("tobid reward video timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            destroy();
                        }

                        // The timeout is reported with the fixed reason "load timeout" whether or
                        // not a listener was present.
                        adError(mActivity.getApplicationContext(), mAppPosId,
                                sdt, 5, mOrderId, "load timeout");
                    }
                };
                loadTimer.start();

                ToBidAdManagerHolder.initSDK(mActivity.getApplicationContext(), appId);

                // Load is delayed to give the SDK time to initialize
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delegate may have been destroyed during the one-second delay, so the
                        // state is checked again before the ad is created.
                        if (isAdDestroy || mActivity == null) {
                            return;
                        }
                        // The SDK load result comes back to this delegate through
                        // onVideoAdLoadSuccess or onVideoAdLoadError.
                        WMRewardAdRequest rewardAdRequest = new WMRewardAdRequest(adId, "", null);
                        rewardAd = new WMRewardAd(mActivity, rewardAdRequest);
                        rewardAd.setRewardedAdListener(ToBidRewardVideoADDelegate.this);
                        rewardAd.loadAd();
                    }
                }, 1000);
            }
        });
    }

}

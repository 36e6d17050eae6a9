/*
 * Loads and shows a rewarded video through the ad SDK under a load timeout. The constructor builds
 * the log record and calls checkAdInfo, which requires sdt 3 and adType 5 before requestAd logs
 * the request. On the main thread requestAd starts a countdown of adTimeout ms, builds adNative
 * and loads one second later; load success or error cancels the countdown, while its expiry
 * reports a timeout and destroys the delegate. bindRewardVideoAd stores the ad for showAD and
 * forwards its playback events to the listener and the report calls. getExpireTimestamp counts
 * from the moment the ad loaded.
 */
package com.qq.e.o.ads.v2.delegate.tt;

import android.app.Activity;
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
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class TTRewardVideoADDelegate extends BaseRewardVideoADDelegate
        implements TTAdNative.RewardVideoAdListener {

    /**
     * Copied from adInfo2; checkAdInfo only continues when it equals 3.
     */
    final int sdt;
    private TTRewardVideoAd rewardVideoAd;
    TTAdNative adNative;
    /**
     * Null until the main-thread task in requestAd creates and starts it.
     */
    CountDownTimer timeoutTimer;
    /**
     * Holds elapsedRealtime at load and stays 0 before that, so an early getExpireTimestamp
     * returns 1,800,000.
     */
    private long loadTime;

    public TTRewardVideoADDelegate(AdInfo2 adInfo2,
                                   String posId,
                                   int adType,
                                   int mAdIndex,
                                   String orderId,
                                   Activity mActivity,
                                   RewardVideoADListener listener,
                                   int maxVideoDuration,
                                   long adTimeout,
                                   long startTime) {
        super(mActivity, posId, adInfo2, mAdIndex, orderId, listener, maxVideoDuration, adTimeout);
        this.sdt = adInfo2.getSdt();
        this.adLogInfo = new AdLogInfo(sdt, adType, posId, orderId, startTime);
        checkAdInfo(adInfo2, adType);
    }

    @Override
    public boolean hasShown() {
        // These two answers are fixed and ignore whether an ad has loaded or been shown.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        // The timeout timer is cancelled and references are dropped here. Clearing adNative stops
        // a pending delayed load.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (adNative != null) {
            adNative = null;
        }
    }

    @Override
    public void loadAD() {
        // do nothing
    }

    @Override
    public void preloadAD() {
        // do nothing
    }

    @Override
    public long getExpireTimestamp() {
        // 30 minutes (1,800,000 ms) from the moment of the load.
        return loadTime + 1800 * 1000L;
    }

    @Override
    public void onError(int code, String message) {
        // The countdown is cancelled before the destroy check so a timeout cannot follow an error
        // that was already delivered.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, "" + code);
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(code, message));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // The load time is recorded and the ad stored before the listener gets onADLoad and then
        // onSuccess.
        loadTime = SystemClock.elapsedRealtime();
        bindRewardVideoAd(ttRewardVideoAd);

        if (mADListener != null) {
            mADListener.onADLoad();
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onRewardVideoCached() {
        // do nothing
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd video) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // The cached ad replaces the stored one and gets the interaction listener attached again
        // before action 5 is reported.
        bindRewardVideoAd(video);
        if (mADListener != null) {
            adLogInfo.setAction(5);
            mADListener.onVideoCached(adLogInfo);
        }
        adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
    }

    @Override
    public void showAD(Activity activity) {
        // The check uses the stored activity, but playback uses the activity passed in; nothing
        // plays until an ad is stored.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    private void checkAdInfo(AdInfo2 adInfo2, int adType) {
        if (sdt != 3) {
            handleAdReqError();
            return;
        }

        // Any sdt other than 3 or adType other than 5 ends as a request error without contacting
        // the SDK or starting the timer.
        if (adType != 5) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TT reward video AdInfo : " + adInfo2);

        requestAd(adInfo2);
    }

    private void requestAd(AdInfo2 adInfo2) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        final String appId = adInfo2.getAi();
        final String codeId = adInfo2.getAdpi();

        // A missing app id or code id fails before adReq, so no request is logged.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            handleAdReqError();
            return;
        }

        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // This task runs later on the main thread, so the destroy state is checked again
                // before starting the timer.
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // Ticks every 1000 ms with nothing done per tick; only onFinish matters, e.g.
                // adTimeout 5000 fires it after about five seconds.
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // When a listener is still set, it gets onADTimeout and is then cleared
                        // before destroy, so later SDK callbacks cannot reach it.
                        if (mADListener != null) {
                            ILog.e("tt reward video timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            destroy();
                        }
                        // The timeout is reported whether or not a listener was still present.
                        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, "load timeout");
                    }
                };

                timeoutTimer.start();

                final TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);
                // The timer is already running, so this 1000 ms delay counts against adTimeout,
                // e.g. 3000 ms leaves about 2000 ms for the SDK.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAd(codeId);
                    }
                }, 1000);
            }
        });
    }

    private void loadRewardVideoAd(String codeId) {
        if (adNative == null) {
            return;
        }
        // Only the code id is set on the slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();

        adNative.loadRewardVideoAd(adSlot, TTRewardVideoADDelegate.this);
    }

    private void bindRewardVideoAd(TTRewardVideoAd ad) {
        rewardVideoAd = ad;

        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(2);
                    // The listener gets onADShow before onADPresent, with action 2 written just
                    // before.
                    mADListener.onADShow();
                    mADListener.onADPresent(adLogInfo);
                }

                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);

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
                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }

            @Override
            public void onAdClose() {
                // A close goes to the listener with action 9 but is not reported through a report
                // call.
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
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    // Action 6 marks completion, followed by the completion report.
                    adLogInfo.setAction(6);
                    mADListener.onVideoComplete(adLogInfo);
                }

                adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }

            // Video errors and onRewardVerify are ignored; the reward is handled only in
            // onRewardArrived.
            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // A skip is passed to the listener with action 10 and is not reported.
                if (mADListener != null) {
                    adLogInfo.setAction(10);
                    mADListener.onSkippedVideo(adLogInfo);
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // An invalid reward ends here, with neither the listener nor the reward report
                // told.
                if (!isRewardValid) {
                    return;
                }

                if (mADListener != null) {
                    // Action 7 marks the reward before the listener is told and the reward is
                    // reported.
                    adLogInfo.setAction(7);
                    mADListener.onReward(adLogInfo);
                }

                adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }
        });
    }
}

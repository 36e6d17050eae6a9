/*
 * Loads a GDT reward video for ad type 5 and forwards its load, show, reward, cache, completion,
 * click and close events to the caller's listener and to the ad log. After validation the
 * constructor starts the SDK load together with a timeout timer posted to the main thread.
 * Whichever of onADLoad, onError or the timer comes first decides the load outcome. The first two
 * set loadFinished and cancel the timer; the timer reports a timeout, drops the listener and
 * destroys the delegate. showAD plays the video only while the SDK reports it valid.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.Map;

/**
 * Reward video ad for ad type 5. A main-thread timer bounds how long the load may take.
 */
public class GDTRewardVideoADDelegate extends BaseRewardVideoADDelegate implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAD;
    private CountDownTimer timeoutTimer;
    /**
     * Written by the load callbacks and read by the posted timer task, which may run on different
     * threads, hence volatile.
     */
    private volatile boolean loadFinished;
    /**
     * elapsedRealtime at load; it stays 0 until onADLoad runs.
     */
    private long loadTime;
    private final int sdt;

    public GDTRewardVideoADDelegate(AdInfo2 adinfo2, String appPosId, int adType, int adIndex,
                                    String orderId, Activity activity, final com.qq.e.o.ads.v2.ads.video.RewardVideoADListener adListener, int componentType,
                                    long adTimeout, long timestamp) {
        super(activity, appPosId, adinfo2, adIndex, orderId, adListener, componentType, adTimeout);
        this.sdt = adinfo2.getSdt();
        // Unlike the native and splash delegates, this log info carries the caller's timestamp.
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, timestamp);
        handleAdInfo(adinfo2, adType);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (timeoutTimer != null) {
            // Cancelling here keeps a pending timeout from firing after destroy.
            timeoutTimer.cancel();
        }
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
    }

    /**
     * Computed from load time on the monotonic clock, so wall-clock changes do not affect it.
     */
    @Override
    public long getExpireTimestamp() {
        // valid for 30 minutes
        return loadTime + 1800000L;
    }

    @Override
    public boolean hasShown() {
        // Both this and isValid report false until the SDK object exists, and it is created only
        // after validation passes.
        if (rewardVideoAD != null) {
            return rewardVideoAD.hasShown();
        }
        return false;
    }

    @Override
    public boolean isValid() {
        if (rewardVideoAD != null) {
            return rewardVideoAD.isValid();
        }
        return false;
    }

    @Override
    public void loadAD() {
    }

    @Override
    public void preloadAD() {
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy) return;

        // The stored activity gates the call, but the video is shown on the activity passed in.
        if (mActivity == null) {
            return;
        }
        if (rewardVideoAD != null && rewardVideoAD.isValid()) {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public void onADClick() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(3);
                mADListener.onADClicked(adLogInfo);
            }
            adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
        }

    }

    @Override
    public void onADClose() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(9);
                mADListener.onADClosed(adLogInfo);
            }
        }
    }

    @Override
    public void onADExpose() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(2);
                mADListener.onADPresent(adLogInfo);
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            }
        }
    }

    @Override
    public void onADLoad() {
        // The flag and timer are settled before the destroy check, so a late result still stops
        // the timeout.
        loadFinished = true;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (isAdDestroy) return;

        // Taken only on a successful, non-destroyed load; getExpireTimestamp counts from this
        // value.
        loadTime = SystemClock.elapsedRealtime();
        if (mActivity != null) {
            if (mADListener != null) {
                mADListener.onADLoad();
                mADListener.onSuccess(mAdIndex);
            }
            if (HXADConfig.isDownloadConfirm()) {
                // Set after load and only when the global config enables download confirmation.
                rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
        }
    }

    @Override
    public void onADShow() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                mADListener.onADShow();
            }
        }
    }

    @Override
    public void onError(AdError adError) {
        loadFinished = true;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                // The SDK error is rewrapped with the same code and message; the log gets the code
                // as text.
                mADListener.onFailed(mAdIndex, new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
            }
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, adError.getErrorCode() + "");
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(7);
                mADListener.onReward(adLogInfo);
            }
            adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
        }
    }

    @Override
    public void onVideoCached() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(5);
                mADListener.onVideoCached(adLogInfo);
            }
            adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
        }
    }

    @Override
    public void onVideoComplete() {
        if (isAdDestroy) return;

        if (mActivity != null) {
            if (mADListener != null) {
                adLogInfo.setAction(6);
                mADListener.onVideoComplete(adLogInfo);
            }
            adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
        }
    }

    private void handleAdInfo(AdInfo2 adinfo2, int adType) {
        if (sdt != 0){
            handleAdReqError();
            return;
        }
        if (adType != 5){
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT reward video AdInfo : " + adinfo2);
        loadRewardVideoAd(adinfo2);
    }

    private void loadRewardVideoAd(AdInfo2 adinfo2) {
        if (isAdDestroy) return;

        if (mActivity == null) {
            return;
        }
        String ai = adinfo2.getAi();
        String adpi = adinfo2.getAdpi();
        if (!TextUtils.isEmpty(ai) && !TextUtils.isEmpty(adpi)) {
            adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
            // Only the first GDTManager.init call in the process takes effect.
            GDTManager.init(mActivity, ai);
            // CountDownTimer delivers its callbacks through a Handler, so it is created on the
            // main thread; the task skips creation if the load already ended or the delegate was
            // destroyed before the task ran.
            RunUtil.get().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (loadFinished || isAdDestroy) return;
                    // adTimeout comes from the base class; the one-second tick does nothing.
                    timeoutTimer = new CountDownTimer(adTimeout, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // The listener is nulled before destroy, so it receives the timeout
                            // once and the listener calls in any later callback are skipped. The
                            // error log entry is written whether or not a listener was set.
                            if (mADListener != null) {
                                ILog.e("GDT reward video timeout");
                                mADListener.onADTimeout();
                                mADListener = null;
                                destroy();
                            }
                            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, "load timeout");
                        }
                    };
                    timeoutTimer.start();
                }
            });
            // This delegate is the SDK listener; the load is started after the timer task has been
            // posted.
            rewardVideoAD = new RewardVideoAD(mActivity, adpi, this);
            rewardVideoAD.loadAD();
        } else {
            handleAdReqError();
        }
    }
}

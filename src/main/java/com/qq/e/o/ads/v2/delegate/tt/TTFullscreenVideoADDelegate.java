/*
 * Requests one full-screen video ad from the bytedance open ad SDK and relays its lifecycle to a
 * FullscreenVideoADListener. The constructor builds the shared AdLogInfo and then validates the
 * configuration in handleAdInfo. Next, requestAdByInfo reports the request, creates a TTAdNative
 * on the main thread, and after a one-second delay loadVideoAd issues the load with this object as
 * the callback. The SDK answers through onError, onFullScreenVideoAdLoad or
 * onFullScreenVideoCached. A successful load stores the ad and attaches an interaction listener
 * that showAD's playback later drives. Each callback returns early once isAdDestroy is set or
 * mActivity is null.
 */
package com.qq.e.o.ads.v2.delegate.tt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.base.BaseFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class TTFullscreenVideoADDelegate extends BaseFullscreenVideoADDelegate implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Copied from adInfo.getSdt() and passed to every report; handleAdInfo only lets the request
     * proceed when it equals 3.
     */
    private final int sdkType;
    TTAdNative adNative;
    /**
     * Set only by a successful load and cleared by destroy; while it is null, showAD does nothing.
     */
    private TTFullScreenVideoAd fullScreenAd;

    public TTFullscreenVideoADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, String orderId, Activity activity, FullscreenVideoADListener listener, int componentType) {
        super(activity, appPosId, adInfo, adIndex, orderId, listener, componentType);
        this.sdkType = adInfo.getSdt();
        // Created before handleAdInfo runs, because every event handler mutates the action field
        // of this one instance and forwards it to the listener.
        adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType);
    }


    @Override
    public void destroy() {
        super.destroy();
        // Dropping adNative lets a load still waiting on the one-second delay find it null in
        // loadVideoAd and skip the SDK call.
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
    public long getExpireTimestamp() {
        return 0;
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void onError(int error, String message) {

        if (isAdDestroy || mActivity == null) {
            return;
        }
        // The SDK code is reported as text, so error 40001 becomes "40001"; the listener then gets
        // the slot index and an AdError carrying both code and message.
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId, error + "");
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(error, message));
        }

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        fullScreenAd = ad;
        if (mADListener != null) {
            // onADLoad is called before onSuccess, and neither receives the AdLogInfo.
            mADListener.onADLoad();
            mADListener.onSuccess(mAdIndex);
        }
        // Each handler below sets its own action code on the shared adLogInfo before passing it
        // on, so a listener that keeps the object sees it change with later events.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(2);
                    mADListener.onADShow();
                    mADListener.onADPresent(adLogInfo);
                }
                // The show is reported even when no listener is set, whereas the close and skip
                // handlers send no report at all.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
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
                adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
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
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(6);
                    mADListener.onVideoComplete(adLogInfo);
                }
                // As with the show, completion is reported whether or not a listener is
                // registered.
                adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
            }

            @Override
            public void onSkippedVideo() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(10);
                    mADListener.onSkippedVideo(adLogInfo);
                }
            }
        });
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
            // Plays on the activity passed in, which may differ from mActivity, the one used for
            // the destroy check and for reporting.
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(5);
            mADListener.onVideoCached(adLogInfo);
        }
        // Caching is reported through adVideoCached even without a listener; the stored ad itself
        // is not replaced here.
        adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType) {
        if (sdkType != 3) {
            handleAdReqError();
            return;
        }
        if (adType != 7) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TT fullscreen video AdInfo : " + adInfo);
        // Only reached when sdkType is 3 and adType is 7; any other pair fails through
        // handleAdReqError before any request is reported.
        requestAdByInfo(adInfo);
    }

    private void requestAdByInfo(AdInfo2 adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // ai keys the SDK manager and adpi becomes the slot code id; if either is empty the
        // request fails before adReq is called.
        final String adId = adInfo.getAi();
        final String adpi = adInfo.getAdpi();
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(adpi)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The manager and TTAdNative are built inside the main-thread task, and the
                // delayed load is posted only after adNative is assigned.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, adId);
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

    private void loadVideoAd(String adpi) {
        // adNative is null when destroy ran during the delay, and then no load is issued, so no
        // SDK callback follows.
        if (adNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adpi)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, this);
    }
}

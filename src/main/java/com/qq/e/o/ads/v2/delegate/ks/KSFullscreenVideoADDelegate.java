/*
 * Requests one full-screen video ad through the KS SDK, passes its events to a
 * FullscreenVideoADListener and logs each event through the base-class helpers. The request starts
 * in the constructor: handleAdInfo checks the sdk type and ad type, and requestAd checks the ids
 * and logs the request. requestAd then, on the main thread, reads the screen orientation and calls
 * loadFullScreenVideo, which registers this object as the SDK's load listener. When
 * onFullScreenVideoAdLoad gets an enabled ad, it stores the ad with a muted play config and
 * attaches an interaction listener; showAD plays the ad later.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.base.BaseFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

public class KSFullscreenVideoADDelegate extends BaseFullscreenVideoADDelegate implements
        KsLoadManager.FullScreenVideoAdListener {
    /**
     * Comes from adInfo.getSdt() and must equal 16 in handleAdInfo; every log call here passes it.
     */
    private final int sdkType;

    private int orientation;                        //屏幕方向，为 2（横屏）时以横屏播放视频。
    /**
     * Built at load time with sound off; showAD may switch it to landscape, and the same object is
     * reused on each show.
     */
    private KsVideoPlayConfig playConfig;
    /**
     * Holds only the first ad of the loaded list; destroy clears it, so showAD then has nothing to
     * play.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KSFullscreenVideoADDelegate(AdInfo2 adInfo,
                                       String appPosId,
                                       int adType,
                                       int adIndex,
                                       String orderId,
                                       Activity activity,
                                       FullscreenVideoADListener adListener,
                                       int componentType) {
        super(activity, appPosId, adInfo, adIndex, orderId, adListener, componentType);
        this.sdkType = adInfo.getSdt();
        // Must exist before handleAdInfo runs on the next line, because that call starts the
        // request and the callbacks set actions on this object.
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0L);
        // The request starts as soon as the delegate is built; a wrong sdk type or ad type goes to
        // handleAdReqError instead.
        handleAdInfo(adInfo, adType);
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void preloadAD() {

    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the ad reference is dropped.
        super.destroy();
        if (null != fullScreenVideoAd) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (isAdDestroy || null == mActivity) {
            return;
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId, "" + code);
        if (null != mADListener) {
            mADListener.onFailed(mAdIndex, new AdError(code, msg));
        }
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {

        if (isAdDestroy || null == mActivity) {
            return;
        }
        // A null or empty list is reported as a request error.
        if (list == null || list.size() == 0) {
            handleAdReqError();
            return;
        }
        // Any ads after the first are ignored.
        fullScreenVideoAd = list.get(0);
        playConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();

        // The ad is only reported and wired up if the SDK marks it enabled; otherwise the request
        // is reported as an error.
        if (null != fullScreenVideoAd && fullScreenVideoAd.isAdEnable()) {

            // Load, success and cached events are all sent at once, right after the load and
            // before the interaction listener is attached.
            if (null != mADListener) {
                mADListener.onADLoad();
                mADListener.onSuccess(mAdIndex);
            }

            if (null != mADListener) {
                // adLogInfo is one shared object, so each callback overwrites its action just
                // before passing it on; a listener that keeps the object later sees whichever
                // action was set last.
                adLogInfo.setAction(5);
                mADListener.onVideoCached(adLogInfo);
            }
            adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
            // Each handler checks for destruction again, because the SDK can call it after
            // destroy.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(3);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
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
                    adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId, "" + code);
                }

                @Override
                public void onVideoPlayStart() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(2);
                        mADListener.onADShow();
                        mADListener.onADPresent(adLogInfo);
                    }
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
                }

                @Override
                public void onVideoPlayEnd() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(6);
                        mADListener.onVideoComplete(adLogInfo);
                    }
                    adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);
                }

                @Override
                public void onSkippedVideo() {
                    if (isAdDestroy || null == mActivity) {
                        return;
                    }
                    if (null != mADListener) {
                        adLogInfo.setAction(10);
                        mADListener.onSkippedVideo(adLogInfo);
                    }
                }
            });
        } else {
            handleAdReqError();
        }

    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || null == mActivity) {
            return;
        }

        if (null != fullScreenVideoAd) {
            if (2 == orientation) {
                playConfig.setShowLandscape(true);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType) {
        // A mismatch on either check stops the request; for example, sdkType 16 with adType 2
        // fails at the second check.
        if (16 != sdkType) {
            handleAdReqError();
            return;
        }
        if (7 != adType) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo KS fullscreen video AdInfo : " + adInfo);
        requestAd(adInfo);

    }

    private void requestAd(AdInfo2 adInfo) {
        if (isAdDestroy || null == mActivity) {
            return;
        }
        final String appId = adInfo.getAi();
        final String adPosId = adInfo.getAdpi();
        // TextUtils.isEmpty treats null as empty, so a missing id and a blank id are both reported
        // through handleAdReqError.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adPosId)) {
            handleAdReqError();
            return;
        }

        // The request is logged before the main-thread post, so it is logged even if the SDK is
        // never called, as with a non-numeric position id.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 7, mOrderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Called with appId before the load; its return value is discarded.
                KSADManager.getInstance(mActivity, appId);
                Configuration configuration = mActivity.getResources().getConfiguration();
                // Stored in the field so that showAD can later choose landscape playback.
                orientation = configuration.orientation;
                // Android reports 1 for portrait and 2 for landscape; any other value, such as 0
                // or 3, is passed as 0.
                if (2 == orientation) {
                    loadFullScreenVideo(adPosId, 2);
                } else if (1 == orientation) {
                    loadFullScreenVideo(adPosId, 1);
                } else {
                    loadFullScreenVideo(adPosId, 0);
                }
            }
        });
    }

    /**
     * The orientation parameter hides the field of the same name; here it is only forwarded to the
     * scene builder. For example, "1234" parses to 1234L.
     */
    private void loadFullScreenVideo(String posId, int orientation) {
        // The position id must parse as a long; a non-numeric id goes through handleAdReqError
        // and nothing is requested.
        final long id;
        try {
            id = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            handleAdReqError();
            return;
        }
        KsScene scene = new KsScene.Builder(id).screenOrientation(orientation).build();

        // If no load manager is returned, nothing is requested and this method reports no error.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (null != loadManager) {
            // Passing this makes the results arrive in onError or onFullScreenVideoAdLoad.
            loadManager.loadFullScreenVideoAd(scene, this);
        }
    }
}

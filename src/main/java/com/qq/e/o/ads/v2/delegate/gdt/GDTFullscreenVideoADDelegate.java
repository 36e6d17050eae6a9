/*
 * Loads a GDT UnifiedInterstitialAD as a full-screen video and forwards its ad and media callbacks
 * to a FullscreenVideoADListener, along with request, show, click, cache, completion and error
 * logs. The constructor checks sdt and ad type; requestAd then checks the ids, replaces any
 * earlier ad object, initialises GDTManager and calls loadFullScreenAD. onADReceive registers this
 * object as media listener, which is what routes the video callbacks here, and showAD opens the ad
 * in the activity it is given. Each handler returns early once destroyed or when mActivity is
 * null.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.base.BaseFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;

/**
 * Description:广点通的全屏视频广告代理类
 */
public class GDTFullscreenVideoADDelegate extends BaseFullscreenVideoADDelegate implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Read from adInfo; only 0 lets requestAd run.
     */
    private final int sdt;
    private UnifiedInterstitialAD interstitialAD;

    public GDTFullscreenVideoADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, String orderId, Activity activity, FullscreenVideoADListener listener, int expireTime) {
        super(activity, appPosId, adInfo, adIndex, orderId, listener, expireTime);

        sdt = adInfo.getSdt();
        // Shared by all callbacks; each one overwrites the action before passing the object on.
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo,adType);
    }

    /**
     * Only sdt 0 together with adType 7 loads; other values go to handleAdReqError.
     */
    private void handleAdInfo(AdInfo2 adInfo,int adType) {
        if (sdt != 0) {
            handleAdReqError();
            return;
        }
        if (adType != 7) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT fullscreen video AdInfo : " + adInfo);
        requestAd(adInfo);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the GDT ad and clears the field, so a later showAD finds nothing to show.
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    @Override
    public long getExpireTimestamp() {
        // No expiry is tracked, so callers always get 0.
        return 0;
    }

    @Override
    public boolean hasShown() {
        // Shown state is not tracked, so this is always false.
        return false;
    }

    @Override
    public void loadAD() {
        //加载广告，不做实现
    }

    @Override
    public void preloadAD() {
        //预加载广告，不做实现
    }

    @Override
    public void onNoAD(AdError adError) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
        // Logged with type 7 and the base class mOrderId, as every log call in this class is.
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId, adError.getErrorCode() + "");
    }

    @Override
    public void onADLeftApplication() {
        //离开当前界面,不做实现
    }

    @Override
    public void onADOpened() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            // Opening, not exposure, drives onADShow and the show log; onADExposure only reports
            // onADPresent.
            mADListener.onADShow();
        }
        adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId);
    }

    @Override
    public void onADExposure() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(2);
            mADListener.onADPresent(adLogInfo);
        }
    }

    @Override
    public void onADClicked() {
        if (isAdDestroy || mActivity == null) {
            return;
        }

        if (mADListener != null) {
            adLogInfo.setAction(3);
            mADListener.onADClicked(adLogInfo);
        }
        adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId);
    }

    @Override
    public void onADClosed() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(9);
            mADListener.onADClosed(adLogInfo);
        }
    }

    @Override
    public void onADReceive() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (interstitialAD != null) {
            // Registering this object as media listener is what lets onVideoCached,
            // onVideoComplete and onVideoError arrive; download confirmation is added only when
            // HXADConfig enables it.
            interstitialAD.setMediaListener(this);
            if (HXADConfig.isDownloadConfirm()) {
                interstitialAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
        }
        if (mADListener != null) {
            // onADLoad comes before onSuccess, and both come after the media listener is in place.
            mADListener.onADLoad();
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onVideoCached() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(5);
            mADListener.onVideoCached(adLogInfo);
        }
        adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId);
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
        adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId);
    }

    @Override
    public void onVideoError(AdError adError) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            // A playback error reaches the listener through onFailed, just like a load failure,
            // with the GDT code and message copied.
            mADListener.onFailed(mAdIndex, new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId, adError.getErrorCode() + "");
    }

    @Override
    public void onVideoInit() {
        //视频初始化事件，不做实现
    }

    @Override
    public void onVideoLoading() {
        //视频获取事件，不做实现
    }

    @Override
    public void onVideoReady(long l) {
        //视频就绪事件，不做实现
    }

    @Override
    public void onVideoStart() {
        //视频开始，不做实现
    }

    @Override
    public void onVideoPause() {
        //视频暂停，不做实现
    }

    @Override
    public void onVideoPageOpen() {
        //视频素材被打开，不做实现
    }

    @Override
    public void onVideoPageClose() {
        //视频素材被关闭，不做实现
    }

    /**
     * Render results are only logged; they never reach the listener.
     */
    @Override
    public void onRenderSuccess() {
        ILog.e("gdt fullscreen video ad delegate onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        ILog.e("gdt fullscreen video ad delegate onRenderFail");
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // The passed activity is the one used to show the ad, while mActivity only gates the call;
        // a missing or invalid ad is ignored with no callback.
        if (interstitialAD != null && activity != null && interstitialAD.isValid()) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    private void requestAd(AdInfo2 adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        String ai = adInfo.getAi();
        String adpi = adInfo.getAdpi();
        if (TextUtils.isEmpty(ai) || TextUtils.isEmpty(adpi)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 7, mOrderId);
        // Any earlier ad object is closed and destroyed before a new one is created, so only one
        // is held at a time.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        GDTManager.init(mActivity,ai);
        interstitialAD = new UnifiedInterstitialAD(mActivity, adpi, this);
        // Videos autoplay with sound.
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(false).build();
        interstitialAD.setVideoOption(videoOption);
        interstitialAD.loadFullScreenAD();
    }

}

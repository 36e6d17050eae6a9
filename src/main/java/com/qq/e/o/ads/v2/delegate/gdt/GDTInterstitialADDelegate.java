/*
 * Loads a GDT UnifiedInterstitialAD as an interstitial and forwards its callbacks to an
 * InterstitialADListener, along with request, show, click and error logs. requestAd posts a
 * CountDownTimer watchdog to the main thread and then starts loading at once. onADReceive and
 * onNoAD cancel that timer; if it finishes first, the listener gets onADTimeout and the delegate
 * destroys itself. The timer, the ad object, orderId and the isAdDestroy flag are shared by the
 * load path, the callbacks and destroy.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

/**
 * Description:广点通的插屏广告代理类
 */
public class GDTInterstitialADDelegate extends BaseInterstitialADDelegate implements UnifiedInterstitialADListener {

    private final int sdt;
    private String orderId;
    private UnifiedInterstitialAD interstitialAD;
    /**
     * Created inside the posted main-thread task, not in requestAd itself; cancelled by
     * onADReceive, onNoAD and destroy.
     */
    private CountDownTimer timeoutTimer;

    public GDTInterstitialADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, String orderId, Activity activity, InterstitialADListener listener, int expireTime, long timeoutTime) {
        super(adInfo, appPosId, adIndex, activity, listener, expireTime, timeoutTime);
        sdt = adInfo.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType,orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling first stops a pending timeout from firing onADTimeout after the delegate is
        // gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        } else {
            if (mADListener != null) {
                mADListener.onFailed(mAdIndex, new AdError(200006, "iad null."));
            }
        }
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
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // Showing needs a valid ad; otherwise the listener gets failure 200006 instead.
        if (interstitialAD != null && interstitialAD.isValid()) {
            interstitialAD.show();
        } else {
            if (mADListener != null) {
                mADListener.onFailed(mAdIndex, new AdError(200006, "iad null."));
            }
        }
    }

    @Override
    public void onADReceive() {
        // The timer is cancelled before the destroyed check, so a late reply stops the watchdog
        // even after destroy.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex);
            // The listener gets onSuccess before onADReceive.
            mADListener.onADReceive();
        }
        if (HXADConfig.isDownloadConfirm()) {
            interstitialAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }

    }

    @Override
    public void onVideoCached() {
        //视频素材加载完成，不做事件

    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError adError) {
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
        // Logged with type 2 and the orderId stored by requestAd.
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 2, orderId, adError.getErrorCode() + "");
    }

    @Override
    public void onADOpened() {
        //插屏广告打开，不做事件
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
        adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 2, orderId);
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
        adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 2, orderId);
    }

    @Override
    public void onADLeftApplication() {
        //离开当前界面,不做实现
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
    public void onRenderSuccess() {
        ILog.e("gdt interstitial ad delegate onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        ILog.e("gdt interstitial ad delegate onRenderFail");
    }

    /**
     * Only sdt 0 together with adType 2 loads; anything else goes to handleAdReqError.
     */
    private void handleAdInfo(AdInfo2 adInfo, int adType,String orderId) {
        if (sdt != 0) {
            handleAdReqError();
            return;
        }
        if (adType != 2) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT interstitial AdInfo : " + adInfo);
        requestAd(adInfo,orderId);
    }

    private void requestAd(AdInfo2 adInfo,String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId=orderId;
        String ai = adInfo.getAi();
        String adpi = adInfo.getAdpi();
        if (TextUtils.isEmpty(ai) || TextUtils.isEmpty(adpi)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 2, this.orderId);
        // An earlier ad object is closed and destroyed, so each request starts from a single fresh
        // instance.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        GDTManager.init(mActivity, ai);
        // load timeout watchdog, started on the main thread
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The flag is checked again when the task runs, so a destroy between posting and
                // running starts no timer.
                if (isAdDestroy) {
                    return;
                }
                // The timer ticks every second, but only onFinish acts. With adTimeout 5000 it
                // fires about 5 s after start unless it is cancelled.
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        if (mADListener != null) {
                            ILog.e("GDT interstitial ad timeout");
                            mADListener.onADTimeout();
                            // The listener is cleared before destroy(), so it hears nothing more,
                            // including the 200006 failure that destroy sends when no ad object
                            // exists.
                            mADListener = null;
                            destroy();
                        }
                        // The timeout is logged whether or not a listener was still set.
                        // GDTInterstitialADDelegate.this.orderId names the field, because the
                        // requestAd parameter of the same name is in scope here.
                        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 2, GDTInterstitialADDelegate.this.orderId, "load timeout");
                    }
                };
                timeoutTimer.start();
            }
        });
        // Loading starts right after the timer task is posted, without waiting for it to run.
        interstitialAD = new UnifiedInterstitialAD(mActivity, adpi, this);
        interstitialAD.loadAD();
    }

}

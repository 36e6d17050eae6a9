/*
 * Loads a ToBid interstitial under a timeout and shows it in the activity that is passed in.
 * startAdLoad reports the request, then on the main thread starts a CountDownTimer of adTimeout,
 * starts the SDK, and after a 1000 ms delay creates and loads the WMInterstitialAd with this
 * object as its listener. A load success or error cancels the timer. If the timer finishes first,
 * it sends onADTimeout, drops the listener and destroys the delegate. Later show, click and close
 * events update the shared adLogInfo and report through adShow, adClick and adError.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

public class ToBidInterstitialADDelegate extends BaseInterstitialADDelegate
        implements WMInterstitialAdListener{

    private final int sdkType;
    /**
     * Created only inside the delayed runnable, so it stays null for at least a second after the
     * constructor returns.
     */
    private WMInterstitialAd interstitialAd;
    private String orderId;
    /**
     * Assigned on the main thread and cancelled by either load result or by destroy.
     */
    private CountDownTimer loadTimer;

    public ToBidInterstitialADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, String orderId,
                                       Activity activity, InterstitialADListener adListener, int componentType,
                                       long adTimeout) {
        super(adInfo, appPosId, adIndex, activity, adListener, componentType, adTimeout);
        this.sdkType = adInfo.getSdt();
        super.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void preloadAD() {

    }

    @Override
    public void loadAD() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling the timer stops onFinish from firing on a delegate that is already destroyed.
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity, null);
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdt 18 with adType 2 loads; the literal 2 in the reporting calls matches this
        // check.
        if (sdkType != 18) {
            handleAdReqError();
            return;
        }
        if (adType != 2) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo ToBid interstitial AdInfo : " + adInfo);
        startAdLoad(adInfo, orderId);
    }

    /**
     * 开始加载广告数据
     */
    private void startAdLoad(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;
        final String appId = adInfo.getAi();
        final String posIdFinal = adInfo.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posIdFinal)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, this.orderId);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // The time limit counts from this point and includes the 1000 ms delay before
                // loadAd. With adTimeout 5000, onFinish fires about 5 s later, which leaves the
                // SDK about 4 s to load. onTick is a no-op.
                loadTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mADListener != null) {
                            ILog.e("tobid interstitial ad timeout");
                            mADListener.onADTimeout();
                            // The listener is cleared before destroy, so any load result that
                            // arrives later makes no listener call. The timeout is still reported
                            // below.
                            mADListener = null;
                            destroy();
                        }
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId,
                                "load timeout");
                    }
                };
                loadTimer.start();
                ToBidAdManagerHolder.initSDK(mActivity.getApplicationContext(), appId);
                // The load starts 1000 ms after initSDK. The delegate may be destroyed during that
                // wait, so the state is checked again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdDestroy || mActivity == null) {
                            return;
                        }
                        WMInterstitialAdRequest request = new WMInterstitialAdRequest(posIdFinal, "", null);
                        interstitialAd = new WMInterstitialAd(mActivity, request);
                        interstitialAd.setInterstitialAdListener(ToBidInterstitialADDelegate.this);
                        interstitialAd.loadAd();
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError error, String s) {
        // The timer is cancelled before the destroy check, so it stops even when the rest of this
        // callback is skipped.
        loadTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if(mADListener != null){
            mADListener.onFailed(mAdIndex, new AdError(error.getErrorCode(), error.getMessage()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId,
                error.getErrorCode() + "");
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        loadTimer.cancel();
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if(mADListener != null){
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            // A show uses action 2, and adShow gets the raw eCPM string.
            adLogInfo.setAction(2);
            // eCPM text is parsed as in the banner, and a missing or non-numeric value is
            // reported as 0.
            try {
                adLogInfo.setEcpm(Double.parseDouble(adInfo.geteCPM()));
            } catch (NumberFormatException | NullPointerException e) {
                adLogInfo.setEcpm(0);
            }
            mADListener.onADPresent(adLogInfo);
        }
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId,
                adInfo.geteCPM());
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayError(WindMillError error, String s) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null){
            mADListener.onFailed(mAdIndex, new AdError(error.getErrorCode(), error.getMessage()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId,
                error.getErrorCode() + "");
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(3);
            // Click and close set eCPM to 0, so the value from the show event is not carried into
            // these logs.
            adLogInfo.setEcpm(0);
            mADListener.onADClicked(adLogInfo);
        }
        adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(9);
            adLogInfo.setEcpm(0);
            mADListener.onADClosed(adLogInfo);
        }
    }
}

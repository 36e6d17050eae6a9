/*
 * Loads a Kuaishou splash ad for one placement and puts its view into the container. The
 * constructor checks the ad info, and startAdLoad reports the request, then on the main thread
 * sets up KSADManager and asks KsAdSDK for the ad with this object as the load listener. The load
 * callbacks and the view's interaction listener forward events to the SplashADListener and report
 * them through adShow, adClick and adError. Every callback first returns if isAdDestroy is set or
 * mActivity is null. The shared adLogInfo gets its action overwritten before each listener call.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.base.BaseSplashADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

public class KSSplashADDelegate extends BaseSplashADDelegate implements KsLoadManager.SplashScreenAdListener {

    private final int sdkType;
    /**
     * Set only in startAdLoad, just before adReq, and read by every callback when it reports.
     */
    private String orderId;

    public KSSplashADDelegate(AdInfo2 adInfo, String appPosId, int adType, String orderId,
                              Activity activity, ViewGroup container, SplashADListener adListener,
                              int componentType) {
        super(adInfo, appPosId, activity, container, adListener, componentType);
        this.sdkType = adInfo.getSdt();
        // adLogInfo is built before handleAdInfo so that the request and every later callback log
        // with this sdt, ad type and order id.
        super.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null){
            mADListener.onNoAD(new AdError(errorCode, errorMsg));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId,
                errorCode + "");
    }

    @Override
    public void onRequestResult(int i) {
        // Only logs the fill count; success and failure arrive through the other two callbacks.
        ILog.e("KS 开屏广告广告填充数量：" + i);
    }

    @Override
    public void onSplashScreenAdLoad(final KsSplashScreenAd ksSplashScreenAd) {
        // A null ad is dropped without telling the listener, so the caller gets neither
        // onADPresent nor onNoAD.
        if(ksSplashScreenAd == null){
            return;
        }
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null){
            // onADPresent fires with action 2 as soon as the ad loads, before the view is built;
            // the show report waits for onAdShowStart.
            adLogInfo.setAction(2);
            mADListener.onADPresent(adLogInfo);
        }
        //获取开屏广告View
        View splashView = ksSplashScreenAd.getView(mActivity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null){
                    adLogInfo.setAction(3);
                    mADListener.onADClicked(adLogInfo);
                }
                adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId);
            }

            @Override
            public void onAdShowError(int i, String s) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null){
                    mADListener.onNoAD(new AdError(i, s));
                }
                adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId,
                        i + "");
            }

            @Override
            public void onAdShowStart() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // Only the show report happens here, because the listener was already told in
                // onSplashScreenAdLoad.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId);
            }

            @Override
            public void onAdShowEnd() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if(mADListener != null) {
                    // A natural end is sent with action 9 and a skip with action 10, so the
                    // listener can tell them apart.
                    adLogInfo.setAction(9);
                    mADListener.onADTimeOver(adLogInfo);
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onSkippedAd() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(10);
                    mADListener.onADSkip(adLogInfo);
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

        });
        // The view is attached only while the activity is alive. The container is cleared first so
        // it holds only this splash.
        if (!mActivity.isFinishing()) {
            mAdContainer.removeAllViews();
            mAdContainer.addView(splashView);
        }

    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdt 16 with adType 3 goes on to load; the literal 3 passed to the reporting calls
        // matches this check.
        if (sdkType != 16) {
            handleAdReqError();
            return;
        }
        if (adType != 3) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo KS splash AdInfo : " + adInfo);
        startAdLoad(adInfo, orderId);
    }

    /**
     * 开始加载广告数据
     */
    private void startAdLoad(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // orderId keeps the caller's order id for reporting, while the SDK request uses adpi from
        // adInfo.
        this.orderId = orderId;
        final String appId = adInfo.getAi();
        final String posIdFinal = adInfo.getAdpi();
        // Empty ids stop the load before adReq, so no request is reported for them.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posIdFinal)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, this.orderId);
        // KSADManager.getInstance is called with the app id before every load, and both run on the
        // main thread.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                KSADManager.getInstance(mActivity, appId);
                loadKsSplashAd(posIdFinal);
            }
        });
    }

    private void loadKsSplashAd(String posId) {
        final KsScene kSScene;//构建广告请求场景信息
        // A non-numeric adpi goes through handleAdReqError and nothing is requested.
        final long posIdLong;
        try {
            posIdLong = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            handleAdReqError();
            return;
        }
        kSScene = new KsScene.Builder(posIdLong).setSplashExtraData(new SplashAdExtraData()).build();//构建开屏广告请求信息
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // If the SDK returns no load manager, nothing is requested and no callback or error
        // reaches the listener.
        if (loadManager != null) {
            loadManager.loadSplashScreenAd(kSScene, this);//执行请求，收到结果回调
        }
    }
}

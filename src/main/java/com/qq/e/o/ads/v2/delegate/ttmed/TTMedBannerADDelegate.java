/*
 * Loads a banner when the object is constructed and places it in the container once showAD is
 * called. checkAdInfo and loadAdInfo report a request and create the TTAdNative on the main
 * thread, and after 1000 ms they call loadBannerExpressAd with this object as the listener.
 * onNativeExpressAdLoad keeps the first result and signals onSuccess. showAD then attaches the
 * dislike and interaction listeners and adds the express view. The ecpm field is shared between
 * the show callback and the report calls, and each callback is ignored after destroy or without an
 * activity.
 */
package com.qq.e.o.ads.v2.delegate.ttmed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.base.BaseBannerADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTAdManagerHolder;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

/**
 * Loads a banner through the mediation SDK and forwards its events to the BannerADListener,
 * reporting with type 1. Only sdt 17 with ad type 1 proceeds.
 */
public class TTMedBannerADDelegate extends BaseBannerADDelegate implements TTAdNative.NativeExpressAdListener {


    /**
     * Copied from the ad info; only 17 lets loading continue, and it goes into every report call.
     */
    private final int sdt;
    /**
     * Used with the screen width as the accepted image size of the request.
     */
    private final int bannerHeight;

    /**
     * Held as a string so adShow can take it unchanged; it starts at "0" so Double.parseDouble
     * succeeds before any mediation value arrives.
     */
    private String ecpm = "0";
    TTAdNative adNative;
    /**
     * Set only in loadAdInfo, so it stays null if the ad info is rejected earlier.
     */
    private String orderId;
    /**
     * First ad of the load result; showAD does nothing while it is null.
     */
    private TTNativeExpressAd expressAd;

    public TTMedBannerADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, int bannerHeight,
                                 String orderId, Activity activity, ViewGroup container, BannerADListener adListener,
                                 int componentType) {
        super(adInfo, appPosId, adIndex, activity, container, adListener, componentType);
        this.bannerHeight = bannerHeight;
        sdt = adInfo.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        // Loading starts here rather than in loadAD.
        checkAdInfo(adInfo, adType, orderId);
    }

    /**
     * Empty because the constructor already makes the request, so calling this loads nothing.
     */
    @Override
    public void loadAD() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad itself is destroyed, but expressAd is not cleared.
        if (expressAd != null) {
            expressAd.destroy();
        }
        // Nulling adNative makes a requestAd still waiting on its 1000 ms delay return without
        // loading anything.
        if (adNative != null) {
            adNative = null;
        }
    }

    @Override
    public void onError(int code, String message) {
        if (!isAdDestroy && mActivity != null) {
            if (mADListener != null) {
                mADListener.onFailed(mAdIndex, new AdError(code, message));
            }
            // Reported with type 1 and the error code as a string, so code 20001 becomes "20001".
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId, code + "");
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // A null or empty result list is reported as a request error.
        if (list == null || list.size() == 0) {
            handleAdReqError();
            return;
        }
        // Only the first ad is used, even when the list holds more; the slide interval set is 30 *
        // 1000 = 30000 ms.
        expressAd = list.get(0);
        expressAd.setSlideIntervalTime(30 * 1000);
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void showAD() {
        // Call only after onSuccess; before that, expressAd is null and nothing is shown.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (expressAd != null) {
            // Listeners are attached at show time, before the view is added, so the callbacks from
            // this display reach the delegate.
            setDislike(expressAd);
            bindListener(expressAd);
            View expressView = expressAd.getExpressAdView();
            if (expressView != null && null != mAdContainer) {
                // Existing children are removed so the container holds only this banner.
                mAdContainer.removeAllViews();
                mAdContainer.addView(expressView);
            }
        }
    }


    private void setDislike(TTNativeExpressAd ad) {
        // Choosing a dislike reason clears the container and reports a close with ecpm 0.0; onShow
        // and onCancel do nothing.
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String s, boolean enforce) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mADListener != null) {
                    adLogInfo.setAction(9);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onADClosed(adLogInfo);
                }
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void checkAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        if (sdt != 17) { //异常情况
            handleAdReqError();
            return;
        }
        if (adType != 1) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo " + "TTMed banner AdInfo : " + adInfo);
        loadAdInfo(adInfo, orderId);
    }

    private void loadAdInfo(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;
        final String appId = adInfo.getAi();
        final String codeId = adInfo.getAdpi();
        // Both the app id and the code id are required; a null or empty value ends in
        // handleAdReqError before any request is reported.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            handleAdReqError();
            return;
        }

        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Manager setup and createAdNative run on the main thread through RunUtil, and
                // mActivity is read when this runs.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);

                // requestAd runs 1000 ms later on the main looper; if destroy ran in the meantime,
                // adNative is null and nothing is loaded.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAd(codeId);
                    }
                }, 1000);
            }
        });
    }

    private void requestAd(String codeId) {
        if (adNative == null) {
            return;
        }
        // Only the width comes from the screen; a 1080 px screen with bannerHeight 150 gives an
        // accepted size of 1080 x 150.
        final int width = DisplayUtil.getScreenWidth(mActivity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, bannerHeight)
                .build();
        // The results come back to onNativeExpressAdLoad or onError on this object.
        adNative.loadBannerExpressAd(adSlot, this);
    }

    private void bindListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                if (!isAdDestroy && mActivity != null) {
                    if (mADListener != null) {
                        adLogInfo.setAction(3);
                        // A click always reports ecpm 0.0, not the value saved at show.
                        adLogInfo.setEcpm(0.0);
                        mADListener.onADClicked(adLogInfo);
                    }
                    adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                if (!isAdDestroy && mActivity != null) {
                    if (expressAd != null) {
                        // The mediation show ecpm replaces the stored value only when it is
                        // non-null, so a missing value keeps the previous one ("0" at first),
                        // while "12.5" is stored and parsed to 12.5 below.
                        MediationAdEcpmInfo showEcpm = expressAd.getMediationManager().getShowEcpm();
                        ILog.e("adnName: " + showEcpm.getSdkName());
                        String ecpm = showEcpm.getEcpm();
                        if (ecpm != null) {
                            TTMedBannerADDelegate.this.ecpm = ecpm;
                        }
                    }

                    if (mADListener != null) {
                        adLogInfo.setAction(2);
                        adLogInfo.setEcpm(Double.parseDouble(ecpm));
                        mADListener.onADPresent(adLogInfo);
                    }
                    // The same ecpm string goes to the show report unchanged.
                    adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId, ecpm);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is only logged; no listener or report call follows.
                ILog.e("ttmed banner ad onRenderFail" + " msg:" + msg + ", code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ILog.i("ttmed banner ad onRender success");
            }
        });
    }
}

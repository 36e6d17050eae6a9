/*
 * The constructor checks sdt and ad type, then startRequest reports the request. On the main
 * thread it gets the TT manager from TTAdManagerHolder, creates adNative and, one second later,
 * loads one banner express ad with this delegate as the load listener. onNativeExpressAdLoad keeps
 * the first ad and signals onSuccess. The caller then calls showAD, which binds the dislike and
 * interaction listeners and renders; onRenderSuccess puts the rendered view into the container.
 * Listener callbacks share adLogInfo and set action 2 for show, 3 for click and 9 for close.
 */
package com.qq.e.o.ads.v2.delegate.tt;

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
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.base.BaseBannerADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

/**
 * Banner delegate that loads one TT express banner, renders it on showAD() and forwards its
 * callbacks. Every report uses action code 1 and orderId.
 */
public class TTBannerADDelegate extends BaseBannerADDelegate implements TTAdNative.NativeExpressAdListener {

    private final int sdt;
    /**
     * Null until a load succeeds. showAD renders it and destroy releases it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created on the main thread in startRequest. A null value makes a pending delayed load return
     * without loading.
     */
    TTAdNative adNative;
    /**
     * Requested banner height in dp; the width comes from the screen.
     */
    private final int expressHeight;
    /**
     * Holds the orderId passed in from the constructor.
     */
    private String orderId;

    public TTBannerADDelegate(AdInfo2 adInfo2, String appPosId, int adType, int adIndex, int expressHeight, String orderId, Activity activity, ViewGroup adContainer, BannerADListener bannerADListener, int componentType) {
        super(adInfo2, appPosId, adIndex, activity, adContainer, bannerADListener, componentType);
        this.expressHeight = expressHeight;
        sdt = adInfo2.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        // Runs last because the checks read sdt and later reports use adLogInfo.
        handleAdInfo(adInfo2, adType, orderId);
    }

    /**
     * Does nothing, because the request already starts in the constructor.
     */
    @Override
    public void loadAD() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing adNative below means a delayed load that has not run yet finds it null and
        // stops.
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (adNative != null) {
            adNative = null;
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Once the delegate is destroyed or has no activity, load errors are neither passed on nor
        // reported.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // Any earlier banner is removed before the failure goes to the listener.
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(code, message));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId, "" + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // A null or empty list is reported as a request error.
        if (ads == null || ads.size() == 0) {
            handleAdReqError();
            return;
        }
        // The slot asks for one ad, so only the first entry is used.
        expressAd = ads.get(0);
        // 设定轮播时间为30秒
        expressAd.setSlideIntervalTime(30 * 1000);
        if (mADListener != null) {
            // onSuccess only signals that an ad loaded; nothing appears until showAD renders it.
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void showAD() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // If called before a load has finished, nothing is rendered, and the later load does not
        // render on its own.
        if (expressAd != null) {
            // The listeners are bound before render so that the render and show callbacks reach
            // them.
            bindDislikeCallback(expressAd);
            bindInteractionListener(expressAd);
            expressAd.render();
        }
    }

    private void bindDislikeCallback(TTNativeExpressAd ad) {
        // When the user picks a dislike reason, the banner is removed and a close with action 9
        // goes to the listener. This path has no destroy guard and sends no report.
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mADListener != null) {
                    adLogInfo.setAction(9);
                    mADListener.onADClosed(adLogInfo);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Only sdt 3 with ad type 1 goes ahead. Anything else ends in handleAdReqError with no request
     * report.
     */
    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // 3: TT
        if (sdt != 3) {
            handleAdReqError();
            return;
        }

        // 1: banner
        if (adType != 1) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TT banner AdInfo : " + adInfo);
        startRequest(adInfo, orderId);
    }

    private void startRequest(AdInfo2 info, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;
        final String appId = info.getAi();
        final String platformPosId = info.getAdpi();
        // A missing app id or position id ends in handleAdReqError before any request report is
        // sent.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(platformPosId)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 1, this.orderId);
        // The manager and adNative are always obtained on the main thread, using the activity as
        // the context.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                //穿山甲sdk初始化
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                // 穿山甲adNative对象
                adNative = ttAdManager.createAdNative(mActivity);
                // 延迟加载模板广告
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 穿山甲banner广告加载
                        loadBannerExpressAd(platformPosId);
                    }
                }, 1000L);
            }
        });
    }

    //穿山甲banner
    private void loadBannerExpressAd(String codeId) {
        if (adNative == null) {
            return;
        }
        // For example, a 360 dp wide screen with expressHeight 60 asks for a 360 x 60 dp template.
        float expressViewWidth = DisplayUtil.getScreenWidthDp(mActivity);
        ILog.e("tt banner expressViewWidth:" + expressViewWidth);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告id
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(expressViewWidth, expressHeight)//期望个性化模板广告view的size,单位dp
                .build();

        // Results come back to onError or onNativeExpressAdLoad on this delegate.
        adNative.loadBannerExpressAd(adSlot, this);
    }

    //穿山甲banner
    private void bindInteractionListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(3);
                    mADListener.onADClicked(adLogInfo);
                }
                // The click report is sent even when no listener is set.
                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);
            }

            @Override
            public void onAdShow(View view, int type) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(2);
                    mADListener.onADPresent(adLogInfo);
                }
                // Like the click report, the show report does not depend on a listener.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The failure is logged before the destroy guard and passed to the listener, but
                // no error report is sent.
                ILog.e("tt banner ad onRenderFail msg:" + msg + ", code:" + code);
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    mADListener.onFailed(mAdIndex, new AdError(code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                ILog.i("tt banner ad onRender success");
                ILog.i("width : " + width + " | height : " + height);
                // A null view or a missing container drops the rendered banner without telling the
                // listener.
                if (view == null) {
                    return;
                }

                if (mAdContainer == null) {
                    return;
                }
                // The container is emptied first so that it holds only this banner.
                mAdContainer.removeAllViews();
                mAdContainer.addView(view);
            }
        });
    }
}

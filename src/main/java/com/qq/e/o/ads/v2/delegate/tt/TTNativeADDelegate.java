/*
 * Loads one native express ad through the ad SDK and places its rendered view into a container.
 * The constructor fills the log record and calls checkAdInfo, which requires sdt 3 and adType 4
 * before requestAd logs the request, builds adNative on the main thread and loads one second
 * later. The SDK answers with onNativeExpressAdLoad or onError; a loaded ad's view goes to the
 * listener through onSuccess. A later showAD stores the activity and container and calls render,
 * which binds the dislike and interaction listeners before rendering. onRenderSuccess attaches the
 * view, and most callbacks do nothing once the delegate is destroyed or has no activity.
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
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

public class TTNativeADDelegate extends BaseNativeADDelegate
        implements TTAdNative.NativeExpressAdListener {

    /**
     * Requested ad width in dp; loadNativeAd converts it to pixels and clamps it to the screen
     * width.
     */
    private final int expressWidth;
    /**
     * Copied from adInfo2; checkAdInfo only continues when it equals 3, and it is passed to every
     * report call.
     */
    private final int sdt;
    /**
     * Stays null until a non-empty load result arrives, so getAdView returns null before that.
     */
    private View adView;
    /**
     * Created on the main thread in requestAd; loadNativeAd returns early while it is null, so a
     * destroy during the one-second delay stops the load.
     */
    TTAdNative adNative;
    private TTNativeExpressAd nativeExpressAd;
    /**
     * Set only in requestAd, so it stays null when checkAdInfo rejects the ad info.
     */
    private String orderId;

    public TTNativeADDelegate(AdInfo2 adInfo2,
                              String posId,
                              int adType,
                              int mAdIndex,
                              int expressWidth,
                              int mExpressHeight,
                              String orderId,
                              Activity mActivity,
                              ViewGroup mAdContainer,
                              NativeADListener listener,
                              boolean isShowCloseButton,
                              int maxVideoDuration) {
        super(adInfo2, posId, mAdIndex, mActivity, mAdContainer, listener, maxVideoDuration);
        this.expressWidth = expressWidth;
        this.sdt = adInfo2.getSdt();
        // The log record is built with start time 0 and is shared by all later actions, which
        // overwrite its action code.
        this.adLogInfo = new AdLogInfo(sdt, adType, posId, orderId, 0L);
        // The request starts from the constructor, which is why loadAD and preloadAD are empty.
        checkAdInfo(adInfo2, adType, orderId);
    }


    @Override
    public void destroy() {
        super.destroy();
        // The loaded ad is destroyed first, then the SDK handle is dropped, then the container is
        // emptied.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
        if (adNative != null) {
            adNative = null;
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    @Override
    public void loadAD() {
        // do nothing;
    }

    @Override
    public void preloadAD() {
        // do nothing;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void onError(int code, String message) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(code, message));
        }
        // The error code is reported as text, e.g. code 5 becomes "5", after the listener has been
        // told of the failure.
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId, "" + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // An empty or null result is reported as a request error, so the listener hears a failure.
        if (list == null || list.size() == 0) {
            handleAdReqError();
            return;
        }
        // Only the first ad is used, matching the single ad requested in loadNativeAd.
        nativeExpressAd = list.get(0);
        adView = nativeExpressAd.getExpressAdView();
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex, adView);
        }
    }

    @Override
    public void render() {
        // Nothing happens until an ad has loaded; listeners are bound before render so the render
        // callbacks reach them.
        if (nativeExpressAd == null) {
            return;
        }
        bindDislikeCallback(nativeExpressAd);
        bindExpressInteractionListener(nativeExpressAd);
        nativeExpressAd.render();
    }

    @Override
    public void showAD(Activity activity, ViewGroup viewGroup) {
        // The activity and container are stored before the destroy check, so they are kept even
        // when the call then returns.
        this.mActivity = activity;
        this.mAdContainer = viewGroup;
        if (isAdDestroy || mActivity == null) {
            return;
        }
        render();
    }

    private void bindDislikeCallback(TTNativeExpressAd ad) {
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                // The ad view is detached from whatever holds it and the container cleared before
                // the close is reported with action 9.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mADListener != null) {
                    adLogInfo.setAction(9);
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

    private void checkAdInfo(AdInfo2 adInfo2, int adType, String orderId) {
        // Any sdt other than 3 or adType other than 4 ends as a request error without contacting
        // the SDK.
        if (sdt != 3) {
            handleAdReqError();
            return;
        }

        if (adType != 4) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo TT native AdInfo : " + adInfo2);

        requestAd(adInfo2, orderId);
    }

    private void requestAd(AdInfo2 adInfo2, String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId = orderId;
        final String appId = adInfo2.getAi();
        final String codeId = adInfo2.getAdpi();

        // A missing app id or code id fails before adReq, so no request is logged.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            handleAdReqError();
            return;
        }

        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 4, this.orderId);
        // The manager and adNative are created on the main thread, and the load is posted a
        // further 1000 ms later.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                final TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeAd(codeId);
                    }
                }, 1000);
            }
        });
    }

    private void loadNativeAd(String codeId) {
        if (adNative == null) {
            return;
        }
        // E.g. a 1080 px screen with density 3: expressWidth 300 gives 900 px; 500 gives 1500,
        // clamped to 1080; 0 gives 0, also replaced by 1080.
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        int requestWidth = DisplayUtil.dp2px(mActivity, expressWidth);
        if (requestWidth <= 0 || requestWidth > screenWidth) {
            requestWidth = screenWidth;
        }
        // The clamped pixel width is converted back to dp for the slot; height is passed as 0 and
        // one ad is asked for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtil.px2dp(mActivity, requestWidth), 0)
                .build();

        adNative.loadNativeExpressAd(adSlot, TTNativeADDelegate.this);
    }

    private void bindExpressInteractionListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    // Action 3 is written to the shared log record before the listener hears of
                    // the click and the click is reported.
                    adLogInfo.setAction(3);
                    mADListener.onADClicked(adLogInfo);
                }
                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
            }

            @Override
            public void onAdShow(View view, int i) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    // Action 2 marks the show; the listener is told first, then the show is
                    // reported.
                    adLogInfo.setAction(2);
                    mADListener.onADPresent(adLogInfo);
                }
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    // A render failure reaches the listener with the SDK's code and message but is
                    // not reported through adError.
                    mADListener.onFailed(mAdIndex, new AdError(i, s));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ILog.i("tt native ad delegate onRender success");
                ILog.i("width : " + width + " | height : " + height);

                // This callback does not check the destroy flag; it only needs both the view and
                // the container to be present.
                if (view != null && mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    // A view that still has a parent would make addView throw, so it is detached
                    // before being added.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    mAdContainer.addView(view);
                }
            }
        });
    }
}

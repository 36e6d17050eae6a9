/*
 * Loads one feed ad through the KS SDK and hands its view to a NativeADListener. The constructor
 * checks the SDK and ad type. requestAd then checks the ids and reports the request, and on the
 * main thread it initialises KSADManager and asks for a single ad sized to the configured width.
 * onFeedAdLoad keeps the first ad, builds its view, reports success and attaches callbacks that
 * forward clicks, shows and dislikes. showAD moves that view into a container, and render reports
 * presentation. Each step returns early once isAdDestroy is set or mActivity is null.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

public class KSNativeADDelegate extends BaseNativeADDelegate implements KsLoadManager.FeedAdListener {

    private final int sdkType;

    /**
     * Requested width in dp, converted to pixels and checked against the screen width in
     * loadFeedAd.
     */
    private final int widthDp;

    /**
     * When true, the SDK's onAdShow callback runs render; otherwise the caller has to call render
     * itself.
     */
    private final boolean renderOnShow;

    private View feedView;
    private KsFeedAd feedAd;

    /**
     * Holds the orderId that the constructor passes through handleAdInfo, and is sent with every
     * reporting call.
     */
    private String extraInfo;

    public KSNativeADDelegate(
            AdInfo2 adInfoV2,
            String posId,
            int adType,
            int adIndex,
            int width,
            int height,
            String orderId,
            Activity activity,
            ViewGroup container,
            NativeADListener adListener,
            boolean renderOnShow,
            int componentType
    ) {
        super(adInfoV2, posId, adIndex, activity, container, adListener,
                componentType);
        this.widthDp = width;
        this.renderOnShow = renderOnShow;
        sdkType = adInfoV2.getSdt();
        // The request time is recorded as 0 here, unlike the reward video delegate, which takes it
        // from its caller.
        adLogInfo = new AdLogInfo(sdkType, adType, posId, orderId, 0);
        // Loading starts inside the constructor, which is why loadAD and preloadAD have nothing to
        // do.
        handleAdInfo(adInfoV2, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd = null;
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    @Override
    public void loadAD() {
    }
    @Override
    public void preloadAD() {
    }
    /**
     * Reports presentation to the listener and the reporting backend; it may run once for each
     * onAdShow callback when renderOnShow is set.
     */
    @Override
    public void render() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(2);
            mADListener.onADPresent(adLogInfo);
        }
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 4,
                extraInfo);
    }
    @Override
    public View getAdView() {
        return feedView;
    }

    @Override
    public void showAD(Activity activity, ViewGroup container) {
        // mActivity is replaced before the check, so a null activity here stops this call and
        // every later callback that checks mActivity.
        this.mActivity = activity;
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // Before onFeedAdLoad has built feedView this does nothing, and the container is left as
        // it was.
        if (container != null && feedView != null) {
            container.removeAllViews();
            // A View can have only one parent, so it is detached from any earlier container before
            // being added again.
            if (feedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) feedView.getParent()).removeView(feedView);
            }
            container.addView(feedView);
        }
    }



    private void handleAdInfo(AdInfo2 adInfoV2, int adType, String extraInfo) {
        // only the KS SDK (16) with native ad type (4) is handled here
        if (sdkType != 16) {
            handleAdReqError();
            return;
        }
        if (adType != 4) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo KS native AdInfo : " + adInfoV2);
        requestAd(adInfoV2, extraInfo);
    }

    private void requestAd(AdInfo2 adInfoV2, String extraInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.extraInfo = extraInfo;
        final String appId = adInfoV2.getAi();
        final String posId = adInfoV2.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 4, this.extraInfo);

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                KSADManager.getInstance(mActivity, appId);

                // load ks ad
                loadFeedAd(posId);

            }
        });

    }

    private void loadFeedAd(String posId) {
        // Example: a 1080 px screen with widthDp 300 at density 3 gives 900 px, which is used.
        // With widthDp 400 (1200 px) or widthDp 0, the full 1080 px is kept.
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        int width = DisplayUtil.dp2px(mActivity, widthDp);
        // use the requested width only when it is positive and fits the screen
        if (screenWidth >= width) {
            if (width > 0) {
                screenWidth = width;
            }
        }
        // Only emptiness is checked earlier; a posId that is not a decimal long goes through
        // handleAdReqError and nothing is requested.
        final long posIdLong;
        try {
            posIdLong = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            handleAdReqError();
            return;
        }
        KsScene kSScene = new KsScene.Builder(posIdLong)
                .width(screenWidth)
                .adNum(1)
                .build();
        // If the SDK has no load manager, nothing is requested and no callback ever reaches this
        // delegate.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            loadManager.loadConfigFeedAd(kSScene, this);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            // The SDK error code and message go to the listener unchanged, and the code is also
            // sent as a string in the error report.
            AdError error = new AdError(errorCode, msg);
            mADListener.onFailed(mAdIndex, error);
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 4, extraInfo, errorCode + "");
    }
    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        if (isAdDestroy || mActivity == null) {
            return;
        }

        // An empty result is reported as a request error.
        if (null == list || list.isEmpty()) {
            handleAdReqError();
            return;
        }
        // Only the first ad is used, since the scene asks for adNum(1).
        feedAd = list.get(0);

        // Video sound is turned off, and autoplay type 1 is passed to the SDK unchanged.
        KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .videoAutoPlayType(1)
                .build();
        feedAd.setVideoPlayConfig(playConfig);
        feedView = feedAd.getFeedView(mActivity);

        // Success is reported before the interaction listener is attached, with the view that
        // getFeedView just returned.
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex, feedView);
        }
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    adLogInfo.setAction(3);
                    mADListener.onADClicked(adLogInfo);
                }
                adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 4, extraInfo);
            }

            @Override
            public void onAdShow() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (renderOnShow) {
                    render();
                }
            }

            @Override
            public void onDislikeClicked() {
                // Empties mAdContainer, the container given to the constructor, which may differ
                // from the one passed to showAD.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mADListener != null) {
                    adLogInfo.setAction(9);
                    mADListener.onADClosed(adLogInfo);
                }
            }


            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }
}

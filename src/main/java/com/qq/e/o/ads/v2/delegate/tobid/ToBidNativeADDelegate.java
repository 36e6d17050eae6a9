/*
 * Loads one native ad through the WindMill SDK from the constructor and reports its events both to
 * a NativeADListener and to the base class's adReq, adShow, adClick and adError reports.
 * handleAdInfo checks the source type and ad type, then loadAdWithInfo initializes the SDK and
 * sends a request whose load listener is this delegate. onFeedAdLoad keeps the first returned ad
 * and passes its view to the listener. showAD later calls render, which attaches the interaction
 * and dislike callbacks and asks express ads to render. The view is put into the container only on
 * a successful render, and destroy releases the ad data, the loader and the container's children.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToBidNativeADDelegate extends BaseNativeADDelegate implements WMNativeAd.NativeAdLoadListener {

    /**
     * Source type read from the ad info. Loading goes ahead only when it equals 18, and it is
     * passed into every report.
     */
    private final int sdt;
    private final int width;
    /**
     * Set only once loadAdWithInfo passes its destroy and activity check. It stays null when
     * validation stops earlier.
     */
    private String orderId;

    /**
     * Express view of the first loaded ad. It stays null until onFeedAdLoad finds a non-empty
     * list, and the render and dislike callbacks add or remove this view.
     */
    private View adView;

    private WMNativeAd nativeAd;
    private WMNativeAdData nativeAdData;

    public ToBidNativeADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, int width,
                                 int height, String orderId, Activity activity, ViewGroup container,
                                 NativeADListener listener, boolean autoShow, int componentType) {
        super(adInfo, appPosId, adIndex, activity, container, listener, componentType);
        // The width argument is kept as the requested width in dp and converted to pixels when the
        // request is built.
        this.width = width;
        this.sdt = adInfo.getSdt();
        // The log info is built before loading starts because the interaction callbacks later
        // change its action and eCPM and pass it to the listener. Its request time is 0 here.
        this.adLogInfo = new AdLogInfo(this.sdt, adType, appPosId, orderId, 0L);
        // The request goes out from the constructor, so the delegate starts loading as soon as it
        // is created.
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The loaded ad data is released before the loader that produced it, and both references
        // are cleared so that render becomes a no-op afterwards.
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
            this.nativeAdData = null;
        }

        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }

        // Clears whatever onADRenderSuccess placed in the container.
        if (this.mAdContainer != null) {
            this.mAdContainer.removeAllViews();
        }
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void preloadAD() {

    }

    @Override
    public View getAdView() {
        return this.adView;
    }

    @Override
    public void onError(WindMillError windMillError, String s) {
        // Load results that arrive after destroy, or with no activity, are dropped without
        // notifying or reporting.
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        if (this.mADListener != null) {
            this.mADListener.onFailed(this.mAdIndex, new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }

        // The failure is reported with ad type 4 and the SDK error code turned into a string.
        adError(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 4, this.orderId, windMillError.getErrorCode() + "");
    }

    @Override
    public void onFeedAdLoad(String placementId) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        // Only the first returned ad is used. An empty or null list is reported as a request
        // error.
        List<WMNativeAdData> ads = this.nativeAd.getNativeADDataList();
        if (ads == null || ads.isEmpty()) {
            handleAdReqError();
            return;
        }

        this.nativeAdData = ads.get(0);
        this.adView = this.nativeAdData.getExpressAdView();
        if (this.mADListener != null) {
            // The listener gets the view before it is in any container. Attaching it waits for
            // showAD, then render, then the SDK's render-success callback.
            this.mADListener.onSuccess(this.mAdIndex, this.adView);
        }
    }

    @Override
    public void render() {
        // Does nothing until onFeedAdLoad has stored an ad. Listeners are bound on every call, so
        // the latest binding applies.
        if (this.nativeAdData != null) {
            bindInteractionListener(this.nativeAdData);

            ILog.e("isExpressAd: " + this.nativeAdData.isExpressAd());
            // Only express ads are asked to render here.
            if (this.nativeAdData.isExpressAd()) {
                this.nativeAdData.render();
            }
        }
    }

    @Override
    public void showAD(Activity activity, ViewGroup adContainer) {
        // The activity and container given here replace the ones from the constructor, so
        // onADRenderSuccess adds the view to this container.
        this.mActivity = activity;
        this.mAdContainer = adContainer;

        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        render();
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Any source type other than 18 ends the request through handleAdReqError before the SDK
        // is touched.
        if (this.sdt != 18) {
            handleAdReqError();
            return;
        }

        // Only ad type 4 is accepted, and the same value is used in every report this class sends.
        if (adType != 4) {
            handleAdReqError();
            return;
        }

        ILog.i("handleAdInfo ToBid native AdInfo : " + adInfo);
        loadAdWithInfo(adInfo, orderId);
    }

    private void loadAdWithInfo(AdInfo2 adInfo, String orderId) {
        if (this.isAdDestroy || this.mActivity == null) {
            return;
        }

        // orderId carries the order id into every adReq, adShow, adClick and adError report.
        this.orderId = orderId;

        String appId = adInfo.getAi();
        final String adId = adInfo.getAdpi();

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
            handleAdReqError();
            return;
        }

        // The request is reported before the SDK is initialized, so it is counted even if the load
        // later fails.
        adReq(this.mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 4, this.orderId);

        ToBidAdManagerHolder.initSDK(this.mActivity.getApplicationContext(), appId);

        // Requested width falls back to the screen width when invalid or too wide
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        // Example at density 3 on a 1080 px screen: width 300 dp gives 900 px and is kept, 400 dp
        // gives 1200 px and falls back to 1080, and 0 dp gives 0 and also falls back to 1080.
        int adWidth = DisplayUtil.dp2px(this.mActivity, this.width);
        if (screenWidth < adWidth || adWidth <= 0) {
            adWidth = screenWidth;
        }

        Map<String, Integer> option = new HashMap<>();
        option.put("ad_key_width", adWidth);
        option.put("ad_key_height", 0);
        WMNativeAdRequest nativeAdRequest = new WMNativeAdRequest(adId, "", 1, option);
        nativeAd = new WMNativeAd(this.mActivity, nativeAdRequest);
        // The outcome comes back to this object through onFeedAdLoad or onError.
        nativeAd.loadAd(this);
    }

    private void bindInteractionListener(final WMNativeAdData mNativeAdData) {
        mNativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {

            @Override
            public void onADError(AdInfo adInfo, WindMillError windMillError) {
                // A render failure goes to the listener as a failure but sends no adError report,
                // unlike a load failure.
                ILog.e("tobid native ad onRenderFail msg:" + windMillError.getMessage() + ", code:" + windMillError.getErrorCode());
                if (isAdDestroy || mActivity == null) {
                    return;
                }

                if (mADListener != null) {
                    mADListener.onFailed(mAdIndex, new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
                }
            }

            @Override
            public void onADExposed(AdInfo info) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }

                if (mADListener != null) {
                    adLogInfo.setAction(2);
                    // eCPM arrives as a string; a missing or non-numeric value is reported as 0.
                    // The same string is passed to adShow.
                    try {
                        adLogInfo.setEcpm(Double.parseDouble(info.geteCPM()));
                    } catch (NumberFormatException | NullPointerException e) {
                        adLogInfo.setEcpm(0);
                    }
                    mADListener.onADPresent(adLogInfo);
                }

                // The show report is sent even when there is no listener, together with the raw
                // eCPM string.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId, info.geteCPM());
            }

            @Override
            public void onADRenderSuccess(AdInfo info, View view, float width, float height) {
                ILog.i("tobid native ad delegate onRender success");
                ILog.i("width : " + width + " | height : " + height);
                // Without a loaded view there is nothing to attach.
                if (isAdDestroy || mActivity == null || adView == null) {
                    return;
                }

                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    // A view can have only one parent, and addView would throw if the view were
                    // still attached elsewhere, so it is detached first.
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    mAdContainer.addView(adView);
                }
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                if (isAdDestroy || mActivity == null) {
                    return;
                }

                if (mADListener != null) {
                    adLogInfo.setAction(3);
                    // Clicks are passed on with an eCPM of 0. Only the exposure callback carries
                    // the real value.
                    adLogInfo.setEcpm(0);
                    mADListener.onADClicked(adLogInfo);
                }

                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
            }
        });

        // When the user dislikes the ad, the view is removed and the listener is told the ad
        // closed.
        mNativeAdData.setDislikeInteractionCallback(this.mActivity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }

                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }

                if (mADListener != null) {
                    // A dislike is passed to the listener as a close with action 9. No adError or
                    // other report is sent.
                    adLogInfo.setAction(9);
                    adLogInfo.setEcpm(0);
                    mADListener.onADClosed(adLogInfo);
                }
            }

            @Override
            public void onCancel() {

            }

        });
    }

}

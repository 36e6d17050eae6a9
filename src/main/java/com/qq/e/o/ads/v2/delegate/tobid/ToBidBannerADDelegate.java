/*
 * Loads a ToBid banner at full screen width and the given height, and attaches it to the container
 * when showAD is called. The constructor checks the ad info, and startAdLoad reports the request,
 * starts the SDK, then builds a WMBannerView that loads with this object as its listener. Load
 * results go to the BannerADListener tagged with mAdIndex. Show, click and close events update the
 * shared adLogInfo and report through adShow, adClick and adError. loadAD does nothing, because
 * the request is sent from the constructor.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.base.BaseBannerADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class ToBidBannerADDelegate extends BaseBannerADDelegate implements WMBannerAdListener{

    /**
     * adHeight is sent to the SDK as ad_key_height.
     */
    private final int adHeight, sdkType;
    /**
     * Created in startAdLoad and released and cleared in destroy, so showAD cannot attach a
     * destroyed view.
     */
    private WMBannerView bannerView;
    private String orderId;

    public ToBidBannerADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, int adHeight,
                                 String orderId, Activity activity, ViewGroup container,
                                 BannerADListener listener, int componentType) {
        super(adInfo, appPosId, adIndex, activity, container, listener, componentType);
        this.adHeight = adHeight;
        this.sdkType = adInfo.getSdt();
        super.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void showAD() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // Before the view reports ready, this adds nothing and does not retry, so a call made
        // before onSuccess shows no banner.
        if (bannerView != null && bannerView.isReady() && mAdContainer != null) {
            mAdContainer.removeAllViews();
            mAdContainer.addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdt 18 with adType 1 loads; the literal 1 in the reporting calls matches this
        // check.
        if (sdkType != 18) {
            handleAdReqError();
            return;
        }
        if (adType != 1) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo ToBid banner AdInfo : " + adInfo);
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
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, this.orderId);
        // Called on every load; after the first successful start it returns at once.
        ToBidAdManagerHolder.initSDK(mActivity.getApplicationContext(), appId);
        // Width is the full screen width from DisplayUtil; the constructor takes no width.
        // Height is the constructor's adHeight.
        int adWidth = DisplayUtil.getScreenWidth(mActivity);
        Map<String, Object> options = new HashMap<>();
        options.put(
                "ad_key_width", adWidth
        );
        options.put(
                "ad_key_height", adHeight
        );
        WMBannerAdRequest bannerAdRequest = new WMBannerAdRequest(posIdFinal, "", options);
        bannerView = new WMBannerView(mActivity);
        bannerView.setAutoAnimation(true);
        // The listener is set before loadAd so that every load result reaches this object.
        bannerView.setAdListener(this);
        bannerView.loadAd(bannerAdRequest);
    }

    @Override
    public void onAdLoadError(WindMillError windMillError, String s) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if(mADListener != null){
            mADListener.onFailed(mAdIndex, new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId,
                windMillError.getErrorCode() + "");
    }

    @Override
    public void onAdLoadSuccess(String s) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(3);
            // Click and close set eCPM to 0, so the value stored by onAdShown is not carried into
            // these logs.
            adLogInfo.setEcpm(0);
            mADListener.onADClicked(adLogInfo);
        }
        adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId);
    }

    @Override
    public void onAdAutoRefreshed(AdInfo adInfo) {

    }

    @Override
    public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(windMillError.getErrorCode(), windMillError.getMessage()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId,
                windMillError.getErrorCode() + "");
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            adLogInfo.setAction(2);
            // eCPM text is parsed as a double, e.g. "12.5" gives 12.5. An empty or non-numeric value
            // gives 0. adShow gets the raw string.
            adLogInfo.setEcpm(parseEcpm(adInfo.geteCPM()));
            mADListener.onADPresent(adLogInfo);
        }
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId,
                adInfo.geteCPM());
    }

    private static double parseEcpm(String ecpm) {
        // TextUtils.isEmpty covers both null and "", so neither reaches parseDouble.
        if (TextUtils.isEmpty(ecpm)) {
            return 0;
        }
        try {
            return Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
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

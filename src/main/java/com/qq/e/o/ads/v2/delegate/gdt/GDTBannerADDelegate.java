/*
 * Loads a banner through the GDT UnifiedBannerView and relays its callbacks to a BannerADListener,
 * along with request, show, click and error logs. The constructor checks sdt and ad type;
 * requestAd then checks the ids, initialises GDTManager and starts loading, and showAD later
 * places the view in the container. Every callback returns early once destroyed or when mActivity
 * is null, and each one writes its action into the single shared adLogInfo before handing it to
 * the listener.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.base.BaseBannerADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;

/**
 * Description:广点通的横幅广告代理类
 */
public class GDTBannerADDelegate extends BaseBannerADDelegate implements UnifiedBannerADListener {

    /**
     * Read from adInfo in the constructor; only 0 lets a request go ahead, and it is passed to
     * every log call.
     */
    private final int sdt;
    /**
     * Set only in requestAd, after the destroyed check; it stays null if no request starts.
     */
    private String orderId;
    private UnifiedBannerView bannerView;
    /**
     * Height cap in dp, converted to pixels in buildLayoutParams; zero or less means no cap.
     */
    private final int maxHeight;

    public GDTBannerADDelegate(AdInfo2 adInfo, String appPosId, int adType, int adIndex, int maxHeight, String orderId, Activity activity, ViewGroup container, BannerADListener listener, int expireTime) {
        super(adInfo, appPosId, adIndex, activity, container, listener, expireTime);
        this.maxHeight = maxHeight;
        sdt = adInfo.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0);
        handleAdInfo(adInfo, adType,orderId);
    }

    /**
     * Only sdt 0 together with adType 1 reaches requestAd; any other pair goes to
     * handleAdReqError.
     */
    private void handleAdInfo(AdInfo2 adInfo,int adType,String orderId) {
        if (sdt != 0) {
            handleAdReqError();
            return;
        }
        if (adType != 1) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT banner AdInfo : " + adInfo);
        requestAd(adInfo,orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The view is taken out of the container before it is destroyed.
        if (bannerView != null) {
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
        }
    }

    @Override
    public void loadAD() {
        //加载广告，不做实现
    }

    @Override
    public void onADClicked() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            // The action is written right before the listener call, so the listener sees this
            // event's value in the shared adLogInfo.
            adLogInfo.setAction(3);
            mADListener.onADClicked(adLogInfo);
        }
        adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);
    }

    @Override
    public void onADClosed() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mAdContainer != null) {
            // Closing clears the container and drops bannerView, so a later showAD or destroy has
            // nothing to attach or release.
            mAdContainer.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (mADListener != null) {
            adLogInfo.setAction(9);
            mADListener.onADClosed(adLogInfo);
        }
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
        adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId);
    }

    @Override
    public void onADReceive() {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex);
        }
        if (HXADConfig.isDownloadConfirm()) {
            bannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
    }

    @Override
    public void onADLeftApplication() {
        //离开当前界面，不做实现

    }

    @Override
    public void onNoAD(AdError adError) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        ILog.e("onNoAD code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
        if (mADListener != null) {
            // The GDT error is copied into this SDK's AdError with the same code and message, and
            // the failure is logged afterwards.
            mADListener.onFailed(mAdIndex, new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdt, 1, orderId, adError.getErrorCode() + "");
    }

    @Override
    public void showAD() {
        if (isAdDestroy || mActivity == null || mAdContainer == null) {
            return;
        }
        // Only a valid view is attached, replacing whatever the container held; otherwise showAD
        // does nothing and sends no callback.
        if (bannerView != null && bannerView.isValid()) {
            mAdContainer.removeAllViews();
            mAdContainer.addView(bannerView, buildLayoutParams());
        }
    }

    private void requestAd(AdInfo2 adInfo,String orderId) {
        if (isAdDestroy || mActivity == null) {
            return;
        }
        this.orderId=orderId;
        String ai = adInfo.getAi();
        String adpi = adInfo.getAdpi();
        // A missing app id or placement id fails before any request is logged or GDTManager is
        // touched.
        if (TextUtils.isEmpty(ai) || TextUtils.isEmpty(adpi)) {
            handleAdReqError();
            return;
        }
        // The request is logged first; then GDTManager.init runs with the app id, before the view
        // is created and loadAD starts the fetch.
        adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 1, this.orderId);
        GDTManager.init(mActivity, ai);
        bannerView = new UnifiedBannerView(mActivity, adpi, this);
        bannerView.loadAD();
    }

    private RelativeLayout.LayoutParams buildLayoutParams() {
        int widthPx = DisplayUtil.getScreenWidth(mActivity);
        int maxHeightPx = Math.round(maxHeight * DisplayUtil.getDisplayDensity(mActivity));
        // Height follows a 6.4 to 1 width ratio, capped by maxHeight. A width of 1080 px gives 169
        // px. With maxHeight 50 dp at density 3 the cap is 150 px, so 150 is used; with maxHeight
        // 0 the 169 px stands.
        int heightPx = Math.round(widthPx / 6.4f);
        if (heightPx < maxHeightPx || maxHeightPx <= 0) {
            return new RelativeLayout.LayoutParams(widthPx, heightPx);
        }
        return new RelativeLayout.LayoutParams(widthPx, maxHeightPx);
    }

}

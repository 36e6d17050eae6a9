/*
 * Loads one GDT native express ad view for ad type 4 and sends its events both to the caller's
 * NativeADListener and to the ad log. The constructor validates the ad info. For sdt 0 with
 * non-empty app and position ids it creates a FrameLayout and starts an SDK load of one ad.
 * onADLoaded puts the returned view into that frame and passes the frame to the listener. showAD
 * renders the view and moves the frame into the given container, and destroy releases the view and
 * empties both the frame and the container.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;

import java.util.List;

/**
 * Native express ad for ad type 4. It loads one ad view into its own FrameLayout and reports
 * events to both the listener and the ad log.
 */
public class GDTNativeADDelegate extends BaseNativeADDelegate implements NativeExpressAD.NativeExpressADListener {

    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView adView;
    /**
     * The frame handed to the listener and returned by getAdView; it is created in loadNativeAd,
     * so it stays null when validation fails.
     */
    private FrameLayout adFrame;
    /**
     * Requested width in dp; createAdSize falls back to the screen width when this is 0 or less,
     * or wider than the screen.
     */
    private final int adWidth;
    private final int sdt;
    private String orderId;

    public GDTNativeADDelegate(AdInfo2 adinfo2, String appPosId, int adType,
                               int adIndex, int adWidth, int height, String orderId, Activity activity,
                               ViewGroup adContainer, NativeADListener adListener, boolean autoShow, int componentType) {
        super(adinfo2, appPosId, adIndex, activity, adContainer, adListener, componentType);
        this.adWidth = adWidth;
        this.sdt = adinfo2.getSdt();
        this.adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        handleAdInfo(adinfo2, adType, orderId);
    }

    /**
     * Only sdt 0 with ad type 4 is handled here. Anything else is reported as a request error and
     * nothing is loaded.
     */
    private void handleAdInfo(AdInfo2 adinfo2, int adType, String orderId) {
        if (sdt != 0){
            handleAdReqError();
            return;
        }
        if (adType != 4){
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT native AdInfo : " + adinfo2);
        loadNativeAd(adinfo2, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK view is destroyed and dropped so that a later onADLoaded or render cannot reuse
        // it.
        if (adView != null){
            adView.destroy();
            adView = null;
        }
        if (nativeExpressAD != null){
            nativeExpressAD = null;
        }
        if (adFrame != null){
            adFrame.removeAllViews();
        }
        if (mAdContainer != null){
            // This empties the caller's whole container, not just the ad frame.
            mAdContainer.removeAllViews();
        }
    }

    @Override
    public View getAdView() {
        return adFrame;
    }

    @Override
    public void loadAD() {
    }

    @Override
    public void preloadAD() {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Each SDK callback returns early once the delegate is destroyed, and it reports only
        // while an activity is held.
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null){
                adLogInfo.setAction(3);
                mADListener.onADClicked(adLogInfo);
            }
            // The 4 passed to the log calls in this class is the same ad type that handleAdInfo
            // requires.
            adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null) {
                adLogInfo.setAction(9);
                mADListener.onADClosed(adLogInfo);
            }
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null) {
                adLogInfo.setAction(2);
                mADListener.onADPresent(adLogInfo);
            }
            adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (isAdDestroy) return;

        if (mActivity != null){
            ILog.e("onADLoaded size=" + list.size());
            // Only the first view is used, because loadNativeAd asks for one ad; any earlier view
            // is destroyed before it is replaced.
            if (adView != null) {
                adView.destroy();
            }
            adView = list.get(0);
            if (adFrame != null) {
                // An invalid view is not attached, yet onSuccess below still fires with the frame.
                if (adView.isValid()) {
                    adFrame.removeAllViews();
                    adFrame.addView(adView);
                }
            }

            // The listener gets the same frame that getAdView returns, not the SDK view itself.
            if (mADListener != null)   mADListener.onSuccess(mAdIndex, adFrame);
            adReqSuccess(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (isAdDestroy) return;

        if (mActivity != null){
            ILog.e("onNoAD code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
            // The SDK error is rewrapped in the library's AdError with the same code and message;
            // the log receives the code as text.
            if (mADListener != null)   mADListener.onFailed(mAdIndex, new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId, adError.getErrorCode() + "");
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        ILog.e("gdt native ad delegate onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        ILog.e("gdt native ad delegate onRenderSuccess");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void render() {
        // Does nothing until onADLoaded has supplied a view; showAD calls this on each show.
        if (adView != null){
            adView.render();
            // The download confirm listener is set after render, and only when the global config
            // enables it.
            if (HXADConfig.isDownloadConfirm()) {
                adView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            // pattern type 2: video ad
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(new NativeExpressMediaListener() {
                    @Override
                    public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                    }

                    @Override
                    public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onVideoCached(NativeExpressADView nativeExpressADView) {
                    }
                });
            }
        }
    }

    @Override
    public void showAD(Activity activity, ViewGroup adContainer) {
        // The activity is stored before the destroy check, so it is replaced even on a destroyed
        // delegate.
        this.mActivity = activity;
        if (isAdDestroy) return;
        if (mActivity == null){
            return;
        }
        render();

        // A view can have only one parent, so the frame is detached from any earlier container
        // before it is added here; with a null container the ad is rendered but not attached.
        if (adContainer != null){
            adContainer.removeAllViews();
            if (adFrame.getParent() instanceof ViewGroup) {
                ((ViewGroup) adFrame.getParent()).removeView(adFrame);
            }
            adContainer.addView(adFrame);
        }
    }

    private void loadNativeAd(AdInfo2 adinfo2, String orderId) {
        if (isAdDestroy) return;

        if (mActivity == null) {
            return;
        }

        // Stored for the callbacks' log calls, which pass it with every event.
        this.orderId = orderId;
        String ai = adinfo2.getAi();
        String adpi = adinfo2.getAdpi();
        if (!TextUtils.isEmpty(ai) && !TextUtils.isEmpty(adpi)) {
            // The request is logged and the frame created before the SDK load starts, so
            // onADLoaded finds a frame to fill.
            adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
            createAdFrame(mActivity);
            // Only the first GDTManager.init call in the process takes effect; later calls do
            // nothing, whatever app id they pass.
            GDTManager.init(mActivity, ai);
            // This delegate is the SDK listener, so the load result arrives in onADLoaded or
            // onNoAD.
            nativeExpressAD = new NativeExpressAD(mActivity, createAdSize(), adpi, this);
            nativeExpressAD.loadAD(1);
        } else {
            handleAdReqError();
        }
    }

    /**
     * Example at density 3 with a 1080 px screen: adWidth 400 gives 1200 px, which is wider than
     * the screen, so 1080 px is used and converted back to 360 dp; adWidth 0 gives 0 px and also
     * falls back to 360 dp. The SDK picks the height.
     */
    private ADSize createAdSize() {
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        int i = DisplayUtil.dp2px(mActivity, adWidth);
        if (screenWidth < i || i <= 0) {
            i = screenWidth;
        }
        i = DisplayUtil.px2dp(mActivity, i);
        return new ADSize(i, ADSize.AUTO_HEIGHT);
    }

    private void createAdFrame(Activity activity) {
        adFrame = new FrameLayout(activity);
    }
}

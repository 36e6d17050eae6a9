/*
 * Fetches and shows a GDT splash ad for ad type 3 inside the caller's container, with a tappable
 * skip area laid over it. After validation, loadSplashAd builds the ad frame and the overlay,
 * initializes the SDK and asks it to fetch and show into the frame. Countdown ticks record the
 * whole seconds left, and onADDismissed uses that value to tell a skip from a normal end. Clicks,
 * presentation and errors go both to the listener and to the ad log.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.base.BaseSplashADDelegate;
import com.qq.e.o.ads.v2.download.DownloadConfirmHelper;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;

import java.util.Locale;

/**
 * Splash ad for ad type 3. It lays its own skip area over the ad in the caller's container.
 */
public class GDTSplashADDelegate extends BaseSplashADDelegate implements SplashADListener {

    private FrameLayout adFrame;
    private TextView skipText;
    private SplashAD splashAD;
    /**
     * Whole seconds left at the latest tick; it stays 0 if no tick arrives, so a dismissal then
     * counts as a normal end.
     */
    private int tickSeconds;
    private final int sdt;
    private String orderId;

    public GDTSplashADDelegate(AdInfo2 adinfo2, String appPosId, int adType,
                               String orderId, Activity activity, ViewGroup adContainer, com.qq.e.o.ads.v2.ads.splash.SplashADListener adListener, int componentType) {
        super(adinfo2, appPosId, activity, adContainer, adListener, componentType);
        this.sdt = adinfo2.getSdt();
        adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0L);
        handleAdInfo(adinfo2, adType, orderId);
    }

    private void handleAdInfo(AdInfo2 adinfo2, int adType, String orderId) {
        if (sdt != 0){
            handleAdReqError();
            return;
        }
        if (adType != 3){
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo GDT splash AdInfo : " + adinfo2);
        loadSplashAd(adinfo2, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the whole container, which removes both the ad frame and the skip overlay.
        if (mAdContainer != null){
            mAdContainer.removeAllViews();
        }
    }

    @Override
    public void onADClicked() {
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null) {
                adLogInfo.setAction(3);
                mADListener.onADClicked(adLogInfo);
            }
            adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);
        }
    }

    @Override
    public void onADDismissed() {
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null) {
                // Example: a last tick at 2600 ms leaves 3, so the dismissal counts as a skip; a
                // last tick at 400 ms rounds to 0 and counts as time over.
                if (tickSeconds > 0) {
                    adLogInfo.setAction(10);
                    mADListener.onADSkip(adLogInfo);
                } else {
                    adLogInfo.setAction(9);
                    mADListener.onADTimeOver(adLogInfo);
                }
            }
        }
    }

    @Override
    public void onADPresent() {
        if (isAdDestroy) return;

        if (mActivity != null){
            if (mADListener != null) {
                adLogInfo.setAction(2);
                mADListener.onADPresent(adLogInfo);
            }
            adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (isAdDestroy) return;

        if (mActivity != null){
            // Rounded to the nearest second; the text is updated even though it is hidden.
            tickSeconds = Math.round(millisUntilFinished / 1000f);
            skipText.setText(String.format(Locale.getDefault(), "点击跳过 %d", tickSeconds));
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // No destroy or activity check is made here; the method only sets the download confirm
        // listener when the config enables it.
        if (HXADConfig.isDownloadConfirm()) {
            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (isAdDestroy) return;

        if (mActivity != null){
            // onNoAD is used here rather than onFailed; the error keeps the SDK's code and
            // message.
            if (mADListener != null)   mADListener.onNoAD(new com.qq.e.o.ads.v2.error.AdError(adError.getErrorCode(), adError.getErrorMsg()));
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId, adError.getErrorCode() + "");
        }
    }

    @Override
    public void onADExposure() {
    }

    private void loadSplashAd(AdInfo2 adinfo2, String orderId){
        if (isAdDestroy) return;

        if (mActivity == null){
            return;
        }

        this.orderId = orderId;
        String ai = adinfo2.getAi();
        String adpi = adinfo2.getAdpi();
        if (!TextUtils.isEmpty(ai) && !TextUtils.isEmpty(adpi)) {
            adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 3, orderId);
            // The frame and overlay must exist before showAd below, which renders into adFrame.
            createSkipView(mActivity);
            GDTManager.init(mActivity, ai);
            // The SDK fetch timeout is fixed at 3000 ms here. The componentType constructor argument
            // goes only to the base class.
            splashAD = new SplashAD(mActivity, adpi, this, 3000);
            // One call both fetches and shows; there is no separate load step.
            splashAD.showAd(adFrame);
        } else {
            handleAdReqError();
        }
    }

    private void createSkipView(Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        skipText = new TextView(activity);
        skipText.setText("点击跳过");
        skipText.setTextColor(Color.parseColor("#FFFFFFFF"));
        skipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        skipText.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#80000000"));
        shape.setShape(GradientDrawable.RECTANGLE);
        skipText.setBackground(shape);
        // The overlay box is 96 dp wide, pinned to the top right with 16 dp margins on every side.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96,
                DisplayUtil.getDisplayMetrics(activity));
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                DisplayUtil.getDisplayMetrics(activity));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) width,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(margin, margin, margin, margin);
        relativeLayout.addView(skipText, lp);
        adFrame = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The frame is added first and the overlay second, so the overlay is drawn above the ad.
        // With a null container neither is attached, yet showAd still targets adFrame.
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
            mAdContainer.addView(adFrame, params);
            mAdContainer.addView(relativeLayout);
        }
        // 跳过文字隐藏，点击区域为整个 relativeLayout
        skipText.setVisibility(View.GONE);
        relativeLayout.setOnClickListener(skipClickListener);
    }

    private final View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports a skip to the listener only; it neither dismisses the SDK ad nor writes a
            // log entry.
            if (mADListener != null) {
                adLogInfo.setAction(10);
                mADListener.onADSkip(adLogInfo);
            }
        }
    };
}

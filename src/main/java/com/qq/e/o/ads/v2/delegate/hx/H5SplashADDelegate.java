/*
 * Shows a splash ad rendered by a page inside the web view that H5Manager supplies, talking to
 * that page through the bridge handlers "loadAd" and "showAd". The constructor validates the ad
 * info; for an accepted request it reports the request, initializes H5Manager and starts a
 * 3-second load timeout, and H5Manager answers through onInit, which builds the views and sends
 * the load request. A successful load cancels the timeout and asks the page to show, and a
 * successful show starts a 5.5-second countdown whose end reports time-over to the
 * SplashADListener. The adFailed flag and the isAdDestroy/mActivity guards stop load callbacks
 * from reporting after a failure and stop every callback from reporting after destroy.
 */
package com.qq.e.o.ads.v2.delegate.hx;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.base.BaseSplashADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.h.AdRequest;
import com.qq.e.o.h.AdResponse;
import com.qq.e.o.h5.H5ADListener;
import com.qq.e.o.h5.H5Manager;
import com.qq.e.o.s.i.u.TInfo2;
import com.qq.e.o.simpl.impl.CircleProgressBar;
import com.qq.e.o.simpl.impl.utils.TInfoUtil;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.web.BridgeWebView;
import com.qq.e.o.web.CallBackFunction;

public class H5SplashADDelegate extends BaseSplashADDelegate implements H5ADListener {

    /**
     * Copied from adInfo.getSdt(); handleAdInfo accepts only 1, and the value is passed to every
     * request, show, click and error report.
     */
    private final int sdkType;

    private String appId;
    private String placementId;

    private BridgeWebView webView;
    private CircleProgressBar progressBar;
    private RelativeLayout.LayoutParams progressParams;
    /**
     * Target of all bridge results and countdown ticks; loadH5Ad or the load timeout set it to
     * this delegate, and destroy clears it so late callbacks reach nobody.
     */
    private H5ADListener h5Listener;

    /**
     * Set only in loadAdInfo, so it stays null when validation rejects the ad info.
     */
    private String orderId;

    public H5SplashADDelegate(AdInfo2 adInfo, String appPosId, int adType, String orderId,
                              Activity activity, ViewGroup container, SplashADListener l, int componentType) {
        super(adInfo, appPosId, activity, container, l, componentType);
        sdkType = adInfo.getSdt();
        // Built before handleAdInfo runs; its action code is overwritten per event: 2 present, 3
        // click, 9 time over, 10 skip.
        adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0L);
        //处理返回的广告信息
        handleAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void onInit(boolean ready, int errCode) {
        ILog.e("h5 splash state: " + ready + " code: " + errCode);
        if (isAdDestroy || mActivity == null) return;
        if (!ready) {
            onError(errCode);
            return;
        }
        // A View may have only one parent, so the shared web view is detached from any previous
        // container before being added here; addView would otherwise throw.
        webView = null;
        webView = H5Manager.get().getWebView();
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }

        RelativeLayout container = new RelativeLayout(mActivity);
        if (webView != null) {
            container.addView(webView, webParams);
        }

        setupProgressBar(mActivity);
        if (progressBar != null) {
            ViewGroup parent = (ViewGroup) progressBar.getParent();
            if (parent != null) {
                parent.removeView(progressBar);
            }
        }
        // The countdown ring sits above the web view in the same RelativeLayout and stays hidden
        // until onADPresent.
        container.addView(progressBar, progressParams);
        progressBar.setVisibility(View.GONE);

        //显示容器
        mAdContainer.removeAllViews();
        mAdContainer.addView(container);
        // The container is hidden during loading so the page is not visible before it confirms the
        // show.
        mAdContainer.setVisibility(View.GONE);

        TInfo2 info = TInfoUtil.getTInfo(mActivity.getApplicationContext());
        int screenWidth = info.getSw();
        int screenHight = info.getSh();
        info.setAppid(appId);
        // Passing this makes the delegate its own h5Listener, so bridge results come back to
        // onADLoaded, onADPresent and onError.
        loadH5Ad(placementId, screenWidth, screenHight, info, this);

    }

    @Override
    public void onADPresent() {
        // Reports the show with action 2, then starts the countdown and reveals the container and
        // the skip ring together.
        if (isAdDestroy || mActivity == null) return;

        if (mADListener != null) {
            adLogInfo.setAction(2);
            mADListener.onADPresent(adLogInfo);
        }

        //倒计时
        progressTimer.start();
        mAdContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId);
    }

    @Override
    public void onTick(long l) {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null && l == 0) {
            this.onADClosed();
        }
    }

    private void showAD() {
        // The page is called with an empty payload; success leads to onADPresent and failure to
        // onError(6). Empty or unparsable data produces no callback, and since onADLoaded has
        // already cancelled the load timeout, nothing else ends the ad in that case.
        if (isAdDestroy || mActivity == null) return;
        if (webView == null) return;
        webView.callHandler("showAd", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ILog.e("h5 Splash show data: " + data);
                if (!TextUtils.isEmpty(data)) {
                    AdResponse rsp = JsonUtil.parseObject(data, AdResponse.class);
                    if (rsp != null) {
                        if (rsp.isSuccess()) {
                            if (h5Listener != null) {
                                h5Listener.onADPresent();
                            }
                        } else {
                            if (h5Listener != null) {
                                h5Listener.onError(6);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onError(int code) {
        // Reports a failure at most once per load: adFailed blocks repeats, and cancelling the
        // timeout stops it from reporting a second code 5. Code 5 marks load failures and
        // timeouts, 6 a failed show.
        if (isAdDestroy || mActivity == null) return;

        if (adFailed) return;
        loadTimeoutTimer.cancel();
        adFailed = true;
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId, code + "");
        if (mADListener != null) {
            mADListener.onNoAD(new AdError(code, ""));
        }
    }

    @Override
    public void destroy() {
        // Both timers are cancelled so no tick or timeout fires into a torn-down delegate. The
        // shared web view is destroyed only if one was obtained, and the container is emptied and
        // made visible again, undoing the hiding done in onInit.
        super.destroy();
        loadTimeoutTimer.cancel();
        progressTimer.cancel();

        if (webView != null) {
            H5Manager.get().destroyWebView();
        }
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.VISIBLE);
            mAdContainer.removeAllViews();
        }
        if (mADListener != null) {
            mADListener = null;
        }
        if (h5Listener != null) {
            h5Listener = null;
        }
    }

    @Override
    public void onADLoaded() {
        // A late success after a timeout or error is dropped by adFailed. showAD is posted to the
        // main thread because WebView methods must run on the UI thread.
        if (isAdDestroy || mActivity == null) return;

        if (adFailed) return;
        loadTimeoutTimer.cancel();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                showAD();
            }
        });

    }

    @Override
    public void onADClick() {
        if (isAdDestroy || mActivity == null) return;

        if (mADListener != null) {
            adLogInfo.setAction(3);
            mADListener.onADClicked(adLogInfo);
        }

        adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId);
    }

    @Override
    public void onADClosed() {
        if (isAdDestroy || mActivity == null) return;

        if (mADListener != null) {
            adLogInfo.setAction(9);
            mADListener.onADTimeOver(adLogInfo);
        }
    }

    private void handleAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdkType 1 with ad type 3 is loaded; any other combination is a request error.
        if (sdkType == 1) {
            if (adType == 3) {
                ILog.i("handleAdInfo HX splash AdInfo : " + adInfo);
                loadAdInfo(adInfo, orderId);
            } else {
                handleAdReqError();
            }
        } else {
            handleAdReqError();
        }
    }

    private void loadAdInfo(AdInfo2 adInfo, String orderId) {
        // Validation comes before the request report, so empty app or placement ids send no
        // request report and start no timer. adFailed is reset and the timeout started only after
        // initWith is called.
        if (isAdDestroy || mActivity == null) return;

        this.orderId = orderId;
        this.appId = adInfo.getAi();
        this.placementId = adInfo.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 3, orderId);

        H5Manager.get().initWith(mActivity.getApplicationContext(), this);
        adFailed = false;
        loadTimeoutTimer.start();
    }

    /**
     * Reports a skip with action 10 and cancels the countdown, so onFinish never runs and no
     * time-over follows the skip.
     */
    private final View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mADListener != null) {
                adLogInfo.setAction(10);
                mADListener.onADSkip(adLogInfo);
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        }
    };

    /**
     * Builds a 50dp square ring pinned to the top-right corner with 16dp margins; at a density of
     * 2.0 that is 100px square with 32px margins.
     */
    private void setupProgressBar(Activity activity) {
        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(activity);
        float side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, metrics);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics);
        progressParams = new RelativeLayout.LayoutParams((int) side, (int) side);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        progressParams.setMargins(margin, margin, margin, margin);

        progressBar = new CircleProgressBar(mActivity);
        progressBar.setSolid(false);
        progressBar.setProgress(0f);
        progressBar.setRingWidth(5f);
        progressBar.setTextColor(Color.WHITE);
        progressBar.setTextShown(true);
        progressBar.setTextSize(30f);
        progressBar.setVisibility(View.GONE);
        progressBar.setOnClickListener(skipClickListener);
    }

    /**
     * Counts down 5500 ms in 10 ms steps. The ring value is remaining/50, so 5000 ms gives 100 and
     * 2500 ms gives 50, while the first 500 ms give values above 100 (5500 ms gives 110).
     */
    private final CountDownTimer progressTimer = new CountDownTimer(5500, 10) {
        @Override
        public void onTick(long l) {
            if (h5Listener != null) {
                h5Listener.onTick(l);
            }
            progressBar.setProgress(l / 50f);
        }

        @Override
        public void onFinish() {
            if (h5Listener != null) {
                h5Listener.onTick(0);
            }
        }
    };

    // 设置开屏广告拉取超时器
    private boolean adFailed = false;
    /**
     * Fires once, 3000 ms after loadAdInfo starts it. If h5Listener is still null, meaning onInit
     * has not yet reached loadH5Ad, it only assigns this delegate as listener. Otherwise it
     * reports error 5, marks the load failed and cancels the countdown.
     */
    private final CountDownTimer loadTimeoutTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (h5Listener == null) {
                h5Listener = H5SplashADDelegate.this;
            } else {
                h5Listener.onError(5);
                adFailed = true;
                progressTimer.cancel();
            }
        }
    };

    private void loadH5Ad(final String placementId, final int width, final int height,
                          final TInfo2 info, final H5ADListener l) {
        this.h5Listener = l;

        RunUtil.get().execute(new Runnable() {
            @Override
            public void run() {
                final String reqParams = JsonUtil.toJSON(new AdRequest(placementId, width, height, info));
                RunUtil.get().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (webView == null) {
                            if (h5Listener != null) {
                                h5Listener.onError(5);
                            }
                            return;
                        }
                        webView.callHandler("loadAd", reqParams, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                ILog.e("h5 Splash load data: " + data);
                                if (!TextUtils.isEmpty(data)) {
                                    AdResponse rsp = JsonUtil.parseObject(data, AdResponse.class);
                                    if (rsp != null) {
                                        if (rsp.isSuccess()) {
                                            if (h5Listener != null) {
                                                h5Listener.onADLoaded();
                                            }
                                        } else {
                                            if (h5Listener != null) {
                                                h5Listener.onError(5);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

}

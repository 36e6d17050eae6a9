/*
 * Shows a banner ad drawn by a bridged web view that H5Manager owns, and reports load, show,
 * click, close and error events to a BannerADListener. The constructor checks the ad info. If an
 * app id and a position id are present, it logs an ad request and asks H5Manager to initialise.
 * onInit then takes the manager's web view, builds a container with a close icon, and sends an
 * AdRequest to the page's "loadAd" handler. showAD later puts that container into the host's ad
 * container and calls "showAd". Replies to both calls are parsed as AdResponse and routed back
 * through this class's own H5ADListener methods, which drop events once isAdDestroy is set.
 */
package com.qq.e.o.ads.v2.delegate.hx;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.base.BaseBannerADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.h.AdRequest;
import com.qq.e.o.h.AdResponse;
import com.qq.e.o.h5.H5ADListener;
import com.qq.e.o.h5.H5Manager;
import com.qq.e.o.s.i.u.TInfo2;
import com.qq.e.o.simpl.impl.utils.TInfoUtil;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.web.BridgeWebView;
import com.qq.e.o.web.CallBackFunction;

public class H5BannerADDelegate extends BaseBannerADDelegate implements H5ADListener {

    private BridgeWebView webView;
    private ImageView dislikeView;
    private RelativeLayout container;
    private final int sdkType;
    private H5ADListener h5Listener;
    private String appId;
    private String posId;
    private String orderId;
    private final int heightDp;
    /**
     * Tapping the close icon reports action 9 to the listener, then calls destroy, which also asks
     * H5Manager to destroy its web view.
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mADListener != null) {
                adLogInfo.setAction(9);
                mADListener.onADClosed(adLogInfo);
            }
            destroy();
        }
    };

    /**
     * The whole request chain starts inside this constructor through checkAdInfo, so adLogInfo
     * must be built before that call. heightDp is a height in dp that createLayoutParams later
     * caps.
     */
    public H5BannerADDelegate(AdInfo2 adInfo, String appPosId, int adType, int index, int height, String orderId, Activity activity, ViewGroup container, BannerADListener listener, int componentType) {
        super(adInfo, appPosId, index, activity, container, listener, componentType);
        this.heightDp = height;
        this.sdkType = adInfo.getSdt();
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0L);
        checkAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (dislikeView != null) {
            ViewGroup parent = (ViewGroup) dislikeView.getParent();
            if (parent != null) {
                parent.removeView(dislikeView);
            }
            dislikeView = null;
        }
        H5Manager.get().destroyWebView();
    }

    @Override
    public void onADClick() {
        // Events that arrive after destroy, or with no activity, are ignored.
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            adLogInfo.setAction(3);
            mADListener.onADClicked(adLogInfo);
        }
        // The value 1 is the same one this class passes to adReq, adShow and adError.
        adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId);
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADLoaded() {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            mADListener.onSuccess(mAdIndex);
        }
    }

    @Override
    public void onADPresent() {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            adLogInfo.setAction(2);
            mADListener.onADPresent(adLogInfo);
        }
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onError(int cmdId) {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(cmdId, ""));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, orderId, cmdId + "");
    }

    @Override
    public void onInit(boolean b, int i) {
        ILog.e("h5 banner state: " + b + " code: " + i);
        if (!b) {
            onError(i);
            return;
        }
        webView = null;
        webView = H5Manager.get().getWebView();
        setupLayout(mActivity);
        TInfo2 tInfo = TInfoUtil.getTInfo(mActivity.getApplicationContext());
        int sw = tInfo.getSw();
        int sh = tInfo.getSh();
        tInfo.setAppid(H5BannerADDelegate.this.appId);
        loadH5Ad(H5BannerADDelegate.this.posId, sw, sh, tInfo, H5BannerADDelegate.this);
    }

    @Override
    public void loadAD() {
    }

    @Override
    public void showAD() {
        if (isAdDestroy || mActivity == null) return;
        showH5Ad();
    }

    private void showH5Ad() {
        if (isAdDestroy || mActivity == null || webView == null) return;
        if (mAdContainer != null) {
            // Any views already in the host container are removed first, so the banner replaces
            // them.
            mAdContainer.removeAllViews();
            mAdContainer.addView(container);
        }
        // Empty or unparsable replies produce no callback. A successful response leads to
        // onADPresent, and any other response to error 6.
        webView.callHandler("showAd", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ILog.e("h5 Banner show data: " + data);
                if (!TextUtils.isEmpty(data)) {
                    AdResponse adResponse = JsonUtil.parseObject(data, AdResponse.class);
                    if (adResponse != null) {
                        if (adResponse.isSuccess()) {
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

    private void checkAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdk type 1 with ad type 1 (banner) is accepted. Anything else ends in
        // handleAdReqError.
        if (sdkType != 1) {
            handleAdReqError();
            return;
        }
        if (adType != 1) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo HX banner AdInfo : " + adInfo);
        loadAdInfo(adInfo, orderId);
    }

    /**
     * Stores orderId for all later reports. If appId or posId is missing, it stops before any
     * request is logged. initWith answers through onInit.
     */
    private void loadAdInfo(AdInfo2 adInfo, String orderId) {
        if (isAdDestroy || mActivity == null) return;
        this.orderId = orderId;
        appId = adInfo.getAi();
        posId = adInfo.getAdpi();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handleAdReqError();
            return;
        }
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 1, this.orderId);
        H5Manager.get().initWith(mActivity.getApplicationContext(), H5BannerADDelegate.this);
    }

    /**
     * Width is the full screen width. Height is the smaller of width/6.4 and heightDp × density,
     * and falls back to width/6.4 when that product is not positive. For example, width 1080 gives
     * 169; heightDp 50 at density 3 gives 150, so 150 is used; heightDp 0 gives 0, so 169 is used.
     */
    private RelativeLayout.LayoutParams createLayoutParams() {
        int width = DisplayUtil.getScreenWidth(mActivity);
        int height = Math.round(width / 6.4f);
        int heightPixels = Math.round(heightDp * DisplayUtil.getDisplayDensity(mActivity));
        if (height < heightPixels) {
            heightPixels = height;
        }
        if (heightPixels <= 0) {
            heightPixels = height;
        }
        return new RelativeLayout.LayoutParams(width, heightPixels);
    }

    /**
     * Detaches the web view and the old close icon from their earlier parents, because Android
     * refuses to add a view that already has a parent. A fresh container is built on each call.
     */
    private void setupLayout(Activity activity) {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }
        if (dislikeView != null) {
            ViewGroup parent = (ViewGroup) dislikeView.getParent();
            if (parent != null) {
                parent.removeView(dislikeView);
            }
        }
        container = new RelativeLayout(activity);
        if (webView != null) {
            container.addView(webView, createLayoutParams());
        }
        // The close icon is 24 dp square with 4 dp margins, pinned to the top right. Its drawable
        // is looked up by the name "hx_dislike_icon" in the host package at runtime.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, DisplayUtil.getDisplayMetrics(activity));
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, DisplayUtil.getDisplayMetrics(activity));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(margin, margin, margin, margin);
        dislikeView = new ImageView(activity);
        dislikeView.setImageResource(mActivity.getResources().getIdentifier("hx_dislike_icon", "drawable", mActivity.getApplicationContext().getPackageName()));
        dislikeView.setOnClickListener(closeListener);
        container.addView(dislikeView, params);
    }

    /**
     * h5Listener is set here, so bridge replies can reach it only after onInit. The request JSON
     * is built on RunUtil's executor, and the bridge call then runs on RunUtil's main-thread
     * executor.
     */
    private void loadH5Ad(String posId, int sw, int sh, TInfo2 tInfo, H5ADListener listener) {
        h5Listener = listener;
        RunUtil.get().execute(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest(posId, sw, sh, tInfo);
                final String data = JsonUtil.toJSON(adRequest);
                RunUtil.get().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // With no web view, the load fails at once with error 5.
                        if (webView == null) {
                            if (h5Listener != null) {
                                h5Listener.onError(5);
                            }
                            return;
                        }
                        // A successful response leads to onADLoaded. A failed response, an empty
                        // reply or an unparsable reply each give error 5; the return stops a
                        // parsed failure from being reported twice.
                        webView.callHandler("loadAd", data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                ILog.e("h5 Banner load data: " + data);
                                if (!TextUtils.isEmpty(data)) {
                                    AdResponse adResponse = JsonUtil.parseObject(data, AdResponse.class);
                                    if (adResponse != null) {
                                        if (adResponse.isSuccess()) {
                                            if (h5Listener != null) {
                                                h5Listener.onADLoaded();
                                            }
                                        } else {
                                            if (h5Listener != null) {
                                                h5Listener.onError(5);
                                            }
                                        }
                                        return;
                                    }
                                }
                                if (h5Listener != null) {
                                    h5Listener.onError(5);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}

/*
 * Shows an interstitial ad from H5Manager's bridged web view inside a centred popup window, and
 * limits loading with a timeout. After the ad info is checked, loadAdInfo logs a request, starts a
 * CountDownTimer of adTimeout on the main thread, and asks H5Manager to initialise. onInit builds
 * the popup layout, places the web view in it, creates a square popup, and calls the page's
 * "loadAd" handler. A successful load or an error cancels the timer; if the timer finishes first,
 * the listener gets onADTimeout and the delegate is destroyed. showAD later reveals the close
 * icon, shows the popup and calls "showAd".
 */
package com.qq.e.o.ads.v2.delegate.hx;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.base.BaseInterstitialADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.widget.CustomPopWindow;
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

public class H5InterstitialADDelegate extends BaseInterstitialADDelegate implements H5ADListener {

    private BridgeWebView webView;
    private final int sdkType;
    private H5ADListener h5Listener;
    private CustomPopWindow popWindow;
    private String appId;
    private String posId;
    private String orderId;
    private RelativeLayout webContainer;
    private CountDownTimer timeoutTimer;
    private ImageView dislikeView;

    /**
     * A close is reported only while the popup is actually showing; destroy runs in every case.
     * The icon stays invisible until showPopWindow runs.
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (h5Listener != null && popWindow != null && popWindow.getPopupWindow() != null && popWindow.getPopupWindow().isShowing()) {
                h5Listener.onADClosed();
            }
            destroy();
        }
    };

    /**
     * adTimeout goes to the base class and is read back later as the timer length in milliseconds.
     */
    public H5InterstitialADDelegate(AdInfo2 adInfo, String appPosId, int adType, int index, String orderId, Activity activity, InterstitialADListener listener, int componentType, long adTimeout) {
        super(adInfo, appPosId, index, activity, listener, componentType, adTimeout);
        this.sdkType = adInfo.getSdt();
        this.adLogInfo = new AdLogInfo(sdkType, adType, appPosId, orderId, 0L);
        checkAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        H5Manager.get().destroyWebView();
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    @Override
    public void onADClick() {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            adLogInfo.setAction(3);
            mADListener.onADClicked(adLogInfo);
        }
        adClick(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
    }

    @Override
    public void onADClosed() {
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            adLogInfo.setAction(9);
            mADListener.onADClosed(adLogInfo);
        }
    }

    @Override
    public void onADLoaded() {
        // The timer is cancelled before the destroy check, so a late load still stops the timeout.
        // The listener receives onADReceive and then onSuccess.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            mADListener.onADReceive();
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
        adShow(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId);
    }

    @Override
    public void onError(int cmdId) {
        // Errors also cancel the timer, including init failures, which pass the manager's code
        // here.
        timeoutTimer.cancel();
        if (isAdDestroy || mActivity == null) return;
        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(cmdId, ""));
        }
        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, orderId, cmdId + "");
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onInit(boolean b, int i) {
        ILog.e("h5 interstitial state: " + b + " code: " + i);
        if (!b) {
            onError(i);
            return;
        }
        ViewGroup viewGroup = createLayout(mActivity);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = null;
        webView = H5Manager.get().getWebView();
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webContainer.addView(webView, adParams);
        }
        if (popWindow == null) {
            int sca = (int) (Math.min(DisplayUtil.getScreenWidth(mActivity.getApplicationContext()), DisplayUtil.getScreenHeight(mActivity.getApplicationContext())) * 0.8);
            popWindow = new CustomPopWindow.PopupWindowBuilder(mActivity.getApplicationContext())
                    .setView(viewGroup)
                    .size(sca, sca)//显示大小
                    .setFocusable(false)//是否获取焦点
                    .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                    .create();//创建PopupWindow

        }
        TInfo2 tInfo = TInfoUtil.getTInfo(mActivity.getApplicationContext());
        int sw = tInfo.getSw();
        int sh = tInfo.getSh();
        tInfo.setAppid(H5InterstitialADDelegate.this.appId);
        loadH5Ad(H5InterstitialADDelegate.this.posId, sw, sh, tInfo, H5InterstitialADDelegate.this);
    }

    @Override
    public void preloadAD() {
    }

    @Override
    public void loadAD() {
    }

    @Override
    public void showAD(Activity activity) {
        if (isAdDestroy || mActivity == null) return;
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                showPopWindow();
            }
        });
    }

    private void checkAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // Only sdk type 1 with ad type 2 (interstitial) is accepted.
        if (sdkType != 1) {
            handleAdReqError();
            return;
        }
        if (adType != 2) {
            handleAdReqError();
            return;
        }
        ILog.i("handleAdInfo HX interstitial AdInfo : " + adInfo);
        loadAdInfo(adInfo, orderId);
    }

    /**
     * The timer is created inside a main-thread runnable, which checks again for destroy. Its
     * ticks every 1000 ms do nothing. For example, with adTimeout 5000, onFinish runs after 5 s
     * unless onADLoaded or onError cancels it first. onFinish clears mADListener before destroy,
     * so later events reach no listener. The "load timeout" report is sent even when the listener
     * is already null.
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
        adReq(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, this.orderId);
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                timeoutTimer = new CountDownTimer(adTimeout, 1000) {
                    @Override
                    public void onTick(long checkAdTimeout) {
                    }

                    @Override
                    public void onFinish() {
                        if (mADListener != null) {
                            ILog.e("hx interstitial ad timeout");
                            mADListener.onADTimeout();
                            mADListener = null;
                            H5InterstitialADDelegate.this.destroy();
                        }
                        adError(mActivity.getApplicationContext(), mAppPosId, sdkType, 2, H5InterstitialADDelegate.this.orderId, "load timeout");
                    }
                };
                timeoutTimer.start();
            }
        });
        H5Manager.get().initWith(mActivity.getApplicationContext(), H5InterstitialADDelegate.this);
    }

    /**
     * The root fills its parent and has a semi-transparent black background. The web container
     * fills the root. The 24 dp close icon sits top right with 4 dp margins and starts invisible.
     */
    private ViewGroup createLayout(Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#77000000"));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        relativeLayout.setBackground(gradientDrawable);

        webContainer = new RelativeLayout(activity);
        RelativeLayout.LayoutParams webParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.setLayoutParams(webParams);
        relativeLayout.addView(webContainer);

        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, DisplayUtil.getDisplayMetrics(activity));
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, DisplayUtil.getDisplayMetrics(activity));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(margin, margin, margin, margin);
        dislikeView = new ImageView(activity);
        dislikeView.setImageResource(mActivity.getResources().getIdentifier("hx_dislike_icon", "drawable", mActivity.getApplicationContext().getPackageName()));
        dislikeView.setOnClickListener(closeListener);
        dislikeView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(dislikeView, params);
        return relativeLayout;
    }

    /**
     * Here a missing web view gives no callback, and neither does an empty or unparsable reply. In
     * those cases only the timeout ends the load. A failed response gives error 5.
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
                        if (webView == null) return;
                        webView.callHandler("loadAd", data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                ILog.e("h5 Interstitial load data: " + data);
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
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shows the close icon, then queues the popup on the activity's decor view, so it is shown
     * through that window's message queue.
     */
    private void showPopWindow() {
        if (isAdDestroy || mActivity == null) return;
        if (dislikeView != null) {
            dislikeView.setVisibility(View.VISIBLE);
        }
        if (popWindow != null) {
            final View decorView = mActivity.getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    // The popup is centred on the decor view with no offset.
                    popWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                }
            });
        }
        // A successful "showAd" response leads to onADPresent, and any other parsed response to
        // error 6. Empty or unparsable replies are ignored.
        webView.callHandler("showAd", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ILog.e("h5 Interstitial show data: " + data);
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
}

/*
 * Loads and shows a native ad rendered by an H5 page inside a web view obtained from H5Manager.
 * The constructor validates the ad info and starts H5Manager initialisation, whose result arrives
 * in onInit. On success, onInit sizes the web view, builds the container and close overlay, and
 * sends a "loadAd" call to the page. The page's replies come back through the H5ADListener methods
 * of this same object. Once loaded, the web view and overlay sit in adContainer, which render or
 * showAD expose through a "showAd" call. Presentation is reported either by render or by
 * onADPresent, depending on autoShow.
 */
package com.qq.e.o.ads.v2.delegate.hx;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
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

public class H5NativeADDelegate extends BaseNativeADDelegate implements H5ADListener {

  /**
   * maxWidth is converted with DisplayUtil.dp2px and maxHeight is multiplied by display density in
   * buildLayoutParams; zero or negative values mean no cap.
   */
  private final int maxWidth;
  private final int maxHeight;
  /**
   * When true, presentation is reported from onADPresent after the page confirms "showAd"; when
   * false, render reports it right away.
   */
  private final boolean autoShow;
  private final int aspectRatioType;
  /**
   * Copied from AdInfo2; checkAdInfo lets only 1 proceed, and the value is passed to every
   * reporting call.
   */
  private final int sdt;

  /**
   * The delegate's own FrameLayout built in createLayout, distinct from the host mAdContainer; it
   * stays null until onInit succeeds, and getAdView returns it.
   */
  private FrameLayout adContainer;
  private ImageView dislikeButton;
  private RelativeLayout closeLayout;
  private BridgeWebView webView;
  private String appId;
  private String adPlacementId;
  private String orderId;
  /**
   * Records action 9 and notifies the listener before destroy, so the host hears of the close
   * before the views and web view are released.
   */
  private final View.OnClickListener closeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (mADListener != null) {
        adLogInfo.setAction(9);
        mADListener.onADClosed(adLogInfo);
      }

      destroy();
    }
  };
  /**
   * Set to this object in loadAdData; showAdInWebView also reports its result through it.
   */
  private H5ADListener h5AdListener;


  /**
   * adLogInfo is built before checkAdInfo because the request chain starts from the constructor
   * and later callbacks report through it.
   */
  public H5NativeADDelegate(AdInfo2 adInfo, String appPosId, int adType,
                            int adIndex, int maxWidth, int maxHeight, int aspectRatioType,
                            String orderId, Activity activity, ViewGroup adContainer, NativeADListener adListener,
                            boolean autoShow, int componentType) {
    super(adInfo, appPosId, adIndex, activity, adContainer, adListener, componentType);
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.autoShow = autoShow;
    this.aspectRatioType = aspectRatioType;
    this.sdt = adInfo.getSdt();
    adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, 0);
    checkAdInfo(adInfo, adType, orderId);
  }

  @Override
  public void destroy() {
    super.destroy();
    if (mAdContainer != null) {
      mAdContainer.removeAllViews();
    }
    if (adContainer != null) {
      adContainer.removeAllViews();
    }
    H5Manager.get().destroyWebView();
  }

  @Override
  public void loadAD() {

  }

  @Override
  public View getAdView() {
    return adContainer;
  }

  @Override
  public void preloadAD() {

  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onADClick() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }

    if (mADListener != null) {
      adLogInfo.setAction(3);
      mADListener.onADClicked(adLogInfo);
    }
    adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
  }

  @Override
  public void onADClosed() {

  }

  @Override
  public void onADLoaded() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (webView == null) {
      return;
    }
    // A view can have only one parent, so the web view is detached from wherever it was before
    // being added; closeLayout is added after it so the close button draws on top.
    ViewGroup parent = (ViewGroup) webView.getParent();
    if (parent != null) {
      parent.removeView(webView);
    }
    if (adContainer != null) {
      adContainer.removeAllViews();
      adContainer.addView(webView);
      adContainer.addView(closeLayout);

    }
    if (mADListener != null) {
      ILog.i("h5 native ad delegate mADListener != null ");
      mADListener.onSuccess(mAdIndex, adContainer);
    }
  }

  @Override
  public void onADPresent() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (autoShow) {
      if (mADListener != null) {
        adLogInfo.setAction(2);
        mADListener.onADPresent(adLogInfo);
      }

      adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
    }
  }

  @Override
  public void onError(int errorCode) {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }

    if (mADListener != null) {
      mADListener.onFailed(mAdIndex, new AdError(errorCode, ""));
    }

    adError(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId, errorCode + "");
  }

  @Override
  public void onInit(boolean state, int code) {
    ILog.e("h5 native state: " + state + " code: " + code);
    if (!state) {
      onError(code);
      return;
    }
    webView = null;
    webView = H5Manager.get().getWebView();
    if (webView != null) {
      FrameLayout.LayoutParams layoutParams = buildLayoutParams(aspectRatioType);
      webView.setLayoutParams(layoutParams);
    }
    createLayout(mActivity);
    TInfo2 tInfo = TInfoUtil.getTInfo(mActivity.getApplicationContext());
    // The request carries the screen size from TInfo2, not the container size.
    int sw = tInfo.getSw();
    int sh = tInfo.getSh();
    tInfo.setAppid(appId);
    loadAdData(adPlacementId, sw, sh, tInfo, this);
  }

  @Override
  public void render() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    showAdInWebView();

    if (!autoShow) {
      if (mADListener != null) {
        adLogInfo.setAction(2);
        mADListener.onADPresent(adLogInfo);
      }
      adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
    }

  }

  @Override
  public void showAD(Activity activity, ViewGroup adContainer) {
    // The parameter adContainer shadows the field, so this.adContainer is the delegate's own
    // FrameLayout. Removing it from any earlier parent lets the ad move between host containers
    // without the add failing.
    this.mActivity = activity;
    if (isAdDestroy) {
      return;
    }
    if (this.mActivity == null) {
      return;
    }
    showAdInWebView();
    if (adContainer != null) {
      adContainer.removeAllViews();
      if (this.adContainer.getParent() instanceof ViewGroup) {
        ((ViewGroup) this.adContainer.getParent()).removeView(this.adContainer);
      }
      adContainer.addView(this.adContainer);
    }
  }

  /**
   * Only sdt 1 with ad type 4 goes on to requestAd; anything else ends in handleAdReqError before
   * H5Manager is touched.
   */
  private void checkAdInfo(AdInfo2 adInfo, int adType, String orderId) {
    if (sdt != 1) {
      handleAdReqError();
      return;
    }
    if (adType != 4) {
      handleAdReqError();
      return;
    }

    ILog.i("handleAdInfo HX native AdInfo : " + adInfo);
    requestAd(adInfo, orderId);
  }

  private void requestAd(AdInfo2 adInfo, String orderId) {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    this.orderId = orderId;
    appId = adInfo.getAi();
    adPlacementId = adInfo.getAdpi();
    // Both the app id and the placement id must be non-empty. adReq is reported before H5Manager
    // initialisation starts.
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adPlacementId)) {
      handleAdReqError();
      return;
    }

    adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
    H5Manager.get().initWith(mActivity.getApplicationContext(), this);
  }

  private FrameLayout.LayoutParams buildLayoutParams(int aspectRatioType) {
    // Width is the converted maxWidth, capped at screen width, with screen width used when it is
    // not positive.
    int screenWidth = DisplayUtil.getScreenWidth(mActivity);
    int dp2px = DisplayUtil.dp2px(mActivity, this.maxWidth);
    if (screenWidth < dp2px || dp2px <= 0) {
      dp2px = screenWidth;
    }

    // type 4 gives height = width * 3 / 2, types 2 and 3 give width * 2 / 3, others width * 9 / 16
    float horizontalRatio = 2F;
    float verticalRatio = 3F;
    if (aspectRatioType != 4) {
      if (aspectRatioType != 2 && aspectRatioType != 3) {
        horizontalRatio = 16F;
        verticalRatio = 9F;
      } else {
        horizontalRatio = 3F;
        verticalRatio = 2F;
      }
    }

    // Example: converted width 900 with aspectRatioType 1 gives 900 * 9 / 16 = 506.25, rounded to
    // 506.
    int height = Math.round((dp2px * verticalRatio) / horizontalRatio);
    int dp2px1 = Math.round(this.maxHeight * DisplayUtil.getDisplayDensity(mActivity));
    // The height is capped at maxHeight in pixels, and the width is not reduced to match. Example:
    // maxHeight 150 at density 3 gives 450, below 506, so the height becomes 450. maxHeight 0
    // keeps 506.
    if (height < dp2px1 || dp2px1 <= 0) {
      dp2px1 = height;
    }
    return new FrameLayout.LayoutParams(dp2px, dp2px1);
  }

  private void createLayout(Activity activity) {
    adContainer = new FrameLayout(activity);

    // Detaches a button left from an earlier createLayout so it is not still held by the previous
    // closeLayout.
    if (dislikeButton != null) {
      ViewGroup oldParent = (ViewGroup) dislikeButton.getParent();
      if (oldParent != null) {
        oldParent.removeView(dislikeButton);
      }
    }


    // Uses the same layout params as the web view, so the overlay covers exactly the ad area. The
    // 24dp button is pinned top-right with 4dp margins.
    closeLayout = new RelativeLayout(activity);
    FrameLayout.LayoutParams params = buildLayoutParams(aspectRatioType);
    closeLayout.setLayoutParams(params);
    float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
            DisplayUtil.getDisplayMetrics(activity));

    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
            DisplayUtil.getDisplayMetrics(activity));
    RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams((int) width, (int) width);

    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    buttonLayoutParams.setMargins(margin, margin, margin, margin);
    dislikeButton = new ImageView(activity);
    // The drawable is looked up by name at runtime; getIdentifier returns 0 when the app has no
    // drawable with that name.
    int aSmull_close = mActivity.getResources().getIdentifier
            ("hx_dislike_icon", "drawable", mActivity.getApplicationContext().getPackageName());
    dislikeButton.setImageResource(aSmull_close);
    dislikeButton.setOnClickListener(closeClickListener);
    closeLayout.addView(dislikeButton, buttonLayoutParams);
  }

  /**
   * The request JSON is built on a background thread, but the web view call is posted to the main
   * thread, as Android requires for WebView access. An empty reply, an unparseable reply or a
   * reply that is not successful all end in onError(5).
   */
  private void loadAdData(final String adPlacementId, final int width, final int height, final TInfo2 tInfo,
                          H5ADListener h5ADListener) {

    this.h5AdListener = h5ADListener;
    RunUtil.get().execute(new Runnable() {
      @Override
      public void run() {

        AdRequest adRequest = new AdRequest(adPlacementId, width, height, tInfo);
        final String requestJson = JsonUtil.toJSON(adRequest);

        RunUtil.get().mainThread().execute(new Runnable() {
          @Override
          public void run() {
            if (webView == null) {
              if (h5AdListener != null) {
                h5AdListener.onError(5);
              }
              return;
            }
            webView.callHandler("loadAd", requestJson, new CallBackFunction() {
              @Override
              public void onCallBack(String s) {
                ILog.e("h5 Native load data: " + s);
                if (!TextUtils.isEmpty(s)) {
                  AdResponse response = JsonUtil.parseObject(s, AdResponse.class);
                  if (response != null) {
                    if (response.isSuccess()) {
                      if (h5AdListener != null) {
                        h5AdListener.onADLoaded();
                      }
                    } else {
                      if (h5AdListener != null) {
                        h5AdListener.onError(5);
                      }
                    }
                    return;
                  }
                }
                if (h5AdListener != null) {
                  h5AdListener.onError(5);
                }
              }
            });
          }
        });

      }
    });
  }

  /**
   * Needs webView to be set by onInit. A successful reply leads to onADPresent and an unsuccessful
   * one to onError(6), both through h5AdListener. An empty or unparseable reply produces no
   * callback at all.
   */
  private void showAdInWebView() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }


    webView.callHandler("showAd", "", new CallBackFunction() {
      @Override
      public void onCallBack(String s) {
        ILog.e("h5 Native show data: " + s);
        if (!TextUtils.isEmpty(s)) {
          AdResponse response = JsonUtil.parseObject(s, AdResponse.class);
          if (response != null) {
            if (response.isSuccess()) {
              if (h5AdListener != null) {
                h5AdListener.onADPresent();
              }
            } else {
              if (h5AdListener != null) {
                h5AdListener.onError(6);
              }
            }
          }
        }
      }
    });

  }
}

/*
 * Loads one feed ad through the mediation SDK, renders it into a host container and passes load,
 * render, show, click and dislike events to a NativeADListener, reporting each event as it goes.
 * The constructor starts everything: validateAdInfo checks the sdt and ad type, then requestAd
 * reports the request, creates the TTAdNative on the main thread and calls loadFeedAd one second
 * later. The result arrives in onFeedAdLoad, because this class is the FeedAdListener, and it
 * keeps the first ad and its view. Later, showAD calls render, which binds the dislike and render
 * listeners before rendering, and onRenderSuccess puts the view into the container.
 */
package com.qq.e.o.ads.v2.delegate.ttmed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTAdManagerHolder;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;

import java.util.List;

/**
 * 穿山甲聚合的原生广告delegate
 */
public class TTMedNativeADDelegate extends BaseNativeADDelegate implements TTAdNative.FeedAdListener {
    // 预期广告宽度，单位dp
    private final int expectedWidth;
    // 当前请求的sdt
    private final int sdt;
    /**
     * Null until requestAd's main-thread task creates it, and set back to null by destroy, so a
     * delayed loadFeedAd that runs after destroy returns without requesting.
     */
    TTAdNative adNative;
    // 穿山甲返回的广告实例
    private TTFeedAd feedAd;
    // 广告布局
    private View adView;
    // 订单号，用于上报
    private String orderId;
    // 上报的ecpm，默认为 “0”
    private String reportEcpm = "0";

    /**
     * Delegate构造函数
     *
     * @param adInfo         广告信息
     * @param posId          广告位id
     * @param adType         广告类型，原生广告为4
     * @param adIndex        广告索引
     * @param expectedWidth  预期广告宽度，单位dp
     * @param height         未使用
     * @param orderId        订单号，用于上报
     * @param activity       Activity
     * @param adContainer    广告容器
     * @param listener       广告监听
     * @param autoPlay       未使用
     * @param componentType  组件类型
     */
    public TTMedNativeADDelegate(AdInfo2 adInfo, String posId, int adType,
                                 int adIndex, int expectedWidth, int height, String orderId,
                                 Activity activity, ViewGroup adContainer,
                                 NativeADListener listener, boolean autoPlay, int componentType) {
        // The order below matters: sdt and adLogInfo are assigned before validateAdInfo because
        // validation starts the request at once, and its reporting and callbacks read both fields.
        super(adInfo, posId, adIndex, activity, adContainer, listener, componentType);

        // 将预期广告宽度赋值
        this.expectedWidth = expectedWidth;
        // 当前adInfo的sdt赋值
        this.sdt = adInfo.getSdt();
        // 上报实例化
        this.adLogInfo = new AdLogInfo(this.sdt, adType, posId, orderId, 0L);
        // 校验
        validateAdInfo(adInfo, adType, orderId);
    }

    @Override
    public void destroy() {
        // Releases the loaded ad and clears the container so the rendered ad view does not stay on
        // screen after destroy.
        super.destroy();
        // 释放广告
        if (this.feedAd != null) {
            this.feedAd.destroy();
        }
        if (this.adNative != null) {
            this.adNative = null;
        }
        if (this.mAdContainer != null) {
            //必须要清除view
            this.mAdContainer.removeAllViews();
        }
    }

    @Override
    public View getAdView() {
        // Stays null until onFeedAdLoad receives a non-empty list.
        return adView;
    }

    @Override
    public void onError(int code, String msg) {
        // Errors that arrive after destroy, or once there is no Activity, are dropped; otherwise
        // the listener gets the ad index with the SDK code and message, and the code is reported
        // as a string.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        if (this.mADListener != null) {
            this.mADListener.onFailed(this.mAdIndex, new AdError(code, msg));
        }
        // 上报广告错误
        adError(mActivity.getApplicationContext(), this.mAppPosId, this.sdt, 4, this.orderId, String.valueOf(code));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // Late results after destroy are ignored, so no view is kept and no success is sent.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // An empty or null result is reported as a request error.
        if (list == null || list.isEmpty()) {
            handleAdReqError();
            return;
        }
        // 将广告放入
        feedAd = list.get(0);
        // 拿到广告后，先获取到广告的布局
        adView = feedAd.getAdView();
        // 拉取广告成功回调
        if (this.mADListener != null) {
            this.mADListener.onSuccess(this.mAdIndex, adView);
        }
    }

    @Override
    public void render() {
        // Does nothing until an ad has loaded, so a showAD call that comes before onFeedAdLoad
        // shows nothing. Both listeners are bound before render() so its result comes back to this
        // delegate.
        if (this.feedAd != null) {
            // 绑定不喜欢的按钮
            bindDislikeCallback(this.feedAd);
            // 绑定渲染监听
            bindRenderListener(this.feedAd);
            this.feedAd.render();
        }
    }

    @Override
    public void showAD(Activity activity, ViewGroup adContainer) {
        // 更新Activity
        this.mActivity = activity;
        // 更新广告容器
        this.mAdContainer = adContainer;
        // Activity and container are replaced before this check, so later render callbacks use the
        // ones passed here.
        if (mActivity == null || isAdDestroy) {
            return;
        }
        // 直接渲染广告即可
        render();
    }

    // 绑定不喜欢的按钮
    private void bindDislikeCallback(TTFeedAd ad) {
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int positionInRequest, String actionMsg, boolean enforce) {
                // 点击不喜欢按钮后，将广告removeView并回调给用户
                // 优先移除广告
                ViewGroup adParentView = (ViewGroup) adView.getParent();
                if (adParentView != null) {
                    adParentView.removeView(adView);
                }
                //移除上层容器
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mADListener != null) {
                    // 上报ADClose
                    adLogInfo.setAction(9);
                    // A close carries an ecpm of 0, unlike a show, which reports the stored ecpm.
                    adLogInfo.setEcpm(0.0);
                    // 回调广告关闭
                    mADListener.onADClosed(adLogInfo);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 校验广告信息正确性：sdt需为17，adType需为原生广告(4)，否则直接报错。
     */
    private void validateAdInfo(AdInfo2 adInfo, int adType, String orderId) {
        // sdt不为17则直接报错
        if (this.sdt != 17) {
            handleAdReqError();
            return;
        }
        // 判断当前的adType是不是Native原生广告，一致则继续走流程，不一致则直接报错
        if (adType != 4) {
            handleAdReqError();
            return;
        }
        // 经过校验后，这里得到的adInfo即为穿山甲聚合的广告
        ILog.i("handleAdInfo TTMed native AdInfo : " + adInfo);
        // 拉取广告
        requestAd(adInfo, orderId);
    }

    // 拉取广告
    private void requestAd(AdInfo2 adInfo, String orderId) {
        // The base class may already be destroyed or have no Activity; the request is then skipped
        // without reporting an error.
        if (isAdDestroy || mActivity == null) {
            return;
        }
        // 记录订单号
        this.orderId = orderId;
        // 获取开发者后台配置的appId
        String appId = adInfo.getAi();
        // 获取开发者后台配置的appPosId
        String appPosId = adInfo.getAdpi();
        // Both the SDK app id and the code id are needed to create the manager and the ad slot, so
        // an empty value stops the flow here.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appPosId)) {
            handleAdReqError();
            return;
        }
        // 上报广告请求
        adReq(mActivity.getApplicationContext(), this.mAppPosId, this.sdt,
                4, this.orderId);
        // 在主线程取得TTAdManager并创建TTAdNative
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The manager is looked up with the app id from adInfo and the Activity, then used
                // to create the ad native.
                TTAdManager ttAdManager = TTAdManagerHolder.getInstance(mActivity, appId);
                adNative = ttAdManager.createAdNative(mActivity);
                // 延迟1s后拉取广告
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFeedAd(appPosId);
                    }
                }, 1000L);
            }
        });
    }

    // 拉取Feed广告接口
    private void loadFeedAd(String appPosId) {
        // 广告请求
        if (adNative == null) {
            return;
        }
        // 当前屏幕宽度，单位px
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        // 配置的预期宽度，单位px
        int expectW = DisplayUtil.dp2px(mActivity, expectedWidth);
        // 最终请求广告宽度
        int adWidth = screenWidth >= expectW && expectW > 0 ? expectW : screenWidth;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appPosId)
                .setAdCount(1)
                // 指定宽度，单位px
                .setImageAcceptedSize(adWidth, 0)
                .build();
        // Passes this object as the listener, so the result comes back through onFeedAdLoad or
        // onError.
        adNative.loadFeedAd(adSlot, this);
    }

    // 绑定渲染监听
    private void bindRenderListener(TTFeedAd ad) {
        ad.setExpressRenderListener(new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // 广告点击后，回调给用户
                if (mADListener != null) {
                    // 上报点击日志
                    adLogInfo.setAction(3);
                    adLogInfo.setEcpm(0.0);
                    mADListener.onADClicked(adLogInfo);
                }
                adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId);
            }

            @Override
            public void onAdShow() {
                // 广告展示后，回调给用户
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                // 获取showECPM
                if (feedAd != null) {
                    // The ecpm is read at show time; a null value keeps the previous one, which
                    // starts as "0".
                    MediationAdEcpmInfo ecpmInfo = feedAd.getMediationManager().getShowEcpm();
                    ILog.e("adnName: " + ecpmInfo.getSdkName());
                    // 获取ecpm，为空时保持原值
                    String ecpm = ecpmInfo.getEcpm();
                    if (ecpm != null) {
                        reportEcpm = ecpm;
                    }
                }
                if (mADListener != null) {
                    // 上报曝光日志
                    adLogInfo.setAction(2);
                    // The stored ecpm string is parsed to a double for the listener, while adShow
                    // below gets the same value as a string.
                    adLogInfo.setEcpm(Double.parseDouble(reportEcpm));
                    mADListener.onADPresent(adLogInfo);
                }
                // Reported even when no listener is set, like adClick for clicks.
                adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 4, orderId, reportEcpm);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                ILog.e("ttmed native ad onRenderFail msg:" + msg + ", code:" + code);
                if (isAdDestroy || mActivity == null) {
                    return;
                }
                if (mADListener != null) {
                    // A render failure only reaches the listener; unlike onError, it sends no
                    // adError report.
                    mADListener.onFailed(mAdIndex, new AdError(code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isThirdRender) {
                ILog.i("ttmed native ad delegate onRender success");
                ILog.i("width : " + width + " | height : " + height);
                // 渲染成功，直接将广告填充到容器中
                if (isAdDestroy || mActivity == null) {
                    // 广告是销毁状态，或Activity销毁，则不再做任何操作
                    return;
                }
                if (adView == null) {
                    // 广告布局没有，直接返回
                    return;
                }
                if (mAdContainer == null) {
                    // 广告父容器为空，直接返回。
                    return;
                }
                // 将广告布局填充到父容器中
                mAdContainer.removeAllViews();
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                mAdContainer.addView(adView);
            }
        });
    }

    /**
     * Loading starts in the constructor, so this and preloadAD have nothing to do.
     */
    @Override
    public void loadAD() {
    }

    @Override
    public void preloadAD() {
    }
}

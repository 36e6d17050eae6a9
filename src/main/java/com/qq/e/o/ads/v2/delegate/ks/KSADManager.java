/*
 * Wraps the Kuaishou ad SDK (KsAdSDK). The first getInstance call initializes and starts it with a
 * config whose custom controller hands out device identifiers held in HXADConfig and refuses
 * location and phone-state access. The static helpers look up the SDK class by name before
 * forwarding personalization settings, so they do nothing when the SDK is not bundled.
 */
package com.qq.e.o.ads.v2.delegate.ks;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.utils.Utils;

/**
 * Description: 快手SDK相关
 */
public final class KSADManager {

    private static KSADManager instance;

    /**
     * The SDK is initialized only while instance is null, so the appId of the first call is the
     * one used; later calls return the same object and ignore their appId. The app name is read
     * from the application context.
     */
    public static KSADManager getInstance(Context ctx, String appId) {
        if (instance == null) {
            synchronized (KSADManager.class) {
                KsAdSDK.init(ctx, buildConfig(appId, Utils.getAPPRealName(ctx.getApplicationContext())));
                KsAdSDK.start();
                instance = new KSADManager();
            }
        }
        return instance;
    }

    private static SdkConfig buildConfig(final String appId,
                                         final String appName) {
        return new SdkConfig.Builder().appId(appId).appName(appName)
                .appKey("YOUR_KS_APP_KEY").appWebKey("YOUR_KS_WEB_KEY")
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .showNotification(true)
                .customController(new KsCustomController() {
                    @Override
                    public String getAndroidId() {
                        String androidId = HXADConfig.getAndroidId();
                        if (TextUtils.isEmpty(androidId)) {
                            androidId = super.getAndroidId();
                            HXADConfig.setAndroidId(androidId);
                        }
                        return androidId;
                    }

                    @Override
                    public String getImei() {
                        return HXADConfig.getIMEI();
                    }

                    @Override
                    public String[] getImeis() {
                        return new String[]{HXADConfig.getIMEI()};
                    }

                    @Override
                    public String getOaid() {
                        return HXADConfig.getOaId();
                    }

                    @Override
                    public boolean canReadLocation() {
                        return false; // 关闭定位权限
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false; // 关闭读取手机信息权限
                    }
                })
                .debug(HXADConfig.isLogger())
                .build();
    }

    /**
     * 检查是否包含当前SDK
     *
     * @return true：有，反之没有
     */
    public static boolean hasSdk() {
        // Class.forName throws ClassNotFoundException, which is caught here, when the SDK class is
        // absent, so the result is false instead of a crash.
        boolean has = true;
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
        } catch (Exception e) {
            has = false;
        }
        return has;
    }

    /**
     * 设置是否开启个性化推荐服务
     *
     * @param personalization true：开启；反之，关闭
     */
    public static void setPersonalizedState(boolean personalization) {
        // The class check keeps KsAdSDK from being called when the SDK is not on the classpath.
        if (hasSdk()) {
            KsAdSDK.setPersonalRecommend(personalization);
        }
    }

    /**
     * 程序化广告是否聚合接入
     *
     * @param hasAggregation true：是；false：否
     */
    public static void setProgrammaticRecommend(boolean hasAggregation) {
        if (hasSdk()) {
            KsAdSDK.setProgrammaticRecommend(hasAggregation);
        }
    }

}

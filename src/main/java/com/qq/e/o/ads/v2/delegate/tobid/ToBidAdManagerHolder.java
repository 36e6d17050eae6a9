/*
 * Starts the WindMill (ToBid) SDK and answers whether it is on the classpath. initSDK sets debug
 * and multi-process flags from HXADConfig, starts the SDK with the app id and device-id callbacks,
 * and then records an instance. Later calls skip all of this once the instance exists.
 * setPersonalizedState changes the SDK setting only when hasSdk finds the class.
 */
package com.qq.e.o.ads.v2.delegate.tobid;

import android.content.Context;

import com.qq.e.o.HXADConfig;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WindMillAd;

public final class ToBidAdManagerHolder {

    /**
     * Non-null once startWithAppId has returned; after that the app id from later calls is
     * ignored.
     */
    private static ToBidAdManagerHolder instance = null;

    private ToBidAdManagerHolder() {
    }

    public static boolean hasSdk() {
        boolean hasSdk = false;
        try {
            // The check loads the class by name, so any exception here, such as the class being
            // absent, gives false.
            Class.forName("com.windmill.sdk.WindMillAd");
            hasSdk = true;
        } catch (Exception e) {
        }
        return hasSdk;
    }

    public static void initSDK(Context context, String appId) {
        if (instance == null) {
            synchronized (ToBidAdManagerHolder.class) {
                WindMillAd.sharedAds().setDebugEnable(HXADConfig.isLogger());
                WindMillAd.sharedAds().setSupportMultiProcess(HXADConfig.isSupportMultiProcess());
                // The custom controller hands the SDK the IMEI and OAID held by HXADConfig each
                // time it asks for them.
                WindMillAd.sharedAds().startWithAppId(context, appId, new WMAdConfig.Builder().customController(new WMCustomController(){
                    @Override
                    public String getDevImei() {
                        return HXADConfig.getIMEI();
                    }

                    @Override
                    public String getDevOaid() {
                        return HXADConfig.getOaId();
                    }
                }).build());
                // Set only after start returns, so if start throws, the next call tries again.
                instance = new ToBidAdManagerHolder();
            }
        }
    }

    public static void setPersonalizedState(boolean enable) {
        if (hasSdk()) {
            WindMillAd.sharedAds().setPersonalizedAdvertisingOn(enable);
        }
    }
}

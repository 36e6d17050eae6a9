// Stand-in for the WindMill (ToBid) ad SDK (not served by any registry): start succeeds.
package com.windmill.sdk;

import android.content.Context;

public class WindMillAd {
    private static final WindMillAd ADS = new WindMillAd();

    public static WindMillAd sharedAds() {
        return ADS;
    }

    public void setDebugEnable(boolean enable) {
    }

    public void setSupportMultiProcess(boolean support) {
    }

    public boolean startWithAppId(Context context, String appId, WMAdConfig config) {
        return true;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }
}

// Stand-in for the Kuaishou ad SDK (not served by any registry): init and start succeed.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager();
        return true;
    }

    public static void start() {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean personal) {
    }

    public static void setProgrammaticRecommend(boolean programmatic) {
    }
}

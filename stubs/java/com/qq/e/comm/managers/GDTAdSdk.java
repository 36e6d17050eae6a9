// Stand-in for the GDT ad SDK's entry point (the SDK is not served by any registry): start succeeds.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.AdStandIn;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        AdStandIn.post(listener::onStartSuccess);
    }
}

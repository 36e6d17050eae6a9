// Stand-in for the Pangle (CSJ) ad SDK with mediation (not served by any registry): init and start succeed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIn;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean ready;
    private static TTAdManager manager;

    public static boolean isSdkReady() {
        return ready;
    }

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        ready = true;
        AdStandIn.post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}

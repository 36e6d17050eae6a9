// Stand-in for the AppLog analytics SDK (not served by any registry): init is accepted and nothing is reported.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }
}

/*
 * Sets up the GDT ad SDK once per process and applies its privacy and personalization settings.
 * init applies the privacy settings, initializes the SDK with an app id and starts it, then stores
 * a singleton so that later calls skip all of this. hasSdk probes for an SDK class, and
 * setPersonalizedState uses it to skip the setting when that class cannot be loaded; init and
 * privacyControl have no such guard.
 */
package com.qq.e.o.ads.v2.delegate.gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.o.utils.ILog;

import java.util.HashMap;
import java.util.Map;

public final class GDTManager {
    private static GDTManager instance;

    private GDTManager() {
    }

    public static boolean hasSdk(){
        try{
            // Any Exception from this lookup, such as ClassNotFoundException, makes the method
            // return false.
            Class.forName("com.qq.e.ads.splash.SplashAD");
            return true;
        }
        catch (Exception e){}
        return false;
    }
    public static void init(Context context, String id) {
        if (instance == null) {
            synchronized (GDTManager.class) {
                // Privacy settings are applied before initWithoutStart and start, so they are
                // already in place when the SDK starts.
                privacyControl();
                GDTAdSdk.initWithoutStart(context, id);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        ILog.i("GDT SDK init success");
                    }

                    @Override
                    public void onStartFailed(Exception exception) {
                        ILog.e("GDT SDK init failed： " + exception.toString());
                    }
                });
                // Set whatever the start callbacks report, so a failed start is never retried; its
                // result is only logged.
                instance = new GDTManager();
            }
        }
    }

    public static void privacyControl() {
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        Map<String, Boolean> map = new HashMap<>();
        map.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(map);

        Map<String, Boolean> map2 = new HashMap<>();
        map2.put("ssid", false);
        map2.put("bssid", false);
        map2.put("mipaddr", false);
        GlobalSetting.setAgreeReadPrivacyInfo(map2);
    }

    public static void setPersonalizedState(int state){
        if(hasSdk()) {
            GlobalSetting.setPersonalizedState(state);
        }
    }
}

/*
 * Keeps one process-wide TT ad manager and the settings used to start the TT SDK. getInstance runs
 * initSdk under the class lock and caches TTAdSdk.getAdManager(). initSdk acts only while
 * sdkInitialized is false: it either calls init plus start with the full config or, if the SDK
 * already reports ready, only updates the mediation channel. Both paths read localConfig and
 * customController, so setLocalConfig must run before the first getInstance to take effect.
 * setPersonalizedState pushes the personal_ads_type setting whenever the SDK classes are present.
 */
package com.qq.e.o.ads.v2.delegate.tt;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TTAdManagerHolder {

    private static TTAdManager adManager;
    private static boolean sdkInitialized;
    /**
     * Read only when the SDK is initialized or updated; a later setLocalConfig does not reach an
     * SDK that is already set up.
     */
    private static JSONObject localConfig;

    /**
     * Returns false for phone state, location, Android id use and alist, and supplies the Android
     * id and OAID from HXADConfig.
     */
    private static final TTCustomController customController = new TTCustomController() {

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            return false;
        }

        @Override
        public Map<String, Object> userPrivacyConfig() {
            Map<String, Object> map = new HashMap<>();
            map.put("mcod", "0");
            map.put("installUninstalllisten", "0");
            // Both spellings of the install/uninstall key are put, each with the value "0".
            map.put("installUninstallListen", "0");
            return map;
        }

        @Override
        public String getAndroidId() {
            String androidId = HXADConfig.getAndroidId();
            // When HXADConfig has no Android id, the value from the base controller is stored
            // there, so later calls return the stored value.
            if (TextUtils.isEmpty(androidId)) {
                androidId = super.getAndroidId();
                HXADConfig.setAndroidId(androidId);
            }
            return androidId;
        }

        @Override
        public String getDevOaid() {
            return HXADConfig.getOaId();
        }
    };

    private static void initSdk(Context context, String appId) {
        // There is no lock here; callers go through getInstance, which holds the class lock.
        if (!sdkInitialized) {
            String appRealName = Utils.getAPPRealName(context.getApplicationContext());
            String chId = Utils.getString(context.getApplicationContext(), "YV92X2NoGromore");
            // An empty channel under the first key falls back to a second stored key.
            if (chId.isEmpty()) {
                ILog.w("isSdkReady: no SP_CH_GRO_MORE");
                chId = Utils.getString(context.getApplicationContext(), "YV92X2No");
            }
            ILog.w("isSdkReady: " + TTAdSdk.isSdkReady() + ", chId: " + chId);
            // The start callback only logs its result, so callers never learn whether start
            // failed.
            if (!TTAdSdk.isSdkReady()) {//未初始化过
                TTAdSdk.init(context, buildConfig(appId, appRealName, chId));
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        ILog.i("TT SDK init success");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ILog.e("TT SDK init failed：" + " code=" + code + ", msg=" + msg);
                    }
                });
            } else {//已初始化过，通过 updateAdConfig 更新 ChId
                MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
                userInfo.setChannel(chId);
                TTAdConfig config = new TTAdConfig.Builder()
                        .setMediationConfig(new MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(userInfo)
                                .setCustomLocalConfig(localConfig)
                                .build())
                        .customController(customController)
                        .build();
                TTAdSdk.updateAdConfig(config);
            }
            // Set as soon as init or update has been issued, so later getInstance calls skip
            // initSdk no matter how start turns out.
            sdkInitialized = true;
        }
    }

    public static TTAdManager getInstance(Context context, String appId) {
        // The first check runs without the lock. Inside the lock, initSdk checks sdkInitialized
        // again, so a second caller only fetches the manager again.
        if (!sdkInitialized || adManager == null) {
            synchronized (TTAdManagerHolder.class) {
                initSdk(context, appId);
                adManager = TTAdSdk.getAdManager();
            }
        }
        return adManager;
    }

    /**
     * 判断是否集成了穿山甲SDK
     */
    public static boolean hasSdk() {
        try {
            // Any exception from the lookup counts as the SDK not being present.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdManager");
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    public static void setLocalConfig(JSONObject localConfig) {
        TTAdManagerHolder.localConfig = localConfig;
    }

    /**
     * 设置个性化广告类型
     *
     * @param personalized personal_ads_type 的值
     */
    public static void setPersonalizedState(String personalized) {
        if (TTAdManagerHolder.hasSdk()) {
            // For example, "1" is sent as [{"name":"personal_ads_type","value":"1"}]. If building
            // the JSON throws, an empty string is sent instead.
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalizedJson(personalized)).build());
        }
    }

    private static TTAdConfig buildConfig(String appId, String appRealName, String chId) {
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setChannel(chId);
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName(appRealName)
                .titleBarTheme(1)//落地页主题
                .allowShowNotify(true)//是否允许SDK展示通知栏提示
                .debug(HXADConfig.isLogger())//日志开关
                .supportMultiProcess(HXADConfig.isSupportMultiProcess())
                .useMediation(HXADConfig.isMediation())//是否使用聚合
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfo)
                        .setCustomLocalConfig(localConfig).build())
                .customController(customController)
                .build();
        // The download network setting is applied to the built config before it goes to init.
        setDownloadNetworkType(config);
        return config;
    }

    private static void setDownloadNetworkType(TTAdConfig config) {
        if (HXADConfig.isDownloadConfirm()) {//弹出二次确认框
            config.setDirectDownloadNetworkType();
        } else {//直接下载
            // The two network types 4 and 1 are passed as they stand.
            config.setDirectDownloadNetworkType(4, 1);
        }
    }

    private static String buildPersonalizedJson(String personalized) {
        try {
            JSONArray ay = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("name", "personal_ads_type");
            obj.put("value", personalized);
            ay.put(obj);
            return ay.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

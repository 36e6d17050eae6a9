package com.qq.e.o;

import android.content.Context;

import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.utils.Utils;

import java.util.Map;

/**
 * Global state of the ad SDK: the switches set by the app, the device ids read once, and the
 * config that HXSdk.initSDK takes from the ad server (init state, error, position maps).
 */
public class HXADConfig {
    public static int INIT_STATE = 0;
    public static int ERR_CODE = 0;
    public static String ERR_MSG = "";
    public static Map<String, AdInfoList> aicsNewMap;
    public static Map<String, AdInfoList> nadsNewMap;
    public static Map<String, AdInfoList> gadsNewMap;
    public static int giif;
    public static int gifr;
    public static int giisp;
    public static String adConfig;
    public static Map<String, String> rewardParams;

    private static boolean debug = false;
    private static boolean logger = false;
    private static boolean mediation = false;
    private static boolean multiProcess = false;
    private static boolean adOpen = true;
    private static boolean downloadConfirm = false;
    private static boolean personalizedSwitch = true;
    private static String imei = "";
    private static String imsi = "";
    private static String oaId = "";
    private static String androidId = "";

    public static boolean isDEBUG() {
        return debug;
    }

    public static void setDEBUG(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isH5Debug() {
        return debug;
    }

    public static boolean isLogger() {
        return logger;
    }

    public static void setLogger(boolean isLog) {
        logger = isLog;
    }

    public static boolean isMediation() {
        return mediation;
    }

    public static void setMediation(boolean isMediation) {
        mediation = isMediation;
    }

    public static boolean isSupportMultiProcess() {
        return multiProcess;
    }

    public static void supportMultiProcess(boolean isMultiProcess) {
        multiProcess = isMultiProcess;
    }

    /** Taken from the callers; no network config here reads it. */
    public static void useTextureView(boolean isTextureView) {
    }

    public static boolean isAdOpen() {
        return adOpen;
    }

    public static void setAdOpen(boolean isOpen) {
        adOpen = isOpen;
    }

    public static boolean isDownloadConfirm() {
        return downloadConfirm;
    }

    /** scr 1: ask before an ad starts a download. */
    public static void setDownloadConfirm(int scr) {
        downloadConfirm = scr == 1;
    }

    public static boolean isPersonalizedSwitch() {
        return personalizedSwitch;
    }

    public static String getIMEI() {
        return imei;
    }

    public static void setIMEI(String value) {
        imei = value;
    }

    public static String getIMSI() {
        return imsi;
    }

    public static void setIMSI(String value) {
        imsi = value;
    }

    public static String getOaId() {
        return oaId;
    }

    public static void setOAID(String oaid) {
        oaId = oaid == null ? "" : oaid;
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static void setAndroidId(String value) {
        androidId = value;
    }

    /** The position id that HXSdk stored for an ad type ("0-" app ads, "1-" native, "2-" game). */
    public static String getAicsKey(Context context, int apt) {
        return Utils.getString(context, "0-" + apt);
    }

    public static String getNadsKey(Context context, int apt) {
        return Utils.getString(context, "1-" + apt);
    }

    public static String getGadsKey(Context context, int apt) {
        return Utils.getString(context, "2-" + apt);
    }

    public static long getInsertAdTimeoutLoad() {
        return 5000;
    }

    public static long getInsertAdTimeoutPreload() {
        return 10000;
    }

    public static long getRvAdTimeoutLoad() {
        return 8000;
    }

    public static long getRvAdTimeoutPreload() {
        return 15000;
    }

    public static String getADTypeMsg(int adType) {
        switch (adType) {
            case 1: return "banner";
            case 2: return "interstitial";
            case 3: return "splash";
            case 4: return "native";
            case 5: return "reward video";
            case 7: return "fullscreen video";
            default: return "ad type " + adType;
        }
    }

    public static String getADStateMsg(int msgType) {
        switch (msgType) {
            case 0: return "success";
            case 1: return "failed";
            case 2: return "clicked";
            case 3: return "closed";
            case 4: return "reward";
            default: return "state " + msgType;
        }
    }
}

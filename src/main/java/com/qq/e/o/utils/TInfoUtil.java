/*
 * Builds one device and app descriptor (TInfo) per process and caches it. The first getTInfo call
 * runs initInfo, which fills the descriptor from build properties, values kept in the default
 * shared preferences, the network type, the package version, the IMEI and IMSI helpers, and a
 * first-run marker file. Every later call returns that same object without refreshing it. The
 * network, version and ID helpers are public and can also be used on their own. The network type
 * is reported as a small byte code, and the new-user flag as the string "1" or "0".
 */
package com.qq.e.o.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.data.model.TInfo;

import java.io.File;
import java.io.IOException;

public class TInfoUtil {
    /**
     * Shared by all getTInfo callers. It is null until the first call and is never reset in this
     * class, so later changes to network state or IDs are not reflected in it.
     */
    private static TInfo cachedInfo = null;

    public interface TInfoCallback {
        void onSuccess(TInfo info);
    }


    /**
     * Fills a fresh TInfo into cachedInfo. If reading build properties throws, the first three
     * fields fall back to two empty strings and a bare "android". The preference key strings are
     * used exactly as written, and getString yields "" for any key that is absent.
     */
    private static void initInfo(Context context) {
        try {
            cachedInfo = new TInfo();
            cachedInfo.setHm(Build.PRODUCT);
            cachedInfo.setHt(Build.MODEL);
            cachedInfo.setOv("android" + "_" + Build.VERSION.RELEASE);
        } catch (Exception e){
            cachedInfo.setHm("");
            cachedInfo.setHt("");
            cachedInfo.setOv("android");
        }
        cachedInfo.setAid(Utils.getString(context, "YV92X2FpZA=="));
        cachedInfo.setCh(Utils.getString(context, "YV92X2No"));
        cachedInfo.setCid(Utils.getString(context, "YV92X2Nw"));
        cachedInfo.setNt(getNetworkType(context));
        // Reads the package name from preferences first. Only when that value is empty is the
        // runtime package name used and written back, so an earlier stored value wins over the
        // real package.
        String pn = Utils.getString(context, "YV92X2FwcF9wa2c=");
        if (TextUtils.isEmpty(pn)){
            pn = context.getPackageName();
            Utils.setString(context, "YV92X2FwcF9wa2c=", pn);
        }
        ILog.i("packageName : " + pn);
        cachedInfo.setPkg(pn);
        // Stored as a string, so a failed package lookup gives "0".
        cachedInfo.setApv("" + getPackageVersionCode(context));
        cachedInfo.setSvm("10.6.4.3");
        cachedInfo.setEi(getPhoneImei(context));
        cachedInfo.setSi(getPhoneImsi(context));
        boolean isNew = checkNewUserFile(context);
        // The boolean from checkNewUserFile is encoded as "1" for a new user and "0" otherwise.
        cachedInfo.setIsn(String.valueOf(isNew? 1 : 0));

    }

    /**
     * Reports a new user exactly when the lock file in the app's files directory is absent and
     * createNewFile succeeds now. Once the file exists, every later call returns false. If
     * creation throws, the answer comes from isNewUser with the "user_identifier" preference
     * instead, which is true only on its first check.
     */
    private static boolean checkNewUserFile(Context context){
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "user_identifier.lock");
        boolean result;
        if (!file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                result = isNewUser(context, "user_identifier");
                e.printStackTrace();
            }
        } else {
            result = false;
        }
        ILog.i("isNewUser: " + result);
        return result;
    }


    /**
     * Returns "null" when there is no active network and "wifi" on Wi-Fi. Every listed mobile
     * subtype, and any other case, yields an empty string.
     */
    public static String getCurrentNetworkType(Context context) {
        NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String netType = "";
        if (activeNetInfo == null)
            netType = "null";
        else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
            netType = "wifi";
        else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (activeNetInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    netType = "";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    netType = "";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    netType = "";
                    break;
            }
        }
        return netType;
    }

    /**
     * 获取当前接入的网络类型
     */
    public static byte getNetworkType(Context context) {
        // Codes: 4 is the default, kept when the manager, active network, telephony service,
        // phone-state permission or type query is unavailable. 1 is the 2G group, 2 the 3G group,
        // 5 LTE or IWLAN, 3 Wi-Fi, and 0 any other transport.
        byte netType = 4;//网络类型
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return netType;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return netType;
                }
                // The permission is checked first because TelephonyManager.getNetworkType requires
                // READ_PHONE_STATE on newer platform levels and otherwise throws
                // SecurityException. The try below catches anything else.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ILog.e("没有权限无法读取手机数据网络类型");
                    return netType;
                }
                int type;
                try {
                    type = telephonyManager.getNetworkType();
                } catch (Exception e) {
                    ILog.e("读取手机数据网络类型出错");
                    return netType;
                }
                switch (type) {
                    // An unknown type leaves netType at the default 4.
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        break;
                    //2G 网络信息
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        netType = 1;
                        break;
                    //3G 网络信息
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = 2;
                        break;
                    // 4G 网络信息
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        netType = 5;
                        break;
                    // Unlisted radio types are returned as their raw constant cast to byte, so the
                    // result is the platform constant itself rather than one of the codes above.
                    default:
                        netType = (byte) type;
                        break;
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                //wifi 网络信息
                netType = 3;
            } else {
                netType = 0;
            }
        }
        return netType;
    }

    // 获取包版本号
    public static int getPackageVersionCode(Context context) {
        int packageVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any exception, including NameNotFoundException, leaves the result at 0.
            packageVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return packageVersionCode;
    }


    public static String getPackageVersionName(Context context) {
        String packageVersionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Exceptions leave "", but versionName itself can be null when the manifest declares
            // none.
            packageVersionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return packageVersionName;
    }

    // 获取设备IMEI
    public static String getPhoneImei(Context context) {
        // Lookup order is the value cached in HXADConfig, then DeviceIdUtil, and only non-empty
        // results are saved back. isEmpty is called directly, so both sources must return
        // non-null.
        String imei = HXADConfig.getIMEI();
        if (imei.isEmpty()) {
            imei = DeviceIdUtil.getImeiNew(context);
            if (!imei.isEmpty()) {
                HXADConfig.setIMEI(imei);
            }
        }
        // When no IMEI is found, the OAID from HXADConfig is returned in its place.
        return imei.isEmpty() ? HXADConfig.getOaId() : imei;
    }

    // 获取设备IMSI
    public static String getPhoneImsi(Context context) {
        // Same caching as getPhoneImei but with no fallback, so it returns "" when nothing is
        // found.
        String imsi = HXADConfig.getIMSI();
        if (imsi.isEmpty()) {
            imsi = DeviceIdUtil.getImsi(context);
            if (!imsi.isEmpty()) {
                HXADConfig.setIMSI(imsi);
            }
        }
        return imsi;
    }

    /**
     * 获取TInfo
     */
    public static TInfo getTInfo(Context context) {
        // Built lazily on the first call. Once the cache exists, the context passed in later calls
        // is not used.
        if (cachedInfo == null)
            initInfo(context);
        return cachedInfo;
    }

    /**
     * Returns true only the first time a key is checked: it stores true and reports a new user.
     * After that the stored flag makes every call return false. For example, the first call with
     * "k" returns true and the second returns false.
     */
    public static boolean isNewUser(Context context, String key) {
        boolean result = Utils.getBoolean(context, key);
        if (result)
            return false;
        Utils.setBoolean(context, key, true);
        return true;
    }
}

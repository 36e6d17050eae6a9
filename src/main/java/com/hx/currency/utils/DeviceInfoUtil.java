/*
 * Gathers device and app facts into one shared TerminalInfo object and provides the helpers that
 * fill it. getTerminalInfo builds the object on its first call through initTerminalInfo and
 * returns that same instance afterwards, so values such as the network type reflect that first
 * call. fillDeviceId writes the device id into this object, so getTerminalInfo must have run first
 * or the static field is still null. The device id is looked up in Downloads, then in the private
 * files directory, and is generated and saved to both places only when neither holds one. IMEI and
 * IMSI are cached in HXADConfig once a non-empty value is read.
 */
package com.hx.currency.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.TerminalInfo;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.utils.DeviceIdUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.Utils;

import java.io.File;
import java.io.IOException;

public class DeviceInfoUtil {

    /**
     * Shared instance created lazily by getTerminalInfo; null until then.
     */
    private static TerminalInfo terminalInfo;

    /**
     * Maps the active connection to a byte code. Type 1 (Wi-Fi) gives 3, and any type other than 0
     * or 1 gives 0. Type 0 (mobile) takes its code from the telephony network type: 1, 2, 5 or 6
     * by the groups below, and 4 for unknown. The result is also 4 when the service, permission,
     * active network or TelephonyManager is missing, or when reading the telephony type throws.
     */
    public static byte getNetworkType(Context context) {
        byte networkType = 4;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Without READ_PHONE_STATE the method only logs and keeps 4.
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null == networkInfo) {
                    // 请检查是否有网络权限 暂时返回4
                    return networkType;
                } else {
                    if (networkInfo.getType() == 0x0) {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (null == tm) {
                            return networkType;
                        }
                        try {
                            int phoneType = tm.getNetworkType();
                            switch (phoneType) {
                                case 0x03: //TelephonyManager.NETWORK_TYPE_UMTS
                                case 0x05: //TelephonyManager.NETWORK_TYPE_EVDO_0
                                case 0x06: //TelephonyManager.NETWORK_TYPE_EVDO_A
                                case 0x08: //TelephonyManager.NETWORK_TYPE_HSDPA
                                case 0x09: //TelephonyManager.NETWORK_TYPE_HSUPA
                                case 0x0A: //TelephonyManager.NETWORK_TYPE_HSPA
                                case 0x0C: //TelephonyManager.NETWORK_TYPE_EVDO_B
                                case 0x0E: //TelephonyManager.NETWORK_TYPE_EHRPD
                                case 0x0F: //TelephonyManager.NETWORK_TYPE_HSPAP
                                case 0x11: //TelephonyManager.NETWORK_TYPE_TD_SCDMA
                                    networkType = 2;
                                    break;
                                case 0x01: //TelephonyManager.NETWORK_TYPE_GPRS
                                case 0x02: //TelephonyManager.NETWORK_TYPE_EDGE
                                case 0x04: //TelephonyManager.NETWORK_TYPE_CDMA
                                case 0x07: //TelephonyManager.NETWORK_TYPE_1xRTT
                                case 0x0B: //TelephonyManager.NETWORK_TYPE_IDEN
                                case 0x10: //TelephonyManager.NETWORK_TYPE_GSM
                                    networkType = 1;
                                    break;
                                case 0x00: //TelephonyManager.NETWORK_TYPE_UNKNOWN
                                    networkType = 4;
                                    break;
                                case 0x0D: //TelephonyManager.NETWORK_TYPE_LTE
                                case 0x12: //TelephonyManager.NETWORK_TYPE_IWLAN
                                    networkType = 5;
                                    break;
                                case 0x14: // TelephonyManager.NETWORK_TYPE_NR
                                    networkType = 6;
                                    break;
                                // Any telephony type not listed passes through as its raw number
                                // cast to byte (19 gives 19), so results can fall outside the
                                // codes above.
                                default:
                                    networkType = (byte) phoneType;
                                    break;
                            }
                        } catch (Exception e) {
                            ILog.e("读取手机数据网络类型出错");
                        }
                    } else if (networkInfo.getType() == 0x1) {
                        // wifi
                        networkType = 3;
                    } else {
                        // 其他
                        networkType = 0;
                    }
                }
            } else {
                ILog.e("没有权限无法读取手机数据网络类型");
            }
        }
        return networkType;
    }

    /**
     * Resolves the device id in this order: the given deviceId if non-empty, else the Downloads
     * copy, else the private copy, else a new id from DeviceIdUtil and the OAID, which is then
     * saved to both places. Because saves never overwrite, the first stored id keeps winning. An
     * id found only in Downloads is not copied back to the files directory.
     */
    public static void fillDeviceId(Context context, String deviceId, String fileName) {
        String dvid;
        if (TextUtils.isEmpty(deviceId)) {
            dvid = CurrencyFileStore.readFromDownloads(context, fileName);
            if ("".equals(dvid)) {
                dvid = CurrencyFileStore.readFromFilesDir(context, fileName);
                if ("".equals(dvid)) {
                    dvid = DeviceIdUtil.getDeviceId(context, HXADConfig.getOaId());
                    CurrencyFileStore.saveToFilesDir(context, fileName, dvid);
                    CurrencyFileStore.saveToDownloads(context, fileName, dvid);
                }
            }
        } else {
            dvid = deviceId;
        }
        // Throws NullPointerException if getTerminalInfo has not created terminalInfo yet.
        terminalInfo.setDvid(dvid);
    }

    /**
     * Returns true only on the first call for a given key: the stored flag is read, set to true
     * when it is not already true, and its negation returned, so later calls return false.
     */
    public static boolean checkFirstTime(Context context, String KEY) {
        boolean firstTime = Utils.getBoolean(context, KEY);
        if (!firstTime) {
            Utils.setBoolean(context, KEY, true);
        }
        return !firstTime;
    }

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        int ret = 0;
        try {
            ret = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignore) {
            // ignore
        }
        return ret;
    }

    /**
     * Uses the IMEI cached in HXADConfig and reads the device only when that is empty; an empty
     * read is not cached, so the device is queried again on the next call.
     */
    public static String getImei(Context context) {
        String imei = HXADConfig.getIMEI();
        if (imei.isEmpty()) {
            imei = DeviceIdUtil.getImeiNew(context);
            if (!imei.isEmpty()) {
                HXADConfig.setIMEI(imei);
            }
        }
        return imei;
    }

    /**
     * Same caching rule as getImei, applied to the IMSI.
     */
    public static String getImsi(Context context) {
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
     * Builds terminalInfo only once; later calls return the same object without refreshing any
     * field.
     */
    public static TerminalInfo getTerminalInfo(Context context) {
        if (null == terminalInfo) {
            initTerminalInfo(context);
        }
        return terminalInfo;
    }

    /**
     * If any of the first nine lookups throws, all nine fields are reset to fallback values,
     * including ones already set. The remaining setters run outside that try block, so an
     * exception there reaches the caller.
     */
    private static void initTerminalInfo(Context context) {
        if (null == terminalInfo) {
            terminalInfo = new TerminalInfo();
        }
        try {
            terminalInfo.setHm(Build.PRODUCT);
            terminalInfo.setHt(DeviceIdUtil.getPhoneModel());
            terminalInfo.setBnd(DeviceIdUtil.getPhoneBrand());
            terminalInfo.setOs(DeviceIdUtil.getSystemType());
            terminalInfo.setApiv(DeviceIdUtil.getSystemApiVersion());
            terminalInfo.setLang(DeviceIdUtil.getSystemLanguage());
            terminalInfo.setTz(DeviceIdUtil.getSystemTimeZone());
            terminalInfo.setCpu(DeviceIdUtil.getCpuInfo());
            terminalInfo.setOv("android_" + Build.VERSION.RELEASE);
        } catch (Exception e) {
            terminalInfo.setHm("");
            terminalInfo.setHt("");
            terminalInfo.setBnd("");
            terminalInfo.setOs("android");
            terminalInfo.setApiv(0x01);
            terminalInfo.setLang("");
            terminalInfo.setTz("");
            terminalInfo.setCpu("");
            terminalInfo.setOv("android");
        }
        // isFirstLaunch creates its lock file on first use, so this field is 1 only the first time
        // it is computed for this files directory and 0 afterwards.
        terminalInfo.setIsn(String.valueOf(isFirstLaunch(context) ? 0x01 : 0x00));
        // The package name is stored in preferences under this key on first use, and that stored
        // value is used from then on.
        String packageName = Utils.getString(context, "YV92X2FwcF9wa2c=");
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
            Utils.setString(context, "YV92X2FwcF9wa2c=", packageName);
        }
        terminalInfo.setPkg(packageName);
        terminalInfo.setApv(getVersionCode(context) + "");
        terminalInfo.setSvm("10.6.4.3");
        terminalInfo.setSv(HXCurrencySDK.getSdkVersion());
        terminalInfo.setNt(getNetworkType(context));
        terminalInfo.setEi(getImei(context));
        terminalInfo.setSi(getImsi(context));
        terminalInfo.setUa(DeviceIdUtil.getUserAgent(context));
        terminalInfo.setOaid(HXADConfig.getOaId());
        terminalInfo.setSl(DeviceIdUtil.getSerial(context));
        terminalInfo.setUd(DeviceIdUtil.getDeviceUUID());
        terminalInfo.setSon(DeviceIdUtil.getSimOperatorName(context));
        terminalInfo.setMcc(DeviceIdUtil.getMCC(context));
        terminalInfo.setMnc(DeviceIdUtil.getMNC(context));
        terminalInfo.setDm(DeviceIdUtil.getDisplayMetrics(context));
        terminalInfo.setMem(DeviceIdUtil.getPhoneMemory(context));
        terminalInfo.setStg(DeviceIdUtil.getPhoneStorage());
    }

    /**
     * Uses a lock file in the private files directory as a first-launch marker: if the file is
     * absent this is a first launch and the file is created, so the next call returns false.
     */
    private static boolean isFirstLaunch(Context context) {
        boolean ret = false;
        File finade = new File(context.getFilesDir().getAbsolutePath() + File.separator + "currency_user_identifier.lock");
        if (finade.exists()) {
            ret = false;
        } else {
            try {
                // createNewFile returns false if the file appeared in the meantime, which also
                // gives false.
                ret = finade.createNewFile();
            } catch (IOException e) {
                // if the lock file can't be created, fall back to the stored flag
                ret = checkFirstTime(context, "currency_user_identifier");
                e.printStackTrace();
            }
        }
        return ret;
    }
}

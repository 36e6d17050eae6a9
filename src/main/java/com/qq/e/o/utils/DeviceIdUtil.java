/*
 * Reads device, SIM, network, battery, memory and storage details from Android system services and
 * build constants, and returns each one as a plain string or int. Most identifier readers return
 * an empty string unless HXADConfig.isPersonalizedSwitch() is on and the needed permission is
 * granted. Failures and nulls are mapped to "" rather than thrown. getDeviceId combines
 * getImeiNew, getSerial and getDeviceUUID, then runs the result through sha1Digest and
 * toHexString. getAndroidId keeps its value in HXADConfig so later calls reuse it.
 */
package com.qq.e.o.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.qq.e.o.HXADConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceIdUtil {
    /**
     * Returns the SHA-1 of the UTF-8 bytes, or an empty array if the digest cannot be built;
     * toHexString turns that empty array into "", which sends getDeviceId to its random fallback.
     */
    private static byte[] sha1Digest(String input) {
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(input.getBytes(StandardCharsets.UTF_8));
            digest = messageDigest.digest();
        } catch (Exception ex) {
            digest = "".getBytes();
        }
        return digest;
    }

    /**
     * Uses the value cached in HXADConfig first; an empty cache causes the setting to be read
     * again on each call.
     */
    public static String getAndroidId(Context context) {
        String androidID = "";

        if (!HXADConfig.isPersonalizedSwitch()) return "";
        androidID = HXADConfig.getAndroidId();
        if(TextUtils.isEmpty(androidID)) {
            try {
                androidID = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // This value is stored as "", so the cache stays empty and the next call reads the
                // setting again.
                if ("0000000000000000".equals(androidID)) {
                    androidID = "";
                }
                HXADConfig.setAndroidId(androidID);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return androidID;

    }

    public static int getBatteryChargingStatus(Context context) {
        // Passing a null receiver registers nothing and just returns the current sticky battery
        // broadcast; -1 means either no broadcast or a missing extra.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return (intent == null) ? -1 : intent.getIntExtra("status", -1);
    }

    public static int getBatteryLevel(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return (intent == null) ? -1 : intent.getIntExtra("level", -1);
    }

    public static String getCpuInfo() {
        StringBuilder cpuInfo = new StringBuilder();
        // Joins the ABIs with commas and trims the last one, e.g. arm64-v8a and armeabi-v7a give
        // "arm64-v8a,armeabi-v7a".
        for (String value:Build.SUPPORTED_ABIS) {
            cpuInfo.append(value).append(",");
        }
        cpuInfo.deleteCharAt(cpuInfo.length() - 1);
        return cpuInfo.toString();
    }

    /**
     * Builds "imei|serial|uuid" (the serial and its separator are left out when the serial is
     * empty), hashes it with SHA-1 and returns 40 upper-case hex characters. imeiString is used
     * only when getImeiNew returns "".
     */
    public static String getDeviceId(Context context,String imeiString) {
        StringBuilder stringBuilder = new StringBuilder();
        String imeiNew = getImeiNew(context);
        String serial = getSerial(context);
        String deviceUUID = getDeviceUUID().replace("-", "");
        if (!imeiNew.isEmpty()) {
            stringBuilder.append(imeiNew);
        } else {
            stringBuilder.append(imeiString);
        }
        stringBuilder.append("|");
        if (serial != null && !serial.isEmpty()) {
            stringBuilder.append(serial);
            stringBuilder.append("|");
        }
        if (!deviceUUID.isEmpty()) {
            stringBuilder.append(deviceUUID);
        }
        if (stringBuilder.length() > 0) {
            try {
                String androidId = toHexString(sha1Digest(stringBuilder.toString()));
                if (!androidId.isEmpty()) {
                    return androidId;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when hashing yields nothing; the result is a new random value on each call,
        // so it is not stable across calls.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns "" if building the value throws.
     */
    public static String getDeviceUUID(){
        String uniqueId = "";
        try {
            // Each Build field contributes only one digit, its length mod 10; e.g. a 12-character
            // BOARD adds "2". The string's hashCode gives the high 64 bits and the SERIAL hashCode
            // gives the low 64 bits, so the same build values always give the same UUID.
            final String id = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            uniqueId = new UUID(id.hashCode(),
                    Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    public static String getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include system decoration areas, giving e.g. "1080 x 2340".
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels + " x " + displayMetrics.heightPixels;
    }

    public static String getICCID(Context context) {
        String iccidString = "";

        if (!HXADConfig.isPersonalizedSwitch()) return iccidString;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return iccidString;

        // From API 29 on, reads the first two active subscriptions, joined by a comma. If only the
        // second has an ICCID, the result starts with a comma, e.g. ",B".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subscriptionInfoList = manager.getActiveSubscriptionInfoList();
            StringBuilder stringBuilder = new StringBuilder();
            if (subscriptionInfoList != null) {
                if (subscriptionInfoList.size() >= 1) {
                    String iccid = subscriptionInfoList.get(0).getIccId();
                    if(!TextUtils.isEmpty(iccid)) {
                        stringBuilder.append(iccid);
                    }
                }
                if (subscriptionInfoList.size() >= 2) {
                    String iccid = subscriptionInfoList.get(1).getIccId();
                    if(!TextUtils.isEmpty(iccid)) {
                        stringBuilder.append(",").append(iccid);
                    }
                }
                iccidString = stringBuilder.toString();
            } else {
                iccidString = "";
            }
        } else {
            TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(phoneMgr==null) {
                return iccidString;
            }
            // Older releases expose only one SIM serial, which may be null; the final return maps
            // null to "".
            iccidString = phoneMgr.getSimSerialNumber();
        }
        return (iccidString==null) ? "" : iccidString;
    }

    /**
     * No permission check is made here; a refused or failing call is swallowed and gives "".
     */
    public static String getImei(Context context) {
        String imei = "";
        if (!HXADConfig.isPersonalizedSwitch()) return imei;

        TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = (phoneMgr == null) ? "" : phoneMgr.getDeviceId();
        } catch (Exception ex) {}

        return (imei==null) ? "" : imei;
    }

    public static String getImeiNew(Context context) {
        String imei = "";
        if (!HXADConfig.isPersonalizedSwitch()) return imei;
        // Returns "" from API 29 on; a result of 0 from the permission check means
        // PERMISSION_GRANTED.
        if(android.os.Build.VERSION.SDK_INT > 28){
            return imei;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
            return imei;
        }
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        try {
            // getImei is public only from API 26, so older releases reach it by reflection.
            if (Build.VERSION.SDK_INT >= 26) {
                imei = telephonyManager.getImei();
            } else {
                Method method = telephonyManager.getClass().getMethod("getImei", new Class[0]);
                imei = (String)method.invoke(telephonyManager, new Object[0]);
            }
        } catch (Exception ex) {}
        return (imei == null) ? "" : imei;
    }

    public static String getImsi(Context context) {
        String imsi = "";
        if (!HXADConfig.isPersonalizedSwitch()) return imsi;
        // Tries several sources in order, stopping at the first non-empty one: getSubscriberId,
        // then getSubscriberIdGemini for slot 1 and slot 0, then MSimTelephonyManager for slot 1
        // and slot 0. Any reflection failure just moves on to the next source.
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return imsi;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imsi;
        }
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imsi = telephonyManager.getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                Method method = telephonyManager.getClass().getMethod("getSubscriberIdGemini", new Class[] { int.class });
                imsi = (String)method.invoke(telephonyManager, new Object[] { Integer.valueOf(1) });
                if (TextUtils.isEmpty(imsi))
                    imsi = (String)method.invoke(telephonyManager, new Object[] { Integer.valueOf(0) });
            }
        } catch (Exception ex) {
            imsi = "";
        } catch (Error ex) {
            imsi = "";
        }
        if (TextUtils.isEmpty(imsi)) {
            String simImsi = "";
            try {
                Class<?> clazz = Class.forName("android.telephony.MSimTelephonyManager");
                Object object = context.getSystemService("phone_msim");
                Method method = clazz.getMethod("getSubscriberId", new Class[] { int.class });
                String firstImsi = (String)method.invoke(object, new Object[] { Integer.valueOf(1) });
                simImsi = TextUtils.isEmpty(firstImsi)
                        ? (String)method.invoke(object, new Object[] { Integer.valueOf(0) }) : firstImsi;
            } catch (Exception exception) {}
            imsi = simImsi;
        }
        return imsi;
    }

    public static String getLocalMacAddress(Context context) {
        String mac = "";
        if (!HXADConfig.isPersonalizedSwitch()) return mac;
        try {
            // Checks every interface; when both wlan0 and eth0 are present, whichever is
            // enumerated last sets the result.
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                if (networkInterface.getName().equalsIgnoreCase("wlan0") || networkInterface
                        .getName().equalsIgnoreCase("eth0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null || hardwareAddress.length == 0)
                        continue;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : hardwareAddress)
                        stringBuilder.append(String.format("%02X:", new Object[] { Byte.valueOf(b) }));
                    if (stringBuilder.length() > 0)
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    mac = stringBuilder.toString();
                    // placeholder address reported when the real one is hidden
                    if ("02:00:00:00:00:00".equals(mac)) {
                        mac = "";
                    }
                }
            }
        } catch (SocketException socketException) {
            mac = "";
        }
        return mac;
    }

    public static String getMCC(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String mcc = "";
        // Only a state outside this list reaches the operator lookup; of 0 to 9, that is 5
        // (SIM_STATE_READY).
        switch (telephonyManager.getSimState()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                mcc = "";
                break;

            default:
                String operator = telephonyManager.getSimOperator();
                // The operator code needs more than three characters; the first three are the MCC,
                // e.g. "12345" gives "123".
                if (!TextUtils.isEmpty(operator) && operator.length() > 3) {
                    mcc = operator.substring(0, 3);
                }
                break;
        }

        return mcc;
    }

    public static String getMEID(Context context) {
        String meid = "";
        if (!HXADConfig.isPersonalizedSwitch()) return meid;
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return meid;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return meid;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        meid = telephonyManager == null ? ""
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager
                .getMeid() : "";
        return meid == null ? "" : meid;
    }

    public static String getMNC(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }

        String mnc = "";
        switch (telephonyManager.getSimState()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                mnc = "";
                break;

            default:
                String operator = telephonyManager.getSimOperator();
                // The MNC is whatever follows the first three characters, e.g. "12345" gives "45".
                if (!TextUtils.isEmpty(operator) && operator.length() > 3) {
                    mnc = operator.substring(3);
                }
                break;
        }
        return mnc;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneMemory(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Uses decimal gigabytes (1000^3 bytes) and prints "available/total", e.g.
        // "1.23GB/3.75GB". The default locale sets the decimal separator.
        float totalGb = (float)memoryInfo.totalMem / 1000.0F / 1000.0F / 1000.0F;
        float availGb = (float)memoryInfo.availMem / 1000.0F / 1000.0F / 1000.0F;
        StringBuilder stringBuilder = new StringBuilder();
        Locale locale = Locale.getDefault();
        Object[] formatArgs;
        stringBuilder.append(String.format(locale, "%.2fGB", formatArgs = new Object[] { Float.valueOf(availGb) })).append("/");
        locale = Locale.getDefault();
        formatArgs = new Object[] { Float.valueOf(totalGb) };
        stringBuilder.append(String.format(locale, "%.2fGB", formatArgs));
        return stringBuilder.toString();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneStorage() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Multiplies as floats, so a large block count cannot overflow a long; e.g. 4096-byte
        // blocks times 1,000,000 blocks is 4.096e9 bytes, printed as "4.10GB".
        float totalSize = (float)blockSize * (float)totalBlocks;
        float availableSize = (float)blockSize * (float)availableBlocks;
        StringBuilder stringBuilder = new StringBuilder();
        Locale locale = Locale.getDefault();
        Object[] formatArgs;
        stringBuilder.append(String.format(locale, "%.2fGB", formatArgs = new Object[] { Float.valueOf(availableSize / 1000.0F / 1000.0F / 1000.0F) })).append("/");
        locale = Locale.getDefault();
        formatArgs = new Object[] { Float.valueOf(totalSize / 1000.0F / 1000.0F / 1000.0F) };
        stringBuilder.append(String.format(locale, "%.2fGB", formatArgs));
        return stringBuilder.toString();
    }

    public static String getSerial(Context context) {
        String str = "";
        if (!HXADConfig.isPersonalizedSwitch()) return str;
        // Up to API 26 Build.SERIAL is read without a permission check; on API 27 and 28
        // Build.getSerial needs READ_PHONE_STATE; from API 29 on the result is always "".
        if (Build.VERSION.SDK_INT <= 28) {
            if (Build.VERSION.SDK_INT <= 26) {
                str = Build.SERIAL;
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
                    return str;
                }
                try {
                    str = Build.getSerial();
                } catch (Exception exception) {
                    str = "";
                }
            }
        } else {
            str = "";
        }
        // The literal "unknown" is treated as having no serial.
        str = "unknown".equals(str) ? "" : str;
        return str;
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "unknown";
        }
        String name = "unknown";
        // Any state but ready returns "unknown" right away.
        switch (telephonyManager.getSimState()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return name;
        }
        String operator = telephonyManager.getSimOperator();
        // Codes not listed here keep the name "unknown".
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                name = "China Mobile";
                break;

            case "46001":
            case "46006":
            case "46009":
                name = "China Unicom";
                break;

            case "46003":
            case "46005":
            case "46011":
                name = "China Telecom";
                break;

            case "46020":
                name = "China Tietong";
                break;
        }
        return name;
    }

    public static int getSystemApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getSystemType() {
        return "android";
    }

    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // When the WebView call throws, the JVM's http.agent property is used instead; it may
            // be null.
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    public static String getWifiBSSID(Context context) {
        String bssid = "";
        if (!HXADConfig.isPersonalizedSwitch()) return bssid;

        // From API 26 on, reading connection details requires fine location permission; without it
        // the method returns "".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return bssid;
            }
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        if(wifiManager != null) {
            bssid = wifiManager.getConnectionInfo().getBSSID();
        }
        // A null BSSID and the placeholder address are both reported as "".
        bssid = (null == bssid || "02:00:00:00:00:00".equals(bssid)) ? "" : bssid;
        return bssid;
    }

    public static String getWifiSSID(Context context) {
        String ssid = "";
        if (!HXADConfig.isPersonalizedSwitch()) return ssid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return ssid;
            }
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
                int i = ssid.length();
                // only a quoted SSID is a usable name
                if (i > 2 && ssid.charAt(0) == '"' && ssid.charAt(i - 1) == '"')
                    ssid = ssid.substring(1, i - 1);
                else
                    ssid = "";
            }
        }
        return ssid;
    }

    private static String toHexString(byte[] sha1) {
        StringBuilder builder = new StringBuilder();
        for (byte b : sha1) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not "ffffffff".
            // One-digit values are padded, e.g. 0x0A gives "0a".
            String item = Integer.toHexString(b & 0xFF);
            if (item.length() == 1)
                builder.append("0");

            builder.append(item);
        }
        // Upper-cases with a fixed locale, so the output does not depend on the device locale.
        return builder.toString().toUpperCase(Locale.CHINA);
    }
}

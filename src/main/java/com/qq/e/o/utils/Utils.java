/*
 * Static helpers shared by the SDK. They cover preference getters and setters, resource-ID lookups
 * by name, hashing and hex encoding, Base64 wrappers, package queries, a probe for which ad SDK
 * classes are present, and launching ADActivity with a Bundle describing the target. Every
 * preference helper goes through getDefaultSP, so setX and getX read and write the same store.
 * Absent keys read as false, 0 or "".
 */
package com.qq.e.o.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.qq.e.o.simpl.ADActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    /**
     * Lowercase hex characters indexed by nibble value 0 to 15.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * Fixed two decimals, used by getDownloadPerSize; for example 1.5 formats as "1.50".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Emits two lowercase hex characters per byte, with negative bytes mapped to unsigned by
     * adding 256. For example, byte -1 becomes 255, giving d1=15 and d2=15, so "ff"; byte 10 gives
     * "0a".
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuilder resultSb = new StringBuilder();
        for (byte aB : b) {
            int n = aB;
            if (n < 0)
                n = 256 + n;
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(hexDigits[d1]).append(hexDigits[d2]);
        }
        return resultSb.toString();
    }

    /**
     * Probes five classes by name, and each missing one is only logged. The result joins
     * "#"-prefixed tokens in a fixed order, and a single class check drives both #3 and #17. For
     * example, if only the first two classes load, the result is "#0#3#17"; if none load, it is
     * "".
     */
    public static String cap() {
        String cap = "";
        boolean hasgdtsdk = false;
        try {
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            hasgdtsdk = true;
        } catch (Exception e) {
            ILog.e("GDT SDK not found");
        }
        boolean hastoutiaomanager = false;
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdManager");
            hastoutiaomanager = true;
        } catch (Exception e) {
            ILog.e("bytedance SDK not found");
            ILog.e("ttmed SDK not found");
        }
        boolean ks = false;
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            ks = true;
        } catch (Exception e) {
            ILog.e("ks SDK not found");
        }
        boolean sm = false;
        try {
            Class.forName("com.sigmob.windad.WindAds");
            sm = true;
        } catch (Exception e) {
            ILog.e("sigmob SDK not found");
        }
        boolean xm = false;
        try {
            Class.forName("com.windmill.sdk.WindMillAd");
            xm = true;
        } catch (Exception e) {
            ILog.e("tobid SDK not found");
        }
        if (hasgdtsdk)
            cap += "#0";

        if (hastoutiaomanager)
            cap += "#3";

        if (sm)
            cap += "#6";

        if (ks)
            cap += "#16";

        if (hastoutiaomanager)
            cap += "#17";

        if (xm)
            cap += "#18";
        ILog.i("cap : " + cap);
        return cap;
    }

    /**
     * Hashes the UTF-8 bytes and hex-encodes them. Any exception returns pkg unchanged, and a null
     * pkg would throw inside the try and be returned as null.
     */
    public static String encode(String pkg) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("");
            byte[] digestBytes = digest.digest(pkg.getBytes(StandardCharsets.UTF_8));
            return byteArrayToHexString(digestBytes);
        } catch (Exception e) {
            return pkg;
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatDouble(Double number) {
        // A null input is treated as zero. "#.##" drops trailing zeros, so 2.50 gives "2.5", 3.0
        // gives "3", and 2.456 gives "2.46".
        number = number == null ? 0d : number;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(number);
    }


    /**
     * Returns the application label from PackageManager. It falls back to "android_app_name" when
     * the package name is empty or the package is not found.
     */
    public static String getAPPRealName(Context context) {
        String pkg = context.getPackageName();
        if (TextUtils.isEmpty(pkg))
            return "android_app_name";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
            return String.valueOf(packageManager.getApplicationLabel(packageInfo.applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "android_app_name";
    }



    /**
     * Base64 解码
     *
     * @param str 需要转码的数据
     */
    public static String getBase64String(String str) {
        // Decodes Base64 and builds the String with the platform default charset.
        return new String(Base64.decode(str, Base64.DEFAULT));
    }






    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        return sharedPreferences.getBoolean(key, false);
    }


    public static int getColorByName(Context context, String color) {
        return getIdByName(context, color, "color");
    }

    /**
     * 检查下载目录中是否存在对应文件
     *
     * @return 存在则返回对应文件，不存在则返回null
     */
    public static File getDownloadFile(String downloadDir, String md5) {
        // Plain concatenation, so downloadDir must end with a separator; for example, "/d/" plus
        // "abc" gives "/d/abc".
        File file = new File(downloadDir + md5);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public static String getDownloadPerSize(long current, long total) {
        DecimalFormat format = Utils.decimalFormat;
        // Converts bytes to MiB (1024*1024). For example, 1572864 bytes formats as "1.50", and
        // both values are joined with no separator.
        float cc = 1048576f;
        String currentSize = format.format(current / cc);
        String totalSize = format.format(total / cc);
        return currentSize + "" + totalSize + "";
    }

    public static int getDrawableByName(Context context, String drawable) {
        return getIdByName(context, drawable, "drawable");
    }

    /**
     * 根据传递类型获取对应 ID
     */
    public static int getIdByName(Context context, String name, String defType) {
        // Looks up in the app's own package and returns 0 when no resource matches.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        return sharedPreferences.getInt(key, 0);
    }

    public static int getLayoutByName(Context context, String layout) {
        return getIdByName(context, layout, "layout");
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        return sharedPreferences.getLong(key, 0);
    }

    public static int getMipMapByName(Context context, String mapId) {
        return getIdByName(context, mapId, "mipmap");
    }

    /*
     * 获取包名
     * apkPath : apk的保存路径
     * */
    public static String getPackageName(Context context, String apkPath) {
        PackageManager pManager = context.getPackageManager();
        // Parses an APK file on disk and returns null when the file cannot be parsed.
        PackageInfo pInfo = pManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (pInfo != null) {
            return pInfo.packageName;
        }
        return null;
    }

    public static SharedPreferences getSPByName(Context context, String spName) {
        // Uses the application context, so no Activity is retained, and opens the file in private
        // mode.
        return context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        return sharedPreferences.getString(key, "");
    }

    public static int getStringByName(Context context, String strId) {
        return getIdByName(context, strId, "string");
    }

    public static int getStyleByName(Context context, String style) {
        return getIdByName(context, style, "style");
    }

    /**
     * Searches nested classes named "styleable" inside the class named by packageName for a field
     * named clsName_attrName. For example, "View" and "padding" give "View_padding". Any failure,
     * or no match, returns 0.
     */
    public static int getStyleableFieldId(String packageName, String clsName, String attrName) {
        String className = packageName + "";
        String fieldName = clsName + "_" + attrName;
        try {
            Class<?> clz = Class.forName(className);
            for (Class<?> cls : clz.getClasses()) {
                if (cls.getSimpleName().equals("styleable")) {
                    Field[] fields = cls.getFields();
                    for (Field field : fields) {
                        if (field.getName().equals(fieldName)) {
                            Object obj = field.get(null);
                            return (int) obj;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int[] getStyleableIntArray(String packageName, String name) {
        try {
            // Loads the nested styleable class by binary name. A missing class or field returns
            // null.
            final Class<?> aClass = Class.forName(packageName + ".R$styleable");
            final Field[] fields = aClass.getFields();
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return (int[]) field.get(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reflectively calls a hidden method on the notification service. Any failure, such as a
     * missing method or denied access, returns true, so callers treat an unknown state as enabled.
     */
    public static boolean isEnableV26Notification(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class<?> mManagerClass = manager.getClass();
            Method mServiceMethod = mManagerClass.getDeclaredMethod("getService");
            mServiceMethod.setAccessible(true);
            Object mService = mServiceMethod.invoke(manager);
            Class<?> mServiceClass = mService.getClass();
            Method mAreNotificationsEnabledForPackageMethod = mServiceClass.getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            mAreNotificationsEnabledForPackageMethod.setAccessible(true);
            return (boolean) mAreNotificationsEnabledForPackageMethod.invoke(mService, pkg, uid);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 根据包名判断应用是否安装
     */
    public static boolean isPkgInstall(Context context, String packageName) {
        // Linear scan of the installed packages, comparing names exactly.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 在WebView页面中打开dest_url
     */
    public static void openDestUrlWebView(Context context, String dest_url) {
        ILog.e("---------------openDestUrlWebView--------------");
        // A null context or empty URL is logged and ignored. Otherwise ADActivity is launched with
        // the "wv_splash" delegate, the URL in the destUrl slot and no image MD5.
        if (context == null || TextUtils.isEmpty(dest_url)) {
            ILog.e(String.format(Locale.getDefault(), "open browser with error params,context=%s url=%s", context, dest_url));
            return;
        }
        startActivity(context, "wv_splash", 0, 0, dest_url, null);
    }

    public static boolean queryIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null)
            return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        return false;
    }

    /**
     * Base64 编码
     *
     * @param str 需要转码的数据
     */
    public static String setBase64String(String str) {
        // Base64.DEFAULT wraps lines and appends a trailing newline, and getBytes uses the
        // platform default charset.
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT));
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        // apply persists asynchronously, but the new value is visible to reads at once.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = getDefaultSP(context);
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 启动目标页面
     */
    public static void startActivity(Context context, String delegateName, int apiType, int adType, String destUrl, String imgMd5) {
        // Same launch with no Parcelable attached.
        startActivity(context, delegateName, apiType, adType, destUrl, imgMd5, null);
    }

    /**
     * Produces MD5 hex with explicit zero padding, so byte 0x0a becomes "0a" rather than "a". Any
     * exception, including a null input, returns null.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (byte secretByte : secretBytes) {
            int i = secretByte & 0xff;
            if (i < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(i));
        }
        return md5code.toString();
    }

    /**
     * Keys do not match the parameter names: destUrl is stored under "app_id" and imgMd5 under
     * "pos_id". Anything reading this Bundle must use these keys.
     */
    private static Bundle buildActivityBundle(String delegateName, int apiType, int adType, String destUrl, String imgMd5) {
        Bundle bundle = new Bundle();
        bundle.putString("activity_delegate_name", delegateName);
        bundle.putInt("sdk_type", apiType);
        bundle.putInt("ad_type", adType);
        bundle.putString("app_id", destUrl);
        bundle.putString("pos_id", imgMd5);
        return bundle;
    }

    private static SharedPreferences getDefaultSP(Context context) {
        // Every default get and set helper shares this one preferences name.
        return getSPByName(context,"");
    }

    public static void startActivity(Context context, String delegateName, int apiType, int adType, String destUrl, String imgMd5, Parcelable parcelable) {
        // An empty delegate name aborts with a log entry. For "wv_splash", existing activities are
        // cleared first. If ADActivity is already in the foreground, nothing is launched.
        if (TextUtils.isEmpty(delegateName)) {
            ILog.e("delegateName is null caused by adType error");
            return;
        }
        if ("wv_splash".equals(delegateName))
            ActivityManager.removeAllActivities(delegateName);
        if (ActivityManager.isActivityForeground(ADActivity.class)) return;
        Intent intent = new Intent(context, ADActivity.class);
        // NEW_TASK is required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = buildActivityBundle(delegateName, apiType, adType, destUrl, imgMd5);
        if (parcelable != null)
            bundle.putParcelable("p_obj", parcelable);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static int getIdByName(Context context, String name) {
        // Resolves names of the "id" resource type.
        return getIdByName(context, name, "id");
    }
}

package com.hx.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The apps on the device, as comma-separated package (process) names, for the currency config. */
public class HxCommonUtil {

    public static String getInstallAppList(Activity activity) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return TextUtils.join(",", names);
    }

    public static String getRunningAppList(Activity activity) {
        List<String> names = new ArrayList<>();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                names.add(process.processName);
            }
        }
        return TextUtils.join(",", names);
    }
}

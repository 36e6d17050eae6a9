package com.qq.e.o.utils;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's own pages (ADActivity) that are open, with the delegate name each shows, and the one
 * in the foreground.
 */
public class ActivityManager {
    private static final Map<Activity, String> activities = new LinkedHashMap<>();
    private static Activity foreground;

    public static synchronized void addActivity(Activity activity, String delegateName) {
        activities.put(activity, delegateName);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (foreground == activity) {
            foreground = null;
        }
    }

    public static synchronized void setForeground(Activity activity, boolean resumed) {
        if (resumed) {
            foreground = activity;
        } else if (foreground == activity) {
            foreground = null;
        }
    }

    public static synchronized boolean isActivityForeground(Class<?> cls) {
        return foreground != null && foreground.getClass() == cls;
    }

    /** Finishes every open page that shows the given delegate. */
    public static synchronized void removeAllActivities(String delegateName) {
        for (Map.Entry<Activity, String> entry : activities.entrySet()) {
            if (delegateName.equals(entry.getValue())) {
                entry.getKey().finish();
            }
        }
    }
}

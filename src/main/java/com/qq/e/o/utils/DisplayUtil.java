package com.qq.e.o.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDisplayDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * getDisplayDensity(context));
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / getDisplayDensity(context));
    }

    public static float getScreenWidthDp(Context context) {
        return getScreenWidth(context) / getDisplayDensity(context);
    }
}

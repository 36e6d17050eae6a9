/*
 * Shows toasts from any thread by posting the work to a main-looper handler. One Toast is kept per
 * duration, so repeated calls replace the text of the existing toast instead of queuing new ones.
 */
package com.qq.e.o.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * <b>描述: </b>封装Toast功能
 * <p>
 * <b>功能: </b>防止Toast多次弹出
 * <p>
 * <b>用法: </b>通过showLong和showShort方法来调用
 */
public final class ToastUtil {

    private ToastUtil() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("can't instance this class.");
    }

    /**
     * Created when the class loads and bound to the main looper. Both show methods post through
     * it, so Toast creation and updates run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Toast longToast;

    private static Toast shortToast;

    /**
     * 显示Toast.LENGTH_SHORT
     */
    public static void showShort(final Context context, final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first call creates the toast with the application context, so the cached
                // Toast does not hold an Activity. Later calls only swap the text and show it
                // again.
                if (null == shortToast) {
                    shortToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                } else {
                    shortToast.setText(text);
                }
                shortToast.show();
            }
        });


    }

    /**
     * 显示Toast.LENGTH_LONG
     */
    public static void showLong(final Context context, final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null == longToast) {
                    longToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
                } else {
                    longToast.setText(text);
                }
                longToast.show();
            }
        });
    }
}

/*
 * Writes log lines under one tag, but only while bEnableLog is true. Each message except p's is
 * prefixed with the thread id, file, line and caller chain of the code that called ILog.
 */
package com.qq.e.o.utils;

import android.util.Log;

import com.qq.e.o.HXADConfig;

public final class ILog {
    public final static String TAG = "HX_LOG";

    /**
     * Set once from HXADConfig when the class loads; since it is public, it can be changed later.
     */
    public static boolean bEnableLog = HXADConfig.isLogger();

    public static void e(String s) {
        if(!bEnableLog) {
            return;
        }

        s = wrapLog(s);
        Log.e(TAG, s);
    }

    public static void e(String s, Throwable e) {
        if(!bEnableLog) {
            return;
        }

        s = wrapLog(s);
        Log.e(TAG, s, e);
    }

    public static void i(String s) {
        if(!bEnableLog) {
            return;
        }

        s = wrapLog(s);
        Log.i(TAG, s);
    }

    public static  void p(Throwable throwable) {
        if(!bEnableLog) {
            return;
        }
        Log.w(TAG, throwable);
    }

    public static void w(String s) {
        if(!bEnableLog) {
            return;
        }

        s = wrapLog(s);
        Log.w(TAG, s);
    }

    public static void w(String s, Throwable e) {
        if(!bEnableLog) {
            return;
        }
        s = wrapLog(s);
        Log.w(TAG, s, e);
    }

    public static String getRunInfo() {
        StringBuffer stringBuffer = null;
        try {
            // Depends on a fixed call depth: index 0 is getRunInfo, 1 is wrapLog, 2 is the ILog
            // method, 3 is its caller and 4 is that caller's caller. Calling wrapLog directly
            // shifts every index by one. If the stack is too shallow, the method returns null and
            // the prefix reads "[null]".
            StackTraceElement ste = new Exception().getStackTrace()[3];

            //调用当前方法的方法调用栈元素
            StackTraceElement call = new Exception().getStackTrace()[4];

            stringBuffer = new StringBuffer(Thread.currentThread().getId() + "")
                    .append(" | ")
                    .append(ste.getFileName())
                    .append(" | ")
                    .append(ste.getLineNumber())
                    .append(" | ")
                    .append(call.getMethodName())
                    .append(" -> ")
                    .append(ste.getMethodName())
                    .append("()");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return  (stringBuffer == null) ? null : stringBuffer.toString();
    }

    public static String wrapLog(String s) {
        return "[" + getRunInfo() + "] " + s;
    }

}

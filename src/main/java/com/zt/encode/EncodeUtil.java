/*
 * Loads the native library "encode" when the class loads and exposes two static native String
 * methods.
 */
package com.zt.encode;

public class EncodeUtil {
    static {
        System.loadLibrary("encode");
    }

    // 加密方法
    public static native String getEncodeString(String d, String a, String b, String c, String e, String f);

    // 获取订单号
    public static native String getOrderId(String time);

}

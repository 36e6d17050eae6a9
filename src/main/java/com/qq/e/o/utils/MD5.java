package com.qq.e.o.utils;

public class MD5 {

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String CalMD5(String text) {
        return Utils.stringToMD5(text);
    }
}

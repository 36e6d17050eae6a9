package com.qq.e.o.utils;

/**
 * The ad server's addresses. They are settings: the system properties hx.ad.url, hx.ad.log.url
 * and hx.ad.zt.url (the own reward video, 105001; default hx.ad.url), by default the stand-in ad
 * server on this machine.
 */
public class AddressUtil {

    public static String getADUrl() {
        return System.getProperty("hx.ad.url", "http://127.0.0.1:18600/ad");
    }

    /** The page of the own H5 ads (hx.ad.h5.url). */
    public static String getADH5Url() {
        return System.getProperty("hx.ad.h5.url", "http://127.0.0.1:18600/h5");
    }

    public static String getADZTUrl() {
        return System.getProperty("hx.ad.zt.url", getADUrl());
    }

    public static String getADLogUrl() {
        return System.getProperty("hx.ad.log.url", "http://127.0.0.1:18600/log");
    }
}

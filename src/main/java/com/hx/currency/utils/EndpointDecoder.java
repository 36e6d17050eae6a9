package com.hx.currency.utils;

/**
 * Where the currency server is and the DES key it speaks. Both are settings (system properties)
 * pointing at this machine by default, where the stand-in currency server listens; the debug flag
 * picks no other address.
 */
public class EndpointDecoder {

    public static final String URL_PROPERTY = "currency.url";
    public static final String KEY_PROPERTY = "currency.key";
    public static final String DEFAULT_URL = "http://127.0.0.1:18091/currency";
    public static final String DEFAULT_KEY = "hxcy8key";

    public static String getUrl(boolean debug) {
        return System.getProperty(URL_PROPERTY, DEFAULT_URL);
    }

    // 加密密钥
    public static String getHost(boolean debug) {
        return System.getProperty(KEY_PROPERTY, DEFAULT_KEY);
    }
}

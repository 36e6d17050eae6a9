package com.hx.currency.utils;

/**
 * Where the currency server is and the DES key it speaks. Both are settings (system properties)
 * pointing at this machine by default, where the stand-in currency server listens; the debug flag
 * picks no other address.
 */
public class EndpointDecoder {

    public static String getUrl(boolean debug) {
        return System.getProperty("currency.url", "http://127.0.0.1:18091/currency");
    }

    // 加密密钥
    public static String getHost(boolean debug) {
        return System.getProperty("currency.key", "hxcy8key");
    }
}

package com.qq.e.o.utils;

/**
 * The base of the classes that keep hidden values as bytes. Decoding them is not part of this
 * build: decode gives "". The game report address and key are settings (hx.game.url, default
 * the ad log address; hx.game.key) pointing at this machine.
 */
public class BaseEncryptUtil {

    protected static String decode(byte[] bytes) {
        return "";
    }

    public static String getHXGameNetworkAddress(boolean debug) {
        return System.getProperty("hx.game.url", AddressUtil.getADLogUrl());
    }

    public static String getHXGameEncryptKey(boolean debug) {
        return System.getProperty("hx.game.key", "hxgame88");
    }
}

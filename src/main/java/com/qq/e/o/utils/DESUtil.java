package com.qq.e.o.utils;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the first 8 bytes of the key, as the servers' protocol uses.
 * Each method returns null when the data or key doesn't fit.
 */
public class DESUtil {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    /** Decrypts a Base64 text. */
    public static byte[] decryptString(String data, byte[] key) {
        try {
            return decrypt(Base64.getDecoder().decode(data.trim()), key);
        } catch (Exception e) {
            ILog.p(e);
            return null;
        }
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) {
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, secretKey, new SecureRandom());
            return cipher.doFinal(data);
        } catch (Exception e) {
            ILog.p(e);
            return null;
        }
    }
}

/*
 * Calls toCharArray on a null String, throwing NullPointerException.
 */
package com.qq.e.o.utils.crash;

public class CrashTest {
    // Deliberately throws a NullPointerException
    public static void testCrash() {
        String text = null;
        char[] chars = text.toCharArray();
    }
}

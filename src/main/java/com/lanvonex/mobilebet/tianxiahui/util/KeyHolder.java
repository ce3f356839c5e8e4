package com.lanvonex.mobilebet.tianxiahui.util;

/**
 * Holds a secret key. The default value is overridden when the application starts.
 */
public class KeyHolder {
    public static String secretKey = "";
}

/*
 * Reports the current connection type as a numeric code and builds MD5-based signatures.
 * getNetworkCode first refreshes the cellular generation string and then classifies the active
 * network; both results live in static fields that are overwritten on every call. md5Sign builds
 * the signing input and passes its bytes to md5Hex, which turns the digest into lower-case hex
 * through toHexString.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

import java.security.MessageDigest;

/**
 * Description:  网络工具类.<br>
 */
public class NetworkUtil {
    /**
     * The last value computed by getNetworkCode; it stays at 999 until the first call.
     */
    private static int networkCode = 999;
    /**
     * The last value written by updateNetworkGeneration; it stays "01" until the first call.
     */
    private static String networkGeneration = "01";

    /**
     * 获取当前网络类型。1000:cmwap;1001:其他移动网络;1002:wifi;999:其他.
     */
    public static int getNetworkCode() {
        updateNetworkGeneration();
        ConnectivityManager cm = (ConnectivityManager) MobileBetApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        // If the ConnectivityManager is null, this call throws; the catch leaves info null, so the
        // code falls back to 999.
        try {
            info = cm.getActiveNetworkInfo();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (info == null) {
            networkCode = 999;
        } else {
            int type = info.getType();
            // Mobile and Wi-Fi count only while connected; an interface of either type that is
            // connecting or disconnected also yields 999.
            if (type == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                String extr = info.getExtraInfo();
                // Compares the extra info case-insensitively; a null extra info counts as other
                // mobile, 1001.
                if ("cmwap".equalsIgnoreCase(extr)) {
                    // cmwap方式
                    networkCode = 1000;
                } else {
                    // 其他移动网络方式
                    networkCode = 1001;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI
                    && info.isConnected()) {
                networkCode = 1002;
            } else {
                networkCode = 999;
            }
        }
        return networkCode;
    }


    /**
     * 按网络制式记录代数：02为2G，03为3G，04为4G，01为其他.
     */
    public static void updateNetworkGeneration() {
        TelephonyManager manager = (TelephonyManager) MobileBetApplication.getInstance().
                getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = manager.getNetworkType();
        // Reset first, so that unknown types and any type outside the three listed families end as
        // "01".
        networkGeneration = "01";
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkGeneration = "02";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkGeneration = "03";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkGeneration = "04";
                break;
            default:
                networkGeneration = "01";
                break;
        }
    }

    public static String md5Sign(String text, String key) {
        // The input is the text, then the key, then the fixed suffix, joined with no separators.
        text = text + key + "YOUR_SIGN_SALT";
        return md5Hex(text.getBytes());
    }

    public static String md5Hex(byte[] bytes) {
        // Stays null if the MD5 digest cannot be obtained; the exception is printed rather than
        // thrown to the caller.
        String retStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            retStr = toHexString(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }


    public static String toHexString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so negative values are shifted by 256: -1 becomes 255 and
                // prints as "ff".
                int unsignedByte = bytes[i];
                if (unsignedByte < 0) {
                    unsignedByte += 256;
                }
                String hex = Integer.toHexString(unsignedByte);
                // Values below 16 give a single hex digit and are zero-padded, so 10 prints "0a";
                // a 16-byte MD5 digest therefore always yields 32 characters.
                if (hex.length() % 2 == 1) {
                    hex = "0" + hex;
                }
                buffer.append(hex);

            }
        }
        return buffer.toString();
    }


}

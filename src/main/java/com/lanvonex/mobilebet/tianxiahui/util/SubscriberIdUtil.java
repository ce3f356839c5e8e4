/*
 * Reads the SIM subscriber ID through hidden telephony methods reached by reflection, but only on
 * two specific product names; every other device gets an empty string. One path asks a multi-SIM
 * manager for slot 0 and then slot 1. The other path first resolves a subscription ID with
 * getSubId and passes it to a TelephonyManager method. Reflection failures are printed and leave
 * the empty string in place.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SubscriberIdUtil {

    public static String getSubscriberId(Context context) {
        String subscriberId = "";
        // Matched against exact Build.PRODUCT values; any other product skips reflection entirely.
        if (Build.PRODUCT.equals("Y635-TL00")) {
            subscriberId = getMsimSubscriberId();
        } else if (Build.PRODUCT.equals("htc_a52dtul")) {
            subscriberId = getSubscriberIdBySubId(context);
        }
        return subscriberId;
    }

    private static String getMsimSubscriberId() {
        String subscriberId = "";
        try {
            Class<?> msimTelephonyClass = Class.forName("android.telephony.MSimTelephonyManager");
            Method getIMSIMethod = msimTelephonyClass.getMethod("getSubscriberId", int.class);
            Method getDefaultMethod = msimTelephonyClass.getMethod("getDefault");
            // getDefault is static, which is why the receiver is null; the instance it returns is
            // then queried by slot index.
            Object telephonyObject = getDefaultMethod.invoke(null);
            subscriberId = (String) getIMSIMethod.invoke(telephonyObject, 0);
            // Slot 1 is tried when slot 0 gives null or empty; the result can still be null if
            // both slots do.
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = (String) getIMSIMethod.invoke(telephonyObject, 1);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return subscriberId;
    }

    private static String getSubscriberIdBySubId(Context context) {
        String subscriberId = "";
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            Class<?> mTelephonyManagerClass = mTelephonyManager.getClass();
            // getDeclaredMethod only finds a method declared on the runtime class itself, not one
            // inherited from a superclass.
            Method getIMSIMethod = mTelephonyManagerClass.getDeclaredMethod("getSubscriberId", long.class);
            subscriberId = (String) getIMSIMethod.invoke(mTelephonyManager, getSubId());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return subscriberId;
    }


    private static long getSubId() {
        // Stays Long.MAX_VALUE when no ID is found or when reflection fails.
        long subId = Long.MAX_VALUE;
        try {
            Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            Method getSubIdMethod = subscriptionManagerClass.getDeclaredMethod("getSubId", int.class);
            long[] subId0 = (long[]) getSubIdMethod.invoke(null, 0);
            if (subId0 != null && subId0.length > 0) {
                subId = subId0[0];
            }
            // Slot 1 is consulted only when slot 0 produced a negative ID; an empty or null slot-0
            // array keeps Long.MAX_VALUE and skips slot 1.
            if (subId < 0) {
                long[] subId1 = (long[]) getSubIdMethod.invoke(null, 1);
                if (subId1 != null && subId1.length > 0) {
                    subId = subId1[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subId;
    }

}

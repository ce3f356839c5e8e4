// Stand-in for Google Analytics' Tracker (not served here): logs the hits it is given, sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        Log.d("Tracker", hit.toString());
    }

    public void enableExceptionReporting(boolean enable) {
        fields.put("&exr", String.valueOf(enable));
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        fields.put("&aid", String.valueOf(enable));
    }
}

// Stand-in for Google Analytics' ecommerce ProductAction (not served here): holds the action fields.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setTransactionId(String id) {
        fields.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("&tr", String.valueOf(revenue));
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(fields);
    }
}

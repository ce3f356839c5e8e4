// Stand-in for Google Analytics' ecommerce Product (not served here): holds the product fields.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> fields = new HashMap<>();

    public Product setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Product setName(String name) {
        fields.put("nm", name);
        return this;
    }

    public Product setBrand(String brand) {
        fields.put("br", brand);
        return this;
    }

    public Product setCategory(String category) {
        fields.put("ca", category);
        return this;
    }

    public Product setPrice(double price) {
        fields.put("pr", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        fields.put("qt", String.valueOf(quantity));
        return this;
    }

    public Map<String, String> toMap(String prefix) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            map.put(prefix + e.getKey(), e.getValue());
        }
        return map;
    }
}

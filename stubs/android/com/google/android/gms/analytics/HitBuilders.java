// Stand-in for Google Analytics' HitBuilders (not served here): builds the hit as a parameter map.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();
        private int products;
        private int impressions;

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("&ev", String.valueOf(value));
            return this;
        }

        public EventBuilder addProduct(Product product) {
            params.putAll(product.toMap("&pr" + (++products)));
            return this;
        }

        public EventBuilder addImpression(Product product, String impressionList) {
            // All impressions go into list 1 and the last list name given wins; Google Analytics
            // gives each distinct list name its own index.
            String prefix = "&il1pi" + (++impressions);
            params.put("&il1nm", impressionList);
            params.putAll(product.toMap(prefix));
            return this;
        }

        public EventBuilder setProductAction(ProductAction action) {
            params.putAll(action.toMap());
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}

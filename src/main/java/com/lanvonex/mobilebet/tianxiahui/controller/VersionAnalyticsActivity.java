/*
 * Base activity with three jobs. On a fresh start it runs an app-update check through HttpApi, and
 * on destroy it dismisses any dialog held in updateDialog. Its static helpers send Google
 * Analytics hits through the application's shared Tracker: page views as events, events tagged
 * with the user id, and a one-item purchase. submitOrder passes an order JSON to HttpApi with a
 * listener bound to this activity.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

/**
 * 页面基类：页面统计、版本更新检查和提交订单。
 */
public class VersionAnalyticsActivity extends AppCompatActivity {
    public static final int EXIT_ACTION = 1;

    public Dialog updateDialog;
    final ExitHandler exitHandler = new ExitHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is non-null when the activity is recreated, for example after rotation, so
        // the update check runs only on a fresh start.
        if (savedInstanceState == null) {
            new HttpApi().checkAppUpdate(new VersionResponseListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window. Clearing the
        // field also drops the reference to the dialog.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        super.onDestroy();
    }

    public static void trackPage(String pageName) {
        Tracker tracker = MobileBetApplication.getInstance().getTracker();
        // Values set on the tracker stay on it, so every later hit from any caller carries this
        // page name until it is set again.
        tracker.set("&cd", pageName);
        tracker.send(new HitBuilders.EventBuilder().setCategory("screen").setAction(pageName).build());
    }

    public static void trackEvent(String category, String action, String label, long value) {
        Tracker tracker = MobileBetApplication.getInstance().getTracker();
        if (AppState.userInfo != null) {
            // The uid is set only when userInfo exists and is never cleared here, so it stays on
            // the shared tracker for later hits.
            tracker.set("&uid", AppState.userInfo.getUserId());
        }
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label).setValue(value).build());
    }

    public static void trackEcommerce(String category, String action, String id, String name,
                               String productCategory, String brand, double amount) {
        // Quantity is fixed at 1, so the product price equals the transaction revenue. The same id
        // serves as both the product id and the transaction id.
        Product product = new Product().setId(id).setName(name).setCategory(productCategory)
                .setBrand(brand).setPrice(amount).setQuantity(1);
        ProductAction productAction = new ProductAction("purchase").setTransactionId(id)
                .setTransactionRevenue(amount);
        Tracker tracker = MobileBetApplication.getInstance().getTracker();
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .addProduct(product).setProductAction(productAction).build());
    }

    public void submitOrder(String orderJson) {
        new HttpApi().buyBets(orderJson, new OrderSubmitListener(this));
    }

    class ExitHandler {
        /**
         * Only action 1 finishes the activity; any other value is ignored.
         */
        void handleExit(int action) {
            if (action == EXIT_ACTION) {
                finish();
            }
        }
    }
}

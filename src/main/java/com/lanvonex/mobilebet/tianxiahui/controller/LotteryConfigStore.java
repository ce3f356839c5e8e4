/*
 * Singleton caching LotteryRef items read from myGame.json. Items are added or cleared in memory
 * only, until saveItems writes the whole list back. reset drops the singleton so that the next
 * getInstance reads the file again.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Context;
import android.util.Log;

import com.lanvonex.mobilebet.tianxiahui.model.LocalJsonStore;
import com.lanvonex.mobilebet.tianxiahui.model.entity.LotteryRef;

import java.util.ArrayList;

public class LotteryConfigStore {
    private static final String TAG = LotteryConfigStore.class.getSimpleName();

    public final String fileName = "myGame.json";

    private static LotteryConfigStore instance = null; /*单例模式 */

    private LocalJsonStore store;
    private ArrayList<LotteryRef> items;

    private LotteryConfigStore(Context context) {
        try {
            // If the store or the read throws, the catch starts an empty list.
            store = new LocalJsonStore(context, fileName);
            items = store.loadBetItems();
        } catch (Exception ex) {
            items = new ArrayList<LotteryRef>();
            Log.e(TAG, "Error loading MyGameLrcJSONManager:", ex);
        }
    }

    /**
     * Keeps the application context, so no Activity is held by the singleton; the lazy creation is
     * not synchronized.
     */
    public static LotteryConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new LotteryConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    public ArrayList<LotteryRef> getItems() {
        return items;
    }

    /**
     * Returns the first item whose lottery id equals the argument, or null if none does.
     */
    public LotteryRef findItemById(String id) {
        for (LotteryRef item: items) {
            if (item.getLotteryId().equals(id)) return item;
        }
        return null;
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Drops the singleton, so the next getInstance reloads from the store (as BuyCart.resetInstance).
     */
    public void reset() {
        instance = null;
    }

    public void addItem(LotteryRef item) {
        items.add(item);
    }

    /**
     * Returns false when the write throws, leaving the in-memory items as they were.
     */
    public boolean saveItems() {
        try {
            store.saveBetItems(items);
            Log.d(TAG, "mMyGameIdItems saved to file");
        } catch (Exception e) {
            Log.e(TAG, "Error saving MyGameIdItem:", e);
            return false;
        }
        return true;
    }
}

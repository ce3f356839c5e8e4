/*
 * Singleton holding the user's PlayType list, loaded from a JSON file that is chosen by
 * AppConfig.playTypeMode when the instance is constructed. The mutators change only the in-memory
 * list, and savePlayTypes writes the whole list back through the same LocalJsonStore. The mode is
 * read only in the constructor, so switching lottery type needs resetInstance before the next
 * getInstance call to load the matching file.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Context;
import android.util.Log;

import com.lanvonex.mobilebet.tianxiahui.model.LocalJsonStore;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;

import java.util.ArrayList;
import java.util.List;

public class BuyCart {
    private static final String TAG = BuyCart.class.getSimpleName();

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile BuyCart instance = null;
    private ArrayList<PlayType> playTypeItems;
    private LocalJsonStore store;

    /**
     * If loading throws, the list starts empty. If the LocalJsonStore constructor itself failed,
     * store stays null, and savePlayTypes then fails inside its try and returns false.
     */
    private BuyCart(Context context) {
        try {

            if(AppConfig.playTypeMode == 100){
                //时时彩
                store = new LocalJsonStore(context, "mySSCPlayType.json");
            } else if(AppConfig.playTypeMode == 101){
                //11选5
                store = new LocalJsonStore(context, "my11P5PlayType.json");
            } else if(AppConfig.playTypeMode == 102){
                //快乐10分
                store = new LocalJsonStore(context, "myKL10PlayType.json");
            } else {
                //默认时时彩
                store = new LocalJsonStore(context, "mySSCPlayType.json");
            }

            playTypeItems = store.loadLotteryItems();
        } catch (Exception ex) {
            playTypeItems = new ArrayList<PlayType>();
            Log.e(TAG, "Error loading MyPlayTypeLrcJSONManager:", ex);
        }
    }

    /**
     * Clears only the static reference; objects that callers already hold keep working on their
     * own list.
     */
    public void resetInstance(){
        instance = null;
    }

    /**
     * Linear scan that returns the first position whose code matches, or -1 if none matches.
     */
    public int indexOfPlayType(int playType) {
        int i = 0, len = playTypeItems.size();
        while (i < len) {
            if (playTypeItems.get(i).getCode() == playType) return i;
            i++;
        }
        return -1;
    }

    public static BuyCart getInstance(Context context) {
        if (instance == null) {
            synchronized (BuyCart.class) {
                if (instance == null) {
                    instance = new BuyCart(context);
                }
            }
        }
        return instance;
    }

    public List<PlayType> getPlayTypeItems() {
        return playTypeItems;
    }

    /**
     * Replaces the contents in place, so a list obtained earlier from getPlayTypeItems sees the
     * new items.
     */
    public synchronized void setPlayTypeItems(List<PlayType> serverItems) {
        if (playTypeItems != null) {
            playTypeItems.clear();
            playTypeItems.addAll(serverItems);
        }
    }

    public void clearPlayTypeItems() {
        playTypeItems.clear();
    }

    public synchronized void addPlayType(PlayType objPlayType) {
        if (playTypeItems != null)
            playTypeItems.add(objPlayType);
    }

    /**
     * List.remove uses equals and drops only the first matching entry.
     */
    public synchronized void removePlayType(PlayType objPlayType) {
        if (playTypeItems != null && playTypeItems.contains(objPlayType))
            playTypeItems.remove(objPlayType);
    }

    /**
     * 保存玩法数据
     */
    public synchronized boolean savePlayTypes() {
        try {
            store.saveLotteryItems(playTypeItems);
            Log.d(TAG, "mMyPlayTypeItems saved to file");
        } catch (Exception e) {
            Log.e(TAG, "Error saving PlayTypeItems:", e);
            return false;
        }
        return true;
    }
}

/*
 * Keeps one process-wide list of user notices. The list is loaded from the local file
 * ucNotice.json when the instance is first requested and is written back only when saveNotices is
 * called.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Context;
import android.util.Log;

import com.lanvonex.mobilebet.tianxiahui.model.LocalJsonStore;
import com.lanvonex.mobilebet.tianxiahui.model.entity.UserNotice;

import java.util.ArrayList;
import java.util.List;

public class UcNoticeManager {
	private static final String TAG = UcNoticeManager.class.getSimpleName();


	private static UcNoticeManager instance;
	public static UcNoticeManager getInstance(Context ctx) {
		if (instance == null) {
			// Only the application context is kept, so the singleton holds no reference to an
			// activity.
			instance = new UcNoticeManager(ctx.getApplicationContext());
		}
		return instance;
	}

	private LocalJsonStore mUCNoticeStore;
	private ArrayList<UserNotice> mUCNoticeIdItems;

	private UcNoticeManager(Context ctx) {
		try {
			mUCNoticeStore = new LocalJsonStore(ctx, "ucNotice.json");
			mUCNoticeIdItems = mUCNoticeStore.loadMatchItems();
		} catch (Exception e) {
			// A failed load starts the manager with an empty list instead of the saved notices.
			mUCNoticeIdItems = new ArrayList<UserNotice>();
			Log.e(TAG, "Error loading  UCNoticeLrcJSONManager:", e);
		}
	}

	public ArrayList<UserNotice> getNotices() {
		return mUCNoticeIdItems;
	}

	public void setNotices(List<UserNotice> notices) {
		// The same list object is refilled, so a list obtained earlier from getNotices sees the
		// new notices.
		mUCNoticeIdItems.clear();
		mUCNoticeIdItems.addAll(notices);
	}

	public boolean saveNotices() {
		try {
			// On failure this returns false and the in-memory list stays as it is.
			mUCNoticeStore.saveMatchItems(mUCNoticeIdItems);
			Log.d(TAG, "mUCNoticeIdItems saved to file");
		} catch (Exception e) {
			Log.e(TAG, "Error saving UCNoticeIdItem:", e);
			return false;
		}
		return true;
	}
	

}

/*
 * Static, mutable settings shared across the app: a server list, a support page address and the
 * active API base address.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import java.util.ArrayList;

public class AppConstants {
	public static ArrayList<String> serverList = new ArrayList<>();
	public static String customerServiceUrl = "http://www16.53kf.com/webCompany.php?style=1&arg=YOUR_53KF_ID"; //默认值

	/**
	 * Evaluated once at class load, right after serverList is created empty, so it starts as the
	 * fallback; later changes to serverList do not update it.
	 */
	public static String serverUrl = (serverList.size() > 0) ? serverList.get(0) : "http://api.example/ct-data-app/";

}

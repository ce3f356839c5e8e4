/*
 * Caches the display size and density in static fields; loadDisplayMetrics must run before
 * getWidth is called, or getWidth returns 0.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetrics {
	private static int screenHeight;
	private static int screenWidth;
	private static float density;	
	private static float scaledDensity;
	
	public static int getWidth(){return screenWidth;}
	
	/**
	 * Overwrites all four values from the context's current DisplayMetrics.
	 */
	public static void loadDisplayMetrics(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
	}
	
}

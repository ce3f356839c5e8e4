/*
 * init must run before getRequestQueue, which otherwise throws a RuntimeException.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 使用单例对象来保持RequestQueue对象
 */
public class RequestQueueHolder {
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        if (requestQueue == null) {
            // Checks again under the class lock, so two threads racing through init create only
            // one queue.
            synchronized (RequestQueueHolder.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context);
                }
            }
        }
        // Called on every init call, not only when the queue is first created.
        requestQueue.start();
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new RuntimeException("请先初始化mRequestQueue");
        }
        return requestQueue;
    }

}

/*
 * Handler singleton bound to the main looper that shows a custom toast for message code 30. It
 * passes arg1 to CustomToast.createLotteryToastById, and any other what value is ignored.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginStateListener;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ToastHandler extends Handler {
    private static ToastHandler instance = null;
    private static ArrayMap<String, WeakReference<RequestCallback>> listenerCache = new ArrayMap<String, WeakReference<RequestCallback>>();
    private static ArrayList<LoginStateListener> pendingItems = new ArrayList<LoginStateListener>();

    public ToastHandler(Looper looper) {
        super(looper);
    }


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    public static ToastHandler getInstance() {
        if (instance == null) {
            /* Create handlers on the main thread by default */
            instance = new ToastHandler(Looper.getMainLooper());
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 30:
                // The application instance serves as the context, so a toast can be shown without
                // an Activity.
                Toast toast = CustomToast.createLotteryToastById(MobileBetApplication.getInstance(), msg.arg1, Toast.LENGTH_SHORT);
                toast.show();
                break;
        }
    }
}

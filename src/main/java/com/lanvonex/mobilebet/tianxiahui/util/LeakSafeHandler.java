package com.lanvonex.mobilebet.tianxiahui.util;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LeakSafeHandler {

    private Lock lock = new ReentrantLock();
    // Head node of the callback list; shares the lock with its nodes.
    final CallbackNode callbackList = new CallbackNode(lock, null);

    final Handler.Callback callback = null;

    private final OwnerHandler handler = new OwnerHandler(this);

    /**
     * Subclasses must implement this to receive messages.
     */
    public void handleMessage(Message msg) {
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeCallbacks(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}

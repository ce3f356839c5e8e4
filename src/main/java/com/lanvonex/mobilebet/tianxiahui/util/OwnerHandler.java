/*
 * Forwards each message to a LeakSafeHandler held only weakly, so a pending message does not keep
 * its owner reachable. Messages that arrive after the owner is collected are dropped. Otherwise
 * the owner's callback field, when set, takes precedence over its handleMessage.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class OwnerHandler extends Handler {
    /**
     * Reference to the object that should handle the message lifecycle.
     */
    private final WeakReference<LeakSafeHandler> owner;

    OwnerHandler(LeakSafeHandler owner) {
        this.owner = new WeakReference<LeakSafeHandler>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        LeakSafeHandler o = owner.get();
        if (o != null) {
            if (o.callback != null) {
                o.callback.handleMessage(msg);
            } else {
                o.handleMessage(msg);
            }
        }
    }
}

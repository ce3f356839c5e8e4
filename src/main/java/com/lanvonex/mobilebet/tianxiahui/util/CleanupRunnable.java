/*
 * run reads both weakly held referents once and unlinks the node if it has not been collected. It
 * then runs the callback if that is still reachable; a collected callback leaves nothing to do
 * after the unlink.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.lang.ref.WeakReference;

/**
 * Runnable proxy that unlinks its node before running the wrapped callback.
 */
final class CleanupRunnable implements Runnable {

    private final WeakReference<Runnable> runnableRef;
    private final WeakReference<CallbackNode> nodeRef;

    CleanupRunnable(WeakReference<Runnable> callback, WeakReference<CallbackNode> node) {
        this.runnableRef = callback;
        this.nodeRef = node;
    }

    @Override
    public void run() {
        Runnable runnable = runnableRef.get();
        CallbackNode callbackNode = nodeRef.get();

        if (callbackNode != null) {
            callbackNode.unlink();
        }

        if (runnable != null) {
            runnable.run();
        }
    }
}

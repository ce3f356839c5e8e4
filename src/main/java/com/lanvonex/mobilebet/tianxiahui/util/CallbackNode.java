/*
 * A node in a doubly linked list of callbacks; every node in the list shares one lock, and links
 * change only while it is held. Each node builds a CleanupRunnable that holds weak references to
 * the node's runnable and to the node itself, and that unlinks the node when run.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

final class CallbackNode {
    final Runnable runnable;
    final CleanupRunnable cleanup;
    Lock lock;

    CallbackNode previous;
    CallbackNode next;

    public CallbackNode(Lock lock, Runnable runnable) {
        this.runnable = runnable;
        this.lock = lock;
        this.cleanup = new CleanupRunnable(
                new WeakReference<Runnable>(runnable), new WeakReference<CallbackNode>(this));
    }

    /**
     * Unlink this node from the linked list, then return the {@link #cleanup}
     * runnable object.
     */
    public CleanupRunnable unlink() {
        // Splices the neighbours around this node and then clears its own links, so a second
        // unlink finds both null and changes nothing.
        lock.lock();
        try {
            if (next != null) {
                next.previous = previous;
            }
            if (previous != null) {
                previous.next = next;
            }

            next = null;
            previous = null;
        } finally {
            lock.unlock();
        }

        return cleanup;
    }
}

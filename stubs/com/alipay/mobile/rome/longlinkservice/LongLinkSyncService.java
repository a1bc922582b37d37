/*
 * Stand-in for the host app's long-link sync channel: bundles register a callback per biz type;
 * the host (the start example, a test) pushes a server message with push, and the callback of
 * its biz gets it. Messages and commands reported received are counted.
 */
package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LongLinkSyncService {
    private final Map<String, ISyncCallback> callbacks = new ConcurrentHashMap<>();
    public final AtomicInteger received = new AtomicInteger();

    public void registerBizCallback(String biz, ISyncCallback callback) {
        callbacks.put(biz, callback);
    }

    public void unregisterBiz(String biz) {
        callbacks.remove(biz);
    }

    /** Delivers a message to its biz's callback; false when no callback is registered for it. */
    public boolean push(SyncMessage message) {
        ISyncCallback callback = callbacks.get(message.biz);
        if (callback == null) {
            return false;
        }
        callback.onReceiveMessage(message);
        return true;
    }

    public void reportCmdReceived(SyncCommand command) {
        received.incrementAndGet();
    }

    public void reportMsgReceived(SyncMessage message) {
        received.incrementAndGet();
    }
}

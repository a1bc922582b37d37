/*
 * Stand-in for the host app's task executor: a thread pool for execute, one worker thread for
 * executeSerially, and one background looper for delayed work.
 */
package com.alipay.mobile.common.task;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskExecutor {
    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private HandlerThread asyncThread;

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable, String threadName) {
        pool.execute(runnable);
    }

    public void executeSerially(Runnable runnable, String threadName) {
        serial.execute(runnable);
    }

    public synchronized Looper getAsyncLooper() {
        if (asyncThread == null) {
            asyncThread = new HandlerThread("AsyncTaskExecutor");
            asyncThread.start();
        }
        return asyncThread.getLooper();
    }
}

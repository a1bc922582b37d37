/*
 * Each task moves from PENDING to RUNNING when execute is called, and to FINISHED only once
 * onPostExecute has returned on the main thread. Each execute starts its own new thread.
 */
package com.sylatix.mpsdk.utils.task;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Supplies a new task on each call: onPreExecute runs on the calling thread, onRun on a worker
 * thread, and onPostExecute then on the main thread.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum AndroidMcbpAsyncTaskFactory implements McbpAsyncTaskFactory {
    INSTANCE;

    /**
     * These are the values that getState returns.
     */
    private static final int PENDING = 0;
    private static final int RUNNING = 1;
    private static final int FINISHED = 2;

    @Override
    public McbpAsyncTask getTask() {
        return new McbpAsyncTask() {
            private volatile int mState = PENDING;

            @Override
            public void execute(McbpTaskListener listener) {
                mState = RUNNING;
                listener.onPreExecute();
                // The handler is bound to the main looper, so the calling thread needs no looper
                // of its own.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    listener.onRun();
                    mainHandler.post(() -> {
                        listener.onPostExecute();
                        // If onRun throws, this never runs and the state stays RUNNING.
                        mState = FINISHED;
                    });
                }).start();
            }

            @Override
            public int getState() {
                return mState;
            }
        };
    }
}

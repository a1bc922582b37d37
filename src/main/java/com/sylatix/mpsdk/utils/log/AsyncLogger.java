/*
 * Each level method calls log, which maps the call to a MessageFilter and queues the matching call
 * on the delegate for one worker thread. The logger can be set or replaced at any time: log reads
 * the field once per message, so a message goes to the logger that was set when it was logged,
 * even if it is replaced before the worker gets to it.
 */
package com.sylatix.mpsdk.utils.log;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Passes each message to the logger that the host set, on one background thread so that the
 * caller never waits for it and the order of messages is kept. Without a logger messages are
 * dropped.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AsyncLogger implements McbpLogger {
    public enum MessageFilter {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        EXCEPTION
    }

    /**
     * The thread is a daemon, so messages still queued do not keep the JVM from exiting.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "McbpAsyncLogger");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volatile so that a logger set on one thread is seen by every thread that logs.
     */
    private volatile McbpLogger mMcbpLogger;

    public void setMcbpLogger(McbpLogger logger) {
        this.mMcbpLogger = logger;
    }

    @Override
    public void v(String logMessage, Object... arguments) {
        log(MessageFilter.VERBOSE, null, logMessage, arguments);
    }

    @Override
    public void d(String logMessage, Object... arguments) {
        log(MessageFilter.DEBUG, null, logMessage, arguments);
    }

    @Override
    public void i(String logMessage, Object... arguments) {
        log(MessageFilter.INFO, null, logMessage, arguments);
    }

    @Override
    public void w(String logMessage, Object... arguments) {
        log(MessageFilter.WARN, null, logMessage, arguments);
    }

    @Override
    public void e(String logMessage, Object... arguments) {
        log(MessageFilter.ERROR, null, logMessage, arguments);
    }

    @Override
    public void e(Throwable throwable, String logMessage, Object... arguments) {
        // EXCEPTION is the only filter that passes the throwable on to the delegate.
        log(MessageFilter.EXCEPTION, throwable, logMessage, arguments);
    }

    private void log(MessageFilter filter, Throwable throwable, String logMessage, Object... arguments) {
        // Read once into a local, so the null check and the later call on the worker use the same
        // logger.
        McbpLogger logger = mMcbpLogger;
        if (logger == null) {
            return;
        }
        // Only the array reference is queued, so arguments the caller changes after this call may
        // be formatted in their later state.
        mExecutor.execute(() -> {
            switch (filter) {
                case DEBUG:
                    logger.d(logMessage, arguments);
                    break;
                case ERROR:
                    logger.e(logMessage, arguments);
                    break;
                case EXCEPTION:
                    logger.e(throwable, logMessage, arguments);
                    break;
                case VERBOSE:
                    logger.v(logMessage, arguments);
                    break;
                case WARN:
                    logger.w(logMessage, arguments);
                    break;
                // INFO lands here.
                default:
                    logger.i(logMessage, arguments);
                    break;
            }
        });
    }
}

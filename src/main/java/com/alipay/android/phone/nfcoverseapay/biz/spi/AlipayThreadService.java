/*
 * Routes virtual-card work onto the framework's AsyncTaskExecutor, either concurrently or on its
 * serial queue. Each task's thread name is made distinct by appending a random long to the
 * caller's prefix.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.ThreadPoolService;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Random;

/**
 * Thread service for NFCcard.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipayThreadService implements ThreadPoolService {

    private Random random;

    /** constructor */
    public AlipayThreadService() {
        random = new Random();
    }

    /**
     * Create a random thread name.
     * 
     * @param prefix
     * @return
     */
    private String randomThreadName(String prefix) {
        // For prefix "sync" and a draw of -42 the name is "sync_-42". nextLong can be negative,
        // and names repeat only by chance.
        return prefix + "_" + random.nextLong();
    }

    /** work asynchronously */
    @Override
    public void execute(Runnable runnable, String threadName) {
        AsyncTaskExecutor.getInstance().execute(runnable, randomThreadName(threadName));
    }

    /** work serially */
    @Override
    public void executeSerially(Runnable runnable, String threadName) {
        AsyncTaskExecutor.getInstance().executeSerially(runnable, randomThreadName(threadName));
    }
}

package com.sylatix.mpsdk.utils.task;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Holds the factory that supplies the SDK's asynchronous tasks; the initializer sets it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class McbpTaskFactory {
    private static McbpAsyncTaskFactory sTaskFactory;

    public static void initializeAsyncEngine(McbpAsyncTaskFactory taskFactory) {
        sTaskFactory = taskFactory;
    }
}

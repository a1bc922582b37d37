/*
 * Supplies McbpAsyncTask instances through a single no-argument getTask method.
 */
package com.sylatix.mpsdk.utils.task;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public interface McbpAsyncTaskFactory
{
    public McbpAsyncTask getTask();
}

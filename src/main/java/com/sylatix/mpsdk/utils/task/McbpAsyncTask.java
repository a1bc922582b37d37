/*
 * Contract for a task that is started by passing a McbpTaskListener to execute and reports its
 * state as an int.
 */
package com.sylatix.mpsdk.utils.task;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public interface McbpAsyncTask
{
    
    void execute(McbpTaskListener task);
    
    int getState();

}

/*
 * Callback contract of three no-argument hooks, which an McbpAsyncTask receives through execute.
 */
package com.sylatix.mpsdk.utils.task;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public interface McbpTaskListener
{
    
    void onPreExecute();
    
    void onRun();
    
    void onPostExecute();

}

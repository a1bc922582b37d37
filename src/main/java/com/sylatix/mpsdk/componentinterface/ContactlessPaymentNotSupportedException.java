/*
 * Checked exception that carries only a message; because it extends Exception, callers must catch
 * or declare it.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ContactlessPaymentNotSupportedException extends Exception {
    public ContactlessPaymentNotSupportedException(String paramString)
    {
        super(paramString);
    }
}

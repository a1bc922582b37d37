/*
 * Unchecked exception that carries only a message string. Because it extends RuntimeException,
 * code that raises it needs no throws clause.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onNotReceivedApduWithinTimeLimit extends RuntimeException {
    public static ChangeQuickRedirect 支;

    public onNotReceivedApduWithinTimeLimit(String str) {
        super(str);
    }
}

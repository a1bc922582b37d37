/*
 * Creates a fresh tag model; the registry calls it for tags that have no model yet.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface values<T> {
    onNotReceivedApduWithinTimeLimit<T> processQrcTransaction();
}

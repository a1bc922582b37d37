/*
 * Unchecked exception for a payment context that cannot be handled; the given message is passed
 * through unchanged.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class UnsupportedPaymentContextException extends RuntimeException {
   public UnsupportedPaymentContextException(String message) {
      super(message);
   }
}

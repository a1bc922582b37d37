/*
 * Unchecked exception for a rejected PIN, built from either the PIN value itself or its length.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IllegalPinException extends RuntimeException {
   public IllegalPinException(String pin) {
      super("Unsupported PIN: " + pin);
   }

   /**
    * Only formats the message; the 4-8 byte range is stated here but not checked.
    */
   public IllegalPinException(int length) {
      super("Unsupported PIN length (" + length + "). Required: 4-8 bytes");
   }
}

/*
 * Unchecked exception for a wallet configuration that does not allow the requested operation.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IllegalWalletConfigurationException extends RuntimeException {
   public IllegalWalletConfigurationException(String message) {
      super(message);
   }

   /**
    * Joins both parts into one message, e.g. action "pay" and detail "no card" end in "(action is
    * pay, but no card)".
    */
   public IllegalWalletConfigurationException(String action, String detail) {
      super("Wallet application is not configured for the selected action. (action is " + action + ", but " + detail + ")");
   }
}

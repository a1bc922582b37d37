/*
 * Checked exception naming an expected Intent extra that was absent, so callers must declare or
 * catch it.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MissingIntentExtraException extends Exception {
   public MissingIntentExtraException(String extraName) {
      super("Missing Intent extra: " + extraName);
   }
}

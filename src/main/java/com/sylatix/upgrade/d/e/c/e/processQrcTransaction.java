/*
 * Getter-only contract for a digitized card: its id string, its maximum PIN try count, and two
 * nested modules typed processApdu and initCommandHandlers.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface processQrcTransaction {
  String getDigitizedCardId();

  processApdu getBusinessLogicModule();

  int getMaximumPinTry();

  initCommandHandlers getMppLiteModule();
}

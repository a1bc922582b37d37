/*
 * The entry point, whose one method returns the McbpInitializer builder from which an Mcbp
 * instance is created.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface MasterCardMobilePaymentLibrary
{
  public abstract McbpInitializer getMcbpInitializer();
}

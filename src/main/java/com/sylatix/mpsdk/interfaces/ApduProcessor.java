/*
 * The processor McbpImpl returns from getApduProcessor: each incoming byte array is answered with
 * a response byte array, and it has a separate deactivation hook.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface ApduProcessor
{
  public abstract byte[] processApdu(byte[] paramArrayOfByte);
  
  public abstract void processOnDeactivated();
}

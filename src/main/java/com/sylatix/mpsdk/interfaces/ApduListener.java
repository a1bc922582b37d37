/*
 * Optional transaction listener: it is told when a transaction starts, then gets the response
 * bytes of each select and read-record step, along with the aid or the sfi and record number, and
 * returns a byte array.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface ApduListener
{
  public abstract void onTransactionStarted();
  
  public abstract byte[] onSelectApdu(byte[] response, byte[] aid);
  
  public abstract byte[] onReadRecord(byte sfi, byte recordNumber, byte[] response);
}

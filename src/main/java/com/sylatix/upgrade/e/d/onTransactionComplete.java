/*
 * Serializable snapshot of any onTransactionProcessingFinished record: the constructor reads the
 * record number, SFI and value once, and the getters return the stored values. Each member first
 * offers its call to the static patch hook under ids "0" to "3". A result the patch supports
 * replaces the stored value.
 */
package com.sylatix.upgrade.e.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class onTransactionComplete implements com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished, Serializable {
  public static ChangeQuickRedirect 支;
  /**
   * Stores the record number.
   */
  private byte stopContactlessTransaction;
  /**
   * Stores the SFI.
   */
  private byte processDsrp;
  /**
   * Stores the value array exactly as the source returned it; this class makes no copy.
   */
  private byte[] processQrcTransaction;

  public onTransactionComplete(com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished record){
    if (支 != null) {
      ConstructorCode constructorCode = PatchProxy.proxy(支, "0", new Object[] { record });
      if (constructorCode != null) {
        constructorCode.afterSuper(this);
        // Patched construction returns early, so no getter of record is called and the fields keep
        // their defaults unless the patch sets them.
        return;
      }
    }
    this.stopContactlessTransaction = record.getRecordNumber();
    this.processDsrp = record.getSfi();
    this.processQrcTransaction = record.getRecordValue();
  }

  @Override
  public byte getRecordNumber(){
    if (支 != null) {
      // Byte.TYPE tells the hook that the return type is the primitive byte; a supported result
      // arrives boxed as a Byte and is unboxed.
      PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "1", Byte.TYPE);
      if (proxyResult.isSupported)
        return ((Byte)proxyResult.result).byteValue();
    }
    return this.stopContactlessTransaction;
  }

  @Override
  public byte[] getRecordValue(){
    if (支 != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
      if (proxyResult.isSupported)
        return (byte[])proxyResult.result;
    }
    // Returns the stored reference, so a caller that changes the array changes this object's value
    // too.
    return this.processQrcTransaction;
  }

  @Override
  public byte getSfi(){
    if (支 != null) {
      // Same boxed-Byte handling as getRecordNumber, under id "3".
      PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "3", Byte.TYPE);
      if (proxyResult.isSupported)
        return ((Byte)proxyResult.result).byteValue();
    }
    return this.processDsrp;
  }
}

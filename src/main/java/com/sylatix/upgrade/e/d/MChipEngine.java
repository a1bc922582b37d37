/*
 * Serializable snapshot of a processDsrp source: the constructor stores the additional check table
 * and CRM country code that the source returns, and the getters return those stored arrays. Each
 * member first offers its call to the static patch hook under ids "0" to "2", and a result the
 * patch supports wins.
 */
package com.sylatix.upgrade.e.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class MChipEngine implements com.sylatix.upgrade.d.e.c.e.processDsrp, Serializable
{
  public static ChangeQuickRedirect 支;
  /**
   * Holds the additional check table.
   */
  private byte[] processApdu;
  /**
   * Holds the CRM country code.
   */
  private byte[] processDsrp;

  public MChipEngine(com.sylatix.upgrade.d.e.c.e.processDsrp source)
  {
    if (支 != null)
    {
      ConstructorCode constructorCode = PatchProxy.proxy(支, "0", new Object[] { source });
      if (constructorCode != null)
      {
        constructorCode.afterSuper(this);
        // A patched constructor returns before the copy, so both fields stay null unless the patch
        // sets them.
        return;
      }
    }
    // source must be non-null here, or this line throws NullPointerException.
    this.processApdu = source.getAdditionalCheckTable();
    this.processDsrp = source.getCrmCountryCode();
  }

  @Override
  public byte[] getAdditionalCheckTable()
  {
    if (支 != null)
    {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
      if (proxyResult.isSupported)
        return (byte[])proxyResult.result;
    }
    return this.processApdu;
  }

  @Override
  public byte[] getCrmCountryCode()
  {
    if (支 != null)
    {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
      if (proxyResult.isSupported)
        return (byte[])proxyResult.result;
    }
    return this.processDsrp;
  }
}

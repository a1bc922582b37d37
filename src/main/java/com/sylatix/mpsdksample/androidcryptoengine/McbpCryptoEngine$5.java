/*
 * Holds the UMD and MD cryptograms of a transaction as a TransactionCryptograms value, set once at
 * construction and exposed by two getters. Each getter returns a patched value when the static
 * hook claims its id, and otherwise the stored array itself.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class McbpCryptoEngine$5
  implements TransactionCrypto.TransactionCryptograms
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The fields are declared md first. The patch constructor slots follow that order, unlike the
   * argument order of umd then md.
   */
  private byte[] mdCryptogram;
  private byte[] umdCryptogram;
  private McbpCryptoEngine cryptoEngine;

  public McbpCryptoEngine$5(McbpCryptoEngine cryptoEngine, byte[] umdCryptogram, byte[] mdCryptogram)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { cryptoEngine, umdCryptogram, mdCryptogram });
      if (code != null) {
        // With patch code, slot 0 fills mdCryptogram, slot 1 umdCryptogram and slot 2
        // cryptoEngine, so a patch must supply its values in that order.
        this.mdCryptogram = (byte[])code.getFieldValue(0);
        this.umdCryptogram = (byte[])code.getFieldValue(1);
        this.cryptoEngine = (McbpCryptoEngine)code.getFieldValue(2);
        code.afterSuper(this);
        return;
      }
    }
    this.cryptoEngine = cryptoEngine;
    this.umdCryptogram = umdCryptogram;
    this.mdCryptogram = mdCryptogram;
  }

  @Override
  public final byte[] getMdCryptogram()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    // Returns the same array reference the constructor received, without copying it.
    return this.mdCryptogram;
  }

  @Override
  public final byte[] getUmdCryptogram()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.umdCryptogram;
  }
}

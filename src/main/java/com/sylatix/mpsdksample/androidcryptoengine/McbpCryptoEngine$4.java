/*
 * Carries a pair of transaction cryptograms, UMD and MD, as a TransactionCryptograms value that
 * the constructor fills in once and two getters read back. Both getters consult the static patch
 * hook first, with ids "1" and "2", and otherwise return the stored arrays.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class McbpCryptoEngine$4
  implements TransactionCrypto.TransactionCryptograms
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the array reference passed in. Neither the constructor nor the getters copy it, so later
   * changes made by the caller or a reader show through this object.
   */
  private byte[] umdCryptogram;
  private byte[] mdCryptogram;
  private McbpCryptoEngine cryptoEngine;

  public McbpCryptoEngine$4(McbpCryptoEngine cryptoEngine, byte[] umdCryptogram, byte[] mdCryptogram)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Patch field slots map 0 to umdCryptogram, 1 to mdCryptogram and 2 to cryptoEngine. In that
      // case the argument assignments below are skipped.
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { cryptoEngine, umdCryptogram, mdCryptogram });
      if (code != null) {
        this.umdCryptogram = (byte[])code.getFieldValue(0);
        this.mdCryptogram = (byte[])code.getFieldValue(1);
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

/*
 * Wraps one McbpCryptoEngine behind the CryptoEngine interface, forwarding encryption, decryption,
 * MAC-key creation, key-string generation and deletion to it. Every call first asks the shared
 * static patch hook, passing a per-method id. A patch that reports support supplies the result and
 * the wrapped engine is bypassed; otherwise the engine does the work with the same arguments.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class McbpCryptoEngine$2
  implements CryptoEngine
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Never reassigned after construction. The unpatched encryption, decryption, MAC-key and delete
   * paths all call methods on it.
   */
  private McbpCryptoEngine cryptoEngine;

  public McbpCryptoEngine$2(McbpCryptoEngine cryptoEngine)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // When a patch returns constructor code, the engine is taken from its field slot 0 and
      // afterSuper completes setup, so the argument itself is not stored.
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { cryptoEngine });
      if (code != null) {
        this.cryptoEngine = (McbpCryptoEngine)code.getFieldValue(0);
        code.afterSuper(this);
        return;
      }
    }
    this.cryptoEngine = cryptoEngine;
  }

  @Override
  public final byte[] encryptData(String keyAlias, String algorithm, byte[] data)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { keyAlias, algorithm, data, String.class, String.class, byte[].class, byte[].class }, this, redirect, "1");
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.cryptoEngine.encryptData(keyAlias, algorithm, data);
  }

  @Override
  public final String generateKey()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
      if (result.isSupported) {
        return (String)result.result;
      }
    }
    // Unpatched, this delegates to the engine class's static deriveKey with the wrapped engine as
    // its argument.
    return McbpCryptoEngine.deriveKey(this.cryptoEngine);
  }

  @Override
  public final void generateMacKey(String keyAlias, String algorithm)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // The patch signature ends with void.class because nothing is returned. The engine's
    // generateMacKey runs only when no hook is set or the patch leaves id "3" unhandled.
    if ((redirect == null) || (!PatchProxy.proxy(new Object[] { keyAlias, algorithm, String.class, String.class, void.class }, this, redirect, "3").isSupported))
      this.cryptoEngine.generateMacKey(keyAlias, algorithm);
  }

  @Override
  public final void deleteKey(String keyAlias)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if ((redirect == null) || (!PatchProxy.proxy(keyAlias, this, redirect, "4", String.class, void.class).isSupported))
      this.cryptoEngine.deleteKey(keyAlias);
  }

  @Override
  public final byte[] unencryptData(String keyAlias, String algorithm, byte[] data)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Uses the same value-then-type packing as encryption, under id "5". A supported result is
      // cast to byte[] and returned as is.
      PatchProxyResult result = PatchProxy.proxy(new Object[] { keyAlias, algorithm, data, String.class, String.class, byte[].class, byte[].class }, this, redirect, "5");
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.cryptoEngine.unencryptData(keyAlias, algorithm, data);
  }
}

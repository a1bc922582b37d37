/*
 * Adapts a McbpCryptoEngine to the CryptoEngine interface by keeping one engine reference and
 * forwarding encryption, decryption, key creation and deletion to it. Each method first consults
 * the static patch hook with its own id, "0" for the constructor through "5". When a patch claims
 * the call, its result is returned and the engine is never reached.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class McbpCryptoEngine$1
  implements CryptoEngine
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Target of every unpatched call. It is assigned once, either from the argument or from the
   * patch's field slot 0.
   */
  private McbpCryptoEngine cryptoEngine;

  public McbpCryptoEngine$1(McbpCryptoEngine cryptoEngine)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // A non-null ConstructorCode means a patch supplies the constructor: the field comes from
      // slot 0, afterSuper runs, and the plain assignment below is skipped.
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
      // Packs the three argument values, then their parameter types, then the byte[] return type,
      // so the patch can match this signature.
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
    // Unpatched, the key string comes from the static deriveKey helper applied to the wrapped
    // engine rather than from an instance method.
    return McbpCryptoEngine.deriveKey(this.cryptoEngine);
  }

  @Override
  public final void generateMacKey(String keyAlias, String algorithm)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if ((redirect == null) || (!PatchProxy.proxy(new Object[] { keyAlias, algorithm, String.class, String.class, void.class }, this, redirect, "3").isSupported))
      this.cryptoEngine.generateKey(keyAlias, algorithm);
  }

  @Override
  public final void deleteKey(String keyAlias)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // Short-circuit: with no hook the proxy is never called. With a hook, the engine deletes the
    // alias only if the patch does not claim id "4".
    if ((redirect == null) || (!PatchProxy.proxy(keyAlias, this, redirect, "4", String.class, void.class).isSupported))
      this.cryptoEngine.deleteKey(keyAlias);
  }

  @Override
  public final byte[] unencryptData(String keyAlias, String algorithm, byte[] data)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { keyAlias, algorithm, data, String.class, String.class, byte[].class, byte[].class }, this, redirect, "5");
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.cryptoEngine.unencryptData(keyAlias, algorithm, data);
  }
}

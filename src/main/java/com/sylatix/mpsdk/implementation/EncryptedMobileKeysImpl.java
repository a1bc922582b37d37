/*
 * Holds one key set id and its three encrypted keys (MAC, transport and DEK), together with the
 * CommunicationParametersImpl passed as owner, and returns each through a final getter.
 * CommunicationParametersImpl.getEncryptedMobileKeys builds it from database reads, and
 * hasCommunicationParameters checks its getters for missing parts. No setter exists, so the values
 * are fixed at construction. The key objects are the caller's own references, not copies.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public final class EncryptedMobileKeysImpl
  implements RMKekEncryptedMobileKeys
{
  /**
   * Shared by all instances; when set, the constructor and the getters try the patch first.
   */
  public static ChangeQuickRedirect 支;
  private CommunicationParametersImpl owner;
  private String keySetId;
  private RMKekEncryptedData encryptedMacKey;
  private RMKekEncryptedData encryptedTransportKey;
  private RMKekEncryptedData encryptedDek;

  /**
   * The order is MAC key, transport key, DEK. All three share one type, so a swapped call still
   * compiles and silently stores the wrong key.
   */
  public EncryptedMobileKeysImpl(CommunicationParametersImpl owner, String keySetId, RMKekEncryptedData encryptedMacKey, RMKekEncryptedData encryptedTransportKey, RMKekEncryptedData encryptedDek)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { owner, keySetId, encryptedMacKey, encryptedTransportKey, encryptedDek });
      if (code != null)
      {
        // the patch hands back the field values in its own order
        this.encryptedMacKey = (RMKekEncryptedData) code.getFieldValue(0);
        this.encryptedDek = (RMKekEncryptedData) code.getFieldValue(1);
        this.keySetId = (String) code.getFieldValue(2);
        this.encryptedTransportKey = (RMKekEncryptedData) code.getFieldValue(3);
        this.owner = (CommunicationParametersImpl) code.getFieldValue(4);
        // afterSuper runs only after all five fields are copied from the patch, so the patched
        // path still leaves a filled object.
        code.afterSuper(this);
        return;
      }
    }
    this.owner = owner;
    this.keySetId = keySetId;
    this.encryptedMacKey = encryptedMacKey;
    this.encryptedTransportKey = encryptedTransportKey;
    this.encryptedDek = encryptedDek;
  }

  @Override
  public final RMKekEncryptedData getEncryptedDek()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", RMKekEncryptedData.class);
      if (result.isSupported) {
        return (RMKekEncryptedData) result.result;
      }
    }
    // Returns the stored reference; a null given to the constructor comes back as null, which
    // hasCommunicationParameters treats as incomplete.
    return this.encryptedDek;
  }

  @Override
  public final RMKekEncryptedData getEncryptedMacKey()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", RMKekEncryptedData.class);
      if (result.isSupported) {
        return (RMKekEncryptedData) result.result;
      }
    }
    return this.encryptedMacKey;
  }

  @Override
  public final RMKekEncryptedData getEncryptedTransportKey()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", RMKekEncryptedData.class);
      if (result.isSupported) {
        return (RMKekEncryptedData) result.result;
      }
    }
    return this.encryptedTransportKey;
  }

  @Override
  public final String getKeySetId()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    // A null or empty id here also makes hasCommunicationParameters report false.
    return this.keySetId;
  }
}

/*
 * Saves and loads remote management parameters through the McbpDataBase given to the constructor:
 * a key set id, three encrypted keys stored under the names DEK_KEY, MAC_KEY and TRANSPORT_KEY,
 * and a service URL. getEncryptedMobileKeys reads the keys for the current key set id and wraps
 * them in an EncryptedMobileKeysImpl. hasCommunicationParameters builds on that read.
 * setCommunicationParameters writes the three keys and then the URL, adding an https prefix when
 * the URL needs one. The key read and the combined write both run under one static lock.
 */
package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public class CommunicationParametersImpl
  implements CommunicationParametersProvider
{
  /**
   * When set, the constructor and every method pass the call to PatchProxy first; when null, the
   * normal body runs.
   */
  public static ChangeQuickRedirect 支;
  /**
   * Static, so a write in one instance and a read in another still exclude each other.
   */
  private static final Object LOCK = new Object();
  private LogUtils logger;
  private McbpDataBase database;

  public CommunicationParametersImpl(McbpDataBase database)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // A non-null ConstructorCode ends construction after afterSuper, leaving logger and database
      // unset.
      ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[] { database });
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
    this.logger = DataUtils.createLogger(CommunicationParametersImpl.class, new StringBuilder("SDK | "));
    this.database = database;
  }

  @Override
  public RMKekEncryptedMobileKeys getEncryptedMobileKeys()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", RMKekEncryptedMobileKeys.class);
      if (result.isSupported) {
        return (RMKekEncryptedMobileKeys) result.result;
      }
    }
    synchronized (LOCK)
    {
      // The key set id is the lookup key for all three keys; a null or empty id means nothing is
      // stored, so null is returned.
      String keySetId = this.database.getMobileKeySetId();
      if (TextUtils.isEmpty(keySetId)) {
        return null;
      }
      RMKekEncryptedData encryptedDek = this.database.getEncryptedMobileKey(keySetId, "DEK_KEY");
      Utils.fromByteArrayToHexString(encryptedDek.getEncryptedData());

      RMKekEncryptedData encryptedMacKey = this.database.getEncryptedMobileKey(keySetId, "MAC_KEY");
      Utils.fromByteArrayToHexString(encryptedMacKey.getEncryptedData());

      RMKekEncryptedData encryptedTransportKey = this.database.getEncryptedMobileKey(keySetId, "TRANSPORT_KEY");
      Utils.fromByteArrayToHexString(encryptedTransportKey.getEncryptedData());

      // The constructor takes the MAC key, transport key and DEK in that order, unlike the order
      // of the reads above.
      EncryptedMobileKeysImpl mobileKeys = new EncryptedMobileKeysImpl(this, keySetId, encryptedMacKey, encryptedTransportKey, encryptedDek);

      return mobileKeys;
    }
  }

  @Override
  public String getRemoteManagementServiceUrl()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    return this.database.getRemoteManagementUrl();
  }

  @Override
  public boolean hasCommunicationParameters()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    try
    {
      RMKekEncryptedMobileKeys mobileKeys = getEncryptedMobileKeys();
      if (mobileKeys == null) {
        return false;
      }
      // Complete only when all four parts are present: a non-empty key set id and each of the
      // three encrypted keys.
      boolean complete = !TextUtils.isEmpty(mobileKeys.getKeySetId()) && mobileKeys.getEncryptedMacKey() != null && mobileKeys.getEncryptedTransportKey() != null && mobileKeys.getEncryptedDek() != null;

      return complete;
    }
    catch (Exception e)
    {
      // a GeneralSecurityException counts as missing parameters, anything else propagates
      if (e instanceof GeneralSecurityException) {
        return false;
      }
      throw e;
    }
  }

  @Override
  public void setCommunicationParameters(RMKekEncryptedMobileKeys mobileKeys, String url)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      Object[] args = new Object[] { mobileKeys, url, RMKekEncryptedMobileKeys.class, String.class, void.class };
      if (PatchProxy.proxy(args, this, redirect, "5").isSupported) {
        return;
      }
    }
    mobileKeys.getKeySetId();

    Utils.fromByteArrayToHexString(mobileKeys.getEncryptedDek().getEncryptedData());

    Utils.fromByteArrayToHexString(mobileKeys.getEncryptedMacKey().getEncryptedData());

    Utils.fromByteArrayToHexString(mobileKeys.getEncryptedTransportKey().getEncryptedData());

    // All three key writes and the URL write happen under LOCK, so a getEncryptedMobileKeys call
    // in any instance waits until the whole update is done.
    synchronized (LOCK)
    {
      this.database.saveEncryptedMobileKey(mobileKeys.getKeySetId(), "DEK_KEY", mobileKeys.getEncryptedDek());

      this.database.saveEncryptedMobileKey(mobileKeys.getKeySetId(), "MAC_KEY", mobileKeys.getEncryptedMacKey());

      this.database.saveEncryptedMobileKey(mobileKeys.getKeySetId(), "TRANSPORT_KEY", mobileKeys.getEncryptedTransportKey());

      if (!Pattern.matches("(\\W*((?i)https?(?-i))\\W*:\\/\\/?).*$", url)) {
        url = "https://" + url;
      }
      this.database.saveRemoteManagementUrl(url);
    }
  }
}

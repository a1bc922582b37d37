/*
 * Contract for a key-backed crypto service: encrypt and decrypt byte arrays with a key chosen by
 * alias and id, create keys and MAC keys, and delete a key by alias.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface CryptoEngine
{
  public abstract byte[] unencryptData(String keyAlias, String keyId, byte[] data);

  public abstract byte[] encryptData(String keyAlias, String keyId, byte[] data);

  public abstract String generateKey() throws java.security.GeneralSecurityException;

  public abstract void generateMacKey(String keyAlias, String keyId);

  public abstract void deleteKey(String keyAlias) throws java.security.KeyStoreException;
}

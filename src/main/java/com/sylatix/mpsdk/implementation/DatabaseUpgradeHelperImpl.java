/*
 * Holds the DatabaseUpgradeCrypto and mpaKey bytes given to the constructor and hands them back
 * through getters. It also turns loose field values into serialized records.
 * serializeTransactionCredential packs the credential fields into a getP1 object and returns the
 * bytes from getP1.toJson. serializeTransactionLog packs the log fields into a TransactionLogImpl
 * and returns the bytes from TransactionLogImpl.serialize. Only the two constructor values are
 * kept as state, so the methods can be called in any order. A patch set in the static redirect
 * field can answer any call in place of its body.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public class DatabaseUpgradeHelperImpl
  implements DatabaseUpgradeHelper
{
  public static ChangeQuickRedirect 支;
  private LogUtils logger;
  private DatabaseUpgradeCrypto upgradeCrypto;
  /**
   * Stored as given; getMpaKey returns this same array, not a copy.
   */
  private byte[] mpaKey;

  public DatabaseUpgradeHelperImpl(DatabaseUpgradeCrypto upgradeCrypto, byte[] mpaKey)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // On the patched path both fields stay null, and the getters return null unless they are
      // patched too.
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { upgradeCrypto, mpaKey });
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
    this.logger = DataUtils.createLogger(DatabaseUpgradeHelperImpl.class, new StringBuilder("SDK | "));
    this.upgradeCrypto = upgradeCrypto;
    this.mpaKey = mpaKey;
  }

  @Override
  public DatabaseUpgradeCrypto getDatabaseUpgradeCrypto()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", DatabaseUpgradeCrypto.class);
      if (result.isSupported) {
        return (DatabaseUpgradeCrypto) result.result;
      }
    }
    return this.upgradeCrypto;
  }

  @Override
  public byte[] getMpaKey()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    return this.mpaKey;
  }

  @Override
  public byte[] serializeTransactionCredential(String id, byte[] checksum, byte[] credential, byte[] atc, byte[] generateAppCryptogram, byte[] iccMasterKey, byte[] iccDynamicNumber, byte[] lastTransactionStatus, byte[] lastTransactionData, int applicationVersionNumber, byte[] entityCheckSum)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // Argument layout for the patch: the 11 values, then the 11 parameter classes, then
      // byte[].class for the return type, 23 entries in all.
      Object[] args = new Object[] { id, checksum, credential, atc, generateAppCryptogram, iccMasterKey, iccDynamicNumber, lastTransactionStatus, lastTransactionData, applicationVersionNumber, entityCheckSum, String.class, byte[].class, byte[].class, byte[].class, byte[].class, byte[].class, byte[].class, byte[].class, byte[].class, int.class, byte[].class, byte[].class };
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "3");
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    Utils.fromByteArrayToHexString(checksum);
    Utils.fromByteArrayToHexString(credential);
    Utils.fromByteArrayToHexString(atc);
    Utils.fromByteArrayToHexString(generateAppCryptogram);
    Utils.fromByteArrayToHexString(iccMasterKey);
    Utils.fromByteArrayToHexString(iccDynamicNumber);
    Utils.fromByteArrayToHexString(lastTransactionStatus);
    Utils.fromByteArrayToHexString(lastTransactionData);
    Utils.fromByteArrayToHexString(entityCheckSum);

    // Fields are passed in the method's own parameter order, ending with applicationVersionNumber
    // and entityCheckSum; getP1.toJson then produces the returned bytes.
    getP1 transactionCredential = new getP1(id, checksum, credential, atc, generateAppCryptogram, iccMasterKey, iccDynamicNumber, lastTransactionStatus, lastTransactionData, applicationVersionNumber, entityCheckSum);
    byte[] serialized = getP1.toJson(transactionCredential);
    Utils.fromByteArrayToHexString(serialized);

    return serialized;
  }

  @Override
  public byte[] serializeTransactionLog(String id, byte[] track1, long date, long amount, int atc, byte lastTransactionStatus, byte[] truncatedDc)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // Same layout as above: 7 values, 7 parameter classes, then byte[].class for the return, 15
      // entries in all. date, amount, atc and the status byte are boxed into the array.
      Object[] args = new Object[] { id, track1, date, amount, atc, lastTransactionStatus, truncatedDc, String.class, byte[].class, long.class, long.class, int.class, byte.class, byte[].class, byte[].class };
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "4");
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    Utils.fromByteArrayToHexString(track1);
    Utils.fromByteArrayToHexString(new byte[] { lastTransactionStatus });
    Utils.fromByteArrayToHexString(truncatedDc);

    // The longs, the int and the single status byte go in unchanged; TransactionLogImpl.serialize
    // turns the object into the returned bytes.
    TransactionLogImpl transactionLog = new TransactionLogImpl(id, track1, date, amount, atc, lastTransactionStatus, truncatedDc);

    byte[] serialized = TransactionLogImpl.serialize(transactionLog);
    Utils.fromByteArrayToHexString(serialized);

    return serialized;
  }
}

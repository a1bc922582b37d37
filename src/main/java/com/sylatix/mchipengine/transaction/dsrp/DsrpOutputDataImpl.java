/*
 * Carries a transaction's output data in the shape the DsrpOutputData interface expects. The
 * constructor stores its twelve arguments by reference. The getters either return stored values as
 * they are or convert the stored PAN, track 2 text, sequence byte and expiry date into byte arrays
 * on each call. toString writes the fields to the debug log, with PAN and track 2 masked and par
 * and transactionId left out, and returns only a fixed label. A static redirect may replace any
 * method body.
 */
package com.sylatix.mchipengine.transaction.dsrp;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")

public final class DsrpOutputDataImpl implements DsrpOutputData {
  /**
   * Static and shared; when non-null, PatchProxy may answer a call before the field-based body
   * runs.
   */
  public static ChangeQuickRedirect 支;

  /**
   * Kept as text; getPan encodes it with String.getBytes in the platform default charset, where
   * each digit becomes one byte under UTF-8.
   */
  private String pan;

  /**
   * A signed byte; getPanSequenceNumber rebuilds a byte array from it on every call, and toString
   * boxes it for logging.
   */
  private byte panSequenceNumber;

  /**
   * Used only through toHexString(), both by getExpirationDate and by toString, so a null date
   * makes both throw NullPointerException.
   */
  private MChipDate expiryDate;

  /**
   * This and the other byte[] fields hold the caller's arrays, and the getters hand back those
   * same arrays, so a change made by either side is seen by the other.
   */
  private byte[] transactionCryptogramData;

  private byte[] transactionAmount;

  private byte[] currencyCode;

  private int atc;

  private byte[] unpredictableNumber;

  /**
   * Text like pan: getTrack2EquivalentData encodes it with String.getBytes, and toString masks it.
   */
  private String track2Data;

  private CryptogramDataType cryptogramDataType;

  /**
   * par and transactionId are returned as stored and are never logged.
   */
  private byte[] par;

  private byte[] transactionId;

  public DsrpOutputDataImpl(String pan, byte panSequenceNumber, MChipDate expiryDate,
      byte[] transactionCryptogramData, byte[] transactionAmount, byte[] currencyCode, int atc,
      byte[] unpredictableNumber, String track2Data, CryptogramDataType cryptogramDataType,
      byte[] par, byte[] transactionId)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      // A patched constructor returns ConstructorCode; afterSuper runs, and every field stays at
      // its default (null or 0).
      ConstructorCode code = PatchProxy.proxy(redirect, "0",
          new Object[] { pan, Byte.valueOf(panSequenceNumber), expiryDate, transactionCryptogramData,
          transactionAmount, currencyCode, Integer.valueOf(atc), unpredictableNumber, track2Data,
          cryptogramDataType, par, transactionId });
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    this.pan = pan;
    this.panSequenceNumber = panSequenceNumber;
    this.par = par;
    this.expiryDate = expiryDate;
    this.transactionCryptogramData = transactionCryptogramData;
    this.transactionAmount = transactionAmount;
    this.currencyCode = currencyCode;
    this.atc = atc;
    this.unpredictableNumber = unpredictableNumber;
    this.track2Data = track2Data;
    this.cryptogramDataType = cryptogramDataType;
    this.transactionId = transactionId;
  }

  @Override
  public final CryptogramDataType getCryptogramDataType()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", CryptogramDataType.class);
      if (result.isSupported) {
        return (CryptogramDataType) result.result;
      }
    }
    return this.cryptogramDataType;
  }

  @Override
  public final byte[] getExpirationDate() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    // Converts the date's hex string through onWaitingForAuthenticationTimedOut.MChipEngine and
    // then processQrcTransaction on each call.
    return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine(this.expiryDate.toHexString()).processQrcTransaction();
  }

  @Override
  public final byte[] getPan() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    // A null pan throws NullPointerException here.
    return this.pan.getBytes();
  }

  @Override
  public final byte[] getPanSequenceNumber()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    // The single byte goes through processQrcTransaction(byte) and then processQrcTransaction() to
    // become a byte array.
    return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction(this.panSequenceNumber).processQrcTransaction();
  }

  @Override
  public final byte[] getPar()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    // The same reference passed to the constructor, so this is null if the caller passed null.
    return this.par;
  }

  @Override
  public final byte[] getTrack2EquivalentData()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    return this.track2Data.getBytes();
  }

  @Override
  public final byte[] getTransactionCryptogramData()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    return this.transactionCryptogramData;
  }

  @Override
  public final byte[] getTransactionId()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    return this.transactionId;
  }

  @Override
  public final String toString() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    // Fields are logged through separate d calls; the bracket in the PAN message and the closing
    // "]" mark the start and end of the record.
    MChipLogger logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    logger.d("mchipDsrpOutputData=");
    logger.d("[mPan=%s", new Object[] { redact(this.pan) });
    logger.d("mPanSequenceNumber=%s", new Object[] { Byte.valueOf(this.panSequenceNumber) });
    logger.d("mExpiryDate=%s", new Object[] { this.expiryDate.toHexString() });
    // Byte array fields become loggable text through processDsrp(...).processApdu().
    logger.d("mTransactionCryptogramData=%s", new Object[] { com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.transactionCryptogramData).processApdu() });
    logger.d("mTransactionAmount=%s", new Object[] { com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.transactionAmount).processApdu() });
    logger.d("mCurrencyCode=%s", new Object[] { com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.currencyCode).processApdu() });
    logger.d("mAtc=%s", new Object[] { Integer.valueOf(this.atc) });
    logger.d("mUnpredictableNumber=%s", new Object[] { com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.unpredictableNumber).processApdu() });
    // Masked like the PAN, while par and transactionId are left out of the log entirely.
    logger.d("mTrack2Data=%s", new Object[] { redact(this.track2Data) });
    logger.d("mCryptogramDataType=%s", new Object[] { this.cryptogramDataType });
    logger.d("]");

    // The returned string holds no field values; the details appear only in the log output above.
    return "DsrpOutputData";
  }

  // Card data is not written to the log in clear.
  private static String redact(String value) {
    // A null input stays null so the log shows its absence. Any non-null value, even an empty one,
    // becomes the same fixed mask, which hides both its content and its length.
    return value == null ? null : "****";
  }
}

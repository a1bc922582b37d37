/*
 * Gathers a transaction's data objects and serializes them into one byte sequence. The constructor
 * only stores its seventeen arguments. buildData turns each into tagged bytes in a fixed order,
 * wrapping the raw cryptogram, PAN and PAN sequence values with class-level tags and choosing the
 * CVM results entry from cvmResultsType. It then hands every piece, in list order, to a single
 * joined object that it returns. A static redirect, when set, may replace the constructor body or
 * buildData.
 */
package com.sylatix.mchipengine.transaction.dsrp;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.ArrayList;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")

public final class ApduCollector
{
  /**
   * Shared by all instances. While it is null, every method runs its own body; when set,
   * PatchProxy is consulted first and may supply the outcome instead.
   */
  public static ChangeQuickRedirect 支;
  // EMV tags: 9F26 application cryptogram, 9F34 CVM results, 5A PAN, 5F34 PAN sequence number
  private static onWaitingForAuthenticationTimedOut cryptogramTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[] { -97, 38 });
  /**
   * Built once when the class loads and shared by every instance's buildData.
   */
  private static onWaitingForAuthenticationTimedOut cvmResultsTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[] { -97, 52 });
  private static onWaitingForAuthenticationTimedOut panTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[] { 90 });
  private static onWaitingForAuthenticationTimedOut panSequenceTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[] { 95, 52 });
  /**
   * Raw value with no tag of its own; buildData pairs it with cryptogramTag.
   */
  private onWaitingForAuthenticationTimedOut cryptogramValue;
  /**
   * For atcValue, issuerDataValue and amountValue, buildData reaches the bytes through one extra
   * call each (processQrcTransaction, MChipEngine, stopContactlessTransaction) before getBytes.
   */
  private com.sylatix.mchipengine.d.a.processQrcTransaction atcValue;
  private com.sylatix.mchipengine.emvtags.b.b.processDsrp issuerDataValue;
  private TlvObject currencyCodeValue;
  private com.sylatix.mchipengine.emvtags.b.b.MChipEngine amountValue;
  /**
   * Not encoded itself; it only selects which fixed CVM results value buildData emits.
   */
  private com.sylatix.mchipengine.assessment.MChipEngine cvmResultsType;
  /**
   * TlvObject fields like this are serialized as given, so their tags come from whoever built
   * them.
   */
  private TlvObject unpredictableNumberValue;
  private TlvObject trackTwoValue;
  private TlvObject applicationProfileValue;
  private TlvObject terminalCapabilitiesValue;
  private TlvObject tvrValue;
  private TlvObject applicationPriority;
  /**
   * Raw like cryptogramValue; buildData pairs panData with panTag and panSequenceValue with
   * panSequenceTag.
   */
  private onWaitingForAuthenticationTimedOut panData;
  private onWaitingForAuthenticationTimedOut panSequenceValue;
  private TlvObject transactionDateValue;
  private TlvObject expiryData;
  private TlvObject counterValue;

  /**
   * Stores references only, with no checks, so a null argument is accepted here and only fails
   * later for the fields buildData dereferences directly.
   */
  public ApduCollector(onWaitingForAuthenticationTimedOut cryptogramValue, com.sylatix.mchipengine.d.a.processQrcTransaction atcValue, com.sylatix.mchipengine.emvtags.b.b.processDsrp issuerDataValue, TlvObject currencyCodeValue, com.sylatix.mchipengine.emvtags.b.b.MChipEngine amountValue, com.sylatix.mchipengine.assessment.MChipEngine cvmResultsType, TlvObject unpredictableNumberValue, TlvObject trackTwoValue, TlvObject applicationProfileValue, TlvObject terminalCapabilitiesValue, TlvObject tvrValue, TlvObject applicationPriority, onWaitingForAuthenticationTimedOut panData, onWaitingForAuthenticationTimedOut panSequenceValue, TlvObject transactionDateValue, TlvObject expiryData, TlvObject counterValue)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "1",
          new Object[] { cryptogramValue, atcValue, issuerDataValue, currencyCodeValue, amountValue,
          cvmResultsType, unpredictableNumberValue, trackTwoValue, applicationProfileValue,
          terminalCapabilitiesValue, tvrValue, applicationPriority, panData, panSequenceValue,
          transactionDateValue, expiryData, counterValue });
      // A returned ConstructorCode means the patch handled construction: afterSuper(this) runs and
      // the assignments below are skipped, leaving every field null.
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    this.cryptogramValue = cryptogramValue;
    this.atcValue = atcValue;
    this.issuerDataValue = issuerDataValue;
    this.currencyCodeValue = currencyCodeValue;
    this.amountValue = amountValue;
    this.cvmResultsType = cvmResultsType;
    this.unpredictableNumberValue = unpredictableNumberValue;
    this.trackTwoValue = trackTwoValue;
    this.applicationProfileValue = applicationProfileValue;
    this.terminalCapabilitiesValue = terminalCapabilitiesValue;
    this.tvrValue = tvrValue;
    this.applicationPriority = applicationPriority;
    this.panData = panData;
    this.panSequenceValue = panSequenceValue;
    this.transactionDateValue = transactionDateValue;
    this.expiryData = expiryData;
    this.counterValue = counterValue;
  }

  /**
   * Builds a fresh result from the current fields on each call; nothing is cached. Fields other
   * than cryptogramValue, cvmResultsType, panData and panSequenceValue are dereferenced directly,
   * so a null one throws NullPointerException.
   */
  public final onWaitingForAuthenticationTimedOut buildData()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
      if (result.isSupported) {
        return (onWaitingForAuthenticationTimedOut) result.result;
      }
    }
    // The order of additions is the order of the output: 17 entries, cryptogram first and counter
    // last, so reordering these lines changes the bytes produced.
    ArrayList<onWaitingForAuthenticationTimedOut> apduArray = new ArrayList<>();

    TlvObject data = new TlvObject(cryptogramTag, this.cryptogramValue);
    apduArray.add(data.getBytes());

    // atc is a scratch variable reused for every entry, not only this one.
    onWaitingForAuthenticationTimedOut atc = this.atcValue.processQrcTransaction().getBytes(); apduArray.add(atc);
    atc = this.issuerDataValue.MChipEngine().getBytes(); apduArray.add(atc);
    atc = this.currencyCodeValue.getBytes(); apduArray.add(atc);
    atc = this.amountValue.stopContactlessTransaction().getBytes(); apduArray.add(atc);

    // Reused for the CVM results, PAN and PAN sequence entries.
    TlvObject tempTlv = null;

    // CVM results depend on whether the consumer device CVM succeeded
    if ((this.cvmResultsType == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL) || (this.cvmResultsType == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL)) {
      // Only the two listed CDCVM states take this constant. Any other value takes the else
      // branch, including null, which the == comparison handles without throwing.
      tempTlv = new TlvObject(cvmResultsTag, onWaitingForAuthenticationTimedOut.MChipEngine("010002"));
    }
    else {
      tempTlv = new TlvObject(cvmResultsTag, onWaitingForAuthenticationTimedOut.MChipEngine("3F0002"));
    }
    atc = tempTlv.getBytes(); apduArray.add(atc);

    atc = this.unpredictableNumberValue.getBytes(); apduArray.add(atc);
    atc = this.trackTwoValue.getBytes(); apduArray.add(atc);
    atc = this.applicationProfileValue.getBytes(); apduArray.add(atc);
    atc = this.terminalCapabilitiesValue.getBytes(); apduArray.add(atc);
    atc = this.tvrValue.getBytes(); apduArray.add(atc);
    atc = this.applicationPriority.getBytes(); apduArray.add(atc);

    tempTlv = new TlvObject(panTag, this.panData);
    atc = tempTlv.getBytes(); apduArray.add(atc);

    tempTlv = new TlvObject(panSequenceTag, this.panSequenceValue);
    atc = tempTlv.getBytes(); apduArray.add(atc);

    atc = this.transactionDateValue.getBytes(); apduArray.add(atc);
    atc = this.expiryData.getBytes(); apduArray.add(atc);
    atc = this.counterValue.getBytes(); apduArray.add(atc);

    // Each entry's processQrcTransaction() output goes to joined.MChipEngine in list order, so
    // joined receives the entries in the sequence built above.
    onWaitingForAuthenticationTimedOut joined = onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
    for (onWaitingForAuthenticationTimedOut element : apduArray) joined.MChipEngine(element.processQrcTransaction());
    return joined;
  }
}

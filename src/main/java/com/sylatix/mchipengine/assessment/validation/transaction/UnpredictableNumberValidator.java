/*
 * Checks the unpredictable number of a DSRP context only. Its bytes are read as a base-16 string
 * through onWaitingForAuthenticationTimedOut, and TRANSACTION_CONDITIONS_NOT_ALLOWED is returned
 * when the number cannot be parsed, is zero, or is 4294967295 (all 32 bits set) or more. Every
 * other scope gets an empty list.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class UnpredictableNumberValidator
  extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
{
  @Override
  public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context)
  {
    ArrayList reasons = new ArrayList();
    try
    {
      if (context.MChipEngine() == CredentialsScope.DSRP)
      {
        // A string longer than 16 hex digits overflows a long and throws NumberFormatException,
        // which is caught below.
        long l = Long.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction().getUnpredictableNumber()).processApdu(), 16).longValue();
        // Example: "00000001" gives 1 and passes. "00000000" gives 0 and "FFFFFFFF" gives
        // 4294967295, and both are rejected.
        if ((l == 0L) || (l >= 4294967295L)) {
          reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
      }
    }
    catch (NumberFormatException e)
    {
      // A parse failure gets the same reason as a range failure, so the returned list cannot tell
      // the two apart.
      reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
    }
    return reasons;
  }
}

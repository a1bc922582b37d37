/*
 * Checks the country code of a DSRP or QRC context and returns TRANSACTION_CONDITIONS_NOT_ALLOWED
 * when parsing fails or the value lies outside 0 to 999. The code bytes are turned into a string
 * through onWaitingForAuthenticationTimedOut and parsed as base-16. DSRP returns early on a null
 * code, while QRC skips parsing on a null or empty code.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class CountryCodeValidator      extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
  {
    @Override
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context)
    {
      ArrayList reasons = new ArrayList();
      // Starts at 0, which is in range, so a skipped or failed parse adds nothing at the range
      // check.
      long l = 0L;
      try
      {
        if (context.MChipEngine() == CredentialsScope.DSRP) {
          byte[] countryCode = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction().getCountryCode();
          // A DSRP transaction without a country code is not checked
          if (countryCode == null) {
            return reasons;
          }
          // Integer.valueOf throws NumberFormatException for more than eight hex digits or for
          // anything above 7fffffff. Example: "0123" parses to 291 and passes, while "1000" parses
          // to 4096 and is rejected.
          l = Integer.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(countryCode).processApdu(), 16).intValue();
        }
        if (context.MChipEngine() == CredentialsScope.QRC)
        {
          QrcInputData qrcInputData = ((com.sylatix.mchipengine.f.a.processDsrp) context).processDsrp();
          // An empty array is skipped here as well as null, which leaves l at 0 and the list
          // empty.
          if ((qrcInputData.getCountryCode() != null) && (qrcInputData.getCountryCode().length > 0)) {
            l = Integer.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getCountryCode()).processApdu(), 16).intValue();
          }
        }
      }
      catch (NumberFormatException e)
      {
        // A parse failure adds only this one reason, because l keeps its starting value of 0.
        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
      }
      if ((l < 0L) || (l > 999L)) {
        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
      }
      return reasons;
    }
  }

/*
 * Works like the full assessment but with four transaction checks, leaving out the transaction
 * type and unpredictable number validators; the default engine rules are unchanged.
 */
package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.validation.transaction.AmountValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.CountryCodeValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.CurrencyCodeValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.TransactionDateValidator;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class PartialAssessment extends BaseAssessment {
    public PartialAssessment() {
        // This order fixes the order of reasons returned by processQrcTransaction.
        addApduItem(new AmountValidator());
        addApduItem(new CurrencyCodeValidator());
        addApduItem(new CountryCodeValidator());
        addApduItem(new TransactionDateValidator());
    }
}

/*
 * Checks six transaction fields through the rules run by processQrcTransaction: amount, currency
 * code, transaction type, country code, unpredictable number and date. These run on top of the six
 * default engine rules, which stay unchanged.
 */
package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.validation.transaction.UnpredictableNumberValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.AmountValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.CountryCodeValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.CurrencyCodeValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.TransactionDateValidator;
import com.sylatix.mchipengine.assessment.validation.transaction.TransactionTypeValidator;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class FullAssessment extends BaseAssessment {
    public FullAssessment() {
        // Registration order sets evaluation order, and so the order of distinct reasons in the
        // merged result.
        addApduItem(new AmountValidator());
        addApduItem(new CurrencyCodeValidator());
        addApduItem(new TransactionTypeValidator());
        addApduItem(new CountryCodeValidator());
        addApduItem(new UnpredictableNumberValidator());
        addApduItem(new TransactionDateValidator());
    }
}

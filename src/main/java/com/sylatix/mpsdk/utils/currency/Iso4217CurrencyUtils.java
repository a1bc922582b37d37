package com.sylatix.mpsdk.utils.currency;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Currency;

/**
 * Looks currencies up by their ISO 4217 numeric code.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class Iso4217CurrencyUtils {
    /**
     * The currency with the given numeric code, for example 840 gives USD; null when none has it.
     */
    public static Currency getCurrencyByCode(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }
        return null;
    }

    /**
     * An amount in minor units as a value in major units, for example 1234 in USD gives 12.34.
     */
    public static double convertAmountToDouble(long amount, Currency currency) {
        return amount / Math.pow(10, currency.getDefaultFractionDigits());
    }
}

/*
 * Decodes a payment's clear amounts, currency and merchant text into BigDecimal values. Each
 * amount is scaled to the currency's default fraction digits. Static helpers also format an amount
 * with its currency symbol. One constructor takes an amount already in minor units plus a numeric
 * currency code. The other reads byte fields from TransactionInformation and TerminalInformation,
 * turns them into strings, drops a leading zero and converts them through getBigDecimal. Both
 * constructors log and swallow any decoding exception, so a failed instance keeps null fields and
 * an exponent of 0.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import android.text.TextUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.currency.Iso4217CurrencyUtils;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.Model;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents the clear payment data of a transaction.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PaymentData extends Model<PaymentData> {
    /**
     * Patch hook shared by every instance; while it is null, each method runs its own body below
     * the check.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Amount in major units with scale equal to the currency exponent, e.g. 12.34; null if
     * decoding stopped before it was set.
     */
    private BigDecimal mAuthorizedAmount;
    private Currency mCurrency;
    /**
     * Default fraction digits of mCurrency; stays 0 if the currency step failed.
     */
    private int mCurrencyExponent;
    /**
     * Set only by the TransactionInformation constructor, so null for objects built from a raw
     * amount.
     */
    private BigDecimal mOtherAmount;
    /**
     * Built from terminal bytes with the platform default charset; null when that data is absent.
     */
    private String mMerchantAndLocation;

    /**
     *
     * @param amount authorised amount in minor currency units
     * @param currencyCode ISO 4217 numeric currency code
     */
    public PaymentData(long amount, int currencyCode) {
        // A non-null ConstructorCode means the patch has handled construction: afterSuper runs and
        // the constructor returns before any field is assigned.
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", new Object[]{Long.valueOf(amount), Integer.valueOf(currencyCode)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        try {
            WLog.d(this, "code=" + currencyCode + " transAmount=" + amount);

            // Resolve the ISO 4217 currency
            mCurrency = Iso4217CurrencyUtils.getCurrencyByCode(currencyCode);
            mCurrencyExponent = mCurrency.getDefaultFractionDigits();

            // The exponent is both the divisor power and the final scale: amount 1234 with
            // exponent 2 gives 1234 / 100 = 12.34 at scale 2, and with exponent 0 stays 1234.
            mAuthorizedAmount = getBigDecimal(String.valueOf(amount), mCurrency, mCurrencyExponent);

            WLog.d(this, "authorizedAmount=" + mAuthorizedAmount.toPlainString());
        }

        catch (Exception ignore) {
            // Any exception from the currency lookup or the conversion ends decoding here; fields
            // after the failing step keep their defaults and the object is still returned.
            WLog.e(this, "Failed to decode PaymentData", ignore);
        }
    }

    public PaymentData(TransactionInformation transactionInformation, TerminalInformation terminalInformation) {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1", new Object[]{transactionInformation, terminalInformation});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        try {
            // The currency string is later parsed with Integer.parseInt and the amounts with
            // BigDecimal, so ByteArray's string form must be plain decimal digits or the outer
            // catch fires.
            String currencyCode = getStringFromByteArray(transactionInformation.getCurrencyCode());
            // Only one leading '0' is dropped; BigDecimal accepts the rest, so "000000001500"
            // becomes "00000001500" and parses as 1500.
            String authorizedAmount = stripLeadingZeros(getStringFromByteArray(transactionInformation.getAuthorizedAmount()));
            String otherAmount = stripLeadingZeros(getStringFromByteArray(transactionInformation.getOtherAmount()));

            // Kept in its own try so a null TerminalInformation or null merchant bytes, which make
            // this line throw NullPointerException, only leave mMerchantAndLocation null instead
            // of aborting the amount decoding.
            try {
                mMerchantAndLocation = new String(terminalInformation.getMerchantAndLocation());
            }
            catch (NullPointerException ignore) {
            }

            WLog.d(this, "code=" + currencyCode +
                    " authAmount=" + authorizedAmount +
                    " otherAmount=" + otherAmount);

            // Resolve the ISO 4217 currency
            mCurrency = Iso4217CurrencyUtils.getCurrencyByCode(Integer.parseInt(currencyCode));
            mCurrencyExponent = mCurrency.getDefaultFractionDigits();

            mAuthorizedAmount = getBigDecimal(authorizedAmount, mCurrency, mCurrencyExponent);
            // An empty otherAmount string makes BigDecimal throw, which skips the log below but
            // leaves mAuthorizedAmount already set.
            mOtherAmount = getBigDecimal(otherAmount, mCurrency, mCurrencyExponent);

            // toString writes the full field dump to the debug log itself and returns only the
            // class name, so this line logs both.
            WLog.d(this, toString());
        }
        catch (Exception ignore) {
            WLog.e(this, "Failed to decode PaymentData", ignore);
        }
    }


    /**
     * Turns a decimal string in minor units into major units by dividing by ten to the power
     * digits and rescaling to the currency's default fraction digits.
     */
    private BigDecimal getBigDecimal(String amount, Currency currency, int digits) {
        if (instantRunRedirect != null) {
            // The patch receives the arguments first, then their parameter types, then the return
            // type.
            Object[] enterParamArray = new Object[7];
            enterParamArray[0] = amount;
            enterParamArray[1] = currency;
            enterParamArray[2] = digits;
            enterParamArray[3] = String.class;
            enterParamArray[4] = Currency.class;
            enterParamArray[5] = int.class;
            enterParamArray[6] = BigDecimal.class;
            PatchProxyResult proxyResult = PatchProxy.proxy(enterParamArray, this, instantRunRedirect, "3");
            if (proxyResult.isSupported) {
                return (BigDecimal) proxyResult.result;
            }
        }
        // Division by a power of ten always terminates, so divide without a MathContext does not
        // throw here. Example: "0150" with 2 digits becomes "150", 150 / 100 = 1.5, and
        // setScale(2) gives 1.50.
        return new BigDecimal(stripLeadingZeros(amount))
                .divide(new BigDecimal(Math.pow(10.0D, digits)))
                .setScale(currency.getDefaultFractionDigits());
    }


    /**
     * Prints the amount with the currency's default number of decimals, then prefixes the symbol
     * and a space, e.g. 12.5 with 2 digits and symbol "S" gives "S 12.50". A null currency gives 0
     * decimals and no prefix, e.g. 7.0 gives "7".
     */
    private static String getDisplayableAmountAndCurrency(double amount, Currency currency) {
        if (instantRunRedirect != null) {
            Object[] enterParamArray = new Object[5];
            enterParamArray[0] = Double.valueOf(amount);
            enterParamArray[1] = currency;
            enterParamArray[2] = double.class;
            enterParamArray[3] = Currency.class;
            enterParamArray[4] = String.class;
            PatchProxyResult proxyResult = PatchProxy.proxy(enterParamArray, null, instantRunRedirect, "5");
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        int digits = 0;
        String symbol = null;

        if (currency != null) {
            // Currency.getSymbol uses the default locale, so the same currency may show a symbol
            // on one device and its code on another.
            symbol = currency.getSymbol();
            digits = currency.getDefaultFractionDigits();
        }

        // Create a formatted amount
        StringBuilder sb = new StringBuilder();
        // Builds a format pattern such as "%.2f" from the fraction digits.
        sb.append("%.").append(digits).append("f");

        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale.
        String displayableAmount = String.format(Locale.ENGLISH, sb.toString(), amount);

        StringBuilder returned = new StringBuilder();
        if (symbol == null) {
            return displayableAmount;
        } else {
            returned.append(symbol);
        }

        returned.append(" ").append(displayableAmount);

        return returned.toString();
    }


    /**
     * The output format is whatever ByteArray's toString produces.
     */
    private String getStringFromByteArray(byte[] byteArray) {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(byteArray, this, instantRunRedirect, "8", byte[].class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return ByteArray.of(byteArray).toString();
    }


    /**
     * Formats a minor-unit amount string for display, using the currency named by a numeric code
     * string. A null or empty code returns "0.00" without reading the amount. Otherwise
     * non-numeric input raises NumberFormatException to the caller, because nothing here catches
     * it.
     */
    public static String parseAmount(String amount, String currencyCode) {
        if (instantRunRedirect != null) {
            Object[] enterParamArray = new Object[5];
            enterParamArray[0] = amount;
            enterParamArray[1] = currencyCode;
            enterParamArray[2] = String.class;
            enterParamArray[3] = String.class;
            enterParamArray[4] = String.class;
            PatchProxyResult proxyResult = PatchProxy.proxy(enterParamArray, null, instantRunRedirect, "9");
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        if (!TextUtils.isEmpty(currencyCode)) {
            Currency currency = Iso4217CurrencyUtils.getCurrencyByCode(Integer.parseInt(currencyCode));
            return getDisplayableAmountAndCurrency(Iso4217CurrencyUtils.convertAmountToDouble(Long.parseLong(amount), currency), currency);
        } else {
            return "0.00";
        }
    }


    private static String resolveNumericCode(String iso4217) {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(iso4217, null, instantRunRedirect, "10", String.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        try {
            Matcher matcher = Pattern
                    .compile("^0+(\\d{3})$")
                    .matcher(iso4217);

            if (matcher.find()) {
                return matcher.group(1);
            }
        }

        catch (Exception e) {
            WLog.e(PaymentData.class.getSimpleName(), "Failed to read iso4217 values", e);
        }

        return iso4217;
    }


    /**
     * Removes a single leading '0' only, e.g. "007" becomes "07"; the remaining zeros do not
     * affect the BigDecimal parsing that follows. A null str throws NullPointerException.
     */
    private static String stripLeadingZeros(String str) {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(str, null, instantRunRedirect, "11", String.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return str.replaceAll("^0", "");
    }


    // ==================================================================================================================

    /**
     * Returns the authorized amount.
     */
    public final BigDecimal getAuthorizedAmount() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "2", BigDecimal.class);
            if (proxyResult.isSupported) {
                return (BigDecimal) proxyResult.result;
            }
        }
        // Null when decoding failed before the amount was set.
        return mAuthorizedAmount;
    }

    /**
     * Returns the payment currency.
     */
    public final Currency getCurrency() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "4", Currency.class);
            if (proxyResult.isSupported) {
                return (Currency) proxyResult.result;
            }
        }
        return mCurrency;
    }

    public final String getMerchantAndLocation() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "6", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Null for objects built from a raw amount or when terminal data was missing.
        return mMerchantAndLocation;
    }

    /**
     * Returns the other amount.
     */
    public final BigDecimal getOtherAmount() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "7", BigDecimal.class);
            if (proxyResult.isSupported) {
                return (BigDecimal) proxyResult.result;
            }
        }
        // Always null for objects built from a raw amount and currency code.
        return mOtherAmount;
    }

    @Override
    public final String toString() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "12", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }

        // Any field that was not decoded, or is absent, prints as "null".
        StringBuilder returned = new StringBuilder();
        returned.append("PaymentData {")
                .append("amount=").append(mAuthorizedAmount).append(", ")
                .append("otherAmount=").append(mOtherAmount).append(", ")
                .append("currency=").append(mCurrency == null ? null : mCurrency.getCurrencyCode()).append(", ")
                .append("currencyExponent=").append(mCurrencyExponent).append(", ")
                .append("merchantAndLocation=").append(mMerchantAndLocation).append("}");

        // The full description goes only to the debug log.
        WLog.d(this, "" + returned);

        // Callers receive just "PaymentData", never the field values.
        return PaymentData.class.getSimpleName();
    }


}

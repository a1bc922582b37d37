/*
 * Carries the inputs of a QRC transaction as a QrcInputData value: amount, currency code, country
 * code and transaction date as byte arrays, plus a boxed epoch time in seconds. The five-argument
 * constructor stores the caller's arrays as given, and each getter hands back that same reference,
 * so later changes to an array show through the getters. Each constructor and method first
 * consults the static patchRedirect hook, and a patch result takes the place of the method's own
 * body. toString writes the fields to the engine logger and returns only a fixed label.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;

/**
 * This class represents input data for QRC transaction.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class initCommandHandlers implements QrcInputData {
    /**
     * These five fields stay null after the no-argument constructor, because it assigns nothing.
     */
    private byte[] amount;
    private byte[] currencyCode;
    private byte[] countryCode;
    private byte[] transactionDate;
    /**
     * Boxed, so a missing time is represented by null rather than zero.
     */
    private Long epochTimeInSeconds;
    /**
     * Static patch hook shared by all instances; while it is null, every constructor and method
     * here runs its own body unchanged.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Constructor
     */
    public initCommandHandlers() {
        if (patchRedirect != null) {
            // A non-null ConstructorCode means the patch supplies the construction, so afterSuper
            // runs on this instance and the constructor returns early.
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Constructor
     *
     * @param amount              the transaction amount
     * @param currencyCode        the transaction currency code
     * @param countryCode         the transaction country code
     * @param transactionDate     transaction date
     * @param epochTimeInSeconds  transaction time in seconds since the epoch
     */
    public initCommandHandlers(byte[] amount, byte[] currencyCode, byte[] countryCode, byte[] transactionDate, Long epochTimeInSeconds) {
        if (patchRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "1", new Object[]{amount, currencyCode, countryCode, transactionDate, epochTimeInSeconds});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                // Returning here skips the assignments below, so a patched construction leaves all
                // five fields null unless the patch sets them.
                return;
            }
        }
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.countryCode = countryCode;
        this.transactionDate = transactionDate;
        this.epochTimeInSeconds = epochTimeInSeconds;
    }

    @Override
    public final byte[] getAmount() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "2", byte[].class);
            // Only a result flagged isSupported overrides the getter; otherwise the stored field
            // is returned even when a hook is installed.
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.amount;
    }

    @Override
    public final byte[] getCountryCode() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "3", byte[].class);
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.countryCode;
    }

    @Override
    public final byte[] getCurrencyCode() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "4", byte[].class);
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.currencyCode;
    }

    @Override
    public final Long getEpochTimeInSeconds() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "5", Long.class);
            if (patchProxyResult.isSupported) {
                return (Long) patchProxyResult.result;
            }
        }
        // Can be null after the no-argument constructor, after a patched construction, or when
        // null was passed in.
        return this.epochTimeInSeconds;
    }

    @Override
    public final byte[] getTransactionDate() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "6", byte[].class);
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.transactionDate;
    }

    @Override
    public final String toString() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "7", String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // Each field goes out as its own debug line rather than into the returned string,
        // bracketed by the '[' in the first field line and the closing ']' line.
        MChipLogger logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d("initCommandHandlers=");
        // Shared null placeholder: the first three lines log it for an absent field, and it only
        // becomes the date text after those three lines are written.
        String str = null;
        logger.d("[mTransactionAmount=%s", new Object[]{this.amount != null ? onWaitingForAuthenticationTimedOut.processDsrp(this.amount).processApdu() : str});
        logger.d("mCurrencyCode= %s", new Object[]{this.currencyCode != null ? onWaitingForAuthenticationTimedOut.processDsrp(this.currencyCode).processApdu() : str});
        logger.d("mCountryCode=%s", new Object[]{this.countryCode != null ? onWaitingForAuthenticationTimedOut.processDsrp(this.countryCode).processApdu() : str});
        Object[] objArr = new Object[1];
        // The date is formatted through MChipDate instead of the byte-array helper used for the
        // other three arrays.
        if (this.transactionDate != null) {
            str = new MChipDate(this.transactionDate).toHexString();
        }
        objArr[0] = str;
        logger.d("mTransactionDate=%s", objArr);
        logger.d("mEpochTimeInSeconds=%s", this.epochTimeInSeconds);
        logger.d("]");
        // The same label is returned whatever the field values are, so string concatenation of
        // this object never shows the data; the values reach only the log.
        return "QrcInputData";
    }
}

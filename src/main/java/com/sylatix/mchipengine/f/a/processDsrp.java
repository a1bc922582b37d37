/*
 * Validates optional QRC transaction input and keeps an initCommandHandlers built from it,
 * reporting QRC as its credentials scope. processDsrp(QrcInputData) checks each non-empty field
 * through utils.MChipEngine.MChipEngine, builds an MChipDate from the date and bounds the epoch
 * time, turning any failure into IllegalArgumentException. It then formats the input for
 * processApdu.d and stores a fresh initCommandHandlers, which processDsrp() returns.
 */
package com.sylatix.mchipengine.f.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.c.initCommandHandlers;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends MChipEngine {
    public static ChangeQuickRedirect 支;
    /**
     * Null until processDsrp(QrcInputData) runs. Every such call that passes the checks replaces
     * it, with a no-argument instance when the input is null.
     */
    private initCommandHandlers stopContactlessTransaction;

    @Override
    public final CredentialsScope MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "1", new Class[0], CredentialsScope.class);
            if (proxy.isSupported) {
                return (CredentialsScope) proxy.result;
            }
        }
        return CredentialsScope.QRC;
    }

    public final initCommandHandlers processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "2", new Class[0], initCommandHandlers.class);
            if (proxy.isSupported) {
                return (initCommandHandlers) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }

    public final void processDsrp(QrcInputData qrcInputData) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{qrcInputData}, this, 支, "3", new Class[]{QrcInputData.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        // Null input skips every check. An empty currency, country or amount array skips only its
        // own check, so only non-empty fields are validated.
        if (qrcInputData != null) {
            try {
                if (qrcInputData.getCurrencyCode() != null && qrcInputData.getCurrencyCode().length > 0) {
                    com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(qrcInputData.getCurrencyCode());
                }
                if (qrcInputData.getCountryCode() != null && qrcInputData.getCountryCode().length > 0) {
                    com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(qrcInputData.getCountryCode());
                }
                // The amount is converted through onWaitingForAuthenticationTimedOut before its
                // check, whereas the currency and country codes are checked as raw arrays.
                if (qrcInputData.getAmount() != null && qrcInputData.getAmount().length > 0) {
                    com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getAmount()).processQrcTransaction());
                }
                // The MChipDate is discarded; what matters here is any exception its constructor
                // throws, which the catch below wraps.
                new MChipDate(qrcInputData.getTransactionDate());
                // Example: null, 0 or -5 pass and 1000 throws, while 1514764800 itself passes
                // because the bound is strict.
                Number epochTimeInSeconds = qrcInputData.getEpochTimeInSeconds();
                // Positive epoch times before 2018-01-01T00:00:00Z are rejected
                if (epochTimeInSeconds != null && epochTimeInSeconds.longValue() > 0 && epochTimeInSeconds.longValue() < 1514764800) {
                    throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                // Any exception from the checks becomes an IllegalArgumentException that carries
                // only the message, so the original type is lost. The exception thrown just above
                // has no message.
                throw new IllegalArgumentException(e.getMessage());
            }
        }
        // Missing pieces are shown as empty strings, so this line also runs for null input.
        processApdu.d("[QrcInputData: Amount=%s, CurrencyCode=%s, CountryCode=%s, Date=%s , EpochTime=%s]", qrcInputData != null ? qrcInputData.getAmount() != null ? onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getAmount()) : "" : "", qrcInputData != null ? qrcInputData.getCurrencyCode() != null ? onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getCurrencyCode()) : "" : "", qrcInputData != null ? qrcInputData.getCountryCode() != null ? onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getCountryCode()) : "" : "", qrcInputData != null ? new MChipDate(qrcInputData.getTransactionDate()) : "", qrcInputData != null ? qrcInputData.getEpochTimeInSeconds() != null ? qrcInputData.getEpochTimeInSeconds() : "" : "");
        if (qrcInputData == null) {
            this.stopContactlessTransaction = new initCommandHandlers();
        } else {
            this.stopContactlessTransaction = new initCommandHandlers(qrcInputData.getAmount(), qrcInputData.getCurrencyCode(), qrcInputData.getCountryCode(), qrcInputData.getTransactionDate(), qrcInputData.getEpochTimeInSeconds());
        }
        processApdu.d("%s", this.stopContactlessTransaction);
    }
}

/*
 * Validates DSRP transaction input and keeps a processQrcTransaction filled from it, reporting
 * DSRP as its credentials scope. processApdu(DsrpInputData) first formats the fields for
 * processApdu.d, then checks the currency code, unpredictable number, amount and date. Only after
 * those checks pass does it build a new processQrcTransaction field by field, and
 * stopContactlessTransaction() returns the most recent one. The input must not be null, since it
 * is dereferenced before any check.
 */
package com.sylatix.mchipengine.f.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.c.processQrcTransaction;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction extends MChipEngine {
    public static ChangeQuickRedirect 支;
    /**
     * Null until processApdu succeeds. Because it is assigned after the checks, a call that throws
     * leaves the previous value in place.
     */
    private processQrcTransaction processDsrp;

    @Override
    public final CredentialsScope MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "1", new Class[0], CredentialsScope.class);
            if (proxy.isSupported) {
                return (CredentialsScope) proxy.result;
            }
        }
        return CredentialsScope.DSRP;
    }

    public final processQrcTransaction stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "3", new Class[0], processQrcTransaction.class);
            if (proxy.isSupported) {
                return (processQrcTransaction) proxy.result;
            }
        }
        return this.processDsrp;
    }

    public final void processApdu(DsrpInputData dsrpInputData) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{dsrpInputData}, this, 支, "2", new Class[]{DsrpInputData.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        // Only the amount, country code, transaction type and merchant ID are null-guarded here;
        // the other values are passed on as they are.
        processApdu.d("[DsrpInputData: Amount=%s, CountryCode=%s, CryptogramType=%s, CurrencyCode=%s, TransactionDate=%s, TransactionType=%s, UnpredictableNumber=%s, merchantID=%s]", dsrpInputData.getAmount() != null ? onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getAmount()).processApdu() : null, dsrpInputData.getCountryCode() != null ? onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getCountryCode()).processApdu() : null, dsrpInputData.getCryptogramType(), onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getCurrencyCode()).processApdu(), new MChipDate(dsrpInputData.getTransactionDate()).toHexString(), dsrpInputData.getTransactionType() != null ? onWaitingForAuthenticationTimedOut.processQrcTransaction(dsrpInputData.getTransactionType().byteValue()).processApdu() : null, onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getUnpredictableNumber()).processApdu(), dsrpInputData.getMerchantId() != null ? onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getMerchantId()).MChipEngine() : null);
        try {
            // Unlike the QRC path, the currency code, unpredictable number and amount are checked
            // with no emptiness guard. The country code, transaction type and cryptogram type get
            // no check in this method.
            com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(dsrpInputData.getCurrencyCode());
            com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getUnpredictableNumber()).processQrcTransaction());
            com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(dsrpInputData.getAmount()).processQrcTransaction());
            new MChipDate(dsrpInputData.getTransactionDate());
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | NullPointerException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        // A fresh object is built on each call, so no field from a previous input carries over.
        this.processDsrp = new processQrcTransaction();
        this.processDsrp.MChipEngine(dsrpInputData.getAmount());
        this.processDsrp.processQrcTransaction(dsrpInputData.getCurrencyCode());
        this.processDsrp.processQrcTransaction(dsrpInputData.getTransactionType());
        this.processDsrp.processApdu(dsrpInputData.getUnpredictableNumber());
        this.processDsrp.processDsrp(dsrpInputData.getTransactionDate());
        this.processDsrp.stopContactlessTransaction(dsrpInputData.getCountryCode());
        this.processDsrp.stopContactlessTransaction(dsrpInputData.getCryptogramType());
        // A null or empty merchant ID leaves it unset. One longer than 111 bytes is first passed
        // with 111 to onWaitingForAuthenticationTimedOut.stopContactlessTransaction: for example,
        // a 150-byte ID takes that route, while one of exactly 111 bytes is passed as given.
        if (!(dsrpInputData.getMerchantId() == null || dsrpInputData.getMerchantId().length == 0)) {
            if (dsrpInputData.getMerchantId().length > 111) {
                this.processDsrp.initCommandHandlers(onWaitingForAuthenticationTimedOut.stopContactlessTransaction(dsrpInputData.getMerchantId(), 111).processQrcTransaction());
            } else {
                this.processDsrp.initCommandHandlers(dsrpInputData.getMerchantId());
            }
        }
        processApdu.d("%s", this.processDsrp);
    }
}

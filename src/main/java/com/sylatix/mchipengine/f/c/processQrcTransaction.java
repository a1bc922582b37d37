/*
 * Holds the input values of a DsrpInputData request and returns them through the interface
 * getters. Each value is filled by a one-argument setter whose name does not match the field it
 * writes, so the pairing shows only in the method bodies: for example, MChipEngine(byte[]) fills
 * what getAmount returns. Every method first offers its call to the static PatchProxy hook. It
 * runs its own body only when no hook is installed or the hook reports the call as unsupported.
 * Setters do no validation and make no copy, so fields that are never set read as null.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction implements DsrpInputData {
    /**
     * Patch hook shared by all instances. While it is null, every method runs its own body. Once
     * it is set, each method passes its call to PatchProxy under its own string key first.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Amount bytes, written by MChipEngine(byte[]) and read by getAmount.
     */
    private byte[] processApdu;
    /**
     * Country code, written by stopContactlessTransaction(byte[]) and read by getCountryCode.
     */
    private byte[] onTransactionComplete;
    /**
     * Cryptogram type, written by stopContactlessTransaction(CryptogramDataType) and read by
     * getCryptogramType.
     */
    private CryptogramDataType stopContactlessTransaction;
    /**
     * Currency code, written by processQrcTransaction(byte[]) and read by getCurrencyCode.
     */
    private byte[] processQrcTransaction;
    /**
     * Merchant id, written by initCommandHandlers and read by getMerchantId.
     */
    private byte[] initCommandHandlers;
    /**
     * Transaction date, written by processDsrp(byte[]) and read by getTransactionDate. toString
     * wraps it in MChipDate.
     */
    private byte[] onTransactionProcessingFinished;
    /**
     * Boxed Byte, so an unset type (null) stays distinct from a type of 0. It is written by
     * processQrcTransaction(Byte).
     */
    private Byte processDsrp;
    /**
     * Unpredictable number, written by processApdu(byte[]) and read by getUnpredictableNumber.
     */
    private byte[] MChipEngine;

    /**
     * Initialises no fields. If the hook returns constructor code, its afterSuper callback runs on
     * the new instance.
     */
    public processQrcTransaction() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final byte[] getMerchantId() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "6", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // When the hook handles the call, its result replaces the field. Otherwise the stored
        // array itself is returned, not a copy, so the caller and this object share it.
        return this.initCommandHandlers;
    }

    @Override
    public final CryptogramDataType getCryptogramType() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", CryptogramDataType.class);
            if (proxy.isSupported) {
                return (CryptogramDataType) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }

    @Override
    public final byte[] getAmount() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processApdu;
    }

    @Override
    public final byte[] getCountryCode() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.onTransactionComplete;
    }

    @Override
    public final byte[] getCurrencyCode() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    @Override
    public final byte[] getTransactionDate() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "7", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.onTransactionProcessingFinished;
    }

    @Override
    public final Byte getTransactionType() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "8", Byte.class);
            if (proxy.isSupported) {
                return (Byte) proxy.result;
            }
        }
        return this.processDsrp;
    }

    @Override
    public final byte[] getUnpredictableNumber() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "9", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    public final void processApdu(byte[] unpredictableNumber) {
        if (支 == null || !PatchProxy.proxy(unpredictableNumber, this, 支, "11", byte[].class, Void.TYPE).isSupported) {
            // Keeps the caller's array by reference. The assignment happens only when no hook is
            // installed or the hook declines the call.
            this.MChipEngine = unpredictableNumber;
        }
    }

    public final void processDsrp(byte[] transactionDate) {
        if (支 == null || !PatchProxy.proxy(transactionDate, this, 支, "12", byte[].class, Void.TYPE).isSupported) {
            this.onTransactionProcessingFinished = transactionDate;
        }
    }

    /**
     * Overloads processQrcTransaction(byte[]), and Java picks the overload by argument type. A
     * bare null matches both, so a null argument needs a cast to Byte or byte[].
     */
    public final void processQrcTransaction(Byte transactionType) {
        if (支 == null || !PatchProxy.proxy(transactionType, this, 支, "13", Byte.class, Void.TYPE).isSupported) {
            this.processDsrp = transactionType;
        }
    }

    public final void initCommandHandlers(byte[] merchantId) {
        if (支 == null || !PatchProxy.proxy(merchantId, this, 支, "10", byte[].class, Void.TYPE).isSupported) {
            this.initCommandHandlers = merchantId;
        }
    }

    /**
     * Overloads stopContactlessTransaction(byte[]). As with processQrcTransaction, a bare null
     * argument is ambiguous and must be cast.
     */
    public final void stopContactlessTransaction(CryptogramDataType cryptogramType) {
        if (支 == null || !PatchProxy.proxy(cryptogramType, this, 支, "15", CryptogramDataType.class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = cryptogramType;
        }
    }

    public final void MChipEngine(byte[] amount) {
        if (支 == null || !PatchProxy.proxy(amount, this, 支, "1", byte[].class, Void.TYPE).isSupported) {
            this.processApdu = amount;
        }
    }

    public final void processQrcTransaction(byte[] currencyCode) {
        if (支 == null || !PatchProxy.proxy(currencyCode, this, 支, "14", byte[].class, Void.TYPE).isSupported) {
            this.processQrcTransaction = currencyCode;
        }
    }

    public final void stopContactlessTransaction(byte[] countryCode) {
        if (支 == null || !PatchProxy.proxy(countryCode, this, 支, "16", byte[].class, Void.TYPE).isSupported) {
            this.onTransactionComplete = countryCode;
        }
    }

    // Writes the fields to the debug log and returns a fixed label.
    @Override
    public final String toString() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "17", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        MChipLogger d = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        d.d("MChipDsrpInputData=");
        // Amount, currency code and unpredictable number go to the formatting helper with no null
        // check.
        d.d("[mTransactionAmount=%s", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.processApdu).processApdu());
        d.d("mCurrencyCode=%s", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.processQrcTransaction).processApdu());
        d.d("mTransactionType=%s", this.processDsrp);
        d.d("mUnpredictableNumber=%s", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.MChipEngine).processApdu());
        d.d("mCryptogramType=%s", this.stopContactlessTransaction);
        // The date is formatted through MChipDate.toHexString, not through the byte helper used
        // for the other arrays.
        d.d("mTransactionDate=%s", new MChipDate(this.onTransactionProcessingFinished).toHexString());
        Object[] objArr = new Object[1];
        // Country code and merchant id are logged as null when unset, because only these two are
        // checked before formatting.
        objArr[0] = this.onTransactionComplete != null ? com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.onTransactionComplete).processApdu() : null;
        d.d("mCountryCode=%s", objArr);
        Object[] objArr2 = new Object[1];
        // The merchant id ends its helper chain with MChipEngine(), while the other byte fields
        // end with processApdu().
        objArr2[0] = this.initCommandHandlers != null ? com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(this.initCommandHandlers).MChipEngine() : null;
        d.d("mMerchantId=%s", objArr2);
        d.d("]");
        // The returned text holds no field values. Concatenating this object yields only the
        // label, and the values reach only the logger.
        return "DsrpInputData";
    }
}

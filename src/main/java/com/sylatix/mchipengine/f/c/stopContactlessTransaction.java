/*
 * Holds one contactless log entry, set at construction and exposed through the ContactlessLog
 * getters. The entry consists of transaction outcomes, terminal information, transaction
 * information and a transaction id wrapper. The class has no setters, so the constructor is the
 * only place values are stored. If the PatchProxy hook takes over construction, the fields stay
 * null. Each getter returns the stored reference, except getTransactionId, which asks the id
 * wrapper for its bytes on every call.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class stopContactlessTransaction implements ContactlessLog {
    /**
     * Patch hook shared by all instances. When it is non-null, each method and the constructor
     * offer their call to PatchProxy first.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Outcome array from the constructor, returned by getTransactionOutcome.
     */
    private TransactionOutcome[] processQrcTransaction;
    private TerminalInformation stopContactlessTransaction;
    /**
     * Transaction id wrapper. getTransactionId turns it into bytes on demand instead of storing a
     * byte array.
     */
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut processApdu;
    private TransactionInformation MChipEngine;

    /**
     * Arguments are stored as given, nulls included. The outcome array is not copied, so later
     * changes by the caller show through getTransactionOutcome.
     */
    public stopContactlessTransaction(TransactionOutcome[] transactionOutcomes, TerminalInformation terminalInformation, TransactionInformation transactionInformation, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tId) {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{transactionOutcomes, terminalInformation, transactionInformation, tId});
            if (code != null) {
                code.afterSuper(this);
                // Returning here skips all four assignments, so a patched construction leaves the
                // fields null.
                return;
            }
        }
        this.processQrcTransaction = transactionOutcomes;
        this.stopContactlessTransaction = terminalInformation;
        this.MChipEngine = transactionInformation;
        this.processApdu = tId;
    }

    @Override
    public TerminalInformation getTerminalInformation() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", TerminalInformation.class);
            if (proxy.isSupported) {
                return (TerminalInformation) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }

    @Override
    public byte[] getTransactionId() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // This call does not check for null. If the constructor got a null tId, calling a method
        // on it throws NullPointerException, whereas toString prints an empty string for it.
        return this.processApdu.processQrcTransaction();
    }

    @Override
    public TransactionInformation getTransactionInformation() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", TransactionInformation.class);
            if (proxy.isSupported) {
                return (TransactionInformation) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    @Override
    public TransactionOutcome[] getTransactionOutcome() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", TransactionOutcome[].class);
            if (proxy.isSupported) {
                return (TransactionOutcome[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    // Writes the fields to the debug log and returns a fixed label.
    @Override
    public String toString() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "5", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        MChipLogger d = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        Object[] objArr = new Object[1];
        // Null fields are logged as an empty string rather than null. Putting the outcome array
        // inside objArr keeps the whole array as the single format argument.
        objArr[0] = this.processQrcTransaction == null ? "" : this.processQrcTransaction;
        d.d("MChipContactlessLog = [mTransactionOutcome=%s", objArr);
        Object[] objArr2 = new Object[1];
        objArr2[0] = this.stopContactlessTransaction == null ? "" : this.stopContactlessTransaction;
        d.d("mTerminalInformation=%s", objArr2);
        Object[] objArr3 = new Object[1];
        objArr3[0] = this.MChipEngine == null ? "" : this.MChipEngine;
        d.d("mTransactionInformation=%s", objArr3);
        Object[] objArr4 = new Object[1];
        objArr4[0] = this.processApdu == null ? "" : this.processApdu;
        d.d("mTransactionId=%s", objArr4);
        d.d("]");
        // Returns a fixed label with no field values. The values reach only the logger.
        return "MchipContactlessLog";
    }
}

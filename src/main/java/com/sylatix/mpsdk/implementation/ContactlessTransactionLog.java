/*
 * Records the result of one contactless transaction as an MpSdkContactlessLog. Its outcome,
 * terminal data, transaction data and transaction id are fixed at construction and read back
 * through getters. Nothing is validated or copied, so any of the four may be null, and the getters
 * return exactly the references that were given. The constructor and every getter first consult
 * the static hot-patch hook shared by all instances.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;

/**
 * The class is final, and so are its getters, so behaviour can be changed at runtime through the
 * patch hook but not through subclasses.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessTransactionLog implements MpSdkContactlessLog {

    // Hot-patch hook; when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect changeQuickRedirect;
    private TerminalInformation terminalInformation;
    private TransactionOutcome transactionOutcome;
    private TransactionInformation transactionInformation;
    /**
     * Kept as the caller's own array; because getTransactionId hands out the same reference,
     * writes to it by either side are visible to the other.
     */
    private byte[] transactionId;


    public ContactlessTransactionLog(final TransactionOutcome transactionOutcome, final TerminalInformation terminalInformation,
                                     final TransactionInformation transactionInformation, final byte[] transactionId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The four constructor arguments are passed to the patch in parameter order: outcome,
            // terminal information, transaction information, id.
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{transactionOutcome, terminalInformation, transactionInformation, transactionId});
            // A non-null ConstructorCode means the patch took over: afterSuper is called and the
            // fields below are left null.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Fields are assigned straight from the parameters, with no null checks.
        this.transactionOutcome = transactionOutcome;
        this.terminalInformation = terminalInformation;
        this.transactionInformation = transactionInformation;
        this.transactionId = transactionId;
    }

    /**
     * <p>Get the <code>TerminalInformation<code> of the transaction.</p>
     *
     * @return the <code>TerminalInformation<code>
     */
    @Override
    public final TerminalInformation getTerminalInformation() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", TerminalInformation.class);
            // If the hook is present but does not support this call, control falls through to the
            // stored field.
            if (result.isSupported) {
                return (TerminalInformation) result.result;
            }
        }
        return this.terminalInformation;
    }

    /**
     * <p>Get a transaction Id.</p>
     *
     * @return the transaction Id
     */
    @Override
    public final byte[] getTransactionId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns the very array passed in at construction.
        return this.transactionId;
    }

    /**
     * <p>Get the <code>TransactionInformation<code> of the transaction.</p>
     *
     * @return the <code>TransactionInformation<code>
     */
    @Override
    public final TransactionInformation getTransactionInformation() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", TransactionInformation.class);
            if (result.isSupported) {
                return (TransactionInformation) result.result;
            }
        }
        return this.transactionInformation;
    }

    /**
     * <p>Get the <code>TransactionOutcome<code> of the transaction.</p>
     *
     * @return the <code>TransactionOutcome<code>
     */
    @Override
    public final TransactionOutcome getTransactionOutcome() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", TransactionOutcome.class);
            if (result.isSupported) {
                return (TransactionOutcome) result.result;
            }
        }
        return this.transactionOutcome;
    }
}

/*
 * Holds the result and the engine's DSRP output for a DSRP transaction that completed, as built by
 * McbpCardImpl.processDsrpTransaction. The output is exposed through a public final field so that
 * DsrpOutputDataImpl can read it. getDsrpOutputData builds a new such view on every call.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DsrpTransactionOutcomeImpl implements DsrpTransactionOutcome{

    /**
     * When set, the constructor and each method offer the call to PatchProxy first, and a
     * supported result replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DsrpTransactionOutcome.Result result;
    /**
     * Engine-side output, assigned once in the constructor; public because DsrpOutputDataImpl
     * reads it directly instead of through a getter.
     */
    public final DsrpOutputData outputData;
    private McbpCardImpl owner;

    public DsrpTransactionOutcomeImpl(McbpCardImpl owner, Result result, DsrpOutputData outputData) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{owner, result, outputData});
            if (constructorCode != null) {
                // In the patched branch all three fields are taken from the ConstructorCode by
                // index rather than from the arguments.
                this.outputData = (DsrpOutputData) constructorCode.getFieldValue(0);
                this.owner = (McbpCardImpl) constructorCode.getFieldValue(1);
                this.result = (DsrpTransactionOutcome.Result) constructorCode.getFieldValue(2);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.owner = owner;
        this.result = result;
        this.outputData = outputData;
    }

    @Override
    public final com.sylatix.mpsdk.componentinterface.DsrpOutputData getDsrpOutputData() {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", com.sylatix.mpsdk.componentinterface.DsrpOutputData.class);
            if (proxyResult.isSupported)
                return (com.sylatix.mpsdk.componentinterface.DsrpOutputData) proxyResult.result;
        }
        // A fresh view on each call; all views share this outcome and so read the same outputData.
        return new DsrpOutputDataImpl(this);
    }

    @Override
    public final DsrpTransactionOutcome.Result getResult() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", DsrpTransactionOutcome.Result.class);
            if (proxyResult.isSupported)
                return (DsrpTransactionOutcome.Result) proxyResult.result;
        }
        return this.result;
    }
}

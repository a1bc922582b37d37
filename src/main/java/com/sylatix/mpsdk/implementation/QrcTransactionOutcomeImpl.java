/*
 * Holds the result and the engine's QRC output of a QRC transaction that completed;
 * McbpCardImpl.processQrcTransaction builds it with OK. Its public final outputData field is what
 * QrcOutputImpl reads. getQrcOutputData wraps this outcome in a new QrcOutputImpl each time it is
 * called.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mpsdk.componentinterface.QrcOutput;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class QrcTransactionOutcomeImpl implements QrcTransactionOutcome {

    /**
     * When set, the constructor and each method offer the call to PatchProxy first, and a
     * supported result replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Result result;
    /**
     * Public so QrcOutputImpl can read it without a getter; set once in the constructor.
     */
    public final QrcOutputData outputData;
    private McbpCardImpl owner;

    public QrcTransactionOutcomeImpl(McbpCardImpl owner, Result result, QrcOutputData outputData) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{owner, result, outputData});
            if (constructorCode != null) {
                // The patched branch restores owner, output and result from the ConstructorCode by
                // index.
                this.owner = (McbpCardImpl) constructorCode.getFieldValue(0);
                this.outputData = (QrcOutputData) constructorCode.getFieldValue(1);
                this.result = (Result) constructorCode.getFieldValue(2);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.owner = owner;
        this.result = result;
        this.outputData = outputData;
    }

    @Override
    public final QrcOutput getQrcOutputData() {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", QrcOutput.class);
            if (proxyResult.isSupported)
                return (QrcOutput) proxyResult.result;
        }
        // Each call returns a separate view, and all of them read this outcome's outputData.
        return new QrcOutputImpl(this);
    }

    @Override
    public final Result getResult() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", Result.class);
            if (proxyResult.isSupported)
                return (Result) proxyResult.result;
        }
        return this.result;
    }

}

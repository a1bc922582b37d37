/*
 * Carries the result code of a QRC transaction that did not succeed, as created by McbpCardImpl's
 * failure path. It holds no QRC output: getQrcOutputData yields null unless a patch supplies a
 * value, so callers should read getResult before the output.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcOutput;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class QrcFailureOutcome implements QrcTransactionOutcome {

    /**
     * When set, the constructor and each method hand the call to PatchProxy first, and a supported
     * result replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Result result;
    private McbpCardImpl owner;

    public QrcFailureOutcome(McbpCardImpl owner, Result result) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{owner, result});
            if (constructorCode != null) {
                // The patched branch restores both fields from the ConstructorCode by index and
                // skips the assignments below.
                this.result = (Result) constructorCode.getFieldValue(0);
                this.owner = (McbpCardImpl) constructorCode.getFieldValue(1);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final QrcOutput getQrcOutputData() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", QrcOutput.class);
            if (proxyResult.isSupported)
                return (QrcOutput) proxyResult.result;
        }
        // Null in the unpatched path; only the successful outcome type carries a QRC output.
        return null;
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

/*
 * Presents the engine's QRC output through the SDK QrcOutput interface by reading, on each call,
 * the public outputData field of the QrcTransactionOutcomeImpl it wraps. It converts nothing: each
 * getter returns what the engine output's getter returns.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcOutput;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class QrcOutputImpl implements QrcOutput {

    /**
     * When set, the constructor and both getters offer the call to PatchProxy first, and a
     * supported result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null, because both getters dereference it.
     */
    private QrcTransactionOutcomeImpl outcome;

    public QrcOutputImpl(QrcTransactionOutcomeImpl outcome) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{outcome});
            if (constructorCode != null) {
                this.outcome = (QrcTransactionOutcomeImpl) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }

        this.outcome = outcome;
    }

    @Override
    public final byte[] getQrcBuffer() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", byte[].class);
            if (proxyResult.isSupported)
                return (byte[]) proxyResult.result;
        }
        // Returned unconverted; the transaction id below is handled the same way.
        return this.outcome.outputData.getQrcBuffer();
    }

    @Override
    public final byte[] getTransactionId() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", byte[].class);
            if (proxyResult.isSupported)
                return (byte[]) proxyResult.result;
        }
        return this.outcome.outputData.getTransactionId();
    }

}

/*
 * Carries the result of a QRC transaction as a QrcOutputData value, pairing a QRC buffer with a
 * transaction ID. The constructor stores both arrays as given and the getters return those same
 * references, so no copy protects them from later changes made by either side. The static
 * patchRedirect hook can replace the construction or the result of either getter.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;

/**
 * This class represents output data for QRC transaction.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class onTransactionComplete implements QrcOutputData {
    private byte[] qrcBuffer;
    private byte[] transactionId;
    /**
     * While null, the constructor and both getters use only the stored fields.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Constructor
     *
     * @param qrcBuffer     QRC buffer
     * @param transactionId transaction ID
     */
    public onTransactionComplete(byte[] qrcBuffer, byte[] transactionId) {
        if (patchRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", new Object[]{qrcBuffer, transactionId});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                // After a patched construction, the early return leaves both fields null unless
                // the patch fills them.
                return;
            }
        }
        this.qrcBuffer = qrcBuffer;
        this.transactionId = transactionId;
    }

    @Override
    public final byte[] getQrcBuffer() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", byte[].class);
            // Without isSupported, the getter falls back to the stored buffer even when a hook is
            // installed.
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.qrcBuffer;
    }

    @Override
    public final byte[] getTransactionId() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "2", byte[].class);
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return this.transactionId;
    }
}

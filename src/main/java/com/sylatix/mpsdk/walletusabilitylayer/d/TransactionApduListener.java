/*
 * Plugs into the payment SDK's APDU callbacks without changing any traffic. The SELECT response
 * goes back exactly as received, and a transaction start only writes two log lines. Each method
 * first defers to the patch redirect and returns its result when the proxy supports the call.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.implementation.MPSdkApduListener;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class TransactionApduListener extends MPSdkApduListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TransactionApduListener() {
        super();
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            if (code != null) {
                // The constructor has no fields to set after afterSuper, so unlike the dispatchers
                // it needs no early return.
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final byte[] onSelectApdu(byte[] response, byte[] aid) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response, aid, byte[].class, byte[].class, byte[].class}, this, changeQuickRedirect, "1");
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // The SELECT response comes back unchanged, and the aid argument is never read.
        return response;
    }

    @Override
    public final void onTransactionStarted() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "2", void.class).isSupported) {
            WLog.d(this, "**** onTransactionStarted");
            WLog.d(this, "#### onTransactionStarted");
        }
    }
}

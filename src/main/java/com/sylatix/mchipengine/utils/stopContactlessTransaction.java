/*
 * An implementation of the credentials manager whose two queries answer false unless the patch
 * hook in 支 is set and supports the call. In that case the patch's boolean is returned. The
 * constructor has no logic of its own and only lets a patch take over construction.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class stopContactlessTransaction implements TransactionCredentialsManager {
    public static ChangeQuickRedirect 支;

    public stopContactlessTransaction() {
        if (支 != null) {
            // When a patch supplies the constructor, afterSuper runs its code on this instance.
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    @Override // com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager
    public final boolean areUmdCredentialsSubjectToCvmFor(TransactionRange transactionRange, CredentialsScope credentialsScope) {
        // With no patch installed, the answer is false at once, before any proxy call.
        if (支 == null) {
            return false;
        }
        // The array lists the argument values, then their parameter types and the boolean return
        // type, with id "1" selecting this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{transactionRange, credentialsScope, TransactionRange.class, CredentialsScope.class, boolean.class}, this, 支, "1");
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return false;
    }

    @Override // com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager
    public final boolean hasValidCredentialsFor(CredentialsScope credentialsScope) {
        if (支 == null) {
            return false;
        }
        // Id "2" selects this method. An unsupported result falls back to false, so without a
        // patch no scope has valid credentials.
        PatchProxyResult proxy = PatchProxy.proxy(credentialsScope, this, 支, "2", CredentialsScope.class, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return false;
    }
}

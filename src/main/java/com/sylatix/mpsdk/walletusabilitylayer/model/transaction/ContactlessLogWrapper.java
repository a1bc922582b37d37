/*
 * Holds a contactless transaction log in a Serializable wrapper, so it can be handed to APIs typed
 * on Serializable. The log is set only in the constructor and returned as is by the getter. Both
 * members defer to PatchProxy first when patchRedirect is set.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class ContactlessLogWrapper implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored as given with no null check, so a null log is later returned as null.
     */
    private MpSdkContactlessLog mContactlessLog;

    public ContactlessLogWrapper(MpSdkContactlessLog log) {
        if (patchRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", new Object[]{log});
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
        }
        mContactlessLog = log;
    }

    public final MpSdkContactlessLog getContactlessLog() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "1", MpSdkContactlessLog.class);
                if (proxyResult.isSupported) {
                    return (MpSdkContactlessLog) proxyResult.result;
                }
        }
        return mContactlessLog;
    }
}

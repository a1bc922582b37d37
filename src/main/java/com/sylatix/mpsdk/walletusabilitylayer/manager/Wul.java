/*
 * Answers the payment engine's WalletConsentManager query on whether a transaction has consent. It
 * uses the consent type from the wallet configuration held by WulInstanceManager and the screen
 * state read through Device with the context given at construction.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.util.Device;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class Wul implements WalletConsentManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public Wul(Context context) {
        if (changeQuickRedirect != null) {
            // If the proxy takes over construction, context stays null.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.context = context;
    }

    @Override // com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager
    public final boolean isConsentGiven() {
        boolean consentGiven;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        WLog.d(this, "**** isConsentGiven");
        // The configuration is read on every call, so a changed consent type applies to the next
        // query.
        switch (WulInstanceManager.getInstance().getWalletConfiguration().getTransactionConsentType()) {
            case DEVICE_SCREEN_ON:
                if (Device.isScreenOn(this.context)) {
                    consentGiven = true;
                    break;
                } else {
                    consentGiven = false;
                    break;
                }
            case DEVICE_SCREEN_UNLOCK:
                if (Device.isScreenLockedOrOff(this.context)) {
                    consentGiven = false;
                    break;
                } else {
                    consentGiven = true;
                    break;
                }
            default:
                consentGiven = true;
                break;
        }
        WLog.d(this, "#### isConsentGiven result=" + String.valueOf(consentGiven));
        return consentGiven;
    }
}

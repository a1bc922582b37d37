/*
 * Holds the two wallet-DEK-encrypted PINs needed to change one card's PIN and returns them through
 * the PinDataProvider getters. WulCardManager.changeCardPin builds one per call and passes it to
 * the card's changePin. Both PINs are fixed at construction and returned as given, with each
 * getter logging first, while onKeyRollover only logs. Each constructor and method first offers
 * the call to PatchProxy when the static 支 field is non-null, and returns the proxied result
 * instead whenever the proxy reports support.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
class ChangeCardPinProvider implements PinDataProvider {
    public static ChangeQuickRedirect 支;

    private final WulCardManager walletCardManager;
    private final WalletDekEncryptedData existingEncryptedPin;
    private final WalletDekEncryptedData encryptedPin;

    /**
     * WulCardManager passes its current PIN as existingEncryptedPin and its new PIN as
     * encryptedPin, so the argument order here is current first, new second.
     */
    ChangeCardPinProvider(WulCardManager walletCardManager, WalletDekEncryptedData existingEncryptedPin, WalletDekEncryptedData encryptedPin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{walletCardManager, existingEncryptedPin, encryptedPin});
            if (code != null) {
                // On the patched path the values come from ConstructorCode by argument index: 0 is
                // the manager, 1 the existing PIN and 2 the new PIN, matching the array built
                // above. That is why the assignment order does not matter; afterSuper then runs
                // and the plain assignments are skipped.
                this.walletCardManager = (WulCardManager) code.getFieldValue(0);
                this.encryptedPin = (WalletDekEncryptedData) code.getFieldValue(2);
                this.existingEncryptedPin = (WalletDekEncryptedData) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this.walletCardManager = walletCardManager;
        this.existingEncryptedPin = existingEncryptedPin;
        this.encryptedPin = encryptedPin;
    }

    @Override
    public WalletDekEncryptedData getEncryptedCurrentPin() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }
        WLog.d(this, "**** [changeCardPin] getEncryptedPinCurrentPin");
        // Returned unchanged on every call, including after onKeyRollover.
        return existingEncryptedPin;
    }

    @Override
    public WalletDekEncryptedData getEncryptedNewPin() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }
        WLog.d(this, "**** [changeCardPin] getEncryptedNewPin");
        return encryptedPin;
    }

    @Override
    public void onKeyRollover(WalletDekEncryptedData value) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(value, this, redirect, "3", WalletDekEncryptedData.class, void.class).isSupported) {
            return;
        }
        // The rolled-over value is only logged and not stored, so both getters keep returning the
        // PINs given to the constructor.
        WLog.d(this, "**** [changeCardPin] onKeyRollover");
    }
}

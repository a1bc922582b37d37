/*
 * Hands one new wallet-DEK-encrypted wallet PIN to the card manager's setWalletPin;
 * WulCardManager.setWalletPin creates a fresh instance for each call. The PIN is stored once at
 * construction. getEncryptedNewPin returns it and getEncryptedCurrentPin returns null, each after
 * a debug log, while onKeyRollover logs without storing anything. Calls are first offered to
 * PatchProxy whenever the static 支 field is non-null, and the proxied result is used when the
 * proxy reports support.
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
class SetWalletPinProvider implements PinDataProvider {
    public static ChangeQuickRedirect 支;

    private final WulCardManager walletCardManager;
    private final WalletDekEncryptedData encryptedPin;

    SetWalletPinProvider(WulCardManager walletCardManager, WalletDekEncryptedData encryptedPin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{walletCardManager, encryptedPin});
            if (code != null) {
                // On the patched path index 0 is the manager and index 1 the PIN, matching the
                // argument array; afterSuper follows and the plain assignments are skipped.
                this.walletCardManager = (WulCardManager) code.getFieldValue(0);
                this.encryptedPin = (WalletDekEncryptedData) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this.walletCardManager = walletCardManager;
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
        WLog.d(this, "**** [setWalletPin] getEncryptedCurrentPin");
        // This provider holds no current PIN, so callers of this getter receive null unless a
        // patch supplies a value.
        return null;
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
        WLog.d(this, "**** [setWalletPin] getEncryptedNewPin");
        // Returns the PIN given at construction on every call.
        return encryptedPin;
    }

    @Override
    public void onKeyRollover(WalletDekEncryptedData value) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(value, this, redirect, "3", WalletDekEncryptedData.class, void.class).isSupported) {
            return;
        }
        // The value passed in is dropped, so a rollover does not affect either getter.
        WLog.d(this, "**** [setWalletPin] onKeyRollover");
    }
}

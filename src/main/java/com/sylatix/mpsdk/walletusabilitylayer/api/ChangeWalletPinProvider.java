/*
 * Carries the current and the new wallet-DEK-encrypted PINs for a wallet-level PIN change.
 * WulCardManager.changeWalletPin creates one per call and hands it to the card manager's
 * changeWalletPin. The values are set once in the constructor, and each getter logs before
 * returning its value, while onKeyRollover logs and discards the rolled-over value. Whenever the
 * static 支 field is non-null, every constructor and method goes through PatchProxy first and, when
 * the proxy reports support, uses its result instead of the body.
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
class ChangeWalletPinProvider implements PinDataProvider {
    public static ChangeQuickRedirect 支;

    private final WulCardManager walletCardManager;
    private final WalletDekEncryptedData currentEncryptedPin;
    private final WalletDekEncryptedData encryptedPin;

    /**
     * WulCardManager.changeWalletPin receives (newPin, currentPin) but constructs this with
     * currentPin before newPin, matching this parameter order.
     */
    ChangeWalletPinProvider(WulCardManager walletCardManager, WalletDekEncryptedData currentEncryptedPin, WalletDekEncryptedData encryptedPin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{walletCardManager, currentEncryptedPin, encryptedPin});
            if (code != null) {
                // On the patched path ConstructorCode supplies the fields by argument index: 0 is
                // the manager, 1 the current PIN and 2 the new PIN. afterSuper then runs and the
                // plain assignments below are skipped.
                this.walletCardManager = (WulCardManager) code.getFieldValue(0);
                this.currentEncryptedPin = (WalletDekEncryptedData) code.getFieldValue(1);
                this.encryptedPin = (WalletDekEncryptedData) code.getFieldValue(2);
                code.afterSuper(this);
                return;
            }
        }
        this.walletCardManager = walletCardManager;
        this.currentEncryptedPin = currentEncryptedPin;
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
        WLog.d(this, "**** [changeWalletPin] getEncryptedCurrentPin");
        // Always the value given at construction; a key rollover does not replace it.
        return currentEncryptedPin;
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
        WLog.d(this, "**** [changeWalletPin] getEncryptedNewPin");
        return encryptedPin;
    }

    @Override
    public void onKeyRollover(WalletDekEncryptedData value) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(value, this, redirect, "3", WalletDekEncryptedData.class, void.class).isSupported) {
            return;
        }
        // Nothing is stored here, so a later getEncryptedNewPin still yields the PIN from before
        // the rollover.
        WLog.d(this, "**** [changeWalletPin] onKeyRollover");
    }
}

/*
 * Serves one already-encrypted PIN, fixed at construction, as the current PIN. Key rollovers are
 * handed to the owning PolicyAwarePinProvider given to the constructor, through its updatePin. The
 * stored PIN is not changed on rollover, and requests for a new PIN are refused.
 */
package com.sylatix.mpsdk.walletusabilitylayer.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class FixedPinDataProvider implements PinDataProvider {
    public static ChangeQuickRedirect instantRedirect;
    /**
     * Returned as is by every getEncryptedCurrentPin call; nothing in this class replaces it after
     * construction.
     */
    private WalletDekEncryptedData encryptedPin;
    private PolicyAwarePinProvider owner;

    public FixedPinDataProvider(PolicyAwarePinProvider owner, WalletDekEncryptedData walletDekEncryptedData) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{owner, walletDekEncryptedData});
            if (constructorCode != null) {
                this.encryptedPin = (WalletDekEncryptedData) constructorCode.getFieldValue(0);
                // The patch's field order is encryptedPin at index 0 and owner at index 1, the
                // reverse of the constructor's argument order.
                this.owner = (PolicyAwarePinProvider) constructorCode.getFieldValue(1);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.owner = owner;
        this.encryptedPin = walletDekEncryptedData;
    }

    @Override
    public final void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(walletDekEncryptedData, this, changeQuickRedirect, "3", WalletDekEncryptedData.class, void.class).isSupported) {
            // The rolled-over data goes only to the owner. encryptedPin is left unchanged, so
            // later getEncryptedCurrentPin calls on this instance still return the value from
            // construction.
            this.owner.updatePin(walletDekEncryptedData);
        }
    }

    @Override
    public final WalletDekEncryptedData getEncryptedCurrentPin() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", WalletDekEncryptedData.class)).isSupported) {
            WLog.d(this, "**** getEncryptedCurrentPin");
            return this.encryptedPin;
        }
        return (WalletDekEncryptedData) proxy.result;
    }

    @Override
    public final WalletDekEncryptedData getEncryptedNewPin() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "2", WalletDekEncryptedData.class)).isSupported) {
            // No new PIN can be supplied. Unless the patch hook answers, every call throws, so
            // callers of this provider must only ask for the current PIN.
            throw new UnsupportedOperationException("Unsupported operation");
        }
        return (WalletDekEncryptedData) proxy.result;
    }
}

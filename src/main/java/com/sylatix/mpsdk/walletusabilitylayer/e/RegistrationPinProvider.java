/*
 * Supplies PIN data to the payment SDK during registration, backed by the WulRegistrationTask that
 * created it. Only getEncryptedNewPin has a working body: it reads the encrypted mobile PIN from
 * the task's data provider through the static WulRegistrationTask.getDataProvider accessor at each
 * call. The other two methods throw UnsupportedOperationException unless the static redirect field
 * is set and PatchProxy handles the call.
 */
package com.sylatix.mpsdk.walletusabilitylayer.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

/**
 * Provider class for providing back the new {@link WalletDekEncryptedData} during registration.
 * This tells the SDK that PIN rollover will be taking place.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RegistrationPinProvider implements PinDataProvider {
    // hot patch redirect
    public static ChangeQuickRedirect 支;

    /**
     * Kept only to reach the task's request data provider when the new PIN is requested.
     */
    private WulRegistrationTask task;

    public RegistrationPinProvider(WulRegistrationTask task) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{task});
            if (code != null) {
                // Under a redirected construction the task is taken from the proxy's first stored
                // field value rather than the argument.
                this.task = (WulRegistrationTask) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.task = task;
    }

    @Override
    public final WalletDekEncryptedData getEncryptedCurrentPin() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }
        // With no redirect, every request for the current PIN ends in this exception.
        throw new UnsupportedOperationException("getEncryptedCurrentPin unsupported");
    }

    @Override
    public final WalletDekEncryptedData getEncryptedNewPin() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }
        // Read on each call rather than at construction, so it returns whatever the provider holds
        // when the SDK asks.
        return WulRegistrationTask.getDataProvider(task).getWalletDekEncryptedMobilePin();
    }

    @Override
    public final void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData) {
        ChangeQuickRedirect redirect = 支;
        // The exception is thrown unless a redirect exists and reports the call as supported, so
        // without one every rollover notification throws.
        if (redirect == null
                || !PatchProxy.proxy(walletDekEncryptedData, this, redirect, "3", WalletDekEncryptedData.class, void.class).isSupported) {
            throw new UnsupportedOperationException("onKeyRollover unsupported");
        }
    }
}

/*
 * Serves wallet settings for a DigitizedCardAdapter. The two timeouts are read through the
 * adapter's profile businessLogicModule on each call, while the cardholder validator, product type
 * and account type are constants. Each member defers to PatchProxy when changeQuickRedirect is set
 * and the call is supported.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.WalletData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WalletDataAdapter implements WalletData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter is held rather than copied, so the timeouts reflect its profile field when they
     * are read. A null adapter makes both timeout getters throw NullPointerException.
     */
    private DigitizedCardAdapter adapter;

    @Override
    public final int getDualTapResetTimeout() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // Returns the stored int as is. No unit conversion or range check is applied here.
        return this.adapter.profile.businessLogicModule.dualTapResetTimeout;
    }

    @Override
    public final CardholderValidator getCardholderValidator() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", CardholderValidator.class);
            if (proxyResult.isSupported) {
                return (CardholderValidator) proxyResult.result;
            }
        }
        // Always MOBILE_PIN when no redirect answers, whatever the profile contains.
        return CardholderValidator.MOBILE_PIN;
    }

    public WalletDataAdapter(final DigitizedCardAdapter adapter) {
        if (changeQuickRedirect != null) {
            final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{adapter});
            if (constructorCode != null) {
                // A supported redirect supplies the adapter from index 0 and calls afterSuper. The
                // assignment below is then skipped.
                this.adapter = (DigitizedCardAdapter) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.adapter = adapter;
    }

    @Override
    public final int getCvmResetTimeout() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // Follows the same profile path as getDualTapResetTimeout, reading cvmResetTimeout
        // unchanged.
        return this.adapter.profile.businessLogicModule.cvmResetTimeout;
    }

    @Override
    public final CardProductType getProductType() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", CardProductType.class);
            if (proxyResult.isSupported) {
                return (CardProductType) proxyResult.result;
            }
        }
        // The product type is not derived from the profile.
        return CardProductType.UNKNOWN;
    }

    @Override
    public final CardAccountType getAccountType() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", CardAccountType.class);
            if (proxyResult.isSupported) {
                return (CardAccountType) proxyResult.result;
            }
        }
        // The account type is also fixed at UNKNOWN.
        return CardAccountType.UNKNOWN;
    }
}

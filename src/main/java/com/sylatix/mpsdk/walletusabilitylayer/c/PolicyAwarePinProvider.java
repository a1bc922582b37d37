/*
 * Abstract base for a PIN source that implements both PinDataProvider and CdCvmStatusProvider.
 * Subclasses choose, through execute, the PinDataProvider that actually answers. The PIN getters
 * and onKeyRollover call execute afresh each time, keep its result in pinDataProvider and forward
 * to it; a null delegate makes the getters return null and drops the rollover. The static
 * resolvePolicyResult turns the reasons in an AdviceAndReasons into unlock and authentication
 * requirements. isPolicyCompatibleWithReasons checks whether every reason falls within a fixed set
 * of three.
 */
package com.sylatix.mpsdk.walletusabilitylayer.c;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;

import java.util.Iterator;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class PolicyAwarePinProvider implements PinDataProvider, CdCvmStatusProvider {
    /**
     * Same patch-hook pattern as the other classes. resolvePolicyResult, being static, is proxied
     * with a null receiver.
     */
    public static ChangeQuickRedirect instantRedirect;
    public CdCvmInformation cdCvmInformation;
    /**
     * Returned directly by isCompatible; this class reads it but does not assign it.
     */
    public boolean authPerformedByUser;
    /**
     * Left unset when the patch hook handles construction.
     */
    public Context context;
    public PaymentContext paymentContext;
    /**
     * Overwritten with execute's result on every PIN read and rollover, so it reflects only the
     * most recent call.
     */
    public PinDataProvider pinDataProvider;
    public PolicyResult policyResult;
    public long timestamp;
    public TransactionPolicy lastPolicy;

    public abstract Advice evaluateAdvice(AdviceAndReasons adviceAndReasons, TransactionPolicy transactionPolicy2);

    /**
     * Called anew before each current-PIN read, new-PIN read and rollover. Its result replaces
     * pinDataProvider, and returning null makes those calls return null or do nothing.
     */
    public abstract PinDataProvider execute();

    public abstract void clearAuthenticationStatus();

    public abstract void userHasAuthenticated();

    /**
     * Maps missing consent to an unlock requirement and missing or insufficient CDCVM to an
     * authentication requirement; with neither, the given result is returned unchanged.
     */
    public static PolicyResult resolvePolicyResult(PolicyResult defaultResult, AdviceAndReasons adviceAndReasons) {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(new Object[]{defaultResult, adviceAndReasons, PolicyResult.class, AdviceAndReasons.class, PolicyResult.class}, null, changeQuickRedirect, "8")).isSupported) {
            // Both flags are set in one pass, so the order of reasons and any duplicates do not
            // matter. CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM and every other reason set neither
            // flag.
            Iterator<Reason> iterator = adviceAndReasons.getReasons().iterator();
            boolean unlockRequired = false;
            boolean authenticationRequired = false;
            while (iterator.hasNext()) {
                Reason next = iterator.next();
                if (next == Reason.MISSING_CONSENT) {
                    unlockRequired = true;
                } else if (next == Reason.INSUFFICIENT_CDCVM || next == Reason.MISSING_CDCVM) {
                    authenticationRequired = true;
                }
            }
            // Reached unless both flags are true. For example, [MISSING_CONSENT] gives
            // UNLOCK_REQUIRED, [INSUFFICIENT_CDCVM] gives AUTHENTICATION_REQUIRED, and an empty
            // list gives defaultResult.
            if (!unlockRequired || !authenticationRequired) {
                if (unlockRequired) {
                    return PolicyResult.UNLOCK_REQUIRED;
                }
                if (authenticationRequired) {
                    return PolicyResult.AUTHENTICATION_REQUIRED;
                }
                return defaultResult;
            }
            // For example, [MISSING_CONSENT, MISSING_CDCVM] sets both flags and ends here.
            return PolicyResult.UNLOCK_AND_AUTHENTICATION_REQUIRED;
        }
        return (PolicyResult) proxy.result;
    }

    public PolicyAwarePinProvider(Context context) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{context});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.context = context;
    }

    public final void setCdCvmInformation(CdCvmInformation cdCvmInformation2) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(cdCvmInformation2, this, changeQuickRedirect, "5", CdCvmInformation.class, void.class).isSupported) {
            this.cdCvmInformation = cdCvmInformation2;
        }
    }

    public final void setPaymentContext(PaymentContext paymentContext2) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(paymentContext2, this, changeQuickRedirect, "6", PaymentContext.class, void.class).isSupported) {
            this.paymentContext = paymentContext2;
        }
    }

    @Override
    public void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(walletDekEncryptedData, this, changeQuickRedirect, "14", WalletDekEncryptedData.class, void.class).isSupported) {
            WLog.d(this, "**** onKeyRollover");
            // A fresh delegate is chosen for the rollover. If execute returns null, the new key
            // data is not passed on anywhere.
            this.pinDataProvider = execute();
            PinDataProvider provider = this.pinDataProvider;
            if (provider != null) {
                provider.onKeyRollover(walletDekEncryptedData);
            }
        }
    }

    /**
     * FixedPinDataProvider.onKeyRollover forwards the rolled-over encrypted PIN here.
     */
    public abstract void updatePin(WalletDekEncryptedData walletDekEncryptedData);

    /**
     * Unless the patch answers, the result is only the authPerformedByUser flag; the policy and
     * reasons play no part.
     */
    public final boolean isCompatible() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        return (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "9", boolean.class)).isSupported) ? this.authPerformedByUser : ((Boolean) proxy.result).booleanValue();
    }

    public final boolean isPolicyCompatibleWithReasons(AdviceAndReasons adviceAndReasons) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(adviceAndReasons, this, changeQuickRedirect, "10", AdviceAndReasons.class, boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        WLog.d(this, "**** isPolicyCompatibleWithReasons");
        Iterator<Reason> iterator = adviceAndReasons.getReasons().iterator();
        while (iterator.hasNext()) {
            Reason next = iterator.next();
            WLog.d(this, "reason=" + next.name());
            // Any reason outside MISSING_CONSENT, CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM and
            // MISSING_CDCVM ends the scan with false. For example, [MISSING_CONSENT,
            // MISSING_CDCVM] passes, while adding any other reason makes it fail.
            if (next != Reason.MISSING_CONSENT && next != Reason.CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM && next != Reason.MISSING_CDCVM) {
                WLog.d(this, "Policy is incompatible with Reasons - skipping check");
                return false;
            }
        }
        // An empty reason list also yields true, since the loop body never runs.
        return true;
    }

    @Override
    public WalletDekEncryptedData getEncryptedCurrentPin() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "11", WalletDekEncryptedData.class)).isSupported) {
            WLog.d(this, "**** getEncryptedCurrentPin");
            // execute runs on every read, so the delegate can differ between consecutive calls. A
            // null delegate yields null rather than an exception.
            this.pinDataProvider = execute();
            PinDataProvider provider = this.pinDataProvider;
            if (provider != null) {
                return provider.getEncryptedCurrentPin();
            }
            return null;
        }
        return (WalletDekEncryptedData) proxy.result;
    }

    @Override
    public WalletDekEncryptedData getEncryptedNewPin() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "12", WalletDekEncryptedData.class)).isSupported) {
            WLog.d(this, "**** getEncryptedNewPin");
            // Uses the same delegate pattern as the current-PIN read. If execute returns a
            // FixedPinDataProvider, this call throws UnsupportedOperationException.
            this.pinDataProvider = execute();
            PinDataProvider provider = this.pinDataProvider;
            if (provider != null) {
                return provider.getEncryptedNewPin();
            }
            return null;
        }
        return (WalletDekEncryptedData) proxy.result;
    }

    /**
     * Returns the stored policyResult; this class has no setter for it, so it holds whatever was
     * last written to the public field.
     */
    public final PolicyResult getPolicyResult() {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        return (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "13", PolicyResult.class)).isSupported) ? this.policyResult : (PolicyResult) proxy.result;
    }
}

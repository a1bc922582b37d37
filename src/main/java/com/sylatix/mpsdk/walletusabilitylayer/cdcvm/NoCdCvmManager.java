/*
 * Implements a PIN provider for cards where no consumer device cardholder verification is
 * performed. Only evaluateAdvice carries logic: it merges the payment engine's advice with the
 * transaction policy and the screen lock state, and records the policy and the chosen outcome in
 * the inherited fields lastPolicy and policyResult. The other overrides return fixed values or do
 * nothing.
 */
package com.sylatix.mpsdk.walletusabilitylayer.cdcvm;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.util.Device;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public final class NoCdCvmManager extends PolicyAwarePinProvider {

    public NoCdCvmManager(final Context context) {
        super(context);
    }

    @Override
    public final Advice evaluateAdvice(AdviceAndReasons adviceAndReasons, TransactionPolicy policy) {
        Advice advice = adviceAndReasons.getAdvice();
        WLog.d(this, policy.toString());

        // This check runs before lastPolicy and policyResult are written, so a decline for missing
        // credentials leaves both fields as the previous call set them.
        if (adviceAndReasons.getReasons().contains(Reason.CREDENTIALS_NOT_AVAILABLE)) {
            WLog.d(this, "Reason: CREDENTIALS_NOT_AVAILABLE");
            return Advice.DECLINE;
        }

        // defaults to 'all is good to proceed' for this step
        lastPolicy = policy;
        policyResult = PolicyResult.NONE;

        // When deferring, the engine's advice is returned unchanged, and the inherited helper
        // derives policyResult from the engine's reasons.
        if (policy.isDeferToMastercard()) {
            policyResult = PolicyAwarePinProvider.resolvePolicyResult(PolicyResult.DEFER_TO_MASTERCARD, adviceAndReasons);
            return advice;
        }

        if (!policy.areTransactionsAllowed()) {
            policyResult = PolicyResult.TRANSACTIONS_NOT_ALLOWED;
            return Advice.DECLINE;
        }

        // TRY_AGAIN is upgraded only when isPolicyCompatibleWithReasons accepts the reasons. The
        // unlock check receives true when the screen is unlocked. For example, if the advice is
        // PROCEED, the screen is locked and the policy demands unlocking, the result is TRY_AGAIN
        // with UNLOCK_REQUIRED.
        if (advice == Advice.PROCEED || (advice == Advice.TRY_AGAIN && isPolicyCompatibleWithReasons(adviceAndReasons))) {
            if (!policy.checkTransactionUnlockPolicy(!Device.isScreenLocked(context))) {
                policyResult = PolicyResult.UNLOCK_REQUIRED;
                return Advice.TRY_AGAIN;
            }
            return Advice.PROCEED;
        }

        // Any other advice, such as DECLINE, is passed through with policyResult left at NONE.
        return advice;
    }

    @Override
    public final PinDataProvider execute() {
        // Returns null, because this manager has no PIN data to supply.
        return null;
    }


    @Override
    public final void clearAuthenticationStatus() {
        WLog.d(this, "**** clearAuthenticationStatus");
        // Resets the inherited cdCvmInformation even though getCdCvmInformation below always
        // returns a constant.
        cdCvmInformation = null;
        policyResult = PolicyResult.NONE;
    }

    @Override
    public final void userHasAuthenticated() {
        // NO OP
    }

    @Override
    public final void updatePin(WalletDekEncryptedData walletDekEncryptedData) {
        // NO OP
    }

    @Override
    public final CdCvmInformation getCdCvmInformation() {
        // This method and the ones after it return constants, so callers always see no
        // verification: not enabled, not blocked, never successful, and a last success time of 0.
        return CdCvmInformation.NO_CDCVM_PERFORMED;
    }

    @Override
    public final boolean isCdCvmBlocked() {
        return false;
    }

    @Override
    public final boolean isCdCvmEnabled() {
        return false;
    }

    @Override
    public final boolean isCdCvmSuccessful(Card card) {
        return false;
    }

    @Override
    public final long getTimeOfLastSuccessfulCdCvm() {
        return 0;
    }


}

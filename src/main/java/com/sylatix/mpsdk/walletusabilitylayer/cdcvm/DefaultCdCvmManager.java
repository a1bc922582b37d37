/*
 * Decides whether a contactless payment may go ahead by combining the engine's advice and reasons
 * with a transaction policy, while it tracks whether the user has authenticated. evaluateAdvice
 * records the policy and a policy result in inherited state. userHasAuthenticated sets the flag
 * and the time that evaluateAdvice, isCdCvmSuccessful and getTimeOfLastSuccessfulCdCvm later read,
 * and clearAuthenticationStatus resets the per-transaction state. No PIN is supplied here: execute
 * returns null and updatePin ignores its argument, so the outcome rests only on the authentication
 * flag, the screen lock state and the policy checks.
 */
package com.sylatix.mpsdk.walletusabilitylayer.cdcvm;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.util.Device;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DefaultCdCvmManager extends PolicyAwarePinProvider {
    private static final String TAG = "getCardManager";

    public DefaultCdCvmManager(final Context context) {
        super(context);
    }

    @Override
    public final Advice evaluateAdvice(final AdviceAndReasons adviceAndReasons, final TransactionPolicy transactionPolicy) {
        WLog.d(this, "**** resolvePolicy");
        Advice advice = adviceAndReasons.getAdvice();
        WLog.d(this, transactionPolicy.toString());

        if(adviceAndReasons.getReasons().contains(Reason.CREDENTIALS_NOT_AVAILABLE)){
            WLog.d(this, "Reason: CREDENTIALS_NOT_AVAILABLE");
            advice = Advice.DECLINE;
        }else {
            lastPolicy = transactionPolicy;
            policyResult = PolicyResult.NONE;

            if (transactionPolicy.isDeferToMastercard()) {
                policyResult = PolicyAwarePinProvider.resolvePolicyResult(PolicyResult.DEFER_TO_MASTERCARD, adviceAndReasons);
            } else if (!transactionPolicy.areTransactionsAllowed()) {
                policyResult = PolicyResult.TRANSACTIONS_NOT_ALLOWED;
                advice = Advice.DECLINE;
            } else if (advice == Advice.PROCEED && !authPerformedByUser || advice == Advice.TRY_AGAIN && isPolicyCompatibleWithReasons(adviceAndReasons)) {
                // We are either expecting PROCEED but not authenticated, or TRY_AGAIN which indicates that PROCEED
                // would be expected after authentication (or CDCVM)
                if (!transactionPolicy.checkTransactionUnlockPolicy(!Device.isScreenLocked(context))) {
                    // The unlock policy is not met
                    policyResult = PolicyResult.UNLOCK_REQUIRED;
                    // A failed unlock check always yields TRY_AGAIN; the count and duration checks
                    // below only refine policyResult, never the advice.
                    advice = Advice.TRY_AGAIN;
                    if (!transactionPolicy.checkTransactionCountPolicy() || !transactionPolicy.checkTransactionDurationPolicy()) {
                        // Both authentication and unlock are required
                        policyResult = PolicyResult.UNLOCK_AND_AUTHENTICATION_REQUIRED;
                    }
                } else {
                    if (!transactionPolicy.checkTransactionCountPolicy()) {
                        // Limit reached - authentication required
                        policyResult = PolicyResult.AUTHENTICATION_REQUIRED;
                        advice = Advice.TRY_AGAIN;
                    } else if (!transactionPolicy.checkTransactionDurationPolicy()) {
                        // There was not yet a transaction or last successful is too old - authentication required
                        policyResult = PolicyResult.AUTHENTICATION_REQUIRED;
                        advice = Advice.TRY_AGAIN;
                    } else {
                        // Reached only when the unlock, count and duration policies all pass, so
                        // an engine TRY_AGAIN is turned into PROCEED here.
                        advice = Advice.PROCEED;
                    }

                }
            }
        }

        // Advice that matched no branch, such as PROCEED after the user authenticated or TRY_AGAIN
        // whose reasons isPolicyCompatibleWithReasons rejects, is returned as the engine gave it.
        return advice;
    }

    @Override
    public final PinDataProvider execute() {
        WLog.d(this, "**** getPinDataProvider pin=" + (null));
        return null;
    }

    @Override
    public final void clearAuthenticationStatus() {
        // The reset runs under this instance's lock, so the reads logged below and the writes that
        // follow are done together.
        synchronized (this) {
            WLog.d(this, "**** clearAuthenticationStatus" +
                    " lastPolicy=" + lastPolicy +
                    " policyResult=" + policyResult +
                    " paymentContext=" + paymentContext +
                    " authPerformedByUser=" + authPerformedByUser);
            // A deferred decision keeps the authentication, except for DSRP
            if (lastPolicy == null || !lastPolicy.isDeferToMastercard() || paymentContext == PaymentContext.DSRP) {
                // When no policy has been evaluated yet, lastPolicy is null and the flag is always
                // dropped.
                authPerformedByUser = false;
            }
            // These are cleared in every case, so policyResult is null rather than NONE until the
            // next evaluateAdvice.
            paymentContext = null;
            policyResult = null;
            pinDataProvider = null;
        }
    }

    @Override
    public final void userHasAuthenticated() {
        WLog.d(this, "**** userHasAuthenticated");

        // This time is what getTimeOfLastSuccessfulCdCvm reports afterwards.
        timestamp = System.currentTimeMillis();
        authPerformedByUser = true;
    }

    @Override
    public final void updatePin(WalletDekEncryptedData pin) {
    }

    @Override
    public final CdCvmInformation getCdCvmInformation() {
        return cdCvmInformation;
    }

    @Override
    public final long getTimeOfLastSuccessfulCdCvm() {
        WLog.d(TAG, "**** getTimeOfLastSuccessfulCdCvm time=" + timestamp);
        return timestamp;
    }

    @Override
    public final boolean isCdCvmBlocked() {
        // This manager reports CDCVM as never blocked and, below, as always enabled.
        return false;
    }

    @Override
    public final boolean isCdCvmEnabled() {
        return true;
    }

    @Override
    public final boolean isCdCvmSuccessful(final Card card) {
        WLog.d(TAG, "**** isCdCvmSuccessful mAuthPerformedByUser=" + authPerformedByUser);
        // The card is not consulted; the flag belongs to this manager instance, not to a card.
        return authPerformedByUser;
    }

}

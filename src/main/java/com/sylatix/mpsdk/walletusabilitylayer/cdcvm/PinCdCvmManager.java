/*
 * Decides whether a payment may go ahead from the engine's advice and reasons and a transaction
 * policy, and supplies a PIN data provider built from an encrypted PIN stored through updatePin.
 * evaluateAdvice and userHasAuthenticated both build that provider from whatever PIN is held at
 * that moment, and execute hands it out. clearAuthenticationStatus clears the PIN bytes and drops
 * the provider, and updatePin(null) does the same. Whether the policy checks apply depends on the
 * payment context and on the CVM model from WulDataManager: outside DSRP with a CARD_LIKE model,
 * an unlocked device proceeds with no count or duration checks and no new provider.
 */
package com.sylatix.mpsdk.walletusabilitylayer.cdcvm;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.c.FixedPinDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.util.Device;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PinCdCvmManager extends PolicyAwarePinProvider {
    private static final String TAG = "getApplication";
    /**
     * Held until updatePin replaces it or clearAuthenticationStatus clears it; while it is null,
     * providers are built with a null PIN.
     */
    private WalletDekEncryptedData encryptedPin;

    public PinCdCvmManager(final Context context) {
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
                    // below only refine policyResult.
                    advice = Advice.TRY_AGAIN;
                    if (!transactionPolicy.checkTransactionCountPolicy() || !transactionPolicy.checkTransactionDurationPolicy()) {
                        // Both authentication and unlock are required
                        policyResult = PolicyResult.UNLOCK_AND_AUTHENTICATION_REQUIRED;
                    }
                } else if (paymentContext == PaymentContext.DSRP || WulDataManager.getInstance().getCvmModel() != CvmModel.CARD_LIKE) {
                    // Not locked, and either DSRP or not CARD_LIKE: check the transaction policy
                    if (!transactionPolicy.checkTransactionCountPolicy()) {
                        // Limit reached - authentication required
                        policyResult = PolicyResult.AUTHENTICATION_REQUIRED;
                        advice = Advice.TRY_AGAIN;
                    } else if (!transactionPolicy.checkTransactionDurationPolicy()) {
                        // There was not yet a transaction or last successful is too old - authentication required
                        policyResult = PolicyResult.AUTHENTICATION_REQUIRED;
                        advice = Advice.TRY_AGAIN;
                    } else {
                        // Create the PIN data provider
                        WalletDekEncryptedData pin = encryptedPin;
                        WLog.d(this, "**** createPinDataProvider pin=" + pin);
                        // Built from the PIN held at this moment, and it replaces any provider
                        // left from an earlier call; execute returns it.
                        pinDataProvider = new FixedPinDataProvider(this, pin);
                        advice = Advice.PROCEED;
                    }

                } else {
                    // Not locked and CARD_LIKE CDCVM outside DSRP
                    advice = Advice.PROCEED;
                }
            }
        }

        // On the CREDENTIALS_NOT_AVAILABLE path, lastPolicy, policyResult and pinDataProvider keep
        // their earlier values. Advice that matched no branch is returned unchanged.
        return advice;
    }

    @Override
    public final PinDataProvider execute() {
        WLog.d(this, "**** getPinDataProvider pin=" + (pinDataProvider != null ? "yes" : "no"));
        // Null before any evaluation or authentication has built a provider, and again after
        // clearAuthenticationStatus.
        return pinDataProvider;
    }

    @Override
    public final void clearAuthenticationStatus() {
        WLog.d(this, "**** clearAuthenticationStatus");
        paymentContext = null;
        // Authentication is always dropped here, whatever the last policy was, and policyResult
        // returns to NONE rather than null.
        policyResult = PolicyResult.NONE;
        authPerformedByUser = false;
        pinDataProvider = null;
        if (encryptedPin != null) {
            // The bytes are passed to Utils.clearByteArray before the reference is dropped; once
            // encryptedPin is null they can no longer be reached from here.
            Utils.clearByteArray(encryptedPin.getEncryptedData());
        }
        encryptedPin = null;
    }

    @Override
    public final void userHasAuthenticated() {
        WLog.d(this, "**** userHasAuthenticated pin=" + (encryptedPin != null ? "yes" : "no"));

        WalletDekEncryptedData pin = encryptedPin;
        WLog.d(this, "**** createPinDataProvider pin=" + pin);
        // Authentication always rebuilds the provider, so execute returns one even after an
        // evaluateAdvice that took the CARD_LIKE path and built none.
        pinDataProvider = new FixedPinDataProvider(this, pin);

        // This time is what getTimeOfLastSuccessfulCdCvm reports afterwards.
        timestamp = System.currentTimeMillis();
        authPerformedByUser = true;
    }

    /**
     * Stores the given pin, or clears the authentication status when no pin is given.
     */
    @Override
    public final void updatePin(WalletDekEncryptedData pin) {
        // A null argument resets the whole authentication state, not just the stored PIN.
        if (pin != null) {
            encryptedPin = pin;
        } else {
            clearAuthenticationStatus();
        }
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
        return false;
    }

    @Override
    public final boolean isCdCvmEnabled() {
        // Same test that evaluateAdvice uses to pick the policy-checked path. Example: with
        // paymentContext DSRP this is true whatever the CVM model; outside DSRP it is false only
        // for CARD_LIKE.
        return paymentContext == PaymentContext.DSRP || WulDataManager.getInstance().getCvmModel() != CvmModel.CARD_LIKE;
    }

    @Override
    public final boolean isCdCvmSuccessful(final Card card) {
        WLog.d(TAG, "**** isCdCvmSuccessful mAuthPerformedByUser=" + authPerformedByUser);
        // The card is not consulted; the flag belongs to this manager instance.
        return authPerformedByUser;
    }

}

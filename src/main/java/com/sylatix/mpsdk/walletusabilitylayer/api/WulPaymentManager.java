/*
 * Acts as the wallet's entry point for paying. It hands contactless command APDUs and deactivation
 * to the shared APDU processor, runs DSRP and QRC transactions on the selected card after a fixed
 * series of checks, and drives the authentication state kept by the CdCvm status provider and
 * AuthTimer. The class has no instance fields, so all shared state lives in the
 * WulInstanceManager, WulDataManager and AuthTimer singletons. The calls follow a set order. A
 * transaction that finds the provider not ready returns AUTHENTICATION_REQUIRED and may broadcast
 * an auth request. The wallet then calls setPinForPayment or setCustomAuthSuccessForPayment,
 * depending on UserAuthMode. A retried transaction then runs, and clearAuthForPayment resets the
 * state afterwards.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.walletusabilitylayer.R;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.ActiveCardManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.DsrpRequestOutcome;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PaymentData;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.QrcTransactionOutcomeResult;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.util.AuthTimer;

@MpaasClassInfo(ExportJarName="unknown", BundleName="android-phone-product_nfcOverSeaPay", Level="product", Product="NFC海外支付")
public final class WulPaymentManager {
    // Hot-patch hook; when set, a patch may handle the calls below instead
    public static ChangeQuickRedirect redirectTarget;

    /**
     * With a patch installed, the proxy may return a ConstructorCode that runs on the new instance
     * after construction; otherwise construction does nothing.
     */
    public WulPaymentManager() {
        if (redirectTarget != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(redirectTarget, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    /**
     * Clears the stored authentication status and stops the auth timer. Any exception is logged
     * and swallowed, so a caller that runs this after a transaction still returns its result.
     */
    public final void clearAuthForPayment() {
        // Each public method follows this pattern: the body runs only when no redirect is set or
        // the patch reports the call as not supported.
        if (redirectTarget == null || !PatchProxy.proxy(this, redirectTarget, "1", Void.TYPE).isSupported) {
            try {
                WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().clearAuthenticationStatus();
                AuthTimer.getInstance().stopTimer();
            } catch (Exception e) {
                WLog.e(this, "Failed to reset auth state", e);
            }
        }
    }

    /**
     * Returns true only when cls is non-null, the device has an NFC adapter, and that component is
     * the default service for the "payment" category. A missing adapter, a null class or any
     * exception yields false.
     */
    public final boolean isDefaultAppForContactlessPayment(Context context, Class cls) {
        if (redirectTarget != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, cls, Context.class, Class.class, Boolean.TYPE}, this, redirectTarget, "2");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        try {
            // getDefaultAdapter returns null on devices without NFC, which is why the adapter is
            // checked before CardEmulation is used.
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(context);
            if (cls != null && defaultAdapter != null) {
                return CardEmulation.getInstance(defaultAdapter).isDefaultServiceForCategory(new ComponentName(context, cls), "payment");
            }
        } catch (Exception e) {
            WLog.e(this, "Failed to resolve isDefaultAppForContactlessPayment", e);
        }
        return false;
    }

    /**
     * Forwards deactivation to the same APDU processor that processCommandApdu feeds; the reason
     * value is not passed on.
     */
    public final void onDeactivated(int reason) {
        if (redirectTarget == null || !PatchProxy.proxy(Integer.valueOf(reason), this, redirectTarget, "3", Integer.TYPE, Void.TYPE).isSupported) {
            WulInstanceManager.getInstance().getApduProcessor().processOnDeactivated();
        }
    }

    /**
     * Returns the processor's response to each command APDU as is. Unlike the DSRP and QRC paths,
     * nothing here checks the card, its credentials or authentication.
     */
    public final byte[] processCommandApdu(byte[] commandApdu, Bundle bundle) {
        if (redirectTarget != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{commandApdu, bundle, byte[].class, Bundle.class, byte[].class}, this, redirectTarget, "4");
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        WLog.d(this, "**** processCommandApdu");
        return WulInstanceManager.getInstance().getApduProcessor().processApdu(commandApdu);
    }

    public final DsrpRequestOutcome processDsrpTransaction(Context context, DsrpTransactionContext dsrpTransactionContext) {
        if (redirectTarget != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, dsrpTransactionContext, Context.class, DsrpTransactionContext.class, DsrpRequestOutcome.class}, this, redirectTarget, "5");
            if (proxyResult.isSupported) {
                return (DsrpRequestOutcome) proxyResult.result;
            }
        }
        WLog.d(this, "**** processDsrpTransaction");
        WulDataManager instance = WulDataManager.getInstance();
        // The card chosen through the selection manager takes precedence; a fallback is tried only
        // when none is selected.
        Card card = WulInstanceManager.getInstance().getWalletCardSelectionManager().getCard();
        // Only DSRP falls back to ActiveCardManager.resolveCard when no card is selected; QRC returns
        // NO_QRC_CARD_AVAILABLE at once.
        if (card == null) {
            CardManager cardManager = WulInstanceManager.getInstance().getMcbp().getCardManager();
            try {
                // keeps the catch below valid for the compiler
                if (false) {
                    throw (RolloverInProgressException) null;
                }
                // Resolves a card suitable for the DSRP payment context from the MCBP card
                // manager.
                card = ActiveCardManager.resolveCard(PaymentContext.DSRP, cardManager);
            } catch (RolloverInProgressException e) {
                WLog.e(this, "Failed to process Dsrp Transaction: rollover in progress", e);
                // A rollover yields null rather than a DsrpRequestOutcome, so callers must handle
                // a null return.
                return null;
            }
        }
        // The checks run in a fixed order and the first failure decides the result. For example, a
        // card that lacks DSRP support and also has 0 credentials gets DSRP_NOT_SUPPORTED_BY_CARD,
        // not CREDENTIALS_NOT_AVAILABLE.
        if (card == null) {
            return new DsrpRequestOutcome(null, DsrpRequestOutcome.Result.NO_DSRP_CARD_AVAILABLE);
        }
        if (!card.isDsrpSupported()) {
            return new DsrpRequestOutcome(null, DsrpRequestOutcome.Result.DSRP_NOT_SUPPORTED_BY_CARD);
        }
        if (card.getNumberOfAvailableCredentials() == 0) {
            return new DsrpRequestOutcome(null, DsrpRequestOutcome.Result.CREDENTIALS_NOT_AVAILABLE);
        }
        if (card.getCardState() != CardState.ACTIVATED) {
            return new DsrpRequestOutcome(null, DsrpRequestOutcome.Result.CARD_IS_NOT_ACTIVATED);
        }
        PolicyAwarePinProvider walletCdCvmStatusProvider = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider();
        // When isCompatible() is false, the provider is tagged with the DSRP context and no
        // transaction is run. The result is AUTHENTICATION_REQUIRED with a null outcome, even for
        // NONE auth wallets, which get no broadcast.
        if (!walletCdCvmStatusProvider.isCompatible()) {
            walletCdCvmStatusProvider.setPaymentContext(PaymentContext.DSRP);
            UserAuthMode userAuthMode = instance.getUserAuthMode();
            // The DSRP request carries amount and currency in the broadcast, while the QRC request
            // below sends only the card id.
            PaymentData paymentData = new PaymentData(dsrpTransactionContext.getTransactionAmount(), dsrpTransactionContext.getCurrencyCode());
            if (userAuthMode != UserAuthMode.NONE) {
                WLog.d(this, "Requesting pin for DSRP...");
                Intent intent = new Intent(WalletAuthEventReceiver.TAG);
                intent.putExtra("event_id", 2050);
                intent.putExtra("payment_data", paymentData);
                intent.putExtra("card_id", card.getCardId());
                // LocalBroadcastManager delivers the event only to receivers in this app process,
                // such as one listening on the WalletAuthEventReceiver TAG action.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            return new DsrpRequestOutcome(null, DsrpRequestOutcome.Result.AUTHENTICATION_REQUIRED);
        }
        // Authentication is cleared right after the card processes the transaction, so each
        // successful authentication covers one DSRP request and the next one must authenticate
        // again.
        DsrpTransactionOutcome dsrpTransactionOutcome = card.processDsrpTransaction(dsrpTransactionContext);
        clearAuthForPayment();
        WLog.d(this, "#### processDsrpTransaction");
        return new DsrpRequestOutcome(dsrpTransactionOutcome, DsrpRequestOutcome.Result.REQUEST_SUCCESSFUL);
    }

    /**
     * Runs the same checks in the same order as DSRP, but reports them through
     * QrcTransactionOutcomeResult.Status. It has no fallback card resolution and no rollover case.
     */
    public final QrcTransactionOutcomeResult processQrcTransaction(Context context, QrcTransactionContext qrcTransactionContext) {
        QrcTransactionOutcome qrcTransactionOutcome;
        if (redirectTarget != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, qrcTransactionContext, Context.class, QrcTransactionContext.class, QrcTransactionOutcomeResult.class}, this, redirectTarget, "6");
            if (proxyResult.isSupported) {
                return (QrcTransactionOutcomeResult) proxyResult.result;
            }
        }
        WLog.d(this, "**** processQRCTransaction");
        WulDataManager instance = WulDataManager.getInstance();
        Card card = WulInstanceManager.getInstance().getWalletCardSelectionManager().getCard();
        if (card == null) {
            return new QrcTransactionOutcomeResult(null, QrcTransactionOutcomeResult.Status.NO_QRC_CARD_AVAILABLE);
        }
        if (!card.isQrcPaymentSupported()) {
            return new QrcTransactionOutcomeResult(null, QrcTransactionOutcomeResult.Status.QRC_NOT_SUPPORTED_BY_CARD);
        }
        if (card.getNumberOfAvailableCredentials() == 0) {
            return new QrcTransactionOutcomeResult(null, QrcTransactionOutcomeResult.Status.CREDENTIALS_NOT_AVAILABLE);
        }
        if (card.getCardState() != CardState.ACTIVATED) {
            return new QrcTransactionOutcomeResult(null, QrcTransactionOutcomeResult.Status.CARD_IS_NOT_ACTIVATED);
        }
        PolicyAwarePinProvider walletCdCvmStatusProvider = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider();
        // Here the ready path comes first: process the transaction, then clear auth so the next
        // QRC payment needs fresh authentication.
        if (walletCdCvmStatusProvider.isCompatible()) {
            qrcTransactionOutcome = card.processQrcTransaction(qrcTransactionContext);
            clearAuthForPayment();
            WLog.d(this, "#### processQRCTransaction");
            return new QrcTransactionOutcomeResult(qrcTransactionOutcome, QrcTransactionOutcomeResult.Status.OK);
        }
        // Tags the provider with the QRC context before returning. Event id 2055 separates this
        // request from the DSRP one (2050) for the receiver.
        walletCdCvmStatusProvider.setPaymentContext(PaymentContext.QRC);
        if (instance.getUserAuthMode() != UserAuthMode.NONE) {
            WLog.d(this, "Requesting custom auth for QRC...");
            Intent intent = new Intent(WalletAuthEventReceiver.TAG);
            intent.putExtra("event_id", 2055);
            intent.putExtra("card_id", card.getCardId());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        return new QrcTransactionOutcomeResult(null, QrcTransactionOutcomeResult.Status.AUTHENTICATION_REQUIRED);
    }

    /**
     * Re-initialises the counters of the given policy type. Auth is cleared first, so the next
     * payment after a reset needs fresh authentication. A NONE auth wallet is refused by logging
     * an IllegalWalletConfigurationException; unlike the setters below, nothing is thrown.
     */
    public final void resetTransactionPolicyCounters(TransactionPolicy.Type type) {
        if (redirectTarget == null || !PatchProxy.proxy(type, this, redirectTarget, "7", TransactionPolicy.Type.class, Void.TYPE).isSupported) {
            try {
                if (WulDataManager.getInstance().getUserAuthMode() == UserAuthMode.NONE) {
                    WLog.e(this, "Invalid wallet configuration for action", new IllegalWalletConfigurationException("resetTransactionPolicyCounters, cannot force auth for No Auth wallets"));
                    return;
                }
                clearAuthForPayment();
                // Any exception here, such as from configuration lookup, is caught below. By then
                // auth has already been cleared.
                Wul.getWalletConfiguration().getPolicy(type).initCounters();
            } catch (Exception e) {
                WLog.e(this, "Failed to handle resetTransactionPolicyCounters", e);
            }
        }
    }

    /**
     * Resets the running auth timer through AuthTimer; failures are logged and do not reach the
     * caller.
     */
    public final void restartAuthTimer() {
        if (redirectTarget == null || !PatchProxy.proxy(this, redirectTarget, "8", Void.TYPE).isSupported) {
            try {
                AuthTimer.getInstance().resetTimer();
            } catch (Exception e) {
                WLog.e(this, "Failed to restart auth timer", e);
            }
        }
    }

    /**
     * Valid only when UserAuthMode is CUSTOM; in any other mode it logs and then throws
     * IllegalWalletConfigurationException to the caller. cdCvmInformation must be non-null,
     * because name() is called before the mode check.
     */
    public final void setCustomAuthSuccessForPayment(WulCard wulCard, CdCvmInformation cdCvmInformation) {
        if (redirectTarget == null || !PatchProxy.proxy(new Object[]{wulCard, cdCvmInformation, WulCard.class, CdCvmInformation.class, Void.TYPE}, this, redirectTarget, "9").isSupported) {
            WLog.begin(this, "**** setCustomAuthSuccessForPayment");
            WLog.d(this, "CdCvm Information from wallet to WUL =" + cdCvmInformation.name());
            if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.CUSTOM) {
                IllegalWalletConfigurationException illegalWalletConfigurationException = new IllegalWalletConfigurationException(Wul.getApplication().getString(R.string.set_custom_auth_is_done_onuser_auth_custom));
                WLog.e(this, "Invalid wallet configuration for action", illegalWalletConfigurationException);
                throw illegalWalletConfigurationException;
            }
            PolicyAwarePinProvider walletCdCvmStatusProvider = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider();
            // Marks the user as authenticated and records the CdCvm information. The next DSRP or
            // QRC call can then pass the readiness check, until clearAuthForPayment resets it.
            walletCdCvmStatusProvider.userHasAuthenticated();
            walletCdCvmStatusProvider.setCdCvmInformation(cdCvmInformation);
            // Starts the auth timer, bound to the receiver TAG and this card; clearAuthForPayment
            // stops it again.
            AuthTimer.getInstance().startTimer(WalletAuthEventReceiver.TAG, wulCard);
            WLog.end(this, "#### setCustomAuthSuccessForPayment");
        }
    }

    /**
     * Accepts only the CARD_PIN and WALLET_PIN modes; any other mode, including NONE and CUSTOM,
     * logs and throws IllegalWalletConfigurationException. As above, cdCvmInformation must be
     * non-null.
     */
    public final void setPinForPayment(WulCard wulCard, WalletDekEncryptedData walletDekEncryptedData, CdCvmInformation cdCvmInformation) {
        if (redirectTarget == null || !PatchProxy.proxy(new Object[]{wulCard, walletDekEncryptedData, cdCvmInformation, WulCard.class, WalletDekEncryptedData.class, CdCvmInformation.class, Void.TYPE}, this, redirectTarget, "10").isSupported) {
            WLog.begin(this, "**** setPinForPayment");
            WLog.d(this, "CdCvm Information from wallet to WUL = " + cdCvmInformation.name());
            UserAuthMode userAuthMode = WulDataManager.getInstance().getUserAuthMode();
            boolean isPinMode = userAuthMode == UserAuthMode.CARD_PIN || userAuthMode == UserAuthMode.WALLET_PIN;
            if (!isPinMode) {
                IllegalWalletConfigurationException illegalWalletConfigurationException = new IllegalWalletConfigurationException(Wul.getApplication().getString(R.string.set_pin_is_done_on_wallet_pin_or_card_pin_user_auth));
                WLog.e(this, "Invalid wallet configuration for action", illegalWalletConfigurationException);
                throw illegalWalletConfigurationException;
            }
            // The steps run in order and failures are only logged. If updatePin throws, the user
            // is never marked authenticated and the timer does not start, so later transactions
            // still return AUTHENTICATION_REQUIRED.
            try {
                PolicyAwarePinProvider walletCdCvmStatusProvider = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider();
                walletCdCvmStatusProvider.updatePin(walletDekEncryptedData);
                walletCdCvmStatusProvider.userHasAuthenticated();
                walletCdCvmStatusProvider.setCdCvmInformation(cdCvmInformation);
                AuthTimer.getInstance().startTimer(WalletAuthEventReceiver.TAG, wulCard);
            } catch (Exception e) {
                WLog.e(this, "Failed to set pin for payment", e);
            }
            WLog.end(this, "#### setPinForPayment");
        }
    }

    /**
     * Asks the system to make this component the default payment service, using the CardEmulation
     * change-default action with its component and category extras. A null class does nothing.
     */
    public final void showDefaultAppForPaymentDialog(Activity activity, Class cls) {
        if (redirectTarget == null || !PatchProxy.proxy(new Object[]{activity, cls, Activity.class, Class.class, Void.TYPE}, this, redirectTarget, "11").isSupported) {
            if (cls != null) {
                try {
                    Intent intent = new Intent("android.nfc.cardemulation.action.ACTION_CHANGE_DEFAULT");
                    intent.putExtra("component", new ComponentName(activity, cls));
                    intent.putExtra("category", "payment");
                    // The activity is started for a result with request code 1, so the calling
                    // activity receives the user's choice in onActivityResult under that code.
                    DexAOPEntry.android_app_Activity_startActivityForResult_proxy(activity, intent, 1);
                } catch (Exception e) {
                    WLog.e(this, "Failed to showDefaultAppForPaymentDialog", e);
                }
            }
        }
    }

    /**
     * Does nothing when the card or its MCBP card is null. Otherwise it asks the MCBP card to stop
     * its contactless transaction and logs any failure instead of throwing.
     */
    public final void stopContactlessTransaction(WulCard wulCard) {
        if (redirectTarget == null || !PatchProxy.proxy(wulCard, this, redirectTarget, "12", WulCard.class, Void.TYPE).isSupported) {
            WLog.d(this, "**** stopContactlessTransaction");
            if (wulCard != null && wulCard.getMcbpCard() != null) {
                try {
                    wulCard.getMcbpCard().stopContactlessTransaction();
                } catch (Exception e) {
                    WLog.e(this, "Failed to stop contactless transaction", e);
                }
            }
        }
    }
}

/*
 * Receives contactless transaction callbacks from the SDK and forwards each one to the registered
 * listeners. It then updates wallet state and reports the event as a local broadcast. Completion
 * is the branching case. When wallet action is required, it asks for unlock or authentication, or
 * reports completion directly if no user auth is configured. Otherwise it updates transaction
 * counters under the current policy and resets the tracker, authentication status and selected
 * card before broadcasting. Aborts reset the same state, stops clear only authentication, and
 * incidents change no state.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.ContactlessLogWrapper;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.TransactionResult;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.util.Device;
import com.sylatix.mpsdk.walletusabilitylayer.util.TransactionTracker;

import java.util.ArrayList;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class TransactionEventDispatcher implements TransactionEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    /**
     * Listeners are notified before this class acts on an event. The list is iterated while
     * holding its own lock, so any code that changes it should lock it the same way to avoid
     * concurrent modification.
     */
    private ArrayList<TransactionEventListener> listeners;

    public TransactionEventDispatcher(Context context) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The list is created here, so it exists before any callback iterates it.
        this.listeners = new ArrayList<>();
        this.context = context;
    }

    @Override
    public final void onContactlessPaymentCompleted(Card card, MpSdkContactlessLog mpSdkContactlessLog) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{card, mpSdkContactlessLog, Card.class, MpSdkContactlessLog.class, void.class}, this, changeQuickRedirect, "2").isSupported) {
            // card must be non-null because it is read for logging before any listener runs; the
            // log object is dereferenced further down.
            WLog.d(this, "**** onContactlessPaymentCompleted cardId=" + card.getCardId());
            // Listeners run synchronously under the lock, so a slow listener delays the decision
            // and broadcast below.
            synchronized (this.listeners) {
                for (TransactionEventListener listener : this.listeners) {
                    listener.onContactlessPaymentCompleted(card, mpSdkContactlessLog);
                }
            }
            // Gathers what the decision needs: the CDCVM status provider and its policy result,
            // the configured user auth mode, and the policy chosen from this transaction's
            // information.
            PolicyAwarePinProvider walletCdCvmStatusProvider = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider();
            UserAuthMode userAuthMode = WulDataManager.getInstance().getUserAuthMode();
            TransactionOutcome transactionOutcome = mpSdkContactlessLog.getTransactionOutcome();
            TransactionInformation transactionInformation = mpSdkContactlessLog.getTransactionInformation();
            TransactionPolicy policy = WulDataManager.getInstance().getPolicy(transactionInformation);
            PolicyResult policyResult = walletCdCvmStatusProvider.getPolicyResult();
            WLog.d(this, "Outcome: " + transactionOutcome.name());
            WLog.d(this, "ContactlessLog: " + mpSdkContactlessLog.toString());
            WLog.d(this, "PolicyResult: " + policyResult.name());
            // In the WALLET_ACTION_REQUIRED case, counters, tracker and selected card are left
            // untouched and the wallet is asked to act. Because UNLOCK_REQUIRED is checked first,
            // it wins even when the auth mode is NONE.
            if (transactionOutcome == TransactionOutcome.WALLET_ACTION_REQUIRED) {
                if (policyResult == PolicyResult.UNLOCK_REQUIRED) {
                    WLog.d(this, "Requesting unlock...");
                    // Unlock and authentication requests both go to the auth receiver and are told
                    // apart by event_id. Each carries the card id and a wrapped log, so the
                    // receiver has the pending transaction's details.
                    Intent intent = new Intent(WalletAuthEventReceiver.TAG);
                    intent.putExtra("event_id", 2040);
                    intent.putExtra("card_id", card.getCardId());
                    intent.putExtra("contactless_log", new ContactlessLogWrapper(mpSdkContactlessLog));
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                } else if (userAuthMode == UserAuthMode.NONE) {
                    WLog.d(this, "Notifying no auth completion...");
                    Intent intent2 = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                    intent2.putExtra("event_id", 1010);
                    intent2.putExtra("card_id", card.getCardId());
                    intent2.putExtra("contactless_log", new ContactlessLogWrapper(mpSdkContactlessLog));
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent2);
                } else {
                    WLog.d(this, "Requesting auth...");
                    Intent intent3 = new Intent(WalletAuthEventReceiver.TAG);
                    intent3.putExtra("event_id", 2030);
                    intent3.putExtra("card_id", card.getCardId());
                    intent3.putExtra("contactless_log", new ContactlessLogWrapper(mpSdkContactlessLog));
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent3);
                }
            } else {
                WLog.d(this, "Transaction complete");
                // For example, AUTHORIZE_ONLINE is recorded as COMPLETED, and any other outcome
                // reaching this branch as NOT_COMPLETED. isCompatible() and the screen lock state
                // are read here, before clearAuthenticationStatus() below resets the provider.
                TransactionPolicy.updateTransactionCounters(transactionOutcome == TransactionOutcome.AUTHORIZE_ONLINE ? TransactionResult.COMPLETED : TransactionResult.NOT_COMPLETED, policy, walletCdCvmStatusProvider.isCompatible(), Device.isScreenLocked(this.context));
                // The resets follow the counter update, leaving no tracked transaction, no
                // authentication and no selected card for the next transaction.
                TransactionTracker.getInstance().reset();
                walletCdCvmStatusProvider.clearAuthenticationStatus();
                com.sylatix.mpsdk.walletusabilitylayer.api.Wul.getCardManager().clearSelectedCard();
                Intent intent4 = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                intent4.putExtra("event_id", 1010);
                intent4.putExtra("card_id", card.getCardId());
                intent4.putExtra("contactless_log", new ContactlessLogWrapper(mpSdkContactlessLog));
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent4);
            }
            WLog.d(this, "#### onContactlessPaymentCompleted cardId=" + card.getCardId());
        }
    }

    @Override
    public final void onContactlessPaymentIncident(Card card, Exception exc) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{card, exc, Card.class, Exception.class, void.class}, this, changeQuickRedirect, "3").isSupported) {
            WLog.d(this, "**** onContactlessPaymentIncident cardId=" + card.getCardId());
            synchronized (this.listeners) {
                for (TransactionEventListener listener : this.listeners) {
                    listener.onContactlessPaymentIncident(card, exc);
                }
            }
            // Incidents leave the tracker, authentication and selected card as they are; only the
            // listeners and the outcome receiver hear of them, with the exception attached as an
            // extra.
            Intent intent = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
            intent.putExtra("event_id", 1020);
            intent.putExtra("card_id", card.getCardId());
            intent.putExtra("exception", exc);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    @Override
    public final void onTransactionStopped() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "4", void.class).isSupported) {
            WLog.d(this, "**** onTransactionStopped");
            // A stop clears authentication before listeners run, and its broadcast carries no card
            // id because the callback provides none.
            WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().clearAuthenticationStatus();
            synchronized (this.listeners) {
                for (TransactionEventListener listener : this.listeners) {
                    listener.onTransactionStopped();
                }
            }
            Intent intent = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
            intent.putExtra("event_id", 1040);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    @Override
    public final void onContactlessPaymentAborted(Card card, AbortReason abortReason, Exception exc) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{card, abortReason, exc, Card.class, AbortReason.class, Exception.class, void.class}, this, changeQuickRedirect, "1").isSupported) {
            // Both card and abortReason are dereferenced for logging, so neither may be null.
            WLog.d(this, "**** onContactlessPaymentAborted cardId=" + card.getCardId() + " abortReason=" + abortReason.name());
            // State is reset before listeners are called, so listeners already see the tracker,
            // authentication and selected card cleared.
            TransactionTracker.getInstance().reset();
            WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().clearAuthenticationStatus();
            com.sylatix.mpsdk.walletusabilitylayer.api.Wul.getCardManager().clearSelectedCard();
            synchronized (this.listeners) {
                for (TransactionEventListener listener : this.listeners) {
                    listener.onContactlessPaymentAborted(card, abortReason, exc);
                }
            }
            Intent intent = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
            intent.putExtra("event_id", 1030);
            intent.putExtra("card_id", card.getCardId());
            // AbortReason and the exception are put as Serializable extras, so receivers read them
            // back with these same keys.
            intent.putExtra("abort_reason", abortReason);
            intent.putExtra("exception", exc);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }
}

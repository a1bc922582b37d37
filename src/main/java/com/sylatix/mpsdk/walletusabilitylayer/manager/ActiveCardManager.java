/*
 * Picks the card a payment will use, checks that it can pay, and reports each outcome through
 * local broadcasts. A card placed with setCard takes precedence. When that card is null,
 * resolveCard reads the default id stored in WulPreferences for the payment context and asks the
 * CardManager for that card. getActiveCard then checks the card's state, its remaining credentials
 * and its contactless support, in that order, and broadcasts an abort event on the first failure
 * or a start event on success. The chosen card field is shared across threads and guarded by lock,
 * while the default ids live in preferences behind static methods that need no instance.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.walletusabilitylayer.exception.WulCardException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver;

/**
 * Holds an optional card set through setCard and chooses the card for a payment. When none is set,
 * it falls back to the default card ids kept in WulPreferences for contactless and remote (DSRP)
 * payments.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,ExportJarName = "unknown" ,Level = "product" ,Product = "NFC海外支付")
public final class ActiveCardManager implements ActiveCardProvider {
    /**
     * Set when a runtime patch is installed. Each method first offers its call to PatchProxy and
     * returns the patched result when the proxy reports support; otherwise the code below it runs.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Card chosen explicitly through setCard. Null means the stored default is resolved again for
     * each payment. It is read and written only while holding lock.
     */
    private Card card;
    /**
     * Used to get the LocalBroadcastManager that carries the abort and start events.
     */
    private Context appContext;
    /**
     * Monitor guarding card, so that a payment in getActiveCard sees one consistent selection even
     * if setCard runs on another thread.
     */
    private Object lock;
    
    public ActiveCardManager(final Context appContext) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(redirectEntities, "0", new Object[]{appContext});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.lock = new Object();
        // The constructor leaves card null, so payments use the stored defaults until setCard is
        // called.
        this.card = null;
        this.appContext = appContext;
    }
    
    public final Card getCard() {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirectEntities, "3", Card.class);
            if (proxyResult.isSupported) {
                return (Card) proxyResult.result;
            }
        }
        // Synchronized so that this read sees the latest value written by setCard on another
        // thread.
        synchronized (this.lock) {
            return this.card;
        }
    }
    
    @Override
    public final Card getActiveCard(final PaymentContext paymentContext, final CardManager cardManager) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            Object[] paramsLists = {paymentContext, cardManager, PaymentContext.class, CardManager.class, Card.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(paramsLists, this, redirectEntities, "5");
            if (proxyResult.isSupported) {
                return (Card) proxyResult.result;
            }
        }
        // paymentContext must be non-null, because name() is called on it before any check.
        WLog.d(this, "**** getActiveCard " + paymentContext.name());
        // The lock is held for the whole selection, including the CardManager lookup and the
        // broadcasts, so a concurrent setCard waits until this call returns.
        synchronized (this.lock) {
            try {
                if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
                Card card = this.card;
                // Example: with no card set and a CONTACTLESS payment, the stored contactless
                // default id is used. If no default is stored, card stays null and the abort
                // branch below runs.
                if (card == null) {
                    card = resolveCard(paymentContext, cardManager);
                }
                if (card == null) {
                    WLog.d(this, "No Card available for transaction! Aborting transaction");
                    // Event 1030 on the outcome receiver's action reports an aborted transaction.
                    // This case has no card_id extra because there is no card.
                    final Intent intent = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                    intent.putExtra("event_id", 1030);
                    intent.putExtra("abort_reason", AbortReason.CARD_ERROR);
                    intent.putExtra("exception", new WulCardException("No card available for transaction"));
                    LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent);
                }
                else if (card.getCardState() == CardState.ACTIVATED) {
                    // Reached only for an ACTIVATED card. Zero remaining credentials aborts the
                    // payment before contactless support is checked.
                    if (card.getNumberOfAvailableCredentials() == 0) {
                        WLog.d(this, "No payment token available! Aborting transaction");
                        final Intent intent2 = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                        intent2.putExtra("event_id", 1030);
                        intent2.putExtra("card_id", card.getCardId());
                        intent2.putExtra("abort_reason", AbortReason.CARD_ERROR);
                        intent2.putExtra("exception", new WulCardException("No tokens available for transaction"));
                        LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent2);
                        // Clearing card makes the method return null, so every abort path gives
                        // the caller no card.
                        card = null;
                    }
                    else if (card.isContactlessSupported()) {
                        // Records CONTACTLESS as the payment context on the CDCVM status provider
                        // before the start event is sent, whatever context was passed in.
                        WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().setPaymentContext(PaymentContext.CONTACTLESS);
                        final Intent intent3 = new Intent(WalletContactlessTransactionEventReceiver.TAG);
                        // Event 3000 goes to the transaction event receiver, not the outcome
                        // receiver, and carries the chosen card id.
                        intent3.putExtra("event_id", 3000);
                        intent3.putExtra("card_id", card.getCardId());
                        LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent3);
                    }
                    else {
                        WLog.d(this, "Card does not support contactless transaction! Aborting transaction");
                        final Intent intent4 = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                        intent4.putExtra("event_id", 1030);
                        intent4.putExtra("abort_reason", AbortReason.CARD_ERROR);
                        intent4.putExtra("card_id", card.getCardId());
                        intent4.putExtra("exception", new WulCardException("Card does not support contactless transaction"));
                        LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent4);
                        card = null;
                    }
                }
                else {
                    // Any card state other than ACTIVATED lands here.
                    WLog.d(this, "Card is not active! Aborting transaction");
                    final Intent intent5 = new Intent(WalletContactlessTransactionOutcomeEventReceiver.TAG);
                    intent5.putExtra("event_id", 1030);
                    intent5.putExtra("abort_reason", AbortReason.CARD_ERROR);
                    intent5.putExtra("card_id", card.getCardId());
                    intent5.putExtra("exception", new WulCardException("Card is not active"));
                    LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent5);
                    card = null;
                }
                // Returns the card only when it passed all three checks. Every other path returns
                // null after exactly one abort broadcast.
                return card;
            }
            catch (RolloverInProgressException ex) {
                // A rollover raised while selecting or checking the card ends the call with null.
                // Unlike the other failures, it sends no broadcast.
                WLog.d(this, "#### getActiveCard Rollover in progress: no payment possible!");
                return null;
            }
        }
    }
    
    /**
     * Looks up the stored default card for the given payment context.
     */
    public static Card resolveCard(final PaymentContext paymentContext, final CardManager cardManager) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            Object[] paramsLists = {paymentContext, cardManager, PaymentContext.class, CardManager.class, Card.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(paramsLists, null, redirectEntities, "1");
            if (proxyResult.isSupported) {
                return (Card) proxyResult.result;
            }
        }
        // Example: CONTACTLESS with a stored default id returns whatever the CardManager holds for
        // that id, which may be null. CONTACTLESS with no stored id passes both checks without a
        // match and returns null.
        if (paymentContext == PaymentContext.CONTACTLESS && WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS) != null) {
            return cardManager.getCardById(WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS));
        }
        // DSRP uses the separate remote default id. Every other context returns null.
        if (paymentContext == PaymentContext.DSRP) {
            if (WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE) == null) {
                return null;
            }
            return cardManager.getCardById(WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE));
        }
        else {
            return null;
        }
    }
    
    /**
     * Passing null clears the explicit choice, so later payments fall back to the stored defaults.
     */
    public final void setCard(final Card card) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null
                && PatchProxy.proxy(card, this, redirectEntities, "8", Card.class, void.class).isSupported) {
            return;
        }
        synchronized (this.lock) {
            this.card = card;
        }
    }
    
    /**
     * Reads the stored contactless default id, or null when none was saved.
     */
    public static String getDefaultContactlessCardId() {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(null, redirectEntities, "2", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS);
    }
    
    /**
     * Writes the id to the WulPreferences singleton, so resolveCard and every ActiveCardManager
     * see the new default.
     */
    public static void setDefaultContactlessCardId(final String s) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null
                && PatchProxy.proxy(s, null, redirectEntities, "10", String.class, void.class).isSupported) {
            return;
        }
        WulPreferences.getInstance().putString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS, s);
    }
    
    /**
     * Returns false when no default is stored or s is null; otherwise it compares the two ids with
     * equals.
     */
    public static boolean isDefaultContactlessCard(final String s) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(s, null, redirectEntities, "4", String.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS) != null && s != null && s.equals(WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_CONTACTLESS));
    }
    
    /**
     * Remote default id, which resolveCard uses for DSRP payments.
     */
    public static String getDefaultRemoteCardId() {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(null, redirectEntities, "7", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE);
    }
    
    /**
     * Writes the remote default id to the WulPreferences singleton, where resolveCard reads it for
     * DSRP.
     */
    public static void setDefaultRemoteCardId(final String s) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null
                && PatchProxy.proxy(s, null, redirectEntities, "9", String.class, void.class).isSupported) {
            return;
        }
        WulPreferences.getInstance().putString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE, s);
    }
    
    /**
     * Returns true only when a remote default is stored and it equals s.
     */
    public static boolean isDefaultRemoteCard(final String s) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(s, null, redirectEntities, "6", String.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE) != null && s.equals(WulPreferences.getInstance().getString(WulPreferences.PrefKey.CARD_DEFAULT_REMOTE));
    }
}

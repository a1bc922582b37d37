/*
 * Wraps the card manager and the selection manager reached through WulInstanceManager so that
 * callers work with WulCard objects. It lists, finds, selects, sets defaults for, activates,
 * suspends and deletes cards, replenishes or deletes credentials, and sets or changes wallet and
 * card PINs. getCards underlies most lookups: on each call it rebuilds a list from the card
 * manager plus one empty WulCard per count stored under DIGITIZING_CARDS, then sorts or reverses
 * it. The static CARD_SYNC lock guards that counter, the card listing and the CARDS_WITH_PIN read.
 * PIN operations first check the UserAuthMode from WulDataManager and throw
 * IllegalWalletConfigurationException on a mismatch; many other failures are caught and logged, so
 * callers get null, false, 0 or an empty list instead.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;
import com.sylatix.mpsdk.walletusabilitylayer.exception.UnsupportedPaymentContextException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.ActiveCardManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class WulCardManager {
    /**
     * Checked at the top of the constructor and of every method; when it is non-null, PatchProxy
     * gets the call first and a supported result replaces the body.
     */
    public static ChangeQuickRedirect 支;

    /**
     * Static, so all WulCardManager instances share one lock over the DIGITIZING_CARDS counter,
     * card listing and deletion, and the CARDS_WITH_PIN read.
     */
    private final static Object CARD_SYNC = new Object();

    /**
     * Per-instance and null until setCardComparator is called; while it is null, getCards only
     * reverses the list.
     */
    private Comparator<WulCard> mCardComparator;

    public WulCardManager() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The unpatched constructor has nothing to initialise; the comparator starts as null.
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final void setCardComparator(Comparator<WulCard> cardComparator) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cardComparator, this, redirect, "27", Comparator.class, void.class).isSupported) {
            return;
        }
        // Applies from the next getCards call onward, and so to every lookup built on it; passing
        // null brings back the reversed order.
        mCardComparator = cardComparator;
    }

    public final WulCard getSelectedCard() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", WulCard.class);
            if (result.isSupported) {
                return (WulCard) result.result;
            }
        }
        try {
            // The selection manager stores a lower-level Card, so it is mapped back to a WulCard
            // by id. findCardById rebuilds the full list, so a selected card that is no longer
            // listed yields null.
            Card mcbpCard = WulInstanceManager.getInstance().getWalletCardSelectionManager().getCard();
            if (mcbpCard != null) {
                return findCardById(mcbpCard.getCardId());
            }

        } catch (Exception ex) {
            WLog.e(this, "Failed to get selected card", ex);
        }
        return null;
    }

    public final void setSelectedCard(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(card, this, redirect, "29", WulCard.class, void.class).isSupported) {
            return;
        }
        try {
            // The refused cases are a null card, a digitizing placeholder, a card with no
            // lower-level Card, or any state other than ACTIVATED. The refusal is only logged with
            // a locally built exception, so the method returns normally and the selection is
            // unchanged.
            if (card == null || card.isBeingDigitized() || card.getMcbpCard() == null || card.getCardState() != CardState.ACTIVATED) {
                Exception ex = new Exception("Cannot set selected card: does not exist or is not active");
                WLog.e(this, "Cannot set selected card: does not exist or is not active", ex);
            } else {
                // The selection manager receives the lower-level Card, not the WulCard wrapper.
                WulInstanceManager.getInstance().getWalletCardSelectionManager().setCard(card.getMcbpCard());
            }

        } catch (Exception ex) {
            WLog.e(this, "Failed to set card as selected", ex);
        }
    }

    public final WulCard getDefaultCard(PaymentContext paymentContext) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(paymentContext, this, redirect, "14", PaymentContext.class, WulCard.class);
            if (result.isSupported) {
                return (WulCard) result.result;
            }
        }
        try {
            ActiveCardManager cardSelectionManager = WulInstanceManager.getInstance().getWalletCardSelectionManager();
            // Only DSRP and CONTACTLESS have a stored default id. Any other context, no stored id,
            // or an id that findCardById no longer finds all return null.
            if (paymentContext == PaymentContext.DSRP) {
                String cardId = ActiveCardManager.getDefaultRemoteCardId();
                if (cardId != null)
                    return findCardById(cardId);
            } else if (paymentContext == PaymentContext.CONTACTLESS) {
                String cardId = ActiveCardManager.getDefaultContactlessCardId();
                if (cardId != null)
                    return findCardById(cardId);
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to get default card", ex);
        }
        return null;
    }

    public final void setCardAsDefault(WulCard card, PaymentContext paymentContext) {
        ChangeQuickRedirect redirect = 支;
        // The arguments and their types go to PatchProxy in one array because this method has two
        // parameters.
        if (redirect != null && PatchProxy.proxy(new Object[]{card, paymentContext, WulCard.class, PaymentContext.class, void.class}, this, redirect, "26").isSupported) {
            return;
        }
        try {
            ActiveCardManager cardSelectionManager = WulInstanceManager.getInstance().getWalletCardSelectionManager();
            // Each branch checks that the card supports the context before storing its id. The
            // UnsupportedPaymentContextException thrown otherwise is caught below and only logged,
            // so callers see a normal return and the previous default stays. For these two
            // contexts a null card fails the same way through that catch.
            if (paymentContext == PaymentContext.DSRP) {
                if (!card.isDsrpSupported())
                    throw new UnsupportedPaymentContextException("Cannot set as default: card " + card.getCardId() + " does not support remote payment");
                ActiveCardManager.setDefaultRemoteCardId(card.getCardId());
            } else if (paymentContext == PaymentContext.CONTACTLESS) {
                if (!card.isContactlessSupported())
                    throw new UnsupportedPaymentContextException("Cannot set as default: card " + card.getCardId() + " does not support contactless");
                ActiveCardManager.setDefaultContactlessCardId(card.getCardId());
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to set card as default", ex);
        }
    }

    public final void deleteCard(final WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(card, this, redirect, "7", WulCard.class, void.class).isSupported) {
            return;
        }
        try {
            synchronized (CARD_SYNC) {
                // Digitizing placeholders are skipped, so deleting one does not lower
                // DIGITIZING_CARDS; removeDigitizingCard does that. Holding CARD_SYNC keeps this
                // call from interleaving with getCards.
                if (!card.isBeingDigitized()) {
                    WulInstanceManager.getInstance().getMcbp().getCardManager().deleteCard(card.getMcbpCard());
                }
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to delete card", ex);
        }
    }

    public final ArrayList<TransactionLog> getCardTransactions(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(card, this, redirect, "12", WulCard.class, ArrayList.class);
            if (result.isSupported) {
                return (ArrayList) result.result;
            }
        }
        // Built fresh on each call. A placeholder card, or a failure before any entry is copied,
        // gives an empty list, while a failure partway through keeps the entries already copied.
        ArrayList<TransactionLog> transactions = new ArrayList<>();
        try {
            if (!card.isBeingDigitized()) {
                Iterator<TransactionLog> iter = card.getMcbpCard().getTransactionLog();
                while (iter.hasNext()) {
                    transactions.add(iter.next());
                }
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to get card transactions", ex);
        }

        return transactions;
    }

    public final void activateCard(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(card, this, redirect, "2", WulCard.class, void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** activateCard");

        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
            // Only RolloverInProgressException is caught; any other exception from the card
            // manager propagates to the caller.
            WulInstanceManager.getInstance().getMcbp().getCardManager().activateCard(card.getMcbpCard());
        } catch (RolloverInProgressException ex) {
            WLog.e(this, "activateCard failed - rollover in progress", ex);
        }

        WLog.d(this, "#### activateCard");
    }

    public final void suspendCard(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(card, this, redirect, "31", WulCard.class, void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** suspendCard");

        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
            // When the card ids match, the selection is cleared before suspension, so it is gone
            // even if the suspend call then fails. A card with a null id never matches.
            WulCard selectedCard = getSelectedCard();
            if (selectedCard != null && card.getCardId() != null && card.getCardId().equals(selectedCard.getCardId()))
                clearSelectedCard();

            WulInstanceManager.getInstance().getMcbp().getCardManager().suspendCard(card.getMcbpCard());
        } catch (RolloverInProgressException ex) {
            WLog.e(this, "suspendCard failed - rollover in progress", ex);
        }

        WLog.d(this, "#### suspendCard");
    }

    public final void clearSelectedCard() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "6", void.class).isSupported) {
            return;
        }
        try {
            ActiveCardManager selectionManager = WulInstanceManager.getInstance().getWalletCardSelectionManager();
            // A null Card is passed to clear the selection; the null check covers an absent
            // selection manager.
            if (selectionManager != null)
                selectionManager.setCard((Card)null);
        } catch (Exception ex) {
            WLog.e(this, "Failed to clear selected card", ex);
        }
    }

    public final String replenishCredentials(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(card, this, redirect, "22", WulCard.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        WLog.d(this, "**** replenishCredentials");
        try {
            // Returns whatever string the lower-level card returns. A null card, a missing
            // lower-level Card or any other failure gives null after logging.
            return card.getMcbpCard().replenishCredentials();
        } catch (Exception ex) {
            WLog.e(this, "replenishCredentials failed", ex);
        }
        return null;
    }

    public final void replenishCredentialsForAllCards() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "23", void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** replenishCredentialsInAllCards");

        // Works on a fresh getCards list; placeholders and cards not in ACTIVATED state are
        // skipped, and the returned strings are discarded. Nothing is caught here, so an exception
        // on one card ends the loop and reaches the caller.
        ArrayList<WulCard> cards = getCards();
        for (WulCard card : cards) {
            Card mcbpCard = card.getMcbpCard();
            if (mcbpCard != null) {
                if (mcbpCard.getCardState() == CardState.ACTIVATED)
                    mcbpCard.replenishCredentials();
            }
        }
    }

    public final void deleteCredentials(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(card, this, redirect, "8", WulCard.class, void.class).isSupported) {
            return;
        }
        try {
            // A failure, including a null card or a missing lower-level Card, is logged and
            // swallowed.
            card.getMcbpCard().deleteTransactionCredentials();
        } catch (Exception ex) {
            WLog.e(this, "deleteCardCredentials failed", ex);
        }
    }

    public final void deleteCredentialsForAllCards() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "9", void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** deleteCredentialsInAllCards");

        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
            // One card-manager call covers every card, rather than a loop over getCards as in
            // replenishCredentialsForAllCards.
            WulInstanceManager.getInstance().getMcbp().getCardManager().deleteAllTransactionCredentials();
        } catch (RolloverInProgressException ex) {
            WLog.e(this, "Failed to delete transaction credentials ", ex);
        }

    }

    public final void changeWalletPin(WalletDekEncryptedData newPin, WalletDekEncryptedData currentPin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(new Object[]{newPin, currentPin, WalletDekEncryptedData.class, WalletDekEncryptedData.class, void.class}, this, redirect, "5").isSupported) {
            return;
        }
        WLog.d(this, "**** changeWalletPin");

        // Only allowed in WALLET_PIN mode; the exception is thrown to the caller after logging.
        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.WALLET_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("changeWalletPin", "Cannot change wallet PIN. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        // The argument order flips here: this method takes the new PIN first, while the provider
        // takes the current PIN first.
        ChangeWalletPinProvider pinProvider = new ChangeWalletPinProvider(this, currentPin, newPin);
        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
            WulInstanceManager.getInstance().getMcbp().getCardManager().changeWalletPin(pinProvider);
            // Runs only when the card manager returned normally, so after a rollover the status
            // provider keeps the old PIN.
            WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().updatePin(newPin);

        } catch (RolloverInProgressException ex) {
            WLog.e(this, "Failed to change wallet PIN: rollover in progress", ex);
        }

        WLog.d(this, "#### changeWalletPin");
    }

    public final void setWalletPin(WalletDekEncryptedData pin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(pin, this, redirect, "30", WalletDekEncryptedData.class, void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** setWalletPin");

        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.WALLET_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("setWalletPin", "Cannot set wallet PIN. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        SetWalletPinProvider pinProvider = new SetWalletPinProvider(this, pin);
        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared
            WulInstanceManager.getInstance().getMcbp().getCardManager().setWalletPin(pinProvider);
            WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().updatePin(pin);
            // HAS_WALLET_PIN is set only after both calls succeed; hasWalletPin reads this flag.
            WulPreferences.getInstance().putBoolean(WulPreferences.PrefKey.HAS_WALLET_PIN, true);

        } catch (RolloverInProgressException ex) {
            WLog.e(this, "Failed to set wallet PIN: rollover in progress", ex);
        }

        WLog.d(this, "#### setWalletPin");
    }

    public final boolean hasWalletPin() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "19", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // In any other auth mode the answer is false, whatever the stored flag says.
        if (WulDataManager.getInstance().getUserAuthMode() == UserAuthMode.WALLET_PIN)
            return WulPreferences.getInstance().getBoolean(WulPreferences.PrefKey.HAS_WALLET_PIN);
        return false;
    }

    public final void changeCardPin(WulCard card, WalletDekEncryptedData newPin, WalletDekEncryptedData currentPin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(new Object[]{card, newPin, currentPin, WulCard.class, WalletDekEncryptedData.class, WalletDekEncryptedData.class, void.class}, this, redirect, "4").isSupported) {
            return;
        }
        WLog.d(this, "**** changeCardPin");

        // Only allowed in CARD_PIN mode; a mismatch is thrown to the caller.
        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.CARD_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("changeCardPin", "Cannot change card PIN. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        ChangeCardPinProvider pinProvider = new ChangeCardPinProvider(this, currentPin, newPin);
        // A null card makes this a no-op after the mode check. Exceptions from changePin are not
        // caught here.
        if (card != null)
            card.getMcbpCard().changePin(pinProvider);

        WLog.d(this, "#### changeCardPin");
    }

    public final void setCardPin(WulCard card, WalletDekEncryptedData pin) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(new Object[]{card, pin, WulCard.class, WalletDekEncryptedData.class, void.class}, this, redirect, "28").isSupported) {
            return;
        }
        WLog.d(this, "**** setCardPin");

        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.CARD_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("setCardPin", "Cannot set card PIN. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        SetCardPinProvider pinProvider = new SetCardPinProvider(this, pin);
        // As in changeCardPin, a null card skips the call. Unlike setWalletPin, no preference is
        // written here.
        if (card != null)
            card.getMcbpCard().setPin(pinProvider);
    }

    public final boolean hasCardPin(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(card, this, redirect, "18", WulCard.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // The card must be non-null in CARD_PIN mode, since its id is looked up in the stored
        // CARDS_WITH_PIN list while holding CARD_SYNC.
        if (WulDataManager.getInstance().getUserAuthMode() == UserAuthMode.CARD_PIN) {
            synchronized (CARD_SYNC) {
                List<String> cardsWithPin = WulPreferences.getInstance().getStringList(WulPreferences.PrefKey.CARDS_WITH_PIN);
                return cardsWithPin.contains(card.getCardId());
            }
        }
        return false;
    }

    public final boolean requestCardPinStatus(WulCard card) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(card, this, redirect, "24", WulCard.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }

        // Logs "null" for a null card instead of failing before the mode check.
        WLog.d(this, "**** requestCardPinStatus cardId=" + (card != null ? card.getCardId() : "null"));

        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.CARD_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("requestCardPinStatus", "Cannot request card PIN status. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        try {
            // The stored object is cast to a map from card id to task id. A cast failure, or a
            // null card when a map is stored, is caught and logged, giving false.
            HashMap<String, String> cardPinTaskMap = (HashMap<String, String>) WulPreferences.getInstance().getObject(WulPreferences.PrefKey.CARD_PIN_TASK_IDS);
            if (cardPinTaskMap != null) {
                String taskId = cardPinTaskMap.get(card.getCardId());
                if (taskId != null) {
                    // True means a status update was requested for a stored task, not that the
                    // card has a PIN.
                    WulInstanceManager.getInstance().getMcbp().getRemoteCommunicationManager().requestTaskStatusUpdate(taskId);
                    return true;
                }
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to request card PIN status", ex);
        }

        return false;
    }

    public final boolean requestWalletPinStatus() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "25", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }

        WLog.d(this, "**** requestWalletPinStatus");

        if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.WALLET_PIN) {
            IllegalWalletConfigurationException ex = new IllegalWalletConfigurationException("requestPinStatus", "Cannot request wallet PIN status. UserAuthMode is " + WulDataManager.getInstance().getUserAuthMode().name());
            WLog.e(this, "Invalid wallet configuration for action", ex);
            throw ex;
        }

        try {
            // Same pattern as requestCardPinStatus, but with a single wallet-wide task id; when no
            // id is stored, the result is false and no remote call is made.
            String taskId = WulPreferences.getInstance().getString(WulPreferences.PrefKey.WALLET_PIN_TASK_ID);
            if (taskId != null) {
                WulInstanceManager.getInstance().getMcbp().getRemoteCommunicationManager().requestTaskStatusUpdate(taskId);
                return true;
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to request wallet PIN status", ex);
        }
        return false;
    }

    public final ArrayList<WulCard> getCards() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", ArrayList.class);
            if (result.isSupported) {
                return (ArrayList) result.result;
            }
        }
        // Rebuilt from scratch on each call and filled with new WulCard objects, so callers can
        // change the returned list without affecting later calls.
        ArrayList<WulCard> cards = new ArrayList<WulCard>();
        try {
            if (false) throw (RolloverInProgressException) null; // the card manager throws it undeclared

            synchronized (CARD_SYNC) {
                List<Card> mcbpCards = WulInstanceManager.getInstance().getMcbp().getCardManager().getAllCards();
                if (mcbpCards != null) {
                    for (Card mcbpCard : mcbpCards) {
                        // Null entries from the card manager are dropped.
                        if (mcbpCard != null)
                            cards.add(new WulCard(mcbpCard));
                    }
                }
                // Cards still being digitized are listed as placeholders
                int digitizingCount = WulPreferences.getInstance().getInt(WulPreferences.PrefKey.DIGITIZING_CARDS);
                for (int i = 0; i < digitizingCount; i++)
                    cards.add(new WulCard());

                // Example with no comparator: cards A and B with DIGITIZING_CARDS at 2 give A, B,
                // P, P, which is reversed to P, P, B, A, so placeholders come first. A comparator
                // also receives the placeholders.
                if (mCardComparator != null) {
                    Collections.sort(cards, mCardComparator);
                } else {
                    Collections.reverse(cards);
                }
            }
        } catch (RolloverInProgressException ex) {
            // Only a rollover is handled here; other exceptions leave this method, which
            // getCardCount catches but findCardById does not.
            WLog.e(this, "Cannot get cards: rollover in progress", ex);
        }
        return cards;
    }

    public final WulCard findCardById(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardId, this, redirect, "10", String.class, WulCard.class);
            if (result.isSupported) {
                return (WulCard) result.result;
            }
        }
        // A null id returns null at once, without listing the cards.
        if (cardId == null)
            return null;
        // A linear scan over a freshly built list, so each lookup pays for a full getCards. The
        // first match in sorted order wins, and entries with a null id never match.
        ArrayList<WulCard> cards = getCards();
        for (WulCard card : cards) {
            String id = card.getCardId();
            if (id != null && id.equals(cardId))
                return card;
        }
        return null;
    }

    public final int getCardCount() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        try {
            // Includes digitizing placeholders: 2 stored cards with DIGITIZING_CARDS at 1 give 3.
            // Returns 0 if listing throws.
            ArrayList<WulCard> cards = getCards();
            return cards.size();
        } catch (Exception ex) {
            WLog.e(this, "Failed to get card count", ex);
        }
        return 0;
    }

    public final int getDigitizingCardCount() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "16", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        synchronized (CARD_SYNC) {
            // Reads only the stored placeholder counter, without asking the card manager.
            return WulPreferences.getInstance().getInt(WulPreferences.PrefKey.DIGITIZING_CARDS);
        }
    }

    public final int getDigitizedCardCount() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        try {
            synchronized (CARD_SYNC) {
                // Counts the card manager's list directly, with no placeholders and without
                // dropping null entries as getCards does; gives 0 on a null list or on failure.
                List<Card> mcbpCards = WulInstanceManager.getInstance().getMcbp().getCardManager().getAllCards();
                if (mcbpCards != null)
                    return mcbpCards.size();
            }
        } catch (Exception ex) {
            WLog.e(this, "Failed to get digitized card count", ex);
        }
        return 0;
    }

    public final void addDigitizingCard() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
            return;
        }
        synchronized (CARD_SYNC) {
            WulPreferences preferences = WulPreferences.getInstance();
            // Each started digitization needs a matching removeDigitizingCard or a
            // removeAllDigitizingCards; otherwise getCards keeps listing an extra placeholder.
            preferences.increment(WulPreferences.PrefKey.DIGITIZING_CARDS);
        }
    }

    public final void removeDigitizingCard() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "21", void.class).isSupported) {
            return;
        }
        synchronized (CARD_SYNC) {
            WulPreferences preferences = WulPreferences.getInstance();
            WulPreferences.PrefKey key = WulPreferences.PrefKey.DIGITIZING_CARDS;
            try {
                // The read, decrement and write happen under CARD_SYNC, so concurrent add and
                // remove calls through this class do not lose updates. The count stops at 0, so a
                // removal at 0 leaves 0.
                int digitizingCount = preferences.getInt(key);
                if (digitizingCount > 0) {
                    digitizingCount--;
                    preferences.putInt(key, digitizingCount);
                }
            } catch (Exception ex) {
                WLog.e(preferences, "Failed to decrement pref " + key.name(), ex);
            }
        }
    }

    public final void removeAllDigitizingCards() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "20", void.class).isSupported) {
            return;
        }
        synchronized (CARD_SYNC) {
            WulPreferences preferences = WulPreferences.getInstance();
            // Resets the placeholder count to 0 in one write, which drops every placeholder from
            // getCards.
            preferences.putInt(WulPreferences.PrefKey.DIGITIZING_CARDS, 0);
        }
    }
}

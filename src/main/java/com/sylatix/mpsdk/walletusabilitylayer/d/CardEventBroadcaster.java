/*
 * Relays card-manager event callbacks to two channels: each registered listener object, called
 * later on the main thread through a Handler, and a local broadcast Intent whose action is
 * WalletCardManagerEventReceiver.TAG and whose integer "event_id" extra tells receivers which
 * event fired, with event-specific extras beside it. Some events first change stored preferences,
 * the wallet CDCVM status or card credentials before relaying. A provision success is relayed only
 * when checkCardProfile finds the card's CDCVM model and cardholder validator match the wallet
 * configuration; otherwise a card-error broadcast goes out instead. Every public callback returns
 * true, and every dispatch loop holds the listener list's own monitor.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;
import com.sylatix.mpsdk.walletusabilitylayer.R;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletCardManagerEventReceiver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class which notifies all listeners subscribed for MCBP card manager events.
 */
public final class CardEventBroadcaster implements CardManagerEventListener {

    /**
     * Subscribers called for each event; every loop in the class iterates it inside synchronized
     * (listeners), so any code that changes it must take the same lock to avoid a concurrent
     * modification during a dispatch.
     */
    private ArrayList<CardManagerEventListener> listeners;
    private Context                             context;
    /**
     * Bound to the main looper, so each posted listener callback runs on the main thread, after
     * the posting callback has already returned, whatever thread the card manager calls from.
     */
    private Handler                             handler;

    /**
     * Constructor
     *
     * @param context used for resources and local broadcasts
     */
    public CardEventBroadcaster(Context context) {
        // The main looper is used rather than the calling thread's looper, so the broadcaster can
        // be built and called from threads that have no looper of their own.
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new ArrayList<>();
        // Needed for two things only: the LocalBroadcastManager instance and the string resources
        // that checkCardProfile formats into its error messages.
        this.context = context;
    }

    /**
     * Shared by onProvisionSucceeded and onReProvisionSucceeded; the card is looked up by id and
     * checked first, and when the check fails the method returns before any listener or broadcast,
     * so only the card-error broadcast from checkCardProfile is seen.
     */
    private void notifyProvisionSucceeded(final String cardId, final boolean reProvision) {
        if (!checkCardProfile(Wul.getCardManager().findCardById(cardId).getMcbpCard())) {
            return;
        }

        // notify listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                // Each listener gets its own Runnable, so one listener throwing on the main thread
                // does not stop the runnables already queued for the others.
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag picks the listener method: true gives
                        // onReProvisionSucceeded(cardId), false gives
                        // onProvisionSucceeded(cardId); the early return keeps a listener from
                        // getting both calls.
                        if (reProvision) {
                            listener.onReProvisionSucceeded(cardId);
                            return;
                        }
                        listener.onProvisionSucceeded(cardId);
                    }
                });
            }
        }
        // send broadcast
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // The same flag picks the event id, 105 for a re-provision and 100 for a first provision,
        // so receivers can tell the two apart from one action string.
        intent.putExtra("event_id", (reProvision ? 105 : 100));
        intent.putExtra("card_id", cardId);
        // Sent after the listener runnables have been posted; both carry the same card id.
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Used only by checkCardProfile; it sends event id 360 to broadcast receivers alone, while
     * listener objects get no call for a profile mismatch.
     */
    private void notifyCardError(String cardId, String errorMessage) {
        final Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        intent.putExtra("event_id", 360);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("card_id", cardId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Shared by onProvisionFailed (cardId null, reProvision false) and onReProvisionFailed (real
     * cardId, reProvision true); unlike the success path there is no profile check here.
     */
    private void notifyProvisionFailed(final String cardId, final String errorCode, final String errorMessage,
                                       final Exception exception, final boolean reProvision) {
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (reProvision) {
                            listener.onReProvisionFailed(cardId, errorCode, errorMessage, exception);
                            return;
                        }
                        // The first-provision listener method has no card id parameter, so the
                        // null cardId passed in from onProvisionFailed never reaches listeners.
                        listener.onProvisionFailed(errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intents
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 115 marks a failed re-provision and 110 a failed first provision; the intent carries
        // error code, message and exception but no card id in either case.
        intent.putExtra("event_id", (reProvision ? 115 : 110));
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        // Exception implements Serializable, so this resolves to the Serializable overload of
        // putExtra and the exception travels inside the intent.
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    @Override
    public boolean onChangeCardMobilePinStarted(final String cardId, String taskId) {
        // Each public callback logs its arguments first, before any state change or dispatch, so
        // the log shows the event even if a later step throws.
        WLog.d(this, "**** onChangeCardMobilePinStarted cardId=" + cardId + " taskId=" + taskId);

        // add taskId to the map and save it
        Object storedTaskIds = WulPreferences.getInstance().getObject(
                WulPreferences.PrefKey.CARD_PIN_TASK_IDS);
        // The stored object is cast unchecked to a card-id-to-task-id map; when nothing is stored
        // yet a new empty map is used, so the first PIN change of the wallet starts the map.
        HashMap<String, String> cardPinTaskIdMap =
                (HashMap<String, String>) (storedTaskIds == null ? new HashMap<String, String>() : storedTaskIds);
        // Putting by card id replaces any earlier task id for that card, e.g. a stored {A=t1}
        // becomes {A=t2} after a call with (A, t2), while entries for other cards stay as they
        // were.
        cardPinTaskIdMap.put(cardId, taskId);
        // The whole map is written back, so the stored value always holds the latest task id per
        // card after this call.
        WulPreferences.getInstance().putObject(
                WulPreferences.PrefKey.CARD_PIN_TASK_IDS,
                cardPinTaskIdMap);

        // Listeners are notified only after the task id has been stored, so a listener that reads
        // the preference during its callback sees the new entry.
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeCardMobilePinStarted(cardId, taskId);
                    }
                });
            }
        }

        // The broadcast carries event id 280 and the card id only; the task id reaches listeners
        // and the stored map but not broadcast receivers.
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        intent.putExtra("event_id", 280);
        intent.putExtra("card_id", cardId);
        // send broadcast
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        // Returning true here and in every other callback reports the event as handled whether or
        // not any listener is registered.
        return true;
    }

    @Override
    public boolean onChangeCardPinFailed(final String cardId, final int pinTriesRemaining,
                                         final String errorCode, final String errorMessage, final Exception exception) {
        WLog.d(this,
               "**** onChangeCardPinFailed cardId=" + cardId + " errorCode=" + errorCode + " errorMessage=" +
                       errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            // Listener calls receive the remaining PIN tries as given, without any local check of
            // their range.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeCardPinFailed(cardId, pinTriesRemaining, errorCode, errorMessage,
                                                       exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 190 is the card-PIN change failure event; its extras mirror the listener arguments,
        // including the remaining tries.
        intent.putExtra("event_id", 190);
        intent.putExtra("card_id", cardId);
        // Stored as an int extra, so receivers must read it with getIntExtra under the same key.
        intent.putExtra("pin_tries_remaining", pinTriesRemaining);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onChangeCardPinSucceeded(final String cardId) {
        WLog.d(this, "**** onChangeCardPinSucceeded cardId=" + cardId);

        // A card PIN change invalidates nothing locally here; instead fresh credentials are
        // requested for that one card so they are built with the new PIN.
        try {
            final Card card = Wul.getCardManager().findCardById(cardId).getMcbpCard();
            // If findCardById returns null, or the card it holds is null, the NullPointerException
            // is caught below and logged, and the success event is still relayed.
            card.replenishCredentials();
        } catch (final NullPointerException npe) {
            // Only a NullPointerException is caught; any other exception from the lookup or
            // replenish escapes and skips the listener and broadcast steps.
            WLog.e(this, "Replenish failed: card was null [" + cardId + "]", npe);
        }

        // notify all listeners
        synchronized (this.listeners) {
            // Listeners learn of the success even when the replenish above failed and was only
            // logged.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeCardPinSucceeded(cardId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 180 is the card-PIN change success event and carries the card id.
        intent.putExtra("event_id", 180);
        intent.putExtra("card_id", cardId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onChangeWalletMobilePinStarted(final String taskId) {
        WLog.d(this, "**** onChangeWalletMobilePinStarted taskId=" + taskId);

        // Stored under a single string key, so a new wallet PIN change replaces any task id saved
        // by an earlier one, unlike the per-card map used for card PINs.
        WulPreferences.getInstance().putString(WulPreferences.PrefKey.WALLET_PIN_TASK_ID, taskId);

        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeWalletMobilePinStarted(taskId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // Event 290 carries no extras; the task id is given only to listeners and to the stored
        // preference.
        intent.putExtra("event_id", 290);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onChangeWalletPinFailed(final int pinTriesRemaining, final String errorCode,
                                           final String errorMessage, final Exception exception) {
        // Failure of a wallet PIN change touches no stored state; it is only logged and relayed.
        WLog.d(this,
               "**** onChangeWalletPinFailed mobilePinTriesRemaining=" + pinTriesRemaining + " errorCode=" +
                       errorCode + " errorMessage=" + errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeWalletPinFailed(pinTriesRemaining, errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 230 is the wallet-PIN change failure event; unlike the card variant there is no card id,
        // since the wallet PIN covers all cards.
        intent.putExtra("event_id", 230);
        intent.putExtra("pin_tries_remaining", pinTriesRemaining);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onChangeWalletPinSucceeded() {
        WLog.d(this, "**** onChangeWalletPinSucceeded");

        // Credentials for every card are deleted before new ones are requested; in the other order
        // the fresh credentials would be removed right after being generated.
        Wul.getCardManager().deleteCredentialsForAllCards();
        // Regenerates credentials for all cards, which follows from the wallet PIN being shared by
        // every card.
        Wul.getCardManager().replenishCredentialsForAllCards();

        // notify all listeners
        synchronized (this.listeners) {
            // Listeners are posted after both credential calls have returned, though the replenish
            // itself may still be in progress.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChangeWalletPinSucceeded();
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 220 is the wallet-PIN change success event and carries no extras.
        intent.putExtra("event_id", 220);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onDeleteCardFailed(final String cardId, final String errorCode, final String errorMessage,
                                      final Exception exception) {
        // Deleting a card changes no local state here; the failure is only logged and relayed.
        WLog.d(this, "**** onDeleteCardFailed cardId=" + cardId + " errorCode=" + errorCode + " errorMessage=" +
                errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDeleteCardFailed(cardId, errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 170 is the card delete failure event, with card id, error code, message and exception.
        intent.putExtra("event_id", 170);
        intent.putExtra("card_id", cardId);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onDeleteCardSucceeded(final String cardId) {
        // A successful delete also leaves stored preferences such as the card PIN list untouched
        // in this class.
        WLog.d(this, "**** onDeleteCardSucceeded cardId=" + cardId);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDeleteCardSucceeded(cardId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 160 is the card delete success event and carries the card id.
        intent.putExtra("event_id", 160);
        intent.putExtra("card_id", cardId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onGetSystemHealthFailed(final String errorCode, final String errorMessage,
                                           final Exception exception) {
        WLog.d(this, "**** onGetSystemHealthFailed errorCode=" + errorCode + " errorMessage=" + errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetSystemHealthFailed(errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 270 is the system health failure event; no card id applies.
        intent.putExtra("event_id", 270);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onGetSystemHealthSucceeded() {
        WLog.d(this, "**** onGetSystemHealthSucceeded");

        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetSystemHealthSucceeded();
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 260 is the system health success event and carries no extras.
        intent.putExtra("event_id", 260);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onGetTaskStatusFailed(final String errorCode, final String errorMessage,
                                         final Exception exception) {
        WLog.d(this, "**** onGetTaskStatusFailed errorCode=" + errorCode + " errorMessage=" + errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetTaskStatusFailed(errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 330 is the task status failure event, carrying error details only.
        intent.putExtra("event_id", 330);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onGetTaskStatusSucceeded(final String taskStatus) {
        WLog.d(this, "**** onGetTaskStatusSucceeded taskStatus=" + taskStatus);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetTaskStatusSucceeded(taskStatus);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 320 is the task status success event; the status string is passed as given under
        // "task_status".
        intent.putExtra("event_id", 320);
        intent.putExtra("task_status", taskStatus);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onProvisionFailed(final String errorCode, final String errorMessage, final Exception exception) {
        WLog.d(this, "**** onProvisionFailed errorCode=" + errorCode + " errorMessage=" + errorMessage);
        // No card exists yet after a failed first provision, so null is passed as the card id.
        notifyProvisionFailed(null, errorCode, errorMessage, exception, false);
        return true;
    }

    @Override
    public boolean onProvisionSucceeded(final String cardId) {
        WLog.d(this, "**** onProvisionSucceeded cardId=" + cardId);
        // Goes through notifyProvisionSucceeded, which may drop the event after a failed profile
        // check.
        notifyProvisionSucceeded(cardId, false);
        return true;
    }

    @Override
    public boolean onReProvisionFailed(final String cardId, final String errorCode, final String errorMessage,
                                       final Exception exception) {
        WLog.d(this, "**** onReProvisionFailed errorCode=" + errorCode + " errorMessage=" + errorMessage);
        // Same helper as onProvisionFailed, but with the card id and the re-provision flag set.
        notifyProvisionFailed(cardId, errorCode, errorMessage, exception, true);
        return true;
    }

    @Override
    public boolean onReProvisionStarted(final String cardId) {
        WLog.d(this, "**** onReProvisionStarted cardId=" + cardId);
        // notify all listeners
        synchronized (this.listeners) {
            // Listeners receive the card id for the start of a re-provision.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReProvisionStarted(cardId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // Event 120 is sent with no card id extra, so receivers learn only that a re-provision
        // began.
        intent.putExtra("event_id", 120);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onReProvisionSucceeded(final String cardId) {
        WLog.d(this, "**** onReProvisionSucceeded cardId=" + cardId);
        // Passes true so the profile check runs again and, if it passes, event 105 and
        // onReProvisionSucceeded are used.
        notifyProvisionSucceeded(cardId, true);
        return true;
    }

    @Override
    public boolean onReplenishFailed(final String cardId, final String errorCode, final String errorMessage,
                                     final Exception exception) {
        WLog.d(this, "**** onReplenishFailed cardId=" + cardId + " errorCode=" + errorCode + " errorMessage=" +
                errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReplenishFailed(cardId, errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 150 is the replenish failure event, with card id and error details.
        intent.putExtra("event_id", 150);
        intent.putExtra("card_id", cardId);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onReplenishSucceeded(final String cardId, final int numberOfCredentials) {
        WLog.d(this, "**** onReplenishSucceeded cardId=" + cardId + " numberOfTransactionCredentials=" +
                numberOfCredentials);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReplenishSucceeded(cardId, numberOfCredentials);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 140 is the replenish success event; the count of new credentials goes under
        // "number_of_transaction_credentials".
        intent.putExtra("event_id", 140);
        intent.putExtra("card_id", cardId);
        intent.putExtra("number_of_transaction_credentials", numberOfCredentials);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onRequestSessionFailed(final String errorCode, final String errorMessage,
                                          final Exception exception) {
        WLog.d(this, "**** onRequestSessionFailed errorCode=" + errorCode + " errorMessage=" + errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestSessionFailed(errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 350 is the session request failure event, carrying error details only.
        intent.putExtra("event_id", 350);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onRequestSessionSucceeded() {
        WLog.d(this, "**** onRequestSessionSucceeded");
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestSessionSucceeded();
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 340 is the session request success event and carries no extras.
        intent.putExtra("event_id", 340);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onResetCardPinCompleted(final String cardId) {
        WLog.d(this, "**** onResetCardPinSucceeded cardId=" + cardId);
        // remove the card from the stored list of cards with a PIN
        ArrayList<String> cardIds = WulPreferences.getInstance().getStringList(
                WulPreferences.PrefKey.CARDS_WITH_PIN);
        // The list is a fresh read of the stored value; remove drops the first matching id only,
        // and does nothing when the card was not in the list.
        cardIds.remove(cardId);
        // The list is written back even when nothing was removed, so the stored value always
        // matches what was read minus this card.
        WulPreferences.getInstance().putStringList(WulPreferences.PrefKey.CARDS_WITH_PIN, cardIds);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResetCardPinCompleted(cardId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        intent.putExtra("event_id", 300);
        intent.putExtra("card_id", cardId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onResetWalletPinCompleted() {
        WLog.d(this, "**** onResetWalletPinSucceeded");

        // Credentials for all cards are deleted and, unlike a set or change, none are regenerated,
        // since no wallet PIN remains to build them with.
        Wul.getCardManager().deleteCredentialsForAllCards();
        // set the flag HAS_WALLET_PIN to false
        WulPreferences.getInstance().putBoolean(WulPreferences.PrefKey.HAS_WALLET_PIN, false);

        // notify all listeners
        synchronized (this.listeners) {
            // Listeners are notified after the flag is cleared, so a listener reading
            // HAS_WALLET_PIN sees false.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResetWalletPinCompleted();
                    }
                });
            }
        }
        // send broadcast
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 310 is the wallet-PIN reset event and carries no extras.
        intent.putExtra("event_id", 310);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onSetCardPinFailed(final String cardId, final int pinTriesRemaining, final String errorCode,
                                      final String errorMessage, final Exception exception) {
        WLog.d(this,
               "**** onSetCardPinFailed cardId=" + cardId + " errorCode=" + errorCode + " errorMessage=" +
                       errorMessage);
        // notify all listeners
        synchronized (this.listeners) {
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSetCardPinFailed(cardId, pinTriesRemaining, errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 210 is the card-PIN set failure event, with the same extras as the card-PIN change
        // failure.
        intent.putExtra("event_id", 210);
        intent.putExtra("card_id", cardId);
        intent.putExtra("pin_tries_remaining", pinTriesRemaining);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onSetCardPinSucceeded(final String cardId) {
        WLog.d(this, "**** onSetCardPinSucceeded cardId=" + cardId);
        // add this card to the stored list of cards with a PIN
        ArrayList<String> cardIdsWithPin = WulPreferences.getInstance().getStringList(
                WulPreferences.PrefKey.CARDS_WITH_PIN);
        // The contains check keeps the list free of duplicates, and the preference is written only
        // when the card was actually added.
        if (!cardIdsWithPin.contains(cardId)) {
            cardIdsWithPin.add(cardId);
            WulPreferences.getInstance().putStringList(WulPreferences.PrefKey.CARDS_WITH_PIN,
                                                              cardIdsWithPin);
        }
        // replenish credentials for the card that has this PIN
        try {
            // Credentials are replenished after the PIN list update, so the card is already
            // recorded as having a PIN; a null card is caught and logged as in
            // onChangeCardPinSucceeded.
            final Card card = Wul.getCardManager().findCardById(cardId).getMcbpCard();
            card.replenishCredentials();
        } catch (final NullPointerException npe) {
            WLog.e(this, "Replenish failed: card was null [" + cardId + "]", npe);
        }

        // notify all listeners
        synchronized (this.listeners) {
            // Listeners are notified even if the replenish failed.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSetCardPinSucceeded(cardId);
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 200 is the card-PIN set success event and carries the card id.
        intent.putExtra("event_id", 200);
        intent.putExtra("card_id", cardId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onSetWalletPinFailed(final int pinTriesRemaining, final String errorCode,
                                        final String errorMessage, final Exception exception) {
        WLog.d(this,
               "**** onSetWalletPinFailed mobilePinTriesRemaining=" + pinTriesRemaining + " errorCode=" +
                       errorCode + " errorMessage=" + errorMessage);

        // update the wallet CDCVM status
        WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().clearAuthenticationStatus();
        // notify all listeners
        synchronized (this.listeners) {
            // The authentication status is cleared before listeners run, so any listener that
            // checks it during the callback finds no prior authentication left.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSetWalletPinFailed(pinTriesRemaining, errorCode, errorMessage, exception);
                    }
                });
            }
        }
        // send broadcast
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 250 is the wallet-PIN set failure event, with remaining tries and error details.
        intent.putExtra("event_id", 250);
        intent.putExtra("pin_tries_remaining", pinTriesRemaining);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("exception", exception);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onSetWalletPinSucceeded() {
        WLog.d(this, "**** onSetWalletPinSucceeded");
        // first delete the credentials

        Wul.getCardManager().deleteCredentialsForAllCards();
        // then re-generate them using the new PIN
        Wul.getCardManager().replenishCredentialsForAllCards();

        // notify all listeners
        synchronized (this.listeners) {

            // Listeners are posted only after credentials have been deleted and replenishment
            // requested.
            for (final CardManagerEventListener listener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSetWalletPinSucceeded();
                    }
                });
            }
        }
        // send intent
        Intent intent = new Intent(WalletCardManagerEventReceiver.TAG);
        // 240 is the wallet-PIN set success event and carries no extras.
        intent.putExtra("event_id", 240);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        return true;
    }

    /*
     * Private methods.
     */

    private boolean checkCardProfile(Card card) {
        // Both the expected CVM model and the user authentication mode come from this shared data
        // manager, so the check reflects the wallet configuration at the time of the call.
        WulDataManager dataManager = WulDataManager.getInstance();

        // Starts true and is set false on any mismatch; a card that matches on both checks returns
        // true without any broadcast.
        boolean isCorrectProfile = true;

        CvmModel cvmModel = dataManager.getCvmModel();
        // map the user authentication mode to the expected cardholder validator
        CardholderValidator cardholderValidator = null;
        // Maps the wallet's user authentication mode to the validator the card profile must
        // declare. The two PIN modes map to MOBILE_PIN, and the two others (the wallet's own CDCVM
        // and none) map to LOCALLY_VERIFIED_CDCVM.
        switch (dataManager.getUserAuthMode()) {
            case WALLET_PIN:
            case CARD_PIN:
                cardholderValidator = CardholderValidator.MOBILE_PIN;
                break;
            case CUSTOM:
            case NONE:
                cardholderValidator = CardholderValidator.LOCALLY_VERIFIED_CDCVM;
                break;
            default:
                break;
        }

        // The contactless CDCVM model is read for every card, even one without contactless
        // support; its enum name is what gets compared.
        String profileCvmModelName = card.getCdCvmModel(PaymentContext.CONTACTLESS).name();
        // For a card without contactless but with DSRP, the DSRP model replaces the contactless
        // one; a card supporting both keeps the contactless value.
        if (!card.isContactlessSupported() && card.isDsrpSupported()) {
            profileCvmModelName = card.getCdCvmModel(PaymentContext.DSRP).name();
        }

        // Compared by enum name against the validator expected from the user authentication mode
        // chosen above.
        String cardHolderValidatorName = card.getCardholderValidator().name();
        // check if the configuration is right
        if (!profileCvmModelName.equals(cvmModel.name())) {
            // A CDCVM model mismatch alone is enough to fail the check; the inner test only picks
            // which error message is built.
            isCorrectProfile = false;
            // Example: wallet mode CARD_PIN expects MOBILE_PIN; a card declaring
            // LOCALLY_VERIFIED_CDCVM and a different CDCVM model lands here, and the message
            // includes both actual and expected values.
            if (!cardHolderValidatorName.equals(cardholderValidator.name())) {
                // mismatch for both CDCVM and CardholderValidator
                String msg
                        = String.format(context.getResources().getString(
                        R.string.wul_wrong_card_profile_configuration),
                                        card.getCardId(),
                                        profileCvmModelName,
                                        cvmModel.name(),
                                        cardHolderValidatorName,
                                        cardholderValidator.name());
                WLog.d(this, msg);

                // The error broadcast carries event id 360, the card id and the formatted message;
                // no listener method is called for it.
                notifyCardError(card.getCardId(), msg);
            } else {
                // mismatch for CDCVM but CardholderValidator is the same
                String msg
                        = String.format(context.getResources().getString(
                        R.string.wul_wrong_card_cdcvm_configuration),
                                        card.getCardId(),
                                        profileCvmModelName,
                                        cvmModel.name());
                WLog.d(this, msg);

                // Both mismatch branches send the same event id, so receivers tell them apart only
                // from the message text.
                notifyCardError(card.getCardId(), msg);
            }
        } else {
            // matching CDCVM
            if (!cardHolderValidatorName.equals(cardholderValidator.name())) {
                // mismatch for JUST for CardholderValidator
                isCorrectProfile = false;
                // Reached when the CDCVM model matches but the validator does not; the message
                // holds the card id and the actual and expected validator names.
                String msg
                        = String.format(context.getResources().getString(
                        R.string.wul_wrong_card_holder_validator_configuration),
                                        card.getCardId(),
                                        cardHolderValidatorName,
                                        cardholderValidator.name());
                WLog.d(this, msg);
                // Reporting here is what a caller of notifyProvisionSucceeded sees instead of a
                // success event.
                notifyCardError(card.getCardId(), msg);
            }
        }

        // False after any mismatch branch, each of which has already sent exactly one card-error
        // broadcast before returning.
        return isCorrectProfile;
    }

}

package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.ContactlessLogWrapper;

/**
 * This class provides the mechanism to receive the outcome of a contactless payment transaction.
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class WalletContactlessTransactionOutcomeEventReceiver extends WulBroadcastReceiver {

    /**
     * Also the broadcast action this receiver registers for. It is the simple name of this
     * abstract class, so every subclass listens on the same action, and renaming the class changes
     * that action.
     */
    public static final String TAG = WalletContactlessTransactionOutcomeEventReceiver.class.getSimpleName();

    /**
     * <p>Initializes a new instance of the {@code WalletContactlessTransactionOutcomeEventReceiver} class.</p>
     */
    public WalletContactlessTransactionOutcomeEventReceiver() {
        super(TAG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        // Runs first so that getContext() returns this broadcast's Context inside the callbacks
        // below.
        super.onReceive(context, intent);

        // A missing event id reads as 0. That matches no case, so the intent is ignored.
        int eventId = intent.getIntExtra(WalletIntent.EVENT_ID, 0);

        // Stays null when the intent has no card id extra, so every callback must accept a null
        // card.
        WulCard card = null;
        if (intent.hasExtra(WalletIntent.CARD_ID)) {
            String cardId = intent.getStringExtra(WalletIntent.CARD_ID);
            card = Wul.getCardManager().findCardById(cardId);
        }

        switch (eventId) {
            case WalletIntent.EVENT_CONTACTLESS_PAYMENT_COMPLETED:
                ContactlessLogWrapper contactlessWrapper = (ContactlessLogWrapper) intent.getSerializableExtra(WalletIntent.CONTACTLESS_LOG);
                // The completed event must carry a ContactlessLogWrapper under CONTACTLESS_LOG.
                // Without it, this call throws NullPointerException.
                onContactlessTransactionCompleted(card, contactlessWrapper.getContactlessLog());
                break;
            case WalletIntent.EVENT_CONTACTLESS_PAYMENT_INCIDENT:
                // The exception is null when the sender put no EXCEPTION extra.
                onContactlessTransactionIncident(card, (Exception) intent.getSerializableExtra(WalletIntent.EXCEPTION));
                break;
            case WalletIntent.EVENT_CONTACTLESS_PAYMENT_ABORTED:
                // The abort reason and the exception are each null when their extra is absent.
                onContactlessTransactionAborted(card, (AbortReason) intent.getSerializableExtra(WalletIntent.ABORT_REASON),
                        (Exception) intent.getSerializableExtra(WalletIntent.EXCEPTION));
                break;
            case WalletIntent.EVENT_TRANSACTION_STOPPED:
                // This event passes no card and reads no extras.
                onContactlessTransactionStopped();
                break;
        }
    }

    /**
     * <p>Called when contactless transaction is aborted.</p>
     * @param card The WulCard corresponding to the aborted transaction
     * @param abortReason A flag defining the reason why the transaction has been aborted
     * @param exception An Exception associated with the aborted transaction
     */
    public void onContactlessTransactionAborted(WulCard card, AbortReason abortReason, Exception exception) {
    }

    /**
     * <p>Called when contactless transaction completes.</p>
     * @param card The WulCard corresponding to the completed transaction
     * @param contactlessLog Contactless log associated with the completed transaction
     */
    public void onContactlessTransactionCompleted(WulCard card, MpSdkContactlessLog contactlessLog) {
    }

    /**
     * <p>Called when contactless transaction fails.</p>
     * @param card The WulCard corresponding to the failed transaction
     * @param exception An Exception associated with the failed transaction
     */
    public void onContactlessTransactionIncident(WulCard card, Exception exception) {
    }

    /**
     * <p>Called when contactless transaction stops.</p>
     */
    public void onContactlessTransactionStopped() {
    }
}

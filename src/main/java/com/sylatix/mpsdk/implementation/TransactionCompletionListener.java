/*
 * Receives the payment engine's end-of-transaction callbacks for one card session and forwards
 * them to the SDK's event listener. Aborted and completed transactions try to save a transaction
 * log, then clear the session's transaction cache, replenish credentials if needed, and only then
 * notify the listener. Incidents are forwarded directly with no cleanup.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Arrays;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TransactionCompletionListener implements WalletContactlessTransactionListener {
    
    private TransactionEventListener eventListener;
    private InternalMcbpCard session;
    private LogUtils logger = DataUtils.createLogger(TransactionCompletionListener.class, new StringBuilder().append("SDK").append(" | "));
    
    public TransactionCompletionListener(InternalMcbpCard session, TransactionEventListener eventListener) {
        this.session = session;
        this.eventListener = eventListener;
    }
    
    @Override
    public void onContactlessTransactionAbort(AbortReason reason, Exception exception) {
        try {
            // An abort has no engine log, so a record is built from the card ID and current time
            // with zero values, an empty byte array and a fixed byte value.
            TransactionLogImpl log = new TransactionLogImpl(session.getCardId(), null, System.currentTimeMillis(), 0L, 0, (byte) 6, new byte[0]);
            session.saveTransactionLog(log);
        } catch (InvalidInput e) {}
        
        // Cleanup runs before notification, so the listener sees an already cleared session.
        session.clearTransactionCache();
        session.replenishCredentialsIfNeeded();
        this.eventListener.onContactlessPaymentAborted(this.session, reason, exception);
    }
    
    @Override
    public void onContactlessTransactionCompleted(ContactlessLog log) {
        List<TransactionOutcome> outcomeList = Arrays.asList(log.getTransactionOutcome());
        // WALLET_ACTION_REQUIRED anywhere in the list overrides the rest: no log is saved and it
        // is the outcome reported.
        boolean isWalletActionRequired = outcomeList.contains(TransactionOutcome.WALLET_ACTION_REQUIRED);
        if (!isWalletActionRequired) {
            // Only the first outcome is checked, so at least one is required; any outcome other
            // than these four saves no log.
            switch (outcomeList.get(0)) {
                case DECLINE_BY_CARD:
                case DECLINE_BY_TERMINAL:
                case AUTHORIZE_ONLINE:
                case AUTHENTICATE_OFFLINE:
                    try {
                        TransactionLogImpl translog = new TransactionLogImpl(session.getCardId(), log);
                        session.saveTransactionLog(translog);
                    } catch (InvalidInput e) {}
                    
                    break;
            }
        }
        
        session.clearTransactionCache();
        session.replenishCredentialsIfNeeded();
        
        // Outcomes [AUTHORIZE_ONLINE, WALLET_ACTION_REQUIRED] report WALLET_ACTION_REQUIRED;
        // [DECLINE_BY_TERMINAL] reports itself after its log is saved.
        TransactionOutcome finalOutcome = isWalletActionRequired ? TransactionOutcome.WALLET_ACTION_REQUIRED : outcomeList.get(0);
        
        ContactlessTransactionLog event = new ContactlessTransactionLog(finalOutcome, log.getTerminalInformation(), log.getTransactionInformation(), log.getTransactionId());
        this.eventListener.onContactlessPaymentCompleted(session, event);
    }
    
    @Override
    public void onContactlessTransactionIncident(Exception exception) {
        this.eventListener.onContactlessPaymentIncident(session, exception);
    }
}

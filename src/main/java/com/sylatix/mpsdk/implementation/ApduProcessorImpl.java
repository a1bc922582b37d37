/*
 * Answers contactless APDUs by sending each command to the active card and returning the card's
 * reply, with a listener hook in between. processApdu gets the card on the first command of a
 * transaction and prepares it. It then lets the card build the response and passes SELECT and READ
 * RECORD responses to interceptResponse, so the listener can replace them. The activeCard field is
 * the transaction state shared by the methods: processOnDeactivated clears the card's cache and
 * resets the field, so the next processApdu call starts a new transaction.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.apduprocessing.Iso7816;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommandApdu;
import com.sylatix.mchipengine.apduprocessing.commands.SelectCommandApdu;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.interfaces.ApduProcessor;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class ApduProcessorImpl implements ApduProcessor {
    /**
     * Card for the current transaction; null between transactions and while no card could be
     * found.
     */
    private InternalMcbpCard activeCard;
    private ActiveCardProvider cardProvider;
    private ApduListener apduListener;
    private CardManager cardManager;
    private LogUtils logger = LogUtils.getInstance("SDK | " + ApduProcessorImpl.class.getName());

    /**
     * Constructor.
     *
     * @param cardProvider Provides the active card.
     * @param apduListener Listener told of the transaction start and of SELECT and READ RECORD responses.
     * @param cardManager  The card manager.
     */
    public ApduProcessorImpl(ActiveCardProvider cardProvider, ApduListener apduListener, CardManager cardManager) {
        activeCard = null;
        this.cardProvider = cardProvider;
        this.apduListener = apduListener;
        this.cardManager = cardManager;
    }

    // Lets the APDU listener replace the responses to SELECT and READ RECORD commands.
    private byte[] interceptResponse(byte[] commandApdu, byte[] responseApdu) {
        Utils.fromByteArrayToHexString(commandApdu);
        Utils.fromByteArrayToHexString(responseApdu);
        if (apduListener != null) {
            // Any exception while parsing the command or inside the listener is swallowed, and the
            // card's original response is returned unchanged.
            try {
                Utils.fromByteArrayToHexString(commandApdu);
                ApduCommandType commandType;
                switch (commandApdu[Iso7816.INS_OFFSET]) {
                    case (byte) 0xA4:
                        commandType = ApduCommandType.SELECT;
                        break;
                    case (byte) 0xB2:
                        commandType = ApduCommandType.READ_RECORD;
                        break;
                    case (byte) 0xCA:
                        commandType = ApduCommandType.GET_DATA;
                        break;
                    default:
                        commandType = ApduCommandType.UNKNOWN;
                        break;
                }
                // Only SELECT and READ RECORD reach the listener; GET_DATA and UNKNOWN fall to the
                // default branch and keep the card's response.
                switch (commandType) {
                    case READ_RECORD: {
                        // The listener receives the SFI and record number parsed from the command
                        // together with the card's response, and whatever it returns becomes the
                        // reply.
                        ReadRecordCommandApdu readRecordCommandApdu = new ReadRecordCommandApdu(commandApdu);
                        responseApdu = apduListener
                                .onReadRecord(readRecordCommandApdu.getSfiNumber(),
                                        readRecordCommandApdu.getRecordNumber(),
                                        responseApdu);
                        break;
                    }
                    case SELECT: {
                        SelectCommandApdu selectCommandApdu = new SelectCommandApdu(commandApdu);
                        responseApdu = apduListener.onSelectApdu(responseApdu, selectCommandApdu.getFileName()
                                .processQrcTransaction());
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        Utils.fromByteArrayToHexString(responseApdu);
        return responseApdu;
    }

    @Override
    public byte[] processApdu(byte[] commandApdu) {
        byte[] responseApdu;
        Utils.fromByteArrayToHexString(commandApdu);
        System.currentTimeMillis();
        // A null card means a new transaction. The listener is told first, then the card is
        // fetched, its cache is cleared and its active key is prefetched. While no card is found,
        // every APDU repeats the lookup and onTransactionStarted fires again.
        if (this.activeCard == null) {
            if (apduListener != null) {
                apduListener.onTransactionStarted();
            }
            activeCard = (InternalMcbpCard) cardProvider.getActiveCard(PaymentContext.CONTACTLESS, cardManager);
            if (activeCard != null) {
                activeCard.clearTransactionCache();
                activeCard.prefetchSingleUseKey();
            }
        }
        if (activeCard == null) {
            // With no card available, a fixed status response is returned instead of card data,
            // and the next APDU retries the lookup.
            return ByteArray.of('\u6985').getBytes();
        }
        try {
            responseApdu = activeCard.processCommandApdu(commandApdu);
        } catch (ContactlessPaymentNotSupportedException ignored) {
            return ByteArray.of('\u6985').getBytes();
        }
        // Interception runs only on responses the card produced, never on the fixed status
        // responses above.
        responseApdu = interceptResponse(commandApdu, responseApdu);
        System.currentTimeMillis();
        return responseApdu;
    }

    @Override
    public void processOnDeactivated() {
        // Clearing the cache before dropping the reference ends the transaction; on the next APDU
        // the null field counts as a new transaction and the listener is notified again.
        if (activeCard != null) {
            activeCard.clearTransactionCache();
        }
        this.activeCard = null;
    }
}

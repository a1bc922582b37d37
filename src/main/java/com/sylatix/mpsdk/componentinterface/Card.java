package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;

import java.util.Iterator;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The Card interface encapsulates a digitized card.
 *
 * </pre>
 */

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface Card {

    /**
     * <pre>
     * <b>description</b>
     *
     * Return an object representing the state of the card record.
     *
     * <b>parameters</b>
     * none
     *
     * <b>returns</b>
     * cardState The current card state object.
     *
     * </pre>
     */
	public abstract CardState getCardState();

    /**
     * <pre>
     * <b>description</b>
     *
     * Returns the product type of the card (Debit/Credit...)
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * CardProductType
     *
     * </pre>
     */
    public abstract CardProductType getProductType();

    /**
     * <pre>
     * <b>description</b>
     *
     * Returns the digitized card identifier.
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * String The digitized card identifier
     *
     * </pre>
     */
    public abstract String getDigitizedCardId();


    /**
     * <pre>
     * <b>description</b>
     *
     * Returns the card identifier.
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * CardID The card id.
     *
     * </pre>
     */
    public abstract String getCardId();

    /**
     * <pre>
     * <b>description</b>
     *
     * Lists the transaction log entries of this card.
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * The transaction log entries.
     *
     * </pre>
     */
    public abstract Iterator<TransactionLog> getTransactionLog();

    /**
     * The <b>deleteTransactionCredentials</b> is used to flush out all the local transaction credentials for this digitized card.
     */
    public abstract void deleteTransactionCredentials();

    /**
     * <pre>
     * <b>description</b>
     *
     * The <b>getNumberOfAvailableCredentials</b> method is used to get the number of currently available transaction credentials.
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * The number of available transaction credentials.
     * </pre>
     */
    public abstract int getNumberOfAvailableCredentials();

    /**
     * <pre>
     * <b>description</b>
     *
     * The <b>getWalletDataForCard</b> method is used to get the wallet data associated with this card.
     *
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * The wallet data.
     * </pre>
     */
    public abstract com.sylatix.mpsdk.componentinterface.database.WalletData getWalletDataForCard();

    /**
     * <pre>
     * <b>description</b>
     * The <b>setPin</b> is used to set the PIN for this card.
     * <p/>
     * <b>parameters</b>
     * @param pinDataProvider The pinDataProvider object used to get PINs.
     * @return returns a user message for success or failure from this call.
     * </pre>
     */
    public abstract String setPin(PinDataProvider pinDataProvider);

    /**
     * <pre>
     * <b>description</b>
     *
     * Call to change the PIN.
     * <p/>
     * <b>parameters</b>
     * pinDataProvider security parameters used to validate credentials.
     *
     * @return human readable message describing success or failure of the operation.
     *                            </pre>
     */
    public abstract String changePin(PinDataProvider pinDataProvider);


    /**
     * <pre>
     * <b>description</b>
     *
     * Get the Cardholder Validator Object associated with this card instance.
     *
     * <b>parameters</b>
     * void
     *
     * @return The Cardholder Validator object or null
     *
     * </pre>
     */
    public abstract CardholderValidator getCardholderValidator();

    /**
     * <pre>
     * <b>description</b>
     *
     * Returns the displayable digits of the PAN.
     * Return digits are unformatted and it is up to the host app to provide the correct display
     * format.
     *
     * <p/>
     * <b>parameters</b>
     * void
     * </pre>
     */
    public abstract String getDisplayablePanDigits();

    /**
     * <pre>
     * <b>description</b>
     *
     * Get the Profile Version.
     * <p/>
     * <b>parameters</b>
     * void
     *
     * <b>returns</b>
     * profile version of the card.
     * </pre>
     */
    public abstract ProfileVersion getVersion();

    /**
     * <pre>
     * <b>description</b>
     *
     * Get the Payment Account Reference Number.
     * <p/>
     * <b>parameters</b>
     * void
     * </pre>
     */
    public abstract String getPaymentAccountReferenceNumber();

    /**
     * As with setPin and changePin, the outcome comes back as a String.
     */
    String replenishCredentials();

    /**
     * Both timeouts, this and getDualTapResetTimeout, are plain ints and the interface fixes no
     * unit, so implementations and callers must agree on one.
     */
    int getCvmResetTimeout();

    int getDualTapResetTimeout();

    /**
     * The capability flags are separate booleans, so a card can support one payment path and not
     * another; check the matching flag before each path.
     */
    boolean isOnDeviceCvmSupported();

	boolean isDsrpSupported();

	boolean isQrcPaymentSupported();

    boolean isContactlessSupported();

    public boolean isExpired();

    /**
     * Counterpart of getWalletDataForCard; it takes the database WalletData type, not the
     * WalletData returned by DigitizedCard.getWalletData.
     */
    public abstract void saveWalletDataForCard(
            com.sylatix.mpsdk.componentinterface.database.WalletData walletData);

    public abstract CardAccountType getAccountType();

    /**
     * It takes the payment context, so the UMD configuration can differ between transactions on
     * the same card.
     */
    public CardUmdConfig getHostUmdConfig(PaymentContext paymentContext);

    /**
     * Returns an Iterator, not a collection; a caller needing the AIDs more than once must copy
     * them or call again.
     */
    Iterator<String> getSupportedAids();

    /**
     * The context's transaction type, country code and date are boxed optional values that may be
     * null, and implementations must handle that.
     */
    public abstract DsrpTransactionOutcome processDsrpTransaction(
            DsrpTransactionContext dsrpTransactionContext);

    /**
     * Every field of a QRC context is optional and may be null, including amount and currency
     * code.
     */
    public abstract QrcTransactionOutcome processQrcTransaction(
            QrcTransactionContext qrcTransactionContext);

    public void clearTransactionCache();

    public void stopContactlessTransaction();

    /**
     * Like getHostUmdConfig, the result depends on the payment context passed in.
     */
    public abstract CardCvmModel getCdCvmModel(PaymentContext paymentContext);
}

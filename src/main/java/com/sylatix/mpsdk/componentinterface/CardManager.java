package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;

import java.util.List;

/**
 * Lookups, state changes and PIN handling for the wallet's cards. deleteCard returns a String,
 * while suspendCard and activateCard return nothing.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface CardManager {

    /**
     * <pre>
     * <b>description</b>
     *
     * Return card object matching the identifier provided.
     *
     * <b>returns</b>
     * The Card object matching the identifier.
     *
     * </pre>
     */
    Card getCardById(String cardId);


    /**
     * <pre>
     * <b>description</b>
     *
     * Suspends the given card.
     *
     * </pre>
     */
    void suspendCard(Card card);


    /**
     * <pre>
     * <b>description</b>
     *
     * Activates the given card.
     *
     * <b>returns</b>
     * void
     *
     * </pre>
     */
    void activateCard(Card card);

    /**
     * <pre>
     * <b>description</b>
     *
     * Deletes the given card.
     *
     * </pre>
     */
    String deleteCard(Card card);

    /**
     * <pre>
     * <b>description</b>
     *
     * Call to set the wallet PIN.
     * <p/>
     * <b>parameters</b>
     *
     * @param pinDataProvider security parameters.
     * @return human readable string for success or failure of this method.
     * </pre>
     */
    String setWalletPin(PinDataProvider pinDataProvider);

    /**
     * <pre>
     * <b>description</b>
     *
     * Call to change the wallet PIN.
     * <p/>
     * <b>parameters</b>
     *
     * @param pinDataProvider security parameters.
     * @return human readable string for success or failure of this method.
     * </pre>
     */
    String changeWalletPin(PinDataProvider pinDataProvider);

    /**
     * <pre>
     * <b>description</b>
     *
     * Delete all transaction credentials.
     *
     * </pre>
     */
    void deleteAllTransactionCredentials();

    /**
     * <pre>
     * <b>description</b>
     * <p/>
     * Returns all the cards that have been defined for this wallet.
     * <p/>
     * <b>parameters</b>
     * none.
     * <p/>
     * <b>returns</b>
     * all the defined cards.
     * </pre>
     */
    List<Card> getAllCards();

    /**
     * The policy is asked per card through shouldRequestNewCredentials whether new transaction
     * credentials are needed.
     */
    CredentialsReplenishmentPolicy getCredentialsReplenishmentPolicy();
}

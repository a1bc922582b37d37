package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * Identifies which card should be used as the active card when multiple cards are present in the wallet.
 * </pre>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ActiveCardProvider {

    /**
     * <pre>
     * <b>description</b>
     *
     * Returns the active card that is to be considered for the transaction / payment.
     *
     * <b>parameters</b>
     *
     * @param paymentContext The context of the payment
     * @param cardManager The card manager holding the cards
     *
     * @return The active card for this transaction, or null if it cannot be determined.
     *
     * </pre>
     */
    Card getActiveCard(PaymentContext paymentContext, CardManager cardManager);
}

package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Data used in an alternate contactless payment.
 *
 * <p/>This profile has following data:
 * aid, gpoResponse, paymentFci, cvrMaskAnd, declineConditions, declineConditionsOnPpms
 * <p/>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface AlternateContactlessPaymentData {

    /**
     * AID (Application Identifier)
     *
     * @return a byte array containing the AID of the digitized card
     */
    public byte[] getAid();

    /**
     * GPO response (response to the Get Processing Options command)
     *
     * @return a byte array containing the GPO response
     */
    public byte[] getGpoResponse();

    /**
     * Payment FCI
     *
     * @return a byte array containing the Payment FCI data
     */
    public byte[] getPaymentFci();

    /**
     * CVR Mask AND (Card Verification Results)
     *
     * @return a byte array containing the bit mask that should be applied to the Card Verification Results
     */
    public byte[] getCvrMaskAnd();

    /**
     * Decline Conditions for Card Verification Results
     *
     * @return a byte array containing the CVRs for which the transaction should be declined
     */
    public byte[] getDeclineConditions();

    /**
     * Decline conditions on PPMS
     *
     * @return a byte array containing the decline conditions on PPMS
     */
    public byte[] getDeclineConditionsOnPpms();
}

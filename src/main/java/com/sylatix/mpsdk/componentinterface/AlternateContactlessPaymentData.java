package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The AlternateContactlessPaymentData interface provides an abstraction for the Alternate Contactless Payment Data of a card.
 *
 * </pre>
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface AlternateContactlessPaymentData {

    /**
     * Returns the Application Identifier of the application.
     *
     * @return Application Id of the application.
     */
   byte[] getAid();

    /**
     * Returns the FCI for the application.
     *
     * @return payment fci for the application.
     */
    byte[] getPaymentFci();


    /**
     * <pre>
     * <b>description</b>
     *          Returns the cvr mask and for the card.
     *
     * <b>parameters</b>
     *          void
     *
     * <b>returns</b>
     *          Card Verification Results Mask.
     *
     * </pre>
     */
    byte[] getCvrMaskAnd();

    /**
     * <pre>
     * <b>description</b>
     *          Returns the CIAC Decline for the card.
     *
     * <b>parameters</b>
     *          void
     *
     * <b>returns</b>
     *          CIAC Decline.
     *
     * </pre>
     */
    byte[] getCiacDecline();

    /**
     * <pre>
     * <b>description</b>
     *          Returns the GPO Response for the card.
     *
     * <b>parameters</b>
     *          void
     *
     * <b>returns</b>
     *          GPO Response.
     *
     * </pre>
     */
    byte[] getgpoResponse();

}

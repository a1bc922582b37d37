package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

/**
 * Data used in DSRP transactions.
 *
 * <p/>This profile has following data:
 * aip, cvrMaskAnd, declineConditions, ucafVersion,
 * panSequenceNumber, paymentAccountReference, expirationDate, hostUmdConfig,
 * track2EquivalentData, cdCvmModel, issuerApplicationData
 * <p/>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DsrpData {

    /**
     * AIP (Application Interchange Profile)
     *
     * @return a byte array containing the bit mask that indicates specific functions supported in the DigitizedCard
     */
    public byte[] getAip();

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
     * PAN (Primary Account Number) Sequence Number
     *
     * @return a byte array containing the PAN sequence number
     */
    public byte[] getPanSequenceNumber();

    /**
     * Payment Account Reference
     *
     * @return a byte array containing the PAR
     */
    public byte[] getPaymentAccountReference();

    /**
     * Host UMD Generation
     *
     * @return UMD generation configured for the host
     */
    public UmdGeneration getHostUmdConfig();

    /**
     * Track 2 equivalent data
     *
     * @return a byte array containing track 2 equivalent data
     */
    public byte[] getTrack2EquivalentData();

    /**
     * Expiration date
     *
     * @return a byte array containing expiration date
     */
    public byte[] getExpirationDate();

    /**
     * CDCVM Transaction Model
     *
     * @return CDCVM model that should be supported by DigitizedCard.
     */
    public CvmModel getCdCvmModel();

    /**
     * Issuer application data for DigitizedCard.
     *
     * @return a byte array containing issuer application data
     */
    public byte[] getIssuerApplicationData();

    /**
     * UCAF Version
     *
     * @return UCAF version that should be included with the token
     */
    @Deprecated
    public UcafVersion getUcafVersion();

}

package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

/**
 * Data needed for QR Code Payment.
 *
 * <p/>
 * <p>This profile has following data:
 * panSequenceNumber, domainIdentifier, languagePreference, aid,
 * last4DigitsOfPan, cvmModel, thirdPartyData,
 * applicationLabel, issuerUrl, applicationEffectiveDate, expirationDate,
 * applicationVersionNumber, issuerApplicationData, aip,
 * declineConditions, tokenRequestorId, par, track2EquivalentData,
 * umdGeneration, isQrcDataValid
 * <p/>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface QrcData {


    /**
     * PAN (Primary Account Number) Sequence Number.
     *
     * @return a byte array containing the PAN sequence number.
     */
    public byte[] getPanSequenceNumber();

    /**
     * Domain Identifier.
     *
     * @return a byte array containing the Domain Identifier.
     */
    public byte[] getDomainIdentifier();

    /**
     * Language Preference.
     *
     * @return a byte array containing cardholder language preference.
     */
    public byte[] getLanguagePreference();

    /**
     * Application Identifier.
     *
     * @return a byte array containing the Application Identifier.
     */
    public byte[] getAid();

    /**
     * Track2 equivalent data.
     *
     * @return a byte array containing track 2 equivalent data.
     */
    public byte[] getTrack2EquivalentData();

    /**
     * CVM Transaction Model.
     *
     * @return CVM model that should be supported by DigitizedCard.
     */
    public CvmModel getCvmModel();

    /**
     * Last 4 digits of PAN.
     *
     * @return a byte array containing Last four digits of PAN.
     */
    public byte[] getLast4DigitsOfPan();

    /**
     * Third Party Data.
     *
     * @return a byte array containing Third Party Data.
     */
    public byte[] getThirdPartyData();

    /**
     * Application label.
     *
     * @return a byte array containing Application Label.
     */
    public byte[] getApplicationLabel();

    /**
     * Issuer URL.
     *
     * @return a byte array containing Issuer URL.
     */
    public byte[] getIssuerUrl();

    /**
     * Application Effective Date.
     *
     * @return a byte array containing Application Effective Date.
     */
    public byte[] getApplicationEffectiveDate();

    /**
     * Expiration date.
     *
     * @return a byte array containing expiration date.
     */
    public byte[] getExpirationDate();

    /**
     * Application Version Number.
     *
     * @return a byte array containing Application Version Number.
     */
    public byte[] getApplicationVersionNumber();


    /**
     * Issuer application data for DigitizedCard.
     *
     * @return a byte array containing issuer application data.
     */
    public byte[] getIssuerApplicationData();

    /**
     * Application Interchange Profile.
     *
     * @return a byte array containing AIP.
     */
    public byte[] getAip();

    /**
     * Decline Conditions.
     *
     * @return a byte array containing Decline Conditions.
     */
    public byte[] getDeclineConditions();

    /**
     * Token Requestor Id.
     *
     * @return a byte array containing Token Requestor ID.
     */
    public byte[] getTokenRequestorId();

    /**
     * Payment Account Reference.
     *
     * @return a byte array containing the PAR.
     */
    public byte[] getPar();


    /**
     * UMD Generation.
     *
     * @return {@link UmdGeneration} of the profile.
     */
    public UmdGeneration getUmdGeneration();

    /**
     * QR Code Payment data Validation Flag.
     *
     * @return QR Code Payment data Validation Flag.
     */
    public boolean isQrcDataValid();

}

/*
 * Holds the five string values of a wallet registration request, including a mobile PIN and an RGK
 * that are already encrypted, plus a certificate SHA-256 fingerprint. All fields are set through
 * the constructor, and only the payment app instance id can be changed afterwards.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.Model;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public final class RegistrationRequestData extends Model<RegistrationRequestData> {

    /**
     * Not final, because setPaymentAppInstanceId can replace this value after construction.
     */
    private String mPaymentAppInstanceId;

    private String mPaymentAppProviderId;
    private String mCmsDEncryptedMobilePin;
    private String mCmsDEncryptedRgk;
    private String mCertificateSha256Fingerprint;

    /**
     * The parameters map in order to instance id, provider id, encrypted PIN, encrypted RGK and
     * certificate fingerprint. Because all are Strings, swapping two arguments still compiles.
     */
    public RegistrationRequestData(String paymentAppInstanceId,
                                   String paymentAppProviderId,
                                   String encryptedMobilePin,
                                   String encryptedRgK,
                                   String cmsDCertificateSha256Fingerprint) {
        super();
        mPaymentAppInstanceId = paymentAppInstanceId;
        mPaymentAppProviderId = paymentAppProviderId;
        mCmsDEncryptedMobilePin = encryptedMobilePin;
        mCmsDEncryptedRgk = encryptedRgK;
        mCertificateSha256Fingerprint = cmsDCertificateSha256Fingerprint;
    }


    public final String getCmsDCertificateSha256Fingerprint() {
        return mCertificateSha256Fingerprint;
    }

    public final String getCmsDEncryptedMobilePin() {
        return mCmsDEncryptedMobilePin;
    }

    public final String getCmsDEncryptedRgk() {
        return mCmsDEncryptedRgk;
    }

    public final String getPaymentAppInstanceId() {
        return mPaymentAppInstanceId;
    }

    public final String getPaymentAppProviderId() {
        return mPaymentAppProviderId;
    }

    public final void setPaymentAppInstanceId(String paymentAppInstanceId) {
        mPaymentAppInstanceId = paymentAppInstanceId;
    }



    @Override
    public final String toString() {
        // Writes every field value, including the encrypted PIN and RGK, to the debug log.
        WLog.d(this, "RegistrationRequestData {\n" +
                "" + "  paymentAppInstanceId=" + mPaymentAppInstanceId + "\n" +
                "  paymentAppProviderId=" + mPaymentAppProviderId + "\n" +
                "  cmsDEncryptedMobilePin=" + mCmsDEncryptedMobilePin + "\n" +
                "  cmsDEncryptedRgk=" + mCmsDEncryptedRgk + "\n" +
                "  certificateSha256Fingerprint=" + mCertificateSha256Fingerprint + "\n" +
                "}");
        // Returns only the class's simple name, so string concatenation or logging of this object
        // shows no field values.
        return RegistrationRequestData.class.getSimpleName();
    }

}

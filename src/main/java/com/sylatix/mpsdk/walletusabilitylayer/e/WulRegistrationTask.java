/*
 * Builds the registration request for the wallet backend from certificate bytes on a background
 * thread. register hashes the bytes with SHA-256, parses them as an X.509 certificate, caches the
 * payment ids in WulDataManager and asks the SDK's management helper for registration parameters.
 * It passes the certificate's public key and, only when a new encrypted PIN exists, a
 * RegistrationPinProvider that reads the PIN back through getDataProvider. The hex-encoded pieces
 * are packed into RegistrationRequestData and delivered to the WulFlag callback; a
 * GeneralSecurityException yields null instead.
 */
package com.sylatix.mpsdk.walletusabilitylayer.e;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RegistrationRequestParameters;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationRequestDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * This task creates the registration request data in a background thread.
 * Once the work is done, the result is delivered to {@link WulFlag#registrationRequestDataTaskComplete(Object)}
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class WulRegistrationTask extends ContextAsyncTask {

    /**
     * Callback for when the registration request data has been created
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
    public interface WulFlag<RegistrationRequestData> {
        /**
         * RegistrationRequestData here is the interface's own type parameter; the task binds it to
         * the imported config class.
         */
        void registrationRequestDataTaskComplete(RegistrationRequestData result);
    }

    // hot patch redirect
    public static ChangeQuickRedirect 支;

    private WalletRegistrationRequestDataProvider dataProvider;
    private WulFlag<RegistrationRequestData> callback;
    /**
     * The same bytes are both hashed for the fingerprint and parsed as the certificate.
     */
    private byte[] certificateBytes;


    public WulRegistrationTask(Context appContext, byte[] certificateBytes, WalletRegistrationRequestDataProvider dataProvider, WulFlag<RegistrationRequestData> callback) {
        // The application context of appContext is held by the superclass until the result has
        // been delivered.
        super(appContext);
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{appContext, certificateBytes, dataProvider, callback});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.certificateBytes = certificateBytes;
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    @Override
    public final Object computeResult() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", Object.class);
            if (result.isSupported) {
                return result.result;
            }
        }
        return register();
    }

    @Override
    public final void deliverResult(Object result) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(result, this, redirect, "2", Object.class, void.class).isSupported) {
            return;
        }
        // A null result from a failed registration passes the cast and reaches the callback as
        // null.
        callback.registrationRequestDataTaskComplete((RegistrationRequestData) result);
    }

    /**
     * Starts registration with the certificate provided.
     *
     * @return The registration request data to be send to the wallet backend, or null on failure
     */
    private RegistrationRequestData register() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", RegistrationRequestData.class);
            if (result.isSupported) {
                return (RegistrationRequestData) result.result;
            }
        }
        try {
            // generate the certificate fingerprint
            // a SHA-256 digest algorithm
            byte[] certFingerprint;
            try {
                // SHA-256 is a required MessageDigest algorithm on every Java platform and yields
                // 32 bytes, so the fingerprint is always 32 bytes long.
                MessageDigest dig = MessageDigest.getInstance("SHA-256");
                dig.update(certificateBytes);
                certFingerprint = dig.digest();
            } catch (NoSuchAlgorithmException e) {
                // Wrapping it as an unchecked exception lets it propagate out of the task instead
                // of being caught below as a GeneralSecurityException.
                throw new RuntimeException(e.toString());
            }

            CertificateFactory f = CertificateFactory.getInstance("X.509");
            // Malformed bytes raise CertificateException, a GeneralSecurityException, which the
            // outer catch turns into a null result even though the hash was already computed.
            Certificate certificate = f.generateCertificate(new ByteArrayInputStream(certificateBytes));

            //cache data in data manager
            WulDataManager wulDataManager = WulDataManager.getInstance();
            // Ids are cached only when non-null; unlike activation, an empty string is still
            // stored.
            if (null != dataProvider.getPaymentAppInstanceId()) {
                wulDataManager.setPaymentInstanceId(dataProvider.getPaymentAppInstanceId().getBytes());
            }
            if (null != dataProvider.getPaymentAppProviderId()) {
                wulDataManager.setPaymentProviderId(dataProvider.getPaymentAppProviderId().getBytes());
            }

            // create the PIN provider object only if pin change is required.
            PinDataProvider pinDataProvider = null;
            // Whether a new encrypted PIN exists decides if a PIN provider is passed at all; the
            // provider reads the PIN again later through getDataProvider.
            if (null != dataProvider.getWalletDekEncryptedMobilePin()) {
                pinDataProvider = new RegistrationPinProvider(this);
            }

            //create the RegistrationRequestData and return to the caller
            Mcbp mcbp = WulInstanceManager.getInstance().getMcbp();
            // getEncoded on a public key gives its standard X.509 SubjectPublicKeyInfo encoding.
            RegistrationRequestParameters mpaParams = mcbp.getMpaManagementHelper()
                    .getRegistrationRequestData(certificate.getPublicKey().getEncoded(), pinDataProvider);

            // extract the encrypted random generated key
            String newUnpredictableNumberHex = Utils.fromByteArrayToHexString(mpaParams.getRandomGeneratedKey().getEncryptedData());

            // extract the certificate digest and covert it into hexstring
            String certFingerprintHex = Utils.fromByteArrayToHexString(certFingerprint);

            // if Pin was updated, extract encrypted data
            String encryptedNewMobilePinHex = null;
            // Without a new PIN from the helper this field stays null in the request.
            if (null != mpaParams.getNewMobilePin()) {
                encryptedNewMobilePinHex = Utils.fromByteArrayToHexString(mpaParams.getNewMobilePin().getEncryptedData());
            }

            // Argument order is instance id, provider id, new PIN hex, random generated key hex
            // and certificate fingerprint hex.
            RegistrationRequestData registrationRequestData = new RegistrationRequestData(dataProvider.getPaymentAppInstanceId(),
                    dataProvider.getPaymentAppProviderId(),
                    encryptedNewMobilePinHex,
                    newUnpredictableNumberHex,
                    certFingerprintHex);
            WLog.d(this, registrationRequestData.toString());
            return registrationRequestData;
        } catch (GeneralSecurityException e) {
            // Only security exceptions end here; a null provider or missing helper data would
            // throw unchecked exceptions past this catch.
            WLog.e(this, "Failed to create RegistrationRequestData",e);
            return null;
        }
    }

    /**
     * Static accessor through which RegistrationPinProvider reads the otherwise private provider;
     * the redirect call passes null as the receiver because the method is static.
     */
    public static WalletRegistrationRequestDataProvider getDataProvider(WulRegistrationTask task) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(task, null, redirect, "6", WulRegistrationTask.class,
                    WalletRegistrationRequestDataProvider.class);
            if (result.isSupported) {
                return (WalletRegistrationRequestDataProvider) result.result;
            }
        }
        return task.dataProvider;
    }
}

package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipCrtComponentMissingException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Crypto Interface used by secure components.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class McbpCryptoImpl implements McbpCrypto2D {

    /**
     * Local DEK data.
     */
    private LocalDekEncryptedData localDekData;

    /**
     * Transaction crypto used for on device crypto operations
     */
    private TransactionCrypto transactionCrypto;

    /**
     * TransactionCredentialManager interface
     */
    private TransactionCredentialManager credentialManager;

    /**
     * Cryptograms
     */
    private TransactionCrypto.TransactionCryptograms cryptograms;

    /**
     * Credentials
     */
    getLc credentials;

    /**
     * Construtor of crypto object used by secure components.
     *
     * @param transactionCrypto  TransactionCrypto reference
     * @param credentialManager  TransactionCredentialManager reference
     * @param localDekEncryptedData DEK
     */
    public McbpCryptoImpl(final TransactionCrypto transactionCrypto,
        final TransactionCredentialManager credentialManager, final LocalDekEncryptedData localDekEncryptedData) {
        LogUtils.getInstance("SDK | " + McbpCryptoImpl.class.getName());
        // transactionCrypto is used for every crypto operation, and credentialManager only in
        // setContext.
        this.transactionCrypto = transactionCrypto;
        this.credentialManager = credentialManager;
        // The ICC key: computeSignedDynamicData initialises it and signs with it.
        this.localDekData = localDekEncryptedData;
    }

    /**
     * Signs the given message with the ICC key.
     *
     * @param message message to be signed.
     * @param mac     the application cryptogram, logged only
     * @return signed data, or null if signing failed.
     */
    private ByteArray signWithDek(final ByteArray message, final ByteArray mac) {
        // The ICC key of the localDekData field signs.
        ByteArray signature = null;

        message.toHexString();
        mac.toHexString();

        try {
            // The three leading arguments are fixed, so only the message and the key change
            // between calls.
            byte[] data = transactionCrypto.buildSignedDynamicApplicationData(
                new byte[] { 0x6A }, new byte[] { (byte) 0xBC }, new byte[] { 5, 1, 38 },
                message.getBytes(), localDekData);
            signature = ByteArray.of(data);
        } catch (GeneralSecurityException e) {
            // A signing failure is reported as null, and computeSignedDynamicData passes that null
            // on.
            return null;
        }

        return signature;
    }

    /**
     * Method to compute Application Cryptogram.
     *
     * @param data    Application Cryptogram Data
     * @param keyType Key type - MD, UMD or Random
     * @return byte array containing Application Cryptogram value
     */
    @Override
    public byte[] computeApplicationCryptogram(final byte[] data, final KeyType keyType) {
        // Cryptograms are built once per setContext and then reused. Later calls ignore their data
        // argument until setContext clears the cache. The cache is shared with computeCvc3, so
        // whichever method runs first after setContext fills it. setContext must have run first,
        // since credentials is dereferenced here.
        if (null == cryptograms) {
            byte[] iidn = credentials.getMdSessionKey();
            byte[] pidn = credentials.getUmdSessionKey();

            try {
                ByteArray iidnByteArray = ByteArray.of(iidn);
                ByteArray pidnByteArray = ByteArray.of(pidn);
                ByteArray dataByteArray = ByteArray.of(data);

                LocalDekEncryptedData iidnDekData = new LocalDekEncryptedData(iidn);
                LocalDekEncryptedData localDekData1 = new LocalDekEncryptedData(pidn);

                cryptograms = transactionCrypto.buildGenerateAcCryptograms(data, iidnDekData,
                    localDekData1);
            } catch (GeneralSecurityException e) {
                // The cache stays null on failure, so the next call tries again.
                return null;
            }
        }

        byte[] cipherData = null;
        if (KeyType.MD == keyType) {
            cipherData = cryptograms.getMdCryptogram();
            Utils.fromByteArrayToHexString(cipherData);
        } else if (KeyType.UMD == keyType) {
            cipherData = cryptograms.getUmdCryptogram();
            Utils.fromByteArrayToHexString(cipherData);
        } else {
            // Any key type other than MD or UMD, including null, yields 8 random bytes instead of
            // a cryptogram.
            cipherData = ByteArrayUtils.getRandomByteArray(8);
            Utils.fromByteArrayToHexString(cipherData);
        }
        return cipherData;
    }

    /**
     * Method to compute CVC-3.
     *
     * @param data    CVC-3 Data
     * @param keyType Key type - MD, UMD or Random
     * @return byte array containing CVC-3 value
     */
    @Override
    public byte[] computeCvc3(final byte[] data, final KeyType keyType) {
        Utils.fromByteArrayToHexString(data);
        // This shares the cryptograms cache with computeApplicationCryptogram. If that method ran
        // first in this context, the cached AC cryptograms are returned here.
        if (null == cryptograms) {
            byte[] iidn = credentials.getMdSessionKey();
            byte[] pidn = credentials.getUmdSessionKey();

            try {
                Utils.fromByteArrayToHexString(iidn);
                Utils.fromByteArrayToHexString(pidn);
                Utils.fromByteArrayToHexString(data);

                LocalDekEncryptedData iidnDekData = new LocalDekEncryptedData(iidn);
                LocalDekEncryptedData localDekData1 = new LocalDekEncryptedData(pidn);

                cryptograms = transactionCrypto.buildComputeCcCryptograms(data, iidnDekData,
                    localDekData1);
            } catch (GeneralSecurityException e) {
                return null;
            }
        }

        byte[] cipherData = null;
        // A null keyType throws NullPointerException at this switch. Key types outside the three
        // cases return null.
        switch (keyType) {
            case MD:
                cipherData = cryptograms.getMdCryptogram();
                Utils.fromByteArrayToHexString(cipherData);
                break;
            case UMD:
                cipherData = cryptograms.getUmdCryptogram();
                Utils.fromByteArrayToHexString(cipherData);
                break;
            case RANDOM:
                cipherData = ByteArrayUtils.getRandomByteArray(8);
                Utils.fromByteArrayToHexString(cipherData);
                break;
            default:
                break;
        }
        return cipherData;
    }

    /**
     * Builds the dynamic data template (including a SHA-1 hash of the given data and
     * padding sized from the ICC key) and signs it.
     *
     * @param mac                   the application cryptogram, logged only
     * @param dataInformationToci   first element of the template
     * @param applicationTransCount second element of the template
     * @param format2Mac1           optional first part of the hashed data
     * @param format2Mac2           second part of the hashed data
     * @param unpredictableNumber   unpredictableNumber
     * @param flag                  last element of the template
     * @return signature, or null if it could not be computed
     */
    @Override
    public byte[] computeSignedDynamicData(final byte[] mac, final byte dataInformationToci,
        final byte[] applicationTransCount, final byte[] format2Mac1, final byte[] format2Mac2,
        final byte[] unpredictableNumber, final byte[] flag) {
        byte[] signature = null;

        Utils.fromByteArrayToHexString(new byte[]{dataInformationToci});
        Utils.fromByteArrayToHexString(applicationTransCount);
        Utils.fromByteArrayToHexString(format2Mac1);
        Utils.fromByteArrayToHexString(format2Mac2);
        Utils.fromByteArrayToHexString(unpredictableNumber);
        Utils.fromByteArrayToHexString(flag);

        int modulusLength;
        try {
            // initIccKey loads the key held in the localDekData field and returns the modulus
            // length in bytes, which sizes the padding below. A GeneralSecurityException makes
            // this method return null, while any RuntimeException becomes
            // MchipCrtComponentMissingException.
            modulusLength = transactionCrypto.initIccKey(localDekData);
        } catch (GeneralSecurityException generalSecurityException) {
            return null;
        } catch (RuntimeException runtimeException) {
            throw new MchipCrtComponentMissingException("Error initializing ICC Crt components");
        }

        Utils.fromByteArrayToHexString(format2Mac1);
        Utils.fromByteArrayToHexString(format2Mac2);

        byte[] dataTemp;
        byte[] haTemp;

        // format2Mac1 is optional: when it is null or empty, only format2Mac2 is hashed.
        // format2Mac2 must not be null.
        if (null == format2Mac1 || format2Mac1.length <= 0) {
            dataTemp = new byte[format2Mac2.length];
            System.arraycopy(format2Mac2, 0, dataTemp, 0, format2Mac2.length);
        } else {
            dataTemp = new byte[format2Mac1.length + format2Mac2.length];
            System.arraycopy(format2Mac1, 0, dataTemp, 0, format2Mac1.length);
            System.arraycopy(format2Mac2, 0, dataTemp, format2Mac1.length, format2Mac2.length);
        }
        // hash data
        haTemp = sha1(dataTemp);

        // init template elements array
        ArrayList<ByteArray> templateElementList = new ArrayList<ByteArray>();

        ByteArray haTempByteArray = ByteArray.of(haTemp);
        // clean memory...
        ByteArrayUtils.clearByteArray(dataTemp);
        ByteArrayUtils.clearByteArray(haTemp);

        haTempByteArray.toHexString();
        haTempByteArray.toHexString();

        ByteArray dataInformationTociByteArray = ByteArray.of(dataInformationToci);
        ByteArray applicationTransCountByteArray = ByteArray.of(applicationTransCount);
        ByteArray flagByteArray = ByteArray.of(flag);

        dataInformationTociByteArray.toHexString();
        applicationTransCountByteArray.toHexString();
        haTempByteArray.toHexString();
        flagByteArray.toHexString();

        // create padding
        ByteArray paddingByteArrayIn = ByteArray.get(modulusLength - 63);
        paddingByteArrayIn.fill((byte) 0xBB);

        // The order of these adds fixes the template layout. With a 2-byte ATC and a 1-byte flag,
        // the template is 1 + 2 + 20 (SHA-1) + 65 + 1 = 89 bytes for a 128-byte modulus.
        templateElementList.add(dataInformationTociByteArray);
        templateElementList.add(applicationTransCountByteArray);
        templateElementList.add(haTempByteArray);
        templateElementList.add(paddingByteArrayIn);
        templateElementList.add(flagByteArray);

        // calculate length of the data to sign
        int resDataLength = 0;
        for (ByteArray templateData : templateElementList) {
            resDataLength += templateData.getLength();
        }
        ByteArray templateDataToSign = ByteArray.get(resDataLength);

        // add Template elements to byte array to create a template data
        int index = 0;

        // This copies in the same order as the length sum above, so each element lands directly
        // after the previous one.
        for (ByteArray templateData : templateElementList) {
            templateDataToSign.setBytes(index, templateData.getBytes());
            index += templateData.getLength();
        }
        // hex data to sign
        templateDataToSign.toHexString();
        templateDataToSign.toHexString();

        ByteArray macByteArray = ByteArray.of(mac);

        ByteArray signed = signWithDek(templateDataToSign, macByteArray);

        // When signing fails, signature is still null, so null is returned.
        if (null != signed) {
            signed.toHexString();
            return signed.getBytes();
        }
        return signature;
    }

    /**
     * method to validate the keyContext for CREDENTIALS and set it to CryptoContext
     *
     * @param keyContext        Context for ENABLE or DISABLE
     * @param credentialsScopeIn Credentials to be used
     * @return cryptoContext value
     */
    @Override
    public CryptoContext setContext(final KeysContext keyContext,
                                    final CredentialsScope credentialsScopeIn) {

        // Both caches are cleared before the lookup. If no credentials are found, the previous
        // context's credentials and cryptograms are not left behind.
        cryptograms = null;
        credentials = null;

        // Any context other than VALID_CONTEXT, including null, gets dummy credentials, and the
        // scope is ignored.
        if (KeysContext.VALID_CONTEXT == keyContext) {
            credentials = credentialManager.getCredentials(credentialsScopeIn);

        } else {
            credentials = credentialManager.getDummyCredentials();
        }

        if (null == credentials) {
            // A null result from either lookup is reported as an exception, never returned.
            throw new MchipEngineNoValidCredentialsException("Credentials not available");
        }

        // The anonymous context reads the credentials field at call time. A later setContext
        // therefore changes what an earlier returned context reports.
        CryptoContext cryptoContext = new CryptoContext() {
            @Override
            public byte[] getAtc() {
                return credentials.getAtc();
            }

            @Override
            public byte[] getProtectedIdn() {
                return credentials.getProtectedIdn();
            }
        };

        Utils.fromByteArrayToHexString(cryptoContext.getAtc());
        Utils.fromByteArrayToHexString(cryptoContext.getProtectedIdn());

        return cryptoContext;
    }

    /**
     * Method used to generate a SHA-1.
     *
     * @param data data to generate a sha-1
     * @return byte array
     */
    @Override
    public byte[] sha1(final byte[] data) {
        return transactionCrypto.sha1(data);
    }

    /**
     * Method used to generate a SHA-256.
     *
     * @param data data to generate a sha-256
     * @return byte array
     */
    @Override
    public byte[] sha256(final byte[] data) {
        return transactionCrypto.sha256(data);
    }
}

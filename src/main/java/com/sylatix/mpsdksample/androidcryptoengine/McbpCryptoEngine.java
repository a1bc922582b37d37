/*
 * Implements every crypto service the SDK requests on one object, layered over abstract key
 * primitives that a subclass supplies: encryptData, unencryptData and macData, each under an alias
 * and a key id. The constructor pairs each of the five aliases with a key life-cycle manager over
 * the CRYPTO_ENGINE preferences. initialize must run before any other call, because it loads the
 * Android keystore and makes sure each alias has a current key id and key. Secrets arrive wrapped
 * under one alias and are unwrapped inside a method. They are then used with JCA ciphers, HMAC or
 * RSA arithmetic, and the results are rewrapped or returned.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletDataCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedKey;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Base of the Android crypto engines. A subclass keeps the local keys (one current key per alias
 * below, under an id stored in the preferences) and encrypts and MACs with them; this class builds
 * every crypto service the SDK uses on top of those primitives.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class McbpCryptoEngine implements McbpCryptoServices, TransactionCrypto, RemoteManagementCrypto,
        DatabaseCrypto, DatabaseUpgradeCrypto, WalletDataCrypto {

    /**
     * Keystore aliases, one per key role. The preference entries are the alias plus CURRENT_KEY_ID
     * or ALTERNATE_KEY_ID, for example CRYPTO_L_DEK_KEK_CURRENT_KEY_ID.
     */
    static final String DST_DEK = "CRYPTO_DST_DEK_KEK";
    static final String DST_MAC = "CRYPTO_DST_MAC_KEK";
    static final String L_DEK = "CRYPTO_L_DEK_KEK";
    static final String RM_KEK = "CRYPTO_RM_KEK_KEK";
    static final String W_DEK = "CRYPTO_W_DEK_KEK";
    private static final String[] KEY_ALIASES = {DST_DEK, DST_MAC, L_DEK, RM_KEK, W_DEK};
    private static final String CURRENT_KEY_ID = "_CURRENT_KEY_ID";
    private static final String ALTERNATE_KEY_ID = "_ALTERNATE_KEY_ID";
    /**
     * This is the HMAC-SHA256 output length in bytes; every remote message checked below ends in a
     * MAC of exactly this size.
     */
    private static final int MAC_LENGTH = 32;

    protected SharedPreferences mSharedPreferences;
    protected KeyStore mKeyStore;
    /**
     * These are caches for the subclass's keys and ciphers; wipeCryptoParameters empties both.
     */
    protected Map<String, SecretKey> mKeys = new HashMap<>();
    protected Map<String, AesCtrCipher> mCiphers = new HashMap<>();
    private final Map<String, KeyLifeCycleManager> mKeyManagers = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    public McbpCryptoEngine(Context context, InputValidationService validationService) {
        // A separate file from WulPreferences; the key ids of all five aliases are kept here.
        mSharedPreferences = context.getSharedPreferences("CRYPTO_ENGINE", Context.MODE_PRIVATE);
        for (String alias : KEY_ALIASES) {
            // A rollover of the MAC key generates a MAC key ($2), the others a data key ($1).
            CryptoEngine keys = DST_MAC.equals(alias) ? new McbpCryptoEngine$2(this) : new McbpCryptoEngine$1(this);
            // Each manager gets the same preferences and the same alias + CURRENT_KEY_ID entry
            // name that currentKeyId reads, plus the name of the alternate entry.
            mKeyManagers.put(alias, new wipeSpecificCryptoParameters(mSharedPreferences, keys, alias + CURRENT_KEY_ID,
                    alias, alias + ALTERNATE_KEY_ID, validationService));
        }
    }

    /** Security incidents are raised by the SDK's own tamper checks, so the service is not kept here. */
    public McbpCryptoEngine(Context context, InputValidationService validationService, SecurityIncidentService incidentService) {
        this(context, validationService);
    }

    /** Opens the keystore and readies the current key of each alias, creating it on first use. */
    @SuppressLint("CommitPrefEdits")
    protected void initialize() throws GeneralSecurityException, IOException {
        mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) is how the AndroidKeyStore provider is opened; it takes no stream or
        // password.
        mKeyStore.load(null);
        for (String alias : KEY_ALIASES) {
            String keyId = currentKeyId(alias);
            // On first run a fresh random id is stored with commit, so it is on disk before the
            // key is made; later runs reuse the stored id.
            if (keyId == null) {
                keyId = deriveKey(this);
                mSharedPreferences.edit().putString(alias + CURRENT_KEY_ID, keyId).commit();
            }
            // This runs on every start, also for ids that were already stored, so the subclass's
            // generateKey and generateMacKey are reached for existing keys too.
            if (DST_MAC.equals(alias)) {
                generateMacKey(alias, keyId);
            } else {
                generateKey(alias, keyId);
            }
        }
    }

    public abstract void deleteKey(String keyId);

    public abstract byte[] encryptData(String keyStoreAlias, String keyId, byte[] data);

    public abstract byte[] unencryptData(String keyStoreAlias, String keyId, byte[] encryptedData);

    public abstract void generateKey(String keyStoreAlias, String keyId);

    public abstract void generateMacKey(String keyStoreAlias, String keyId);

    public abstract SecretKey getKey(String keyStoreAlias, String keyId);

    public abstract byte[] macData(String keyStoreAlias, String keyId, byte[] data);

    public abstract boolean wipeSpecificCryptoParameters();

    /**
     * This supplies key ids, RGKs, request nonces and the random half of the PIN field; a length
     * of 0 gives an empty array.
     */
    public byte[] getRandom(int length) {
        byte[] random = new byte[length];
        mRandom.nextBytes(random);
        return random;
    }

    public static boolean isNullOrEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /** A new key id: 16 random bytes in hex. */
    static String deriveKey(McbpCryptoEngine engine) {
        // For example, 16 random bytes give a 32-character lowercase hex id.
        return new String(Hex.encodeHex(engine.getRandom(16)));
    }

    // ---- McbpCryptoServices

    @Override public TransactionCrypto getTransactionCrypto() { return this; }
    @Override public RemoteManagementCrypto getRemoteManagementCrypto() { return this; }
    @Override public DatabaseCrypto getDatabaseCrypto() { return this; }
    @Override public DatabaseUpgradeCrypto getDatabaseUpgradeCrypto() { return this; }
    @Override public WalletDataCrypto getWalletDataCrypto() { return this; }
    /**
     * Each getter returns the manager built for that alias in the constructor; the service getters
     * above all return this same object.
     */
    @Override public KeyLifeCycleManager getDatabaseStorageKeyManager() { return mKeyManagers.get(DST_DEK); }
    @Override public KeyLifeCycleManager getDatabaseStorageMacKeyManager() { return mKeyManagers.get(DST_MAC); }
    @Override public KeyLifeCycleManager getLocalDataEncryptionKeyManager() { return mKeyManagers.get(L_DEK); }
    @Override public KeyLifeCycleManager getRemoteManagementKeyEncryptionKeyManager() { return mKeyManagers.get(RM_KEK); }
    @Override public KeyLifeCycleManager getWalletDataEncryptionKeyManager() { return mKeyManagers.get(W_DEK); }

    @Override
    public boolean wipeCryptoParameters() {
        boolean wiped = true;
        // The &= operator does not short-circuit, so every manager's wipeKey runs even after one
        // fails. The subclass's wipe sits first in the final &&, so it also always runs.
        for (KeyLifeCycleManager manager : mKeyManagers.values()) {
            wiped &= manager.wipeKey();
        }
        mKeys.clear();
        mCiphers.clear();
        return wipeSpecificCryptoParameters() && wiped;
    }

    // ---- TransactionCrypto

    /** Application cryptograms: ISO/IEC 9797-1 MAC algorithm 3 (DES), padding method 2, as EMV Book 2 A1.2.1. */
    @Override
    public TransactionCryptograms buildGenerateAcCryptograms(byte[] data, LocalDekEncryptedData mdSessionKey, LocalDekEncryptedData umdSessionKey) {
        // pad always adds at least one byte: 14 bytes become 16, and 16 become 24.
        byte[] padded = pad(data, 8);
        // The first cryptogram uses the UMD key and the second the MD key, both over the same
        // padded data. Each key needs at least 16 bytes, because mac3 takes K1 from bytes 0-7 and
        // K2 from bytes 8-15.
        return new McbpCryptoEngine$4(this, mac3(decryptLocal(L_DEK, umdSessionKey), padded), mac3(decryptLocal(L_DEK, mdSessionKey), padded));
    }

    /**
     * CVC3 (EMV Book C-2, mag-stripe mode): ISO/IEC 9797-1 MAC algorithm 3 with zero fill, which for
     * the 8-byte IVCVC3 || UN || ATC block is its two-key triple-DES encryption.
     */
    @Override
    public TransactionCryptograms buildComputeCcCryptograms(byte[] data, LocalDekEncryptedData mdSessionKey, LocalDekEncryptedData umdSessionKey) {
        // This zero-fills to a multiple of 8 with no marker byte: 8 bytes stay 8, and 9 become 16.
        byte[] filled = Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        return new McbpCryptoEngine$5(this, mac3(decryptLocal(L_DEK, umdSessionKey), filled), mac3(decryptLocal(L_DEK, mdSessionKey), filled));
    }

    /**
     * Signed dynamic application data (EMV Book 2, 6.6): header || format || data || SHA-1(format ||
     * data) || trailer, signed by RSA with the ICC private key in CRT form.
     */
    @Override
    public byte[] buildSignedDynamicApplicationData(byte[] header, byte[] trailer, byte[] format, byte[] data, LocalDekEncryptedData iccKey) {
        // crt holds P, Q, DP, DQ and U, in that order.
        BigInteger[] crt = iccKey(iccKey);
        // BigInteger(1, ...) reads the block as unsigned big-endian, so a high first bit is not
        // taken as a sign.
        BigInteger message = new BigInteger(1, concat(header, format, data, sha1(concat(format, data)), trailer));
        BigInteger m1 = message.modPow(crt[2], crt[0]);
        BigInteger m2 = message.modPow(crt[3], crt[1]);
        // This is Garner's recombination. m1 and m2 are the signature mod P and mod Q, h = (m1 -
        // m2) * U mod P, and the result is m2 + h * Q. BigInteger.mod never returns a negative
        // value, so the case m1 < m2 needs no extra step.
        BigInteger signature = m1.subtract(m2).multiply(crt[4]).mod(crt[0]).multiply(crt[1]).add(m2);
        byte[] bytes = signature.toByteArray();
        byte[] result = new byte[initIccKey(iccKey)];
        // toByteArray may add a leading sign byte or come out shorter than the modulus. Copying
        // the low-order bytes right-aligned into a modulus-length array either drops that byte or
        // left-pads with zeros. For example, a 129-byte array and a 128-byte modulus keep its last
        // 128 bytes.
        int length = Math.min(bytes.length, result.length);
        System.arraycopy(bytes, bytes.length - length, result, result.length - length, length);
        return result;
    }

    @Override
    public byte[] sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    @Override
    public byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    /** Returns the ICC key's modulus length in bytes. */
    @Override
    public int initIccKey(LocalDekEncryptedData iccKey) {
        BigInteger[] crt = iccKey(iccKey);
        // For example, 64-byte P and Q give a 1023- or 1024-bit product, which is 128 bytes either
        // way. The key is unwrapped again on every call.
        return (crt[0].multiply(crt[1]).bitLength() + 7) / 8;
    }

    @Override
    public LocalDekEncryptedData encryptSessionKey(byte[] sessionKey) {
        // The key is always wrapped under the current L_DEK id. decryptLocal also uses the current
        // id, so wrapping and unwrapping pair up only while that id stays the same.
        return new LocalDekEncryptedData(encryptData(L_DEK, currentKeyId(L_DEK), sessionKey));
    }

    /** The UMD session key is the UMD single use key with the mobile PIN's bytes XORed in from the left. */
    @Override
    public LocalDekEncryptedData deriveSessionKeyFromSingleUseKey(PinDataProvider pinDataProvider, LocalDekEncryptedData singleUseKey) {
        byte[] key = decryptLocal(L_DEK, singleUseKey);
        byte[] pin = decryptLocal(W_DEK, pinDataProvider.getEncryptedCurrentPin());
        // Only min(pin, key) bytes change: a 4-byte PIN alters the first 4 bytes of a 16-byte key
        // and leaves the other 12 as they are.
        for (int i = 0; i < Math.min(pin.length, key.length); i++) {
            key[i] ^= pin[i];
        }
        return encryptSessionKey(key);
    }

    // ---- RemoteManagementCrypto

    @Override
    public RMKekEncryptedData generateEncryptedRgk() {
        // The 16 random bytes are returned only in wrapped form, under the current RM KEK.
        return new RMKekEncryptedData(encryptData(RM_KEK, currentKeyId(RM_KEK), getRandom(16)));
    }

    /** RSA-OAEP (SHA-1, MGF1) of the RGK under the CMS-D public key, given as X.509 SubjectPublicKeyInfo. */
    @Override
    public CmsDPublicKeyEncryptedData createSignedRgk(RMKekEncryptedData encryptedRgk, byte[] publicKey) {
        try {
            // A key that is not valid X.509 RSA, or an OAEP failure, leaves this method as the
            // original GeneralSecurityException through sneakyThrow.
            Key cmsKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            return new CmsDPublicKeyEncryptedData(cipher("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", Cipher.ENCRYPT_MODE, cmsKey, null,
                    decryptLocal(RM_KEK, encryptedRgk)));
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    /** HMAC-SHA256 keyed with the session code over the mobile key set id and the device fingerprint. */
    @Override
    public byte[] calculateAuthenticationCode(SessionData sessionData, byte[] mobileKeySetId, WalletIdentificationDataProvider walletIdentificationDataProvider) {
        // The fingerprint is unwrapped under the wallet DEK. The parts are MACed as mobile key set
        // id and then fingerprint, so swapping them changes the code.
        return hmacSha256(sessionData.getSessionCode(), mobileKeySetId,
                decryptLocal(W_DEK, walletIdentificationDataProvider.getEncryptedDeviceFingerPrint()));
    }

    @Override
    public RgkEncryptedData encryptPinBlockWithRgk(RMKekEncryptedData encryptedRgk, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData pin) {
        // pinField returns exactly 16 bytes, one AES block, as ECB without padding requires.
        return new RgkEncryptedData(aes(Cipher.ENCRYPT_MODE, decryptLocal(RM_KEK, encryptedRgk), pinField(pin)));
    }

    @Override
    public DekEncryptedData encryptPinBlockWithDek(RMKekEncryptedData encryptedDek, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData pin) {
        // This builds the same PIN block as encryptPinBlockWithRgk; only the unwrapped key
        // differs, here the DEK held under the RM KEK.
        return new DekEncryptedData(aes(Cipher.ENCRYPT_MODE, decryptLocal(RM_KEK, encryptedDek), pinField(pin)));
    }

    @Override
    public RMKekEncryptedData exchangeRgkForRmKek(RMKekEncryptedData encryptedRgk, RgkEncryptedData key) {
        // The key is unwrapped with the RGK and rewrapped under the current RM KEK, so the plain
        // key is never returned.
        byte[] plainKey = aes(Cipher.DECRYPT_MODE, decryptLocal(RM_KEK, encryptedRgk), key.getEncryptedData());
        return new RMKekEncryptedData(encryptData(RM_KEK, currentKeyId(RM_KEK), plainKey));
    }

    @Override
    public LocalDekEncryptedData exchangeDekForLocalDek(DekEncryptedData data, RMKekEncryptedData encryptedDek) {
        // The DEK-encrypted data must be whole 16-byte blocks; the plain result is rewrapped under
        // the local DEK.
        return encryptSessionKey(aes(Cipher.DECRYPT_MODE, decryptLocal(RM_KEK, encryptedDek), data.getEncryptedData()));
    }

    /** The ICC KEK comes under the DEK, each CRT part under the ICC KEK; they are kept as P || Q || DP || DQ || U. */
    @Override
    public LocalDekEncryptedData exchangeIccKekForLocalDek(DekEncryptedData encryptedIccKek, RMKekEncryptedData encryptedDek, IccKekEncryptedKey iccKey) {
        // ECB needs every part to be a multiple of 16 bytes. iccKey later splits the joined result
        // into five equal fifths, so all five parts must decrypt to the same length.
        byte[] kek = aes(Cipher.DECRYPT_MODE, decryptLocal(RM_KEK, encryptedDek), encryptedIccKek.getEncryptedData());
        return encryptSessionKey(concat(aes(Cipher.DECRYPT_MODE, kek, iccKey.getP().getEncryptedData()),
                aes(Cipher.DECRYPT_MODE, kek, iccKey.getQ().getEncryptedData()),
                aes(Cipher.DECRYPT_MODE, kek, iccKey.getDp().getEncryptedData()),
                aes(Cipher.DECRYPT_MODE, kek, iccKey.getDq().getEncryptedData()),
                aes(Cipher.DECRYPT_MODE, kek, iccKey.getU().getEncryptedData())));
    }

    /** Pushed data: E || HMAC-SHA256(MAC key, E); returns the random block and the data (padding removed). */
    @Override
    public byte[] decryptPushedRemoteData(RMKekEncryptedData transportKey, RMKekEncryptedData macKey, byte[] data) {
        // The last 32 bytes are the MAC over everything before them. Checking it before decryption
        // means altered input never reaches the cipher or unpad. Input shorter than 32 bytes makes
        // copyOf throw NegativeArraySizeException.
        byte[] encrypted = Arrays.copyOf(data, data.length - MAC_LENGTH);
        checkMac(hmacSha256(decryptLocal(RM_KEK, macKey), encrypted), Arrays.copyOfRange(data, encrypted.length, data.length));
        return unpad(transport(Cipher.DECRYPT_MODE, transportKey, encrypted));
    }

    /**
     * Request and response share one layout: counter (3 bytes) C || E || HMAC-SHA256(MAC key, session
     * code || C || E), E = AES-128-CBC under the transport key with a zero IV over 16 random bytes, the
     * data and ISO/IEC 9797-1 padding method 2.
     */
    @Override
    public TransportKeyEncryptedData buildRemoteServiceRequest(RMKekEncryptedData transportKey, RMKekEncryptedData macKey, byte[] data,
            WalletIdentificationDataProvider walletIdentificationDataProvider, SessionData sessionData, int counter) {
        // This takes the low 24 bits of the counter, big-endian: 258 gives 00 01 02, and higher
        // bits are dropped.
        byte[] count = {(byte) (counter >> 16), (byte) (counter >> 8), (byte) counter};
        // The 16 random bytes in front make two requests with equal data encrypt differently even
        // though the IV is zero. Padding to 16 fits the unpadded AES-CBC in transport.
        byte[] encrypted = transport(Cipher.ENCRYPT_MODE, transportKey, pad(concat(getRandom(16), data), 16));
        return new TransportKeyEncryptedData(concat(count, encrypted,
                hmacSha256(decryptLocal(RM_KEK, macKey), sessionData.getSessionCode(), count, encrypted)));
    }

    @Override
    public byte[] decryptRemoteServiceResponse(RMKekEncryptedData transportKey, RMKekEncryptedData macKey, TransportKeyEncryptedData response, SessionData sessionData) {
        byte[] data = response.getEncryptedData();
        byte[] count = Arrays.copyOf(data, 3);
        // Bytes 0-2 are the counter and the last 32 are the MAC; the counter is read back only to
        // recompute the MAC.
        byte[] encrypted = Arrays.copyOfRange(data, 3, data.length - MAC_LENGTH);
        checkMac(hmacSha256(decryptLocal(RM_KEK, macKey), sessionData.getSessionCode(), count, encrypted),
                Arrays.copyOfRange(data, data.length - MAC_LENGTH, data.length));
        byte[] plain = unpad(transport(Cipher.DECRYPT_MODE, transportKey, encrypted));
        // This drops the 16-byte random block that buildRemoteServiceRequest puts in front of the
        // data.
        return Arrays.copyOfRange(plain, 16, plain.length);
    }

    /** The IDN comes under the DEK with ISO/IEC 9797-1 padding method 2. */
    @Override
    public LocalDekEncryptedData getLocalDekEncryptedIdn(RMKekEncryptedData encryptedDek, DekEncryptedData idn) {
        // The plain IDN, with its padding removed, is rewrapped under the current local DEK.
        return encryptSessionKey(unpad(aes(Cipher.DECRYPT_MODE, decryptLocal(RM_KEK, encryptedDek), idn.getEncryptedData())));
    }

    // ---- DatabaseCrypto, DatabaseUpgradeCrypto, WalletDataCrypto

    @Override
    public DstDekEncryptedData encryptDataForStorage(byte[] data) {
        return new DstDekEncryptedData(encryptData(DST_DEK, currentKeyId(DST_DEK), data));
    }

    @Override
    public byte[] unencryptStoredDataForUse(DstDekEncryptedData data) {
        return decryptLocal(DST_DEK, data);
    }

    @Override
    public byte[] generateMac(byte[] keyId, byte[] data) {
        // The key id bytes become a String in the platform charset; ids made by deriveKey are
        // ASCII hex.
        return macData(DST_MAC, new String(keyId), data);
    }

    @Override
    public byte[] generateMac(byte[] data) {
        return macData(DST_MAC, currentKeyId(DST_MAC), data);
    }

    @Override
    public boolean isMacValid(byte[] data, byte[] mac) {
        // This checks only against the current MAC key id. MessageDigest.isEqual takes the same
        // time wherever the arrays differ.
        return MessageDigest.isEqual(generateMac(data), mac);
    }

    @Override
    public RMKekEncryptedData encryptDataUsingRemoteKekKey(byte[] data) {
        return new RMKekEncryptedData(encryptData(RM_KEK, currentKeyId(RM_KEK), data));
    }

    @Override
    public LocalDekEncryptedData encryptDataUsingLocalDekKey(byte[] data) {
        return encryptSessionKey(data);
    }

    /** The sample wallet applies no custom encryption of its own: the bytes are encrypted under the wallet DEK. */
    @Override
    public WalletDekEncryptedData encryptWalletData(CustomEncryptedData data) {
        // The current id's bytes round-trip through new String in the overload below and return
        // the same hex id.
        return encryptWalletData(currentKeyId(W_DEK).getBytes(), data);
    }

    @Override
    public WalletDekEncryptedData encryptWalletData(byte[] keyId, CustomEncryptedData data) {
        // The bytes held by the CustomEncryptedData are encrypted as given.
        return new WalletDekEncryptedData(encryptData(W_DEK, new String(keyId), data.getEncryptedData()));
    }

    // ---- helpers

    private String currentKeyId(String alias) {
        // This returns null until initialize has stored an id for the alias.
        return mSharedPreferences.getString(alias + CURRENT_KEY_ID, null);
    }

    private byte[] decryptLocal(String alias, EncryptedData data) {
        // The data is always read with the current id, whichever id it was wrapped under.
        return unencryptData(alias, currentKeyId(alias), data.getEncryptedData());
    }

    /** ISO 9564-1 format 4 PIN field: 4, PIN length, PIN digits, fill A to 8 bytes, then 8 random bytes. */
    private byte[] pinField(WalletDekEncryptedData pin) {
        byte[] digits = decryptLocal(W_DEK, pin);
        // The PIN is read as ASCII digit characters. For example, 1234 gives nibbles 4 4 1 2 3 4
        // and then ten A's, packed as 44 12 34 AA AA AA AA AA. More than 14 digits would run past
        // the 16 nibbles.
        byte[] nibbles = new byte[16];
        Arrays.fill(nibbles, (byte) 0xA);
        nibbles[0] = 4;
        nibbles[1] = (byte) digits.length;
        for (int i = 0; i < digits.length; i++) {
            nibbles[i + 2] = (byte) Character.digit(digits[i], 10);
        }
        // The field starts as 16 random bytes and only the first 8 are overwritten, so bytes 8 to
        // 15 stay random.
        byte[] field = getRandom(16);
        for (int i = 0; i < 8; i++) {
            field[i] = (byte) (nibbles[2 * i] << 4 | nibbles[2 * i + 1]);
        }
        return field;
    }

    /** P, Q, DP, DQ, U of the ICC private key, stored in equal lengths under the local DEK. */
    private BigInteger[] iccKey(LocalDekEncryptedData iccKey) {
        byte[] crt = decryptLocal(L_DEK, iccKey);
        // This uses integer division: a 320-byte blob gives five 64-byte parts, and any remainder
        // bytes are ignored.
        int length = crt.length / 5;
        BigInteger[] parts = new BigInteger[5];
        for (int i = 0; i < 5; i++) {
            parts[i] = new BigInteger(1, Arrays.copyOfRange(crt, i * length, (i + 1) * length));
        }
        return parts;
    }

    private byte[] transport(int mode, RMKekEncryptedData transportKey, byte[] data) {
        // This uses a zero IV and no padding, so callers pad before encrypting, and ciphertext
        // must be whole 16-byte blocks.
        return cipher("AES/CBC/NoPadding", mode, new SecretKeySpec(decryptLocal(RM_KEK, transportKey), "AES"),
                new IvParameterSpec(new byte[16]), data);
    }

    /** AES-128 ECB without padding: wraps keys and PIN blocks, whole blocks only. */
    private static byte[] aes(int mode, byte[] key, byte[] data) {
        // The key length picks the AES variant: 16, 24 or 32 bytes.
        return cipher("AES/ECB/NoPadding", mode, new SecretKeySpec(key, "AES"), null, data);
    }

    /** ISO/IEC 9797-1 MAC algorithm 3: DES-CBC under K1, the last block then decrypted under K2 and encrypted under K1. */
    private static byte[] mac3(byte[] key, byte[] data) {
        // K1 is key bytes 0-7 and K2 is bytes 8-15. The data must be whole 8-byte blocks, which
        // pad and the zero fill in buildComputeCcCryptograms both produce.
        SecretKeySpec k1 = new SecretKeySpec(key, 0, 8, "DES");
        byte[] chain = cipher("DES/CBC/NoPadding", Cipher.ENCRYPT_MODE, k1, new IvParameterSpec(new byte[8]), data);
        byte[] last = cipher("DES/ECB/NoPadding", Cipher.DECRYPT_MODE, new SecretKeySpec(key, 8, 8, "DES"), null,
                Arrays.copyOfRange(chain, chain.length - 8, chain.length));
        // Only the final CBC block goes through K2 and then K1 again; the result is 8 bytes.
        return cipher("DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, k1, null, last);
    }

    private static byte[] cipher(String transformation, int mode, Key key, AlgorithmParameterSpec parameters, byte[] data) {
        try {
            // A new Cipher is made on each call, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key, parameters);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    private static byte[] hmacSha256(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) {
                // Updating over the parts in order equals one MAC over their concatenation.
                mac.update(part);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    private static void checkMac(byte[] expected, byte[] mac) {
        // On a mismatch this throws GeneralSecurityException undeclared, so the caller gets no
        // data back.
        if (!MessageDigest.isEqual(expected, mac)) {
            throw sneakyThrow(new GeneralSecurityException("MAC verification failed"));
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    /** ISO/IEC 9797-1 padding method 2: 80, then zeros to a whole number of blocks. */
    private static byte[] pad(byte[] data, int blockSize) {
        // Padding always adds at least one byte: 15 bytes with block 16 become 16, with 0x80 last,
        // and 16 bytes become 32.
        byte[] padded = Arrays.copyOf(data, (data.length / blockSize + 1) * blockSize);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        // This scans back over trailing zeros to the 0x80 marker and cuts just before it, so 41 80
        // 00 00 gives 41. Input that is empty, all zeros or whose last non-zero byte is not 0x80
        // is rejected.
        while (end >= 0 && data[end] == 0) {
            end--;
        }
        if (end < 0 || data[end] != (byte) 0x80) {
            throw sneakyThrow(new GeneralSecurityException("Invalid padding"));
        }
        return Arrays.copyOf(data, end);
    }

    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        // The result length is the sum of all parts, so empty parts add nothing and a null part
        // throws.
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

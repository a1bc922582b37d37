/*
 * Encrypts and decrypts byte arrays with an AES key in CTR mode without padding, keeping one
 * Cipher per direction. The IV is kept as hex in SharedPreferences. When none is stored, the first
 * encrypt initialisation lets the cipher choose one and saves it, so the constructor waits for
 * that step before queuing the decrypt initialisation. encrypt and decrypt lock the instance, wait
 * for the pending initialisation, run doFinal, then queue a fresh initialisation on the executor
 * for the next call. Failures in construction, encrypt and decrypt are rethrown as a
 * GeneralSecurityException built from the cause's text.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import android.content.SharedPreferences;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AesCtrCipher
{
    private static LogUtils log = DataUtils.createLogger(AesCtrCipher.class, new StringBuilder("ANDROID_CRYPTO | "));
    /**
     * One static pool of two threads serves every instance, so initialisations from all instances
     * queue on the same two workers.
     */
    private static final ExecutorService sharedExecutor = Executors.newFixedThreadPool(2);
    private int poolSize;
    private String ivPrefix;
    private String ivSeed;
    Cipher decryptCipher;
    Cipher encryptCipher;
    private Future decryptFuture;
    private Future encryptFuture;
    private ExecutorService executor;
    /**
     * Raw IV bytes, read by both initialisers; null until loaded from preferences or set by the
     * first encrypt initialisation.
     */
    byte[] iv;
    private String keyId;
    SecretKey secretKey;
    SharedPreferences preferences;

    public AesCtrCipher(SecretKey secretKey, String keyId, SharedPreferences preferences) {
        this.poolSize = 2;
        this.ivPrefix = "IV-";
        this.ivSeed = "112233445566778899";
        try {
            this.secretKey = secretKey;
            this.keyId = keyId;
            this.executor = sharedExecutor;
            this.preferences = preferences;
            // Stored as hex under "IV-" plus keyId; a null result means no IV has been saved for
            // this key yet.
            String storedIv = preferences.getString(getIvPreferenceKey(), null);
            if (storedIv != null) {
                this.iv = ByteArray.of(storedIv).getBytes();
            }
            this.encryptCipher = createCipher();
            this.decryptCipher = createCipher();
            // The encrypt cipher must be ready first: it creates and stores the IV when none is saved yet.
            encryptFuture = executor.submit(new EncryptCipherInitializer(this));
            // get blocks until the IV exists; an initialiser failure arrives as ExecutionException
            // and is wrapped below.
            encryptFuture.get();
            decryptFuture = executor.submit(new DecryptCipherInitializer(this));
            decryptFuture.get();
            return;
        } catch (Exception e) {
            throw sneakyThrow(new GeneralSecurityException(e.toString()));
        }
    }

    private static Cipher createCipher() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw sneakyThrow(new GeneralSecurityException(e.toString()));
        }
    }

    /**
     * With keyId "k1" this gives "IV-k1"; a null keyId gives "IV-null".
     */
    String getIvPreferenceKey() {
        return new StringBuilder().append("IV-").append(this.keyId).toString();
    }

    public final void wipe() {
        log.beginLog("wipe");
        // Uses the same key as getIvPreferenceKey; once it is removed, a new instance for this
        // keyId generates and stores a new IV.
        this.preferences.edit().remove(new StringBuilder().append("IV-").append(this.keyId).toString()).commit();
        if (this.iv != null) {
            Arrays.fill(this.iv, (byte)0);
        }
        log.endLog("wipe");
    }

    public final byte[] decrypt(final byte[] data) throws GeneralSecurityException {
        byte[] result;
        synchronized (this) {
            log.beginLog("decrypt");
            log.debugLog(new StringBuilder().append("dataToUnencrypt= ").append(Utils.fromByteArrayToHexString(data)).toString());
            try {
                // If the pending initialisation failed, get throws before the future is replaced,
                // so each later decrypt on this instance fails here too.
                decryptFuture.get();
                result = decryptCipher.doFinal(data);
                // Re-initialise the cipher in the background for the next call.
                decryptFuture = executor.submit(new DecryptCipherInitializer(this));
                log.debugLog(new StringBuilder().append("UnencryptedData length= ").append(result.length).toString());
            } catch (Exception e) {
                throw sneakyThrow(new GeneralSecurityException(e.toString()));
            } finally {
                log.endLog("decrypt");
            }
        }
        return result;
    }

    public final byte[] encrypt(byte[] data) throws GeneralSecurityException {
        byte[] result;
        synchronized (this) {
            log.beginLog("encrypt");
            // A null array logs length 0, then doFinal rejects it and the error is wrapped.
            log.debugLog(new StringBuilder().append("dataToEncrypt length= ").append(data == null ? 0 : data.length).toString());
            try {
                encryptFuture.get();
                result = encryptCipher.doFinal(data);
                // Re-initialise the cipher in the background for the next call.
                encryptFuture = executor.submit(new EncryptCipherInitializer(this));
                log.debugLog(new StringBuilder().append("encryptedData= ").append(Utils.fromByteArrayToHexString(result)).toString());
            } catch (Exception e) {
                throw sneakyThrow(new GeneralSecurityException(e.toString()));
            } finally {
                log.endLog("encrypt");
            }
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

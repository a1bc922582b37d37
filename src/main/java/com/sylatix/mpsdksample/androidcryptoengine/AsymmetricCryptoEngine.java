/*
 * Protects data keys by wrapping them with an RSA key pair held in the Android keystore, and keeps
 * the wrapped form hex-encoded in the superclass's shared preferences under each keyId.
 * generateKey creates or reuses the RSA pair for an alias, wraps a fresh 16-byte AES key with
 * RSA/PKCS#1 and stores it, then caches the unwrapped key and an AesCtrCipher for that keyId.
 * encryptData and unencryptData use only that cached cipher, while getKey and macData unwrap from
 * preferences on each call, so generateKey must run for a keyId before encryptData or
 * unencryptData. Each overriding method first offers its call to the static patch redirect, and
 * checked exceptions leave through rethrow without wrapping.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import app.nfc.data.DataUtils;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Android implementations of AsymmetricCryptoEngine
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AsymmetricCryptoEngine extends McbpCryptoEngine {

    /**
     * Hook checked at the top of initialiseAsymmetricEngine and of each overriding method; when it
     * is set and the proxy reports isSupported, the proxy's result replaces the method body. Each
     * method passes its own fixed id string, "2" to "10", so the proxy can tell the methods apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogUtils mLogUtils;
    /**
     * Algorithm name handed to Mac.getInstance in macData; it is assigned in both constructors
     * rather than at the declaration.
     */
    private String MAC_ALGORITHM;
    private Cipher mCipher;
    /**
     * RSA/ECB/PKCS1Padding cipher shared by generateKey, which wraps with it, and getKey, which
     * unwraps with it. Each use re-inits it, and both callers hold the instance lock while doing
     * so.
     */
    private Cipher mKekCipher;
    /**
     * Backed by the AndroidKeyStore provider, so the pairs it generates are stored in the keystore
     * under the spec's alias.
     */
    private KeyPairGenerator mKeyPairGenerator;
    private Context mContext;

    
    public AsymmetricCryptoEngine(Context context, InputValidationService validationService) {
        super(context, validationService);
        MAC_ALGORITHM = "HmacSHA512";

        this.mLogUtils = DataUtils.createLogger(AsymmetricCryptoEngine.class, new StringBuilder("ANDROID_CRYPTO | "));

        mContext = context;

        // Must run after mLogUtils is assigned, since initialisation logs through it; mContext is
        // read later by generateKey when it builds the key spec.
        initialiseAsymmetricEngine();
    
    }

    
    public AsymmetricCryptoEngine(Context context, InputValidationService validationService, SecurityIncidentService incidentService) {
        super(context, validationService, incidentService);
        MAC_ALGORITHM = "HmacSHA512";

        this.mLogUtils = DataUtils.createLogger(AsymmetricCryptoEngine.class, new StringBuilder("ANDROID_CRYPTO | "));

        mContext = context;

        initialiseAsymmetricEngine();
    
    }

    /**
     * Creates the generator and ciphers first and then calls super.initialize(). A missing
     * algorithm or provider escapes the constructor unwrapped through rethrow.
     */
    private void initialiseAsymmetricEngine() {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null && PatchProxy.proxy(this, redirect, "7", Void.TYPE).isSupported) {
                return;
            }
            long startTime = System.currentTimeMillis();
            this.mLogUtils.beginLog("initialiseAsymmetricEngine");
            this.mKeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            this.mKekCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            this.mCipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
       
            super.initialize();
            this.mLogUtils.debugLog("initialiseAsymmetricEngine took %s ms", System.currentTimeMillis() - startTime);
            this.mLogUtils.endLog("initialiseAsymmetricEngine");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Removes only the hex-encoded wrapped key stored under keyId; commit writes it synchronously.
     * The cached entries in mKeys and mCiphers and the keystore RSA entry are left as they are, so
     * encryptData can still use a cipher already generated for keyId.
     */
    @Override
    @SuppressLint(value = "CommitPrefEdits")
    public void deleteKey(String keyId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(keyId, this, redirect, "2", String.class, Void.TYPE).isSupported) {
            return;
        }
        long startTime = System.currentTimeMillis();
        this.mLogUtils.beginLog("deleteKey");
        this.mLogUtils.debugLog("keyId %s", keyId);
        this.mSharedPreferences.edit().remove(keyId).commit();
        this.mLogUtils.debugLog("deleteKey took %s ms", System.currentTimeMillis() - startTime);
        this.mLogUtils.endLog("deleteKey");
    }

    
    @Override
    public byte[] encryptData(String keyStoreAlias, String keyId, byte[] data) {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[]{keyStoreAlias, keyId, data, String.class, String.class, byte[].class, byte[].class};
                PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, "3");
                if (proxyResult.isSupported) {
                    return (byte[]) proxyResult.result;
                }
            }
            byte[] encrypted;
            synchronized (this) {
                long startTime = System.currentTimeMillis();
                this.mLogUtils.beginLog("encryptData");
                this.mLogUtils.debugLog("keyStoreAlias %s keyId %s ", keyStoreAlias, keyId);
                try {
                    // mCiphers is filled by generateKey, so generateKey must have run for this
                    // keyId on this instance. With no entry, the lookup gives nothing and the call
                    // fails before anything is encrypted.
                    encrypted = this.mCiphers.get(keyId).encrypt(data);
                    this.mLogUtils.debugLog("encryptData took %s ms", System.currentTimeMillis() - startTime);
                    this.mLogUtils.debugLog("macData= ".concat(String.valueOf(Utils.fromByteArrayToHexString(encrypted))));
                }
                catch (GeneralSecurityException generalSecurityException) {
                    // The checked exception is rethrown unchanged and then leaves the method
                    // through the outer rethrow.
                    generalSecurityException.printStackTrace();
                    throw generalSecurityException;
                }
                finally {
                    this.mLogUtils.endLog("encryptData");
                }
            }
            return encrypted;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Repeatable per keyId: if a wrapped key is already stored, it is unwrapped and reused;
     * otherwise a new one is made. Either way, the AES key and a new AesCtrCipher are cached under
     * keyId, replacing any earlier cache entry.
     */
    @Override
    @SuppressLint(value = "CommitPrefEdits")
    public void generateKey(String keyStoreAlias, String keyId) {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[]{keyStoreAlias, keyId, String.class, String.class, Void.TYPE};
                if (PatchProxy.proxy(args, this, redirect, "4").isSupported) {
                    return;
                }
            }
            synchronized (this) {
                this.mLogUtils.beginLog("generateKey");
                long startTime = System.currentTimeMillis();
                this.mLogUtils.debugLog("keystoreAlias %s and keyId %s", keyStoreAlias, keyId);
                SecretKey secretKey = this.getKey(keyStoreAlias, keyId);
                if (secretKey == null) {
                    PublicKey publicKey;
                    // One RSA pair per alias is shared by every keyId wrapped under that alias. An
                    // existing alias is reused through its certificate's public key.
                    if (!this.mKeyStore.containsAlias(keyStoreAlias)) {
                        Calendar calendar = Calendar.getInstance();
                        Calendar calendar2 = Calendar.getInstance();
                        // Field 1 is Calendar.YEAR, so the self-signed certificate is valid from
                        // now until 20 years later.
                        calendar2.add(1, 20);
                        KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(this.mContext).setAlias(keyStoreAlias).setKeyType("RSA").setSubject(new X500Principal(new StringBuilder("CN=").append(keyStoreAlias).append(", O=ExampleOrg").toString())).setSerialNumber(BigInteger.ONE).setStartDate(calendar.getTime()).setEndDate(calendar2.getTime()).setKeySize(2048).build();
                        this.mKeyPairGenerator.initialize(keyPairGeneratorSpec);
                        publicKey = this.mKeyPairGenerator.generateKeyPair().getPublic();
                    } else {
                        publicKey = this.mKeyStore.getCertificate(keyStoreAlias).getPublicKey();
                    }
                    // 16 bytes give a 128-bit AES key. Mode 1 is Cipher.ENCRYPT_MODE, and with a
                    // 2048-bit modulus the wrapped output is 256 bytes, stored as a 512-character
                    // hex string.
                    byte[] randomKey = this.getRandom(16);
                    this.mKekCipher.init(1, publicKey);
                    byte[] wrappedKey = DexAOPEntry.javax_crypto_Cipher_doFinal_proxy(this.mKekCipher, randomKey);
                    this.mSharedPreferences.edit().putString(keyId, new String(Hex.encodeHex(wrappedKey))).commit();
                    // Reread through getKey so that the cached key comes from the stored, wrapped
                    // form, just as it does on later calls.
                    secretKey = this.getKey(keyStoreAlias, keyId);
                }
                this.mKeys.put(keyId, secretKey);
                this.mCiphers.put(keyId, new AesCtrCipher(secretKey, keyId, this.mSharedPreferences));
                this.mLogUtils.debugLog("generateKey took %s ms", System.currentTimeMillis() - startTime);
                this.mLogUtils.endLog("generateKey");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Delegates entirely to generateKey, so a MAC key is the same kind of RSA-wrapped 16-byte key
     * and shares the keyId namespace in preferences with data keys.
     */
    @Override
    public void generateMacKey(String keyStoreAlias, String keyId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{keyStoreAlias, keyId, String.class, String.class, Void.TYPE};
            if (PatchProxy.proxy(args, this, redirect, "5").isSupported) {
                return;
            }
        }
        long startTime = System.currentTimeMillis();
        this.mLogUtils.beginLog("generateMacKey");
        this.mLogUtils.debugLog("keystoreAlias %s keyId %s", keyStoreAlias, keyId);
        this.generateKey(keyStoreAlias, keyId);
        this.mLogUtils.debugLog("generateMacKey took %s ms", System.currentTimeMillis() - startTime);
        this.mLogUtils.endLog("generateMacKey");
    }



    /**
     * Returns null when nothing is stored under keyId, without touching the keystore. Otherwise it
     * hex-decodes the stored string, unwraps it with the alias's private key (mode 2 is
     * Cipher.DECRYPT_MODE) and builds an AES key from all the resulting bytes; for example, 512
     * hex characters give 256 wrapped bytes, which give 16 key bytes.
     */
    @Override
    public SecretKey getKey(String keyStoreAlias, String keyId) {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[]{keyStoreAlias, keyId, String.class, String.class, SecretKey.class};
                PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, "6");
                if (proxyResult.isSupported) {
                    return (SecretKey) proxyResult.result;
                }
            }
            SecretKeySpec secretKeySpec;
            synchronized (this) {
                long startTime = System.currentTimeMillis();
                this.mLogUtils.beginLog("getKey");
                this.mLogUtils.debugLog("keystoreAlias %s keyId %s", keyStoreAlias, keyId);
                String storedKey = this.mSharedPreferences.getString(keyId, null);
                secretKeySpec = null;
                if (storedKey != null) {
                    byte[] wrappedKey;
                    try {
                        wrappedKey = Hex.decodeHex(storedKey.toCharArray());
                    }
                    catch (DecoderException decoderException) {
                        // Hex.decodeHex fails on an odd length or on non-hex characters, although
                        // the message names only the odd-length case.
                        throw new GeneralSecurityException("Stored Encrypted Key cannot have odd number of characters");
                    }
                    // getEntry is called with no protection parameter, and the cast expects the
                    // alias to hold a private key entry, which is what generateKey creates.
                    RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) ((KeyStore.PrivateKeyEntry) this.mKeyStore.getEntry(keyStoreAlias, null)).getPrivateKey();
                    this.mKekCipher.init(2, rsaPrivateKey);
                    byte[] keyBytes = DexAOPEntry.javax_crypto_Cipher_doFinal_proxy(this.mKekCipher, wrappedKey);
                    secretKeySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                }
                this.mLogUtils.debugLog("getKey took %s ms", System.currentTimeMillis() - startTime);
                this.mLogUtils.endLog("getKey");
            }
            return secretKeySpec;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Computes HMAC-SHA512, a 64-byte result, with the key unwrapped from preferences on each call
     * rather than the cached one. A new Mac per call means no instance lock is held here, only
     * inside getKey. If no key is stored for keyId, getKey yields null and the Mac cannot be
     * initialised.
     */
    @Override
    public byte[] macData(String keyStoreAlias, String keyId, byte[] data) {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[]{keyStoreAlias, keyId, data, String.class, String.class, byte[].class, byte[].class};
                PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, "8");
                if (proxyResult.isSupported) {
                    return (byte[]) proxyResult.result;
                }
            }
            long startTime = System.currentTimeMillis();
            this.mLogUtils.beginLog("macData");
            this.mLogUtils.debugLog("keyStoreAlias %s keyId %s ", keyStoreAlias, keyId);
            this.mLogUtils.debugLog(DataUtils.appendHexString(data, new StringBuilder("dataToMac= ")));
            SecretKey secretKey = this.getKey(keyStoreAlias, keyId);
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(secretKey);
            byte[] macResult = DexAOPEntry.javax_crypto_Mac_doFinal_proxy(mac, data);
            this.mLogUtils.debugLog("macData took %s ms", System.currentTimeMillis() - startTime);
            this.mLogUtils.debugLog(DataUtils.appendHexString(macResult, new StringBuilder("macData= ")));
            this.mLogUtils.endLog("macData");
            return macResult;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Mirror of encryptData: it decrypts through the AesCtrCipher cached by generateKey, under the
     * same instance lock, so the same precondition on keyId applies.
     */
    @Override
    public byte[] unencryptData(String keyStoreAlias, String keyId, byte[] encryptedData) {
        try {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[]{keyStoreAlias, keyId, encryptedData, String.class, String.class, byte[].class, byte[].class};
                PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, "9");
                if (proxyResult.isSupported) {
                    return (byte[]) proxyResult.result;
                }
            }
            byte[] decrypted;
            synchronized (this) {
                this.mLogUtils.beginLog("unencryptData");
                this.mLogUtils.debugLog("keyStoreAlias %s keyId %s ", keyStoreAlias, keyId);
                this.mLogUtils.debugLog("encryptedData= ".concat(String.valueOf(Utils.fromByteArrayToHexString(encryptedData))));
                try {
                    this.mLogUtils.debugLog("PERF mCipher.doFinal\t\tb\t%s", System.currentTimeMillis());
                    decrypted = this.mCiphers.get(keyId).decrypt(encryptedData);
                    this.mLogUtils.debugLog("PERF doFinal\t\te\t%s", System.currentTimeMillis());
                }
                catch (GeneralSecurityException generalSecurityException) {
                    generalSecurityException.printStackTrace();
                    throw generalSecurityException;
                }
                finally {
                    this.mLogUtils.endLog("unencryptData");
                }
            }
            return decrypted;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true only if all five deletions succeed. If one throws, the deletions after it are
     * skipped, false is returned and the timing line is not logged, though endLog still runs
     * through finally.
     */
    @Override
    public boolean wipeSpecificCryptoParameters() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "10", Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }

        this.mLogUtils.beginLog("wipeSpecificCryptoParameters");
        long startTime = System.currentTimeMillis();
        // Once these are nulled, generateKey and getKey would use a null mKekCipher. The
        // constructors are the only callers of initialiseAsymmetricEngine, so a new engine is
        // needed to generate or unwrap keys again.
        this.mKeyPairGenerator = null;
        this.mCipher = null;
        this.mKekCipher = null;

        try {
            // Only these five fixed aliases are removed. RSA pairs that generateKey creates under
            // any other alias, and the wrapped keys in preferences, stay in place.
            this.mKeyStore.deleteEntry("CRYPTO_DST_DEK_KEK");
            this.mKeyStore.deleteEntry("CRYPTO_RM_KEK_KEK");
            this.mKeyStore.deleteEntry("CRYPTO_L_DEK_KEK");
            this.mKeyStore.deleteEntry("CRYPTO_W_DEK_KEK");
            this.mKeyStore.deleteEntry("CRYPTO_DST_MAC_KEK");
        } catch (KeyStoreException keyStoreException) {
            keyStoreException.printStackTrace();
            this.mLogUtils.debugLog("Error in wipeSpecificCryptoParameters");
            return false;
        } finally {
            this.mLogUtils.endLog("wipeSpecificCryptoParameters");
        }

        this.mLogUtils.debugLog("wipeSpecificCryptoParameters took %s ms", System.currentTimeMillis() - startTime);
        return true;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw rethrow(t), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}

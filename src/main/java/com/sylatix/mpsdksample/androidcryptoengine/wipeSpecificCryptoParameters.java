/*
 * Manages a key and its replacement through a rollover, keeping key ids in SharedPreferences under
 * two preference names: one for the current key and one for the alternate. startRollover creates a
 * new key and MAC key and records its id as the alternate. rolloverData decrypts a blob with the
 * current key and re-encrypts it with the alternate. rolloverComplete then deletes the old key and
 * promotes the alternate id, while abandonRollover drops the alternate instead, and wipeKey
 * deletes both keys and both entries. Every public method first offers its call to the hot-patch
 * redirect and runs its own body only when no patch handles it.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class wipeSpecificCryptoParameters implements KeyLifeCycleManager {
    /**
     * Hot-patch redirect; when set, each method passes its call to PatchProxy and returns the
     * patched result whenever isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences preferences;
    private CryptoEngine cryptoEngine;
    /**
     * Despite the name, this holds the preference name under which the current key id is stored,
     * not the id itself; every read of the id goes through preferences with this name.
     */
    private String currentKeyId;
    /**
     * Preference name under which the alternate key id is stored while a rollover is under way.
     */
    private String alternateKeyPrefKey;
    /**
     * Kept in memory only and never saved to preferences, so a new instance starts false even if
     * an alternate entry is still stored.
     */
    private boolean rolloverInProgress;
    private InputValidationService validationService;

    /**
     * Alias passed to the engine together with a key id for encryption, decryption and MAC key
     * generation.
     */
    private String keyAlias;
    private static LogUtils logger = DataUtils.createLogger(wipeSpecificCryptoParameters.class,
            new StringBuilder("ANDROID_CRYPTO | "));

    public wipeSpecificCryptoParameters(SharedPreferences preferences, CryptoEngine cryptoEngine,
                                        String currentKeyId, String keyAlias, String alternateKeyPrefKey, InputValidationService validationService) {
        super();
        // Hot-patch hook: a patched constructor replaces the original body
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "1",
                    new Object[]{preferences, cryptoEngine, currentKeyId, keyAlias, alternateKeyPrefKey, validationService});
            if (code != null) {
                // afterSuper lets the patched constructor initialise this object, and the return
                // skips the field assignments below.
                code.afterSuper(this);
                return;
            }
        }
        this.rolloverInProgress = false;
        this.preferences = preferences;
        this.cryptoEngine = cryptoEngine;
        this.currentKeyId = currentKeyId;
        this.keyAlias = keyAlias;
        this.alternateKeyPrefKey = alternateKeyPrefKey;
        this.validationService = validationService;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void abandonRollover() {
        // The flag is cleared before deleting, so it is false even if deleteKey throws; a
        // KeyStoreException skips the commit, leaving the alternate entry in preferences.
        if ((changeQuickRedirect == null) || (!PatchProxy.proxy(this, changeQuickRedirect, "2", void.class).isSupported)) {
            logger.beginLog("abandonRollover");
            rolloverInProgress = false;
            try {
                cryptoEngine.deleteKey(preferences.getString(
                        alternateKeyPrefKey, null));
                preferences.edit().remove(alternateKeyPrefKey).commit();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } finally {
                logger.endLog("abandonRollover");
            }
        }
    }

    @Override
    public byte[] getCurrentKeyId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localObject = PatchProxy.proxy(this, changeQuickRedirect, "3", byte[].class);
            if (localObject.isSupported) {
                return (byte[]) localObject.result;
            }
        }
        // Returns an empty array when no current id is stored; getBytes uses the default charset,
        // matching new String in rolloverData, e.g. "k1" becomes the two bytes 0x6B 0x31.
        return preferences.getString(currentKeyId, "").getBytes();
    }

    @Override
    public boolean isRolloverInProgress() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localObject = PatchProxy.proxy(this, changeQuickRedirect, "4", boolean.class);
            if (localObject.isSupported) {
                return (Boolean) localObject.result;
            }
        }
        return rolloverInProgress;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void rolloverComplete() {
        if ((changeQuickRedirect == null) || (!PatchProxy.proxy(this, changeQuickRedirect, "5", void.class).isSupported)) {
            logger.beginLog("rolloverComplete");
            rolloverInProgress = false;
            try {
                // A KeyStoreException here is only printed, so the promotion below still runs even
                // when the old key could not be deleted.
                cryptoEngine.deleteKey(preferences.getString(
                        currentKeyId, null));
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            // The alternate id must be read before its entry is removed on the next line; if none
            // is stored, getString gives null, and putString with null acts as a removal, leaving
            // no current id.
            preferences.edit().putString(currentKeyId, preferences.getString(alternateKeyPrefKey, null))
                    .commit();
            preferences.edit().remove(alternateKeyPrefKey).commit();
            logger.endLog("rolloverComplete");
        }
    }

    @Override
    public byte[] rolloverData(byte[] currentKeyId, byte[] alternateKeyId, byte[] dataEncryptedWithCurrentKey) {
        try {
            if (changeQuickRedirect != null) {
                PatchProxyResult localObject = PatchProxy.proxy(new Object[]{currentKeyId, alternateKeyId, dataEncryptedWithCurrentKey,
                        byte[].class, byte[].class, byte[].class, byte[].class}, this, changeQuickRedirect, "6");
                if (localObject.isSupported) {
                    return (byte[]) localObject.result;
                }
            }
            byte[] cryptedReEncryptedData;
            logger.beginLog("rolloverData");
            logger.debugLog(DataUtils.appendHexString(currentKeyId,
                    new StringBuilder("currentKeyId= ")));
            logger.debugLog(DataUtils.appendHexString(alternateKeyId,
                    new StringBuilder("alternateKeyId= ")));
            // Null or empty input is reported to the validation service and then thrown; the catch
            // below rethrows it unchanged.
            if (McbpCryptoEngine.isNullOrEmpty(dataEncryptedWithCurrentKey)) {
                logger.debugLog("Data encrypted with current key is not present");
                validationService.onValidationFailure("rolloverData",
                        "dataEncryptedWithCurrentKey");
                throw new GeneralSecurityException(
                        "Data encrypted with current key is not present");
            }
            logger.debugLog(DataUtils.appendHexString(
                    dataEncryptedWithCurrentKey,
                    new StringBuilder("dataEncryptedWithCurrentKey= ")));
            // Ids arrive as bytes from getCurrentKeyId or startRollover and are turned back into
            // strings, e.g. 0x6B 0x31 becomes "k1"; the plaintext lives only in this local between
            // the two engine calls.
            byte[] unencryptedData = cryptoEngine.unencryptData(
                    keyAlias, new String(currentKeyId),
                    dataEncryptedWithCurrentKey);
            cryptedReEncryptedData = cryptoEngine.encryptData(
                    keyAlias, new String(alternateKeyId), unencryptedData);

            logger.debugLog(DataUtils.appendHexString(
                    cryptedReEncryptedData, new StringBuilder("reEncryptedData= ")));
            logger.endLog("rolloverData");
            return cryptedReEncryptedData;
        } catch (Throwable e) {
            // Lets checked exceptions such as GeneralSecurityException leave without wrapping or
            // declaring them; the throw keyword saves the compiler from needing a return after it.
            throw rethrow(e);
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public byte[] startRollover() {
        String newAltKeyId;
        if (changeQuickRedirect != null) {
            PatchProxyResult localObject = PatchProxy.proxy(this, changeQuickRedirect, "7", byte[].class);
            if (localObject.isSupported) {
                return (byte[]) localObject.result;
            }
        }
        logger.beginLog("startRollover");
        // Set before key generation and reset to false when null is returned below.
        this.rolloverInProgress = true;
        try {
            newAltKeyId = cryptoEngine.generateKey();
            // The id is committed before the MAC key is generated, so if generateMacKey throws,
            // the alternate entry stays stored while the flag is reset; abandonRollover or wipeKey
            // clear it.
            preferences.edit().putString(alternateKeyPrefKey, newAltKeyId)
                    .commit();
            cryptoEngine.generateMacKey(keyAlias, newAltKeyId);
            return newAltKeyId.getBytes();
        } catch (NoSuchPaddingException | InvalidKeyException
                | NoSuchAlgorithmException | IllegalBlockSizeException
                | BadPaddingException | NoSuchProviderException
                | InvalidAlgorithmParameterException | KeyStoreException
                | UnrecoverableEntryException e) {
            e.printStackTrace();
            logger.errorLog(e, "error in startRollover");
            this.rolloverInProgress = false;
            return null;
        } catch (GeneralSecurityException e2) {
            e2.printStackTrace();
            logger.errorLog(e2, "error in startRollover");
            this.rolloverInProgress = false;
            return null;
        } finally {
            logger.endLog("startRollover");
        }
    }

    @Override
    public boolean wipeKey() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localObject = PatchProxy.proxy(this, changeQuickRedirect, "8", boolean.class);
            if (localObject.isSupported) {
                return (Boolean) localObject.result;
            }
        }
        logger.beginLog("wipeKey");
        try {
            // The current key is deleted first; if that throws, the alternate key is left and no
            // entry is removed, and false is returned. Otherwise the result is whether the commit
            // succeeded.
            cryptoEngine.deleteKey(preferences.getString(currentKeyId,
                    null));
            cryptoEngine.deleteKey(preferences.getString(
                    alternateKeyPrefKey, null));
            return preferences.edit().remove(currentKeyId)
                    .remove(alternateKeyPrefKey).commit();
        } catch (KeyStoreException e) {
            e.printStackTrace();
            logger.errorLog(e, "error in wipeKey");
            return false;
        } finally {
            logger.endLog("wipeKey");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast is erased and
        // the original throwable propagates as it is.
        throw (T) thrown;
    }
}

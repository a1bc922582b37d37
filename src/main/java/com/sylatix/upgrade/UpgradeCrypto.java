package com.sylatix.upgrade;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto of the upgrade steps: opens a value stored by an older SDK under its MPA key and stores it
 * again with the current DatabaseCrypto.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class UpgradeCrypto {
    private final DatabaseUpgradeHelper upgradeHelper;
    private final DatabaseCrypto databaseCrypto;

    public UpgradeCrypto(Context context, DatabaseUpgradeHelper upgradeHelper, DatabaseCrypto databaseCrypto) {
        this.upgradeHelper = upgradeHelper;
        this.databaseCrypto = databaseCrypto;
    }

    /** The key an older SDK stored its values under. */
    public byte[] getKey() {
        return upgradeHelper.getMpaKey();
    }

    /** Opens a value that an older SDK stored under the given AES key. */
    public byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException, InvalidInput {
        if (data == null || key == null) {
            throw new InvalidInput("no data or no key to decrypt");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** Opens a value stored with the current database crypto. */
    public byte[] decrypt(DstDekEncryptedData data) throws GeneralSecurityException {
        return databaseCrypto.unencryptStoredDataForUse(data);
    }

    /** Stores a value with the current database crypto. */
    public EncryptedData encrypt(byte[] data) throws GeneralSecurityException {
        return databaseCrypto.encryptDataForStorage(data);
    }

    /** Stores a value with the current database crypto and gives the stored bytes. */
    public byte[] encryptForStorage(byte[] data) throws GeneralSecurityException, InvalidInput {
        if (data == null) {
            throw new InvalidInput("no data to encrypt");
        }
        return encrypt(data).getEncryptedData();
    }

    /** Moves a value from the older SDK's key to the current database crypto. */
    public byte[] transform(byte[] data, byte[] key) throws GeneralSecurityException, InvalidInput {
        return encrypt(decrypt(data, key)).getEncryptedData();
    }
}

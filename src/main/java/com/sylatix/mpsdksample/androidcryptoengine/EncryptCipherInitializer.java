/*
 * Runnable that prepares its owner's encrypt cipher in opmode 1 (Cipher.ENCRYPT_MODE). With a
 * known IV it reuses it. Otherwise it lets the provider generate one, keeps it on the owner and
 * saves it as hex in SharedPreferences, so decryption and later instances use the same value.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import javax.crypto.spec.IvParameterSpec;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class EncryptCipherInitializer
        implements Runnable {
    private AesCtrCipher owner;

    public EncryptCipherInitializer(AesCtrCipher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.iv != null) {
                this.owner.encryptCipher.init(1, this.owner.secretKey, new IvParameterSpec(this.owner.iv));
                return;
            }
            // No stored IV yet: let the cipher pick one and save it for later runs.
            this.owner.encryptCipher.init(1, this.owner.secretKey);
            this.owner.iv = this.owner.encryptCipher.getIV();
            // commit writes synchronously, so the IV is stored before this task's future completes
            // and the constructor moves on to the decrypt initialiser.
            this.owner.preferences.edit().putString(this.owner.getIvPreferenceKey(), new String(ByteArray.of(this.owner.iv).toHexString())).commit();
            return;
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }
}

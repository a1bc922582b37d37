/*
 * Runnable that reinitialises its owner's decrypt cipher in opmode 2 (Cipher.DECRYPT_MODE) with
 * the owner's key and current IV, so the IV must already be set when it runs.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.mobile.framework.MpaasClassInfo;

import javax.crypto.spec.IvParameterSpec;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DecryptCipherInitializer
        implements Runnable {
    private AesCtrCipher owner;

    public DecryptCipherInitializer(AesCtrCipher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.decryptCipher.init(2, this.owner.secretKey, new IvParameterSpec(this.owner.iv));
            return;
        } catch (Exception e) {
            // Surfaces to the waiting caller through Future.get as an ExecutionException.
            throw new RuntimeException(e.toString());
        }
    }
}

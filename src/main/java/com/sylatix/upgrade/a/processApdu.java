package com.sylatix.upgrade.a;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A row with a secret and two numbers that the device-id upgrade reads, its secret opened with the older key, and writes back.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu {
    private String text;
    private byte[] secret;
    private long firstNumber;
    private long secondNumber;

    public processApdu(String text, byte[] secret, long firstNumber, long secondNumber) {
        this.text = text;
        this.secret = secret;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    public String stopContactlessTransaction() {
        return text;
    }

    public byte[] processApdu() {
        return secret;
    }

    public long MChipEngine() {
        return firstNumber;
    }

    public long processQrcTransaction() {
        return secondNumber;
    }
}

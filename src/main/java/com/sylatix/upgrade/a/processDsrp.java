package com.sylatix.upgrade.a;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A remote payment row that the device-id upgrade reads, its secret opened with the older key, and writes back.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    private String firstText;
    private String secondText;
    private String thirdText;
    private byte[] secret;

    public processDsrp(String firstText, String secondText, String thirdText, byte[] secret) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secret = secret;
    }

    public String processApdu() {
        return firstText;
    }

    public String stopContactlessTransaction() {
        return secondText;
    }

    public String processDsrp() {
        return thirdText;
    }

    public byte[] processQrcTransaction() {
        return secret;
    }
}

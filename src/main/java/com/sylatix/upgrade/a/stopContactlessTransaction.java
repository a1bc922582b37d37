package com.sylatix.upgrade.a;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A transaction row that the device-id upgrade reads, its four secrets opened with the older key, and writes back.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction {
    private byte[] firstPlain;
    private String firstText;
    private byte[] firstSecret;
    private byte[] secondSecret;
    private byte[] thirdSecret;
    private byte[] fourthSecret;
    private byte[] secondPlain;
    private byte[] thirdPlain;
    private String secondText;
    private String thirdText;

    public stopContactlessTransaction(byte[] firstPlain, String firstText, byte[] firstSecret, byte[] secondSecret, byte[] thirdSecret, byte[] fourthSecret, byte[] secondPlain, byte[] thirdPlain, String secondText, String thirdText) {
        this.firstPlain = firstPlain;
        this.firstText = firstText;
        this.firstSecret = firstSecret;
        this.secondSecret = secondSecret;
        this.thirdSecret = thirdSecret;
        this.fourthSecret = fourthSecret;
        this.secondPlain = secondPlain;
        this.thirdPlain = thirdPlain;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public byte[] processQrcTransaction() {
        return firstPlain;
    }

    public String processApdu() {
        return firstText;
    }

    public byte[] stopContactlessTransaction() {
        return firstSecret;
    }

    public byte[] processDsrp() {
        return secondSecret;
    }

    public byte[] MChipEngine() {
        return thirdSecret;
    }

    public byte[] onTransactionComplete() {
        return fourthSecret;
    }

    public byte[] onNotReceivedApduWithinTimeLimit() {
        return secondPlain;
    }

    public byte[] initCommandHandlers() {
        return thirdPlain;
    }

    public String onWaitingForAuthenticationTimedOut() {
        return secondText;
    }

    public String onTransactionProcessingFinished() {
        return thirdText;
    }
}

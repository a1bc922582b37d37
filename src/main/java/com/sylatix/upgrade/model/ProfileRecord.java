/*
 * Holds one key row as set once by the constructor, and nothing can change the fields afterwards.
 * Each byte array is kept and returned by reference rather than copied.
 */
package com.sylatix.upgrade.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A single-use key row of an older database: its id, ATC, four session keys, info, hash, IDN and card id.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ProfileRecord {
    private String keyId;
    private byte[] atc;
    private byte[] sessionKeyContactlessMd;
    private byte[] sessionKeyContactlessUmd;
    private byte[] sessionKeyRemotePaymentMd;
    private byte[] sessionKeyRemotePaymentUmd;
    private byte[] info;
    private byte[] hash;
    private byte[] idn;
    private String cardId;

    /**
     * Arguments are positional and eight of them share the byte[] type. Swapping two, such as the
     * MD and UMD keys, compiles silently and gives wrong keys to every accessor.
     */
    public ProfileRecord(String keyId, byte[] atc, byte[] sessionKeyContactlessMd, byte[] sessionKeyContactlessUmd, byte[] sessionKeyRemotePaymentMd, byte[] sessionKeyRemotePaymentUmd, byte[] info, byte[] hash, byte[] idn, String cardId) {
        this.keyId = keyId;
        this.atc = atc;
        this.sessionKeyContactlessMd = sessionKeyContactlessMd;
        this.sessionKeyContactlessUmd = sessionKeyContactlessUmd;
        this.sessionKeyRemotePaymentMd = sessionKeyRemotePaymentMd;
        this.sessionKeyRemotePaymentUmd = sessionKeyRemotePaymentUmd;
        this.info = info;
        this.hash = hash;
        this.idn = idn;
        this.cardId = cardId;
    }

    /**
     * The accessors from here on follow the constructor's order after keyId: ATC, contactless MD
     * and UMD keys, remote payment MD and UMD keys, info, hash, IDN, then the card id.
     */
    public byte[] onWaitingForAuthenticationTimedOut() {
        return atc;
    }

    public byte[] MChipEngine() {
        return sessionKeyContactlessMd;
    }

    public byte[] processApdu() {
        return sessionKeyContactlessUmd;
    }

    public byte[] processQrcTransaction() {
        return sessionKeyRemotePaymentMd;
    }

    public byte[] stopContactlessTransaction() {
        return sessionKeyRemotePaymentUmd;
    }

    public byte[] processDsrp() {
        return info;
    }

    public byte[] onTransactionComplete() {
        return hash;
    }

    public byte[] onNotReceivedApduWithinTimeLimit() {
        return idn;
    }

    public String onTransactionProcessingFinished() {
        return cardId;
    }
}

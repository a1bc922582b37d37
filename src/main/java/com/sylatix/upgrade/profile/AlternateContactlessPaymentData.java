/*
 * Holds five byte arrays of a stored profile. No constructor or setter assigns them, so their
 * values come only from Java deserialization. Each getter returns the stored array itself, or null
 * when the stream held none.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The alternate contactless payment data of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class AlternateContactlessPaymentData implements Serializable {
    private byte[] aid;
    private byte[] ciacDecline;
    private byte[] cvrMaskAnd;
    private byte[] gpoResponse;
    private byte[] paymentFci;

    public byte[] getAid() {
        return aid;
    }

    public byte[] getCiacDecline() {
        return ciacDecline;
    }

    public byte[] getCvrMaskAnd() {
        return cvrMaskAnd;
    }

    public byte[] getGpoResponse() {
        return gpoResponse;
    }

    public byte[] getPaymentFci() {
        return paymentFci;
    }
}

/*
 * Holds eight byte arrays for the remote payment part of a stored profile, read by deserialization
 * along with the rest of the profile; nothing here assigns them.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The remote payment data of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemotePaymentData implements Serializable {
    private byte[] aip;
    private byte[] applicationExpiryDate;
    private byte[] ciacDecline;
    private byte[] cvrMaskAnd;
    private byte[] issuerApplicationData;
    /**
     * The pan and track2EquivalentData fields are kept as raw bytes, not strings, so their
     * encoding is whatever the stored profile used, and the getters hand back the arrays
     * themselves.
     */
    private byte[] pan;
    private byte[] panSequenceNumber;
    private byte[] track2EquivalentData;

    public byte[] getAip() {
        return aip;
    }

    public byte[] getApplicationExpiryDate() {
        return applicationExpiryDate;
    }

    public byte[] getCiacDecline() {
        return ciacDecline;
    }

    public byte[] getCvrMaskAnd() {
        return cvrMaskAnd;
    }

    public byte[] getIssuerApplicationData() {
        return issuerApplicationData;
    }

    public byte[] getPan() {
        return pan;
    }

    public byte[] getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public byte[] getTrack2EquivalentData() {
        return track2EquivalentData;
    }
}

/*
 * Gathers the contactless part of a stored profile: byte fields, a record array, the nested
 * alternate data and the private key parts. Nothing here assigns the fields, so all values come
 * from the stream that DigitizedCardProfile.valueOf reads. Renaming, retyping or adding a field
 * changes the class's computed serialVersionUID, and after that reading stored profiles fails.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The contactless payment data of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessPaymentData implements Serializable {
    private byte[] aid;
    private AlternateContactlessPaymentData alternateContactlessPaymentData;
    /**
     * An int, so unlike every other field here it can never be null.
     */
    private int cdol1RelatedDataLength;
    private byte[] ciacDecline;
    private byte[] ciacDeclineOnPpms;
    private byte[] cvrMaskAnd;
    private byte[] gpoResponse;
    private IccPrivateKeyCrtComponents iccPrivateKeyCrtComponents;
    private byte[] issuerApplicationData;
    private byte[] paymentFci;
    private byte[] pinIvCvc3Track2;
    private byte[] ppseFci;
    /**
     * Returned as the stored array, in the order the stream held it; individual entries may be
     * null.
     */
    private Record[] records;

    public byte[] getAid() {
        return aid;
    }

    public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
        return alternateContactlessPaymentData;
    }

    public int getCdol1RelatedDataLength() {
        return cdol1RelatedDataLength;
    }

    public byte[] getCiacDecline() {
        return ciacDecline;
    }

    public byte[] getCiacDeclineOnPpms() {
        return ciacDeclineOnPpms;
    }

    public byte[] getCvrMaskAnd() {
        return cvrMaskAnd;
    }

    public byte[] getGpoResponse() {
        return gpoResponse;
    }

    public IccPrivateKeyCrtComponents getIccPrivateKeyCrtComponents() {
        return iccPrivateKeyCrtComponents;
    }

    public byte[] getIssuerApplicationData() {
        return issuerApplicationData;
    }

    public byte[] getPaymentFci() {
        return paymentFci;
    }

    public byte[] getPinIvCvc3Track2() {
        return pinIvCvc3Track2;
    }

    public byte[] getPpseFci() {
        return ppseFci;
    }

    public Record[] getRecords() {
        return records;
    }
}

/*
 * Read-only contract for a profile's contactless data. It gives raw byte arrays for most values,
 * enums for the CVM model and UMD generation, and nested types for records, track construction and
 * alternate data.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.util.List;

/**
 * The contactless part of a digitized card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ContactlessPaymentData {
    byte[] getAid();

    AlternateContactlessPaymentData getAlternateContactlessPaymentData();

    int getCdol1RelatedDataLength();

    byte[] getCiacDecline();

    byte[] getCiacDeclineOnPpms();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getGpoResponse();

    /**
     * The ICC private key CRT components come back wrapped as LocalDekEncryptedData rather than as
     * a plain byte array.
     */
    LocalDekEncryptedData getIccPrivateKeyCrtComponents();

    byte[] getIssuerApplicationData();

    byte[] getPaymentFci();

    byte[] getPinIvCvc3Track2();

    byte[] getPpseFci();

    List<Records> getRecords();

    TrackConstructionData getTrack1ConstructionData();

    TrackConstructionData getTrack2ConstructionData();

    CardUmdConfig getUmdGeneration();

    boolean isTransitSupported();

    boolean isUsAipMaskingSupported();
}

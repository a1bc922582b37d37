/*
 * Read-only contract that exposes the card profile's fields, mostly as raw byte arrays, plus three
 * typed models for verification, UCAF version and UMD generation.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The remote payment (DSRP) part of a digitized card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DsrpData {
    /**
     * The interface fixes no length or encoding for any byte-array getter; implementations decide
     * both.
     */
    byte[] getAip();

    byte[] getCiacDecline();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getExpiryDate();

    byte[] getIssuerApplicationData();

    byte[] getPanSequenceNumber();

    byte[] getPar();

    byte[] getTrack2EquivalentData();

    CardUcafVersion getUcafVersion();

    CardUmdConfig getUmdGeneration();
}

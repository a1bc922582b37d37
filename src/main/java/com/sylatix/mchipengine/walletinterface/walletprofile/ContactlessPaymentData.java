/*
 * Declares a getter-only view of a card's contactless data: raw byte arrays for the FCIs, GPO
 * response, issuer data and masks, a record list, track construction data, a nested alternate-AID
 * view, CDCVM settings and validity flags.
 */
package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

import java.util.List;

/**
 * Data used in contactless transactions: the primary AID's M/Chip and magstripe data, the
 * alternate AID's data, the records and the CDCVM settings.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ContactlessPaymentData {

    public byte[] getAid();

    public byte[] getPpseFci();

    public byte[] getPaymentFci();

    public byte[] getGpoResponse();

    public byte[] getCdol1RelatedDataLength();

    public byte[] getCvrMaskAnd();

    public byte[] getDeclineConditions();

    public byte[] getDeclineConditionsOnPpms();

    public byte[] getIssuerApplicationData();

    public byte[] getPinIvCvc3Track2();

    /**
     * Records come as a List here, whereas SdkCoreContactlessPaymentDataImpl holds them in an
     * array.
     */
    public List<Record> getRecords();

    public TrackConstructionData getTrack1ConstructionData();

    public TrackConstructionData getTrack2ConstructionData();

    public AlternateContactlessPaymentData getAlternateContactlessPaymentData();

    public UmdGeneration getHostUmdConfig();

    public CvmModel getCdCvmModel();

    public boolean isTransitSupported();

    public boolean isUsAipMaskSupported();

    /**
     * Validity is reported per data set, so the magstripe data can be valid while either AID's
     * M/Chip data is not, and the reverse.
     */
    public boolean isMagstripeDataValid();

    public boolean isPrimaryAidMchipDataValid();

    public boolean isAlternateAidMchipDataValid();
}

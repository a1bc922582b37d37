/*
 * Plain holder that flexjson maps to and from JSON under each @JSON name. It keeps every V1 field
 * and adds CVM model, UMD generation, transit, AIP masking, and track 1 and track 2 construction
 * data.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;

import flexjson.JSON;

/**
 * The contactless payment data of a V2 card profile; byte values are hex strings.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ContactlessPaymentDataV2Json {
    @JSON(name = "aid")
    public String aid;

    @JSON(name = "ppseFci")
    public String ppseFci;

    @JSON(name = "paymentFci")
    public String paymentFci;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    /**
     * A String here, as in V1, not the int of CardContactlessPaymentDataJson.
     */
    @JSON(name = "cdol1RelatedDataLength")
    public String cdol1RelatedDataLength;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "ciacDeclineOnPpms")
    public String ciacDeclineOnPpms;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    /**
     * A nested object, as in V1.
     */
    @JSON(name = "iccPrivateKeyCrtComponents")
    public IccPrivateKeyCrtComponentsJson iccPrivateKeyCrtComponents;

    @JSON(name = "pinIvCvc3Track2")
    public String pinIvCvc3Track2;

    /**
     * The JSON key is cdCvmModel, not the cvmModel key of CardContactlessPaymentDataJson.
     */
    @JSON(name = "cdCvmModel")
    public String cdCvmModel;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    @JSON(name = "isTransitSupported")
    public boolean isTransitSupported;

    /**
     * The key is isUsAipMaskSupported, shorter than the isUsAipMaskingSupported key of
     * CardContactlessPaymentDataJson.
     */
    @JSON(name = "isUsAipMaskSupported")
    public boolean isUsAipMaskSupported;

    /**
     * Both tracks use TrackConstructionDataV2Json, where the sdk class uses
     * CardTrackConstructionDataJson.
     */
    @JSON(name = "track1ConstructionData")
    public TrackConstructionDataV2Json track1ConstructionData;

    @JSON(name = "track2ConstructionData")
    public TrackConstructionDataV2Json track2ConstructionData;

    @JSON(name = "records")
    public RecordsJson[] records;

    @JSON(name = "alternateContactlessPaymentData")
    public AlternateContactlessPaymentDataJson alternateContactlessPaymentData;
}

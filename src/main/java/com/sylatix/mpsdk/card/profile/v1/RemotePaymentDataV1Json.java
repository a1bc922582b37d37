/*
 * Plain holder that flexjson maps by each @JSON name. Its seven values match the byte-array
 * getters of SdkCoreRemotePaymentDataImpl, except the PAN, for which this class has no field.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * The remote payment data of a V1 card profile; byte values are hex strings.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RemotePaymentDataV1Json {
    @JSON(name = "track2Equivalent")
    public String track2Equivalent;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "applicationExpiryDate")
    public String applicationExpiryDate;

    @JSON(name = "aip")
    public String aip;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;
}

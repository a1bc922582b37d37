/*
 * Holds the DSRP part of a card profile as String fields that flexjson binds by each @JSON key;
 * MchipCardProfileV2Json nests it under dsrpData.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DsrpDataV2Json {

    @JSON(name = "expirationDate")
    public String expirationDate;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    @JSON(name = "cvmModel")
    public String cvmModel;

    /**
     * The JSON key is track2EquivalentData while the field is track2Equivalent, so renaming either
     * side breaks the binding.
     */
    @JSON(name = "track2EquivalentData")
    public String track2Equivalent;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "aip")
    public String aip;

    @JSON(name = "par")
    public String par;

    @JSON(name = "ucafVersion")
    public String ucafVersion;

}

/*
 * Holds one set of track construction values as four String fields that flexjson fills from the
 * matching @JSON keys, with each field named the same as its key.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * Track Construction Data 类（Json）
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TrackConstructionDataV2Json {

    @JSON(name = "nAtc")
    public String nAtc;

    @JSON(name = "pUnAtc")
    public String pUnAtc;

    @JSON(name = "pCvc3")
    public String pCvc3;

    @JSON(name = "trackData")
    public String trackData;
}

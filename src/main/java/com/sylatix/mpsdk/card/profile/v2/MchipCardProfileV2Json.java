/*
 * Top-level card profile object; flexjson fills its three nested objects from the
 * contactlessPaymentData, dsrpData and commonData keys, and a field whose key is never bound keeps
 * its default of null.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 *
 * <pre>
 * <b>description</b>
 *
 *       Json mchip card profile object.
 * </pre>
 */

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class MchipCardProfileV2Json {

    @JSON(name = "contactlessPaymentData")
    public ContactlessPaymentDataV2Json contactlessPaymentData;

    @JSON(name = "dsrpData")
    public DsrpDataV2Json dsrpData;

    @JSON(name = "commonData")
    public CommonDataV2Json commonData;

}

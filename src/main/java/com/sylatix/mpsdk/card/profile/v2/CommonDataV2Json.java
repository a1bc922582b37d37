/*
 * Holds the common part of a card profile as public fields that flexjson fills by each @JSON key;
 * MchipCardProfileV2Json nests it under commonData.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * 基础付款数据类（Json）
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CommonDataV2Json {

    @JSON(name = "cardCountryCode")
    public String cardCountryCode;

    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    /**
     * A primitive, so it reads false when never set, where the String fields read null.
     */
    @JSON(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;

    @JSON(name = "pan")
    public String pan;

    @JSON(name = "productType")
    public String productType;

    @JSON(name = "accountType")
    public String accountType;
}

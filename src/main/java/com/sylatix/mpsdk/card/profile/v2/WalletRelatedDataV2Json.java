/*
 * Wallet-related profile data with a single String field, cardholderValidator, that flexjson binds
 * from the JSON key of the same name.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * Wallet Related Data 类（Json）
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class WalletRelatedDataV2Json {

    @JSON(name = "cardholderValidator")
    public String cardholderValidator;
}

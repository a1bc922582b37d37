package com.sylatix.mpsdk.card.profile.v1;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * The business logic module of a V1 card profile: the wallet's timeouts, in seconds.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class BusinessLogicModuleV1Json {
    @JSON(name = "cvmResetTimeout")
    public int cvmResetTimeout;

    @JSON(name = "dualTapResetTimeout")
    public int dualTapResetTimeout;
}

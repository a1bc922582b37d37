/*
 * Holds the card risk management part of a version 1 card profile as two strings, which flexjson
 * reads from and writes to the JSON keys crmCountryCode and additionalCheckTable.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CardRiskManagementDataV1Json {

    // hot-patch redirect; when set, calls may be handled by a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    // country code for card risk management
    @JSON(name = "crmCountryCode")
    public String crmCountryCode;

    // additional check table
    @JSON(name = "additionalCheckTable")
    public String additionalCheckTable;

    public CardRiskManagementDataV1Json() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            // When a patch supplies constructor code, afterSuper runs it on the new instance;
            // otherwise both fields stay null until deserialization fills them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

}

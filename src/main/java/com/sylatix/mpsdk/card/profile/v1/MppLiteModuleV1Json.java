/*
 * Groups the MPP-lite part of a version 1 card profile: contactless payment data, remote payment
 * data and card risk management data. Each is a nested object that flexjson fills from its
 * matching JSON key when the enclosing profile is deserialized.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class MppLiteModuleV1Json {

    // hot-patch redirect; when set, calls may be handled by a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    // contactless payment data
    @JSON(name = "contactlessPaymentData")
    public ContactlessPaymentDataV1Json contactlessPaymentData;

    // remote payment data
    @JSON(name = "remotePaymentData")
    public RemotePaymentDataV1Json remotePaymentData;

    // card risk management data
    @JSON(name = "cardRiskManagementData")
    public CardRiskManagementDataV1Json cardRiskManagementData;

    public MppLiteModuleV1Json() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            // A non-null ConstructorCode means a patch handles construction; afterSuper applies it
            // to this instance and the constructor stops there.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}

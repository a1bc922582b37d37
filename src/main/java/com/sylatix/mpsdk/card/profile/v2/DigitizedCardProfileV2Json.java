/*
 * Plain holder for a V2 profile that flexjson maps by each @JSON name, with the MChip card profile
 * and the wallet data as nested objects.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

import flexjson.JSON;

/**
 * A V2 card profile as the card server sends it in a provision response.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DigitizedCardProfileV2Json implements DigitizedCardProfile {
    @JSON(name = "version")
    public String version;

    @JSON(name = "mchipCardProfile")
    public MchipCardProfileV2Json mchipCardProfile;

    @JSON(name = "walletRelatedData")
    public WalletRelatedDataV2Json walletRelatedData;

    @Override
    public ProfileVersion getProfileVersion() {
        // Always V2, whose text is "2.0", whatever the parsed version string says.
        return ProfileVersion.V2;
    }
}

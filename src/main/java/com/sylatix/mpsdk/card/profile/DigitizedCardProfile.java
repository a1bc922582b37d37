package com.sylatix.mpsdk.card.profile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

/**
 * Card profiles expose only their version here; the ProfileVersion type carries that value.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown",
                Level = "product", Product = "NFC海外支付")
public interface DigitizedCardProfile {

    /**
     * <p><b>Description:</b> Gets the profile version.</p>
     *
     * @return the version in {@link ProfileVersion} type
     */
    ProfileVersion getProfileVersion();
}

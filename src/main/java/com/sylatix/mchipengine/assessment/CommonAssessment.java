/*
 * Adds a seventh rule after the six default engine rules; with no APDU rules,
 * processQrcTransaction returns an empty list.
 */
package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class CommonAssessment extends BaseAssessment {
    public CommonAssessment() {
        addEngineItem(new com.sylatix.mchipengine.assessment.d.d.MChipEngine());
    }
}

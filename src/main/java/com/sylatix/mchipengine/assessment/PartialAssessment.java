package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.rules.specific.FirstSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.FourthSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.SecondSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.SixthSpecificRule;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class PartialAssessment extends BaseAssessment {
    /**
     * This uses the same order as FullAssessment but leaves out the third and fifth rules, so
     * shared reasons come out in the same relative order.
     */
    public PartialAssessment() {
        addApduItem(new FirstSpecificRule());
        addApduItem(new SecondSpecificRule());
        addApduItem(new FourthSpecificRule());
        addApduItem(new SixthSpecificRule());
    }
}

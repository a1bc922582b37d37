package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.rules.specific.FifthSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.FirstSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.FourthSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.SecondSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.SixthSpecificRule;
import com.sylatix.mchipengine.assessment.rules.specific.ThirdSpecificRule;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class FullAssessment extends BaseAssessment {
    public FullAssessment() {
        // Rules run in the order they are added. When several rules report the same reason, the
        // first rule to report it fixes its position in the result.
        addApduItem(new FirstSpecificRule());
        addApduItem(new SecondSpecificRule());
        addApduItem(new ThirdSpecificRule());
        addApduItem(new FourthSpecificRule());
        addApduItem(new FifthSpecificRule());
        addApduItem(new SixthSpecificRule());
    }
}

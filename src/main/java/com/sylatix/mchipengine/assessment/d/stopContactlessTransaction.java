package com.sylatix.mchipengine.assessment.d;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

/**
 * Abstract class to handle every rule of assessment.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public abstract class stopContactlessTransaction {

    /**
     * m-chip logger.
     */
    public MChipLogger processApdu_2;

    /**
     * Subclasses' evaluate results are merged by BaseAssessment, which drops repeated reasons
     * across rules.
     */
    public stopContactlessTransaction() {
        // The logger is read once, when the rule is built, and is kept in this public field for
        // the rule's lifetime.
        processApdu_2 = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    /**
     * Evaluates the corresponding rule(s) specified in the class.
     * 
     * @param engine
     *            The M/Chip engine context
     * 
     * @return The reasons found by evaluating the current item
     */
    public abstract List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine engine);
}

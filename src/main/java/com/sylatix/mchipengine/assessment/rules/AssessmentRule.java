package com.sylatix.mchipengine.assessment.rules;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.engine.context.EngineContext;
import com.sylatix.mchipengine.utils.LoggerProvider;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

/**
 * Abstract class to handle every rule of assessment.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public abstract class AssessmentRule {

    /**
     * m-chip logger.
     */
    public MChipLogger logger;

    /**
     * Subclasses' evaluate results are merged by BaseAssessment, which drops repeated reasons
     * across rules.
     */
    public AssessmentRule() {
        // The logger is read once, when the rule is built, and is kept in this public field for
        // the rule's lifetime.
        logger = LoggerProvider.getLogger();
    }

    /**
     * Evaluates the corresponding rule(s) specified in the class.
     * 
     * @param engine
     *            The M/Chip engine context
     * 
     * @return The reasons found by evaluating the current item
     */
    public abstract List<Reason> evaluate(EngineContext engine);
}

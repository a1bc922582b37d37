package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.rules.AssessmentRule;
import com.sylatix.mchipengine.assessment.rules.common.FifthCommonRule;
import com.sylatix.mchipengine.assessment.rules.common.FirstCommonRule;
import com.sylatix.mchipengine.assessment.rules.common.FourthCommonRule;
import com.sylatix.mchipengine.assessment.rules.common.SecondCommonRule;
import com.sylatix.mchipengine.assessment.rules.common.SixthCommonRule;
import com.sylatix.mchipengine.assessment.rules.common.ThirdCommonRule;
import com.sylatix.mchipengine.engine.context.EngineContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public abstract class BaseAssessment {
    private List<AssessmentRule> apduItems = new ArrayList<AssessmentRule>();
    private List<AssessmentRule> engineItems;

    /**
     * This runs before any subclass constructor, so rules that subclasses add always follow these
     * six common ones.
     */
    public BaseAssessment() {
        engineItems = new ArrayList<AssessmentRule>();
        engineItems.add(new FirstCommonRule());
        engineItems.add(new SecondCommonRule());
        engineItems.add(new ThirdCommonRule());
        engineItems.add(new FourthCommonRule());
        engineItems.add(new FifthCommonRule());
        engineItems.add(new SixthCommonRule());
    }

    /**
     * Duplicate rules are not checked. A rule added twice is evaluated twice, but each of its
     * reasons still appears once.
     */
    public final void addApduItem(AssessmentRule item) {
        apduItems.add(item);
    }

    public final List<Reason> apduReasons(EngineContext engine) {
        return collectReasons(apduItems, engine);
    }

    public final List<Reason> engineReasons(EngineContext engine) {
        return collectReasons(engineItems, engine);
    }

    public final void addEngineItem(AssessmentRule item) {
        engineItems.add(item);
    }

    // Gathers the reasons of all rules, each reason only once.
    private static List<Reason> collectReasons(List<AssessmentRule> items,
            EngineContext engine) {
        List<Reason> reasons = new ArrayList<Reason>();
        for (AssessmentRule item : items) {
            // Each rule must return a non-null list, because iterating a null result throws a
            // NullPointerException.
            List<Reason> itemReasons = item.evaluate(engine);
            for (Reason r : itemReasons) {
                // The check uses Reason.equals and a linear scan. Only the first appearance of a
                // reason is kept, in first-seen order.
                if (!reasons.contains(r)) {
                    reasons.add(r);
                }
            }
        }
        return reasons;
    }
}

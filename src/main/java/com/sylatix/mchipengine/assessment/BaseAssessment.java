/*
 * Runs a set of assessment rules against an engine context and merges the reasons they report.
 * Rules are kept in two lists. One list is filled only by subclasses through addApduItem and is
 * read by processQrcTransaction. The other is seeded in the constructor with six rules, can be
 * extended with addEngineItem, and is read by stopContactlessTransaction. Both methods go through
 * collectReasons, which keeps first-seen order and drops duplicates.
 */
package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.d.stopContactlessTransaction;
import com.sylatix.mchipengine.f.a.MChipEngine;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public abstract class BaseAssessment {
    /**
     * Starts empty, so without subclass additions processQrcTransaction returns an empty list.
     */
    private List<stopContactlessTransaction> apduItems = new ArrayList<stopContactlessTransaction>();
    private List<stopContactlessTransaction> engineItems;

    public BaseAssessment() {
        // The six default rules are added before any subclass constructor body runs, so rules
        // added through addEngineItem are evaluated after them.
        engineItems = new ArrayList<stopContactlessTransaction>();
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.processApdu());
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.processQrcTransaction());
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.stopContactlessTransaction());
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.processDsrp());
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.onWaitingForAuthenticationTimedOut());
        engineItems.add(new com.sylatix.mchipengine.assessment.d.d.onTransactionComplete());
    }

    public final void addApduItem(stopContactlessTransaction item) {
        apduItems.add(item);
    }

    /**
     * Evaluates only the rules added through addApduItem, in insertion order.
     */
    public final List<Reason> processQrcTransaction(MChipEngine engine) {
        return collectReasons(apduItems, engine);
    }

    public final List<Reason> stopContactlessTransaction(MChipEngine engine) {
        return collectReasons(engineItems, engine);
    }

    public final void addEngineItem(stopContactlessTransaction item) {
        engineItems.add(item);
    }

    // Gathers the reasons of all rules, each reason only once.
    private static List<Reason> collectReasons(List<stopContactlessTransaction> items,
            MChipEngine engine) {
        List<Reason> reasons = new ArrayList<Reason>();
        for (stopContactlessTransaction item : items) {
            // Each rule must return a non-null list, since the result is iterated directly.
            List<Reason> itemReasons = item.stopContactlessTransaction(engine);
            for (Reason r : itemReasons) {
                // Duplicates are found through List.contains, that is Reason.equals. A reason
                // reported by both the first and third rule appears once, at the first rule's
                // position.
                if (!reasons.contains(r)) {
                    reasons.add(r);
                }
            }
        }
        return reasons;
    }
}

/*
 * Adds TRANSACTION_CONDITIONS_NOT_ALLOWED when configured condition bits forbid the current
 * transaction. For contactless transactions the alternate-AID flag picks one profile. When w() is
 * true and the profile has conditions of use, a single bit of their first byte decides: 0x04 for
 * international transactions, 0x02 for all others. When w() is false, and for DSRP and every other
 * scope, a condition byte array from the settings is ANDed with the tag bytes by the private
 * processDsrp helper. Any path whose required bytes are null returns an empty list.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Validate the trans conditions
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class onWaitingForAuthenticationTimedOut extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    /**
     * Static patch hook; the static helper passes null as the instance because it has none.
     */
    public static ChangeQuickRedirect 支;

    /**
     * 判断交易条件与标签值（从第4个字节起）是否有相同的位
     */
    private static boolean processDsrp(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut conditions, com.sylatix.mchipengine.emvtags.b.b.processApdu tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Being static, the helper packs its arguments and their types into one array for the
            // redirect, with id "1".
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conditions, tag, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.emvtags.b.b.processApdu.class, Boolean.TYPE}, null, redirect, "1");
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // Condition byte i is paired with tag byte i + 3, so tag bytes 0 to 2 are never tested.
        // Example: a condition byte of 0x10 against a tag byte of 0x30 shares bit 0x10 and returns
        // true.
        com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tagBytes = tag.processQrcTransaction();
        // The loop length comes from the conditions, so the tag is read up to index count + 2;
        // zero conditions return false at once.
        for (int i = 0; i < conditions.processDsrp(); i++) {
            if ((tagBytes.MChipEngine(i + 3) & conditions.MChipEngine(i)) != 0) {
                return true;
            }
        }
        // No shared bit in any position means the conditions forbid nothing.
        return false;
    }

    @Override // com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine transaction) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The id "2" keeps this method distinct from the helper's "1" in the same redirect.
            PatchProxyResult proxy = PatchProxy.proxy(transaction, this, redirect, "2", com.sylatix.mchipengine.f.a.MChipEngine.class, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        // The tag is read before the scope split because all of the byte-comparison branches need
        // it.
        com.sylatix.mchipengine.emvtags.b.b.processApdu tag = transaction.onTransactionIncidentAsync().MChipEngine();
        if (transaction.MChipEngine() == CredentialsScope.CONTACTLESS) {
            // The alternate-AID flag comes from the i() object cast to the a.MChipEngine type and
            // selects the profile on the next two lines.
            boolean isAlternateAid = ((com.sylatix.mchipengine.a.MChipEngine) transaction.i()).MChipEngine();

            // Both this line and the next pick processQrcTransaction() for the alternate AID and
            // MChipEngine() otherwise, so conditions and conditionsOfUse always come from the same
            // profile.
            com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut conditions = isAlternateAid ? transaction.d().processQrcTransaction().processQrcTransaction().onWaitingForAuthenticationTimedOut() : transaction.d().processQrcTransaction().MChipEngine().onWaitingForAuthenticationTimedOut();
            com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp profile = isAlternateAid ? transaction.d().processQrcTransaction().processQrcTransaction() : transaction.d().processQrcTransaction().MChipEngine();
            //  获取CardProfile的使用条件
            com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut conditionsOfUse = profile.initCommandHandlers();

            // 根据 ConditionsOfUse 检验使用条件
            if (transaction.w() && conditionsOfUse != null) {
                // 国际交易：检查第一个字节的 0x04 位
                if (transaction.i().stopContactlessTransaction() == ConditionsOfUse.INTERNATIONAL) {
                    // Example: a first byte of 0x05 contains bit 0x04, so an international
                    // transaction is refused; 0x03 lacks that bit and passes.
                    boolean bitSet = (conditionsOfUse.MChipEngine(0) & 4) == 4;
                    ArrayList reasons = new ArrayList();
                    if (bitSet) {
                        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                    }
                    // International transactions return here, so the 0x02 test below applies only
                    // to the other transactions.
                    return reasons;
                }
                // 其他交易：检查第一个字节的 0x02 位
                boolean bitSet = (conditionsOfUse.MChipEngine(0) & 2) == 2;
                // Example: a first byte of 0x02 refuses a transaction that is not international,
                // while 0x04 lets it pass.
                ArrayList reasons = new ArrayList();
                if (bitSet) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            } else if (!transaction.w() && conditions != null) {
                // 将交易条件与标签值比较
                boolean matched = processDsrp(conditions, tag);
                // This path is taken only when w() is false, so conditions of use are ignored here
                // even when present.
                ArrayList reasons = new ArrayList();
                if (matched) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            }
        } else {
            if (transaction.MChipEngine() == CredentialsScope.DSRP) {
                // DSRP transactions read their conditions from d().MChipEngine().MChipEngine()
                // instead of from a profile.
                com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut conditions = transaction.d().MChipEngine().MChipEngine();
                if (conditions != null) {
                    // 将交易条件与标签值比较
                    boolean matched = processDsrp(conditions, tag);
                    ArrayList reasons = new ArrayList();
                    if (matched) {
                        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                    }
                    return reasons;
                }
            } else {
                // Any scope other than CONTACTLESS and DSRP reads its conditions from
                // d().processApdu().i().
                com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut conditions = transaction.d().processApdu().i();
                // 将交易条件与标签值比较
                if (conditions != null) {
                    boolean matched = processDsrp(conditions, tag);
                    ArrayList reasons = new ArrayList();
                    if (matched) {
                        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                    }
                    return reasons;
                }
            }
        }
        // Reached whenever the bytes a branch needs are null, including a contactless transaction
        // with w() true but no conditions of use.
        return new ArrayList();
    }
}

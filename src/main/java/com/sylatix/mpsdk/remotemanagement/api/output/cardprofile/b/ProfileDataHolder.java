package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.b.onTransactionComplete;
import com.sylatix.mchipengine.e.MChipEngine;
import com.sylatix.mchipengine.e.onTransactionProcessingFinished;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.utils.Utils;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ProfileDataHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private onTransactionProcessingFinished dataParser;
    private MChipEngine secondaryEngine;
    private MChipEngine primaryEngine;
    private onWaitingForAuthenticationTimedOut aid;
    private onWaitingForAuthenticationTimedOut cvrMask;
    private onWaitingForAuthenticationTimedOut optionalKeyB;
    private onWaitingForAuthenticationTimedOut optionalKeyA;

    public ProfileDataHolder(final byte[] mchipProfile, final byte[] lskc, final byte[] cvrMask, final byte[] aid, final byte[] optKeyA, final byte[] optKeyB, final List<DolEntry> defaultDol, final boolean discretionaryDataModellingEnabled) {
        try {
            // When a patch supplies constructor code, that code runs and this constructor returns
            // early, so none of the fields below are assigned here.
            if (changeQuickRedirect != null) {
                final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "1", new Object[]{mchipProfile, lskc, cvrMask, aid, optKeyA, optKeyB, defaultDol, Boolean.valueOf(discretionaryDataModellingEnabled)});
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
            }
            // The parser and both engines are built before the checks below. Any exception they
            // throw therefore surfaces ahead of a missing-AID or missing-CVR-mask error.
            this.dataParser = new onTransactionProcessingFinished(mchipProfile, defaultDol);
            this.primaryEngine = new MChipEngine(lskc, false);
            // Both engines take the same lskc. Only the boolean flag tells the primary engine from
            // the secondary one.
            this.secondaryEngine = new MChipEngine(lskc, true);
            // A CVR mask may be missing only when discretionary data modelling is enabled. In that
            // case getCvrMask() returns null.
            if (cvrMask == null && !discretionaryDataModellingEnabled) {
                throw new onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CVR_MASK_IN_PROFILE);
            }
            if (aid == null) {
                throw new onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_AID_IN_PROFILE);
            }
            this.aid = onWaitingForAuthenticationTimedOut.processDsrp(aid);
            if (optKeyA != null) {
                this.optionalKeyA = onWaitingForAuthenticationTimedOut.processDsrp(optKeyA);
            }
            if (optKeyB != null) {
                this.optionalKeyB = onWaitingForAuthenticationTimedOut.processDsrp(optKeyB);
            }
            if (cvrMask != null) {
                this.cvrMask = onWaitingForAuthenticationTimedOut.processDsrp(cvrMask);
            }
        } catch (final Throwable throwable) {
            // Every throwable, checked ones included, propagates unchanged rather than wrapped,
            // because rethrow() casts it back to an unchecked type.
            throw rethrow(throwable);
        }
    }

    public final onWaitingForAuthenticationTimedOut getAid() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "9", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.aid;
    }

    public final onTransactionProcessingFinished getDataParser() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "7", onTransactionProcessingFinished.class);
            if (proxyResult.isSupported) {
                return (onTransactionProcessingFinished) proxyResult.result;
            }
        }
        return this.dataParser;
    }

    public final onWaitingForAuthenticationTimedOut getCvrMask() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.cvrMask;
    }

    public final MChipEngine getPrimaryEngine() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "11", MChipEngine.class);
            if (proxyResult.isSupported) {
                return (MChipEngine) proxyResult.result;
            }
        }
        return this.primaryEngine;
    }

    public final MChipEngine getSecondaryEngine() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", MChipEngine.class);
            if (proxyResult.isSupported) {
                return (MChipEngine) proxyResult.result;
            }
        }
        return this.secondaryEngine;
    }

    public final onWaitingForAuthenticationTimedOut getOptionalKeyA() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.optionalKeyA;
    }

    public final onWaitingForAuthenticationTimedOut getOptionalKeyB() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.optionalKeyB;
    }

    /**
     * Leaves every field null. The getters then return null until something else fills them.
     */
    public ProfileDataHolder() {
        if (changeQuickRedirect != null) {
            final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // rethrow(t)" so the compiler accepts the path as terminating.
        throw (T) thrown;
    }
}

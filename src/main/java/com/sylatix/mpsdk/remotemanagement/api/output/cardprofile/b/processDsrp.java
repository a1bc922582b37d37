/*
 * Each instance is built once from raw profile byte arrays, which the constructor checks and wraps
 * into engine types; its getters then only hand those objects back. The constructor needs an AID
 * and, unless the AID is magstripe only, a CVR mask, while both decline-condition sets are
 * optional and stay null when absent. Every method first asks the static changeQuickRedirect hook,
 * and a supported proxy result is returned in place of the method's own work. The static helpers
 * turn a padded PAN string into bytes and wrap a version 1 profile JSON in a DigitizedCardAdapter.
 */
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

/**
 * Maps a version 1 card profile to the SDK's DigitizedCard. An instance is the engine's profile of
 * one contactless AID (primary or alternate): its AID, payment FCI with PDOL, GPO response, CVR
 * mask and decline conditions.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    /**
     * Static and shared by all instances; while it is null every method skips the proxy and runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built from the payment FCI and the default DOL, and handed back by the instance method
     * processApdu().
     */
    private onTransactionProcessingFinished dataParser;
    private MChipEngine secondaryEngine;
    private MChipEngine primaryEngine;
    /**
     * Non-null once the constructor finishes its own body, because a null AID throws before this
     * field is set.
     */
    private onWaitingForAuthenticationTimedOut aid;
    /**
     * Null only for a magstripe-only AID whose profile came without a CVR mask.
     */
    private onWaitingForAuthenticationTimedOut cvrMask;
    /**
     * Optional; null when the profile gave none, and returned by initCommandHandlers().
     */
    private onWaitingForAuthenticationTimedOut declineConditionsOnPpms;
    /**
     * Optional; null when the profile gave none, and returned by
     * onWaitingForAuthenticationTimedOut().
     */
    private onWaitingForAuthenticationTimedOut declineConditions;

    public processDsrp(final byte[] paymentFci, final byte[] gpoResponse, final byte[] cvrMask, final byte[] aid, final byte[] declineConditions, final byte[] declineConditionsOnPpms, final List<DolEntry> defaultDol, final boolean magstripeOnly) {
        try {
            if (changeQuickRedirect != null) {
                // The arguments go to the proxy in declaration order with the boolean boxed; a
                // non-null ConstructorCode takes over, and the fields keep whatever values it
                // sets.
                final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "1", new Object[]{paymentFci, gpoResponse, cvrMask, aid, declineConditions, declineConditionsOnPpms, defaultDol, Boolean.valueOf(magstripeOnly)});
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
            }
            // The parser and both engines are built before the checks below, so an error they
            // throw surfaces ahead of a missing CVR mask or AID.
            this.dataParser = new onTransactionProcessingFinished(paymentFci, defaultDol);
            this.primaryEngine = new MChipEngine(gpoResponse, false);
            // Both engines take the same GPO response. The secondary one masks the AIP for the
            // terminals that US AIP masking applies to.
            this.secondaryEngine = new MChipEngine(gpoResponse, true);
            // A CVR mask may be missing only when the AID has no valid M/Chip data (magstripe
            // only). In that case getCvrMask() returns null.
            if (cvrMask == null && !magstripeOnly) {
                throw new onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CVR_MASK_IN_PROFILE);
            }
            if (aid == null) {
                throw new onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_AID_IN_PROFILE);
            }
            // Each array that is present is wrapped in the engine's byte type through its static
            // processDsrp factory.
            this.aid = onWaitingForAuthenticationTimedOut.processDsrp(aid);
            if (declineConditions != null) {
                this.declineConditions = onWaitingForAuthenticationTimedOut.processDsrp(declineConditions);
            }
            if (declineConditionsOnPpms != null) {
                this.declineConditionsOnPpms = onWaitingForAuthenticationTimedOut.processDsrp(declineConditionsOnPpms);
            }
            if (cvrMask != null) {
                this.cvrMask = onWaitingForAuthenticationTimedOut.processDsrp(cvrMask);
            }
        } catch (final Throwable throwable) {
            // Any throwable, checked ones included, leaves unchanged through rethrow instead of
            // being wrapped; the throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(throwable);
        }
    }

    public final onWaitingForAuthenticationTimedOut getAid() {
        if (changeQuickRedirect != null) {
            // The string "9" identifies this method to the proxy; each method passes its own
            // identifier together with the class it expects back.
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "9", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.aid;
    }

    /**
     * An instance method, distinct from the static processApdu(DigitizedCardProfileV1Json) below;
     * it only returns the parser made in the constructor.
     */
    public final onTransactionProcessingFinished processApdu() {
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

    public final onWaitingForAuthenticationTimedOut onWaitingForAuthenticationTimedOut() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.declineConditions;
    }

    public final onWaitingForAuthenticationTimedOut initCommandHandlers() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return this.declineConditionsOnPpms;
    }

    /**
     * Leaves every field null, so each getter returns null unless a proxy supplies the values.
     */
    public processDsrp() {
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
        // Generic types are erased, so this cast checks nothing at run time and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }

    // Takes the first 19 characters, strips the 'F' padding and re-pads to an even number of hex digits.
    private static byte[] toPanBytes(final String s) {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(s, null, changeQuickRedirect, "3", String.class, byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // s must have at least 19 characters, or substring throws. Every uppercase F within those
        // 19 is dropped, not only trailing ones. Example: "1234567890123456FFF" leaves 16 digits
        // and gives 8 bytes; "123456789012345FFFF" leaves 15 digits, gets one F back and also
        // gives 8 bytes.
        String replaceAll = s.substring(0, 19).replaceAll("F", "");
        if (replaceAll.length() % 2 != 0) {
            replaceAll += "F";
        }
        return Utils.fromHexStringToByteArray(replaceAll);
    }

    public static DigitizedCard processApdu(final DigitizedCardProfileV1Json digitizedCardProfileV1Json) {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(digitizedCardProfileV1Json, null, changeQuickRedirect, "8", DigitizedCardProfileV1Json.class, DigitizedCard.class);
            if (proxyResult.isSupported) {
                return (DigitizedCard) proxyResult.result;
            }
        }
        // A new adapter is made on each call; nothing is cached here.
        return new DigitizedCardAdapter(digitizedCardProfileV1Json);
    }

    /**
     * Package-private entry so other classes in this package can reach the private conversion.
     */
    static byte[] panToBytes(final String s) {
        return toPanBytes(s);
    }
}

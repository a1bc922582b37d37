/*
 * Builds the response to a GET PROCESSING OPTIONS command. setData stores the AIP and AFL;
 * stopContactlessTransaction, called later with the transaction's tag store, wraps each value in a
 * TLV, records both in the store and passes the base class a template TLV that nests them, AIP
 * first. A TLV failure is logged and surfaces as the engine's unexpected-error exception. Each
 * method first offers the call to an installed patch redirect, which may take it over.
 */
package com.sylatix.mchipengine.apduprocessing.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends com.sylatix.mchipengine.apduprocessing.MChipEngine {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer tag, whose TLV holds the AIP and AFL TLVs built below.
     */
    private static final onWaitingForAuthenticationTimedOut responseTemplateTag = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 119);

    public static final onWaitingForAuthenticationTimedOut processQrcTransaction = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) -126);

    private static final onWaitingForAuthenticationTimedOut aflTag = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) -108);
    /**
     * Application Interchange Profile
     */
    private onWaitingForAuthenticationTimedOut aip;

    /**
     * Application file Locator
     */
    private onWaitingForAuthenticationTimedOut afl;

    public processDsrp() {
        super();
        // With a redirect installed, the proxy for constructor "1" may return code that runs on
        // the new object after super().
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "1");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Set the data contained in the GPO response
     */
    public void setData(onWaitingForAuthenticationTimedOut pAip, onWaitingForAuthenticationTimedOut pAfl) {
        // If the redirect supports method "2", it handles the call and these fields keep their old
        // values.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pAip, pAfl, onWaitingForAuthenticationTimedOut.class,
                onWaitingForAuthenticationTimedOut.class, void.class}, this, changeQuickRedirect, "2").isSupported) {
            return;
        }
        // Stored as given: nothing here checks for null, so a missing value only shows up when the
        // response is built.
        aip = pAip;
        afl = pAfl;
    }

    @Override
    public void stopContactlessTransaction(com.sylatix.mchipengine.emvtags.MChipEngine tagStore) {
        if (changeQuickRedirect != null && PatchProxy.proxy(tagStore, this, changeQuickRedirect, "3",
                com.sylatix.mchipengine.emvtags.MChipEngine.class, void.class).isSupported) {
            return;
        }
        try {
            // The same TLV objects go into the tag store and into the template, so the store and
            // the response carry equal AIP and AFL.
            TlvObject aipTlv = new TlvObject(processQrcTransaction, aip);
            tagStore.processDsrp(aipTlv);
            TlvObject aflTlv = new TlvObject(aflTag, afl);
            tagStore.processDsrp(aflTlv);
            super.MChipEngine(new TlvObject(responseTemplateTag, new TlvObject[]{aipTlv, aflTlv}));
        } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
            // Each of the three TLV exceptions is logged, then replaced by the unexpected-error
            // exception, which sneakyThrow throws unchecked; the throw statement only satisfies
            // the compiler.
            onNotReceivedApduWithinTimeLimit.processQrcTransaction().e(e, "Cannot parse TLV Object while building GPO Response");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR));
        }
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The fields go to the debug log, with an absent one shown as an empty string, while the
        // returned text is always the fixed name below.
        String tagStr = processDsrp.class.getSimpleName();
        final String TAG = "%s:";
        final MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d(TAG, tagStr);
        logger.d("[mAip=%s", aip != null ? aip.processApdu() : "");
        logger.d("mAfl=%s", new StringBuilder().append(afl != null ? afl.processApdu() : "").append("]").toString());
        return "GetProcessingOptionsResponseApdu";
    }

    // Rethrows the checked engine exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

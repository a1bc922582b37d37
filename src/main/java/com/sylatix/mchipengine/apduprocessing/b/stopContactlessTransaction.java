/*
 * Builds a record response from a stored map of profile TLVs plus two DOL lists. processDsrp hands
 * over the map and the lists, and a later stopContactlessTransaction call encodes each non-null
 * list into that same map under its tag, wraps every map value in a template TLV with tag 0x70 and
 * passes it to the inherited MChipEngine method. Each method first checks the static redirect
 * field and skips its own body when the patch proxy reports the call as supported. TLV parse
 * failures are logged and turned into an UNEXPECTED_ERROR exception.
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
import com.sylatix.mchipengine.utils.onTransactionProcessingFinished;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class stopContactlessTransaction extends com.sylatix.mchipengine.apduprocessing.MChipEngine {
    // Hot-patch redirect, set by the patch framework
    public static ChangeQuickRedirect 支;
    private static final onWaitingForAuthenticationTimedOut RECORD_TEMPLATE_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction(
        (byte) 0x70
    );
    private static final onWaitingForAuthenticationTimedOut UDOL_TAG = onWaitingForAuthenticationTimedOut.processDsrp(
        new byte[]{
            (byte) 0x9F, (byte) 0x69
        }
    );
    private static final onWaitingForAuthenticationTimedOut CDOL1_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction(
        (byte) 0x8C
    );
    private List<DolEntry> cdolItems;
    private List<DolEntry> udolItems;
    /**
     * Holds the caller's map itself, not a copy, so the puts in stopContactlessTransaction change
     * the caller's map too; it is declared as HashMap but only ever set from a LinkedHashMap,
     * which keeps insertion order for values().
     */
    private HashMap<onWaitingForAuthenticationTimedOut, TlvObject> profileRecordTags;

    public stopContactlessTransaction() {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Must run before stopContactlessTransaction; calling it again replaces all three references.
     */
    public void processDsrp(
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> profileRecordTags,
        List<DolEntry> udolItems,
        List<DolEntry> cdolItems) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(new Object[]{profileRecordTags, udolItems, cdolItems,
                LinkedHashMap.class, List.class, List.class, void.class}, this, redirect, "2").isSupported) {
            return;
        }
        this.profileRecordTags = profileRecordTags;
        this.cdolItems = cdolItems;
        this.udolItems = udolItems;
    }

    @Override
    public void stopContactlessTransaction(com.sylatix.mchipengine.emvtags.MChipEngine transactionData) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null && PatchProxy.proxy(transactionData, this, redirect, "3",
                    com.sylatix.mchipengine.emvtags.MChipEngine.class, void.class).isSupported) {
                return;
            }
            try {
                onWaitingForAuthenticationTimedOut tagData;
                // A null list leaves out that DOL, and any entry already in the map stays as it
                // is. processDsrp(map, udol, cdol) must be called first; otherwise a null map throws
                // NullPointerException here or at values().
                if (cdolItems != null) {
                    tagData = com.sylatix.mchipengine.utils.MChipEngine.stopContactlessTransaction(cdolItems);
                    // On a LinkedHashMap, put keeps an existing key in its old position and
                    // appends a new key at the end; for example, with entries A and B and both
                    // lists set, the template holds A, B, the CDOL1 TLV, then the UDOL TLV.
                    profileRecordTags.put(
                        CDOL1_TAG,
                        new TlvObject(CDOL1_TAG, tagData)
                    );
                }
                if (udolItems != null) {
                    // Repeated calls put the same two keys again, so the template never gains
                    // duplicate DOL entries.
                    tagData = com.sylatix.mchipengine.utils.MChipEngine.stopContactlessTransaction(udolItems);
                    profileRecordTags.put(
                        UDOL_TAG,
                        new TlvObject(UDOL_TAG, tagData)
                    );
                }
                TlvObject templateTlv = new TlvObject(RECORD_TEMPLATE_TAG, profileRecordTags.values());
                MChipEngine(templateTlv);
            } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction
                    | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction
                    | com.sylatix.mchipengine.emvtags.d.MChipEngine parseException) {
                // The parse exception goes only to the log; the caller sees just the
                // UNEXPECTED_ERROR code.
                onNotReceivedApduWithinTimeLimit.processQrcTransaction().e(parseException,
                    "Cannot parse TLV Object while building Read Records Response");
                throw new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR);
            }
        } catch (Throwable thrown) {
            // Also catches the exception thrown above and any runtime failure, and passes each one
            // on through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Writes the fields to the debug log as four lines, with the opening bracket on the UDOL
        // line and the closing one on the map line; a null field prints as empty text.
        MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d("%s:", stopContactlessTransaction.class.getSimpleName());
        logger.d("[mUdolItemsList=%s",
            (null != udolItems) ? onTransactionProcessingFinished.stopContactlessTransaction(udolItems, ",") : "");
        logger.d("mCdolItemsList=%s",
            (null != cdolItems) ? onTransactionProcessingFinished.stopContactlessTransaction(cdolItems, ",") : "");
        logger.d("mProfileRecordTags=%s", ((null != profileRecordTags)? onTransactionProcessingFinished.stopContactlessTransaction(profileRecordTags.values(), ",") : "") + "]");
        // The returned text is fixed and carries none of the logged values.
        return "ReadRecordResponseApdu";
    }

    // Rethrows any throwable without wrapping it, including undeclared checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is and no
        // RuntimeException is ever returned; the return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

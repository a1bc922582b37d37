/*
 * Checks and stores one payment FCI from the profile and works out its PDOL. The constructor
 * rejects a null FCI or one whose outer tag is not 6F. It then runs find depth first over the
 * parsed TLV tree for tag 9F38 and decodes that tag's value with processDsrp. When no PDOL is
 * found, the caller's default list is used. Parse failures become
 * ERROR_PROFILE_HAS_INVALID_FCI_DATA, and every throwable leaves through sneakyThrow unwrapped.
 */
package com.sylatix.mchipengine.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment FCI of one AID as the profile gives it (template 6F), and the PDOL (9F38) found in
 * it; an FCI without a PDOL takes the default DOL.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionProcessingFinished {
    private static final onWaitingForAuthenticationTimedOut FCI_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x6F);
    private static final onWaitingForAuthenticationTimedOut PDOL_TAG = onWaitingForAuthenticationTimedOut.MChipEngine("9F38");
    private onWaitingForAuthenticationTimedOut paymentFci;
    private List<DolEntry> pdol;

    public onTransactionProcessingFinished(byte[] paymentFci, List<DolEntry> defaultDol) {
        try {
            if (paymentFci == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAYMENT_FCI_IN_PROFILE);
            }
            try {
                TlvObject fci = TlvObject.parseBytes(paymentFci);
                if (!fci.getTag().equals(FCI_TAG)) {
                    throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_FCI_DATA);
                }
                TlvObject pdolObject = find(fci, PDOL_TAG);
                // The default list object itself is stored, not a copy, so later changes to it
                // show through processApdu.
                this.pdol = pdolObject == null ? defaultDol : processDsrp(pdolObject.getValue().processQrcTransaction());
            } catch (TagException e) {
                // Parser TagExceptions become the invalid-FCI engine error and keep the parser's
                // message.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_FCI_DATA, e.getMessage());
            }
            // The whole FCI array is kept as given, and only after parsing and the tag check have
            // passed.
            this.paymentFci = onWaitingForAuthenticationTimedOut.processDsrp(paymentFci);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The PDOL the terminal fills in GET PROCESSING OPTIONS. */
    public final List<DolEntry> processApdu() {
        return this.pdol;
    }

    /** The FCI that SELECT of this AID answers with. */
    public final onWaitingForAuthenticationTimedOut getPaymentFci() {
        return this.paymentFci;
    }

    /** The first object with the tag, searched depth first through constructed objects. */
    static TlvObject find(TlvObject tlv, onWaitingForAuthenticationTimedOut tag) {
        if (tlv.getTag().equals(tag)) {
            return tlv;
        }
        // Bit 0x20 is the BER constructed flag. When it is clear in the value MChipEngine(0)
        // returns, the object is treated as primitive and not searched further.
        if ((tlv.getTag().MChipEngine(0) & 0x20) == 0) {
            return null;
        }
        // Children are parsed from the value at offset 0 and searched in the order the returned
        // map yields them, so the first match wins.
        for (TlvObject child : TlvObject.parseMultipleTlvsFromBytes(tlv.getValue(), 0).values()) {
            TlvObject found = find(child, tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Decodes a data object list: each tag (BER form) followed by its one-byte length. */
    public static List<DolEntry> processDsrp(byte[] dol) {
        List<DolEntry> entries = new ArrayList<>();
        int position = 0;
        while (position < dol.length) {
            int start = position;
            // Low five bits all set start a multi-byte tag. The loop then skips bytes with bit
            // 0x80 set, which mean more tag bytes follow, and stops on the last tag byte.
            if ((dol[position] & 0x1F) == 0x1F) {
                do {
                    position++;
                } while (position < dol.length && (dol[position] & 0x80) != 0);
            }
            position++;
            // For example, 9F 02 06 gives tag 9F02 with length 6, and 9A 03 gives tag 9A with
            // length 3. A lone 9F runs out here and throws. An empty array returns an empty list.
            if (position >= dol.length) {
                throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("No length after DOL tag at " + start);
            }
            byte[] tag = new byte[position - start];
            System.arraycopy(dol, start, tag, 0, tag.length);
            entries.add(new DolEntry(tag, dol[position++]));
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

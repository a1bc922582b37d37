/*
 * Parses a profile's GET PROCESSING OPTIONS response into its AIP and AFL. The constructor reads
 * one TLV. Under tag 80 the first two value bytes are the AIP and the rest are the AFL. Under tag
 * 77 the nested 82 and 94 children are taken. Any other outcome without a two-byte AIP and an AFL
 * throws ERROR_PROFILE_HAS_INVALID_GPO_DATA, so every built object holds both values.
 */
package com.sylatix.mchipengine.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * The GET PROCESSING OPTIONS response of one AID as the profile gives it (format 1, template 80,
 * or format 2, template 77), with its AIP (82) and AFL (94).
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    /**
     * These are single-byte tags compared against each parsed TLV's tag.
     */
    private static final onWaitingForAuthenticationTimedOut FORMAT1_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x80);
    private static final onWaitingForAuthenticationTimedOut FORMAT2_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x77);
    private static final onWaitingForAuthenticationTimedOut AIP_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x82);
    private static final onWaitingForAuthenticationTimedOut AFL_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x94);
    private onWaitingForAuthenticationTimedOut aip;
    private onWaitingForAuthenticationTimedOut afl;

    public MChipEngine(byte[] gpoResponse, boolean usAipMasked) {
        try {
            if (gpoResponse == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_GPO_RESPONSE_IN_PROFILE);
            }
            try {
                TlvObject response = TlvObject.parseBytes(gpoResponse);
                // Format 1 needs at least two value bytes. A six-byte value, for example, gives a
                // two-byte AIP and a four-byte AFL read from offset 2 to the end.
                if (response.getTag().equals(FORMAT1_TAG) && response.getValue().processDsrp() >= 2) {
                    this.aip = response.getValue().processApdu(0, 2);
                    this.afl = response.getValue().processApdu(2, response.getValue().processDsrp());
                } else if (response.getTag().equals(FORMAT2_TAG)) {
                    // Children other than 82 and 94 are ignored.
                    for (TlvObject child : TlvObject.parseMultipleTlvsFromBytes(response.getValue(), 0).values()) {
                        if (child.getTag().equals(AIP_TAG)) {
                            this.aip = child.getValue();
                        } else if (child.getTag().equals(AFL_TAG)) {
                            this.afl = child.getValue();
                        }
                    }
                }
                // A tag-80 value shorter than two bytes also ends up here, because neither branch
                // sets the fields.
                if (this.aip == null || this.aip.processDsrp() != 2 || this.afl == null) {
                    throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA);
                }
                // Only the top bit of the second AIP byte is cleared. For example, 0xC1 becomes
                // 0x41 and 0x80 becomes 0x00.
                if (usAipMasked) {
                    this.aip.MChipEngine(1, (byte) (this.aip.MChipEngine(1) & 0x7F));
                }
            } catch (TagException e) {
                // A malformed TLV is reported as the same invalid-GPO error, carrying the parser's
                // message.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA, e.getMessage());
            }
        } catch (Throwable thrown) {
            // The outer catch rethrows every failure unchanged, so the engine exceptions leave the
            // constructor undeclared and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final onWaitingForAuthenticationTimedOut getAip() {
        return this.aip;
    }

    public final onWaitingForAuthenticationTimedOut getAfl() {
        return this.afl;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.sylatix.mchipengine.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.ArrayList;
import java.util.List;

/**
 * The GET PROCESSING OPTIONS response of one AID as the profile gives it (format 1, template 80,
 * or format 2, template 77), with its AIP (82) and AFL (94). The masked form, for terminals that
 * the US AIP masking applies to, clears the AIP's EMV mode bit (byte 2, bit 8).
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    private static final onWaitingForAuthenticationTimedOut FORMAT1_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x80);
    private static final onWaitingForAuthenticationTimedOut FORMAT2_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x77);
    private static final onWaitingForAuthenticationTimedOut AIP_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x82);
    private static final onWaitingForAuthenticationTimedOut AFL_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x94);
    private onWaitingForAuthenticationTimedOut aip;
    private onWaitingForAuthenticationTimedOut afl;
    private onWaitingForAuthenticationTimedOut gpoResponse;

    public MChipEngine(byte[] gpoResponse, boolean usAipMasked) {
        try {
            if (gpoResponse == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_GPO_RESPONSE_IN_PROFILE);
            }
            try {
                TlvObject response = TlvObject.parseBytes(gpoResponse);
                List<TlvObject> children = new ArrayList<>();
                if (response.getTag().equals(FORMAT1_TAG) && response.getValue().processDsrp() >= 2) {
                    this.aip = response.getValue().processApdu(0, 2);
                    this.afl = response.getValue().processApdu(2, response.getValue().processDsrp());
                } else if (response.getTag().equals(FORMAT2_TAG)) {
                    children.addAll(TlvObject.parseMultipleTlvsFromBytes(response.getValue(), 0).values());
                    for (TlvObject child : children) {
                        if (child.getTag().equals(AIP_TAG)) {
                            this.aip = child.getValue();
                        } else if (child.getTag().equals(AFL_TAG)) {
                            this.afl = child.getValue();
                        }
                    }
                }
                if (this.aip == null || this.aip.processDsrp() != 2 || this.afl == null) {
                    throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA);
                }
                if (!usAipMasked) {
                    this.gpoResponse = onWaitingForAuthenticationTimedOut.processDsrp(gpoResponse);
                    return;
                }
                this.aip.MChipEngine(1, (byte) (this.aip.MChipEngine(1) & 0x7F));
                if (children.isEmpty()) {
                    this.gpoResponse = new TlvObject(FORMAT1_TAG, onWaitingForAuthenticationTimedOut.processApdu(this.aip).MChipEngine(this.afl.processQrcTransaction())).getBytes();
                    return;
                }
                for (int i = 0; i < children.size(); i++) {
                    if (children.get(i).getTag().equals(AIP_TAG)) {
                        children.set(i, new TlvObject(AIP_TAG, this.aip));
                    }
                }
                this.gpoResponse = new TlvObject(FORMAT2_TAG, children).getBytes();
            } catch (TagException e) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA, e.getMessage());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The response data that GET PROCESSING OPTIONS answers with. */
    public final onWaitingForAuthenticationTimedOut getGpoResponse() {
        return this.gpoResponse;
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

package com.sylatix.mchipengine.f.d;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The contactless transaction processor: it takes the terminal's commands in turn for one
 * transaction context and keeps the transaction's state.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class processDsrp {
    /** The states of a contactless transaction, in the order the commands move it on. */
    public enum processDsrp_2 {
        INITIATED, SELECTED, COMPLETED
    }

    private final com.sylatix.mchipengine.f.a.MChipEngine context;
    private processDsrp_2 state;

    public processDsrp(com.sylatix.mchipengine.f.a.MChipEngine context) {
        this.context = context;
        this.state = processDsrp_2.INITIATED;
    }

    /** The processor's transaction context, for its APDU timer callback. */
    static com.sylatix.mchipengine.f.a.MChipEngine access$1000(processDsrp processor) {
        return processor.context;
    }
}

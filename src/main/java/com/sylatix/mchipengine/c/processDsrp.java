/*
 * Holds a transaction counter that starts at zero. Each processApdu call raises it by one and logs
 * it, processDsrp reads it, and processQrcTransaction sets it back to zero.
 */
package com.sylatix.mchipengine.c;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {

    private MChipLogger MChipEngine;

    private int processQrcTransaction;

    public processDsrp() {
        MChipEngine = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        processQrcTransaction = 0;
    }

    public final void processApdu() {
        // Pre-increment, so the new value is logged; a counter at 0 becomes 1 and logs 1.
        MChipEngine.d("Cumulative transaction counter is now %s", ++this.processQrcTransaction);
    }

    public final int processDsrp() {
        return processQrcTransaction;
    }

    /**
     * The engine calls this only when it sees a newer authentication time, so each fresh
     * authentication restarts the count.
     */
    public final void processQrcTransaction() {
        processQrcTransaction = 0;
    }
}

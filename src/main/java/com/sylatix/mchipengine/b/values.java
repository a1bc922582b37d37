/*
 * Abort exception for an engine that is busy with another transaction, carrying a fixed retry
 * message. Its MChipEngine() hook throws a TransactionDeclinedException with that message instead
 * of doing nothing.
 */
package com.sylatix.mchipengine.b;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class values extends processQrcTransaction {
    public values(MChipEngine engine) {
        super(engine, "MChipEngine is currently processing another transaction. Please try after some time");
    }

    @Override
    public final void MChipEngine() {
        try {
            // The catch hands this exception to rethrow, so it leaves the method unchanged without
            // a throws clause.
            throw new TransactionDeclinedException(this.getMessage());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the given throwable without requiring a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

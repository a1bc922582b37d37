/*
 * Holds per-range transaction limits: a count and a time interval in milliseconds for LOW_VALUE
 * and another pair for every other range, all set in the constructor. processApdu picks the count
 * for a range. processDsrp turns the interval into a cutoff timestamp by subtracting it from the
 * current clock. Each method first offers the call to the static redirect hook, and uses the
 * hook's result instead when it reports support.
 */
package com.sylatix.mchipengine.f.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    public static ChangeQuickRedirect 支;

    /**
     * Count returned for HIGH_VALUE and for any range other than LOW_VALUE.
     */
    private int MChipEngine;
    /**
     * Count returned only for LOW_VALUE.
     */
    private int processQrcTransaction_2;
    /**
     * Interval in milliseconds used for the LOW_VALUE cutoff.
     */
    private int processApdu;
    /**
     * Interval in milliseconds used for the cutoff of every range other than LOW_VALUE.
     */
    private int processDsrp;

    public processQrcTransaction() {
        if (支 != null) {
            ConstructorCode proxy = PatchProxy.proxy(支, "0");
            // When the hook supplies constructor code, that code runs instead and the defaults
            // below are skipped, so the fields stay at zero.
            if (proxy != null) {
                proxy.afterSuper(this);
                return;
            }
        }
        this.MChipEngine = 3;
        this.processQrcTransaction_2 = 3;
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        this.processApdu = 5 * 60 * 1000;
        this.processDsrp = 5 * 60 * 1000;
    }

    // Count configured for the given range; high value is the fallback.
    public final int processApdu(TransactionRange range) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(range, this, 支, "1", TransactionRange.class, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        // Switching on a null range throws NullPointerException before any case is chosen.
        switch (range) {
            case LOW_VALUE:
                return this.processQrcTransaction_2;
            case HIGH_VALUE:
                return this.MChipEngine;
            default:
                return this.MChipEngine;
        }
    }

    // Current time minus the interval configured for the given range.
    public final long processDsrp(TransactionRange transactionRange) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(transactionRange, this, 支, "2", TransactionRange.class, Long.TYPE);
            if (proxy.isSupported) {
                return ((Long) proxy.result).longValue();
            }
        }
        switch (transactionRange) {
            case LOW_VALUE:
                // Example: with the clock at 1000000 ms and the default 300000 ms interval, the
                // cutoff is 700000.
                return System.currentTimeMillis() - ((long) this.processApdu);

            default:
                return System.currentTimeMillis() - ((long) this.processDsrp);
        }
    }
}

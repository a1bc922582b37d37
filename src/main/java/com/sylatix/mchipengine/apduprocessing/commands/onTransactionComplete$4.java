/*
 * A list fixed at construction to the two processDsrp_2 values SELECTED and INITIATED, in that
 * order, bound to an enclosing onTransactionComplete, whose constructor passes it to
 * stopContactlessTransaction.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.ArrayList;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class onTransactionComplete$4 extends ArrayList<com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2> {
    // enclosing instance
    private onTransactionComplete processDsrp_3;

    public onTransactionComplete$4(onTransactionComplete outer) {
        this.processDsrp_3 = outer;
        this.add(com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2.SELECTED);
        this.add(com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2.INITIATED);
    }
}

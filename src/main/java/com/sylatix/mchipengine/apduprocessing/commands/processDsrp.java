/*
 * A command APDU type that keeps its raw bytes through the superclass constructor and extracts
 * nothing from them, because its parse() override is empty.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends com.sylatix.mchipengine.apduprocessing.processDsrp {

    
    public processDsrp(byte[] byteArray) {
        super(byteArray);
    }
    
    @Override
    public final void parse() {
    }
}

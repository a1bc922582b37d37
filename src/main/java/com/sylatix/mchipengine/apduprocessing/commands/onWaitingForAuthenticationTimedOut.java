/*
 * A command APDU type that only hands its raw bytes to the superclass, since parse() is empty.
 * When the class loads, it calls utils.onWaitingForAuthenticationTimedOut.processQrcTransaction
 * with byte -125.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut extends com.sylatix.mchipengine.apduprocessing.processDsrp {

    public onWaitingForAuthenticationTimedOut(byte[] byteArray) {
        super(byteArray);
    }
    
    @Override
    public final void parse() {
    }
    
    static {
        com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) -125);
    }
}

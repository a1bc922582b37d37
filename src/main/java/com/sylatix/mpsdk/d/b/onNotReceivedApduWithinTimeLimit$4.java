/*
 * Holds one wallet record's version string and decrypted data bytes, as built by the parent
 * store's lookup by id, and hands them back through the WalletData getters; the byte array is
 * returned as stored, so every caller shares the same array.
 */
package com.sylatix.mpsdk.d.b;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.WalletData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onNotReceivedApduWithinTimeLimit$4 implements WalletData {
    private String processApdu;
    private byte[] processDsrp;
    private onNotReceivedApduWithinTimeLimit processQrcTransaction;

    public onNotReceivedApduWithinTimeLimit$4(onNotReceivedApduWithinTimeLimit owner, String version, byte[] data) {
        this.processQrcTransaction = owner;
        this.processApdu = version;
        this.processDsrp = data;
    }

    @Override
    public final byte[] getData() {
        return this.processDsrp;
    }

    @Override
    public final String getVersion() {
        return this.processApdu;
    }
}

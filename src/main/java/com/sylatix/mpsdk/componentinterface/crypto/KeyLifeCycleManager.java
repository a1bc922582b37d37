/*
 * Adds key-state control to rolloverData. A start call returns bytes, two void calls end a
 * rollover, and a boolean query reports whether one is in progress. It also returns the current
 * key id and has a wipe with a boolean result.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface KeyLifeCycleManager extends KeyDataRollover {
    byte[] startRollover();

    void abandonRollover();

    boolean isRolloverInProgress();

    void rolloverComplete();

    byte[] getCurrentKeyId();

    boolean wipeKey();
}

/*
 * Read-only session values: a byte-array session code, String expiry timestamp, token reference,
 * pending action and version, one boolean flag, and an int validity in seconds.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface SessionData {
    byte[] getSessionCode();

    String getExpiryTimestamp();

    String getTokenUniqueReference();

    boolean getIsRedigitization();

    String getPendingAction();

    int getValidForSeconds();

    String getVersion();
}

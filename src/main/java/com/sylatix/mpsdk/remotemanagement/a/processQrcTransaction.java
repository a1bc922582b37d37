package com.sylatix.mpsdk.remotemanagement.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;

/**
 * Result of parsing one push notification. All three values come from the same notification.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface processQrcTransaction {
    /** Mobile key set id of the push notification. */
    String MChipEngine();

    /** Response host of the push notification. */
    String processDsrp();

    /** Decrypted session data of the push notification. */
    CmsDSessionData processQrcTransaction();
}

/*
 * Read-only view of an incident, giving a SecurityIncidentReasonCode and a free-text String reason
 * through two getters.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface SecurityIncident {
    SecurityIncidentReasonCode getReasonCode();

    String getReason();
}

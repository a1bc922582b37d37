/*
 * Single-method callback that hands a SecurityIncident to the implementer and expects no result
 * back.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface SecurityIncidentService {
    void onSecurityIncident(SecurityIncident securityIncident);
}

/*
 * Holds one reason only: tampering was detected in the database.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Why a security incident was raised.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum SecurityIncidentReasonCode {
    DATABASE_TAMPER_DETECTED
}

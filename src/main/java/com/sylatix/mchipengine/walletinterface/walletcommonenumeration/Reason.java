/*
 * Names nine causes behind an assessment's advice; none of them stands for the absence of a cause,
 * and declaration order fixes each ordinal.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Why an assessment gave its advice.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum Reason {
    CONTEXT_NOT_MATCHING, CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM, CREDENTIALS_NOT_AVAILABLE, INSUFFICIENT_CDCVM,
    INSUFFICIENT_POI_AUTHENTICATION, MISSING_CDCVM, MISSING_CONSENT, TRANSACTION_CONDITIONS_NOT_ALLOWED, UNSUPPORTED_TRANSIT
}

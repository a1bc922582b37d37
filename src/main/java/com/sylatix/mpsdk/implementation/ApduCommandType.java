package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The commands whose responses ApduProcessorImpl offers to the APDU listener.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ApduCommandType {
    SELECT,
    READ_RECORD,
    GET_DATA,
    UNKNOWN
}

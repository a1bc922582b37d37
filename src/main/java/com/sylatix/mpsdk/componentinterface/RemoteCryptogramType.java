/*
 * Four cryptogram kinds: DE55 data, or a UCAF cryptogram in version V0, V0 plus or V3.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The cryptogram a remote payment returns.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum RemoteCryptogramType {
    DE55,
    UCAF_V0,
    UCAF_V0_PLUS,
    UCAF_V3
}

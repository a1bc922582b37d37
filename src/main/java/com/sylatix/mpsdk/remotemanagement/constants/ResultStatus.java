package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The "result" value of a PIN response from CMS-D; its name is compared ignoring case. The files
 * name it also ResponseResult.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ResultStatus {
    success
}

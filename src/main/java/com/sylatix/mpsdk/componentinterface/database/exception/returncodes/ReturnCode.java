package com.sylatix.mpsdk.componentinterface.database.exception.returncodes;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Any implementation of this interface is a ReturnCode.
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface ReturnCode {
}

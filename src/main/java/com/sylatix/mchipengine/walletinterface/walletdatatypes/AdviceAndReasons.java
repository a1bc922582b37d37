/*
 * Read-only contract that pairs one Advice value with a list of Reason values; implementations
 * supply both, and the interface holds no state and sets no order on the list.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface AdviceAndReasons {
    Advice getAdvice();

    List<Reason> getReasons();
}

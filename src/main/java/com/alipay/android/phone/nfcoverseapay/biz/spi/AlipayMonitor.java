/*
 * Fulfils the MonitorService contract with an empty log method, so any IAPLog handed in by the
 * virtual-card layer is dropped.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.MonitorService;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipayMonitor implements MonitorService {

    // no-op: logs are not forwarded anywhere
    @Override
    public void log(IAPLog apLog) {
    }
}

package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 设备信息 service
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DeviceInfoService {

    /**
     * 获取设备ID
     */
    public String getDeviceId();

}

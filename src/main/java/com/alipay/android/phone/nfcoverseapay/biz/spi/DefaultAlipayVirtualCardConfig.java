package com.alipay.android.phone.nfcoverseapay.biz.spi;

import android.content.Context;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClientConfig;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Virtual card client config for Alipay
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DefaultAlipayVirtualCardConfig extends IAPVirtualCardClientConfig {

    /**
     * @param context
     */
    public DefaultAlipayVirtualCardConfig(Context context) {
        // Storage is SharedPreferences-backed rather than AlipaySecurityStorage. Logger and RPC
        // services are set to null.
        super();

        // set provider
        setProviderId("924");

        setDeviceInfoService(new AlipayDeviceService(context));
        // Storage service
        setStorageService(new AlipaySPStorage(context));

        // DeviceInfo service
        setDeviceInfoService(new AlipayDeviceService(context));

        // thread service
        setThreadPoolService(new AlipayThreadService());

        // userInfo interface

        setUserInfoService(new AlipayUserInfoService());

     
        // logger service
        setLoggerService(null);

        // rpc client service
        setRpcClientService(null);

    }

}

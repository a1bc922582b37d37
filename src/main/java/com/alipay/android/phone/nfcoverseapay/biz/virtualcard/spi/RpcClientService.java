package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Rpc 请求
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface RpcClientService {

    /**
     * 发送Rpc请求
     */
    public void sendRpcRequest();
}

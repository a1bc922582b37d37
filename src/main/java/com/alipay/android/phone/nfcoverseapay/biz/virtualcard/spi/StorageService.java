package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 本地数据存储service
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface StorageService {

    /**
     * 保存key-value对
     * 
     * @param key 键
     * @param value 值
     */
    public void setValue(String key, String value);

    /**
     * 通过键值获取值
     * 
     * @param key 键
     */
    public String getValue(String key);

    /**
     * 通过键值删除
     * 
     * @param key 键
     * @return 返回true删除成功，false删除失败
     */
    public boolean removeVale(String key);

    /**
     * 清除存储
     * 
     * @return 返回true清除成功，false清除失败
     */
    public boolean clear();
}

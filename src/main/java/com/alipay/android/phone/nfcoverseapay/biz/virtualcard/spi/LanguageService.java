package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 获取当前使用系统语言
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface LanguageService {
    /**
     * 获取语言缩写 如：中文返回"zh"，英语返回"en"
     */
    public String getCurrentUserLanguage();
}

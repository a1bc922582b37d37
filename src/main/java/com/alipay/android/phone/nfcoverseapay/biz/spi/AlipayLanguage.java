/*
 * Reports the user's current language to the virtual-card layer. It asks the framework's
 * LocaleHelper singleton for the available locale flag and turns that flag into a locale
 * description.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.LanguageService;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.locale.LocaleHelper;

/**
 * language service
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipayLanguage implements LanguageService {
    


    public AlipayLanguage() {
    }

    /**
     * get the description of the currently available locale
     * 
     * @see com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.LanguageService#getCurrentUserLanguage()
     */
    @Override
    public String getCurrentUserLanguage() {
        // The flag is only an intermediate key; the same helper turns it into the returned
        // description on the next line.
        int localeFlag =  LocaleHelper.getInstance().getAvailableLocaleFlag(false);
        
        return LocaleHelper.getInstance().getLocaleDesByFlag(localeFlag);
    }
}

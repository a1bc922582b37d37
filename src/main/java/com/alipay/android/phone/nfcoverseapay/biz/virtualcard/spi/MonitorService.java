/*
 * Declares a logging contract that takes one IAPLog record per call; IAPLog is a plain holder of a
 * name, a type and a map of string parameters.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

/**
 * 监控日志service
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface MonitorService {

    /**
     * Implementations get the whole record through its public fields, and any field the caller did
     * not set is still null because the constructor assigns nothing.
     */
    public void log(IAPLog log);

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class IAPLog {
        public String           name;
        public String           type;
        public Map<String, String> params;

        public static ChangeQuickRedirect 支;

        public IAPLog() {
            if (支 != null) {
                ConstructorCode code = PatchProxy.proxy(支, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }

    }
}

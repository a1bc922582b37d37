package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The version of a digitized card profile; its text is the version as stored profiles hold it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ProfileVersion {
    V1("1.0"),
    V2("2.0");

    private final String version;

    ProfileVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}

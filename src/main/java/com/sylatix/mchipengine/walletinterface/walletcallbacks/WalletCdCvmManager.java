/*
 * Read-only queries about CD-CVM state: its information, whether it is enabled or blocked, whether
 * authentication has happened, and the time of the last authentication as a long.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface WalletCdCvmManager {
    CdCvmInformation getCdCvmInformation();

    long getTimeOfLastAuthentication();

    boolean isAuthenticated();

    boolean isCdCvmBlocked();

    boolean isCdCvmEnabled();
}

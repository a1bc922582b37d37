/*
 * Supplies the identifiers, the RGK-encrypted mobile keys and the remote management URL that a
 * wallet provides when it registers.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public interface WalletRegistrationDataProvider {

    String getPaymentInstanceId();

    String getPaymentProviderId();

    RgkEncryptedMobileKeys getEncryptedMobileKeys();

    String getRemoteManagementUrl();


}

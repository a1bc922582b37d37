/*
 * Supplies the payment app instance and provider identifiers, together with the mobile PIN
 * encrypted under the wallet DEK, for a registration request.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public interface WalletRegistrationRequestDataProvider {

    String getPaymentAppInstanceId();

    String getPaymentAppProviderId();

    WalletDekEncryptedData getWalletDekEncryptedMobilePin();

}

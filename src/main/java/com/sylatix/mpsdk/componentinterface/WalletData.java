/*
 * Read-only wallet settings: a product type, an account type, a CardholderValidator, and two int
 * reset timeouts whose unit the interface does not fix.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface WalletData {
    CardProductType getProductType();

    CardAccountType getAccountType();

    CardholderValidator getCardholderValidator();

    int getCvmResetTimeout();

    int getDualTapResetTimeout();
}

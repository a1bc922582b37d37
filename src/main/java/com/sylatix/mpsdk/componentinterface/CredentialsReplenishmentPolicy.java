/*
 * Strategy that decides for a given card whether new transaction credentials should be requested;
 * CardManager hands out the policy in use.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface CredentialsReplenishmentPolicy {

    boolean shouldRequestNewCredentials(final Card card);

}

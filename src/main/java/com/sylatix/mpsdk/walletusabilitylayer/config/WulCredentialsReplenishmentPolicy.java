/*
 * Decides credential replenishment by comparing a card's available credential count with a
 * threshold fixed at construction.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public class WulCredentialsReplenishmentPolicy implements CredentialsReplenishmentPolicy {

    private int mKeyThresholdLimit;


    public WulCredentialsReplenishmentPolicy(int keyThresholdLimit) {
        mKeyThresholdLimit = keyThresholdLimit;
    }


    @Override
    public boolean shouldRequestNewCredentials(final Card card) {
        // The comparison is strict. With a threshold of 5, a card holding 4 credentials triggers a
        // request, while one holding 5 does not.
        return (card.getNumberOfAvailableCredentials() < mKeyThresholdLimit);
    }


}

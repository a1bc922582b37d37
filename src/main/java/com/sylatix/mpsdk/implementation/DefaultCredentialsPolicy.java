/*
 * Supplies a credentials accessibility policy that allows access without a CDCVM for every scope.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DefaultCredentialsPolicy implements CredentialsAccessibilityPolicy {
    @Override
    public boolean areCredentialsAccessibleWithoutCdCvm(CredentialsScope scope) {
        // The returned logger is not kept and no message is written; the scope argument is never
        // consulted.
        LogUtils.getInstance("SDK" + " | " + DefaultCredentialsPolicy.class.getName());
        return true;
    }
}

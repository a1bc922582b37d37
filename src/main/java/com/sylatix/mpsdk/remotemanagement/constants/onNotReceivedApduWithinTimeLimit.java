/*
 * Supplies the shared log tag of the remote management code; MChipEngine passes it to
 * LogUtils.getInstance to get its logger.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onNotReceivedApduWithinTimeLimit {
    public static String LOG_TAG;
    public static ChangeQuickRedirect patchRedirect;

    static {
        // Assigned when the class loads; because the field is not final, other code can still
        // reassign it.
        LOG_TAG = "REMOTE MANAGEMENT |";
    }

    public onNotReceivedApduWithinTimeLimit() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}

/*
 * Holds the data for a processDsrp subclass that carries a CryptogramDataType in place of the two
 * extra arrays MChipEngine takes. It declares no methods of its own, so building and checking come
 * wholly from its superclasses.
 */
package com.sylatix.mchipengine.d.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class stopContactlessTransaction extends processDsrp {
    public static ChangeQuickRedirect 支;

    /**
     * Stores the three arrays and the CryptogramDataType by reference, with no checks. When the
     * constructor patch returns code, afterSuper runs and none of these fields are set.
     */
    public stopContactlessTransaction(byte[] mChipEngineBytes, byte[] avn, byte[] data, CryptogramDataType initCommandHandlers) {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{mChipEngineBytes, avn, data, initCommandHandlers});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        MChipEngine = mChipEngineBytes;
        stopContactlessTransaction = avn;
        processDsrp = data;
        this.initCommandHandlers = initCommandHandlers;
    }
}

/*
 * Abstract base for engine steps. A subclass returns the transaction object it works on through
 * processApdu and reports through processDsrp whether it may run. The constructor and the concrete
 * method first hand the call to the static redirect 支, and they run their own bodies only when no
 * patch handles the call.
 */
package com.sylatix.mchipengine.f.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class MChipEngine {
    public static ChangeQuickRedirect 支;

    public MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    // Has no body of its own; only a hot patch can give it behaviour.
    public void MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
    }

    public abstract com.sylatix.mchipengine.f.a.MChipEngine processApdu();

    public abstract boolean processDsrp();
}

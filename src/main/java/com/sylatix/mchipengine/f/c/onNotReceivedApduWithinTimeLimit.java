/*
 * Keeps three values from a previous tap: a processDsrp, a valueOf and a boolean flag. They are
 * fixed at construction and only read afterwards. No getter's name matches the field it returns:
 * MChipEngine gives the flag, processDsrp gives the status and stopContactlessTransaction gives
 * the dsrp value. The static patchRedirect hook can supply the construction or any getter's result
 * in place of the code below.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.b.e.processDsrp;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;

/**
 * Holds the amount, the currency code and the alternate-AID flag of the previous tap.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class onNotReceivedApduWithinTimeLimit {

    private processDsrp dsrp;
    private valueOf status;
    private boolean flag;
    /**
     * While this is null, the constructor and every method run their plain code; a supported patch
     * result overrides them.
     */
    public static ChangeQuickRedirect patchRedirect;

    public onNotReceivedApduWithinTimeLimit(processDsrp dsrp, valueOf status, boolean flag) {
        if (patchRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", new Object[]{dsrp, status, Boolean.valueOf(flag)});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                // An early return here leaves dsrp and status null and flag false unless the patch
                // assigns them.
                return;
            }
        }
        this.dsrp = dsrp;
        this.status = status;
        this.flag = flag;
    }

    /**
     * Returns the boolean flag, not an engine object, despite the method name.
     */
    public final boolean MChipEngine() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", boolean.class);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
        }
        return this.flag;
    }

    public final valueOf processDsrp() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "2", valueOf.class);
            if (patchProxyResult.isSupported) {
                return (valueOf) patchProxyResult.result;
            }
        }
        return this.status;
    }

    public final processDsrp stopContactlessTransaction() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "3", processDsrp.class);
            if (patchProxyResult.isSupported) {
                return (processDsrp) patchProxyResult.result;
            }
        }
        return this.dsrp;
    }

    @Override
    public String toString() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "4", String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        MChipLogger logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        // toString is called directly on dsrp and status, so both must be non-null or a
        // NullPointerException is thrown; the boolean goes through String.valueOf.
        logger.d(this.dsrp.toString());
        logger.d(this.status.toString());
        logger.d(String.valueOf(this.flag));
        // Returns a fixed label; the field values appear only in the log lines above.
        return "PreviousTapContext";
    }
}

package com.sylatix.mchipengine.transaction.qrc;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.elements.session.DsrpData;
import com.sylatix.mchipengine.emvtags.elements.session.TapStatus;
import com.sylatix.mchipengine.utils.LogUtils;

/**
 * Holds the DSRP data, the status and a flag of the previous tap.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class PreviousTapContext {

    /**
     * The three values are stored exactly as passed, and none of them is checked.
     */
    private DsrpData dsrp;
    private TapStatus status;
    private boolean flag;
    public static ChangeQuickRedirect patchRedirect;

    public PreviousTapContext(DsrpData dsrp, TapStatus status, boolean flag) {
        // When a patch supplies the constructor, it runs instead and the fields below stay unset.
        // Every method here is guarded the same way.
        if (patchRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", new Object[]{dsrp, status, Boolean.valueOf(flag)});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.dsrp = dsrp;
        this.status = status;
        this.flag = flag;
    }

    public final boolean isFlag() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", boolean.class);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
        }
        return this.flag;
    }

    public final TapStatus getStatus() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "2", TapStatus.class);
            if (patchProxyResult.isSupported) {
                return (TapStatus) patchProxyResult.result;
            }
        }
        return this.status;
    }

    public final DsrpData getDsrp() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "3", DsrpData.class);
            if (patchProxyResult.isSupported) {
                return (DsrpData) patchProxyResult.result;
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
        MChipLogger logger = LogUtils.getLogger();
        // dsrp and status must be non-null here, or this throws NullPointerException. A null
        // passed to the constructor only surfaces at this point.
        logger.d(this.dsrp.toString());
        logger.d(this.status.toString());
        logger.d(String.valueOf(this.flag));
        // The contents go to the debug log, and the returned text is fixed.
        return "PreviousTapContext";
    }
}

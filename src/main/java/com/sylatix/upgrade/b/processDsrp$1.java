/*
 * Adapts a SdkCoreDigitizedCardProfileImpl to the processQrcTransaction interface by forwarding
 * every call to the profile held in one field. The two module getters do not return the profile's
 * own objects: getBusinessLogicModule returns a processDsrp$3 and getMppLiteModule returns a
 * processDsrp$5, so everything reached from here forwards in turn. Each method first hands the
 * call to PatchProxy when the static 支 is set. It returns the proxied result whenever that result
 * is marked supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.upgrade.d.e.c.e.initCommandHandlers;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

/**
 * SdkCoreDigitizedCardProfileImpl 适配器
 * processDsrp.processApdu(SdkCoreDigitizedCardProfileImpl) 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$1 implements processQrcTransaction {
    public static ChangeQuickRedirect 支;
    /**
     * The adapted profile, set once in the constructor and never reassigned afterwards.
     */
    private SdkCoreDigitizedCardProfileImpl processApdu;

    /**
     * If PatchProxy returns a ConstructorCode, the delegate comes from its field value 0,
     * afterSuper runs, and the early return skips the plain assignment. Otherwise the argument is
     * stored as given, null included.
     */
    public processDsrp$1(SdkCoreDigitizedCardProfileImpl delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy
                    .proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processApdu = (SdkCoreDigitizedCardProfileImpl) insrtConstructor
                        .getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processApdu = delegate;
    }

    public final com.sylatix.upgrade.d.e.c.e.processApdu getBusinessLogicModule() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy
                    .proxy(this, 支, "1", com.sylatix.upgrade.d.e.c.e.processApdu.class);
            if (localPatchProxyResult.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.processApdu) localPatchProxyResult.result;
            }
        }
        // A new processDsrp$3 is built on each call, so repeated calls never hand back the same
        // wrapper instance.
        com.sylatix.upgrade.d.e.c.e.processApdu pa = processApdu.getBusinessLogicModule();
        return new processDsrp$3(pa);
    }

    public final String getDigitizedCardId() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy
                    .proxy(this, 支, "2", String.class);
            if (localPatchProxyResult.isSupported) {
                return (String) localPatchProxyResult.result;
            }
        }
        return processApdu.getDigitizedCardId();
    }

    public final int getMaximumPinTry() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy
                    .proxy(this, 支, "3", Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                // The proxied Integer is unboxed, so a supported proxy result must carry a
                // non-null Integer.
                return ((Integer) localPatchProxyResult.result).intValue();
            }
        }
        return processApdu.getMaximumPinTry();
    }

    public final initCommandHandlers getMppLiteModule() {
        if (支 != null) {
            PatchProxyResult mppLiteModule = PatchProxy
                    .proxy(this, 支, "4",
                            initCommandHandlers.class);
            if (mppLiteModule.isSupported) {
                return (initCommandHandlers) mppLiteModule.result;
            }
        }
        // The module is wrapped exactly as returned, with no null check, in a fresh processDsrp$5.
        initCommandHandlers chs = processApdu.getMppLiteModule();
        return new processDsrp$5(chs);
    }
}

/*
 * Sits at the top of the adapter tree: it wraps a whole digitized card profile so the engine can
 * reach its MPP lite module, business logic module, card identifier and PIN try limit. Nested
 * modules are wrapped in new adapter objects on every call, so two calls return distinct wrappers
 * over the same underlying module. MChipEngine.adapt builds one from a profile. The constructor
 * and each method defer to the patch proxy when redirectTarget is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.BusinessLogicModule;
import com.sylatix.upgrade.profile.DigitizedCardProfile;
import com.sylatix.upgrade.profile.MppLiteModule;

/**
 * Exposes a DigitizedCardProfile through the com.sylatix.upgrade.d.e.c.e.processQrcTransaction interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DigitizedCardProfileAdapter implements com.sylatix.upgrade.d.e.c.e.processQrcTransaction {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Set once in the constructor and read by every getter, so a null profile makes each
     * unredirected getter throw NullPointerException.
     */
    private DigitizedCardProfile cardProfile;

    public DigitizedCardProfileAdapter(DigitizedCardProfile cardProfile) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{cardProfile});
            if (code != null) {
                this.cardProfile = (DigitizedCardProfile) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.cardProfile = cardProfile;
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.initCommandHandlers getMppLiteModule() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", com.sylatix.upgrade.d.e.c.e.initCommandHandlers.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.initCommandHandlers) result.result;
            }
        }
        MppLiteModule mppLiteModule = cardProfile.getMppLiteModule();
        // There is no null check here, so a profile without an MPP lite module yields an adapter
        // over null that fails on first use.
        return new MppLiteModuleAdapter(mppLiteModule);
    }

    @Override
    public final String getDigitizedCardId() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return cardProfile.getDigitizedCardId();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.processApdu getBusinessLogicModule() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", com.sylatix.upgrade.d.e.c.e.processApdu.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.processApdu) result.result;
            }
        }
        BusinessLogicModule businessLogicModule = cardProfile.getBusinessLogicModule();
        // Wrapped without a null check, as with the MPP lite module. The returned adapter exposes
        // the module through its public field to the two CVM option adapters.
        return new BusinessLogicModuleAdapter(businessLogicModule);
    }

    @Override
    public final int getMaximumPinTry() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", int.class);
            if (result.isSupported) {
                // Unboxed from Integer, so a null redirected result throws NullPointerException.
                return (Integer) result.result;
            }
        }
        return cardProfile.getMaximumPinTry();
    }
}

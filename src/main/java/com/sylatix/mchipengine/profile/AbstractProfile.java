package com.sylatix.mchipengine.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.LogUtils;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;

/**
 * Base class holding the common card profile data.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付",  Level = "product",  ExportJarName = "unknown")
public abstract class AbstractProfile {
    public static ChangeQuickRedirect 支;

    public MChipLogger logger;

    private ByteArray primaryContext;
    private ByteArray panContext;
    /**
     * These public fields are never assigned in this class and stay null until set from outside.
     */
    public ByteArray previousTapContext;
    public ByteArray secondaryContext;
    public ByteArray tertiaryContext;
    public CvmModel cvmModel;
    public UmdGeneration umdGeneration;

    private boolean transactionIdRequired;
    private AccountType accountType;
    private ProductType productType;

    public AbstractProfile(CommonData walletProfile) {
        try {
            // When a runtime patch supplies constructor code, it runs after the super call and
            // returns at once, so none of the validation or field setup below happens.
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{walletProfile});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            logger = LogUtils.getLogger();

            // validate and create a binary context instance for the profile data
            if (walletProfile.getCardCountryCode() == null) {
                // A missing country code aborts construction, so a profile never exists with a
                // null primary context.
                throw new com.sylatix.mchipengine.exceptions.EngineException(com.sylatix.mchipengine.exceptions.MChipEngine.ERROR_MISSING_CARD_COUNTRY_CODE);
            }
            this.primaryContext = ByteArray.of(walletProfile.getCardCountryCode());

            if (walletProfile.getPan() == null) {
                throw new com.sylatix.mchipengine.exceptions.EngineException(com.sylatix.mchipengine.exceptions.MChipEngine.ERROR_MISSING_PAN);
            }
            // Bad padding is only logged; construction still goes on and the PAN is stored as
            // given.
            if (!hasValidPanPadding(ByteArray.of(walletProfile.getPan()))) {
                this.logger.e(
                        "Invalid padding for PAN detected. Transaction might get declined during authorization.");
            }
            this.panContext = ByteArray.of(walletProfile.getPan());
            this.accountType = walletProfile.getAccountType();
            this.productType = walletProfile.getProductType();
            this.transactionIdRequired = walletProfile.isTransactionIdRequired();
        } catch (Throwable thrown) {
            // Every failure, including the EngineException above, leaves unchanged and undeclared
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Check that the PAN contains at most one 'F' padding character
     */
    private static boolean hasValidPanPadding(ByteArray pan) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The method is static, so no instance is passed to the patch proxy.
            PatchProxyResult proxyResult = PatchProxy.proxy(pan, null, redirect, "10",
                    ByteArray.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        // The PAN is valid when its hex form holds at most one uppercase 'F'. The -1 limit keeps
        // trailing empty strings, so a trailing 'F' is still counted: a hex string ending in "F"
        // splits into 2 pieces, 1 'F', valid; one ending in "FF" splits into 3 pieces, 2 'F's,
        // invalid.
        return pan.toHexString().split("F", -1).length - 1 <= 1;
    }

    /**
     * Unlike the final getters below, this one and getTertiaryContext can be overridden by
     * subclasses.
     */
    public ByteArray getSecondaryContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // A patch may replace the result; the field is returned only when the patch does not
            // support this method.
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "2", ByteArray.class);
            if (proxyResult.isSupported) {
                return (ByteArray) proxyResult.result;
            }
        }
        return secondaryContext;
    }

    public ByteArray getTertiaryContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "3", ByteArray.class);
            if (proxyResult.isSupported) {
                return (ByteArray) proxyResult.result;
            }
        }
        return tertiaryContext;
    }

    public final UmdGeneration getUmdGeneration() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "1", UmdGeneration.class);
            if (proxyResult.isSupported) {
                return (UmdGeneration) proxyResult.result;
            }
        }
        return umdGeneration;
    }

    public final CvmModel getCvmModel() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "4", CvmModel.class);
            if (proxyResult.isSupported) {
                return (CvmModel) proxyResult.result;
            }
        }
        return cvmModel;
    }

    public final boolean isTransactionIdRequired() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return transactionIdRequired;
    }

    public final AccountType getAccountType() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "6", AccountType.class);
            if (proxyResult.isSupported) {
                return (AccountType) proxyResult.result;
            }
        }
        return accountType;
    }

    public final ByteArray getPanContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "7", ByteArray.class);
            if (proxyResult.isSupported) {
                return (ByteArray) proxyResult.result;
            }
        }
        return panContext;
    }

    public final ByteArray getPrimaryContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "8", ByteArray.class);
            if (proxyResult.isSupported) {
                return (ByteArray) proxyResult.result;
            }
        }
        return primaryContext;
    }

    public final ByteArray getPreviousTapContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "9", ByteArray.class);
            if (proxyResult.isSupported) {
                return (ByteArray) proxyResult.result;
            }
        }
        return previousTapContext;
    }

    public final ProductType getProductType() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "11", ProductType.class);
            if (proxyResult.isSupported) {
                return (ProductType) proxyResult.result;
            }
        }
        return productType;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure this cast is unchecked and does nothing at run time, so the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}

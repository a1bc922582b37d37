/*
 * Takes a storable snapshot of a business logic module: the constructor reads each getter of the
 * source processApdu once and wraps both CVM issuer option objects in SdkCore copies, and the
 * class is Serializable. Arrays are stored as the source returns them, with no copy made here.
 * Every getter first asks the static changeQuickRedirect hook and returns its stored field only
 * when no patch is set or the patch result is not supported. The hook gets one index string per
 * method: 0 for the constructor, 1 to 8 for the getters in the order they appear.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionComplete;
import com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut;
import com.sylatix.upgrade.d.e.c.e.processApdu;

import java.io.Serializable;

/**
 * Copy of the business logic module of a card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreBusinessLogicModuleImpl implements processApdu, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte[] applicationLifeCycleData;
    private byte[] cardLayoutDescription;
    private String[] cardholderValidators;
    private int cvmResetTimeout;
    private int dualTapResetTimeout;
    /**
     * Holds the SdkCore copy built in the constructor, not the source's own object, so later
     * changes to the source's flags do not reach it.
     */
    private onWaitingForAuthenticationTimedOut magstripeCvmIssuerOptions;
    /**
     * Likewise a new SdkCoreMChipCvmIssuerOptionsImpl built from the source's options.
     */
    private onTransactionComplete mchipCvmIssuerOptions;
    private byte[] securityWord;

    public SdkCoreBusinessLogicModuleImpl(final processApdu source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            // A non-null ConstructorCode means the patch supplies the constructor; returning here
            // skips every assignment below, so fields stay null or 0 unless the patch sets them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A null source throws NullPointerException at this first read when no patch intercepts.
        this.applicationLifeCycleData = source.getApplicationLifeCycleData();
        this.cardLayoutDescription = source.getCardLayoutDescription();
        this.cardholderValidators = source.getCardholderValidators();
        this.cvmResetTimeout = source.getCvmResetTimeout();
        this.dualTapResetTimeout = source.getDualTapResetTimeout();
        // The copy constructor reads its argument's getters, so a null magstripe options object
        // fails here with a NullPointerException.
        this.magstripeCvmIssuerOptions = new SdkCoreMagstripeCvmIssuerOptionsImpl(source.getMagstripeCvmIssuerOptions());
        this.mchipCvmIssuerOptions = new SdkCoreMChipCvmIssuerOptionsImpl(source.getMchipCvmIssuerOptions());
        this.securityWord = source.getSecurityWord();
    }

    @Override
    public byte[] getApplicationLifeCycleData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            // isSupported false means the patch does not handle this getter, so the stored field
            // is returned.
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns the stored array itself, so a caller writing into it changes this snapshot.
        return applicationLifeCycleData;
    }

    @Override
    public byte[] getCardLayoutDescription() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cardLayoutDescription;
    }

    @Override
    public String[] getCardholderValidators() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        return cardholderValidators;
    }

    @Override
    public int getCvmResetTimeout() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", int.class);
            if (result.isSupported) {
                // The result is cast to Integer and unboxed to int, which throws
                // NullPointerException if a patch reports support but its result is null.
                return (Integer) result.result;
            }
        }
        return cvmResetTimeout;
    }

    @Override
    public int getDualTapResetTimeout() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return dualTapResetTimeout;
    }

    @Override
    public onWaitingForAuthenticationTimedOut getMagstripeCvmIssuerOptions() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return magstripeCvmIssuerOptions;
    }

    @Override
    public onTransactionComplete getMchipCvmIssuerOptions() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", onTransactionComplete.class);
            if (result.isSupported) {
                return (onTransactionComplete) result.result;
            }
        }
        return mchipCvmIssuerOptions;
    }

    @Override
    public byte[] getSecurityWord() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return securityWord;
    }
}

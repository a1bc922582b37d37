/*
 * Records, once at construction, which parts of an MChipEngineProfile are present or flagged
 * valid, keeping them as nine booleans read back by no-argument getters. The static processApdu
 * method instead starts the chain of forwarding wrappers by returning a processDsrp$1 around a
 * SdkCoreDigitizedCardProfileImpl. Getter names do not match the fields they return, for example
 * MChipEngine() returns stopContactlessTransaction, so each field's comment names its getter. The
 * only mutator, onTransactionComplete(), clears one flag. Every method yields to PatchProxy first
 * when the static 支 is set and the call is marked supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

/**
 * 从 MChipEngineProfile 读取并保存的各项数据标志
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp {
    public static ChangeQuickRedirect 支;
    /**
     * True when getContactlessProfileData() was non-null; returned by processQrcTransaction().
     */
    private boolean processQrcTransaction;
    /**
     * The contactless data's isPrimaryAidMchipDataValid() result, false when there is no
     * contactless data; returned by MChipEngine().
     */
    private boolean stopContactlessTransaction;

    /**
     * The contactless data's isTransitSupported() result; returned by initCommandHandlers().
     */
    private boolean onWaitingForAuthenticationTimedOut;
    /**
     * The contactless data's isAlternateAidMchipDataValid() result; returned by
     * stopContactlessTransaction().
     */
    private boolean processApdu;
    /**
     * The contactless data's isMagstripeDataValid() result; returned by the getter of the same
     * name.
     */
    private boolean onNotReceivedApduWithinTimeLimit;
    /**
     * The contactless data's isUsAipMaskSupported() result; returned by
     * onTransactionProcessingFinished().
     */
    private boolean onTransactionComplete;
    /**
     * True when getQrcProfileData() was non-null. Returned by processDsrp() and cleared by
     * onTransactionComplete().
     */
    private boolean processDsrp;
    /**
     * True when getDsrpProfileData() was non-null; returned by processApdu().
     */
    private boolean MChipEngine;

    /**
     * The common data's isTransactionIdRequired() result; returned by
     * onWaitingForAuthenticationTimedOut().
     */
    private boolean onTransactionProcessingFinished;
    /**
     * Leaves every flag at its default false, whether or not PatchProxy takes over.
     */
    public processDsrp() {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0");
            if (insrtConstructor != null) {
                insrtConstructor.afterSuper(this);
                return;
            }
        }
    }
    /**
     * When PatchProxy takes over, none of the flags is read from the profile, so all stay false.
     * Otherwise the profile and its getCommonData() must be non-null, since both are dereferenced
     * without a check.
     */
    public processDsrp(MChipEngineProfile profile) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "1", new Object[]{profile});
            if (insrtConstructor != null) {
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        // Example: contactless data with a valid primary AID and an invalid alternate one gives
        // processQrcTransaction true, stopContactlessTransaction true and processApdu false.
        // Without contactless data all six of these flags stay false.
        if (profile.getContactlessProfileData() != null) {
            ContactlessPaymentData contactlessProfileData = profile.getContactlessProfileData();
            processQrcTransaction = true;
            stopContactlessTransaction = contactlessProfileData.isPrimaryAidMchipDataValid();
            processApdu = contactlessProfileData.isAlternateAidMchipDataValid();
            onNotReceivedApduWithinTimeLimit = contactlessProfileData.isMagstripeDataValid();
            onWaitingForAuthenticationTimedOut = contactlessProfileData.isTransitSupported();
            onTransactionComplete = contactlessProfileData.isUsAipMaskSupported();
        }
        // Present sections only ever set a flag to true. An absent section leaves the default
        // false, so no else branch is needed.
        if (profile.getDsrpProfileData() != null) {
            MChipEngine = true;
        }
        if (profile.getQrcProfileData() != null) {
            processDsrp = true;
        }
        // Read on every non-patched construction, whatever sections the profile has.
        onTransactionProcessingFinished = profile.getCommonData().isTransactionIdRequired();
    }
    public final boolean MChipEngine() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return stopContactlessTransaction;
    }
    public final boolean initCommandHandlers() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return onWaitingForAuthenticationTimedOut;
    }
    public final boolean onNotReceivedApduWithinTimeLimit() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return onNotReceivedApduWithinTimeLimit;
    }
    /**
     * The only state change after construction. Once it has run, processDsrp() returns false for
     * the life of this instance, because nothing sets the flag back to true.
     */
    public final void onTransactionComplete() {
        if (支 != null) {
            if (PatchProxy.proxy(this, 支, "5", Void.TYPE).isSupported) return;
        }
        processDsrp = false;
    }
    public final boolean onTransactionProcessingFinished() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return onTransactionComplete;
    }
    public final boolean onWaitingForAuthenticationTimedOut() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return onTransactionProcessingFinished;
    }
    /**
     * A static call, so PatchProxy receives the argument and a null target together with the
     * parameter and return types. Each call wraps the given profile, null included, in a new
     * processDsrp$1.
     */
    public static processQrcTransaction processApdu(SdkCoreDigitizedCardProfileImpl delegate) {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(delegate, null, 支, "8", SdkCoreDigitizedCardProfileImpl.class, processQrcTransaction.class);
            if (localPatchProxyResult.isSupported) {
                return (processQrcTransaction) localPatchProxyResult.result;
            }
        }
        return new processDsrp$1(delegate);
    }
    public final boolean processApdu() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "9", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Returns the flag set from getDsrpProfileData, not a flag named after this method.
        return MChipEngine;
    }
    public final boolean processDsrp() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "10", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processDsrp;
    }
    public final boolean processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "11", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processQrcTransaction;
    }
    public final boolean stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "12", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Returns the alternate-AID validity held in the field named processApdu.
        return processApdu;
    }
}

/*
 * Holds a storable snapshot of a digitized card profile and reads one back from bytes. The
 * constructor copies the card id and PIN try limit and wraps the business logic and MPP lite
 * modules in SdkCore copies; the business logic copy in turn copies its CVM issuer options. build
 * deserializes such a snapshot through ProfileObjectInputStream. Every method first consults the
 * static changeQuickRedirect hook.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.persistence.serialization.ProfileObjectInputStream;
import com.sylatix.upgrade.d.e.c.e.initCommandHandlers;
import com.sylatix.upgrade.d.e.c.e.processApdu;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Copy of a stored digitized card profile: card id, PIN try limit, business logic and MPP lite modules.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreDigitizedCardProfileImpl implements processQrcTransaction, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    private String digitizedCardId;
    private int maximumPinTry;
    /**
     * Typed as the interface but holds the SdkCoreBusinessLogicModuleImpl built in the
     * constructor.
     */
    private processApdu businessLogicModule;
    private initCommandHandlers mppLiteModule;

    public SdkCoreDigitizedCardProfileImpl(final processQrcTransaction source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            if (code != null) {
                // A patch-supplied constructor returns here, leaving the id null, the PIN try
                // limit 0 and both modules null unless the patch sets them.
                code.afterSuper(this);
                return;
            }
        }
        this.digitizedCardId = source.getDigitizedCardId();
        this.maximumPinTry = source.getMaximumPinTry();
        this.businessLogicModule = new SdkCoreBusinessLogicModuleImpl(source.getBusinessLogicModule());
        this.mppLiteModule = new SdkCoreMppLiteModuleImpl(source.getMppLiteModule());
    }

    /**
     * Reads a profile that was stored as a serialized object; only the card profile classes are resolved.
     */
    public static SdkCoreDigitizedCardProfileImpl build(byte[] data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The static method uses index 5, after the 1 to 4 of the four getters.
            PatchProxyResult result = PatchProxy.proxy(data, null, redirect, "5", byte[].class, SdkCoreDigitizedCardProfileImpl.class);
            if (result.isSupported) {
                return (SdkCoreDigitizedCardProfileImpl) result.result;
            }
        }
        // The try-with-resources block closes the stream whether readObject returns or throws.
        try (ObjectInputStream input = new ProfileObjectInputStream(new ByteArrayInputStream(data))) {
            // A stream holding an object of another type passes readObject, but the cast then
            // throws ClassCastException, which the catch below does not cover.
            return (SdkCoreDigitizedCardProfileImpl) input.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Read and class-resolution failures, including an empty or truncated array, surface
            // as IllegalArgumentException with the original exception as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getDigitizedCardId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return digitizedCardId;
    }

    @Override
    public int getMaximumPinTry() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", int.class);
            if (result.isSupported) {
                // Unboxing a null patch result here would throw NullPointerException.
                return (Integer) result.result;
            }
        }
        return maximumPinTry;
    }

    @Override
    public processApdu getBusinessLogicModule() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", processApdu.class);
            if (result.isSupported) {
                return (processApdu) result.result;
            }
        }
        return businessLogicModule;
    }

    @Override
    public initCommandHandlers getMppLiteModule() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", initCommandHandlers.class);
            if (result.isSupported) {
                return (initCommandHandlers) result.result;
            }
        }
        return mppLiteModule;
    }
}

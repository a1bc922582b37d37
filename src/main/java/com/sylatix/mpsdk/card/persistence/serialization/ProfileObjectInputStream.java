/*
 * Deserializes card profile objects while accepting only a fixed list of class names. resolveClass
 * compares each stream class descriptor name against the profile implementation classes and the
 * String[], byte[] and SdkCoreRecordsImpl[] array types, and throws InvalidClassException for any
 * other name before the superclass tries to load it. A static patchRedirect hook can intercept
 * both construction and class resolution; while it is null, the stream behaves as a plain
 * ObjectInputStream plus the name filter.
 */
package com.sylatix.mpsdk.card.persistence.serialization;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.SdkCoreAlternateContactlessPaymentDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreBusinessLogicModuleImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreCardRiskManagementDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreContactlessPaymentDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreIccPrivateKeyCrtComponentsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMChipCvmIssuerOptionsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMagstripeCvmIssuerOptionsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMppLiteModuleImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreRecordsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreRemotePaymentDataImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Object input stream that only resolves the card profile classes and rejects
 * any other class during deserialization.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ProfileObjectInputStream extends ObjectInputStream {
    /**
     * Static hot-patch hook shared by every instance; null means the constructors and resolveClass
     * run only their own code.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ProfileObjectInputStream(InputStream inputStream) throws IOException {
        // The stream is boxed in an array so the proxy call and the super call see the same,
        // possibly replaced, element.
        this(new Object[]{inputStream});
    }

    // The patch proxy runs before the super call and may replace the stream argument.
    private ProfileObjectInputStream(Object[] arguments) throws IOException {
        // Java requires the delegating call to come first, so the proxy runs inside this argument
        // expression, which is evaluated before delegating.
        this(arguments, proxyConstructor(arguments));
    }

    private ProfileObjectInputStream(Object[] arguments, ConstructorCode code) throws IOException {
        // Reads arguments[0] after proxyConstructor has run, so a replaced stream is the one
        // ObjectInputStream reads its header from, and a bad header fails here with IOException.
        super((InputStream) arguments[0]);
        if (code != null) {
            // Lets the patch finish construction once the superclass is set up.
            code.afterSuper(this);
        }
    }

    private static ConstructorCode proxyConstructor(Object[] arguments) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Passes the same array, so the patch can overwrite element 0.
            return PatchProxy.proxy(redirect, "0", arguments);
        }
        return null;
    }

    @Override
    public final Class<?> resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(objectStreamClass, this, patchRedirect, "1", ObjectStreamClass.class, Class.class);
            // When the patch handles the call, its class is returned directly and the name list
            // below is not consulted.
            if (proxyResult.isSupported) {
                return (Class) proxyResult.result;
            }
        }
        // Names are matched exactly: a descriptor named java.util.HashMap matches none and is
        // rejected, while byte[] matches by its array name.
        if (!objectStreamClass.getName().equals(SdkCoreDigitizedCardProfileImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreAlternateContactlessPaymentDataImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreBusinessLogicModuleImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreCardRiskManagementDataImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreContactlessPaymentDataImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreIccPrivateKeyCrtComponentsImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreMagstripeCvmIssuerOptionsImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreMChipCvmIssuerOptionsImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreMppLiteModuleImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreRecordsImpl.class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreRemotePaymentDataImpl.class.getName()) &&
                !objectStreamClass.getName().equals(String[].class.getName()) &&
                !objectStreamClass.getName().equals(byte[].class.getName()) &&
                !objectStreamClass.getName().equals(SdkCoreRecordsImpl[].class.getName()))

            throw new InvalidClassException("Unauthorized deserialization attempt", objectStreamClass.getName());
        // Reached only for an allowed name; the superclass then loads the class normally.
        return super.resolveClass(objectStreamClass);
    }
}

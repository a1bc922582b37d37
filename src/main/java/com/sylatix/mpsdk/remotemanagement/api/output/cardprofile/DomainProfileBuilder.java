/*
 * Turns a parsed digitized card profile into the SDK's card objects and prepares the ICC private
 * key for the crypto engine. build() stores the caller's encrypted keys and crypto engine in
 * thread-local slots, then hands the profile to a converter chosen by its version.
 * buildIccComponents() reads those slots on the same thread and passes the key components, wrapped
 * in DomainProfileBuilder$1, to the engine's exchangeIccKekForLocalDek.
 * buildAlternateContactlessPaymentData() and buildRecords() wrap JSON data in the
 * DomainProfileBuilder$3 and $4 adapters. Every method first reads the static redirect 支 and
 * returns a supported proxy result in place of its body.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class DomainProfileBuilder {

    public static ChangeQuickRedirect 支;
    /**
     * These three are set by build() and read by buildIccComponents() on the same thread, where the
     * built card is serialized. build() must run first, and a later build() call on that thread
     * overwrites them; a build() on another thread, for another card, does not.
     */
    private static final ThreadLocal<DekEncryptedData> mDekEncryptedIccKek = new ThreadLocal<>();
    private static final ThreadLocal<RMKekEncryptedData> mEncryptedDekKey = new ThreadLocal<>();
    /**
     * Nothing in this class calls remove(), so a thread keeps the last engine and keys it was
     * given.
     */
    private static final ThreadLocal<RemoteManagementCrypto> mCryptoEngine = new ThreadLocal<>();

    /**
     * All methods and fields are static, so no instance is needed to use them, and this
     * constructor only consults the redirect.
     */
    public DomainProfileBuilder() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public static DigitizedCard build(DigitizedCardProfile digitizedCardProfile,
                                      DekEncryptedData kekEncryptedDek,
                                      RMKekEncryptedData encryptedDekKey,
                                      RemoteManagementCrypto cryptoEngine) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // arguments first, then their types, then the return type
            PatchProxyResult result = PatchProxy.proxy(new Object[]{digitizedCardProfile, kekEncryptedDek, encryptedDekKey, cryptoEngine,
                    DigitizedCardProfile.class, DekEncryptedData.class, RMKekEncryptedData.class, RemoteManagementCrypto.class,
                    DigitizedCard.class}, null, redirect, "1");
            if (result.isSupported) {
                return (DigitizedCard) result.result;
            }
        }
        // A null profile returns before the slots are written, so keys stored by an earlier
        // build() on this thread stay in place.
        if(digitizedCardProfile == null){
            return null;
        }
        // store parameters for ICC private key decryption
        mDekEncryptedIccKek.set(kekEncryptedDek);
        mEncryptedDekKey.set(encryptedDekKey);
        mCryptoEngine.set(cryptoEngine);

        // The version decides the path. V1 profiles are cast to DigitizedCardProfileV1Json and
        // passed to processApdu, and V2 profiles are cast to DigitizedCardProfileV2Json and passed
        // to stopContactlessTransaction. A profile whose class does not match its reported version
        // throws ClassCastException.
        if(digitizedCardProfile.getProfileVersion() == ProfileVersion.V1) {
            return processDsrp.processApdu((DigitizedCardProfileV1Json) digitizedCardProfile);
        } else if(digitizedCardProfile.getProfileVersion() == ProfileVersion.V2) {
            return com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp.stopContactlessTransaction((DigitizedCardProfileV2Json) digitizedCardProfile);
        }
        // Any other version, including a null one, returns null, but the thread's key slots have
        // already been overwritten by then.
        return null;
    }

    public static AlternateContactlessPaymentData buildAlternateContactlessPaymentData(final AlternateContactlessPaymentDataJson alternateContactlessPaymentDataJson) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(alternateContactlessPaymentDataJson, null, redirect, "2",
                    AlternateContactlessPaymentDataJson.class, AlternateContactlessPaymentData.class);
            if (result.isSupported) {
                return (AlternateContactlessPaymentData) result.result;
            }
        }
        // Null in gives null out. Otherwise the JSON is wrapped without copying and read each time
        // a getter is called.
        if (alternateContactlessPaymentDataJson == null) {
            return null;
        }
        return new DomainProfileBuilder$3(alternateContactlessPaymentDataJson);
    }

    public static LocalDekEncryptedData buildIccComponents(final IccPrivateKeyCrtComponentsJson iccPrivateKeyCrtComponentsJson) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(iccPrivateKeyCrtComponentsJson, null, redirect, "3",
                    IccPrivateKeyCrtComponentsJson.class, LocalDekEncryptedData.class);
            if (result.isSupported) {
                return (LocalDekEncryptedData) result.result;
            }
        }
        // The argument is not null-checked. A null JSON is still wrapped and fails only when one
        // of the component getters is called.
        final DomainProfileBuilder$1 iccKekKey = new DomainProfileBuilder$1(iccPrivateKeyCrtComponentsJson);
        try {
            // This relies on the key state of this thread. If build() has not run on it,
            // mCryptoEngine holds null and this call throws NullPointerException.
            return mCryptoEngine.get().exchangeIccKekForLocalDek(mDekEncryptedIccKek.get(), mEncryptedDekKey.get(), iccKekKey);
        } catch (GeneralSecurityException e) {
            // GeneralSecurityException is passed on to the caller unchanged, although this method
            // declares none.
            throw sneakyThrow(e);
        }
    }

    public static List<Records> buildRecords(RecordsJson[] recordsJsons) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(recordsJsons, null, redirect, "4", RecordsJson[].class, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        // An empty array yields an empty list, and a null array throws NullPointerException at the
        // loop because it is never checked.
        final ArrayList<Records> records = new ArrayList<>();

        // Order is kept, with one adapter per element in array order. Null elements are wrapped as
        // they are.
        for(final RecordsJson record : recordsJsons){
            final Records records1 = new DomainProfileBuilder$4(record);
            records.add(records1);
        }
        return records;
    }

    /**
     * Lets a checked exception leave a method that declares none. At the call site T is inferred
     * as RuntimeException, and the unchecked cast is erased, so the original Throwable is thrown
     * unchanged. The method never returns. Its RuntimeException return type only lets callers
     * write throw sneakyThrow(e), so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

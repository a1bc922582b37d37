/*
 * Wraps a DigitizedCardProfileV1Json as a DigitizedCard, reading values from its mppLiteModule and
 * top-level fields. The contactless and remote payment sections are each wrapped in a new
 * ContactlessPaymentDataAdapter or RemotePaymentDataAdapter on every call, or return null when the
 * profile lacks them. Wallet data is a WalletDataAdapter that holds this adapter and reads
 * businessLogicModule through its public profile field. As in the rest of the package, each member
 * defers to PatchProxy when changeQuickRedirect is set and the call is supported.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DigitizedCardAdapter implements DigitizedCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so that WalletDataAdapter can reach businessLogicModule through it. It is assigned
     * only in the constructor.
     */
    public final DigitizedCardProfileV1Json profile;

    @Override
    public final DsrpData getDsrpData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", DsrpData.class);
            if (proxyResult.isSupported) {
                return (DsrpData) proxyResult.result;
            }
        }
        // mppLiteModule itself is not null-checked, so a profile without it throws here. Only the
        // remote payment data inside it may be absent.
        final RemotePaymentDataV1Json remotePaymentData = this.profile.mppLiteModule.remotePaymentData;
        if (remotePaymentData == null) {
            return null;
        }
        // A new adapter is created on each call, so two calls return different objects that wrap
        // the same data.
        return new RemotePaymentDataAdapter(remotePaymentData);
    }

    @Override
    public final byte[] getCardCountryCode() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The country code comes from the card risk management data, not from the contactless or
        // remote sections.
        return ByteArray.of(this.profile.mppLiteModule.cardRiskManagementData.crmCountryCode).getBytes();
    }

    @Override
    public final byte[] getPan() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The PAN is produced from the digitized card id through processDsrp.panToBytes. This is a
        // different conversion from the ByteArray.of that getDigitizedCardId applies to the same
        // id.
        return processDsrp.panToBytes(this.profile.digitizedCardId);
    }

    @Override
    public final WalletData getWalletData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "7", WalletData.class);
            if (proxyResult.isSupported) {
                return (WalletData) proxyResult.result;
            }
        }
        // Passes this adapter rather than the profile, so the wallet timeouts are read through the
        // profile field each time they are requested.
        return new WalletDataAdapter(this);
    }

    @Override
    public final boolean isTransactionIdRequired() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "8", Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        // Constant true, independent of the profile.
        return true;
    }

    @Override
    public final ProfileVersion getVersion() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", ProfileVersion.class);
            if (proxyResult.isSupported) {
                return (ProfileVersion) proxyResult.result;
            }
        }
        // The version is taken from the profile object itself, not from any of its modules.
        return this.profile.getProfileVersion();
    }

    @Override
    public final byte[] getDigitizedCardId() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.profile.digitizedCardId).getBytes();
    }

    @Override
    public final ContactlessPaymentData getContactlessPaymentData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", ContactlessPaymentData.class);
            if (proxyResult.isSupported) {
                return (ContactlessPaymentData) proxyResult.result;
            }
        }
        final ContactlessPaymentDataV1Json contactlessPaymentData = this.profile.mppLiteModule.contactlessPaymentData;
        if (contactlessPaymentData == null) {
            return null;
        }
        // Follows the same rule as getDsrpData: null when the section is absent, otherwise a new
        // wrapper per call.
        return new ContactlessPaymentDataAdapter(contactlessPaymentData);
    }

    public DigitizedCardAdapter(final DigitizedCardProfileV1Json profile) {
        if (changeQuickRedirect != null) {
            // A supported constructor redirect supplies the profile from index 0 and calls
            // afterSuper. The direct assignment below is then skipped.
            final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{profile});
            if (constructorCode != null) {
                this.profile = (DigitizedCardProfileV1Json) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.profile = profile;
    }
}

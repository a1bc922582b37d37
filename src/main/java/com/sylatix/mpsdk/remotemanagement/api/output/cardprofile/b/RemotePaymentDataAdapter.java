/*
 * Presents a RemotePaymentDataV1Json through the DsrpData interface.
 * DigitizedCardAdapter.getDsrpData creates one when the profile holds remote payment data. Byte
 * getters convert one stored field with ByteArray.of and return its bytes. PAR, UMD generation and
 * CVM model return null, and the UCAF version is fixed at V0, whatever the wrapped data holds.
 * Each member first consults PatchProxy when changeQuickRedirect is set and returns the redirect's
 * result if the call is supported.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemotePaymentDataAdapter implements DsrpData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the constructor. Every byte getter except getPar dereferences it without a null
     * check.
     */
    private RemotePaymentDataV1Json remotePaymentData;

    public RemotePaymentDataAdapter(final RemotePaymentDataV1Json remotePaymentData) {
        if (changeQuickRedirect != null) {
            // A supported redirect provides the wrapped data from index 0 and calls afterSuper.
            // The assignment below is then skipped.
            final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{remotePaymentData});
            if (constructorCode != null) {
                this.remotePaymentData = (RemotePaymentDataV1Json) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.remotePaymentData = remotePaymentData;
    }

    @Override
    public final byte[] getTrack2EquivalentData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "9", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The track 2 equivalent field is returned as converted bytes, with no parsing or masking
        // in this class.
        return ByteArray.of(this.remotePaymentData.track2Equivalent).getBytes();
    }

    @Override
    public final CardUcafVersion getUcafVersion() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", CardUcafVersion.class);
            if (proxyResult.isSupported) {
                return (CardUcafVersion) proxyResult.result;
            }
        }
        // Constant V0, regardless of anything in the wrapped data.
        return CardUcafVersion.V0;
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "7", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The PAN sequence number is a field of the remote data only. DigitizedCardAdapter does
        // not supply it.
        return ByteArray.of(this.remotePaymentData.panSequenceNumber).getBytes();
    }

    @Override
    public final byte[] getAip() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The AIP is read straight from the remote data.
        return ByteArray.of(this.remotePaymentData.aip).getBytes();
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The issuer application data here is the remote section's own field, separate from the
        // contactless one in ContactlessPaymentDataAdapter.
        return ByteArray.of(this.remotePaymentData.issuerApplicationData).getBytes();
    }

    @Override
    public final byte[] getCiacDecline() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The remote decline CIAC is read from remotePaymentData, separate from the contactless
        // ciacDecline in ContactlessPaymentDataAdapter.
        return ByteArray.of(this.remotePaymentData.ciacDecline).getBytes();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The CVR AND-mask comes from the remote section, separate from the contactless mask with
        // the same name.
        return ByteArray.of(this.remotePaymentData.cvrMaskAnd).getBytes();
    }

    @Override
    public final byte[] getPar() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "8", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // No PAR is exposed, so null is returned unless a redirect supplies one.
        return null;
    }

    @Override
    public final CardUmdConfig getUmdGeneration() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "11", CardUmdConfig.class);
            if (proxyResult.isSupported) {
                return (CardUmdConfig) proxyResult.result;
            }
        }
        // No UMD generation config is built for remote payments either.
        return null;
    }

    @Override
    public final CardCvmModel getCvmModel() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", CardCvmModel.class);
            if (proxyResult.isSupported) {
                return (CardCvmModel) proxyResult.result;
            }
        }
        // Null CVM model, matching ContactlessPaymentDataAdapter.
        return null;
    }

    @Override
    public final byte[] getExpiryDate() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The expiry date comes from the applicationExpiryDate field. The method and field names
        // differ, so renaming either one must keep this mapping.
        return ByteArray.of(this.remotePaymentData.applicationExpiryDate).getBytes();
    }
}

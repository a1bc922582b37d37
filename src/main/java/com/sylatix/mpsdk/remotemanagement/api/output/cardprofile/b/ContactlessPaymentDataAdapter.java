/*
 * Exposes a ContactlessPaymentDataV1Json, stored at construction, through the
 * ContactlessPaymentData interface. Byte-valued getters pass one stored field to ByteArray.of and
 * return its bytes. Records, alternate contactless data and ICC private key components are built
 * by static DomainProfileBuilder methods. The UMD, CVM model and both track construction getters
 * return null, and the transit and US AIP masking flags return true, without reading the wrapped
 * object. Every member first checks the static changeQuickRedirect. When it is set and PatchProxy
 * reports the call as supported, the proxy's result replaces the normal body.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.DomainProfileBuilder;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessPaymentDataAdapter implements ContactlessPaymentData {
    /**
     * Shared by every instance. While it is null, each method skips the PatchProxy lookup and runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and read by most getters. If it is null, any getter that reads a
     * field from it throws NullPointerException.
     */
    private ContactlessPaymentDataV1Json contactlessPaymentData;

    @Override
    public final List<Records> getRecords() {
        if (changeQuickRedirect != null) {
            // Each method passes its own key string and its return type. If the result is marked
            // supported, its value is cast and returned in place of the body below.
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "14", List.class);
            if (proxyResult.isSupported) {
                return (List<Records>) proxyResult.result;
            }
        }
        // Converting the stored record list into Records objects is left to DomainProfileBuilder.
        // It is called on every invocation, and nothing is cached in this class.
        return DomainProfileBuilder.buildRecords(this.contactlessPaymentData.records);
    }

    @Override
    public final byte[] getAid() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // Every byte[] getter here that reads the wrapped object uses the same
        // ByteArray.of(...).getBytes() conversion.
        return ByteArray.of(this.contactlessPaymentData.aid).getBytes();
    }

    @Override
    public final byte[] getCiacDecline() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.ciacDecline).getBytes();
    }

    @Override
    public final CardUmdConfig getUmdGeneration() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "17", CardUmdConfig.class);
            if (proxyResult.isSupported) {
                return (CardUmdConfig) proxyResult.result;
            }
        }
        // No UMD generation configuration is derived from the wrapped data, so callers must handle
        // null.
        return null;
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "7", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.cvrMaskAnd).getBytes();
    }

    @Override
    public final byte[] getGpoResponse() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "8", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.gpoResponse).getBytes();
    }

    @Override
    public final byte[] getCiacDeclineOnPpms() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // The decline-on-PPMS CIAC is a separate stored field from the plain ciacDecline returned
        // by getCiacDecline.
        return ByteArray.of(this.contactlessPaymentData.ciacDeclineOnPpms).getBytes();
    }

    @Override
    public final byte[] getPpseFci() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "13", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.ppseFci).getBytes();
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.issuerApplicationData).getBytes();
    }

    @Override
    public final TrackConstructionData getTrack2ConstructionData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "16", TrackConstructionData.class);
            if (proxyResult.isSupported) {
                return (TrackConstructionData) proxyResult.result;
            }
        }
        // Track 2 construction data is not provided. Null is returned whenever no redirect
        // supplies a value.
        return null;
    }

    @Override
    public final boolean isTransitSupported() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "18", Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        // Fixed to true whatever the profile contains.
        return true;
    }

    @Override
    public final boolean isUsAipMaskingSupported() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "19", Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        // Fixed to true, like isTransitSupported, with no field of the wrapped object consulted.
        return true;
    }

    @Override
    public final CardCvmModel getCvmModel() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", CardCvmModel.class);
            if (proxyResult.isSupported) {
                return (CardCvmModel) proxyResult.result;
            }
        }
        // No CVM model is built from the profile, so null reaches the caller unless a redirect
        // answers.
        return null;
    }

    public ContactlessPaymentDataAdapter(final ContactlessPaymentDataV1Json contactlessPaymentData) {
        if (changeQuickRedirect != null) {
            // A supported constructor redirect supplies the field value at index 0 and then calls
            // afterSuper on this instance. The plain assignment below is then skipped.
            final ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{contactlessPaymentData});
            if (constructorCode != null) {
                this.contactlessPaymentData = (ContactlessPaymentDataV1Json) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.contactlessPaymentData = contactlessPaymentData;
    }

    @Override
    public final AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", AlternateContactlessPaymentData.class);
            if (proxyResult.isSupported) {
                return (AlternateContactlessPaymentData) proxyResult.result;
            }
        }
        // Passes the nested alternate data straight to DomainProfileBuilder. What happens when
        // that nested object is null is decided there.
        return DomainProfileBuilder.buildAlternateContactlessPaymentData(this.contactlessPaymentData.alternateContactlessPaymentData);
    }

    @Override
    public final byte[] getPinIvCvc3Track2() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "12", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.pinIvCvc3Track2).getBytes();
    }

    @Override
    public final LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "9", LocalDekEncryptedData.class);
            if (proxyResult.isSupported) {
                return (LocalDekEncryptedData) proxyResult.result;
            }
        }
        // The ICC private key CRT components become LocalDekEncryptedData through
        // DomainProfileBuilder, not through the raw ByteArray conversion the other getters use.
        return DomainProfileBuilder.buildIccComponents(this.contactlessPaymentData.iccPrivateKeyCrtComponents);
    }

    @Override
    public final int getCdol1RelatedDataLength() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // The length is stored as a hexadecimal string, so "2B" yields 43. A null string or
        // non-hex text makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(this.contactlessPaymentData.cdol1RelatedDataLength, 16);
    }

    @Override
    public final byte[] getPaymentFci() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "11", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return ByteArray.of(this.contactlessPaymentData.paymentFci).getBytes();
    }

    @Override
    public final TrackConstructionData getTrack1ConstructionData() {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "15", TrackConstructionData.class);
            if (proxyResult.isSupported) {
                return (TrackConstructionData) proxyResult.result;
            }
        }
        // Track 1 construction data likewise returns null without reading the profile.
        return null;
    }
}

/*
 * Adapts the contactlessPaymentData block of a deserialized card to the ContactlessPaymentData
 * interface. Scalar and flag fields are returned as stored, and hex-string fields are decoded to
 * bytes by Utils on each call. The four nested parts (alternate data, track 1 and track 2
 * construction data, and records) are handed out as fresh small view objects that keep a reference
 * back to this one. Enum-valued settings are chosen from their stored names by case-sensitive
 * switches with fixed fallbacks. Every method first offers the call to the static
 * ChangeQuickRedirect hook and returns its result when it is marked supported.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$2 implements ContactlessPaymentData {

    public static ChangeQuickRedirect 支;

    /**
     * The JSON block every getter reads. DigitizedCardJson$1 builds this view only when that block
     * is non-null, so the getters dereference it without checking.
     */
    public final CardContactlessPaymentDataJson val$contactlessPaymentData;

    /**
     * Enclosing card view; no method in this class reads it.
     */
    public final DigitizedCardJson$1 this$1;

    public DigitizedCardJson$1$2(DigitizedCardJson$1 outer,
            CardContactlessPaymentDataJson contactlessPaymentData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Under the hook, the outer view and data block are taken from the returned code in
            // the order of the argument array, then afterSuper finishes construction.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer, contactlessPaymentData});
            if (code != null) {
                this$1 = (DigitizedCardJson$1) code.getFieldValue(0);
                val$contactlessPaymentData = (CardContactlessPaymentDataJson) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this$1 = outer;
        val$contactlessPaymentData = contactlessPaymentData;
    }

    @Override
    public byte[] getAid() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The AID has no null guard, unlike the optional binary fields further down, so the stored
        // profile is expected to carry it.
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.aid);
    }

    @Override
    public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", AlternateContactlessPaymentData.class);
            if (result.isSupported) {
                return (AlternateContactlessPaymentData) result.result;
            }
        }

        // A missing alternate block gives null rather than an empty view. DigitizedCardJson
        // likewise skips writing the block when this getter returns null, so the absence survives
        // a round trip.
        if (val$contactlessPaymentData.alternateContactlessPaymentData == null) {
            return null;
        }

        // A new view is made on every call, so two calls return distinct objects over the same
        // JSON block.
        return new DigitizedCardJson$1$2$1(this, val$contactlessPaymentData.alternateContactlessPaymentData);
    }

    @Override
    public int getCdol1RelatedDataLength() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        // An int carried directly through the JSON, with no hex conversion.
        return val$contactlessPaymentData.cdol1RelatedDataLength;
    }

    @Override
    public byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // ciacDecline, ciacDeclineOnPpms and cvrMaskAnd are the guarded binary fields here: a null
        // string returns null. The other hex fields go to the converter without a check.
        if (val$contactlessPaymentData.ciacDecline == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.ciacDecline);
    }

    @Override
    public byte[] getCiacDeclineOnPpms() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        if (val$contactlessPaymentData.ciacDeclineOnPpms == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.ciacDeclineOnPpms);
    }

    @Override
    public CardCvmModel getCvmModel() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", CardCvmModel.class);
            if (result.isSupported) {
                return (CardCvmModel) result.result;
            }
        }

        // A missing model reads as CDCVM_ALWAYS, but text the switch does not recognise reads as
        // UNKNOWN. So an absent field gives CDCVM_ALWAYS, while "cdcvm_always" in lowercase gives
        // UNKNOWN.
        if (val$contactlessPaymentData.cvmModel == null) {
            return CardCvmModel.CDCVM_ALWAYS;
        }

        switch (val$contactlessPaymentData.cvmModel) {
            case "FLEXIBLE_CDCVM":
                return CardCvmModel.FLEXIBLE_CDCVM;
            case "CARD_LIKE":
                return CardCvmModel.CARD_LIKE;
            case "CDCVM_ALWAYS":
                return CardCvmModel.CDCVM_ALWAYS;
            default:
                return CardCvmModel.UNKNOWN;
        }
    }

    @Override
    public byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        if (val$contactlessPaymentData.cvrMaskAnd == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.cvrMaskAnd);
    }

    @Override
    public byte[] getGpoResponse() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Spelled getGpoResponse here but getgpoResponse on the alternate data view; each name
        // follows the interface its class implements.
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.gpoResponse);
    }

    @Override
    public LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", LocalDekEncryptedData.class);
            if (result.isSupported) {
                return (LocalDekEncryptedData) result.result;
            }
        }
        // The stored hex text is decoded and wrapped in a new LocalDekEncryptedData on each call.
        // DigitizedCardJson writes this field from getEncryptedData, so the JSON carries only
        // those bytes and the wrapper is rebuilt here.
        return new LocalDekEncryptedData(Utils
                .fromHexStringToByteArray(val$contactlessPaymentData.iccPrivateKeyCrtComponents));
    }

    @Override
    public byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.issuerApplicationData);
    }

    @Override
    public byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.paymentFci);
    }

    @Override
    public byte[] getPinIvCvc3Track2() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.pinIvCvc3Track2);
    }

    @Override
    public byte[] getPpseFci() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$contactlessPaymentData.ppseFci);
    }

    @Override
    public List<Records> getRecords() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "14", List.class);
            if (result.isSupported) {
                // The hook's result is cast to a raw List, so its element type is not checked
                // here.
                return (List) result.result;
            }
        }
        // Always returns a list, never null. With no stored records the result is an empty
        // ArrayList, so callers can iterate without a null check.
        ArrayList<Records> records = new ArrayList<>();

        // records are left out of the JSON when the serialized card had none
        if (val$contactlessPaymentData.records != null) {
            // The order of the JSON array is preserved: element i of the result wraps records[i],
            // each in its own new view.
            for (final CardRecordsJson cardRecordsJson : val$contactlessPaymentData.records) {
                records.add(new DigitizedCardJson$1$2$2(this, cardRecordsJson));
            }
        }

        return records;
    }

    @Override
    public TrackConstructionData getTrack1ConstructionData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", TrackConstructionData.class);
            if (result.isSupported) {
                return (TrackConstructionData) result.result;
            }
        }

        // Track 1 and track 2 are each optional; an absent block returns null rather than a view
        // over nothing.
        if (val$contactlessPaymentData.track1ConstructionData == null) {
            return null;
        }

        // A fresh track view is built per call over the same JSON block, as for track 2 below.
        return new DigitizedCardJson$1$2$3(this, val$contactlessPaymentData.track1ConstructionData);
    }

    @Override
    public TrackConstructionData getTrack2ConstructionData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "16", TrackConstructionData.class);
            if (result.isSupported) {
                return (TrackConstructionData) result.result;
            }
        }

        if (val$contactlessPaymentData.track2ConstructionData == null) {
            return null;
        }

        return new DigitizedCardJson$1$2$4(this, val$contactlessPaymentData.track2ConstructionData);
    }

    @Override
    public CardUmdConfig getUmdGeneration() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", CardUmdConfig.class);
            if (result.isSupported) {
                return (CardUmdConfig) result.result;
            }
        }

        // The defaults differ by case. Null gives ALWAYS_GENERATE_VALID_UMD, while unrecognised
        // text such as a misspelling gives GENERATE_VALID_UMD_ON_CDCVM.
        if (val$contactlessPaymentData.umdGeneration == null) {
            return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
        }

        switch (val$contactlessPaymentData.umdGeneration) {
            case "ALWAYS_GENERATE_VALID_UMD":
                return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
            case "ALWAYS_GENERATE_RANDOM_UMD":
                return CardUmdConfig.ALWAYS_GENERATE_RANDOM_UMD;
            case "GENERATE_VALID_UMD_ON_CDCVM":
                return CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM;
            default:
                return CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM;
        }
    }

    @Override
    public boolean isTransitSupported() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "18", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Both flags are plain booleans copied through the JSON without any mapping.
        return val$contactlessPaymentData.isTransitSupported;
    }

    @Override
    public boolean isUsAipMaskingSupported() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "19", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return val$contactlessPaymentData.isUsAipMaskingSupported;
    }
}

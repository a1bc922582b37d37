/*
 * Exposes the DSRP block of a deserialized card as a DsrpData. It reads
 * this$1.val$digitizedCardJson.dsrpData afresh on every call rather than capturing the block at
 * construction. Byte fields are decoded from hex by Utils, with null guards only on the optional
 * ciacDecline, cvrMaskAnd and par. The three enum settings (CVM model, UCAF version, UMD
 * generation) are chosen by case-sensitive switches with fixed fallbacks. The card view creates
 * this object only after checking that dsrpData is non-null, and each method first lets the static
 * ChangeQuickRedirect hook supply the result.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.utils.Utils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$3 implements DsrpData {

    public static ChangeQuickRedirect 支;

    /**
     * The only state is the enclosing card view. Because the DSRP block is reached through it on
     * each call, replacing or clearing dsrpData on the JSON object after this view exists changes
     * what later calls see.
     */
    public final DigitizedCardJson$1 this$1;

    public DigitizedCardJson$1$3(DigitizedCardJson$1 outer) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Hook-built path: the outer view comes from the returned code, afterSuper completes
            // the object, and the plain assignment is skipped.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer});
            if (code != null) {
                this$1 = (DigitizedCardJson$1) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this$1 = outer;
    }

    @Override
    public byte[] getAip() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            // When the hook is present and marks the call supported, its result is returned as is
            // and nothing is decoded.
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The AIP has no null guard and goes straight to the converter, so the profile is expected
        // to carry it.
        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.aip);
    }

    @Override
    public byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // Optional field: a null string returns null, mirroring buildValue, which writes null for
        // a null or zero-length array.
        if (this$1.val$digitizedCardJson.dsrpData.ciacDecline == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.ciacDecline);
    }

    @Override
    public CardCvmModel getCvmModel() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", CardCvmModel.class);
            if (result.isSupported) {
                return (CardCvmModel) result.result;
            }
        }

        // Null maps to CDCVM_ALWAYS and unknown text to UNKNOWN. This is the same rule the
        // contactless view uses, so both blocks interpret a stored model name identically.
        if (this$1.val$digitizedCardJson.dsrpData.cvmModel == null) {
            return CardCvmModel.CDCVM_ALWAYS;
        }

        switch (this$1.val$digitizedCardJson.dsrpData.cvmModel) {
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
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // cvrMaskAnd is guarded the same way as ciacDecline; an absent mask returns null.
        if (this$1.val$digitizedCardJson.dsrpData.cvrMaskAnd == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.cvrMaskAnd);
    }

    @Override
    public byte[] getExpiryDate() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The expiry date, issuer application data, PAN sequence number and track 2 equivalent
        // data are all decoded unguarded on each call.
        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.expiryDate);
    }

    @Override
    public byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.issuerApplicationData);
    }

    @Override
    public byte[] getPanSequenceNumber() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.panSequenceNumber);
    }

    @Override
    public byte[] getPar() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // PAR is optional like ciacDecline; a card stored without one returns null here.
        if (this$1.val$digitizedCardJson.dsrpData.par == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.par);
    }

    @Override
    public byte[] getTrack2EquivalentData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(this$1.val$digitizedCardJson.dsrpData.track2EquivalentData);
    }

    @Override
    public CardUcafVersion getUcafVersion() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", CardUcafVersion.class);
            if (result.isSupported) {
                return (CardUcafVersion) result.result;
            }
        }

        // Both a missing and an unrecognised version give V0, so only the exact text "V0_PLUS"
        // selects V0_PLUS. Lowercase "v0_plus" gives V0.
        if (this$1.val$digitizedCardJson.dsrpData.ucafVersion == null) {
            return CardUcafVersion.V0;
        }

        switch (this$1.val$digitizedCardJson.dsrpData.ucafVersion) {
            case "V0":
                return CardUcafVersion.V0;
            case "V0_PLUS":
                return CardUcafVersion.V0_PLUS;
            default:
                return CardUcafVersion.V0;
        }
    }

    @Override
    public CardUmdConfig getUmdGeneration() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", CardUmdConfig.class);
            if (result.isSupported) {
                return (CardUmdConfig) result.result;
            }
        }

        // Null gives ALWAYS_GENERATE_VALID_UMD, but any unrecognised name gives
        // GENERATE_VALID_UMD_ON_CDCVM. The two fallbacks differ, as in the contactless view.
        if (this$1.val$digitizedCardJson.dsrpData.umdGeneration == null) {
            return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
        }

        switch (this$1.val$digitizedCardJson.dsrpData.umdGeneration) {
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
}

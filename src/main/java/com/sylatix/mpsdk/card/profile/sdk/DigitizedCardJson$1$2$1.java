/*
 * Wraps one AlternateContactlessPaymentDataJson as an AlternateContactlessPaymentData, turning its
 * hex-string fields into byte arrays through Utils.fromHexStringToByteArray. The contactless
 * payment view creates an instance only when the alternate block is present. Each instance holds
 * that block plus a reference to the view that made it. Only the CIAC decline getter guards
 * against a missing string; the others hand the stored value straight to the converter. Every
 * method first offers the call to the static ChangeQuickRedirect hook.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.utils.Utils;

/**
 * Read-only view over AlternateContactlessPaymentDataJson. Values are stored as hex strings
 * and decoded again on each getter call.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$2$1 implements AlternateContactlessPaymentData {

    public static ChangeQuickRedirect 支;

    /**
     * The alternate-data JSON block this view reads. The reference is fixed at construction, but
     * its fields are read on each call, so edits to them show up on the next getter call.
     */
    public final AlternateContactlessPaymentDataJson val$alternateContactlessPaymentData;

    /**
     * Back-reference to the creating contactless view; no getter in this class reads it.
     */
    public final DigitizedCardJson$1$2 this$2;

    public DigitizedCardJson$1$2$1(DigitizedCardJson$1$2 outer,
            AlternateContactlessPaymentDataJson alternateContactlessPaymentData) {
        ChangeQuickRedirect redirect = 支;
        // When the hook returns constructor code, both fields come from its values in argument
        // order (outer view, then data block) and afterSuper completes the object.
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{outer, alternateContactlessPaymentData});
            if (code != null) {
                this$2 = (DigitizedCardJson$1$2) code.getFieldValue(0);
                val$alternateContactlessPaymentData = (AlternateContactlessPaymentDataJson) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this$2 = outer;
        val$alternateContactlessPaymentData = alternateContactlessPaymentData;
    }

    @Override
    public byte[] getAid() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // If the hook marks the call supported, its byte array is returned as is and no hex
            // decoding takes place.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The AID has no null guard, so the stored block is expected to carry it.
        return Utils.fromHexStringToByteArray(val$alternateContactlessPaymentData.aid);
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

        // A missing ciacDecline yields null instead of reaching the converter. This matches
        // DigitizedCardJson.buildValue, which writes null for a null or zero-length array.
        if (val$alternateContactlessPaymentData.ciacDecline == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(val$alternateContactlessPaymentData.ciacDecline);
    }

    @Override
    public byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Unlike the contactless view's getCvrMaskAnd, this one has no null guard, so the text
        // goes to the converter even when absent.
        return Utils.fromHexStringToByteArray(val$alternateContactlessPaymentData.cvrMaskAnd);
    }

    @Override
    public byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$alternateContactlessPaymentData.paymentFci);
    }

    @Override
    public byte[] getgpoResponse() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The lowercase g in getgpoResponse matches the interface method this overrides.
        // DigitizedCardJson calls it by that exact name when serialising.
        return Utils.fromHexStringToByteArray(val$alternateContactlessPaymentData.gpoResponse);
    }
}

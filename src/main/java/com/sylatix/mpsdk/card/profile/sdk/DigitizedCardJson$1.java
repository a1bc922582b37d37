/*
 * Turns a deserialized DigitizedCardJson into a DigitizedCard. Top-level byte fields are decoded
 * from hex on each call, and the version string picks V1 or V2. The three sub-parts are supplied
 * as new view objects: WalletData always, DsrpData and ContactlessPaymentData only when their JSON
 * blocks exist. Those views keep a reference to this object and read val$digitizedCardJson through
 * it, so all of them see the same JSON instance live. Every method first offers the call to the
 * static ChangeQuickRedirect hook.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.utils.Utils;

/**
 * {@link DigitizedCard} view over a de-serialized {@link DigitizedCardJson}.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1 implements DigitizedCard {

    public static ChangeQuickRedirect 支;

    /**
     * The DigitizedCardJson whose getCard made this view; no method here reads it.
     */
    public final DigitizedCardJson this$0;

    /**
     * The deserialized data itself. Every getter here and in the nested views reads from it.
     */
    public final DigitizedCardJson val$digitizedCardJson;

    public DigitizedCardJson$1(DigitizedCardJson outer, DigitizedCardJson digitizedCardJson) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Hook path: both fields are set from the returned code's values in argument order,
            // and afterSuper finishes construction.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer, digitizedCardJson});
            if (code != null) {
                this$0 = (DigitizedCardJson) code.getFieldValue(0);
                val$digitizedCardJson = (DigitizedCardJson) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this$0 = outer;
        val$digitizedCardJson = digitizedCardJson;
    }

    @Override
    public byte[] getCardCountryCode() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Decoded from hex on each call with no null guard, as are the card id and PAN below.
        return Utils.fromHexStringToByteArray(val$digitizedCardJson.cardCountryCode);
    }

    @Override
    public ContactlessPaymentData getContactlessPaymentData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", ContactlessPaymentData.class);
            if (result.isSupported) {
                return (ContactlessPaymentData) result.result;
            }
        }

        // An absent block yields null. When the block is present, a new DigitizedCardJson$1$2 is
        // built per call over the same JSON block.
        if (val$digitizedCardJson.contactlessPaymentData == null) {
            return null;
        }

        return new DigitizedCardJson$1$2(this, val$digitizedCardJson.contactlessPaymentData);
    }

    @Override
    public byte[] getDigitizedCardId() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$digitizedCardJson.digitizedCardId);
    }

    @Override
    public DsrpData getDsrpData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", DsrpData.class);
            if (result.isSupported) {
                return (DsrpData) result.result;
            }
        }

        // Here the block is only checked for null. The DSRP view itself fetches dsrpData through
        // this object on each of its calls.
        if (val$digitizedCardJson.dsrpData == null) {
            return null;
        }

        return new DigitizedCardJson$1$3(this);
    }

    @Override
    public byte[] getPan() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$digitizedCardJson.pan);
    }

    @Override
    public ProfileVersion getVersion() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", ProfileVersion.class);
            if (result.isSupported) {
                return (ProfileVersion) result.result;
            }
        }
        // Only "1.0", compared ignoring case, gives V1; any other string, such as "2.0" or "1.1",
        // gives V2. The comparison is called on profileVersion, so the profile must carry a
        // version.
        if (val$digitizedCardJson.profileVersion.equalsIgnoreCase("1.0")) {
            return ProfileVersion.V1;
        }
        return ProfileVersion.V2;
    }

    @Override
    public WalletData getWalletData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", WalletData.class);
            if (result.isSupported) {
                return (WalletData) result.result;
            }
        }
        // There is no null check here: a wallet view is returned on every call, and it reads
        // accountType and productType from the top level of the JSON.
        return new DigitizedCardJson$1$1(this);
    }

    @Override
    public boolean isTransactionIdRequired() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // A plain boolean copied from the JSON; a profile without the key reads as false.
        return val$digitizedCardJson.isTransactionIdRequired;
    }
}

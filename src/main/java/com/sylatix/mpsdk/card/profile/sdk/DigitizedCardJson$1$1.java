/*
 * Exposes the wallet part of a deserialized card through the WalletData interface: account type,
 * product type, cardholder validator and the two reset timeouts. It reads the enclosing card
 * view's DigitizedCardJson on every call and caches nothing. A change to the JSON object's public
 * fields after this view is made is therefore seen by the next getter call. Stored strings are
 * mapped to enum constants by case-sensitive switches, and absent or unrecognised text falls back
 * to fixed defaults. Every method first gives the static ChangeQuickRedirect hook a chance to
 * supply the result.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.WalletData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$1 implements WalletData {

    public static ChangeQuickRedirect 支;

    /**
     * Enclosing card view. Every getter reaches the JSON data through its val$digitizedCardJson
     * field, so it must be set before any getter runs.
     */
    public final DigitizedCardJson$1 this$1;

    public DigitizedCardJson$1$1(DigitizedCardJson$1 outer) {
        // When the redirect hook is set and returns constructor code, the field comes from that
        // code and afterSuper runs in place of the plain assignment at the end.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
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
    public CardAccountType getAccountType() {
        // If the hook is present and marks the call as supported, its result is returned and the
        // mapping below is skipped.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", CardAccountType.class);
            if (result.isSupported) {
                return (CardAccountType) result.result;
            }
        }

        // A missing accountType maps to UNKNOWN. The check has to come before the switch because
        // switching on a null String throws NullPointerException.
        if (this$1.val$digitizedCardJson.accountType == null) {
            return CardAccountType.UNKNOWN;
        }

        // Matching is exact and case-sensitive: "CREDIT" gives CREDIT, but "credit" or "Credit"
        // falls to default and gives UNKNOWN.
        switch (this$1.val$digitizedCardJson.accountType) {
            case "CREDIT":
                return CardAccountType.CREDIT;
            case "DEBIT":
                return CardAccountType.DEBIT;
            default:
                return CardAccountType.UNKNOWN;
        }
    }

    @Override
    public CardholderValidator getCardholderValidator() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", CardholderValidator.class);
            if (result.isSupported) {
                return (CardholderValidator) result.result;
            }
        }
        // This reads through walletRelatedData, so the profile must carry that object. A missing
        // validator and any unrecognised text both give MOBILE_PIN, so only the exact text
        // "LOCALLY_VERIFIED_CDCVM" selects the other constant.
        if (this$1.val$digitizedCardJson.walletRelatedData.cardholderValidator == null) {
            return CardholderValidator.MOBILE_PIN;
        }

        switch (this$1.val$digitizedCardJson.walletRelatedData.cardholderValidator) {
            case "MOBILE_PIN":
                return CardholderValidator.MOBILE_PIN;
            case "LOCALLY_VERIFIED_CDCVM":
                return CardholderValidator.LOCALLY_VERIFIED_CDCVM;
            default:
                return CardholderValidator.MOBILE_PIN;
        }
    }

    @Override
    public int getCvmResetTimeout() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        // Returned exactly as stored in the JSON, with no range check or unit conversion, as is
        // the dual-tap timeout below.
        return this$1.val$digitizedCardJson.walletRelatedData.cvmResetTimeout;
    }

    @Override
    public int getDualTapResetTimeout() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this$1.val$digitizedCardJson.walletRelatedData.dualTapResetTimeout;
    }

    @Override
    public CardProductType getProductType() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", CardProductType.class);
            if (result.isSupported) {
                return (CardProductType) result.result;
            }
        }

        // Follows the same pattern as account type, with four recognised names. "PREPAID" gives
        // PREPAID, while null or any other text, lowercase spellings included, gives UNKNOWN.
        if (this$1.val$digitizedCardJson.productType == null) {
            return CardProductType.UNKNOWN;
        }

        switch (this$1.val$digitizedCardJson.productType) {
            case "CREDIT":
                return CardProductType.CREDIT;
            case "DEBIT":
                return CardProductType.DEBIT;
            case "PREPAID":
                return CardProductType.PREPAID;
            case "COMMERCIAL":
                return CardProductType.COMMERCIAL;
            default:
                return CardProductType.UNKNOWN;
        }
    }
}

package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.utils.Utils;

/**
 * Maps a version 1 card profile to the SDK's DigitizedCard.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Takes the first 19 characters, strips the 'F' padding and re-pads to an even number of hex digits.
    private static byte[] toPanBytes(final String s) {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(s, null, changeQuickRedirect, "3", String.class, byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        String replaceAll = s.substring(0, 19).replaceAll("F", "");
        if (replaceAll.length() % 2 != 0) {
            replaceAll += "F";
        }
        return Utils.fromHexStringToByteArray(replaceAll);
    }

    /**
     * Wraps the profile without copying it. The adapter reads the profile afresh on every getter
     * call, so later changes to the profile are visible.
     */
    public static DigitizedCard processApdu(final DigitizedCardProfileV1Json digitizedCardProfileV1Json) {
        if (changeQuickRedirect != null) {
            final PatchProxyResult proxyResult = PatchProxy.proxy(digitizedCardProfileV1Json, null, changeQuickRedirect, "8", DigitizedCardProfileV1Json.class, DigitizedCard.class);
            if (proxyResult.isSupported) {
                return (DigitizedCard) proxyResult.result;
            }
        }
        return new DigitizedCardAdapter(digitizedCardProfileV1Json);
    }

    /**
     * Package-level entry point so DigitizedCardAdapter can reach the private conversion.
     */
    static byte[] panToBytes(final String s) {
        return toPanBytes(s);
    }
}

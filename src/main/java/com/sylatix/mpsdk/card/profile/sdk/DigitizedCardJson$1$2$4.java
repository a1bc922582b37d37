/*
 * Gives the track 2 construction block the same TrackConstructionData view that
 * DigitizedCardJson$1$2$3 gives track 1. It has four getters, each decoding one stored hex string
 * to bytes on demand without a null check. The contactless view builds it only when
 * track2ConstructionData exists in the JSON. The two classes share one shape, so a change to how
 * track fields are decoded has to be made in both to keep tracks 1 and 2 consistent.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.utils.Utils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$2$4 implements TrackConstructionData {

    public static ChangeQuickRedirect 支;

    /**
     * The track 2 block; the reference is fixed at construction and its fields are read on every
     * call.
     */
    public final CardTrackConstructionDataJson val$track2ConstructionData;

    /**
     * Outer contactless view; kept but not read by any getter here.
     */
    public final DigitizedCardJson$1$2 this$2;

    public DigitizedCardJson$1$2$4(DigitizedCardJson$1$2 outer,
            CardTrackConstructionDataJson track2ConstructionData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Hook-built instances take the outer view and block from the returned code, then run
            // afterSuper, skipping the plain assignments.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer, track2ConstructionData});
            if (code != null) {
                this$2 = (DigitizedCardJson$1$2) code.getFieldValue(0);
                val$track2ConstructionData = (CardTrackConstructionDataJson) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this$2 = outer;
        val$track2ConstructionData = track2ConstructionData;
    }

    @Override
    public byte[] getNAtc() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Each call decodes the current nAtc text, so edits to the JSON block after the view is
        // made show up on the next call.
        return Utils.fromHexStringToByteArray(val$track2ConstructionData.nAtc);
    }

    @Override
    public byte[] getPCvc3() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return Utils.fromHexStringToByteArray(val$track2ConstructionData.pCvc3);
    }

    @Override
    public byte[] getPUnAtc() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // pUnAtc and pCvc3 are separate stored strings; neither getter derives its value from the
        // other.
        return Utils.fromHexStringToByteArray(val$track2ConstructionData.pUnAtc);
    }

    @Override
    public byte[] getTrackData() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // assignTrack2ConstructionData writes this back through buildValue, where a null or
        // zero-length array becomes a null string.
        return Utils.fromHexStringToByteArray(val$track2ConstructionData.trackData);
    }
}

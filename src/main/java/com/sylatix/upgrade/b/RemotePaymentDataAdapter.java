/*
 * Exposes the remote payment part of a profile to the engine. Values such as the PAN, PAN sequence
 * number, expiry date, AIP and track 2 equivalent come back as byte arrays straight from the
 * wrapped data object. MppLiteModuleAdapter builds an instance only after a null check on the
 * data. The constructor and each getter defer to the patch proxy when redirectTarget is set and
 * the call is supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.RemotePaymentData;

/**
 * Exposes a RemotePaymentData through the com.sylatix.upgrade.d.e.c.e.values interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemotePaymentDataAdapter implements com.sylatix.upgrade.d.e.c.e.values {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Fixed after construction and read by all eight getters. None of them copies or checks the
     * arrays it returns.
     */
    private RemotePaymentData remotePaymentData;

    public RemotePaymentDataAdapter(RemotePaymentData remotePaymentData) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{remotePaymentData});
            if (code != null) {
                this.remotePaymentData = (RemotePaymentData) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.remotePaymentData = remotePaymentData;
    }

    @Override
    public final byte[] getApplicationExpiryDate() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The expiry date bytes are passed through as stored, with no format conversion here.
        return remotePaymentData.getApplicationExpiryDate();
    }

    @Override
    public final byte[] getAip() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return remotePaymentData.getAip();
    }

    @Override
    public final byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return remotePaymentData.getCiacDecline();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // This CVR mask is separate from the contactless one; this adapter never consults the
        // contactless data.
        return remotePaymentData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return remotePaymentData.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPan() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The PAN bytes are returned as the data object supplies them, with no masking or copy in
        // this class.
        return remotePaymentData.getPan();
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return remotePaymentData.getPanSequenceNumber();
    }

    @Override
    public final byte[] getTrack2Equivalent() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The interface method name differs from the data object's: getTrack2Equivalent reads
        // getTrack2EquivalentData, so renaming either side must keep this mapping.
        return remotePaymentData.getTrack2EquivalentData();
    }
}

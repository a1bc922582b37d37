/*
 * Snapshots the eight remote payment values of another values implementation as byte arrays;
 * because byte arrays are serializable, an instance can be written with Java serialization. The
 * constructor reads each getter of the source once, in field order. After that every getter
 * returns its field, unless an installed hot patch answers the call through PatchProxy first. Each
 * member passes its own index string, from "0" for the constructor up to "8".
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.values;

import java.io.Serializable;

/**
 * Copy of the remote payment data of a card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreRemotePaymentDataImpl implements values, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each field holds the very array the source returned, with no clone taken here; a null from
     * the source stays null.
     */
    private byte[] aip;
    private byte[] applicationExpiryDate;
    private byte[] ciacDecline;
    private byte[] cvrMaskAnd;
    private byte[] issuerApplicationData;
    private byte[] pan;
    private byte[] panSequenceNumber;
    private byte[] track2Equivalent;

    /**
     * A null source throws NullPointerException at source.getAip() unless a patch handles
     * construction first.
     */
    public SdkCoreRemotePaymentDataImpl(final values source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            // With a ConstructorCode from the patch, afterSuper(this) runs and the constructor
            // returns before anything is read from the source, so all eight fields stay null
            // unless the patch sets them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // If any source getter throws, the exception ends construction and no instance is
        // produced.
        this.aip = source.getAip();
        this.applicationExpiryDate = source.getApplicationExpiryDate();
        this.ciacDecline = source.getCiacDecline();
        this.cvrMaskAnd = source.getCvrMaskAnd();
        this.issuerApplicationData = source.getIssuerApplicationData();
        this.pan = source.getPan();
        this.panSequenceNumber = source.getPanSequenceNumber();
        this.track2Equivalent = source.getTrack2Equivalent();
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes what
     * later calls and serialization see.
     */
    @Override
    public byte[] getAip() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            // When isSupported is false, the patch leaves this call alone and the stored field is
            // returned.
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return aip;
    }

    @Override
    public byte[] getApplicationExpiryDate() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return applicationExpiryDate;
    }

    @Override
    public byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ciacDecline;
    }

    @Override
    public byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cvrMaskAnd;
    }

    @Override
    public byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return issuerApplicationData;
    }

    /**
     * Index "6" identifies this getter to PatchProxy; as with the other getters, the stored array
     * is returned when no patch answers.
     */
    @Override
    public byte[] getPan() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return pan;
    }

    @Override
    public byte[] getPanSequenceNumber() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return panSequenceNumber;
    }

    @Override
    public byte[] getTrack2Equivalent() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return track2Equivalent;
    }
}

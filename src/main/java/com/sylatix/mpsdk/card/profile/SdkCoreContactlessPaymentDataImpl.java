/*
 * Takes a storable snapshot of a card's contactless payment data: the constructor reads each
 * getter of the source MChipEngine once, keeps byte arrays as returned and replaces the alternate
 * payment data, the ICC private key CRT components and every record with SdkCore copies. Getters
 * return the stored fields after first giving the static changeQuickRedirect hook a chance to
 * answer. Index strings are 0 for the constructor and 1 to 13 for the getters in the order they
 * appear, so getRecords uses 13.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.MChipEngine;
import com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit;
import com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished;
import com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction;

import java.io.Serializable;

/**
 * Copy of the contactless payment data of a card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreContactlessPaymentDataImpl implements MChipEngine, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte[] aid;
    /**
     * Holds a new SdkCoreAlternateContactlessPaymentDataImpl built in the constructor, not the
     * source's object.
     */
    private stopContactlessTransaction alternateContactlessPaymentData;
    private byte[] cdol1RelatedDataLength;
    private byte[] ciacDecline;
    private byte[] ciacDeclineOnPpms;
    private byte[] cvrMaskAnd;
    private byte[] gpoResponse;
    /**
     * Likewise a new SdkCoreIccPrivateKeyCrtComponentsImpl wrapping the source's components.
     */
    private onNotReceivedApduWithinTimeLimit iccPrivateKeyCrtComponents;
    private byte[] issuerApplicationData;
    private byte[] paymentFci;
    private byte[] pinIvCvc3Track2;
    private byte[] ppseFci;
    /**
     * The runtime array type is SdkCoreRecordsImpl[], although the declared element type is the
     * interface.
     */
    private onTransactionProcessingFinished[] records;

    public SdkCoreContactlessPaymentDataImpl(final MChipEngine source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            // When the patch returns a ConstructorCode it takes over construction: afterSuper runs
            // and every field below stays null.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A null source fails at this first call with a NullPointerException when no patch
        // intercepts.
        this.aid = source.getAid();
        // Nested copies are made eagerly, so a failure in a nested copy constructor aborts
        // building the whole snapshot.
        this.alternateContactlessPaymentData = new SdkCoreAlternateContactlessPaymentDataImpl(source.getAlternateContactlessPaymentData());
        this.cdol1RelatedDataLength = source.getCdol1RelatedDataLength();
        this.ciacDecline = source.getCiacDecline();
        this.ciacDeclineOnPpms = source.getCiacDeclineOnPpms();
        this.cvrMaskAnd = source.getCvrMaskAnd();
        this.gpoResponse = source.getGpoResponse();
        this.iccPrivateKeyCrtComponents = new SdkCoreIccPrivateKeyCrtComponentsImpl(source.getIccPrivateKeyCrtComponents());
        this.issuerApplicationData = source.getIssuerApplicationData();
        this.paymentFci = source.getPaymentFci();
        this.pinIvCvc3Track2 = source.getPinIvCvc3Track2();
        this.ppseFci = source.getPpseFci();
        // Read once into a local so the length and the elements come from the same array; a null
        // result throws NullPointerException at .length.
        onTransactionProcessingFinished[] sourceRecords = source.getRecords();
        // The array is sized to the source's: with three records, indexes 0 to 2 each get a fresh
        // SdkCoreRecordsImpl; with none, the loop never runs and an empty array is stored.
        this.records = new SdkCoreRecordsImpl[sourceRecords.length];
        for (int index = 0; index < sourceRecords.length; index++) {
            // Because the array was created as SdkCoreRecordsImpl[], storing any other
            // implementation of the element type into it, here or later through getRecords, throws
            // ArrayStoreException.
            this.records[index] = new SdkCoreRecordsImpl(sourceRecords[index]);
        }
    }

    @Override
    public byte[] getAid() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns the stored array itself; a caller writing into it changes the snapshot.
        return aid;
    }

    @Override
    public stopContactlessTransaction getAlternateContactlessPaymentData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", stopContactlessTransaction.class);
            if (result.isSupported) {
                return (stopContactlessTransaction) result.result;
            }
        }
        // Returns the SdkCore copy made at construction unless a patch answers instead.
        return alternateContactlessPaymentData;
    }

    @Override
    public byte[] getCdol1RelatedDataLength() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cdol1RelatedDataLength;
    }

    @Override
    public byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                // As in every getter, a patch result marked supported is cast straight to the
                // return type, with no check here.
                return (byte[]) result.result;
            }
        }
        return ciacDecline;
    }

    @Override
    public byte[] getCiacDeclineOnPpms() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ciacDeclineOnPpms;
    }

    @Override
    public byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cvrMaskAnd;
    }

    @Override
    public byte[] getGpoResponse() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return gpoResponse;
    }

    @Override
    public onNotReceivedApduWithinTimeLimit getIccPrivateKeyCrtComponents() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", onNotReceivedApduWithinTimeLimit.class);
            if (result.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        return iccPrivateKeyCrtComponents;
    }

    @Override
    public byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return issuerApplicationData;
    }

    @Override
    public byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return paymentFci;
    }

    @Override
    public byte[] getPinIvCvc3Track2() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return pinIvCvc3Track2;
    }

    @Override
    public byte[] getPpseFci() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ppseFci;
    }

    @Override
    public onTransactionProcessingFinished[] getRecords() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", onTransactionProcessingFinished[].class);
            if (result.isSupported) {
                return (onTransactionProcessingFinished[]) result.result;
            }
        }
        // Returns the internal array, not a copy; replacing an element changes this snapshot, and
        // the array's runtime type only accepts SdkCoreRecordsImpl instances.
        return records;
    }
}

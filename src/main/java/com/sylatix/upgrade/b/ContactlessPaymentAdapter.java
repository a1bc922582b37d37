/*
 * Translates the contactless payment section of a card profile into the engine's interface. Plain
 * byte-array values pass straight through. Nested parts are wrapped in their own adapters on each
 * request: the alternate payment data, the ICC private key components and every record. One value,
 * the CDOL1 related data length, is converted from an int to bytes by way of a hex string. The
 * constructor and each method yield to the patch proxy when redirectTarget is set and the call is
 * supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.AlternateContactlessPaymentData;
import com.sylatix.upgrade.profile.ContactlessPaymentData;
import com.sylatix.upgrade.profile.IccPrivateKeyCrtComponents;
import com.sylatix.upgrade.profile.Record;
import com.sylatix.mpsdk.utils.Utils;

/**
 * Exposes a ContactlessPaymentData through the com.sylatix.upgrade.d.e.c.e.MChipEngine interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessPaymentAdapter implements com.sylatix.upgrade.d.e.c.e.MChipEngine {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Read by every getter and not reassigned after construction, so a null value makes each
     * unredirected getter throw NullPointerException.
     */
    private ContactlessPaymentData contactlessPaymentData;

    public ContactlessPaymentAdapter(ContactlessPaymentData contactlessPaymentData) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{contactlessPaymentData});
            if (code != null) {
                this.contactlessPaymentData = (ContactlessPaymentData) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.contactlessPaymentData = contactlessPaymentData;
    }

    @Override
    public final byte[] getAid() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returned without a copy. The alternate data exposes its own AID through
        // AlternateContactlessPaymentAdapter, and the two are never combined here.
        return contactlessPaymentData.getAid();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction getAlternateContactlessPaymentData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction) result.result;
            }
        }
        AlternateContactlessPaymentData data = contactlessPaymentData.getAlternateContactlessPaymentData();
        // Absent alternate data maps to null rather than to an adapter over null, so callers must
        // test the result before using it.
        return data == null ? null : new AlternateContactlessPaymentAdapter(data);
    }

    @Override
    public final byte[] getCdol1RelatedDataLength() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The int is first written as lowercase hex without leading zeros, so 45 becomes "2d"
        // before the byte conversion. A value below 16 gives an odd-length string such as "5", and
        // -1 gives "ffffffff". The bytes produced for such strings are whatever
        // Utils.fromHexStringToByteArray makes of them.
        return Utils.fromHexStringToByteArray(Integer.toHexString(contactlessPaymentData.getCdol1RelatedDataLength()));
    }

    @Override
    public final byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getCiacDecline();
    }

    @Override
    public final byte[] getCiacDeclineOnPpms() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getCiacDeclineOnPpms();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getGpoResponse();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit getIccPrivateKeyCrtComponents() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        IccPrivateKeyCrtComponents components = contactlessPaymentData.getIccPrivateKeyCrtComponents();
        // Unlike the alternate data, this value gets no null check. A null components object
        // reaches the IccPrivateKeyCrtAdapter constructor, which calls getU on it and throws
        // NullPointerException unless that constructor is redirected.
        return new IccPrivateKeyCrtAdapter(components);
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getPaymentFci();
    }

    @Override
    public final byte[] getPinIvCvc3Track2() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getPinIvCvc3Track2();
    }

    @Override
    public final byte[] getPpseFci() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getPpseFci();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished[] getRecords() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished[].class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished[]) result.result;
            }
        }
        Record[] records = contactlessPaymentData.getRecords();
        // The result has exactly one entry per profile record, in the same order. An empty profile
        // array gives an empty result, and a null array throws NullPointerException at
        // records.length.
        com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished[] adaptedRecords = new com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished[records.length];

        int i = 0;
        for (Record record : records) {
            // The index i advances once per record, so it always equals the loop position. A null
            // record is wrapped as it is, and the failure only appears when the RecordAdapter is
            // read.
            adaptedRecords[i++] = new RecordAdapter(record);
        }

        return adaptedRecords;
    }
}

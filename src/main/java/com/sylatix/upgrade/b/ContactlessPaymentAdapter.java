package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.engine.mchip.card.profile.AlternateContactlessPaymentInfo;
import com.sylatix.upgrade.engine.mchip.card.profile.ContactlessPaymentInfo;
import com.sylatix.upgrade.engine.mchip.card.profile.IccPrivateKeyCrtInfo;
import com.sylatix.upgrade.engine.mchip.card.profile.RecordInfo;
import com.sylatix.upgrade.profile.AlternateContactlessPaymentData;
import com.sylatix.upgrade.profile.ContactlessPaymentData;
import com.sylatix.upgrade.profile.IccPrivateKeyCrtComponents;
import com.sylatix.upgrade.profile.Record;
import com.sylatix.upgrade.util.HexUtils;

/**
 * Exposes a ContactlessPaymentData through the ContactlessPaymentInfo interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessPaymentAdapter implements ContactlessPaymentInfo {
    /**
     * While this stays null, every method runs its own body. When it is set, a supported patch
     * result is returned instead.
     */
    public static ChangeQuickRedirect redirectTarget;
    private ContactlessPaymentData contactlessPaymentData;

    public ContactlessPaymentAdapter(ContactlessPaymentData contactlessPaymentData) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // A patched constructor supplies the field value itself and returns before the plain
            // assignment below.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{contactlessPaymentData});
            if (code != null) {
                this.contactlessPaymentData = (ContactlessPaymentData) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.contactlessPaymentData = contactlessPaymentData;
    }

    /**
     * Each byte getter converts the profile value with toByteArray on every call. Nothing is
     * cached in this adapter.
     */
    @Override
    public final byte[] getAid() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // Each method passes its own fixed index string. The indices do not follow declaration
            // order, so each must stay with its method when code is moved.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return contactlessPaymentData.getAid().toByteArray();
    }

    @Override
    public final AlternateContactlessPaymentInfo getAlternateContactlessPaymentData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", AlternateContactlessPaymentInfo.class);
            if (result.isSupported) {
                return (AlternateContactlessPaymentInfo) result.result;
            }
        }
        // When alternate data is absent, the caller gets null rather than an adapter wrapped
        // around null.
        AlternateContactlessPaymentData data = contactlessPaymentData.getAlternateContactlessPaymentData();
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
        // The int goes through its hex text. For example, 45 gives "2d", which gives the single
        // byte 0x2D. A value with an odd number of hex digits, such as 10 giving "a", reaches
        // HexUtils as is. A negative int gives eight hex digits, because toHexString uses two's
        // complement.
        return HexUtils.toBytes(Integer.toHexString(contactlessPaymentData.getCdol1RelatedDataLength()));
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
        return contactlessPaymentData.getCiacDecline().toByteArray();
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
        return contactlessPaymentData.getCiacDeclineOnPpms().toByteArray();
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
        return contactlessPaymentData.getCvrMaskAnd().toByteArray();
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
        return contactlessPaymentData.getGpoResponse().toByteArray();
    }

    @Override
    public final IccPrivateKeyCrtInfo getIccPrivateKeyCrtComponents() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", IccPrivateKeyCrtInfo.class);
            if (result.isSupported) {
                return (IccPrivateKeyCrtInfo) result.result;
            }
        }
        // The components are wrapped without a null check. The IccPrivateKeyCrtAdapter constructor
        // reads all five components immediately.
        IccPrivateKeyCrtComponents components = contactlessPaymentData.getIccPrivateKeyCrtComponents();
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
        return contactlessPaymentData.getIssuerApplicationData().toByteArray();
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
        return contactlessPaymentData.getPaymentFci().toByteArray();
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
        return contactlessPaymentData.getPinIvCvc3Track2().toByteArray();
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
        return contactlessPaymentData.getPpseFci().toByteArray();
    }

    @Override
    public final RecordInfo[] getRecords() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", RecordInfo[].class);
            if (result.isSupported) {
                return (RecordInfo[]) result.result;
            }
        }
        // The result has the same length and order as the profile records. An empty profile array
        // gives an empty array. Each call builds new RecordAdapter instances.
        Record[] records = contactlessPaymentData.getRecords();
        RecordInfo[] adaptedRecords = new RecordInfo[records.length];

        int i = 0;
        for (Record record : records) {
            adaptedRecords[i++] = new RecordAdapter(record);
        }

        return adaptedRecords;
    }
}

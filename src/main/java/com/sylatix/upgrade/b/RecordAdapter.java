/*
 * Presents one profile record to the engine: its record number, SFI and value bytes.
 * ContactlessPaymentAdapter.getRecords builds one per profile record. Each getter reads the
 * wrapped record directly unless the patch proxy supplies the result when redirectTarget is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.Record;

/**
 * Exposes a profile Record through the com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RecordAdapter implements com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * May be null when the profile's record array holds a null entry; the getters then throw
     * NullPointerException on their unredirected path.
     */
    private Record record;

    public RecordAdapter(Record record) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{record});
            if (code != null) {
                this.record = (Record) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.record = record;
    }

    @Override
    public final byte getRecordNumber() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte.class);
            if (result.isSupported) {
                // Unboxed from Byte, so a null redirected result throws NullPointerException;
                // getSfi below behaves the same.
                return (Byte) result.result;
            }
        }
        return record.getRecordNumber();
    }

    @Override
    public final byte[] getRecordValue() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The value array is returned without a copy in this class.
        return record.getRecordValue();
    }

    @Override
    public final byte getSfi() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte.class);
            if (result.isSupported) {
                return (Byte) result.result;
            }
        }
        return record.getSfi();
    }
}

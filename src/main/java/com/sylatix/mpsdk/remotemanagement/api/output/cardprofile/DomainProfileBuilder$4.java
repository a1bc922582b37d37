/*
 * Wraps one RecordsJson entry as a Records object. It gives the record number as a byte, and the
 * value and SFI as byte arrays converted through ByteArray.of(...).getBytes(). The entry is held
 * by reference and read on each call. As elsewhere, the static redirect 支 is checked first, and a
 * supported proxy result replaces each body.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DomainProfileBuilder$4 implements Records {

    public static ChangeQuickRedirect 支;
    /**
     * Set only in the constructor. A null entry is stored as is and fails only when a getter reads
     * one of its fields.
     */
    private RecordsJson record;

    public DomainProfileBuilder$4(RecordsJson val) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{val});
            if (code != null) {
                this.record = (RecordsJson) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.record = val;
    }

    @Override
    public final byte getRecordNumber() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte.class);
            if (result.isSupported) {
                return ((Byte) result.result).byteValue();
            }
        }
        // The cast keeps only the low eight bits, so a record number of 200 comes back as -56,
        // while numbers 0 to 127 pass unchanged.
        return (byte) record.recordNumber;
    }

    @Override
    public final byte[] getRecordValue() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        byte[] bytes = ByteArray.of(record.recordValue).getBytes();
        // When conversion gives null, this getter returns the bytes of ByteArray.of("") rather
        // than passing null on directly.
        if(bytes == null){
            return ByteArray.of("").getBytes();
        }else {
            return bytes;
        }
    }

    @Override
    public final byte[] getSfi() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // sfi gets no such fallback, and its converted bytes are returned as they are.
        return ByteArray.of(record.sfi).getBytes();
    }
}

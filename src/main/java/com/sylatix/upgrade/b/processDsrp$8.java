/*
 * Wraps one onTransactionProcessingFinished element of the array built by
 * processDsrp$4.getRecords, and forwards getRecordNumber, getRecordValue and getSfi to it. When
 * the static 支 is set, PatchProxy can answer each call first.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished;

/**
 * processDsrp$4.getRecords() 中每条记录的包装
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$8 implements onTransactionProcessingFinished {
    public static ChangeQuickRedirect 支;
    /**
     * The wrapped record; it is null when the source array held a null element.
     */
    private onTransactionProcessingFinished processDsrp;

    public processDsrp$8(onTransactionProcessingFinished delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processDsrp = (onTransactionProcessingFinished) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processDsrp = delegate;
    }

    @Override
    public final byte getRecordNumber() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", Byte.TYPE);
            if (localPatchProxyResult.isSupported) {
                // The proxied result is cast to Byte and unboxed, so a supported proxy result must
                // be a non-null Byte.
                return ((Byte) localPatchProxyResult.result).byteValue();
            }
        }
        return processDsrp.getRecordNumber();
    }

    @Override
    public final byte[] getRecordValue() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // The record bytes come straight from the delegate, with no copy made here.
        return processDsrp.getRecordValue();
    }

    @Override
    public final byte getSfi() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", Byte.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Byte) localPatchProxyResult.result).byteValue();
            }
        }
        // Returns the delegate's byte unchanged; ids "1" to "3" follow declaration order.
        return processDsrp.getSfi();
    }
}

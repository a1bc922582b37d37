/*
 * Presents a QrcTransaction through the QrcTransactionContext interface. Each getter returns one
 * optional field of the wrapped transaction through that class's static access$ readers. Values
 * are read at call time, so later changes to the same transaction show through, and an item never
 * set comes back as null.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;

import java.util.Date;

/**
 * Context exposing the optional data of a QrcTransaction.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcTransaction$1 implements QrcTransactionContext {

    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Final, so the patched constructor path must also assign it; it takes the value from the
     * ConstructorCode's first field.
     */
    public final QrcTransaction val$qrcTransaction;

    public QrcTransaction$1(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", new Object[]{transaction});
            if (code != null) {
                val$qrcTransaction = (QrcTransaction) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        val$qrcTransaction = transaction;
    }

    @Override
    public Long getOptionalAmount() {
        if (instantRunRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "1", Long.class);
            if (patchProxyResult.isSupported) {
                return (Long) patchProxyResult.result;
            }
        }
        // Reads mOptionalTransactionAmount.
        return QrcTransaction.access$100(val$qrcTransaction);
    }

    @Override
    public Integer getOptionalCountryCode() {
        if (instantRunRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "2", Integer.class);
            if (patchProxyResult.isSupported) {
                return (Integer) patchProxyResult.result;
            }
        }
        // Reads mCountryCode.
        return QrcTransaction.access$300(val$qrcTransaction);
    }

    @Override
    public Integer getOptionalCurrencyCode() {
        if (instantRunRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "3", Integer.class);
            if (patchProxyResult.isSupported) {
                return (Integer) patchProxyResult.result;
            }
        }
        // Reads mOptionalCurrencyCode.
        return QrcTransaction.access$400(val$qrcTransaction);
    }

    @Override
    public Long getOptionalEpochTimeInSeconds() {
        if (instantRunRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "4", Long.class);
            if (patchProxyResult.isSupported) {
                return (Long) patchProxyResult.result;
            }
        }
        // Reads mOptionalEpochTimeInSeconds through access$200; the accessor numbers do not follow
        // the order of these getters.
        return QrcTransaction.access$200(val$qrcTransaction);
    }

    @Override
    public Date getOptionalTransactionDate() {
        if (instantRunRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "5", Date.class);
            if (patchProxyResult.isSupported) {
                return (Date) patchProxyResult.result;
            }
        }
        // Returns the stored Date reference itself, so changes made to that Date object elsewhere
        // are visible here.
        return QrcTransaction.access$500(val$qrcTransaction);
    }
}

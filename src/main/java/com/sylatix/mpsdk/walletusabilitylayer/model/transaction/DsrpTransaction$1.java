/*
 * Exposes a finished DsrpTransaction through the DsrpTransactionContext interface as read-only
 * getters. Each getter reads the wrapped transaction's fields when it is called, so the values are
 * not captured at construction. Every method first checks the shared static redirect. If
 * PatchProxy reports a supported result, that result is returned in place of the field read. The
 * Builder in DsrpTransaction creates instances only after its build() validation passes, so the
 * four required values are nonzero or non-null at that moment.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;

import java.util.Date;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DsrpTransaction$1 implements DsrpTransactionContext {
    /**
     * Each member asks PatchProxy under its own string index: "0" for the constructor and "1" to
     * "8" for the getters in order. A replacement method must match that index.
     */
    public static ChangeQuickRedirect contextRedirect;
    public final DsrpTransaction transaction;

    /**
     * If the proxy returns a ConstructorCode, the transaction is taken from its slot 0 and
     * afterSuper runs. The plain assignment below is then skipped.
     */
    public DsrpTransaction$1(DsrpTransaction transaction) {
        if (contextRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(contextRedirect, "0", new Object[]{transaction});
            if (constructorCode != null) {
                this.transaction = (DsrpTransaction) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        // Holds a reference, not a copy. Builder setters called after build() still change what
        // these getters return: set the amount to 500 after build() and getTransactionAmount()
        // returns 500.
        this.transaction = transaction;
    }

    @Override
    public RemoteCryptogramType getCryptogramType() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "1", RemoteCryptogramType.class);
            if (proxyResult.isSupported) {
                return (RemoteCryptogramType) proxyResult.result;
            }
        }
        // Never null when reached through Builder.build(), which rejects a null type.
        return transaction.mRemoteCryptogramType;
    }

    @Override
    public int getCurrencyCode() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "2", int.class);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        return transaction.mCurrencyCode;
    }

    @Override
    public String getMerchantId() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "3", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Optional, so this is null when usingOptionalMerchantId was never called.
        return transaction.mMerchantId;
    }

    @Override
    public Integer getOptionalCountryCode() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "4", Integer.class);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
        }
        // Boxing never yields null here, so an unset country code comes back as 0 rather than
        // null.
        return Integer.valueOf(transaction.mCountryCode);
    }

    @Override
    public Date getOptionalTransactionDate() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "5", Date.class);
            if (proxyResult.isSupported) {
                return (Date) proxyResult.result;
            }
        }
        // Null when no date was supplied.
        return transaction.mTransactionDate;
    }

    @Override
    public Byte getOptionalTransactionType() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "6", Byte.class);
            if (proxyResult.isSupported) {
                return (Byte) proxyResult.result;
            }
        }
        // As with the country code, an unset type is reported as 0, not null.
        return Byte.valueOf(transaction.mTransactionType);
    }

    @Override
    public long getTransactionAmount() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "7", long.class);
            if (proxyResult.isSupported) {
                return ((Long) proxyResult.result).longValue();
            }
        }
        return transaction.mTransactionAmount;
    }

    @Override
    public long getUnpredictableNumber() {
        if (contextRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, contextRedirect, "8", long.class);
            if (proxyResult.isSupported) {
                return ((Long) proxyResult.result).longValue();
            }
        }
        // Only build() checks for zero, so later Builder changes can make this 0.
        return transaction.mUnpredictableNumber;
    }
}

/*
 * Holds the optional data items of a QR transaction and exposes them as a read-only
 * QrcTransactionContext. A Builder owns one QrcTransaction created in its constructor. Each
 * using... method writes one field through a static access$ setter and returns the builder.
 * build() wraps that same object in a new QrcTransaction$1, whose getters read the fields through
 * the static access$ readers at call time. Because the object is shared, setters called after
 * build() change what earlier contexts return.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.walletusabilitylayer.model.Model;

import java.util.Date;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcTransaction extends Model<DsrpTransaction> {
    /**
     * Patch hook for QrcTransaction's own methods; the Builder checks its own separate hook.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    // optional data items of a QR transaction
    Integer mCountryCode;
    /**
     * Boxed types so that null means the item was never set.
     */
    Integer mOptionalCurrencyCode;
    Long mOptionalEpochTimeInSeconds;
    Long mOptionalTransactionAmount;
    Date mTransactionDate;

    /**
     * Leaves every optional item null; values arrive only through the access$ setters.
     */
    public QrcTransaction() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    // Used by the Builder; the argument is always null
    public QrcTransaction(QrcTransaction$1 unused) {
        // this() runs first, so the no-argument constructor's patch check happens before this
        // constructor's own check.
        this();
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1", new Object[]{unused});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Static reader backing QrcTransaction$1.getOptionalAmount; a null transaction throws
     * NullPointerException.
     */
    public static Long access$100(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "2", QrcTransaction.class, Long.class);
            if (localPatchProxyResult.isSupported) {
                return (Long) localPatchProxyResult.result;
            }
        }
        return transaction.mOptionalTransactionAmount;
    }

    /**
     * Stores the amount and returns the same value; the Builder ignores the return.
     */
    public static Long access$102(QrcTransaction transaction, Long mOptionalTransactionAmount) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{transaction, mOptionalTransactionAmount, QrcTransaction.class, Long.class, Long.class}, null, instantRunRedirect, "3");
            if (localPatchProxyResult.isSupported) {
                return (Long) localPatchProxyResult.result;
            }
        }
        transaction.mOptionalTransactionAmount = mOptionalTransactionAmount;
        return mOptionalTransactionAmount;
    }

    /**
     * Reader behind getOptionalEpochTimeInSeconds.
     */
    public static Long access$200(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "4", QrcTransaction.class, Long.class);
            if (localPatchProxyResult.isSupported) {
                return (Long) localPatchProxyResult.result;
            }
        }
        return transaction.mOptionalEpochTimeInSeconds;
    }

    /**
     * Writer used by usingOptionalEpochTimeInSeconds; null clears a value set earlier.
     */
    public static Long access$202(QrcTransaction transaction, Long mOptionalEpochTimeInSeconds) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{transaction, mOptionalEpochTimeInSeconds, QrcTransaction.class, Long.class, Long.class}, null, instantRunRedirect, "5");
            if (localPatchProxyResult.isSupported) {
                return (Long) localPatchProxyResult.result;
            }
        }
        transaction.mOptionalEpochTimeInSeconds = mOptionalEpochTimeInSeconds;
        return mOptionalEpochTimeInSeconds;
    }

    /**
     * Reader behind getOptionalCountryCode.
     */
    public static Integer access$300(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "6", QrcTransaction.class, Integer.class);
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }
        return transaction.mCountryCode;
    }

    /**
     * Writer used by usingOptionalCountryCode; null clears a value set earlier.
     */
    public static Integer access$302(QrcTransaction transaction, Integer mCountryCode) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{transaction, mCountryCode, QrcTransaction.class, Integer.class, Integer.class}, null, instantRunRedirect, "7");
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }
        transaction.mCountryCode = mCountryCode;
        return mCountryCode;
    }

    /**
     * Reader behind getOptionalCurrencyCode.
     */
    public static Integer access$400(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "8", QrcTransaction.class, Integer.class);
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }
        return transaction.mOptionalCurrencyCode;
    }

    /**
     * Writer used by usingOptionalCurrencyCode.
     */
    public static Integer access$402(QrcTransaction transaction, Integer mOptionalCurrencyCode) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{transaction, mOptionalCurrencyCode, QrcTransaction.class, Integer.class, Integer.class}, null, instantRunRedirect, "9");
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }
        transaction.mOptionalCurrencyCode = mOptionalCurrencyCode;
        return mOptionalCurrencyCode;
    }

    /**
     * Reader behind getOptionalTransactionDate; returns the stored reference unchanged.
     */
    public static Date access$500(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "10", QrcTransaction.class, Date.class);
            if (localPatchProxyResult.isSupported) {
                return (Date) localPatchProxyResult.result;
            }
        }
        return transaction.mTransactionDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show in
     * every context built over this transaction.
     */
    public static Date access$502(QrcTransaction transaction, Date mTransactionDate) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{transaction, mTransactionDate, QrcTransaction.class, Date.class, Date.class}, null, instantRunRedirect, "11");
            if (localPatchProxyResult.isSupported) {
                return (Date) localPatchProxyResult.result;
            }
        }
        transaction.mTransactionDate = mTransactionDate;
        return mTransactionDate;
    }

    /**
     * Called by Builder.build; each call yields a new context object over the same transaction.
     */
    public static QrcTransactionContext access$600(QrcTransaction transaction) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(transaction, null, instantRunRedirect, "12", QrcTransaction.class, QrcTransactionContext.class);
            if (localPatchProxyResult.isSupported) {
                return (QrcTransactionContext) localPatchProxyResult.result;
            }
        }
        return getQrcTransactionContext(transaction);
    }

    /**
     * The context keeps a reference to paramOptionalData rather than copying its fields.
     */
    private static QrcTransactionContext getQrcTransactionContext(final QrcTransaction paramOptionalData) {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramOptionalData, null, instantRunRedirect, "13", QrcTransaction.class, QrcTransactionContext.class);
            if (localPatchProxyResult.isSupported) {
                return (QrcTransactionContext) localPatchProxyResult.result;
            }
        }
        return new QrcTransaction$1(paramOptionalData);
    }

    @Override
    public String toString() {
        if (instantRunRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "14", String.class);
            if (localPatchProxyResult.isSupported) {
                return (String) localPatchProxyResult.result;
            }
        }
        // Returns only the class name, never the optional values.
        return QrcTransaction.class.getSimpleName();
    }

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class Builder {
        public static ChangeQuickRedirect instantRunRedirect;
        /**
         * Shared with every context returned by build, since build wraps this object rather than
         * copying it.
         */
        public QrcTransaction qrcTransaction;

        public Builder() {
            if (instantRunRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            // The null argument only selects the constructor that takes a QrcTransaction$1.
            this.qrcTransaction = new QrcTransaction(null);
        }

        /**
         * Safe to call repeatedly, but every returned context sees later using... calls on this
         * builder.
         */
        public QrcTransactionContext build() {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, instantRunRedirect, "1", QrcTransactionContext.class);
                if (localPatchProxyResult.isSupported) {
                    return (QrcTransactionContext) localPatchProxyResult.result;
                }
            }
            return QrcTransaction.access$600(this.qrcTransaction);
        }

        /**
         * Sets the value read by getOptionalCountryCode.
         */
        public Builder usingOptionalCountryCode(Integer paramInteger) {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramInteger, this, instantRunRedirect, "2", Integer.class, Builder.class);
                if (localPatchProxyResult.isSupported) {
                    return (Builder) localPatchProxyResult.result;
                }
            }
            QrcTransaction.access$302(this.qrcTransaction, paramInteger);
            return this;
        }

        /**
         * Sets the value read by getOptionalCurrencyCode.
         */
        public Builder usingOptionalCurrencyCode(Integer paramInteger) {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramInteger, this, instantRunRedirect, "3", Integer.class, Builder.class);
                if (localPatchProxyResult.isSupported) {
                    return (Builder) localPatchProxyResult.result;
                }
            }
            QrcTransaction.access$402(this.qrcTransaction, paramInteger);
            return this;
        }

        /**
         * Sets the value read by getOptionalEpochTimeInSeconds.
         */
        public Builder usingOptionalEpochTimeInSeconds(Long paramLong) {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramLong, this, instantRunRedirect, "4", Long.class, Builder.class);
                if (localPatchProxyResult.isSupported) {
                    return (Builder) localPatchProxyResult.result;
                }
            }
            QrcTransaction.access$202(this.qrcTransaction, paramLong);
            return this;
        }

        /**
         * Sets the value read by getOptionalAmount.
         */
        public Builder usingOptionalTransactionAmount(Long paramLong) {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramLong, this, instantRunRedirect, "5", Long.class, Builder.class);
                if (localPatchProxyResult.isSupported) {
                    return (Builder) localPatchProxyResult.result;
                }
            }
            QrcTransaction.access$102(this.qrcTransaction, paramLong);
            return this;
        }

        /**
         * Sets the value read by getOptionalTransactionDate; the Date is stored by reference.
         */
        public Builder usingOptionalTransactionDate(Date paramDate) {
            if (instantRunRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(paramDate, this, instantRunRedirect, "6", Date.class, Builder.class);
                if (localPatchProxyResult.isSupported) {
                    return (Builder) localPatchProxyResult.result;
                }
            }
            QrcTransaction.access$502(this.qrcTransaction, paramDate);
            return this;
        }
    }
}

/*
 * Holds the data for one remote (DSRP) payment transaction and builds it through the nested
 * Builder. Each setter writes straight into a shared DsrpTransaction held in the public field rt.
 * build() rejects a transaction missing any of the four required values and then wraps rt in a
 * DsrpTransaction$1 context. Fields are package-private so that wrapper can read them directly.
 * Every method, including the constructors, first defers to PatchProxy when its static redirect is
 * set. toString() logs a full description and returns only the class name.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalRemoteTransactionException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.Model;

import java.text.SimpleDateFormat;
import java.util.Date;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DsrpTransaction
        extends Model<DsrpTransaction> {

    // Hot-patch hook; when set, calls may be redirected to patched code.
    public static ChangeQuickRedirect transactionRedirect;
    /**
     * These fields start as 0 or null, and build() treats 0 or null as unset. Amount, currency,
     * cryptogram type and unpredictable number are required; the other four are optional.
     */
    long mTransactionAmount;
    int mCurrencyCode;
    int mCountryCode;
    Date mTransactionDate;
    byte mTransactionType;
    String mMerchantId;
    RemoteCryptogramType mRemoteCryptogramType;
    long mUnpredictableNumber;

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class Builder {
        public static ChangeQuickRedirect builderRedirect;

        /**
         * This is the same object the built context later reads, so setters applied after build()
         * are visible through that context.
         */
        public DsrpTransaction rt;

        /**
         * When the patched constructor path runs, rt is not assigned here and stays null unless
         * the patch sets it. Every setter would then throw NullPointerException.
         */
        public Builder() {
            if (builderRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(builderRedirect, "0");
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
            }
            rt = new DsrpTransaction();
        }

        public DsrpTransactionContext build() {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, builderRedirect, "1", DsrpTransactionContext.class);
                if (proxyResult.isSupported) {
                    return (DsrpTransactionContext) proxyResult.result;
                }
            }
            // The check is zero-or-null based. For example, amount 1000, currency 978, type set
            // and unpredictable number 0 throws. Negative values pass. The optional fields are not
            // checked.
            if ((rt.mTransactionAmount == 0) || (rt.mCurrencyCode == 0) || (rt.mRemoteCryptogramType == null) || (rt.mUnpredictableNumber == 0)) {
                // The exception receives rt itself, so handlers can inspect or log the rejected
                // values.
                throw new IllegalRemoteTransactionException(rt);
            }
            return DsrpTransaction.getDsrpTransactionContext(rt);
        }

        /**
         * The optional setters accept any value without validation and overwrite any earlier call.
         */
        public Builder usingOptionalCountryCode(int aCountryCode) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(aCountryCode), this, builderRedirect, "2", int.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mCountryCode = aCountryCode;
            return this;
        }

        public Builder usingOptionalMerchantId(String aMerchantId) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(aMerchantId, this, builderRedirect, "3", String.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mMerchantId = aMerchantId;
            return this;
        }

        public Builder usingOptionalTransactionDate(Date aTransactionDate) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(aTransactionDate, this, builderRedirect, "4", Date.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mTransactionDate = aTransactionDate;
            return this;
        }

        public Builder usingOptionalTransactionType(byte aTransactionType) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(Byte.valueOf(aTransactionType), this, builderRedirect, "5", byte.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mTransactionType = aTransactionType;
            return this;
        }

        /**
         * Passing null here is accepted but makes build() throw.
         */
        public Builder withCryptogramType(RemoteCryptogramType aCryptogramType) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(aCryptogramType, this, builderRedirect, "6", RemoteCryptogramType.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mRemoteCryptogramType = aCryptogramType;
            return this;
        }

        /**
         * A currency code of 0 is indistinguishable from unset and fails build().
         */
        public Builder withCurrencyCode(int aCurrencyCode) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(aCurrencyCode), this, builderRedirect, "7", int.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mCurrencyCode = aCurrencyCode;
            return this;
        }

        public Builder withTransactionAmount(long aTransactionAmount) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(Long.valueOf(aTransactionAmount), this, builderRedirect, "8", long.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mTransactionAmount = aTransactionAmount;
            return this;
        }

        public Builder withUnpredictableNumber(long aUnpredictableNumber) {
            if (builderRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(Long.valueOf(aUnpredictableNumber), this, builderRedirect, "9", long.class, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
            }
            rt.mUnpredictableNumber = aUnpredictableNumber;
            return this;
        }
    }

    /**
     * Static, so the proxy receives null as the receiver and uses index "19". It is reachable only
     * through Builder.build(), after validation.
     */
    private static DsrpTransactionContext getDsrpTransactionContext(DsrpTransaction transaction) {
        if (transactionRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(transaction, null, transactionRedirect, "19", DsrpTransaction.class, DsrpTransactionContext.class);
            if (proxyResult.isSupported) {
                return (DsrpTransactionContext) proxyResult.result;
            }
        }
        return new DsrpTransaction$1(transaction);
    }

    /**
     * The plain body does nothing. All fields keep their defaults until Builder setters fill them.
     */
    public DsrpTransaction() {
        if (transactionRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(transactionRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        if (transactionRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, transactionRedirect, "20", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // The merchant id is not part of this text.
        StringBuilder builder = new StringBuilder("DsrpTransaction {");
        builder.append("amount=").append(mTransactionAmount).append(", ");
        builder.append("currencyCode=").append(mCurrencyCode).append(", ");
        builder.append("countryCode=").append(mCountryCode).append(", ");
        builder.append("transactionType=").append(mTransactionType).append(", ");
        builder.append("cryptogramType=").append(mRemoteCryptogramType).append(", ");
        builder.append("unpredictableNumber=").append(mUnpredictableNumber).append(", ");
        // SimpleDateFormat.getInstance() uses the default locale's short date-time style, so the
        // logged date text varies by device locale.
        builder.append("date=").append(mTransactionDate != null ? SimpleDateFormat.getInstance().format(mTransactionDate) : "null");
        builder.append("}");
        // The full description goes only to the debug log. The returned string is just the simple
        // name "DsrpTransaction", so callers that concatenate this object see none of the field
        // values.
        WLog.d(this, builder.toString());
        return DsrpTransaction.class.getSimpleName();
    }
}

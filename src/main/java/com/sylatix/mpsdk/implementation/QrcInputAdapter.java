/*
 * Wraps a QrcTransactionContext so that mChip can read its optional amount, country code, currency
 * code, epoch time and transaction date as QrcInputData. Numeric values are turned into
 * hexadecimal text and then into bytes through ByteArray.of each time a getter runs. The date is
 * converted only once, in the constructor, into an MChipDate. Any getter returns null when the
 * context has no value for it, and every member first checks the static hot-patch hook.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Calendar;

/**
 * <p>
 * Exposes the optional values of a QrcTransactionContext as mChip QrcInputData.
 * </p>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcInputAdapter implements QrcInputData {

    // Hot-patch hook; when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect changeQuickRedirect;
    private LogUtils logger;
    private QrcTransactionContext qrcTransactionContext;
    private MChipDate transactionDate;

    public QrcInputAdapter(final QrcTransactionContext cardTransactionContext) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{cardTransactionContext});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(QrcInputAdapter.class, new StringBuilder("SDK | "));
        this.qrcTransactionContext = cardTransactionContext;
        // The context is read at once, so a null context throws NullPointerException here; the
        // date is captured now, and later changes to the context's date are not seen.
        if(this.qrcTransactionContext.getOptionalTransactionDate() != null) {
            final Calendar cal = Calendar.getInstance();
            // clear() resets every calendar field before setTime, and fields are read in the
            // default time zone that Calendar.getInstance uses.
            cal.clear();
            cal.setTime(this.qrcTransactionContext.getOptionalTransactionDate());
            // Calendar.MONTH counts from zero, hence the +1: a date of 5 March gives MONTH 2 and
            // an MChipDate of (year, 3, 5).
            this.transactionDate = new MChipDate(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1), cal.get(Calendar.DAY_OF_MONTH));
        } else {
            this.transactionDate = null;
        }
    }

    @Override
    public byte[] getAmount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        if(this.qrcTransactionContext.getOptionalAmount() != null) {
            // The amount is written as lower-case hex of its binary value, not as decimal digits:
            // 1500 becomes "5dc", which ByteArray.of then turns into bytes. A negative amount
            // would give sixteen hex digits from its two's complement.
            byte[] amount = ByteArray.of(Long.toHexString(this.qrcTransactionContext.getOptionalAmount())).getBytes();
            Utils.fromByteArrayToHexString(amount);
            return amount;
        }
        return null;
    }

    @Override
    public byte[] getCountryCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        if(this.qrcTransactionContext.getOptionalCountryCode() != null) {
            // Uses the same scheme with Integer.toString(value, 16): a code of 840 becomes "348";
            // unlike Long.toHexString, a negative value would keep a minus sign.
            byte[] code = ByteArray.of(Integer.toString(this.qrcTransactionContext.getOptionalCountryCode(), 16)).getBytes();
            Utils.fromByteArrayToHexString(code);
            return code;
        }
        return null;
    }

    @Override
    public byte[] getCurrencyCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        if(this.qrcTransactionContext.getOptionalCurrencyCode() != null) {
            byte[] code = ByteArray.of(Integer.toString(this.qrcTransactionContext.getOptionalCurrencyCode(), 16)).getBytes();
            Utils.fromByteArrayToHexString(code);
            return code;
        }
        return null;
    }

    @Override
    public Long getEpochTimeInSeconds() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", Long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
        }
        if(this.qrcTransactionContext.getOptionalEpochTimeInSeconds() != null) {
            this.qrcTransactionContext.getOptionalEpochTimeInSeconds();
            // The epoch time is passed through unchanged as a Long, and is null when the context
            // has none.
            return this.qrcTransactionContext.getOptionalEpochTimeInSeconds();
        }
        return null;
    }

    @Override
    public byte[] getTransactionDate() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        if(this.transactionDate != null) {
            // Uses the MChipDate built in the constructor, rendered by its toHexString and
            // converted by ByteArray.of; it is null whenever the context had no date at
            // construction.
            final byte[] transactionDateAsByteArray = ByteArray.of(this.transactionDate.toHexString()).getBytes();
            Utils.fromByteArrayToHexString(transactionDateAsByteArray);
            return transactionDateAsByteArray;
        }
        return null;
    }



}

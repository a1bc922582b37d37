/*
 * Adapts a DsrpTransactionContext to the DsrpInputData interface. Most numeric fields are written
 * as hexadecimal text, and ByteArray.of turns that text into the byte arrays returned. The
 * constructor converts the optional date and maps the cryptogram type once, while the other
 * getters read the context on every call. Optional fields that are absent come back as null.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Calendar;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class MPSdkDsrpInputData implements DsrpInputData {

    /**
     * Logging helper.
     */
    private LogUtils mLogUtils;

    private DsrpTransactionContext mRemoteTransactionContext;
    private MChipDate mTransactionDate;
    private CryptogramDataType mCryptogramType;

    public MPSdkDsrpInputData(DsrpTransactionContext remoteTransactionContext) {
        mLogUtils = DataUtils.createLogger(MPSdkDsrpInputData.class, new StringBuilder("SDK | "));
        mRemoteTransactionContext = remoteTransactionContext;

        if (remoteTransactionContext.getOptionalTransactionDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(mRemoteTransactionContext.getOptionalTransactionDate());

            // Calendar.MONTH counts from zero, so one is added: a March date reads 2 and is stored
            // as month 3.
            mTransactionDate = new MChipDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        } else {
            mTransactionDate = null;
        }

        // Only the four listed types are mapped, and any other value leaves the type null. A null
        // cryptogram type from the context makes this switch throw a NullPointerException.
        switch (remoteTransactionContext.getCryptogramType()) {
            case DE55:
                mCryptogramType = CryptogramDataType.DE55;
                break;
            case UCAF_V0:
                mCryptogramType = CryptogramDataType.UCAF_V0;
                break;
            case UCAF_V0_PLUS:
                mCryptogramType = CryptogramDataType.UCAF_V0_PLUS;
                break;
            case UCAF_V3:
                mCryptogramType = CryptogramDataType.UCAF_V3;
                break;
            default:
                mCryptogramType = null;
                break;
        }
    }


    @Override
    public byte[] getAmount() {
        // Long.toHexString uses no sign, so a negative amount would give sixteen hex digits. An
        // amount of 1234 becomes the text "4d2".
        byte[] retValue = ByteArray.of(Long.toHexString(mRemoteTransactionContext.getTransactionAmount())).getBytes();
        Utils.fromByteArrayToHexString(retValue);
        return retValue;
    }

    @Override
    public byte[] getCountryCode() {
        if (mRemoteTransactionContext.getOptionalCountryCode() != null) {
            // A country code of 840 becomes the hex text "348" before conversion.
            byte[] retValue = ByteArray.of(Integer.toString(mRemoteTransactionContext.getOptionalCountryCode(), 16)).getBytes();
            Utils.fromByteArrayToHexString(retValue);
            return retValue;
        } else {
            return null;
        }
    }

    @Override
    public CryptogramDataType getCryptogramType() {
        return mCryptogramType;
    }

    @Override
    public byte[] getCurrencyCode() {
        // Unlike the country code, the currency code has no null check and is always converted.
        return ByteArray.of(Integer.toString(mRemoteTransactionContext.getCurrencyCode(), 16)).getBytes();
    }

    @Override
    public byte[] getMerchantId() {
        if (mRemoteTransactionContext.getMerchantId() == null) {
            return null;
        } else {
            // The merchant ID is converted directly by getBytes, not through hex text as the
            // numeric fields are.
            byte[] retValue = mRemoteTransactionContext.getMerchantId().getBytes();
            mRemoteTransactionContext.getMerchantId();
            return retValue;
        }
    }

    @Override
    public byte[] getTransactionDate() {
        // The date is null only when the context supplied no optional transaction date.
        if (mTransactionDate != null) {
            byte[] retValue = ByteArray.of(mTransactionDate.toHexString()).getBytes();
            Utils.fromByteArrayToHexString(retValue);
            return retValue;
        } else {
            return null;
        }
    }

    @Override
    public Byte getTransactionType() {
        if (mRemoteTransactionContext.getOptionalTransactionType() != null) {
            // The decimal text of the type is parsed as hex, so type 20 gives 0x20, which is 32.
            // Any value that reads above 7F in hex, such as 80, throws NumberFormatException.
            Byte oneByteValue = Byte.valueOf(String.valueOf(mRemoteTransactionContext.getOptionalTransactionType()), 16);
            Utils.fromByteArrayToHexString(new byte[]{oneByteValue});
            return oneByteValue;
        } else {
            return null;
        }
    }

    @Override
    public byte[] getUnpredictableNumber() {
        // Long.toString with radix 16 keeps a leading minus for negative values, unlike the
        // toHexString call used for the amount. 255 becomes "ff".
        byte[] retValue = ByteArray.of(Long.toString(mRemoteTransactionContext.getUnpredictableNumber(), 16)).getBytes();
        Utils.fromByteArrayToHexString(retValue);
        return retValue;
    }
}

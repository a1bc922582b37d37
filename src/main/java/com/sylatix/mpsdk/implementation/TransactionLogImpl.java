/*
 * Holds one payment transaction record for a token: amount, currency code, timestamp, cryptogram
 * format code, transaction id and unpredictable number. Three constructors build a record from a
 * contactless log, DSRP input or QRC input, stamp the current time and turn byte fields into
 * numbers. The first constructor and fromValue take stored values as they are. serialize turns any
 * TransactionLog into JSON bytes through TransactionLogJson, and fromValue reads those bytes back
 * into a record. wipe passes the two byte-array fields to Utils.clearByteArray.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.JsonUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSONDeserializer;

import java.util.Arrays;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class TransactionLogImpl implements TransactionLog {

   

    private static LogUtils sLogUtils = DataUtils.createLogger(TransactionLogImpl.class, new StringBuilder("SDK | "));

    /** The Constant M/Chip format. */
    public static final byte FORMAT_MCHIP = (byte) 0x01;

    /** The Constant QRC. */
    public static final byte FORMAT_QRC = (byte) 0x5;

    /** The Constant DSRP UCAF format. */
    public static final byte FORMAT_PPMC_DSRP_UCAF = (byte) 0x04;

    /** The Constant magstripe format. */
    public static final byte FORMAT_MAGSTRIPE = (byte) 0x02;

    /** The Constant DSRP DE55 format. */
    public static final byte FORMAT_PPMC_DSRP_DE55 = (byte) 0x03;

    /** The Constant failed. */
    public static final byte FORMAT_FAILED = (byte) 0x06;

    /**
     * Token unique reference, returned by getCardId and written to JSON under that name.
     */
    private String mTokenUniqueReference;

    /**
     * Null for contactless and QRC records; fromValue gives an empty array when the JSON has none.
     */
    private byte[] mUnpredictableNumber;

    /**
     * Milliseconds since the epoch when built from transaction data; otherwise whatever value the
     * caller or the JSON supplied.
     */
    private long mDate;

    private long mAmount;

    private int mCurrencyCode;

    /**
     * One of the FORMAT_ constants, or 0 when getTransactionTechnology cannot pick a format.
     */
    private byte mCryptogramFormat;

    private byte[] mTransactionId;

    /**
     * transaction log constructor
     */
    public TransactionLogImpl(String tokenUniqueReference, byte[] unpredictableNumber, long date, long amount, int currencyCode,
                              byte cryptogramFormat, byte[] transactionId) {
        super();
        mTokenUniqueReference = tokenUniqueReference;
        mUnpredictableNumber = unpredictableNumber;
        mDate = date;
        mAmount = amount;
        mCurrencyCode = currencyCode;
        mCryptogramFormat = cryptogramFormat;
        mTransactionId = transactionId;
    }

    /**
     * PayPass Transaction Log Constructor.
     *
     * @param tokenUniqueReference the token Unique Reference Token ID.
     * @param data the data
     */
    public TransactionLogImpl(String tokenUniqueReference, ContactlessLog data) {
        mTokenUniqueReference = tokenUniqueReference;
        mUnpredictableNumber = null;
        mDate = System.currentTimeMillis();
        // The hex text of the amount bytes is parsed in base 10, which reads BCD digits as
        // written: bytes 00 00 00 00 12 34 give "000000001234" and an amount of 1234.
        mAmount = Long.valueOf(ByteArray.of(data.getTransactionInformation().getAuthorizedAmount()).toHexString());
        // Same BCD reading for the currency: bytes 09 78 give "0978", then 978.
        mCurrencyCode = Integer.valueOf(ByteArray.of(data.getTransactionInformation().getCurrencyCode()).toHexString(), 10);
        mCryptogramFormat = getTransactionTechnology(data);
        mTransactionId = data.getTransactionId();

    }

    /**
     * DSRP Transaction Log Constructor.
     *
     * @param tokenUniqueReference the token Unique Reference Token ID.
     * @param data the data
     */
    public TransactionLogImpl(String tokenUniqueReference, DsrpInputData data, byte[] transactionID) {
        mTokenUniqueReference = tokenUniqueReference;
        mUnpredictableNumber = data.getUnpredictableNumber();
        mDate = System.currentTimeMillis();
        // Unlike the contactless constructor, this parses the hex text in base 16, so bytes 00 00
        // 00 00 12 34 give 0x1234, an amount of 4660.
        mAmount = Long.valueOf(ByteArray.of(data.getAmount()).toHexString(), 16);
        mCurrencyCode = Integer.valueOf(ByteArray.of(data.getCurrencyCode()).toHexString(), 16);
        // every cryptogram type is logged in the DE55 format
        switch (data.getCryptogramType()) {
            case DE55:
            case UCAF_V0:
            case UCAF_V0_PLUS:
            case UCAF_V3:
            default:
                mCryptogramFormat = FORMAT_PPMC_DSRP_DE55;
                break;
        }
        mTransactionId = transactionID;

    }

    /**
     * QRC Transaction Log Constructor.
     *
     * @param tokenUniqueReference the token Unique Reference Token ID.
     * @param data the data
     */
    public TransactionLogImpl(String tokenUniqueReference, QrcInputData data, byte[] transactionID) {
        mTokenUniqueReference = tokenUniqueReference;
        mUnpredictableNumber = null; // qrc doesn't have unpredictable number.
        mDate = System.currentTimeMillis();
        // A null data object or a null amount stores 0 rather than throwing; the currency code
        // below follows the same rule.
        mAmount = data != null && data.getAmount() != null ? Long.valueOf(ByteArray.of(data.getAmount()).toHexString(), 16) : 0;
        mCurrencyCode =
                data != null && data.getCurrencyCode() != null ? Integer.valueOf(ByteArray.of(data.getCurrencyCode()).toHexString(), 16) : 0;
        mCryptogramFormat = FORMAT_QRC;
        mTransactionId = transactionID;

    }

    public static TransactionLog fromValue(byte[] value) {
        // Decodes with the platform default charset, matching the getBytes() call in serialize on
        // the same platform.
        String json = new String(value);
        TransactionLogJson keyJson = new JSONDeserializer<TransactionLogJson>().deserialize(json, TransactionLogJson.class);
        // The unpredictable number becomes an empty array when absent, but the transaction id has
        // no null check before ByteArray.of.
        return new TransactionLogImpl(keyJson.getTokenUniqueReference(),
                keyJson.getUnpredictableNumber() == null ? new byte[0] : ByteArray.of(keyJson.getUnpredictableNumber()).getBytes(),
                keyJson.getDate(), keyJson.getAmount(), keyJson.getCurrencyCode(), keyJson.getCryptogramFormat(),
                ByteArray.of(keyJson.getTransactionId()).getBytes());
    }

    /**
     * it returns the card format based on the authorization outcome
     *
     * @param data Contactless log
     * @return byte the card format
     */
    private static byte getTransactionTechnology(ContactlessLog data) {
        // Each missing piece of input (log, terminal information, technology or outcomes) yields
        // format 0 instead of an exception.
        if (data == null) {
            return 0;
        }
        TerminalInformation terminalInformation = data.getTerminalInformation();
        if (terminalInformation == null) {
            return 0;
        }
        TerminalTechnology technology = terminalInformation.getTerminalTechnology();
        List<TransactionOutcome> outcomes = Arrays.asList(data.getTransactionOutcome());
        if (technology == null || outcomes == null || outcomes.size() <= 0) {
            return 0;
        }
        // AUTHORIZE_ONLINE is checked first, so a log listing it together with a decline outcome
        // still gets a technology-based format, for example CONTACTLESS_EMV giving 0x01.
        if (outcomes.contains(TransactionOutcome.AUTHORIZE_ONLINE)) {
            int format;
            switch (technology) {
                case CONTACTLESS_EMV:
                    format = FORMAT_MCHIP;
                    break;
                case CONTACTLESS_MAGSTRIPE:
                    format = FORMAT_MAGSTRIPE;
                    break;
                // Any other terminal technology with an online authorization is stored as 0.
                default:
                    format = 0;
            }
            return (byte) format;
        } else if (outcomes.contains(TransactionOutcome.WALLET_ACTION_REQUIRED)
                || outcomes.contains(TransactionOutcome.AUTHENTICATE_OFFLINE) || outcomes.contains(TransactionOutcome.DECLINE_BY_CARD)
                || outcomes.contains(TransactionOutcome.DECLINE_BY_TERMINAL)) {
            return FORMAT_FAILED;
        } else {
            // Outcome lists containing none of the checked values give 0.
            return 0;
        }
    }

    /**
     * Reads every field through the TransactionLog getters, so it works for any implementation,
     * and produces the bytes fromValue expects.
     */
    public static byte[] serialize(TransactionLog log) {
        TransactionLogJson json = new TransactionLogJson(log.getCardId(), log.getUnpredictableNumber(), log.getDate(), log.getAmount(),
                log.getCurrencyCode(), log.getCryptogramFormat(), log.getTransactionId());
        JsonUtils<TransactionLogJson> jsonUtils = new JsonUtils<TransactionLogJson>(TransactionLogJson.class);
        return jsonUtils.toJsonString(json).getBytes();
    }

    @Override
    public long getAmount() {
        return mAmount;
    }

    @Override
    public String getCardId() {
        return mTokenUniqueReference;
    }

    @Override
    public byte getCryptogramFormat() {
        Utils.fromByteArrayToHexString(new byte[]{mCryptogramFormat});
        return mCryptogramFormat;
    }

    @Override
    public int getCurrencyCode() {
        return mCurrencyCode;
    }

    @Override
    public long getDate() {
        return mDate;
    }

    @Override
    public byte[] getTransactionId() {
        Utils.fromByteArrayToHexString(mTransactionId);
        return mTransactionId;
    }

    @Override
    public byte[] getUnpredictableNumber() {
        Utils.fromByteArrayToHexString(mUnpredictableNumber);
        return mUnpredictableNumber;
    }

    /**
     * The fields hold the array references the constructors received, so clearing them here acts
     * on those same arrays.
     */
    public void wipe() {
        Utils.clearByteArray(mTransactionId);
        Utils.clearByteArray(mUnpredictableNumber);

    }

}

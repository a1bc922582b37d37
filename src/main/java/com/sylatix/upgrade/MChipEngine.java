/*
 * Migrates stored card records during a database upgrade by reading every row, decrypting its
 * data, converting it according to the card's version series, and writing the rows back
 * re-encrypted. The entry point is upgrade, which builds the shared cipher field and then calls
 * migrateRecords. migrateRecords turns rows into ApduRecord objects using decodeProfile or
 * decodeDsrp, clears the table, and hands the array to insertRecords. Because insertRecords and
 * migrateRecords both use cipher, they depend on upgrade having set it first. Each method first
 * offers its arguments to PatchProxy, and when the proxy reports it supported the call, the
 * method's own body is skipped.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.common.enums.VersionSeries;
import com.sylatix.upgrade.codec.encoder.ProfileEncoder;
import com.sylatix.upgrade.b.DigitizedCardProfileAdapter;
import com.sylatix.upgrade.b.processDsrp;
import com.sylatix.upgrade.profile.DigitizedCardProfile;
import com.sylatix.upgrade.record.ApduRecord;
import com.strings.decoder.DecoderState;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class MChipEngine implements DatabaseUpgradeStep {
    /**
     * When this is non-null, every method and the constructor pass their arguments to PatchProxy
     * first and use its result instead of running their own code whenever the result reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Subtracted from every character that decodeLiteral produces, so it must be set before any
     * decoding happens.
     */
    private static int shift = 0;
    /**
     * The helper and series are fixed by the constructor, but cipher is assigned only in upgrade,
     * so the record methods must not run before upgrade.
     */
    private DatabaseUpgradeHelper helper;
    private UpgradeCrypto cipher;
    private VersionSeries series;

    static {
        // Runs before any instance exists, so shift is already set by the time any method calls
        // decodeLiteral.
        initShift();
        Color.green(0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getTapTimeout();
        View.MeasureSpec.getSize(0);
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", '0');
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.myTid();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionForChild(0, 0);
        Color.rgb(0, 0, 0);
        int next = counterA + 67;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * When the patch proxy returns a ConstructorCode, afterSuper handles construction and the
     * method returns early, leaving series and helper unassigned.
     */
    public MChipEngine(VersionSeries cardSeries, DatabaseUpgradeHelper databaseUpgradeHelper) {
        if (changeQuickRedirect != null) {
            ConstructorCode create = PatchProxy.proxy(changeQuickRedirect, "", new Object[]{cardSeries, databaseUpgradeHelper});
            if (create != null) {
                create.afterSuper(this);
                return;
            }
        }
        this.series = cardSeries;
        this.helper = databaseUpgradeHelper;
    }

    /**
     * Sets shift to 2 unless a patch proxy reports that it handles the call.
     */
    public static void initShift() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(null, changeQuickRedirect, "", void.class).isSupported) {
            shift = 2;
        }
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    private static void decodeLiteral(String str, int length, int rotation, int offset, boolean reverse, Object[] out) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{str, length, rotation, offset, reverse, out,
                String.class, int.class, int.class, int.class, boolean.class, Object[].class, void.class},
                null, changeQuickRedirect, "").isSupported) {
            return;
        }
        // A null input leaves crypto null, so a positive length would fail on the first index.
        char[] crypto = str != null ? str.toCharArray() : null;
        String decoded;

        // The loop index, current character and rotation live in static DecoderState fields shared
        // by all callers, so the lock keeps concurrent decodes from overwriting each other's
        // index.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                DecoderState.current = crypto[DecoderState.index];
                // Each output character is the input character plus offset minus shift.
                chars[DecoderState.index] = (char) (DecoderState.current + offset);
                chars[DecoderState.index] = (char) (chars[DecoderState.index] - shift);
            }
            // Left-rotates the array by rotation places, which requires rotation to be no greater
            // than length. For example, with length 5 and rotation 2, abcde becomes cdeab: the
            // first two characters move to the end and the rest shift to the front.
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, chars, 0, length - DecoderState.rotation);
            }
            // Reversal happens after rotation, so with both steps abcde ends up as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                    reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Handles ONE_ZERO_SERIES data by parsing the bytes into a DigitizedCardProfile, wrapping it
     * in DigitizedCardProfileAdapter, and re-encoding it with ProfileEncoder.
     */
    private static byte[] decodeProfile(byte[] data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(data, null, changeQuickRedirect, "", byte[].class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        byte[] encoded = new ProfileEncoder(new DigitizedCardProfileAdapter(DigitizedCardProfile.valueOf(data))).encode();
        int next = counterB + 109;
        counterA = next % 128;
        int parity = next % 2;
        return encoded;
    }

    /**
     * Handles ONE_ONE_SERIES data by building an SdkCoreDigitizedCardProfileImpl from the bytes,
     * passing it through processDsrp.processApdu, and encoding the result with ProfileEncoder.
     */
    private static byte[] decodeDsrp(byte[] data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(data, null, changeQuickRedirect, "", byte[].class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        byte[] encoded = new ProfileEncoder(processDsrp.processApdu(SdkCoreDigitizedCardProfileImpl.build(data))).encode();
        int next = counterB + 27;
        counterA = next % 128;
        if (next % 2 != 0) {
            return encoded;
        }
        throw null;
    }

    /**
     * Inserts each record in array order, binding key, encrypted data, timestamp and flags to
     * parameters 1 through 4 of the decoded statement.
     */
    private void insertRecords(SQLiteDatabase database, ApduRecord[] records) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{database, records,
                SQLiteDatabase.class, ApduRecord[].class, void.class}, this, changeQuickRedirect, "").isSupported) {
            int counter = counterA;
            int next = counter + 71;
            counterB = next % 128;
            int parity = next % 2;
            int length = records.length;
            int next2 = counter + 105;
            counterB = next2 % 128;
            int parity2 = next2 % 2;
            for (int index = 0; index < length; index++) {
                int step = counterA + 71;
                counterB = step % 128;
                int stepParity = step % 2;
                ApduRecord record = records[index];
                try {
                    Object[] query = new Object[1];
                    decodeLiteral("", TextUtils.indexOf("", '0', 0) + 104, (ViewConfiguration.getJumpTapTimeout() >> 16) + 41, (ViewConfiguration.getPressedStateDuration() >> 16) + 84, true, query);
                    // The statement is compiled again for every record rather than once before the
                    // loop.
                    SQLiteStatement statement = database.compileStatement(((String) query[0]).intern());
                    statement.bindString(1, record.getKey());
                    // Data is encrypted here for storage, so a null cipher field would fail at
                    // this point.
                    statement.bindBlob(2, this.cipher.encryptForStorage(record.getData()));
                    statement.bindLong(3, record.getTimestamp());
                    statement.bindLong(4, record.getFlags());
                    long rowId = statement.executeInsert();
                    // Clears the bound values after each insert so that no parameter carries over.
                    statement.clearBindings();
                    // SQLiteStatement.executeInsert returns -1 when the row could not be inserted,
                    // and that case becomes an unchecked exception that ends the loop.
                    if (rowId == -1) {
                        int size = 29 - View.MeasureSpec.getSize(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Object[] message = new Object[1];
                        decodeLiteral("", size, 28 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), 95 - TextUtils.lastIndexOf("", '0', 0, 0), false, message);
                        throw new LdeUncheckedException(((String) message[0]).intern());
                    }
                } catch (GeneralSecurityException | InvalidInput e) {
                    e.printStackTrace();
                    throw new LdeUncheckedException(e.toString());
                }
            }
            int last = counterA + 27;
            counterB = last % 128;
            int lastParity = last % 2;
        }
    }

    /**
     * Reads the whole table into memory before changing anything, so the delete and reinsert
     * happen only after every row has been decrypted and converted.
     */
    private void migrateRecords(SQLiteDatabase database) {
        byte[] profile;
        if (changeQuickRedirect == null || !PatchProxy.proxy(database, this, changeQuickRedirect, "", SQLiteDatabase.class, void.class).isSupported) {
            int next = counterA + 103;
            counterB = next % 128;
            int parity = next % 2;
            Object[] query = new Object[1];
            decodeLiteral("",
                    ImageFormat.getBitsPerPixel(0) + 81,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 24,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 92,
                    true, query);
            Cursor cursor = database.rawQuery(((String) query[0]).intern(), (String[]) null);
            // The array is sized from the row count, so each row that is read has a slot at index
            // count.
            ApduRecord[] records = new ApduRecord[cursor.getCount()];
            // A query with no rows returns here, and nothing is deleted or inserted.
            if (!cursor.moveToFirst()) {
                return;
            }
            int count = 0;

            do {
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] keyColumn = new Object[1];
                    decodeLiteral("", (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 7, 6 - View.MeasureSpec.makeMeasureSpec(0, 0), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 103, false, keyColumn);
                    String key = cursor.getString(cursor.getColumnIndex(((String) keyColumn[0]).intern()));
                    UpgradeCrypto recordCipher = this.cipher;
                    float minVolume2 = AudioTrack.getMinVolume();
                    Object[] dataColumn = new Object[1];
                    decodeLiteral("", 9 - Gravity.getAbsoluteGravity(0, 0), 8 - (ViewConfiguration.getEdgeSlop() >> 16), 103 - (minVolume2 > 0.0f ? 1 : minVolume2 == 0.0f ? 0 : -1), false, dataColumn);
                    byte[] blob = cursor.getBlob(cursor.getColumnIndex(((String) dataColumn[0]).intern()));
                    // The stored blob is decrypted with the cipher's own key before conversion.
                    byte[] decryptedRecordData = recordCipher.decrypt(blob, this.cipher.getKey());
                    Object[] timestampColumn = new Object[1];
                    decodeLiteral("", 10 - TextUtils.indexOf("", (CharSequence) "", 0, 0),
                            4 - (byte) KeyEvent.getModifierMetaStateMask(), (android.os.Process.myTid() >> 22) + 107, true, timestampColumn);
                    long timestamp = cursor.getLong(cursor.getColumnIndex(((String) timestampColumn[0]).intern()));
                    Object[] flagsColumn = new Object[1];
                    decodeLiteral("", TextUtils.getOffsetAfter("", 0) + 14, ExpandableListView.getPackedPositionGroup(0L) + 3, TextUtils.getCapsMode("", 0, 0) + 107,
                            false, flagsColumn);
                    long flags = cursor.getLong(cursor.getColumnIndex(((String) flagsColumn[0]).intern()));
                    // The series given to the constructor chooses the converter. Any series other
                    // than the two listed leaves profile null for that record.
                    switch (this.series) {
                        case ONE_ZERO_SERIES:
                            profile = decodeProfile(decryptedRecordData);
                            int step = counterB + 77;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            break;
                        case ONE_ONE_SERIES:
                            profile = decodeDsrp(decryptedRecordData);
                            break;
                        default:
                            profile = null;
                            break;
                    }
                    records[count] = new ApduRecord(key, profile, timestamp, flags);
                    count++;
                } catch (GeneralSecurityException | InvalidInput e) {
                    e.printStackTrace();
                    cursor.close();
                    throw new LdeUncheckedException(e.toString());
                }
            } while (cursor.moveToNext());
            cursor.close();
            Object[] table = new Object[1];
            decodeLiteral("", 17 - TextUtils.lastIndexOf("", '0'), 1 - TextUtils.getOffsetAfter("", 0), 108 - View.MeasureSpec.makeMeasureSpec(0, 0), false, table);
            // A null where clause deletes every row in the table, clearing it before the converted
            // records are written back.
            database.delete(((String) table[0]).intern(), null, null);
            // The same records array read above is reinserted, with each record's data
            // re-encrypted by insertRecords.
            insertRecords(database, records);
            int last = counterA + 49;
            counterB = last % 128;
            if (last % 2 == 0) {
                return;
            }
            int quotient = 28 / 0;
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto crypto) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{database, context, crypto,
                SQLiteDatabase.class, Context.class, DatabaseCrypto.class, void.class}, this, changeQuickRedirect, "").isSupported) {
            this.cipher = new UpgradeCrypto(context, this.helper, crypto);
            migrateRecords(database);
            int next = counterA + 115;
            counterB = next % 128;
            int parity = next % 2;
        }
    }
}
